/*
 * Test helpers shared by the activity tests. reset() writes KYYSdk's and UserAdapter's fields back
 * by reflection and puts the stubs' public hooks back to their default answers. launch() grants
 * both permissions and builds AppActivity, and login() answers the sign-in screen it opens.
 * logged() and scripts() read back what reached ShadowLog. A test that changes a hook must do so
 * after reset() and before launch(), since reset() overwrites it and launch() does not.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.branedex.BaseCallBack;
import com.branedex.apiadapter.huawei.SdkAdapter;
import com.branedex.apiadapter.huawei.UserAdapter;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the system and the JS engine around the game in tests. The SDK's singletons outlive a
 * test in Robolectric's class loader, so each test starts from a fresh, signed-out SDK.
 */
public final class TestGame {
    /**
     * Scripts sent to the JS engine are read back as log entries under the bridge's own tag.
     */
    static final String JS = Cocos2dxJavascriptJavaBridge.TAG;
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void reset() {
        set(KYYSdk.class, null, "isinit", false);
        UserAdapter user = UserAdapter.getInstance();
        // These names must match UserAdapter's fields exactly; a misspelt or renamed one makes
        // set() throw AssertionError.
        for (String name : new String[]{"userInfo", "authHuaweiId", "displayName", "playerId", "transactionId"}) {
            set(UserAdapter.class, user, name, null);
        }
        set(UserAdapter.class, user, "eventSubmitted", false);
        SdkAdapter.getInstance().apiClient = null;
        // Default answers: login succeeds with code 0, there is no player event reply and no
        // update, adultFlag is 1 and referrer setup reports 0.
        HMSAgent.Game.loginResult = 0;
        PlayersClient.eventReply = null;
        AppUpdateClient.availableUpdate = null;
        HuaweiGame.HuaweiGameApi.adultFlag = 1;
        InstallReferrerClient.setupResponseCode = 0;
    }

    /** The game's activity with both permissions already granted, so the SDK is initialised. */
    public static AppActivity start() {
        reset();
        return launch();
    }

    /** The game's activity started again without resetting the SDK or the stand-ins' answers. */
    public static AppActivity launch() {
        // Granting before the activity is built means setup finds both permissions held and
        // initialises without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Logs in as the game does, the sign-in screen answering with the given account. */
    public static void login(AppActivity app, String uid, String name) {
        AndroidBrige.login();
        // Takes the oldest activity started for result that no one has read yet. A test that left
        // an earlier one queued would answer that screen instead of the sign-in screen.
        Intent signIn = shadowOf(app).getNextStartedActivityForResult().intent;
        // Delivered as onActivityResult with the request code the screen was started with; the
        // extras carry the account's open id and display name.
        shadowOf(app).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                .putExtra(HuaweiIdAuthManager.EXTRA_OPEN_ID, uid)
                .putExtra(HuaweiIdAuthManager.EXTRA_DISPLAY_NAME, name));
    }

    public static String lastScript() {
        List<String> scripts = scripts();
        // null when no script has been sent.
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }

    /** The scripts that reached the JS engine, in order. */
    public static List<String> scripts() {
        // Every message contains the empty string, so this returns all entries under the JS tag.
        return logged(JS, "");
    }

    /**
     * Returns the messages under tag that contain text, in log order. Because it is a substring
     * match, callers must pick text that no other line under that tag contains.
     */
    public static List<String> logged(String tag, String text) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    /** A game callback that keeps what it got and whether it got it on the UI thread. */
    public static class Recorder implements BaseCallBack {
        public final List<Object[]> successes = new ArrayList<>();
        public final List<Object[]> failures = new ArrayList<>();
        /**
         * Starts true and is and-ed with each callback's check, so one call off the main looper
         * makes it false for good.
         */
        public boolean onUiThread = true;

        @Override
        public void onSuccess(Object... args) {
            onUiThread &= Looper.myLooper() == Looper.getMainLooper();
            successes.add(args);
        }

        @Override
        public void onFailed(Object... args) {
            onUiThread &= Looper.myLooper() == Looper.getMainLooper();
            failures.add(args);
        }

        /** Runs the UI thread until a worker thread's result has been delivered. */
        public Recorder await() throws InterruptedException {
            // Polls up to 500 times at 10 ms, about five seconds, and drains the main looper each
            // time so posted callbacks run. It returns even when nothing arrived, so callers still
            // check the lists.
            for (int i = 0; i < 500 && successes.isEmpty() && failures.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    /**
     * Only fields declared on type itself are found, not inherited ones; target is null for a
     * static field.
     */
    public static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }
}
