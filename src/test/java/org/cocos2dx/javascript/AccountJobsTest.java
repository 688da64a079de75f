/*
 * Robolectric tests that call the AndroidBrige entry points the game's JS uses. They check the
 * script sent back, through TestGame.lastScript, and the user the user adapter keeps. Static
 * fields on the HMS classes steer each case: login result, event reply and login handler. Covered
 * are login variants, logout and account change, switching, and role reporting with its
 * transaction id.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.branedex.apiadapter.huawei.UserAdapter;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login, logout, account switch and the role report, driven as the game's JS drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The exact script text, trailing space included, sent on a failed login; lastScript must
     * match it character for character.
     */
    private static final String FAILED = "cc.fy.userMgr.loginSuccess && cc.fy.userMgr.loginSuccess(false,'0') ";
    private static final String LOGGED_OUT = "cc.fy.gameNetMgr.logOut &&  cc.fy.gameNetMgr.logOut() ";
    private AppActivity app;

    @Before
    public void start() {
        app = TestGame.start();
    }

    private static String loginSuccess(String uid, String name) {
        // Builds the success script, with uid and name wrapped in single quotes, so an expected
        // name must already be escaped.
        return "cc.fy.userMgr.loginSuccess && cc.fy.userMgr.loginSuccess(true,'" + uid + "','" + name + "') ";
    }

    @Test
    public void eachAccountLogsInWithItsOwnUidAndEscapedName() {
        TestGame.login(app, "p-1001", "Li Lei");
        assertEquals(loginSuccess("p-1001", "Li Lei"), TestGame.lastScript());
        assertEquals("p-1001", UserAdapter.getInstance().getUserInfo(app).getUID());

        TestGame.login(app, "p-2002", "O'Neil");
        // The apostrophe in O'Neil is expected backslash-escaped in the script so the JS string
        // stays closed, while the stored user name keeps the raw apostrophe.
        assertEquals(loginSuccess("p-2002", "O\\'Neil"), TestGame.lastScript());
        assertEquals("O'Neil", UserAdapter.getInstance().getUserInfo(app).getUserName());
    }

    @Test
    public void signInResultWithoutDataFailsTheLogin() {
        AndroidBrige.login();
        ShadowActivity.IntentForResult signIn = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(3000, signIn.requestCode);
        assertEquals(HuaweiIdAuthService.ACTION_SIGN_IN, signIn.intent.getAction());
        // A cancelled result with null data is expected to end in the failure script and leave no
        // signed-in user.
        shadowOf(app).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(FAILED, TestGame.lastScript());
        assertNull(UserAdapter.getInstance().getUserInfo(app));
    }

    @Test
    public void agentCodesShowTheNoticeRetryTheSignInOrFail() {
        // The static result code for the next login: 1007 is expected to show the notice dialog
        // and send no script.
        HMSAgent.Game.loginResult = 1007;
        AndroidBrige.login();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        TextView title = notice.findViewById(app.getResources().getIdentifier("dialog_txt_title", "id", app.getPackageName()));
        assertEquals("友情提示", title.getText().toString());
        assertTrue(TestGame.scripts().isEmpty());

        // 1004 is expected to start the sign-in screen again under request 3000, still without a
        // script.
        HMSAgent.Game.loginResult = 1004;
        AndroidBrige.login();
        assertEquals(3000, shadowOf(app).getNextStartedActivityForResult().requestCode);
        assertTrue(TestGame.scripts().isEmpty());

        // Any other code, here 907135000, is expected to end in the failure script.
        HMSAgent.Game.loginResult = 907135000;
        AndroidBrige.login();
        assertEquals(FAILED, TestGame.lastScript());
    }

    @Test
    public void logoutAndTheAgentsAccountChangeBothSignOut() {
        TestGame.login(app, "p-1", "A");
        AndroidBrige.loginOut();
        assertEquals(LOGGED_OUT, TestGame.lastScript());
        assertNull(UserAdapter.getInstance().getUserInfo(app));

        TestGame.login(app, "p-1", "A");
        // Firing HMSAgent's login handler change callback must sign out just as loginOut does, so
        // two logout scripts appear in the log.
        HMSAgent.Game.loginHandler.onChange();
        assertEquals(2, TestGame.logged(TestGame.JS, LOGGED_OUT).size());
        assertNull(UserAdapter.getInstance().getUserInfo(app));
    }

    @Test
    public void onlyASuccessfulSwitchReachesTheGame() {
        // Failed and cancelled switches are expected to send no script; only a successful switch
        // signs the user in and sends the login success script.
        UserAdapter.getInstance().switchAccountFailed("busy");
        UserAdapter.getInstance().switchAccountCanceled();
        assertTrue(TestGame.scripts().isEmpty());

        UserAdapter.getInstance().switchAccountSuccessed(app, "p-3", "Wang Wu", "sign");
        assertEquals(loginSuccess("p-3", "Wang Wu"), TestGame.lastScript());
        assertEquals("p-3", UserAdapter.getInstance().getUserInfo(app).getUID());
    }

    @Test
    public void rolesAreReportedOnceThenTheExitUsesTheTransaction() {
        TestGame.login(app, "p-7", "Role");
        AndroidBrige.createRole("r1", "Hero", "1", "0", "0");
        AndroidBrige.enterGame("r1", "Hero", "2", "10", "1");
        // createRole followed by enterGame must yield a single ENTERGAME event; the session id
        // logged under the HuaweiAdapter tag is kept as the transaction.
        assertEquals(1, TestGame.logged("HMS", "eventType=ENTERGAME").size());
        // substring drops the prefix, e.g. "sessionId:abc" gives "abc".
        String transaction = TestGame.logged("HuaweiAdapter", "sessionId:").get(0).substring("sessionId:".length());

        UserAdapter.getInstance().submitPlayerEvent(app, true);
        // The exit event must carry the player id and the transaction taken from the earlier enter
        // event.
        assertEquals(1, TestGame.logged("HMS", "playerId=p-7 id=" + transaction + " eventType=EXITGAME").size());
    }

    @Test
    public void aReplyWithoutTransactionLetsTheNextReportRetry() {
        TestGame.login(app, "p-8", "Retry");
        // An empty JSON reply carries no transaction, so the second enterGame is expected to
        // report again; the third, after a reply that sets one, is not, which gives two events.
        PlayersClient.eventReply = "{}";
        AndroidBrige.enterGame("r1", "Hero", "1", "0", "0");
        PlayersClient.eventReply = null;
        AndroidBrige.enterGame("r1", "Hero", "1", "0", "0");
        AndroidBrige.enterGame("r1", "Hero", "1", "0", "0");
        assertEquals(2, TestGame.logged("HMS", "eventType=ENTERGAME").size());
    }
}
