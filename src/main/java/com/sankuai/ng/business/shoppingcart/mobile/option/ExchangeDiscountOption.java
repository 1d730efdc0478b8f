/*
 * Offers the exchange-discount action when the discount service exists and its findCampaign result
 * for this goods line is confirmed. The Optional chain runs the service through
 * CheckResultFunction, then ConfirmPredicate, then ResultToOptionFunction, and falls back to null
 * at the first empty step. Unlike the other goods rules here, it does not test for retreated goods
 * or inner dishes.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.Optional;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

class ExchangeDiscountOption implements GoodsOptionRule {

    @Override
    public MoreActionItem resolve(Order order, IGoods goods, State state) {
        return Optional.ofNullable(ServiceLocator.getService(IDiscountCheckService.class))
                .map(new CheckResultFunction(order, goods))
                .filter(ConfirmPredicate.INSTANCE)
                .map(ResultToOptionFunction.INSTANCE)
                .orElse(null);
    }

    /**
     * Called by CheckResultFunction; if findCampaign returns null, the Optional map step yields
     * empty and resolve returns null.
     */
    static CheckResult queryCheckResult(Order order, IGoods goods, IDiscountCheckService service) {
        return service.findCampaign(order, goods.getUUID());
    }

    /**
     * The result parameter is ignored: any confirmed result maps to the same shared
     * exchangeDiscount item.
     */
    static MoreActionItem exchangeOption(CheckResult result) {
        return MoreActions.GoodsActions.exchangeDiscount;
    }

}
