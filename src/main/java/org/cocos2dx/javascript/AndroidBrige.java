/*
 * Static facade whose methods mostly pass their arguments straight to the matching KYYSdk method,
 * covering account, payment, role reporting, exit, permission results and activity lifecycle
 * events. init must be called before the others because KYYSdk keeps the activity it receives and
 * most forwarded calls use it. loginFinish has an empty body, and isWeixinInstalled and
 * isSupportedRealName answer locally rather than asking KYYSdk.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.branedex.Extend;

public class AndroidBrige {
    public  static void init(Activity context)
    {

        KYYSdk.init(context);
    }

    public  static void login()
    {

        KYYSdk.login();
    }

    public  static void loginFinish()
    {
    }

    public  static void loginOut()
    {
        KYYSdk.loginOut();
    }

    public  static void pay(String gameRoleID, String gameRoleName, String gameUserLevel, String gameBalance, String vipLevel,
                            String cpOrderID, String goodsName,String goodsID,String count,String amount)
    {
        KYYSdk.pay(gameRoleID,gameRoleName,gameUserLevel,gameBalance,vipLevel,cpOrderID,goodsName,goodsID,count,amount);
    }

    public  static void createRole(String gameRoleID, String gameRoleName, String gameUserLevel, String gameBalance, String vipLevel)
    {
        KYYSdk.createRole(gameRoleID,gameRoleName,gameUserLevel,gameBalance,vipLevel);
    }

    public  static void enterGame(String gameRoleID, String gameRoleName, String gameUserLevel, String gameBalance, String vipLevel)
    {
        KYYSdk.enterGame(gameRoleID,gameRoleName,gameUserLevel,gameBalance,vipLevel);
    }

    public  static boolean isWeixinInstalled()
    {
        // Constant result: no check of the device is made.
        return  false;
    }

    public static void setFloat(int isShow)
    {
        KYYSdk.setFloat(isShow);
    }
    public static boolean isSupportedRealName()
    {
        Log.d("KYYSdk", "KYYSdk：isSupportedRealName =" + Extend.getInstance().getChannelType());
        // True only for channel types 24 and 15, and any other value, e.g. 0, gives false;
        // KYYSdk.isSupportedRealName, which asks about function 105 instead, is not consulted
        // here.
        if (Extend.getInstance().getChannelType() != 24 && Extend.getInstance().getChannelType() != 15) {
            return false;
        }
        return true;
    }
    public static void verifyRealName()
    {
        KYYSdk.verifyRealName();
    }

    public static int exit()
    {
        // Returns 1 when KYYSdk posted the SDK exit dialog and 0 when it scheduled nothing.
        return KYYSdk.exit();
    }

    public  static void onStart()
    {
        KYYSdk.onStart();
    }

    public  static void onRestart()
    {
        KYYSdk.onRestart();
    }

    public  static void onPause()
    {
        KYYSdk.onPause();
    }

    public  static void onResume()
    {
        KYYSdk.onResume();
    }

    public  static void onStop()
    {
        KYYSdk.onStop();
    }

    public  static void onDestroy()
    {
        KYYSdk.onDestroy();
    }

    public  static void onNewIntent(Intent intent)
    {
        KYYSdk.onNewIntent(intent);
    }

    public  static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        KYYSdk.onActivityResult(requestCode,resultCode,data);
    }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // KYYSdk needs this result to finish an initialization its init deferred by requesting
        // permissions.
        KYYSdk.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
