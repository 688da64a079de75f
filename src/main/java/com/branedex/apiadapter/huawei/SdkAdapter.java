/*
 * Connects the platform's SDK lifecycle to Huawei Mobile Services. init starts the HMS agent and
 * the apps client, then builds a game-API client whose connection callbacks report to the
 * platform's init notifier, so success is signalled asynchronously after init returns. A
 * successful connection also starts an app-update check. Every outcome reaches the game only
 * through notifiers held by the Platform singleton, and each helper checks for a null notifier
 * first, so before one is registered the calls only log. One shared instance comes from a lazily
 * loaded holder class.
 */
package com.branedex.apiadapter.huawei;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.branedex.Platform;
import com.branedex.apiadapter.ISdkAdapter;
import com.branedex.ex.ExCollector;
import com.branedex.ex.ExNode;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
    /**
     * Static so that printThrowableInfo, which UserAdapter also calls, can log without an
     * instance.
     */
    static String logTag = ActivityAdapter.TAG;
    /**
     * Stays null until init has built a client, and is replaced on every init call; if building
     * throws, the previous value is kept.
     */
    public HuaweiApiClient apiClient;
    /**
     * Private and never assigned in this class, so isShowExitDialog always returns false.
     */
    private boolean showExitDialog = false;

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Holder idiom: the JVM initialises this class on the first getInstance call, so the single
     * instance is built lazily without explicit locking.
     */
    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();

        private AdapterHolder() {
        }
    }

    /**
     * Writes the full stack trace, causes included, into a string buffer and logs it between begin
     * and end marker lines at error level.
     */
    public static void printThrowableInfo(Throwable t) {
        Log.e(logTag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        Log.e(logTag, sw.toString());
        Log.e(logTag, "====printThrowableInfo end====");
    }

    @Override
    public void checkUpdate(final Activity activity) {
        // The check is asynchronous; its only effective result arrives in onUpdateInfo.
        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
        client.checkAppUpdate(activity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                // A null intent logs nothing and shows no dialog.
                if (intent != null) {
                    // 3004 is only the fallback used when the extra is absent, for both status and
                    // failcause.
                    int status = intent.getIntExtra("status", 3004);
                    int rtnCode = intent.getIntExtra("failcause", 3004);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // The update dialog appears only when the extra holds an ApkUpgradeInfo; a
                    // missing or differently typed value just falls through to the status log.
                    if (info instanceof ApkUpgradeInfo) {
                        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
                        client.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
                        Log.i(logTag ,"checkUpdatePop success");
                    }

                    Log.d(logTag, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode
                            + ", rtnMessage: " + rtnMessage);
                }
            }

            // The market-install and store-error callbacks do nothing, so those outcomes are
            // neither logged nor reported.
            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int i) {

            }

            @Override
            public void onUpdateStoreError(int i) {

            }
        });
    }

    @Override
    public void exit(Activity activity) {
        Log.d(logTag, "exit");
        try {

            // exit notifies success directly, so the catch block runs only if logging or the
            // notifier callback throws.
            exitSuccessed();
        } catch (Exception e) {
            // The error is recorded under the EXIT node before the exit notifier hears of the
            // failure.
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }


    @Override
    public String getChannelSdkVersion() {
        // Fixed strings returned as given; nothing here queries the SDK at run time.
        return "4.0.0.300";
    }

    @Override
    public String getSdkSubVersion() {
        return "87";
    }

    @Override
    public void init(Activity activity) {
        Log.d(logTag, "init");
        try {
            // The agent must be initialised before connect; the connect result is only logged and
            // does not affect the init notifier.
            HMSAgent.init(activity);
            HMSAgent.connect(activity, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {
                    Log.d(logTag, "onConnect:" + rst);
                }
            });


            JosAppsClient appsClient = JosApps.getJosAppsClient(activity, null);
            appsClient.init();

            // The init notifier is driven from this client's callbacks rather than from this
            // method, so a caller learns the result only after connect completes asynchronously.
            apiClient = new HuaweiApiClient.Builder(activity)
                    .addApi(HuaweiGame.GAME_API)
                    .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected() {
                            initSuccessed();
                            // The update check starts only after a successful connection, once the
                            // game has already been told init succeeded.
                            checkUpdate(activity);

                        }

                        @Override
                        public void onConnectionSuspended(int cause) {
                            Log.d(logTag, "onConnectionSuspended:" + cause);
                        }
                    }).addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult result) {
                            Log.d(logTag, "onConnectionFailed:" + result.getErrorCode() + ":" + result.getErrorMessage());
                            initSuccessed();

                        }
                    }).build();
            apiClient.connect(activity);
        } catch (Exception e) {
            // Only synchronous exceptions thrown while creating or connecting the clients reach
            // this block.
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }


    @Override
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    /**
     * A null message becomes an empty string before it reaches the notifier; the second onFailed
     * argument is always empty here.
     */
    public void exitFailed(String msg) {
        Log.e(logTag, "exit failed :" + msg);
        if (Platform.getInstance().getExitNotifier() != null) {
            Platform.getInstance().getExitNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    /**
     * Unlike the String overload, e.getMessage() is passed unchecked, so a throwable without a
     * message gives the notifier null.
     */
    public void exitFailed(Throwable e) {
        Log.e(logTag, "exit failed");
        printThrowableInfo(e);
        if (Platform.getInstance().getExitNotifier() != null) {
            Platform.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
        }
    }


    public void exitSuccessed() {
        Log.d(logTag, "exit successed");
        if (Platform.getInstance().getExitNotifier() != null) {
            Platform.getInstance().getExitNotifier().onSuccess();
        }
    }


    public void initFailed(String msg) {
        Log.e(logTag, "init failed:" + msg);
        if (Platform.getInstance().getInitNotifier() != null) {
            Platform.getInstance().getInitNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    /**
     * Logs the stack trace first, then passes e.getMessage(), which may be null, to the init
     * notifier.
     */
    public void initFailed(Throwable e) {
        Log.e(logTag, "init failed");
        printThrowableInfo(e);
        if (Platform.getInstance().getInitNotifier() != null) {
            Platform.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
        }
    }

    public void initSuccessed() {
        Log.d(logTag, "init successed");
        if (Platform.getInstance().getInitNotifier() != null) {
            Platform.getInstance().getInitNotifier().onSuccess();
        }
    }
}
