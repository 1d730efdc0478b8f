/*
 * 对当前订单的一次操作（IOrderFlowService.applyOperation）：是否存单、打印、提示与先做校验，由 builder 设定。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

/**
 * The object is immutable once built; any flag whose with-method was not called stays false.
 */
public final class OrderOperation {

    private final boolean save;
    private final boolean print;
    private final boolean toast;
    private final boolean check;

    /**
     * The flags are copied from the builder, so changing that builder afterwards does not alter an
     * operation that was already built.
     */
    private OrderOperation(Builder builder) {
        this.save = builder.save;
        this.print = builder.print;
        this.toast = builder.toast;
        this.check = builder.check;
    }

    public boolean isSave() {
        return save;
    }

    public boolean isCheck() {
        return check;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder is mutable and reusable: each call to build creates a new operation holding the
     * flags as they are at that moment.
     */
    public static final class Builder {

        private boolean save;
        private boolean print;
        private boolean toast;
        private boolean check;

        public Builder withSave(boolean save) {
            this.save = save;
            return this;
        }

        public Builder withPrint(boolean print) {
            this.print = print;
            return this;
        }

        public Builder withToast(boolean toast) {
            this.toast = toast;
            return this;
        }

        public Builder withCheck(boolean check) {
            this.check = check;
            return this;
        }

        /**
         * For example, builder().withSave(true).withCheck(true).build() gives isSave() true and
         * isCheck() true, while print and toast stay false.
         */
        public OrderOperation build() {
            return new OrderOperation(this);
        }
    }
}
