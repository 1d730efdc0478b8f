/*
 * Adapts a dialog button click to NgSplashActivity: it keeps the activity passed to its
 * constructor and forwards each click, with its dialog and button index, to the static
 * NgSplashActivity.accessor$NgSplashActivity$lambda0.
 */
package com.sankuai.erp.waiter;

import android.content.DialogInterface;

public class SplashDialogListener implements DialogInterface.OnClickListener {
    public final NgSplashActivity activity;

    public SplashDialogListener(NgSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NgSplashActivity.accessor$NgSplashActivity$lambda0(this.activity, dialog, which);
    }
}
