/*
 * Game callbacks for the exit outcome: success, or failure with a code and a message.
 */
package com.branedex.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}
