// Stand-in for the store's in-app billing entry point.
package com.huawei.hms.iap;

import android.app.Activity;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
