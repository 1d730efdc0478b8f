/*
 * Pad dialog fragment base that supplies a BaseLoadingDialog as its loading dialog.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.checkout.mobile.WaiterBaseMvpDialogFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.base.BaseLoadingDialog;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;

public abstract class BaseMvpDialogFragment<P extends MvpPresenter> extends WaiterBaseMvpDialogFragment {

    /**
     * Both loading hooks resolve to createDialog, so they return the same kind of dialog.
     */
    @Override
    protected Object createLoadingDialog() {
        return createDialog();
    }

    @Override
    protected LoadingDialog createDialog() {
        return new BaseLoadingDialog(getActivity());
    }
}
