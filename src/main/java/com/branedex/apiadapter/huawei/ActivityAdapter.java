/*
 * Static routing point between the game's activity and the HMS adapters. onCreate stores the one
 * activity all look-ups use, and onActivityResult passes sign-in or pay results to the matching
 * adapter singleton.
 */
package com.branedex.apiadapter.huawei;

import android.app.Activity;
import android.content.Intent;

/**
 * Keeps the game's activity for resource look-ups and routes the channel screens' results: the
 * sign-in screen (3000) and the pay screen (3002).
 */
public class ActivityAdapter {
    public static final String TAG = "HuaweiAdapter";
    /**
     * Static and shared by every caller; null until onCreate runs, so getResId before then throws
     * NullPointerException.
     */
    private static Activity activity;

    public static void onCreate(Activity activity) {
        ActivityAdapter.activity = activity;
    }

    public static int getResId(String name, String type) {
        // Looks the name up in the stored activity's own package; Android returns 0 when no
        // resource of that name and type exists.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == 3000) {
            UserAdapter.getInstance().handleSignInResult(activity, data);
        } else if (requestCode == 3002) {
            PayAdapter.getInstance().handlePayResult(activity, data);
        }
    }
}
