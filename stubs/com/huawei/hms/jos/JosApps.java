// Stand-in for the store's apps entry point: gives the update client and the apps client.
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public final class JosApps {
    private JosApps() {
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }

    public static JosAppsClient getJosAppsClient(Activity activity, AuthHuaweiId account) {
        return new JosAppsClient();
    }
}
