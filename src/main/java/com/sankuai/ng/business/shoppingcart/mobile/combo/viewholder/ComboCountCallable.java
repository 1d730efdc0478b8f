/*
 * Wraps a ComboItemVo so CallableHelper can read its selected count on demand. call() returns
 * ComboGoodsViewHolder.getSelectedCount for the stored item, boxed as an Integer.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder;

import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.commonutils.CallableHelper;

class ComboCountCallable implements CallableHelper.Callback {

    private final ComboItemVo item;

    public ComboCountCallable(ComboItemVo item) {
        this.item = item;
    }

    @Override
    public Object call() {
        return ComboGoodsViewHolder.getSelectedCount(item);
    }
}
