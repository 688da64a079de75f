/*
 * Dispatches numbered extension functions. Function 105 fetches the player's certification info,
 * 500 binds the install-referrer client on a background thread, and 501 reads the advertising ID
 * on another thread. Each callFunctionWithParamsCallBack call overwrites the shared activity and
 * callBack fields, and every result path reads these later. Results therefore go to whichever
 * callback the most recent call set. Results reach that callback through CallBackFailed,
 * RealNameCallBack, notifyCallBack (posted to the UI thread) or AdvertisingIdUiTask, and one
 * instance is shared through getInstance.
 */
package com.branedex.apiadapter.huawei;

import android.app.Activity;
import android.util.Log;

import com.branedex.BaseCallBack;
import com.branedex.Extend;
import com.branedex.apiadapter.IExtendAdapter;
import com.branedex.entity.UserInfo;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.support.api.game.HuaweiGame;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {
    /**
     * The tag is shared with the tasks and listeners, which log through adapter.logTag.
     */
    String logTag = ActivityAdapter.TAG;

    private static final int FUNC_INSTALL_REFERRER = 500;
    private static final int FUNC_ADVERTISING_ID = 501;

    /**
     * Built in bindInstallReferrer; ReferrerStateListener reads it once the connection reports
     * code 0.
     */
    InstallReferrerClient installReferrerClient;
    /**
     * Replaced, or cleared to null, by each callFunctionWithParamsCallBack call.
     */
    BaseCallBack callBack;
    Activity activity;

    /**
     * One listener exists for the adapter's lifetime and is reused by every bind.
     */
    InstallReferrerStateListener installReferrerListener = new ReferrerStateListener(this);
    /**
     * Set by AdvertisingIdTask as {id, limit-tracking flag} and cleared before each function 501
     * request.
     */
    String[] advertisingInfo;

    @Override
    public boolean isFunctionSupported(int functionId) {
        // Function 105 has no named constant; it triggers getPlayerExtraInfo.
        return functionId == 105
                || functionId == FUNC_INSTALL_REFERRER
                || functionId == FUNC_ADVERTISING_ID;
    }

    @Override
    public void callFunctionWithParams(final Activity activity, int functionId, Object... params) {

    }

    @Override
    public void callFunctionWithParamsCallBack(final Activity activity, int functionId, BaseCallBack callback, Object... params) {
        // Both fields are cleared first, so a null argument does not leave an earlier call's
        // activity or callback in place.
        this.activity = null;
        this.callBack = null;
        if (activity != null) {
            this.activity = activity;
        }
        if (callback != null) {
            this.callBack = callback;
        }
        // The three function checks are independent ifs. An unknown id does nothing beyond
        // resetting the two fields.
        if (functionId == 105) {
            getPlayerExtraInfo();
        }

        if(functionId == FUNC_ADVERTISING_ID){
            advertisingInfo = null;
            // The activity parameter is passed directly here, while the other paths read the
            // activity field.
            new Thread(new AdvertisingIdTask(this, activity)).start();
        }

        if(functionId == FUNC_INSTALL_REFERRER){
            // ReferrerBindTask reads this.activity, which was set above.
            new Thread(new ReferrerBindTask(this)).start();
        }
    }

    /**
     * When the client is not connected, this only attempts a connect. The request itself is not
     * repeated here. Before SDK init there is no client, and the failure is reported.
     */
    public void getPlayerCertificationIntent() {
        if (SdkAdapter.getInstance().apiClient != null && SdkAdapter.getInstance().apiClient.isConnected()) {
            // The result arrives asynchronously in CertificationIntentCallback.
            HuaweiGame.HuaweiGameApi.getPlayerCertificationIntent(SdkAdapter.getInstance().apiClient)
                    .setResultCallback(new CertificationIntentCallback(this));
        } else if (SdkAdapter.getInstance().apiClient != null) {
            SdkAdapter.getInstance().apiClient.connect(this.activity);
        } else {
            CallBackFailed("Player extra info is empty.");
        }
    }

    /**
     * When the client is not connected, this only attempts a connect. The caller has to call again
     * afterwards. Before SDK init there is no client, and the failure is reported.
     */
    public void getPlayerExtraInfo() {
        if (SdkAdapter.getInstance().apiClient != null && SdkAdapter.getInstance().apiClient.isConnected()) {
            // The result arrives asynchronously in CertificationInfoCallback, which turns it into
            // RealNameCallBack or CallBackFailed.
            HuaweiGame.HuaweiGameApi.getPlayerCertificationInfo(SdkAdapter.getInstance().apiClient)
                    .setResultCallback(new CertificationInfoCallback(this));
        } else if (SdkAdapter.getInstance().apiClient != null) {
            SdkAdapter.getInstance().apiClient.connect(this.activity);
        } else {
            CallBackFailed("Player extra info is empty.");
        }
    }

    @Override
    public String callFunction(final Activity activity, int functionId) {
        Log.d(logTag, "callFunction:" + functionId);

        isFunctionSupported(functionId);

        return "";
    }


    /**
     * Wraps desc as {"msg": desc} and sends it to onFailed. If the put throws, the empty object is
     * still sent.
     */
    public void CallBackFailed(String desc) {
        JSONObject json = new JSONObject();
        try {
            json.put("msg", desc);
        } catch (JSONException e) {
            Log.e(logTag, e.getMessage());
        }
        if (callBack != null) {
            callBack.onFailed(json);
        }
    }

    public void RealNameCallBack(int age, boolean isRealNameAuth, String desc) {
        // With no callback or no activity, nothing is reported, not even a failure.
        if (callBack != null && activity != null) {
            JSONObject json = RealNameJson(activity, age, isRealNameAuth, true, desc);
            if (json != null) {
                Log.d(logTag, json.toString());
                callBack.onSuccess(json);
            } else {
                // A null JSON means UserAdapter had no user info or building the JSON failed.
                CallBackFailed("failed");
            }
        }
    }

    /**
     * Returns null when UserAdapter has no user info. Otherwise it writes the age and real-name
     * flag into the UserInfo, passes the UserInfo to Extend plugin call 10086, and returns e.g.
     * {"uid":..., "age":18, "realName":true, "resumeGame":true, "other":"overseas"}.
     */
    public JSONObject RealNameJson(Activity activity, int age, boolean isRealNameAuth, boolean resumeGame, String desc) {
        JSONObject js = new JSONObject();

        try {
            if (UserAdapter.getInstance().getUserInfo(activity) != null) {
                UserInfo info = UserAdapter.getInstance().getUserInfo(activity);
                String uid = info.getUID();
                // Both values are stored as strings, e.g. age 0 becomes "0" and true becomes
                // "true".
                info.setAge(age + "");
                info.setRealName(isRealNameAuth + "");
                Extend.getInstance().callPlugin(activity, 10086, info);

                js.put("uid", uid);
                js.put("age", age);
                js.put("realName", isRealNameAuth);
                js.put("resumeGame", true);
                js.put("other", desc);
                return js;
            }
        } catch (JSONException e) {
            return null;
        }

        return null;
    }

    private void fetchAdvertisingId(Activity activity){
        Thread thread = new Thread(new AdvertisingIdTask(this, activity));
        thread.start();
    }

    void notifyCallBack(String resultMessage, int resultCode){
        // Requires a non-null stored activity. CallbackTask then chooses onSuccess or onFailed on
        // the UI thread.
        activity.runOnUiThread(new CallbackTask(this, resultCode, resultMessage));
    }

    void bindInstallReferrer(Activity activity){
        // A new client is built on every bind, replacing any earlier one. startConnection reports
        // asynchronously to installReferrerListener.
        installReferrerClient = InstallReferrerClient.newBuilder(activity).build();
        installReferrerClient.startConnection(installReferrerListener);
    }

    public static ExtendAdapter getInstance(){
        // Returns the instance kept by AdapterHolder.
        return AdapterHolder.instance;
    }
}
