// Stand-in for the store's result callback of a pending call.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
