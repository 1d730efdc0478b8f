/*
 * Base for checkout dialogs. Back-key handling follows a settable flag, true by default, and
 * DialogUtils.onBeforeShow runs before every show.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.content.Context;

import com.sankuai.ng.common.widget.mobile.DialogUtils;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;

public class BaseCheckoutDialog extends BaseDialog {

    protected boolean backEnabled = true;

    public BaseCheckoutDialog(Context context) {
        super(context);
    }

    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    @Override
    public boolean isBackEnabled() {
        return backEnabled;
    }

    @Override
    public void show() {
        // The hook runs before super.show, so it sees the dialog before it is displayed.
        DialogUtils.onBeforeShow(this);
        super.show();

    }
}
