/*
 * Runs on the UI thread and passes the adapter's stored advertising info to its callback's
 * onSuccess.
 */
package com.branedex.apiadapter.huawei;

class AdvertisingIdUiTask implements Runnable {

    final AdvertisingIdTask outer;

    AdvertisingIdUiTask(AdvertisingIdTask advertisingIdTask){
        outer = advertisingIdTask;
    }
    @Override
    public void run() {
        outer.adapter.callBack.onSuccess(outer.adapter.advertisingInfo);
    }
}
