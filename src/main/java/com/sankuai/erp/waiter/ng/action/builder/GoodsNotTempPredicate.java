/*
 * Matches order goods whose status equals the TEMP goods type, by delegating to
 * OrderAction.isTempGoods; OrderAction.placeOrder uses the shared INSTANCE.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public final class GoodsNotTempPredicate implements CollectionUtils2.Matcher2 {

    public static final CollectionUtils2.Matcher2 INSTANCE = new GoodsNotTempPredicate();

    @Override
    public boolean compare(Object bean) {
        return OrderAction.isTempGoods((OrderGoods) bean);
    }
}
