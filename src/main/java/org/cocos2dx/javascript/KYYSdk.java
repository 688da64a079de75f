/*
 * Wraps an external SDK for a Cocos2d-x JavaScript game: init registers result notifiers and
 * starts the SDK, request methods such as login, pay, loginOut, exit and verifyRealName hand work
 * to it on the UI thread, and the notifiers answer by building JavaScript strings that jsCallback
 * evaluates on the GL thread. The static activity set by init is used by most later calls, so init
 * must run first. Initialization needs phone-state and storage permissions; without them init asks
 * for them and onRequestPermissionsResult finishes the job, with isinit keeping the SDK from being
 * initialized twice.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.branedex.BaseCallBack;
import com.branedex.Extend;
import com.branedex.Payment;
import com.branedex.Platform;
import com.branedex.Sdk;
import com.branedex.User;
import com.branedex.entity.GameRoleInfo;
import com.branedex.entity.OrderInfo;
import com.branedex.entity.UserInfo;
import com.branedex.notifier.ExitNotifier;
import com.branedex.notifier.InitNotifier;
import com.branedex.notifier.LoginNotifier;
import com.branedex.notifier.LogoutNotifier;
import com.branedex.notifier.PayNotifier;
import com.branedex.notifier.SwitchAccountNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class  KYYSdk {
    /**
     * Passed with ProductKey to Sdk init on both initialization paths, in init and in
     * onRequestPermissionsResult.
     */
    private final static String ProductCode = "YOUR_PRODUCT_CODE";
    private final static String ProductKey = "YOUR_PRODUCT_KEY";
    /**
     * Set only at the end of init; login, pay, loginOut, setFloat, verifyRealName and exit (when
     * it posts a dialog) call methods on it, so they throw NullPointerException if init has not
     * run.
     */
    public static Activity activity;


    /**
     * Becomes true once Sdk init has been called from either path and is never reset;
     * onRequestPermissionsResult checks it so a later permission result cannot initialize a second
     * time.
     */
    private static boolean isinit=false;

    public static  void init(Activity context)
    {

        Log.d("KYYSdk","KYYSdk：init");
        Platform.getInstance().setIsLandScape(false);

        try {
            // Initializes at once only when both permissions are already granted; if either is
            // missing, both are requested with request code 1 and initialization moves to
            // onRequestPermissionsResult.
            if(ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            {
                /*
                 * 设置通知
                 */
                initQkNotifiers();
                /*
                 * 初始化
                 */
                Sdk.getInstance().init(context, ProductCode, ProductKey);
                isinit = true;
            }
            else
            {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

            }

        }catch (Exception ex)
        {
            // Any exception inside the try, whether from the permission check, notifier setup or
            // Sdk init, leads to a permission request instead, and since isinit is set only after
            // Sdk init returns, the permission result can still retry.
            ActivityCompat.requestPermissions(context,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        }
        /*
         * 生命周期onCreate
         */
        Sdk.getInstance().onCreate(context);
        // Sdk onCreate above runs whatever the permission outcome, and while it runs the static
        // activity still holds its previous value (null on the first call); it is replaced only
        // here.
        activity = context;
    }
    /*
     * 登陆
     */
    public static  void login()
    {

        // The outcome comes back through the LoginNotifier from initQkNotifiers, which calls the
        // JavaScript loginSuccess with true and the escaped user ID and name, or with false and
        // '0'.
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Log.d("KYYSdk","KYYSdk：loginui");
                User.getInstance().login(activity);    }});
    }
    /*
     * 支付
     */
    public static  void pay(String gameRoleID, String gameRoleName, String gameUserLevel, String gameBalance, String vipLevel,
                            String cpOrderID, String goodsName,String goodsID,String count,String amount)
    {
        Log.d("KYYSdk","KYYSdk：pay");

        // Server ID, server name and party name are fixed values; the role creation time here is
        // in milliseconds, e.g. 1395631834000, whereas createRole and enterGame divide by 1000 to
        // send seconds such as 1395631834.
        final GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID("1");
        roleInfo.setServerName("火星服务器");
        roleInfo.setGameRoleName(gameRoleName);
        roleInfo.setGameRoleID(gameRoleID);
        roleInfo.setGameUserLevel(gameUserLevel);
        roleInfo.setVipLevel(vipLevel);
        roleInfo.setGameBalance(gameBalance);
        roleInfo.setPartyName("1");

        //此参数值默认为当前时间戳

        roleInfo.setRoleCreateTime(""+System.currentTimeMillis());
        final OrderInfo orderInfo= new OrderInfo();
        orderInfo.setCpOrderID(cpOrderID);
        orderInfo.setGoodsName(goodsName);
        // Both conversions run on the calling thread before anything is posted, so a count or
        // amount that is null or not numeric, e.g. "abc", throws NumberFormatException and no
        // payment starts; "1" and "6.00" become 1 and 6.0.
        orderInfo.setCount(Integer.parseInt(count));
        orderInfo.setAmount(Double.parseDouble(amount));
        orderInfo.setGoodsID(goodsID);
        orderInfo.setExtrasParams("ex1");
        orderInfo.setGoodsDesc(goodsName);
        // The PayNotifier reports back by calling paySuccess(true) on success and
        // paySuccess(false) on both cancel and failure.
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                Payment.getInstance().pay(activity, orderInfo, roleInfo);    }});



    }
    /*
     * 创建角色
     */
    public static  void createRole(String gameRoleID, String gameRoleName, String gameUserLevel, String gameBalance, String vipLevel)
    {
        // Builds the role record from the five arguments plus fixed server, party, gender, power
        // and profession values and reports it on the calling thread, not the UI thread, with the
        // flag true.
        Log.d("KYYSdk","KYYSdk：createRole");
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        //服务器ID
        gameRoleInfo.setServerID("1");
        //服务器名称
        gameRoleInfo.setServerName("火星服务器");
        //角色名称
        gameRoleInfo.setGameRoleName(gameRoleName);
        //角色ID
        gameRoleInfo.setGameRoleID(gameRoleID);
        //角色等级
        gameRoleInfo.setGameUserLevel(gameUserLevel);
        //玩家VIP等级
        gameRoleInfo.setVipLevel(vipLevel);
        //当前角色的游戏币数值，充值商品时传入到交易服务器
        gameRoleInfo.setGameBalance(gameBalance);
        /** 游戏党派名称: 没有，可选传入*/
        gameRoleInfo.setPartyName("无敌联盟");
        /** 角色创建时间(单位:秒): 1395631834*/
        gameRoleInfo.setRoleCreateTime("" + System.currentTimeMillis()/1000);
        /*
        * 设置用户扩展信息，注(必传)
        */
        /** 角色帮派id: 没有，必传1*/
        gameRoleInfo.setPartyId("1");
        /** 角色性别: 没有，必传1*/
        gameRoleInfo.setGameRoleGender("男");
        /** 角色战力: 不能填0，必传*/
        gameRoleInfo.setGameRolePower("1");
        /** 角色党派等级: 没有，必传1*/
        gameRoleInfo.setPartyRoleId("1");
        /** 角色党派等级职位: 没有，必传*/
        gameRoleInfo.setPartyRoleName("帮主");
        /** 角色职业ID: 没有，必传1*/
        gameRoleInfo.setProfessionId("1");
        /** 角色职业名称: 没有，必传*/
        gameRoleInfo.setProfession("法师");
        /** 好友关系列表: 没有，可选传*/
        gameRoleInfo.setFriendlist("无");
        /*
        * 仅供初始化上报角色信息
        */
        User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
    }
    /*
     * 进入游戏
     */
    public static  void enterGame(String gameRoleID, String gameRoleName, String gameUserLevel, String gameBalance, String vipLevel)
    {
        // Same record as createRole, differing only in the false flag passed to setGameRoleInfo,
        // so a change to the fixed values has to be repeated in both methods to keep the two
        // reports consistent.
        Log.d("KYYSdk","KYYSdk：enterGame");
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        //服务器ID
        gameRoleInfo.setServerID("1");
        //服务器名称
        gameRoleInfo.setServerName("火星服务器");
        //角色名称
        gameRoleInfo.setGameRoleName(gameRoleName);
        //角色ID
        gameRoleInfo.setGameRoleID(gameRoleID);
        //角色等级
        gameRoleInfo.setGameUserLevel(gameUserLevel);
        //玩家VIP等级
        gameRoleInfo.setVipLevel(vipLevel);
        //当前角色的游戏币数值，充值商品时传入到交易服务器
        gameRoleInfo.setGameBalance(gameBalance);
        /** 游戏党派名称: 没有，可选传入*/
        gameRoleInfo.setPartyName("无敌联盟");
        /** 角色创建时间(单位:秒): 1395631834*/
        gameRoleInfo.setRoleCreateTime("" + System.currentTimeMillis()/1000);
        /*
        * 设置用户扩展信息，注(必传)
        */
        /** 角色帮派id: 没有，必传1*/
        gameRoleInfo.setPartyId("1");
        /** 角色性别: 没有，必传1*/
        gameRoleInfo.setGameRoleGender("男");
        /** 角色战力: 不能填0，必传*/
        gameRoleInfo.setGameRolePower("1");
        /** 角色党派等级: 没有，必传1*/
        gameRoleInfo.setPartyRoleId("1");
        /** 角色党派等级职位: 没有，必传*/
        gameRoleInfo.setPartyRoleName("帮主");
        /** 角色职业ID: 没有，必传1*/
        gameRoleInfo.setProfessionId("1");
        /** 角色职业名称: 没有，必传*/
        gameRoleInfo.setProfession("法师");
        /** 好友关系列表: 没有，可选传*/
        gameRoleInfo.setFriendlist("无");
        User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);
    }
    /*
     * 登出
     */
    public static  void loginOut()
    {
        // On success the LogoutNotifier calls cc.fy.gameNetMgr.logOut in JavaScript, while a
        // failure is only logged.
        Log.d("KYYSdk","KYYSdk：loginOut");
        activity.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                User.getInstance().logout(activity);   }});
    }
    /*
     * 退出
     */
    public static  int exit()
    {


        // When the platform shows its own exit dialog, the SDK exit is posted to the UI thread and
        // 1 is returned at once, before the dialog has any result; otherwise nothing is scheduled
        // and 0 is returned.
        if (Platform.getInstance().isShowExitDialog()) {
            activity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    Sdk.getInstance().exit(activity);   }});
            return  1;
        }
        return  0;

    }

    //设置旗开浮点，103 显示，104 隐藏
    public static  void setFloat(int isShow)
    {


        // isShow is captured by the Runnable and only the value 1 selects function 103, so 0, 2 or
        // -1 all select 104.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("KYYSdk","KYYSdk：setFloat() ="+isShow);

                if (isShow==1){Extend.getInstance().callFunction(activity, 103);}
                else{Extend.getInstance().callFunction(activity, 104);}
            }
        });
    }




    /**
     * Asks whether extended function 105 is available, the same check verifyRealName repeats
     * before calling it; AndroidBrige.isSupportedRealName decides from the channel type and does
     * not call this method.
     */
    public static  boolean isSupportedRealName(){

        Log.d("KYYSDK","isSupportedRealName" + Extend.getInstance().isFunctionSupported(105));
        return  Extend.getInstance().isFunctionSupported(105);

    }


    //实名制认证
    public static  void verifyRealName(){
        Log.d("KYYSDK","verifyRealName");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread; when function 105 is unsupported the call does
                // nothing and no JavaScript is run.
                if(Extend.getInstance().isFunctionSupported(105)) {
                    Log.d("KYYSDK","verifyRealName really");
                    Extend.getInstance().callFunctionWithParamsCallBack(activity, 105,
                                    new BaseCallBack() {
                                        @Override
                                        public void onSuccess(Object... args) {
                                            // A null or empty argument list ends here without
                                            // touching the game UI.
                                            if( args != null && args.length > 0) {
                                                // Assumes the first argument is a JSONObject; any
                                                // other type throws ClassCastException inside the
                                                // callback.
                                                JSONObject jsonObject = (JSONObject)args[0];
                                                Log.d("KYYSdk","=========="  + jsonObject.toString());
                                                // getString, getInt and getBoolean throw
                                                // JSONException when a key such as "age" is missing
                                                // or has the wrong type, which skips the
                                                // button-hiding script below.
                                                try {
                                                    String realNameUid = jsonObject.getString("uid");
                                                    int age = jsonObject.getInt("age");
                                                    boolean realName = jsonObject.getBoolean("realName");
                                                    boolean resumeGame = jsonObject.getBoolean("resumeGame");
                                                    String other = jsonObject.getString("other");

                                                    // Deactivates the btn_smrz node under Canvas/topNode
                                                    // in the current scene, reached only after all five
                                                    // fields were read.
                                                    jsCallback("cc.find(\"Canvas/topNode/btn_smrz\", cc.director.getScene()).active = false;");

                                                } catch (JSONException e) {
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailed(Object... args) {
                                        }
                                    });
                }
            }
        });



    }


    /**
     * Registers one listener per SDK event through chained setters on the Platform singleton; each
     * logs, and the login, switch-account, logout-success, payment and exit-success listeners
     * forward the outcome to JavaScript through jsCallback. Both init paths call this right before
     * Sdk init.
     */
    private static void initQkNotifiers() {
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d("KYYSdk","初始化成功");
            }

            @Override
            public void onFailed(String code, String message) {
                Log.d("KYYSdk","初始化失败");
            }

        })
                .setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // 登陆成功
                        if (userInfo != null) {
                            Log.d("KYYSdk", "登陆成功" + "\n\r"
                                    + "UserID:  "
                                    + userInfo.getUID() + "\n\r"
                                    + "UserName:  "
                                    + userInfo.getUserName() + "\n\r"
                                    + "realname:  " + userInfo.getRealName());

                            // UID and user name are escaped because they sit inside single-quoted
                            // JS literals; the leading loginSuccess && guard makes the script do
                            // nothing when that function is not defined.
                            jsCallback("cc.fy.userMgr.loginSuccess && cc.fy.userMgr.loginSuccess(true,'"+ escapeJs(userInfo.getUID())  +"','"+escapeJs(userInfo.getUserName()) + "') ");

                        } else {
                            Log.d("KYYSdk","登录异常");
                            // A success without user info reaches JavaScript exactly like a cancel
                            // or failure: loginSuccess(false,'0').
                            jsCallback("cc.fy.userMgr.loginSuccess && cc.fy.userMgr.loginSuccess(false,'0') ");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消登陆
                        Log.d("KYYSdk","取消登录");
                        jsCallback("cc.fy.userMgr.loginSuccess && cc.fy.userMgr.loginSuccess(false,'0') ");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.d("KYYSdk","登录失败");
                        jsCallback("cc.fy.userMgr.loginSuccess && cc.fy.userMgr.loginSuccess(false,'0') ");
                    }

                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        // 注销成功
                        Log.d("KYYSdk","注销成功");

                        jsCallback("cc.fy.gameNetMgr.logOut &&  cc.fy.gameNetMgr.logOut() ");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.d("KYYSdk","注销失败");
                    }

                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // 切换账号成功
                        if (userInfo != null) {
                            Log.d("KYYSdk", "切换账号成功" + "\n\r"
                                    + "UserID:  "
                                    + userInfo.getUID() + "\n\r"
                                    + "UserName:  "
                                    + userInfo.getUserName());
                            // A switched account sends JavaScript the same loginSuccess call as a
                            // login; when userInfo is null nothing is sent.
                            jsCallback("cc.fy.userMgr.loginSuccess && cc.fy.userMgr.loginSuccess(true,'"+ escapeJs(userInfo.getUID())  +"','"+escapeJs(userInfo.getUserName()) + "') ");



                        }
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.d("KYYSdk","切换账号失败:" + code);
                    }

                    @Override
                    public void onCancel() {
                        Log.d("KYYSdk","取消切换账号");
                    }

                })
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        // 支付成功
                        Log.d("KYYSdk","支付成功，sdkOrderID:"+sdkOrderID+",cpOrderID:"+cpOrderID);
                        // The order IDs appear only in the log; JavaScript receives just the
                        // boolean.
                        jsCallback("cc.fy.userMgr.paySuccess && cc.fy.userMgr.paySuccess(true)");
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        // 支付取消
                        Log.d("KYYSdk","支付取消，cpOrderID:"+cpOrderID);
                        jsCallback("cc.fy.userMgr.paySuccess && cc.fy.userMgr.paySuccess(false)");

                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String extrasParams) {
                        Log.d("KYYSdk","支付失败:pay failed,cpOrderID:"+cpOrderID+",message:"+message);
                        jsCallback("cc.fy.userMgr.paySuccess && cc.fy.userMgr.paySuccess(false)");
                    }

                })
                .setExitNotifier(new ExitNotifier() {
                    // Runs cc.game.end() in JavaScript, after exit() has returned 1 and posted the
                    // SDK exit.
                    @Override
                    public void onSuccess() {
                        // 游戏退出成功
                        jsCallback("cc.game.end(); ");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.d("KYYSdk","退出失败：" + code);
                    }

                });
    }

    /**
     * Finishes an initialization init deferred; returns at once if already initialized, otherwise
     * initializes only when grantResults is non-empty and its first entry is granted, whatever the
     * requestCode. An empty array or a denied first entry leaves isinit false.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (isinit)
        {
            return ;

        }

        if (grantResults.length > 0
                && grantResults[0]
                == PackageManager.PERMISSION_GRANTED) {
            //同意
            initQkNotifiers();
            /*
             * 初始化
             */
            Sdk.getInstance().init(activity, ProductCode, ProductKey);
            isinit = true;
        }
    }
    /*
     * 生命周期onStart
     */
    public static  void onStart()
    {
        // Each lifecycle forwarder except onNewIntent passes the activity stored by init rather
        // than one of its own, so they rely on init having run.
        Sdk.getInstance().onStart(activity);
    }
    /*
     * 生命周期onRestart
     */
    public static  void onRestart()
    {
        Sdk.getInstance().onRestart(activity);
    }
    /*
     * 生命周期onPause
     */
    public static  void onPause()
    {
        Sdk.getInstance().onPause(activity);
    }
    /*
     * 生命周期onResume
     */
    public static  void onResume()
    {
        Sdk.getInstance().onResume(activity);
    }
    /*
     * 生命周期onStop
     */
    public static  void onStop()
    {
        Sdk.getInstance().onStop(activity);
    }
    /*
     * 生命周期onDestroy
     */
    public static  void onDestroy()
    {
        Sdk.getInstance().onDestroy(activity);
    }
    /*
     * 生命周期onNewIntent
     */
    public static  void onNewIntent(Intent intent)
    {
        Sdk.getInstance().onNewIntent(intent);
    }
    /*
     * 生命周期onActivityResult
     */
    public static  void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);

    }

    // escape a value for use inside a single-quoted JS string literal
    private static String escapeJs(String value)
    {
        // A null value stays null, and string concatenation in the callers then puts the text null
        // between the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; e.g. O'Neil becomes O\'Neil and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * May be called from any thread, since the script is posted to the Cocos2d-x GL thread for
     * evaluation; the cast needs the current Cocos2dx context to be a Cocos2dxActivity, else
     * ClassCastException is thrown on the caller's thread.
     */
    public static void jsCallback(final String jsscript)
    {
        Log.d("KYYSDK","jsCallback：" + jsscript);
        // run on the GL thread
        ((Cocos2dxActivity)Cocos2dxActivity.getContext()).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(jsscript);
            }
        });

    }




}
