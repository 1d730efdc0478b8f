/*
 * 支付前检查活动是否失效时的弹框参数：订单、标题、副标题、左右按钮文字，以及失效活动是否直接撤销（不再询问）。
 */
package com.sankuai.ng.business.discount.common.bean;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * Immutable once built; only the Builder can create it.
 */
public class CheckCampaignTimeoutParam {

    private final Order order;
    private final String title;
    private final String subTitle;
    private final String leftButtonText;
    private final String rightButtonText;
    /**
     * Defaults to false when the builder never sets it, so asking before cancelling is the
     * default.
     */
    private final boolean cancelDirectly;

    /**
     * Copies each builder field at build time, so setter calls made on the builder afterwards do
     * not change an existing param.
     */
    private CheckCampaignTimeoutParam(Builder builder) {
        this.order = builder.order;
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.leftButtonText = builder.leftButtonText;
        this.rightButtonText = builder.rightButtonText;
        this.cancelDirectly = builder.cancelDirectly;
    }

    public Order getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    public boolean isCancelDirectly() {
        return cancelDirectly;
    }

    /**
     * Unset fields stay null and cancelDirectly stays false; no field is required or validated.
     */
    public static class Builder {
        private Order order;
        private String title;
        private String subTitle;
        private String leftButtonText;
        private String rightButtonText;
        private boolean cancelDirectly;

        public Builder setOrder(Order order) {
            this.order = order;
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

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setCancelDirectly(boolean cancelDirectly) {
            this.cancelDirectly = cancelDirectly;
            return this;
        }

        /**
         * Can be called repeatedly; each call yields a separate param that reflects the builder's
         * values at that moment.
         */
        public CheckCampaignTimeoutParam build() {
            return new CheckCampaignTimeoutParam(this);
        }
    }
}
