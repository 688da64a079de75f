// Stand-in for the store's game service: player certification (real-name) info and screen.
package com.huawei.hms.support.api.game;

import android.content.Intent;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

public final class HuaweiGame {
    public static final String GAME_API = "HuaweiGame.API";

    private HuaweiGame() {
    }

    public static final class HuaweiGameApi {
        public static final String ACTION_CERTIFICATION = "com.huawei.hms.stub.action.PLAYER_CERTIFICATION";

        /** Test hook: the adult flag the certification info answers (1 adult, 0 minor). */
        public static int adultFlag = 1;

        private HuaweiGameApi() {
        }

        /**
         * Both calls ignore the client and answer status 0 at once; the store's calls go through
         * the connected client.
         */
        public static PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client) {
            Log.d("HMS", "getPlayerCertificationIntent");
            return new PendingResult<>(new CertificateIntentResult(new Status(0), new Intent(ACTION_CERTIFICATION)));
        }

        public static PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient client) {
            Log.d("HMS", "getPlayerCertificationInfo adultFlag=" + adultFlag);
            return new PendingResult<>(new PlayerCertificationInfo(new Status(0), adultFlag));
        }
    }
}
