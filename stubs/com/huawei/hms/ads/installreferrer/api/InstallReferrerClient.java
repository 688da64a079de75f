// Stand-in for the store's install referrer service: answers from this app's own install record.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;

import java.io.IOException;

public class InstallReferrerClient {
    /** Test hook: the setup response code startConnection reports (0 = OK). */
    public static int setupResponseCode = 0;

    private final Context context;
    private boolean connected;

    private InstallReferrerClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(InstallReferrerStateListener listener) {
        int code = setupResponseCode;
        connected = code == 0;
        Log.d("HMS", "InstallReferrerClient.startConnection code=" + code);
        // The listener is called back synchronously, and disconnection is never reported.
        listener.onInstallReferrerSetupFinished(code);
    }

    @SuppressWarnings("deprecation")
    public ReferrerDetails getInstallReferrer() throws RemoteException, IOException {
        if (!connected) {
            throw new IOException("install referrer service not connected");
        }
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            String installer = pm.getInstallerPackageName(packageName);
            long installTime = pm.getPackageInfo(packageName, 0).firstInstallTime;
            // Returns the installer's package name as the referrer and 0 as click time, not the
            // store's referrer string.
            return new ReferrerDetails(installer == null ? "" : installer, 0L, installTime);
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            throw new IOException("no install record for " + packageName, e);
        }
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient(context);
        }
    }
}
