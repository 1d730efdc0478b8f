/*
 * A stateless close handler for the operation tip, shared through INSTANCE. A tap permanently
 * records the tip as closed in preferences.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.view.View;

/**
 * 关闭操作提示
 *
 * @see OrderDetailFragment#dismissOptionTips(android.view.View)
 */
class TipsDismissClickListener implements View.OnClickListener {
    public static final TipsDismissClickListener INSTANCE = new TipsDismissClickListener();

    /**
     * It holds no fragment reference, so the single shared instance works for every popup.
     */
    public TipsDismissClickListener() {
    }

    @Override
    public void onClick(View v) {
        OrderDetailFragment.dismissOptionTips(v);
    }
}
