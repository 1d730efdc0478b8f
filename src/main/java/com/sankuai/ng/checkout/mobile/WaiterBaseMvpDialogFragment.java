/*
 * Concrete loading behaviour for MVP dialog fragments that use LoadingDialog. createDialog makes
 * one for the activity, showLoadingMessage sets its text and shows it, dismissLoading hides and
 * clears it, and onDestroy dismisses it.
 */
package com.sankuai.ng.checkout.mobile;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;

/**
 * Extends the raw type, so loadingDialog is an Object and every use casts it.
 */
public abstract class WaiterBaseMvpDialogFragment<P extends MvpPresenter> extends MobileBaseMvpDialogFragment {
    @Override
    protected Object createLoadingDialog() {
        return createDialog();
    }

    protected LoadingDialog createDialog() {
        return new LoadingDialog(getActivity());
    }

    @Override
    protected void showLoadingMessage(final String message) {
        ((LoadingDialog) loadingDialog).setMessage(message);
        ((LoadingDialog) loadingDialog).show();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (loadingDialog == null) {
            return;
        }
        ((LoadingDialog) loadingDialog).dismiss();
        loadingDialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }
}
