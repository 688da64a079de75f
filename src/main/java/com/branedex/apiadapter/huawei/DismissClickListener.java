/*
 * Closes the owning MyBaseDialog's dialog when the view it is attached to is tapped.
 */
package com.branedex.apiadapter.huawei;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final MyBaseDialog dialog;

    DismissClickListener(MyBaseDialog baseDialog){
        this.dialog = baseDialog;

    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
