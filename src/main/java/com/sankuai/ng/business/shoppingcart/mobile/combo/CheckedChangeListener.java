/*
 * Relays a CheckboxView state change to BaseComboGoodsDialogFragment.onCheckChanged, passing the
 * captured fragment and the new checked value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.sankuai.ng.common.widget.mobile.view.CheckboxView;

class CheckedChangeListener implements CheckboxView.OnCheckedChangeListener {

    private final BaseComboGoodsDialogFragment fragment;

    public CheckedChangeListener(BaseComboGoodsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        BaseComboGoodsDialogFragment.onCheckChanged(fragment,checked);
    }
}
