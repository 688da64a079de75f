/*
 * Receives the certification intent result and, on status 0, launches the returned intent from the
 * adapter's stored activity. A null result or a null status is reported through CallBackFailed.
 */
package com.branedex.apiadapter.huawei;

import android.content.Intent;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.game.CertificateIntentResult;

class CertificationIntentCallback implements ResultCallback<CertificateIntentResult> {

    final ExtendAdapter adapter;

    CertificationIntentCallback(ExtendAdapter extendAdapter){

        adapter = extendAdapter;
    }

    @Override
    public void onResult(CertificateIntentResult result) {
        if (result == null) {
            adapter.CallBackFailed("Player extra info is empty.");
            return;
        }

        if (result.getStatus() == null) {
            adapter.CallBackFailed("Player extra info is empty.");
        } else {
            int retCode = result.getStatus().getStatusCode();
            if (retCode == 0) {
                Intent intent = result.getCertificationIntent();
                // Request code 1000 identifies this launch in the activity's onActivityResult. The
                // activity is the one stored by the latest callFunctionWithParamsCallBack call.
                adapter.activity.startActivityForResult(intent, 1000);
            }
        }
    }
}
