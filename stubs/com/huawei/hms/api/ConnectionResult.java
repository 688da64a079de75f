// Stand-in for the store's reason an API client could not connect.
package com.huawei.hms.api;

public class ConnectionResult {
    private final int errorCode;
    private final String errorMessage;

    public ConnectionResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
