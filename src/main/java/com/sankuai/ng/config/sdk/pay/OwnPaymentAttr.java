/*
 * Holds a payment method's own attributes: how it is configured, its display name, short name and
 * remark, and flags for order flow, striking, whole refund, partial refund, the more-entrance and
 * partial cancel. The boolean fields carry ConvertField annotations that name a key with intTrue =
 * 1. Objects are assembled through the nested Builder, whose build() returns a copy made by the
 * copy constructor. They are then read through plain getters, and the class has no setters outside
 * the builder.
 */
package com.sankuai.ng.config.sdk.pay;

import com.sankuai.ng.config.annotation.ConvertField;

public class OwnPaymentAttr {
    /**
     * This field stays null unless the builder sets it; it is not defaulted to APP here.
     */
    private PayConfigByMethod method;
    private String displayName;
    private String shortName;
    private String remark;
    /**
     * 存不存在订单流水
     */
    @ConvertField(intTrue = 1, value = "orderFlow")
    private boolean orderFlow;

    /**
     * 能不能被打死
     */
    @ConvertField(intTrue = 1, value = "canStrike")
    private boolean canStrike;
    /**
     * 能不能被全额退款
     */
    @ConvertField(intTrue = 1, value = "canWholeRefund")
    private boolean canWholeRefund;

    /**
     * 能不能部分退款
     */
    @ConvertField(intTrue = 1, value = "canPartRefund")
    private boolean canPartRefund;

    /**
     * 显不显示更多
     */
    @ConvertField(intTrue = 1, value = "showMoreEntrance")
    private boolean showMoreEntrance;
    /**
     * 能不能被部分撤销
     */
    @ConvertField(intTrue = 1, value = "canPartCancel")
    private boolean canPartCancel;

    /**
     * 第三方其它支付的第三方账户、记账标识：本地服务的支付方式配置（OwnPaymentAttrTO）不带，未下发时为 null / false
     */
    private String thirdPartyAccount;

    private boolean flagged;


    /**
     * All flags start false and all references start null, which is also the state a fresh Builder
     * begins from.
     */
    public OwnPaymentAttr() {}

    /**
     * Copies every field. A field added to the class must also be copied here, or build() silently
     * drops the value set on the builder.
     */
    public OwnPaymentAttr(OwnPaymentAttr source) {
        this.method = source.method;
        this.displayName = source.displayName;
        this.shortName = source.shortName;
        this.remark = source.remark;
        this.orderFlow = source.orderFlow;
        this.canStrike = source.canStrike;
        this.canWholeRefund = source.canWholeRefund;
        this.canPartRefund = source.canPartRefund;
        this.showMoreEntrance = source.showMoreEntrance;
        this.canPartCancel = source.canPartCancel;
        this.thirdPartyAccount = source.thirdPartyAccount;
        this.flagged = source.flagged;
    }

    public PayConfigByMethod getMethod() {
        return method;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isOrderFlow() {
        return orderFlow;
    }

    public boolean isCanStrike() {
        return canStrike;
    }

    public boolean isCanWholeRefund() {
        return canWholeRefund;
    }

    public boolean isCanPartRefund() {
        return canPartRefund;
    }

    public boolean isShowMoreEntrance() {
        return showMoreEntrance;
    }

    public boolean isCanPartCancel() {
        return canPartCancel;
    }

    public String getThirdPartyAccount() {
        return thirdPartyAccount;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public static class Builder {
        /**
         * Setters write into this single instance and return the builder for chaining. They do no
         * validation, so null names are kept as given.
         */
        private OwnPaymentAttr attr = new OwnPaymentAttr();

        public Builder setMethod(PayConfigByMethod method) {
            this.attr.method = method;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.attr.displayName = displayName;
            return this;
        }

        public Builder setShortName(String shortName) {
            this.attr.shortName = shortName;
            return this;
        }

        public Builder setRemark(String remark) {
            this.attr.remark = remark;
            return this;
        }

        public Builder setOrderFlow(boolean orderFlow) {
            this.attr.orderFlow = orderFlow;
            return this;
        }

        public Builder setCanStrike(boolean canStrike) {
            this.attr.canStrike = canStrike;
            return this;
        }

        public Builder setCanWholeRefund(boolean canWholeRefund) {
            this.attr.canWholeRefund = canWholeRefund;
            return this;
        }

        public Builder setCanPartRefund(boolean canPartRefund) {
            this.attr.canPartRefund = canPartRefund;
            return this;
        }

        public Builder setShowMoreEntrance(boolean showMoreEntrance) {
            this.attr.showMoreEntrance = showMoreEntrance;
            return this;
        }

        public Builder setCanPartCancel(boolean canPartCancel) {
            this.attr.canPartCancel = canPartCancel;
            return this;
        }

        /**
         * Returns a copy, so later setter calls on the same builder leave earlier results
         * unchanged.
         */
        public OwnPaymentAttr build(){
            return new OwnPaymentAttr(this.attr);
        }
    }
}
