/*
 * 会员限购已用量的查询条件：订单、会员卡 id、要查的会员活动，以及是否向线上核对（needCheck）；由 DiscountRequestBuilder 建。
 */
package com.sankuai.ng.deal.common.sdk.member;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.List;

/**
 * Query object whose fields are set once, in the private constructor, from a
 * DiscountRequestBuilder. The campaigns list is kept by reference, so later changes to the
 * caller's list show through getCampaigns.
 */
public final class MemberLimitQuery {

    private final Order order;
    private final long cardId;
    private final List<AbstractCampaign> campaigns;
    private final boolean needCheck;

    /**
     * Reads the builder's private fields directly, which a nested class may do. Anything the
     * builder never set keeps its default: order and campaigns are null, cardId is 0 and needCheck
     * is false.
     */
    private MemberLimitQuery(DiscountRequestBuilder builder) {
        this.order = builder.order;
        this.cardId = builder.cardId;
        this.campaigns = builder.campaigns;
        this.needCheck = builder.needCheck;
    }

    public Order getOrder() {
        return order;
    }

    /** 本地服务的订单：DiscountRequestBuilder 只带端上的 Order，没有 */
    public com.sankuai.sjst.rms.ls.order.bo.Order getLsOrder() {
        return null;
    }

    public long getCardId() {
        return cardId;
    }

    public List<AbstractCampaign> getCampaigns() {
        return campaigns;
    }

    public boolean isNeedCheck() {
        return needCheck;
    }

    /**
     * Each setter returns the builder so calls can be chained. Setters may be called in any order,
     * and a later call to the same setter replaces the earlier value.
     */
    public static final class DiscountRequestBuilder {

        private Order order;
        private long cardId;
        private List<AbstractCampaign> campaigns;
        private boolean needCheck;

        public DiscountRequestBuilder setOrder(Order order) {
            this.order = order;
            return this;
        }

        public DiscountRequestBuilder setCardId(long cardId) {
            this.cardId = cardId;
            return this;
        }

        public DiscountRequestBuilder setCampaigns(List<AbstractCampaign> campaigns) {
            this.campaigns = campaigns;
            return this;
        }

        public DiscountRequestBuilder setNeedCheck(boolean needCheck) {
            this.needCheck = needCheck;
            return this;
        }

        /**
         * Each call makes a new query from the builder's current values. Two queries built from
         * one builder share the same order and campaigns references.
         */
        public MemberLimitQuery build() {
            return new MemberLimitQuery(this);
        }
    }
}
