/*
 * 优惠变化确认的请求：变化前后的订单（本地服务的 OrderTO），以及有优惠变化时提示框的标题、副标题与左右按钮文字。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

/**
 * Immutable request, built only through its Builder.
 */
public class CheckDiscountChangeReq {

    /**
     * Holds OrderTO values from the local service rather than app Order objects; both are kept by
     * reference.
     */
    private final OrderTO beforeChangeOrder;
    private final OrderTO afterChangeOrder;
    private final String title;
    private final String subTitle;
    private final String leftBtnText;
    private final String rightBtnText;

    /**
     * Takes a snapshot of the builder's fields, so setters called after build affect only later
     * builds.
     */
    private CheckDiscountChangeReq(Builder builder) {
        this.beforeChangeOrder = builder.beforeChangeOrder;
        this.afterChangeOrder = builder.afterChangeOrder;
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.leftBtnText = builder.leftBtnText;
        this.rightBtnText = builder.rightBtnText;
    }

    public OrderTO getBeforeChangeOrder() {
        return beforeChangeOrder;
    }

    public OrderTO getAfterChangeOrder() {
        return afterChangeOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public String getRightBtnText() {
        return rightBtnText;
    }

    /**
     * No field is required: missing orders or texts stay null, and nothing is checked.
     */
    public static class Builder {
        private OrderTO beforeChangeOrder;
        private OrderTO afterChangeOrder;
        private String title;
        private String subTitle;
        private String leftBtnText;
        private String rightBtnText;

        public Builder setBeforeChangeOrder(OrderTO beforeChangeOrder) {
            this.beforeChangeOrder = beforeChangeOrder;
            return this;
        }

        public Builder setAfterChangeOrder(OrderTO afterChangeOrder) {
            this.afterChangeOrder = afterChangeOrder;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        /**
         * Every call creates a new request, so one builder can produce several.
         */
        public CheckDiscountChangeReq build() {
            return new CheckDiscountChangeReq(this);
        }
    }
}
