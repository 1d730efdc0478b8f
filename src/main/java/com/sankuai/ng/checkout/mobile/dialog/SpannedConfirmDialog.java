/*
 * Extends CommonDialog with an optional styled confirm title and a settable back-key flag. It runs
 * DialogUtils.onBeforeShow before showing.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.DialogUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;

public class SpannedConfirmDialog extends CommonDialog {

    private SpannableStringBuilder confirmTitle;
    /**
     * Defaults to true; setBackEnabled(false) makes isBackEnabled report false.
     */
    protected boolean backEnabled = true;

    public SpannedConfirmDialog(Context context) {
        super(context);
    }


    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The confirm title view is shown only if a title was set before onCreate. Setting it on a
        // dialog that is already created changes nothing.
        if (confirmTitle != null) {
            TextView tvConfirmTitle = (TextView) findViewById(R.id.tv_confirm_title);
            tvConfirmTitle.setVisibility(View.VISIBLE);
            tvConfirmTitle.setText(confirmTitle);
        }

    }

    public void setConfirmTitle(SpannableStringBuilder confirmTitle) {
        this.confirmTitle = confirmTitle;
    }

    @Override
    public boolean isBackEnabled() {
        return backEnabled;
    }

    @Override
    public void show() {
        DialogUtils.onBeforeShow(this);
        super.show();
    }
}
