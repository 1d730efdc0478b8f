/*
 * 提交自定义折扣的请求：订单、自定义类型（赠菜、折扣、减免、免单）、动作、原因，以及参与的菜品与份数（每个菜品一组）。
 */
package com.sankuai.ng.deal.campaign.bean;

import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CustomDiscountReq extends BaseDiscountReq {

    private String orderId;
    private Order order;
    private CustomType type;
    private DiscountReqAction action;
    private String reason;
    private boolean isNeedSetPlaceState;
    /**
     * Each inner list holds a single DiscountGoods, one per entry added through addGoodsCount.
     */
    private List<List<DiscountGoods>> goodsCountList;

    /**
     * goodsCountList is the builder's own list, so adding goods to the builder after build() also
     * shows up here.
     */
    private CustomDiscountReq(Builder builder) {
        this.orderId = builder.orderId;
        this.order = builder.order;
        this.type = builder.type;
        this.action = builder.action;
        this.reason = builder.reason;
        this.isNeedSetPlaceState = builder.isNeedSetPlaceState;
        this.goodsCountList = builder.goodsCountList;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public Order getOrder() {
        return order;
    }

    public CustomType getType() {
        return type;
    }

    public DiscountReqAction getAction() {
        return action;
    }

    public String getReason() {
        return reason;
    }

    public boolean isNeedSetPlaceState() {
        return isNeedSetPlaceState;
    }

    public List<List<DiscountGoods>> getGoodsCountList() {
        return goodsCountList;
    }

    /**
     * 自定义优惠都属 CUSTOM 大类
     */
    public DiscountMode getDiscountMode() {
        return DiscountMode.CUSTOM;
    }

    /**
     * 子类即自定义类型的值
     */
    @Override
    public int getSubDiscountType() {
        // A null type falls back to CustomType.UNKNOWN's value instead of failing.
        return type == null ? CustomType.UNKNOWN.getValue() : type.getValue();
    }

    public static class Builder {
        private String orderId;
        private Order order;
        private CustomType type;
        private DiscountReqAction action;
        private String reason;
        private boolean isNeedSetPlaceState;
        /**
         * Starts empty, so getGoodsCountList() never returns null.
         */
        private List<List<DiscountGoods>> goodsCountList = new ArrayList<>();

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setOrder(Order order) {
            this.order = order;
            return this;
        }

        public Builder setType(CustomType type) {
            this.type = type;
            return this;
        }

        public Builder setAction(DiscountReqAction action) {
            this.action = action;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder setIsNeedSetPlaceState(boolean isNeedSetPlaceState) {
            this.isNeedSetPlaceState = isNeedSetPlaceState;
            return this;
        }

        /**
         * 菜品 uuid -> 份数，每个菜品记为一组
         */
        public Builder addGoodsCount(Map<String, Integer> goodsCountMap) {
            if (goodsCountMap != null) {
                for (Map.Entry<String, Integer> entry : goodsCountMap.entrySet()) {
                    goodsCountList.add(Collections.singletonList(new DiscountGoods(entry.getKey(),
                            entry.getValue() == null ? 0 : entry.getValue())));
                }
            }
            return this;
        }

        /**
         * Nothing is validated; the type, action or order may still be null.
         */
        public CustomDiscountReq build() {
            return new CustomDiscountReq(this);
        }
    }
}
