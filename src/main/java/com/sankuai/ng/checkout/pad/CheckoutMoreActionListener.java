/*
 * Bridges the more-action popup to CheckoutActivity. Each clicked MoreActionItem is passed
 * unchanged, together with the activity, to accessor$CheckoutActivity$lambda4. The listener holds
 * only the activity reference and no item state.
 */
package com.sankuai.ng.checkout.pad;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.common.widget.mobile.popwin.moreaction.MoreActionListener;

class CheckoutMoreActionListener implements MoreActionListener {
    private final CheckoutActivity activity;

    public CheckoutMoreActionListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MoreActionItem item) {
        CheckoutActivity.accessor$CheckoutActivity$lambda4(activity, item);
    }
}
