/*
 * Describes one payment item: an on/off status, a quantity, a name, a list of item strings and a
 * required flag. The fields are package-private, so other classes in this package can read or
 * write them directly, while code elsewhere reads them through the getters. Builder collects
 * values on a scratch instance and build() returns a copy.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

import java.util.List;

/**
 * <p>
 * 支付项配置类，标识支付项的配置信息
 */
public final class PaymentItemConfig {

    /**
     * 支付项状态（关闭：false，开启：true）
     */
    @ConvertField(intTrue = 1, value = "status")
    boolean status = true;

    /**
     * 数量
     */
    int quantity;

    /**
     * 当前支付项名称
     */
    @ConvertField(value = "name")
    String name;

    /**
     * Null until set; nothing here creates an empty list.
     */
    List<String> items;

    /**
     * 是否必需
     */
    @ConvertField(intTrue = 1, value = "isRequired")
    boolean required;

    public PaymentItemConfig(PaymentItemConfig paymentItemConfig) {
        this.status = paymentItemConfig.status;
        this.quantity = paymentItemConfig.quantity;
        this.name = paymentItemConfig.name;
        // Only the List reference is copied, so the built config and the builder share the same
        // list object; adding to or removing from it afterwards shows through both.
        this.items = paymentItemConfig.items;
        this.required = paymentItemConfig.required;
    }

    public PaymentItemConfig() {
    }

    public boolean isStatus() {
        return status;
    }


    public int getQuantity() {
        return quantity;
    }


    public String getName() {
        return name;
    }


    public List<String> getItems() {
        return items;
    }


    public boolean isRequired() {
        return required;
    }

    public static class Builder {
        /**
         * The scratch instance starts with status true, so build() without setStatus yields an
         * enabled item with quantity 0, required false and null name and items.
         */
        private PaymentItemConfig config = new PaymentItemConfig();

        public Builder setItems(List<String> items) {
            config.items = items;
            return this;
        }

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setStatus(boolean status) {
            config.status = status;
            return this;
        }

        public Builder setQuantity(int quantity) {
            config.quantity = quantity;
            return this;
        }

        public Builder setRequired(boolean required) {
            config.required = required;
            return this;
        }

        public PaymentItemConfig build() {
            return new PaymentItemConfig(config);
        }
    }

}
