/*
 * Reads the advertising ID off the main thread. It stores the ID and the limit-tracking flag on
 * the adapter, then posts a UI-thread task that reports them.
 */
package com.branedex.apiadapter.huawei;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

class AdvertisingIdTask implements Runnable{

    private final Activity activity;
    final ExtendAdapter adapter;

    AdvertisingIdTask(ExtendAdapter extendAdapter, Activity activity){
        adapter = extendAdapter;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This is a blocking call, which is why ExtendAdapter runs this task on its own
            // thread.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(activity);
            if (info != null) {
                Log.i(adapter.logTag, "info id=" + info.getId() + ", isLimitAdTrackingEnabled=" + info.isLimitAdTrackingEnabled());
                // The value is stored as two strings, e.g. {id, "true"}. AdvertisingIdUiTask reads
                // this field; the value is not passed to it directly.
                adapter.advertisingInfo = new String[]{info.getId(), info.isLimitAdTrackingEnabled()+ ""};
                activity.runOnUiThread(new AdvertisingIdUiTask(this));
            }
        } catch (IOException e) {
            // Failures are only logged, and no callback is made here.
            Log.i(adapter.logTag, "getAdvertisingIdInfo Exception: " + e.toString());
        }
    }
}
