/*
 * Abstract splash activity: the subclass chooses the colour of a plain full-screen view and
 * decides, in onSplashStop, what follows once a fixed delay ends.
 */
package com.branedex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows a full-screen view in the game's colour, then hands over through onSplashStop.
 */
public abstract class GameSplashActivity extends Activity {
    private static final long SPLASH_MILLIS = 2000;

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        // Posted to the main looper, so onSplashStop runs once on the UI thread SPLASH_MILLIS
        // (2000 ms) after onCreate; the subclass must start whatever comes next there.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashStop();
            }
        }, SPLASH_MILLIS);
    }
}
