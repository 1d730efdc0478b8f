/*
 * Turns a click on its view into a call to BaseComboGoodsDialogFragment.onCommentClick for the
 * fragment captured at construction, passing the clicked view.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.view.View;

class ComboSecondaryClickListener implements View.OnClickListener {
    private final BaseComboGoodsDialogFragment fragment;

    public ComboSecondaryClickListener(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        BaseComboGoodsDialogFragment.onCommentClick(fragment,v);
    }
}
