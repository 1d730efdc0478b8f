/*
 * 三方小程序接单配置：是否自动接单、自动下单，以及通知后厨的时机与提前分钟数
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Built through Builder: each setter writes the builder's private instance and returns the builder
 * for chaining, and build() returns a field-by-field copy, so one builder can yield several
 * independent configs. Example: new Builder().id(7).notifyKitchenTime(10).build() gives id 7,
 * notifyKitchenTime 10, both auto flags false, name null and notifyKitchenType null.
 */
public class ThirdPartyAppletConfig {

    long id;

    String name;

    boolean autoReceiveOrder;

    boolean autoCreateOrder;

    /**
     * Primitive, so it reads 0 both when unset and when set to 0; no range check is made.
     */
    int notifyKitchenTime;

    /**
     * Null unless set; handle null before switching on it.
     */
    NotifyKitchenType notifyKitchenType;

    /**
     * Shallow copy: name and notifyKitchenType are shared references, but String and enum values
     * are immutable, so sharing them passes no later change across. A null argument throws
     * NullPointerException.
     */
    public ThirdPartyAppletConfig(ThirdPartyAppletConfig config) {
        this.id = config.id;
        this.name = config.name;
        this.autoReceiveOrder = config.autoReceiveOrder;
        this.autoCreateOrder = config.autoCreateOrder;
        this.notifyKitchenTime = config.notifyKitchenTime;
        this.notifyKitchenType = config.notifyKitchenType;
    }

    public ThirdPartyAppletConfig() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAutoReceiveOrder() {
        return autoReceiveOrder;
    }

    public boolean isAutoCreateOrder() {
        return autoCreateOrder;
    }

    public int getNotifyKitchenTime() {
        return notifyKitchenTime;
    }

    public NotifyKitchenType getNotifyKitchenType() {
        return notifyKitchenType;
    }

    public static class Builder {
        private ThirdPartyAppletConfig config = new ThirdPartyAppletConfig();

        public Builder id(long id) {
            config.id = id;
            return this;
        }

        public Builder name(String name) {
            config.name = name;
            return this;
        }

        public Builder autoReceiveOrder(boolean autoReceiveOrder) {
            config.autoReceiveOrder = autoReceiveOrder;
            return this;
        }

        public Builder autoCreateOrder(boolean autoCreateOrder) {
            config.autoCreateOrder = autoCreateOrder;
            return this;
        }

        public Builder notifyKitchenTime(int notifyKitchenTime) {
            config.notifyKitchenTime = notifyKitchenTime;
            return this;
        }

        public Builder notifyKitchenType(NotifyKitchenType notifyKitchenType) {
            config.notifyKitchenType = notifyKitchenType;
            return this;
        }

        public ThirdPartyAppletConfig build() {
            return new ThirdPartyAppletConfig(config);
        }
    }
}
