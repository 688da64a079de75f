// Stand-in for the store's pending call result: already answered, delivered as soon as a callback is set.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
