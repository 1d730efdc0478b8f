/*
 * 由优惠变化前后的订单列出失效的优惠（见 DiscountDiffHelper）；只给了 OrderTO 的一侧由 OrderTO 转成订单。
 */
package com.sankuai.ng.deal.common.sdk.campaign.builder;

import com.sankuai.ng.deal.common.sdk.campaign.DiscountDiffHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

public class DiscountDisabledDetailBuilder {

    private Order beforeOrder;
    private Order afterOrder;
    private OrderTO beforeOrderTO;
    private OrderTO afterOrderTO;

    public DiscountDisabledDetailBuilder beforeOrder(Order beforeOrder) {
        this.beforeOrder = beforeOrder;
        return this;
    }

    public DiscountDisabledDetailBuilder afterOrder(Order afterOrder) {
        this.afterOrder = afterOrder;
        return this;
    }

    public DiscountDisabledDetailBuilder beforeOrderTO(OrderTO beforeOrderTO) {
        this.beforeOrderTO = beforeOrderTO;
        return this;
    }

    public DiscountDisabledDetailBuilder afterOrderTO(OrderTO afterOrderTO) {
        this.afterOrderTO = afterOrderTO;
        return this;
    }

    public List<DiscountDisabledDetail> build() {
        Order before = beforeOrder != null ? beforeOrder : OrderConverter.getInstance().from(beforeOrderTO);
        Order after = afterOrder != null ? afterOrder : OrderConverter.getInstance().from(afterOrderTO);
        return DiscountDiffHelper.getDisabledDetails(before, after);
    }
}
