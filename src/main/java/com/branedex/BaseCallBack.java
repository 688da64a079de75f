/*
 * Callback pair through which an extended function reports success or failure, each with any
 * number of values.
 */
package com.branedex;

/**
 * Receives the result of an extended function call.
 */
public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
