/*
 * Forwards dialog dismissal to BaseComboGoodsDialogFragment.trackDismiss, passing the fragment
 * captured at construction together with the dismissed dialog.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.content.DialogInterface;

class ComboDialogDismissListener implements DialogInterface.OnDismissListener {
    private final BaseComboGoodsDialogFragment fragment;

    public ComboDialogDismissListener(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        BaseComboGoodsDialogFragment.trackDismiss(fragment, dialog);
    }
}
