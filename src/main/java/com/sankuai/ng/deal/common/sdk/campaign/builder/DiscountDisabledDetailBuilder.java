/*
 * 由优惠变化前后的订单列出失效的优惠（见 DiscountDiffHelper）；只给了 OrderTO 的一侧由 OrderTO 转成订单。
 * build(OrderPay)：一笔与优惠冲突的支付作一项失效明细（名称为支付方式名，活动 id 为支付方式，同一支付方式只算一项）；
 * buildDisabledReason 把这些明细写成一句说明。
 */
package com.sankuai.ng.deal.common.sdk.campaign.builder;

import com.google.common.base.Joiner;
import com.sankuai.ng.deal.common.sdk.campaign.DiscountDiffHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fields left unset stay null. Each setter returns this, so calls can be chained in any order
 * before build.
 */
public class DiscountDisabledDetailBuilder {

    /**
     * For each side, an Order set directly takes precedence over the OrderTO set for that side.
     */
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
        // When neither the Order nor the OrderTO was set for a side, the converter is handed null.
        // Whatever it returns goes to DiscountDiffHelper, which returns an empty list for a null
        // order.
        Order before = beforeOrder != null ? beforeOrder : OrderConverter.getInstance().from(beforeOrderTO);
        Order after = afterOrder != null ? afterOrder : OrderConverter.getInstance().from(afterOrderTO);
        return DiscountDiffHelper.getDisabledDetails(before, after);
    }

    /**
     * Builds a whole-discount detail with empty goods lists and a false partial flag. The payment
     * type name is the title, and the payment type is the sub-mode value.
     */
    public static DiscountDisabledDetail build(OrderPay orderPay) {
        DiscountDisabledDetail detail = new DiscountDisabledDetail(orderPay.getPayTypeName(), DiscountMode.PAY, orderPay.getPayType(), false,
                Collections.<String>emptyList(), Collections.<String>emptyList(), Collections.<String>emptyList());
        // The constructor takes no campaign id, so it is set afterwards to the payment type.
        detail.setCampaignId(orderPay.getPayType());
        return detail;
    }

    /**
     * Wraps each title in 【】 and joins them with 、, so titles X and Y give 【X】、【Y】 followed by the
     * fixed suffix. An empty list gives an empty string, and a null title prints as the text null.
     */
    public static String buildDisabledReason(List<DiscountDisabledDetail> details) {
        List<String> titles = new ArrayList<>();
        for (DiscountDisabledDetail detail : details) {
            titles.add("【" + detail.getTitle() + "】");
        }
        return titles.isEmpty() ? "" : Joiner.on("、").join(titles) + "与优惠不可同时使用";
    }
}
