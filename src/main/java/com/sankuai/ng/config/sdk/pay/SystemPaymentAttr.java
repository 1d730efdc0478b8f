/*
 * Holds system-side attributes of a payment method: an attribute type, flags for visibility,
 * receipt printing and refunds, and label, hint and tip texts. It is filled only through the
 * nested Builder, whose build() returns a copy, and it is read through getters; the class has no
 * setters of its own.
 */
package com.sankuai.ng.config.sdk.pay;

public class SystemPaymentAttr {
    /**
     * attrType is a raw int that is 0 when unset; no enum maps it here.
     */
    private int attrType;

    /**
     * 显不显示
     */
    private boolean enabled;
    /**
     * 有没有小票打印
     */
    private boolean printable;
    /**
     * refundable and the other flags default to false when the builder leaves them unset.
     */
    private boolean refundable;
    private String label;
    private String hint;
    private String tip;

    public SystemPaymentAttr() {
    }

    /**
     * Copies every field. A new field must be added here, or build() drops it.
     */
    public SystemPaymentAttr(SystemPaymentAttr source) {
        attrType = source.attrType;
        enabled = source.enabled;
        printable = source.printable;
        refundable = source.refundable;
        label = source.label;
        hint = source.hint;
        tip = source.tip;
    }

    public int getAttrType() {
        return attrType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isPrintable() {
        return printable;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public String getTip() {
        return tip;
    }

    public static class Builder {
        private SystemPaymentAttr attr = new SystemPaymentAttr();

        public Builder setAttrType(int attrType) {
            this.attr.attrType = attrType;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.attr.enabled = enabled;
            return this;
        }

        public Builder setPrintable(boolean printable) {
            this.attr.printable = printable;
            return this;
        }

        public Builder setRefundable(boolean refundable) {
            this.attr.refundable = refundable;
            return this;
        }

        public Builder setLabel(String label) {
            this.attr.label = label;
            return this;
        }

        public Builder setHint(String hint) {
            this.attr.hint = hint;
            return this;
        }

        public Builder setTip(String tip) {
            this.attr.tip = tip;
            return this;
        }

        /**
         * Later setter calls on the same builder do not change an attr that was already returned.
         */
        public SystemPaymentAttr build(){
            return new SystemPaymentAttr(this.attr);
        }
    }
}
