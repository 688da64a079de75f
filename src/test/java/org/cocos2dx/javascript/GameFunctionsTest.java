/*
 * Each test starts the game through TestGame and drives one feature through the static
 * AndroidBrige calls or the SDK singletons. The outcome is read back from what Robolectric
 * captured: scripts logged under the JS bridge's tag, log lines of KYYSdk, Sdk and HuaweiAdapter,
 * activities started for result, and dialogs. Stub hooks such as adultFlag and availableUpdate
 * steer an answer. They must be set after TestGame.reset(), which puts them back, and before the
 * call they steer.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.branedex.Extend;
import com.branedex.Sdk;
import com.branedex.apiadapter.huawei.ExtendAdapter;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Real name, certification screen, extended functions, float window, exit, lifecycle and the
 * update check, each from where the game starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFunctionsTest {

    @Test
    public void verifiedRealNameHidesTheButtonWithTheUsersUidAndAge() throws Exception {
        AppActivity app = TestGame.start();
        assertTrue(KYYSdk.isSupportedRealName());
        assertTrue(AndroidBrige.isSupportedRealName());
        // The signed-in account is what the real-name check reports, so uid p-42 must come back in
        // the result JSON.
        TestGame.login(app, "p-42", "Adult");
        AndroidBrige.verifyRealName();
        // A verified player is answered with exactly this script, which deactivates the
        // Canvas/topNode/btn_smrz node in the current scene.
        assertEquals("cc.find(\"Canvas/topNode/btn_smrz\", cc.director.getScene()).active = false;", TestGame.lastScript());
        List<String> json = TestGame.logged("KYYSdk", "==========");
        // KYYSdk logs the result as the "==========" marker followed by JSON, so cutting off the
        // marker's length leaves a parsable object.
        JSONObject result = new JSONObject(json.get(0).substring("==========".length()));
        assertEquals("p-42", result.getString("uid"));
        // After reset() adultFlag is 1, and such a player must be reported with age 18.
        assertEquals(18, result.getInt("age"));
    }

    @Test
    public void certificationScreenStartsWithRequest1000() {
        AppActivity app = TestGame.start();
        TestGame.login(app, "p-5", "Minor");
        // This is set between login and the check, so only the real-name check sees the flag at 0.
        HuaweiGame.HuaweiGameApi.adultFlag = 0;
        AndroidBrige.verifyRealName();
        ExtendAdapter.getInstance().getPlayerCertificationIntent();
        // The certification screen is read from the queue of activities started for result, and it
        // must use request code 1000 and the stub's certification action.
        ShadowActivity.IntentForResult screen = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(1000, screen.requestCode);
        assertEquals(HuaweiGame.HuaweiGameApi.ACTION_CERTIFICATION, screen.intent.getAction());
    }

    @Test
    public void installReferrerAndAdvertisingIdReachTheCallerOnTheUiThread() throws Exception {
        AppActivity app = TestGame.start();
        TestGame.Recorder referrer = new TestGame.Recorder();
        // Function 500 fetches the install referrer. await() drives the main looper until a
        // callback lands, so the result must be posted back there.
        Extend.getInstance().callFunctionWithParamsCallBack(app, 500, referrer);
        assertEquals(1, referrer.await().successes.size());
        // onUiThread stays true only if every callback ran on the main looper.
        assertTrue(referrer.onUiThread);

        TestGame.Recorder advertising = new TestGame.Recorder();
        Extend.getInstance().callFunctionWithParamsCallBack(app, 501, advertising);
        // Function 501 answers with a String array: the advertising id first, then the
        // limit-tracking flag as text. The stub always gives a non-empty id and false.
        String[] info = (String[]) advertising.await().successes.get(0);
        assertFalse(info[0].isEmpty());
        assertEquals("false", info[1]);
        assertTrue(advertising.onUiThread);
    }

    @Test
    public void floatShowsOnlyForOne() {
        TestGame.start();
        AndroidBrige.setFloat(1);
        AndroidBrige.setFloat(0);
        AndroidBrige.setFloat(2);
        // setFloat(1) logs callFunction:103 once. Both 0 and 2 log callFunction:104, so every
        // value but 1 takes the same path.
        assertEquals(1, TestGame.logged("HuaweiAdapter", "callFunction:103").size());
        assertEquals(2, TestGame.logged("HuaweiAdapter", "callFunction:104").size());
    }

    @Test
    public void exitLeavesItToTheGameAndTheSdkExitEndsIt() {
        AppActivity app = TestGame.start();
        // The bridge's exit returns 0 and sends no script. The game only ends when the SDK's own
        // exit posts cc.game.end().
        assertEquals(0, AndroidBrige.exit());
        assertTrue(TestGame.scripts().isEmpty());
        Sdk.getInstance().exit(app);
        assertEquals("cc.game.end(); ", TestGame.lastScript());
    }

    @Test
    public void lifecycleReachesTheSdkAndGrantedPermissionsInitialiseAtOnce() {
        TestGame.start();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Two lines: start() already granted both permissions, so its activity and this second one
        // each initialised the SDK during setup.
        assertEquals(2, TestGame.logged("Sdk", "init ").size());
        // Every lifecycle step is driven, and each step named in the loop must leave an Sdk log
        // line with its name. onStart and onResume are driven but not checked.
        controller.newIntent(new Intent()).pause().stop().restart().start().resume().destroy();
        for (String call : new String[]{"onCreate", "onNewIntent", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertFalse(call, TestGame.logged("Sdk", call).isEmpty());
        }
        controller.get().onRequestPermissionsResult(1, TestGame.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A grant result arriving at an activity that is already initialised must not initialise
        // again; the count stays at two.
        assertEquals(2, TestGame.logged("Sdk", "init ").size());
    }

    @Test
    public void deniedOrEmptyGrantLeavesTheSdkUninitialised() {
        TestGame.reset();
        // reset() without launch() leaves both permissions ungranted, so setup only asks.
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        // One denied entry is enough to skip initialising. The empty arrays, which Android sends
        // when the request is interrupted, must be handled without failing.
        app.onRequestPermissionsResult(1, TestGame.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        app.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertTrue(TestGame.logged("Sdk", "init ").isEmpty());
        // Everything below runs on an uninitialised SDK and must not throw. Function 105 reports
        // exactly one failure to its callback.
        AndroidBrige.verifyRealName();
        TestGame.Recorder realName = new TestGame.Recorder();
        Extend.getInstance().callFunctionWithParamsCallBack(app, 105, realName);
        assertEquals(1, realName.failures.size());
        // A null callback must also be accepted without failing.
        Extend.getInstance().callFunctionWithParamsCallBack(app, 105, null);
        ExtendAdapter.getInstance().getPlayerCertificationIntent();
        app.onRequestPermissionsResult(1, TestGame.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A full grant that comes later still initialises, exactly once.
        assertEquals(1, TestGame.logged("Sdk", "init ").size());
    }

    @Test
    public void updateDialogShowsOnlyWhenTheAnswerCarriesUpgradeInfo() {
        TestGame.start();
        assertNull(ShadowDialog.getLatestDialog());
        // Without upgrade info no dialog is shown, and the adapter logs status 7 once.
        assertEquals(1, TestGame.logged("HuaweiAdapter", "onUpdateInfo status: 7").size());

        TestGame.reset();
        // availableUpdate is set after reset(), which would clear it. launch() is used because it
        // keeps the hook, so the check at start finds version 2.0.1.
        AppUpdateClient.availableUpdate = new ApkUpgradeInfo("2.0.1");
        TestGame.launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, TestGame.logged("HuaweiAdapter", "checkUpdatePop success").size());
    }
}
