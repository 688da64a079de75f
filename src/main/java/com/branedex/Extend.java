/*
 * Singleton front for id-numbered extended functions. Support checks and calls go straight to the
 * HMS extend adapter. Plugin calls stop here with a log line. The channel type is read from the
 * properties config and returned as an integer.
 */
package com.branedex;

import android.app.Activity;
import android.util.Log;

import com.branedex.apiadapter.IExtendAdapter;
import com.branedex.apiadapter.huawei.ExtendAdapter;
import com.branedex.utility.AppConfig;

/**
 * Extended functions by id, handed to the channel adapter.
 */
public class Extend {
    private static final Extend instance = new Extend();
    /**
     * Bound when the singleton is built; every delegating call below goes to this one adapter
     * instance.
     */
    private final IExtendAdapter extendAdapter = ExtendAdapter.getInstance();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        // Integer.parseInt throws NumberFormatException when channelType is absent from the
        // properties (null) or is not a decimal integer; for example "7" gives 7 and "7a" throws.
        return Integer.parseInt(AppConfig.getInstance().getChannelType());
    }

    public boolean isFunctionSupported(int functionId) {
        return extendAdapter.isFunctionSupported(functionId);
    }

    /**
     * Returns whatever text the adapter produces for the id; no check of the result happens here.
     */
    public String callFunction(Activity activity, int functionId) {
        return extendAdapter.callFunction(activity, functionId);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack, Object... params) {
        extendAdapter.callFunctionWithParamsCallBack(activity, functionId, callBack, params);
    }

    /**
     * No plugin ships with this build, so the call is only logged.
     */
    public void callPlugin(Activity activity, int pluginId, Object... params) {
        Log.d("Extend", "callPlugin " + pluginId + ": no plugin");
    }
}
