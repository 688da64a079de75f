// Stand-in for the store's answer to consuming a purchase.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
    private final int returnCode;

    public ConsumeOwnedPurchaseResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
