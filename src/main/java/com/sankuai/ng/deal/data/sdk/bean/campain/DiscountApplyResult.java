/*
 * 一次优惠应用（选菜后把活动用到订单上）的结果：是否成功、应用后的订单（及其本地服务的订单 TO）、优惠变化的数据
 * （算好的订单、因此失效的优惠明细）、菜品份数是否变化、是否拆分了已下单菜品。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DiscountApplyResult {

    private boolean success;
    private Order afterOrder;
    private OrderTO afterLsOrder;
    private DiscountChangeParam changeData;
    private boolean goodsCountChange;
    private boolean hasSplitOrderedGoods;
    /** 应用时拆分的菜品：原菜品号 -> 拆出的菜品号 */
    private Map<String, String> campaignSplitMap = Collections.emptyMap();

    /** 没有优惠变化的结果 */
    public DiscountApplyResult() {
    }

    /**
     * Copies the builder's current values, so the builder can keep changing and build again
     * without touching results already made.
     */
    private DiscountApplyResult(Builder builder) {
        this.success = builder.success;
        this.afterOrder = builder.afterOrder;
        this.afterLsOrder = builder.afterLsOrder;
        this.changeData = builder.changeData;
        this.hasSplitOrderedGoods = builder.hasSplitOrderedGoods;
    }

    /**
     * False both for the no-argument result and for a builder never given a success flag.
     */
    public boolean isSuccess() {
        return success;
    }

    public Order getAfterOrder() {
        return afterOrder;
    }

    public OrderTO getAfterLsOrder() {
        return afterLsOrder;
    }

    /**
     * The only field with a public setter, so it can be replaced after build.
     */
    public void setAfterLsOrder(OrderTO afterLsOrder) {
        this.afterLsOrder = afterLsOrder;
    }

    /** 算好的订单（优惠变化数据里的本地服务订单 TO） */
    public OrderTO getCalOrder() {
        // Null when no change data was given.
        return changeData == null ? null : changeData.getCalOrder();
    }

    public DiscountChangeParam getDiscountChangeData() {
        return changeData;
    }

    /** 应用失败的原因（优惠变化数据里的） */
    public List<String> getErrReasons() {
        // Never null: it gives an empty list when either the change data or its reason list is
        // null.
        return changeData == null || changeData.getErrReasons() == null ? Collections.<String>emptyList() : changeData.getErrReasons();
    }

    public List<DiscountDisabledDetail> getDisabledDetails() {
        // Passes the change data's list through. That list starts empty, but DiscountChangeParam's
        // setter can make it null.
        return changeData == null ? Collections.<DiscountDisabledDetail>emptyList() : changeData.getDisabledDetails();
    }

    public boolean isGoodsCountChange() {
        return goodsCountChange;
    }

    /**
     * An empty immutable map by default. Iterating needs no null check, but putting into it throws
     * UnsupportedOperationException.
     */
    public Map<String, String> getCampaignSplitMap() {
        return campaignSplitMap;
    }

    public boolean isHasSplitOrderedGoods() {
        return hasSplitOrderedGoods;
    }

    public static class Builder {
        private boolean success;
        private Order afterOrder;
        private OrderTO afterLsOrder;
        private DiscountChangeParam changeData;
        private boolean hasSplitOrderedGoods;

        /**
         * Sets only the success flag.
         */
        public Builder setDiscountApplyResult(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setAfterOrder(Order afterOrder) {
            this.afterOrder = afterOrder;
            return this;
        }

        public Builder setAfterLsOrder(OrderTO afterLsOrder) {
            this.afterLsOrder = afterLsOrder;
            return this;
        }

        public Builder setDiscountChangeData(DiscountChangeParam changeData) {
            this.changeData = changeData;
            return this;
        }

        public Builder setHasSplitOrderedGoods(boolean hasSplitOrderedGoods) {
            this.hasSplitOrderedGoods = hasSplitOrderedGoods;
            return this;
        }

        /**
         * 选优惠弹框关闭时的结果：弹框里最后的订单，是否拆分过已下单菜品，是否应用成功
         */
        public Builder setDiscountResult(Order afterOrder, boolean hasSplitOrderedGoods, boolean success) {
            this.afterOrder = afterOrder;
            this.hasSplitOrderedGoods = hasSplitOrderedGoods;
            this.success = success;
            return this;
        }

        public DiscountApplyResult build() {
            return new DiscountApplyResult(this);
        }
    }
}
