/*
 * Final map step in ExchangeDiscountOption's chain. It is stateless, so the single INSTANCE is
 * shared, and it delegates to exchangeOption, which returns the exchangeDiscount item for any
 * result.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

/**
 * 优惠转操作
 */
class ResultToOptionFunction implements Function<CheckResult, MoreActionItem> {

    public static final ResultToOptionFunction INSTANCE = new ResultToOptionFunction();

    public ResultToOptionFunction() {
    }

    @Override
    public MoreActionItem apply(CheckResult o) {
        return ExchangeDiscountOption.exchangeOption(o);
    }

}
