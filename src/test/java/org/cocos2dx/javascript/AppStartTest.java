/*
 * Drives the start as one Robolectric scenario. The splash activity is built and its main looper
 * is advanced, after which it has started AppActivity and is finishing. AppActivity is then built
 * from that Intent. It must ask for both permissions with request code 1 and leave the SDK
 * uninitialised until the grant comes back. Log output goes to stdout only while the test runs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start job as a user meets it; run alone it is the README's start command and prints the
 * app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void quiet() {
        // ShadowLog.stream is static, so it is cleared after each test.
        ShadowLog.stream = null;
    }

    @Test
    public void splashHandsOverToAppActivityWhichInitialisesTheSdkOnTheGrant() {
        ShadowLog.stream = System.out;
        // Only clears the SDK's state and grants nothing, unlike TestGame.start(), so AppActivity
        // has to ask for the permissions.
        TestGame.reset();
        ActivityController<FullscreenActivity> splash = Robolectric.buildActivity(FullscreenActivity.class).setup();
        ViewGroup content = splash.get().findViewById(android.R.id.content);
        // The first child of the content root must carry a plain ColorDrawable background, or this
        // cast fails.
        ColorDrawable background = (ColorDrawable) content.getChildAt(0).getBackground();
        assertEquals(0xffff0000, background.getColor());

        // If the hand-over has not happened after two seconds of simulated time,
        // getNextStartedActivity returns null and the next line fails with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        // Before any grant: request code 1, both permissions in this order, and no initialisation
        // message from KYYSdk yet.
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertEquals(1, request.requestCode);
        assertArrayEquals(asked, request.requestedPermissions);
        assertTrue(TestGame.logged("KYYSdk", "初始化成功").isEmpty());

        System.out.println("Permission request " + request.requestCode + ": "
                + String.join(", ", request.requestedPermissions) + " -> granted");
        // The shadow application is granted first because calling onRequestPermissionsResult by
        // hand changes no permission state, so any permission check the activity makes while
        // handling the result still needs the grant.
        shadowOf(app.getApplication()).grantPermissions(asked);
        app.onRequestPermissionsResult(1, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Exactly one message: initialising twice on a single grant also fails here.
        assertEquals(1, TestGame.logged("KYYSdk", "初始化成功").size());
    }
}
