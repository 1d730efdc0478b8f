/*
 * Dialog fragment base whose closeability comes from a settable flag, true by default, so callers
 * can keep a dialog from being closed.
 */
package com.sankuai.ng.checkout.mobile.dialog;

import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

public class BaseCheckoutDialogFragment extends BaseDialogFragment {
    protected boolean closeable  = true;

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    @Override
    public boolean isCloseable() {
        return closeable;
    }
}
