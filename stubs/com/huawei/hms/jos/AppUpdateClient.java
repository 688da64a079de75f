// Stand-in for the store's app update service: answers the update check and shows the update dialog.
package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_UPDATE_INFO = "updatesdk_update_info";
    public static final int STATUS_NO_UPDATE = 7;
    public static final int STATUS_HAS_UPDATE = 8;
    /** Test hook: the update on offer; null (default) means there is none. */
    public static ApkUpgradeInfo availableUpdate;

    /**
     * The callback fires at once on the caller's thread from availableUpdate, while the store's
     * client asks its server and answers later.
     */
    public void checkAppUpdate(Activity activity, CheckUpdateCallBack callback) {
        Intent result = new Intent();
        if (availableUpdate == null) {
            result.putExtra(EXTRA_STATUS, STATUS_NO_UPDATE);
        } else {
            result.putExtra(EXTRA_STATUS, STATUS_HAS_UPDATE);
            result.putExtra(EXTRA_UPDATE_INFO, availableUpdate);
        }
        Log.d("HMS", "checkAppUpdate update=" + (availableUpdate == null ? "none" : availableUpdate.getVersionName()));
        callback.onUpdateInfo(result);
    }

    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean forceUpdate) {
        Log.d("HMS", "showUpdateDialog version=" + info.getVersionName() + " force=" + forceUpdate);
        // Update here only closes the dialog; the store's dialog goes on to the update.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("New version " + info.getVersionName())
                .setCancelable(!forceUpdate)
                .setPositiveButton("Update", null);
        if (!forceUpdate) {
            builder.setNegativeButton("Later", null);
        }
        builder.show();
    }
}
