/*
 * 购物车存单命令的选项：是否由全局统一处理错误、是否处于断网存单、是否按更新已有订单提交；
 * OrderCommonCommand 把它们逐项转成 OrderReqParam。
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

/**
 * All three flags default to false and can only be set through Builder, because the class has no
 * setters.
 */
public class SaveOrderOption {

    private boolean doGlobalError;

    private boolean connectionLost;

    private boolean updateOrder;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isDoGlobalError() {
        return doGlobalError;
    }

    public boolean isConnectionLost() {
        return connectionLost;
    }

    public boolean isUpdateOrder() {
        return updateOrder;
    }

    public static class Builder {
        /**
         * The builder writes straight into this single option instance rather than copying it.
         */
        private final SaveOrderOption option = new SaveOrderOption();

        public Builder doGlobalError(boolean doGlobalError) {
            option.doGlobalError = doGlobalError;
            return this;
        }

        public Builder connectionLost(boolean connectionLost) {
            option.connectionLost = connectionLost;
            return this;
        }

        public Builder updateOrder(boolean updateOrder) {
            option.updateOrder = updateOrder;
            return this;
        }

        /**
         * This returns the same object on every call, so builder calls made after build still
         * change options that were handed out earlier. For example,
         * builder().connectionLost(true).build() yields connectionLost true, with doGlobalError
         * and updateOrder false.
         */
        public SaveOrderOption build() {
            return option;
        }
    }
}
