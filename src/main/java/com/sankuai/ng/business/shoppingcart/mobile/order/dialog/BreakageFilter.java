/*
 * Keeps GoodsBreakTO entries with a positive breakage count or weight; a shared instance is used
 * when counting picked sub-dishes.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.to.GoodsBreakTO;

class BreakageFilter implements Predicate<GoodsBreakTO> {
    public static final BreakageFilter INSTANCE = new BreakageFilter();

    @Override
    public boolean test(GoodsBreakTO gbto) {
        return BaseGoodsRefundsDialog.hasBreakage(gbto);
    }
}
