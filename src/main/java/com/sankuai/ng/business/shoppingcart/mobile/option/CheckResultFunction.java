/*
 * Carries the order and goods into the Optional chain of ExchangeDiscountOption, turning the
 * discount service into its findCampaign result. A new instance is built for each resolve call
 * because it captures that call's arguments, unlike the shared predicate and mapper.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 优惠计算
 */
class CheckResultFunction implements Function<IDiscountCheckService, CheckResult> {

    private final Order order;

    private final IGoods goods;

    public CheckResultFunction(Order order, IGoods goods) {
        this.order = order;
        this.goods = goods;
    }

    @Override
    public CheckResult apply(IDiscountCheckService o) {
        return ExchangeDiscountOption.queryCheckResult(order, goods, o);
    }

}
