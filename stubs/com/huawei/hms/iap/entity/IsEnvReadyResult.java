// Stand-in for the store's answer to whether in-app billing can be used.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private final int returnCode;

    public IsEnvReadyResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
