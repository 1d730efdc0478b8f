/*
 * Loading dialog fragment whose dialog is a BaseLoadingDialog built on the hosting activity.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.checkout.mobile.BaseLoadingDialogFragment;
import com.sankuai.ng.common.widget.mobile.base.BaseLoadingDialog;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;

public class LoadingDialogFragment extends BaseLoadingDialogFragment {

    @Override
    protected LoadingDialog createLoadingDialog() {
        return new BaseLoadingDialog(getActivity());
    }
}
