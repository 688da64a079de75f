// Stand-in for the store's games entry point: gives the players client of a signed-in account.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public final class Games {
    private Games() {
    }

    public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId account) {
        return new PlayersClient(account);
    }
}
