/*
 * Game callbacks for a payment: success with both order ids, cancel with the CP order id, or
 * failure with message and extras.
 */
package com.branedex.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String extrasParams);
}
