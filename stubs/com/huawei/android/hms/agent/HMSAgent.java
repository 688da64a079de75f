// Stand-in for the store's agent: init, connect and the game login / float window.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

public final class HMSAgent {
    private HMSAgent() {
    }

    public static void init(Activity activity) {
        Log.d("HMS", "HMSAgent.init " + activity);
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        Log.d("HMS", "HMSAgent.connect");
        handler.onConnect(0);
    }

    public static final class Game {
        /** Test hook: the login's result code; 0 answers an authorised user, anything else fails with it. */
        public static int loginResult = 0;
        /** Test hook: the last login handler, so a test can call its onChange(). */
        public static LoginHandler loginHandler;

        private Game() {
        }

        public static void login(LoginHandler handler, int forceLogin) {
            Log.d("HMS", "HMSAgent.Game.login forceLogin=" + forceLogin + " result=" + loginResult);
            loginHandler = handler;
            if (loginResult == 0) {
                handler.onResult(0, new GameUserData(1, null, null));
            } else {
                handler.onResult(loginResult, null);
            }
        }

        /**
         * Only logs, so no float window ever appears, unlike the real agent.
         */
        public static void showFloatWindow(Activity activity) {
            Log.d("HMS", "HMSAgent.Game.showFloatWindow");
        }
    }
}
