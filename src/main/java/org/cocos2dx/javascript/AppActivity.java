/*
 * Cocos2d-x game activity. Each override calls the super method first and then hands the same
 * event to the static AndroidBrige bridge. Start-up gives the bridge this activity through init,
 * and the other hooks forward only the event's own arguments.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the SDK and forwards its lifecycle to it.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the engine's own creation has finished before the bridge
        // receives the activity.
        AndroidBrige.init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AndroidBrige.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AndroidBrige.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidBrige.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidBrige.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AndroidBrige.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AndroidBrige.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AndroidBrige.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results enter the SDK only through this forward, e.g. the sign-in screen's
        // result under request code 3000 in the tests.
        AndroidBrige.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission arrays are forwarded as the system delivered them, after super has seen
        // them.
        AndroidBrige.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
