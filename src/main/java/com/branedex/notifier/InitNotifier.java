/*
 * Game callbacks for SDK start-up: success, or failure with a code and a message.
 */
package com.branedex.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
