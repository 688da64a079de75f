/*
 * Robolectric tests that drive the HMS extend adapter through its callback path. Each test starts
 * the game and then registers a recorder through function 0, so later certification answers land
 * in it. certify feeds one certification answer and takes the first success. Other tests set
 * InstallReferrerClient's static response code and check the notice dialog's size and its
 * low-version text.
 */
package com.branedex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestGame;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The branches under the real-name, referrer and notice dialog jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtendBranchesTest {
    private AppActivity app;
    private TestGame.Recorder recorder;

    @Before
    public void start() {
        app = TestGame.start();
        recorder = new TestGame.Recorder();
        // Function 0 registers this recorder as the adapter's callback; the certification checks
        // below read their results from it, so it must be set before any certify call.
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(app, 0, recorder);
    }

    private JSONObject certify(int statusCode, int adultFlag) {
        new CertificationInfoCallback(ExtendAdapter.getInstance()).onResult(new PlayerCertificationInfo(new Status(statusCode), adultFlag));
        // Removes the oldest success so that each check sees only the answer it triggered; returns
        // null when that answer produced no success.
        return recorder.successes.isEmpty() ? null : (JSONObject) recorder.successes.remove(0)[0];
    }

    @Test
    public void certificationAnswersMapToAgeOrFailure() throws Exception {
        UserAdapter.getInstance().loginSuccessed(app, "p-1", "Name", "sign");
        // Both status codes are expected to count as overseas: age 18 and other "overseas",
        // whatever the adult flag says.
        for (int overseas : new int[]{7002, 7006}) {
            JSONObject result = certify(overseas, 0);
            assertEquals(18, result.getInt("age"));
            assertEquals("overseas", result.getString("other"));
        }
        // With status 0 the adult flag decides the result: 1 gives age 18, 0 gives age 0 with the
        // signed-in uid, and 2 gives neither a success nor a failure.
        assertEquals(18, certify(0, 1).getInt("age"));
        assertEquals(0, certify(0, 0).getInt("age"));
        assertEquals("p-1", certify(0, 0).getString("uid"));
        assertEquals(null, certify(0, 2));
        assertTrue(recorder.failures.isEmpty());

        // Any other non-zero status fails with the empty-info message; a null answer and a null
        // status each add one more failure, three in total.
        certify(1, 1);
        assertEquals(1, recorder.failures.size());
        assertEquals("Player extra info is empty.", ((JSONObject) recorder.failures.get(0)[0]).getString("msg"));
        new CertificationInfoCallback(ExtendAdapter.getInstance()).onResult(null);
        new CertificationInfoCallback(ExtendAdapter.getInstance()).onResult(new PlayerCertificationInfo(null, 1));
        assertEquals(3, recorder.failures.size());
    }

    @Test
    public void certificationWithoutASignedInUserFails() throws Exception {
        // Without loginSuccessed first, even an adult answer fails, with the plain "failed"
        // message.
        certify(0, 1);
        assertEquals(1, recorder.failures.size());
        assertEquals("failed", ((JSONObject) recorder.failures.get(0)[0]).getString("msg"));
    }

    @Test
    public void referrerFailureCodesReachOnFailedWithTheirMessages() throws Exception {
        // Codes 1 and 2 are expected to map to named messages, while any other code, e.g. 7, falls
        // back to "responseCode: " followed by the number.
        Object[][] expected = {{1, "SERVICE_UNAVAILABLE"}, {2, "FEATURE_NOT_SUPPORTED"}, {7, "responseCode: 7"}};
        for (Object[] failure : expected) {
            // A static field, so the value stays set across loop iterations until the next
            // assignment.
            InstallReferrerClient.setupResponseCode = (Integer) failure[0];
            TestGame.Recorder referrer = new TestGame.Recorder();
            // Function 500 runs the referrer job; the recorder is read only after await returns.
            ExtendAdapter.getInstance().callFunctionWithParamsCallBack(app, 500, referrer);
            assertTrue(referrer.await().successes.isEmpty());
            assertEquals(1, referrer.failures.size());
            assertEquals(failure[0], referrer.failures.get(0)[0]);
            assertEquals(failure[1], referrer.failures.get(0)[1]);
        }
    }

    @Test
    public void noticeDialogIsSizedToTheScreenAndClosesOnItsImage() {
        MyBaseDialog notice = new MyBaseDialog(app);
        notice.showDialog();
        WindowManager.LayoutParams size = notice.dialog.getWindow().getAttributes();
        // Portrait size uses integer arithmetic in this order, width/8*6 and height/10*3; for
        // example, a 1080-wide screen gives 135*6 = 810.
        assertEquals(MyBaseDialog.getScreenWidth(app) / 8 * 6, size.width);
        assertEquals(MyBaseDialog.getScreenHeight(app) / 10 * 3, size.height);
        assertEquals(View.VISIBLE, notice.linkView.getVisibility());
        // Clicking the dismiss view is expected to close the dialog.
        notice.dismissButton.performClick();
        assertFalse(notice.dialog.isShowing());

        // Adding the land qualifier changes Robolectric's configuration, so a new dialog uses
        // width/9*4 and height/6*3; for example, width 1920 gives 213*4 = 852.
        RuntimeEnvironment.setQualifiers("+land");
        MyBaseDialog landscape = new MyBaseDialog(app);
        landscape.showDialog();
        size = landscape.dialog.getWindow().getAttributes();
        assertEquals(MyBaseDialog.getScreenWidth(app) / 9 * 4, size.width);
        assertEquals(MyBaseDialog.getScreenHeight(app) / 6 * 3, size.height);
    }

    @Test
    public void lowVersionModeHidesTheLinkAndSaysItsOwnText() {
        // Low-version mode hides the link and uses its own title, plus a body that names a
        // version.
        MyBaseDialog notice = new MyBaseDialog(app, MyBaseDialog.LOW_VERSION_MODE);
        assertEquals(View.GONE, notice.linkView.getVisibility());
        assertEquals("友情提示", notice.titleView.getText().toString());
        assertTrue(notice.contentView.getText().toString().contains("3.0.3"));
    }
}
