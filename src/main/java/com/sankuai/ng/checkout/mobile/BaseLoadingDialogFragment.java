/*
 * Gives checkout dialog fragments one lazily built loading dialog. showLoading creates it on first
 * use, sets the message and shows it. dismissLoading hides it and drops it, and onDestroy
 * dismisses it so no dialog outlives the fragment. Subclasses can supply a different dialog by
 * overriding createLoadingDialog.
 */
package com.sankuai.ng.checkout.mobile;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.dialog.BaseCheckoutDialogFragment;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;

public class BaseLoadingDialogFragment
        extends BaseCheckoutDialogFragment {
    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        showLoading(getString(R.string.nw_ck_loading));
    }

    @Override
    public void showLoading(String message) {
        if (!isAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog();
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (!isAlive() || loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
        // Dropping the reference makes the next showLoading build a fresh dialog.
        loadingDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    protected LoadingDialog createLoadingDialog() {
        return new LoadingDialog(getActivity());
    }
}
