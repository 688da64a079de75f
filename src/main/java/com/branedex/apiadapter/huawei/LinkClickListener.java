/*
 * Click listener that MyBaseDialog attaches to its link view; it keeps a reference to that dialog.
 */
package com.branedex.apiadapter.huawei;

import android.view.View;

class LinkClickListener implements View.OnClickListener {
    final MyBaseDialog   dialog;

    LinkClickListener(MyBaseDialog baseDialog){
        dialog = baseDialog;
    }

    @Override
    public void onClick(View v) {
    }
}
