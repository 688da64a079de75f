/*
 * Runs the Huawei game sign-in for the platform's user API and keeps the signed-in player's state.
 * login asks the HMS agent to log in; on an authorised result, or code 1004, it opens the account
 * sign-in activity with request code 3000, and handleSignInResult takes that activity's result,
 * stores the account, fetches the current player and builds the UserInfo that Connect logs in
 * with. userInfo, transactionId and eventSubmitted are shared state: submitPlayerEvent reads them
 * to send ENTERGAME once and EXITGAME with the saved transaction, and logout, account change and
 * account switch reset them.
 */
package com.branedex.apiadapter.huawei;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.branedex.Platform;
import com.branedex.apiadapter.IUserAdapter;
import com.branedex.entity.GameRoleInfo;
import com.branedex.entity.UserInfo;
import com.branedex.ex.ExCollector;
import com.branedex.ex.ExNode;
import com.branedex.net.Connect;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAdapter implements IUserAdapter {
    String logTag = ActivityAdapter.TAG;
    /**
     * Null until a login or account switch succeeds, and null again after logout; getUserInfo
     * returns it unchanged.
     */
    private UserInfo userInfo = null;
    AuthHuaweiId authHuaweiId;
    /**
     * displayName and playerId come from the agent's authorised login and override the fetched
     * player's values in fetchCurrentPlayer when the ids differ.
     */
    String displayName;
    String playerId;
    /**
     * transactionId holds the value from the last successful submitPlayerEvent response and is
     * what an EXITGAME call sends; eventSubmitted blocks repeat ENTERGAME submissions.
     */
    String transactionId = null;
    boolean eventSubmitted = false;
    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call without explicit
     * locking.
     */
    private static class AdapterHolder {
        static UserAdapter instance = new UserAdapter();

        private AdapterHolder() {
        }
    }

    public AuthHuaweiId getAuthHuaweiId() {
        return authHuaweiId;
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    /**
     * A null intent fails the login at once; otherwise the parsed account is stored and used to
     * fetch the current player, which completes the login.
     */
    public void handleSignInResult(final Activity activity, Intent data) {

        Log.i(logTag, "handleSignInResult");
        if (data == null) {
            Log.i(logTag, "signIn inetnt is null");
            this.loginFailed("signIn inetnt is null");
            return;
        }
        // Parsing yields a Task; the success listener continues the login and the failure listener
        // reports the exception message to the login notifier.
        Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                // Obtain the player information after the sign-in is successful.
                setAuthHuaweiId(authHuaweiId);
                fetchCurrentPlayer(activity, authHuaweiId);

            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d(logTag, e.getMessage());
                        loginFailed(e.getMessage());

                    }
                });


    }

    @Override
    public void login(final Activity activity) {
        Log.d(logTag, "login");
        try {

            HMSAgent.Game.login(new LoginHandler() {

                @Override
                public void onResult(int rst, GameUserData gameUserData) {

                    // With rst 0 and data present but getIsAuth not 1, nothing happens: no sign-in
                    // is started and no notifier is called.
                    if (rst == 0 && gameUserData != null) {
                        //成功拿到授权用户的信息

                        if (gameUserData.getIsAuth() == 1) {
                            // Saved before the sign-in activity opens, so fetchCurrentPlayer can
                            // compare them with the fetched player.
                            playerId = gameUserData.getPlayerId();
                            displayName = gameUserData.getDisplayName();
                            HuaweiIdAuthParams param =
                                    new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
                            HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, param);
                            activity.startActivityForResult(service.getSignInIntent(),
                                    3000);
                        }
                    } else {
                        // The code is matched as a substring of its decimal text, so any rst whose
                        // digits contain 1007 or 1004, such as 11007, takes that branch.
                        String retCodeString = String.valueOf(rst);

                        if (retCodeString.contains("1007")) {
                            // This branch shows MyBaseDialog and calls no login notifier.
                            MyBaseDialog dialog = new MyBaseDialog(activity);
                            dialog.showDialog();


                        } else if (retCodeString.contains("1004")) {
                            // Opens the same sign-in activity as the authorised path but leaves
                            // playerId and displayName as they were.
                            HuaweiIdAuthParams param =
                                    new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
                            HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, param);
                            activity.startActivityForResult(service.getSignInIntent(),
                                    3000);


                        } else {

                            // Also reached when rst is 0 but gameUserData is null, which reports
                            // retCode=0.
                            loginFailed("retCode=" + rst);
                        }

                    }

                }

                @Override
                public void onChange() {
                    Log.d("HMSAgent.Game.login.onChange()", "onChange Succeed");
                    logoutSuccessed();
                }
            }, 1);


        } catch (Exception e) {
            // Only exceptions thrown while starting the agent login reach this block; callback
            // outcomes are handled above.
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }

    public void loginCanceled() {
        Log.d(logTag, "login canceled");
        if (Platform.getInstance().getLoginNotifier() != null) {
            Platform.getInstance().getLoginNotifier().onCancel();
        }
    }

    /**
     * A null message becomes an empty string; the second onFailed argument is always empty.
     */
    public void loginFailed(String msg) {
        Log.e(logTag, "login failed content：" + msg);
        if (Platform.getInstance().getLoginNotifier() != null) {
            Platform.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    /**
     * e.getMessage() is passed unchecked, so the notifier can receive null.
     */
    public void loginFailed(Throwable e) {
        Log.e(logTag, "login failed");
        SdkAdapter.printThrowableInfo(e);
        if (Platform.getInstance().getLoginNotifier() != null) {
            Platform.getInstance().getLoginNotifier().onFailed(e.getMessage(), "");
        }
    }

    /**
     * userInfo is set before Connect.login is called, so getUserInfo already returns the new user
     * while the server login is pending; the login notifier is handed to Connect.
     */
    public void loginSuccessed(Activity activity, String uid, String userName, String token) {
        Log.d(logTag, "login successed");
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        Connect.getInstance().login(activity, userInfo, Platform.getInstance().getLoginNotifier());
    }

    @Override
    public void logout(Activity activity) {
        Log.d(logTag, "logout");
        try {
            // Logout clears userInfo and the player-event state, so the next login submits ENTERGAME.
            logoutSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    public void logoutFailed(String msg) {
        Log.e(logTag, "logout failed content：" + msg);
        if (Platform.getInstance().getLogoutNotifier() != null) {
            Platform.getInstance().getLogoutNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    public void logoutFailed(Throwable e) {
        Log.e(logTag, "logout failed");
        SdkAdapter.printThrowableInfo(e);
        if (Platform.getInstance().getLogoutNotifier() != null) {
            Platform.getInstance().getLogoutNotifier().onFailed(e.getMessage(), "");
        }
    }

    /**
     * Resetting transactionId and eventSubmitted here reopens the guard in submitPlayerEvent, and
     * the notifier runs only after the state is cleared.
     */
    public void logoutSuccessed() {
        Log.d(logTag, "logout successed");
        userInfo = null;
        transactionId = null;
        eventSubmitted = false;
        if (Platform.getInstance().getLogoutNotifier() != null) {
            Platform.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void setAuthHuaweiId(AuthHuaweiId authHuaweiId) {
        this.authHuaweiId = authHuaweiId;
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean online) {
        Log.d(logTag, "setGameRoleInfo");
        // Stores the role through CheckGameRoleInfo, then attempts an ENTERGAME submission by
        // passing exit as false.
        CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
        submitPlayerEvent(activity, false);
    }

    public void submitPlayerEvent(Activity activity, boolean exit) {

        // Once a submission succeeds, or fails with 7002 or 7006, every later call returns here,
        // except an exit call that has the transactionId of a successful ENTERGAME. This requires a
        // completed login: with userInfo null, getUID throws NullPointerException.
        if (!eventSubmitted || (exit && transactionId != null)) {
            // Uses whatever account handleSignInResult stored, which is null if sign-in has not
            // completed.
            PlayersClient client = Games.getPlayersClient(activity, authHuaweiId);
            Task<String> task;


            if (exit && transactionId != null) {
                task = client.submitPlayerEvent(getUserInfo(activity).getUID(), transactionId, "EXITGAME");
            } else {
                Log.d(logTag, "uid = " + getUserInfo(activity).getUID());
                // ENTERGAME sends the user's UID as both the first and the second argument, where
                // EXITGAME sends the saved transactionId second.
                task = client.submitPlayerEvent(getUserInfo(activity).getUID(), getUserInfo(activity).getUID(), "ENTERGAME");
            }
            task.addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String s) {
                    // The response must be JSON holding a transactionId; if parsing fails,
                    // eventSubmitted stays false and the next call retries ENTERGAME. An EXITGAME
                    // success also replaces transactionId with the id in its own response.
                    try {
                        JSONObject json = new JSONObject(s);
                        transactionId = json.getString("transactionId");
                        Log.d(logTag, "sessionId:" + transactionId);
                        eventSubmitted = true;
                    } catch (JSONException e) {
                        Log.d(logTag, "parse jsonArray meet json exception");
                        return;
                    }
                    Log.d(logTag, "submitPlayerEvent traceId: " + s);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Exceptions that are not ApiException, and any other status code, leave
                    // eventSubmitted false, so the next call submits again.
                    if (e instanceof ApiException) {
                        int code = ((ApiException) e).getStatusCode();
                        Log.d(logTag, "rtnCode:" + code);
                        if (code == 7002 || code == 7006) {
                            eventSubmitted = true;
                        }
                    }
                }
            });
        }
    }

    public void switchAccountCanceled() {
        Log.d(logTag, "switchAccount canceled");
        if (Platform.getInstance().getSwitchAccountNotifier() != null) {
            Platform.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void switchAccountFailed(String msg) {
        Log.e(logTag, "switchAccount failed content：" + msg);
        if (Platform.getInstance().getSwitchAccountNotifier() != null) {
            Platform.getInstance().getSwitchAccountNotifier().onFailed(msg == null ? "" : msg, "");
        }
    }

    /**
     * Unlike loginSuccessed, it clears the player-event state first so that the new account sends
     * its own ENTERGAME, and it gives Connect the switch-account notifier.
     */
    public void switchAccountSuccessed(Activity activity, String uid, String userName, String token) {
        Log.d(logTag, "switchAccount successed");
        transactionId = null;
        eventSubmitted = false;
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(token);
        Connect.getInstance().login(activity, userInfo, Platform.getInstance().getSwitchAccountNotifier());
    }

    private void fetchCurrentPlayer(final Activity activity, AuthHuaweiId authHuaweiId) {
        // The player fetch depends on the account stored by handleSignInResult.
        PlayersClient client = Games.getPlayersClient(activity, authHuaweiId);
        Task<Player> task = client.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {

                HMSAgent.Game.showFloatWindow(activity);
                // If the agent login stored playerId "A" and the fetched player is "B", the UID
                // becomes "A" with the stored display name and B's player sign; a null or matching
                // playerId uses the fetched player's own id and name.
                if (playerId != null && !playerId.equals(player.getPlayerId())) {

                    loginSuccessed(activity, playerId, displayName, player.getPlayerSign());
                } else {
                    loginSuccessed(activity, player.getPlayerId(), player.getDisplayName(), player.getPlayerSign());
                }
                // Owned purchases are queried right after Connect.login is started, without
                // waiting for the server login to finish.
                PayAdapter.getInstance().getOwnedPurchases(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only an ApiException notifies the login notifier; any other exception type ends
                // the login with no notifier call.
                if (e instanceof ApiException) {
                    String result = "getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode();
                    Log.e(logTag, result);
                    loginFailed(result);
                }
            }
        });
    }
}
