// Stand-in for the store's call failure carrying a Status.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    private final Status status;

    public ApiException(Status status) {
        super(status.getErrorString());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    public Status getStatus() {
        return status;
    }
}
