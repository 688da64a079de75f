// Stand-in for the store's apps client: init only records that it ran.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient {
    public void init() {
        Log.d("HMS", "JosAppsClient.init");
    }
}
