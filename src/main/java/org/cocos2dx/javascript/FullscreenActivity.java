/*
 * Splash screen that opens AppActivity and closes itself when the inherited splash stops, on a
 * fully opaque red background (ARGB 0xffff0000).
 */
package org.cocos2dx.javascript;

import android.content.Intent;

import com.branedex.GameSplashActivity;

public class FullscreenActivity extends GameSplashActivity {

    @Override
    public void onSplashStop() {
        System.out.print("FullscreenActivity");

        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public int getBackgroundColor() {
        return 0xffff0000;
    }
}
