/*
 * Game callbacks for login: the signed-in user, a cancel, or a failure code and message.
 */
package com.branedex.notifier;

import com.branedex.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String message);
}
