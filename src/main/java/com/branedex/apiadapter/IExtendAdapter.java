/*
 * Contract for a channel's extend adapter: a support check by function id and three ways to call a
 * function, with or without parameters and a callback.
 */
package com.branedex.apiadapter;

import android.app.Activity;

import com.branedex.BaseCallBack;

public interface IExtendAdapter {
    boolean isFunctionSupported(int functionId);

    String callFunction(Activity activity, int functionId);

    void callFunctionWithParams(Activity activity, int functionId, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callback, Object... params);
}
