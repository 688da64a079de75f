/*
 * Game callbacks for logout: success, or failure with a code and a message.
 */
package com.branedex.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
