/*
 * Collects shift-handover settings: three enum-typed fields for slip, order ownership and shift
 * type, a cash type, and four boolean switches for shift, petty cash, incomplete orders and
 * excluding platform sales. The three type fields are public, the rest package-private, and all
 * are also readable through getters. Builder fills a scratch instance and build() returns a copy
 * made by the copy constructor.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 交接班配置，标识交接班的信息
 */
public final class HandoverConfig {

    /**
     * 交接单类型
     */
    public RoteHandoverSlipType handoverSlipType;
    /**
     * 订单归属类型
     */
    public RotaOrderBelongedType orderBelongedType;
    /**
     * 班次类型
     */
    public RotaShiftType shiftType;
    /**
     * 配置，用以标识交接班的开关
     */
    @ConvertField(intTrue = 1, value = "shiftSwitchOn")
    boolean shiftSwitchOn;
    /**
     * 配置，用以标识备用金的开关
     */
    @ConvertField(intTrue = 1, value = "pettyCashSwitchOn")
    boolean pettyCashSwitchOn;
    /**
     * 现金类型
     */
    RotaCashType cashType;
    /**
     * 配置，用以标识交接班时未完成订单的开关
     */
    @ConvertField(intTrue = 1, value = "incompleteOrderSwitchOn")
    boolean incompleteOrderSwitchOn;
    /**
     * 配置，用以标识不计入平台销售额的开关
     */
    @ConvertField(intTrue = 1, value = "notCountPlatformSales")
    boolean notCountPlatformSales;

    /**
     * Copies all eight fields; enum and boolean values need no deeper copy. A field added to the
     * class must be copied here too, or build() drops it. A null argument throws
     * NullPointerException.
     */
    public HandoverConfig(HandoverConfig handoverConfig) {
        this.handoverSlipType = handoverConfig.handoverSlipType;
        this.orderBelongedType = handoverConfig.orderBelongedType;
        this.shiftType = handoverConfig.shiftType;
        this.shiftSwitchOn = handoverConfig.shiftSwitchOn;
        this.pettyCashSwitchOn = handoverConfig.pettyCashSwitchOn;
        this.cashType = handoverConfig.cashType;
        this.incompleteOrderSwitchOn = handoverConfig.incompleteOrderSwitchOn;
        this.notCountPlatformSales = handoverConfig.notCountPlatformSales;
    }

    /**
     * Leaves the four type fields null and the four switches false until set.
     */
    public HandoverConfig() {
    }

    /**
     * Because handoverSlipType is public, code holding a built config can reassign it directly,
     * and this getter then returns the new value.
     */
    public RoteHandoverSlipType getHandoverSlipType() {
        return handoverSlipType;
    }

    public RotaOrderBelongedType getOrderBelongedType() {
        return orderBelongedType;
    }

    public RotaShiftType getShiftType() {
        return shiftType;
    }

    public boolean isShiftSwitchOn() {
        return shiftSwitchOn;
    }

    public boolean isPettyCashSwitchOn() {
        return pettyCashSwitchOn;
    }

    public RotaCashType getCashType() {
        return cashType;
    }

    public boolean isIncompleteOrderSwitchOn() {
        return incompleteOrderSwitchOn;
    }

    public boolean isNotCountPlatformSales() {
        return notCountPlatformSales;
    }

    public static class Builder {
        /**
         * Every setter writes here, and every build() snapshots the current state; for example
         * setShiftSwitchOn(true) followed by two build() calls gives two separate configs, both
         * with the switch on.
         */
        private HandoverConfig config = new HandoverConfig();

        public Builder setHandoverSlipType(RoteHandoverSlipType handoverSlipType) {
            config.handoverSlipType = handoverSlipType;
            return this;
        }

        public Builder setOrderBelongedType(RotaOrderBelongedType orderBelongedType) {
            config.orderBelongedType = orderBelongedType;
            return this;
        }

        public Builder setShiftType(RotaShiftType shiftType) {
            config.shiftType = shiftType;
            return this;
        }

        public Builder setShiftSwitchOn(boolean shiftSwitchOn) {
            config.shiftSwitchOn = shiftSwitchOn;
            return this;
        }

        public Builder setPettyCashSwitchOn(boolean pettyCashSwitchOn) {
            config.pettyCashSwitchOn = pettyCashSwitchOn;
            return this;
        }

        /**
         * Null is accepted, and getCashType() then returns null.
         */
        public Builder setCashType(RotaCashType cashType) {
            config.cashType = cashType;
            return this;
        }

        public Builder setIncompleteOrderSwitchOn(boolean incompleteOrderSwitchOn) {
            config.incompleteOrderSwitchOn = incompleteOrderSwitchOn;
            return this;
        }

        public Builder setNotCountPlatformSales(boolean notCountPlatformSales) {
            config.notCountPlatformSales = notCountPlatformSales;
            return this;
        }

        public HandoverConfig build() {
            return new HandoverConfig(config);
        }
    }

}
