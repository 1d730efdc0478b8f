/*
 * 选择优惠弹框的结果：选用后的订单、是否有变化、菜品份数是否变化、是否拆分了已下单菜品。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * Fields are final and copied from the Builder at build time, so reusing or changing the builder
 * afterwards does not alter a built result.
 */
public class DiscountChooseResult {

    private final Order afterOrder;
    private final boolean changed;
    private final boolean goodsCountChange;
    private final boolean hasSplitGoods;

    private DiscountChooseResult(Builder builder) {
        this.afterOrder = builder.afterOrder;
        this.changed = builder.changed;
        this.goodsCountChange = builder.goodsCountChange;
        this.hasSplitGoods = builder.hasSplitGoods;
    }

    /**
     * Any flag not set stays false and afterOrder stays null, so a bare build() gives changed,
     * goodsCountChange and hasSplitGoods all false with a null order.
     */
    public static class Builder {
        private Order afterOrder;
        private boolean changed;
        private boolean goodsCountChange;
        private boolean hasSplitGoods;

        public Builder setAfterOrder(Order afterOrder) {
            this.afterOrder = afterOrder;
            return this;
        }

        public Builder setChanged(boolean changed) {
            this.changed = changed;
            return this;
        }

        public Builder setGoodsCountChange(boolean goodsCountChange) {
            this.goodsCountChange = goodsCountChange;
            return this;
        }

        public Builder setHasSplitGoods(boolean hasSplitGoods) {
            this.hasSplitGoods = hasSplitGoods;
            return this;
        }

        public DiscountChooseResult build() {
            return new DiscountChooseResult(this);
        }
    }
}
