/*
 * 优惠请求（自定义优惠、活动）的共同部分：所针对的订单与优惠子类；也是上报优惠计算耗时的监控上下文。
 */
package com.sankuai.ng.deal.campaign.bean;

import com.sankuai.ng.deal.common.sdk.campaign.CampaignMonitorContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

public abstract class BaseDiscountReq implements CampaignMonitorContext {

    /**
     * The order the request acts on; each subclass returns the one passed to its builder.
     */
    public abstract Order getOrder();

    /**
     * Campaign requests return the campaign type value, and custom requests return the custom type
     * value.
     */
    public abstract int getSubDiscountType();
}
