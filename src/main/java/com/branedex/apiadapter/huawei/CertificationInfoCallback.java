/*
 * Turns the player certification result into the adapter's real-name callbacks. A missing result,
 * a missing status or an unhandled status code goes to CallBackFailed. Status 0 reports age 18 or
 * age 0 through RealNameCallBack, depending on the adult flag.
 */
package com.branedex.apiadapter.huawei;

import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

class CertificationInfoCallback implements ResultCallback<PlayerCertificationInfo> {
    final ExtendAdapter adapter;

    CertificationInfoCallback(ExtendAdapter extendAdapter){

        adapter = extendAdapter;
    }
    @Override
    public void onResult(PlayerCertificationInfo result) {
        if (result == null) {
            adapter.CallBackFailed("Player extra info is empty.");
            return;
        }

        Status status = result.getStatus();
        if (status == null) {
            adapter.CallBackFailed("Player extra info is empty.");
            return;
        }

        int statusCode = status.getStatusCode();
        // The adult flag is read before the status check but is used only when the status code is
        // 0.
        int isAdult = result.hasAdault();
        // These two codes are checked before code 0 and ignore the adult flag entirely.
        if (statusCode == 7002 || statusCode == 7006) {
            // overseas account, reported as adult
            adapter.RealNameCallBack(18, true, "overseas");
        } else {
            if (statusCode == 0) {
                if (isAdult == 1) {
                    // adult
                    adapter.RealNameCallBack(18, true, "");
                }

                // Age 0 marks a minor, and RealNameCallBack still passes isRealNameAuth true. So a
                // minor is reported as verified, with age 0.
                if (isAdult == 0) {
                    // minor
                    adapter.RealNameCallBack(0, true, "");
                }
            } else {
                // other
                adapter.CallBackFailed("Player extra info is empty.");
            }
        }
    }
}
