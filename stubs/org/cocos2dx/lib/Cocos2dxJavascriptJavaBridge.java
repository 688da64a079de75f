// Stand-in for the Cocos engine's JS bridge: no JS engine runs here, so each script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /**
     * Only logs the script, where Cocos evaluates it in its JS engine.
     */
    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
