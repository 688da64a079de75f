/*
 * Builds a dialog from resources looked up by name at runtime (a style, a layout and four view
 * ids). It wires a dismiss button and a link view, and sizes the window to a fraction of the
 * screen when shown. The constructors inflate and wire everything, so the named layout and view
 * ids must exist in the app package. LOW_VERSION_MODE hides the link and fills in a fixed title
 * and fixed content text.
 */
package com.branedex.apiadapter.huawei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MyBaseDialog {

    public static final int LOW_VERSION_MODE = 1;

    Activity activity = null;
    ImageView dismissButton = null;
    TextView linkView = null;
    TextView titleView = null;
    TextView contentView = null;
    Dialog dialog = null;

    /**
     * Mode 0 keeps the layout's own texts and shows the link view.
     */
    public MyBaseDialog(Context context) {
        initViews(context, 0);
        setMyBaseDialogOnClickListener();
    }

    public MyBaseDialog(Context context, int showMode) {
        initViews(context, showMode);
        setMyBaseDialogOnClickListener();
    }

    private void initViews(Context context, int showMode) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        // getResId returns 0 for an unknown style name, and Dialog treats theme 0 as the default
        // dialog theme.
        dialog = new Dialog(context, getResId("mydialog", "style", context));
        // The layout is inflated without a parent, so its root layout params are not applied;
        // showDialog sets the window size instead.
        View layout = LayoutInflater.from(context).inflate(getResId("my_base_dialog", "layout", context), null, false);
        dismissButton = layout.findViewById(getResId("dismiss", "id", context));
        linkView = layout.findViewById(getResId("dialog_link", "id", context));
        contentView = layout.findViewById(getResId("dialog_txt_content", "id", context));
        titleView = layout.findViewById(getResId("dialog_txt_title", "id", context));
        dialog.setContentView(layout);

        if (showMode == LOW_VERSION_MODE) {
            this.linkView.setVisibility(View.GONE);
            // This fixed notice text and the title below are set only in LOW_VERSION_MODE.
            this.contentView.setText("您的HMSAPK低于3.0.3版本,请到\"华为账号-个人信息-实名认证\" 页面进行实名认证");
            this.titleView.setText("友情提示");
        }
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public boolean checkOrientationLandscape(Activity activity) {
        boolean orientationLandscape = false;
        int orientation = activity.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                orientationLandscape = true;
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                orientationLandscape = false;
                break;
            // Square and undefined orientations leave the result false, so they size the dialog
            // like portrait.
            case Configuration.ORIENTATION_SQUARE:
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                break;
        }
        return orientationLandscape;
    }

    public void dismissDialog() {
        this.dialog.dismiss();
    }

    public int getResId(String name, String type, Context context) {
        // getIdentifier returns 0 when no resource of that name and type exists in the app
        // package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public void setMyBaseDialogOnClickListener() {
        // This must run after initViews because both views must already be found. A missing view
        // id leaves the field null, and these calls then throw NullPointerException.
        dismissButton.setOnClickListener(new DismissClickListener(this));
        linkView.setOnClickListener(new LinkClickListener(this));
    }

    public void showDialog() {
        dialog.show();
        if (checkOrientationLandscape(activity)) {
            // Landscape uses 4/9 of the width and half the height, with integer division done
            // first. For example, on a 1920x1080 screen, 1920/9=213, times 4 gives 852, and
            // 1080/6=180, times 3 gives 540.
            dialog.getWindow().setLayout(getScreenWidth(activity) / 9 * 4, getScreenHeight(activity) / 6 * 3);
            // ColorDrawable(0) is fully transparent, so only the layout's own background is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        } else {
            // Portrait uses 3/4 of the width and 3/10 of the height. For example, on a 1080x1920
            // screen, 1080/8=135, times 6 gives 810, and 1920/10=192, times 3 gives 576.
            dialog.getWindow().setLayout(getScreenWidth(activity) / 8 * 6, getScreenHeight(activity) / 10 * 3);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
