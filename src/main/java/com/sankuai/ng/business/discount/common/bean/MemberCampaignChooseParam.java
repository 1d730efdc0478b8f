/*
 * 选用会员活动时传给优惠模块的参数：订单（或本地服务的订单 TO）与所选的会员活动。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

public class MemberCampaignChooseParam {

    private Order order;
    private OrderTO lsOrder;
    private ICampaign campaign;

    public Order getOrder() {
        return order;
    }

    public OrderTO getLsOrder() {
        return lsOrder;
    }

    public ICampaign getCampaign() {
        return campaign;
    }

    public static class Builder {
        /**
         * The builder writes straight into this one instance, so build returns the same object
         * every time and setter calls after build still change it.
         */
        private final MemberCampaignChooseParam param = new MemberCampaignChooseParam();

        /**
         * order and campaign have no setters outside Builder and stay null unless set here.
         */
        public Builder setOrder(Order order) {
            param.order = order;
            return this;
        }

        public Builder setCampaign(ICampaign campaign) {
            param.campaign = campaign;
            return this;
        }

        public MemberCampaignChooseParam build() {
            return param;
        }
    }
}
