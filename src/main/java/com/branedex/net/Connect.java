/*
 * Singleton that completes a login by passing the channel's user straight to the given notifier's
 * onSuccess.
 */
package com.branedex.net;

import android.app.Activity;
import android.util.Log;

import com.branedex.entity.UserInfo;
import com.branedex.notifier.LoginNotifier;

/**
 * The account server's check of a signed-in user is a sign-in service that is not rebuilt here:
 * the user the channel signed in is handed on to the notifier as it is.
 */
public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        // userInfo must be non-null, because its uid is read for this log before the notifier is
        // checked; a null notifier leaves the call doing nothing beyond logging.
        Log.d("Connect", "login uid=" + userInfo.getUID());
        if (notifier != null) {
            notifier.onSuccess(userInfo);
        }
    }
}
