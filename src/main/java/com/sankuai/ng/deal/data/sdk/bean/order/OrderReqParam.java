/*
 * 存单/建单请求的选项：是否由全局统一处理错误、是否在断网（本地服务不可达）状态下存单、
 * 是否按更新已有订单的方式提交。
 */
package com.sankuai.ng.deal.data.sdk.bean.order;

/**
 * Options are built through Builder: the outer class exposes only getters, and Builder's chained
 * setters write straight into one shared instance. Any of the three flags left unset stays false.
 */
public class OrderReqParam {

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
        private final OrderReqParam param = new OrderReqParam();

        public Builder setDoGlobalError(boolean doGlobalError) {
            param.doGlobalError = doGlobalError;
            return this;
        }

        public Builder setConnectionLost(boolean connectionLost) {
            param.connectionLost = connectionLost;
            return this;
        }

        public Builder setUpdateOrder(boolean updateOrder) {
            param.updateOrder = updateOrder;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters called after build still change an
         * object that was already handed out.
         */
        public OrderReqParam build() {
            return param;
        }
    }
}
