/*
 * 应用、更新或取消一个营销活动的请求：订单、动作、活动（id、类型、规则、时段状态）、选中的档位，是否设为已下单、是否自动选菜。
 */
package com.sankuai.ng.deal.campaign.bean;

import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.List;

public class CampaignDiscountReq extends BaseDiscountReq {

    private String orderId;
    private Order order;
    /**
     * Whether the request picks, updates or cancels the discount.
     */
    private DiscountReqAction action;
    private long campaignId;
    private CampaignType campaignType;
    private ICampaign campaign;
    private AbstractCampaign campaignRule;
    private CampaignTimeState timeState;
    private List<CampaignUseLevel> levels;
    /**
     * Carried through from the builder as-is; read with isNeedSetPlaceState().
     */
    private boolean isNeedSetPlaceState;
    private boolean autoPickGoods;

    /**
     * Fields are copied from the builder. levels is the builder's own list, so appending to the
     * builder after build() also changes this request's levels.
     */
    private CampaignDiscountReq(Builder builder) {
        this.orderId = builder.orderId;
        this.order = builder.order;
        this.action = builder.action;
        this.campaignId = builder.campaignId;
        this.campaignType = builder.campaignType;
        this.campaign = builder.campaign;
        this.campaignRule = builder.campaignRule;
        this.timeState = builder.timeState;
        this.levels = builder.levels;
        this.isNeedSetPlaceState = builder.isNeedSetPlaceState;
        this.autoPickGoods = builder.autoPickGoods;
    }

    @Override
    public Order getOrder() {
        return order;
    }

    /**
     * 活动的子类即活动类型的值
     */
    @Override
    public int getSubDiscountType() {
        // With no campaign type set, the subtype is 0.
        return campaignType == null ? 0 : campaignType.getValue();
    }

    public DiscountReqAction getAction() {
        return action;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public AbstractCampaign getCampaignRule() {
        return campaignRule;
    }

    /**
     * Never null, since the builder starts with an empty list and the constructor takes that list.
     */
    public List<CampaignUseLevel> getLevels() {
        return levels;
    }

    public boolean isNeedSetPlaceState() {
        return isNeedSetPlaceState;
    }

    /**
     * Every setter returns the builder so calls can be chained; fields that are never set stay
     * null, 0 or false.
     */
    public static class Builder {
        private String orderId;
        private Order order;
        private DiscountReqAction action;
        private long campaignId;
        private CampaignType campaignType;
        private ICampaign campaign;
        private AbstractCampaign campaignRule;
        private CampaignTimeState timeState;
        /**
         * Starts empty, so the append methods never need a null check on the list itself.
         */
        private List<CampaignUseLevel> levels = new ArrayList<>();
        private boolean isNeedSetPlaceState;
        private boolean autoPickGoods;

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setOrder(Order order) {
            this.order = order;
            return this;
        }

        public Builder setAction(DiscountReqAction action) {
            this.action = action;
            return this;
        }

        /**
         * If this is never called, campaignId stays 0.
         */
        public Builder setCampaignId(long campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public Builder setCampaignType(CampaignType campaignType) {
            this.campaignType = campaignType;
            return this;
        }

        public Builder setCampaign(ICampaign campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setCampaignRule(AbstractCampaign campaignRule) {
            this.campaignRule = campaignRule;
            return this;
        }

        public Builder setTimeState(CampaignTimeState timeState) {
            this.timeState = timeState;
            return this;
        }

        /** 追加一个选中的档位；null 不追加 */
        public Builder appendLevel(CampaignUseLevel level) {
            if (level != null) {
                levels.add(level);
            }
            return this;
        }

        /** 追加选中的档位；null 不追加 */
        public Builder appendLevels(List<CampaignUseLevel> levels) {
            // Levels are appended after any already added, so calls add up in order; null items
            // inside the list are not filtered.
            if (levels != null) {
                this.levels.addAll(levels);
            }
            return this;
        }

        public Builder setIsNeedSetPlaceState(boolean isNeedSetPlaceState) {
            this.isNeedSetPlaceState = isNeedSetPlaceState;
            return this;
        }

        public Builder setAutoPickGoods(boolean autoPickGoods) {
            this.autoPickGoods = autoPickGoods;
            return this;
        }

        /**
         * No field is validated, so a request can be built with a null order or action.
         */
        public CampaignDiscountReq build() {
            return new CampaignDiscountReq(this);
        }
    }
}
