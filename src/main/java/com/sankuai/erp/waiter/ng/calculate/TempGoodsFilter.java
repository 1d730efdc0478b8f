/*
 * Matcher that flags order goods whose status is TEMP, shared as one instance so
 * OrderPriceCalculator can strip temporary goods before pricing.
 */
package com.sankuai.erp.waiter.ng.calculate;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class TempGoodsFilter implements CollectionUtils2.Matcher2 {

    public static final CollectionUtils2.Matcher2 instance = new TempGoodsFilter();

    @Override
    public boolean compare(Object o) {
        return OrderPriceCalculator.isTempGoods((OrderGoods) o);
    }
}
