/*
 * Singleton the game's activity calls at start-up and from each lifecycle callback. init saves the
 * product code for later payments, then asks the SDK adapter to start; exit also goes to the
 * adapter. Of the lifecycle hooks, only onCreate and onActivityResult reach channel code, through
 * the static ActivityAdapter; the others only log.
 */
package com.branedex;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.branedex.apiadapter.ISdkAdapter;
import com.branedex.apiadapter.huawei.ActivityAdapter;
import com.branedex.apiadapter.huawei.SdkAdapter;
import com.branedex.utility.AppConfig;

/**
 * SDK start-up, exit and the activity lifecycle, handed to the channel adapter.
 */
public class Sdk {
    private static final String TAG = "Sdk";
    private static final Sdk instance = new Sdk();
    private final ISdkAdapter sdkAdapter = SdkAdapter.getInstance();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d(TAG, "init " + productCode);
        // Stored before the adapter starts so that Payment.pay, which reads it back from
        // AppConfig, sees this code; a later init call overwrites it.
        AppConfig.getInstance().setProductCode(productCode);
        sdkAdapter.init(activity);
    }

    public void exit(Activity activity) {
        sdkAdapter.exit(activity);
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
        // Records the activity in ActivityAdapter, whose getResId dereferences it, so this must
        // run before any resource look-up.
        ActivityAdapter.onCreate(activity);
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
        // ActivityAdapter chooses the handler by requestCode alone; resultCode is only logged
        // here, and any other request code is dropped there.
        ActivityAdapter.onActivityResult(activity, requestCode, resultCode, data);
    }
}
