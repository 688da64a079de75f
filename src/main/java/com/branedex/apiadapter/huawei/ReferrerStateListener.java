/*
 * Handles the install-referrer connection result. On code 0 it reads the referrer details and
 * reports the referrer string with code 0. For other codes it reports a message with that code,
 * and a read exception is reported with the exception's hash. Every outcome goes through
 * notifyCallBack, so CallbackTask delivers it on the UI thread.
 */
package com.branedex.apiadapter.huawei;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import java.io.IOException;

class ReferrerStateListener implements InstallReferrerStateListener {
    final ExtendAdapter adapter;

    ReferrerStateListener(ExtendAdapter extendAdapter){

        adapter = extendAdapter;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        String resultMessage;
        String installTime, clickTime;
        switch (responseCode) {
            case 0:
                Log.i(adapter.logTag, "connect ads kit ok");
                try {
                    // The details are read only after response 0, from the client the adapter
                    // built in bindInstallReferrer.
                    ReferrerDetails referrerDetails = adapter.installReferrerClient.getInstallReferrer();
                    resultMessage = referrerDetails.getInstallReferrer();
                    // The timestamps are only logged; only the referrer string is reported.
                    installTime = String.valueOf(referrerDetails.getInstallBeginTimestampMillisecond());
                    clickTime = String.valueOf(referrerDetails.getReferrerClickTimestampMillisecond());
                    Log.d(adapter.logTag, "getChannelInfo, channelInfo:" + adapter.advertisingInfo + ", installTime:" + installTime + ",click time:" + clickTime);
                    adapter.notifyCallBack(resultMessage, responseCode);
                } catch (RemoteException e) {
                    resultMessage = "getInstallReferrer RemoteException: " + e.getMessage();
                    Log.i(adapter.logTag, resultMessage);
                    // The exception's hashCode becomes the result code, so CallbackTask routes it
                    // to onFailed unless that hash is 0.
                    adapter.notifyCallBack(resultMessage, e.hashCode());
                } catch (IOException e) {
                    resultMessage = "getInstallReferrer IOException: " + e.getMessage();
                    Log.i(adapter.logTag, "getInstallReferrer IOException: " + e.getMessage());
                    adapter.notifyCallBack(resultMessage, e.hashCode());
                }
                break;
            // Codes 1 and 2 get a fixed name as the message. The code itself is still passed, so
            // both reach onFailed.
            case 2:
                resultMessage = "FEATURE_NOT_SUPPORTED";
                Log.i(adapter.logTag, "FEATURE_NOT_SUPPORTED");
                adapter.notifyCallBack(resultMessage, responseCode);
                break;
            case 1:
                resultMessage = "SERVICE_UNAVAILABLE";
                Log.i(adapter.logTag, "SERVICE_UNAVAILABLE");
                adapter.notifyCallBack(resultMessage, responseCode);
                break;
            default:
                // For example, code 3 gives the message "responseCode: 3".
                resultMessage = "responseCode: " + responseCode;
                Log.i(adapter.logTag, "responseCode: " + responseCode);
                adapter.notifyCallBack(resultMessage, responseCode);
                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A disconnect is only logged. No callback is made and no reconnect is attempted here.
        Log.i(adapter.logTag, "onInstallReferrerServiceDisconnected");
    }
}
