/*
 * Stateless function, shared via INSTANCE, that casts its input to IGoods and converts it with
 * MonitorHelper.toMonitorInfo; non-IGoods input throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class GoodsMonitorFunction implements com.annimon.stream.function.Function {
    public static final GoodsMonitorFunction INSTANCE = new GoodsMonitorFunction();

    @Override
    public Object apply(Object t) {
        return MonitorHelper.toMonitorInfo((IGoods) t);
    }
}
