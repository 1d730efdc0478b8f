/*
 * 订单主流程（开台、拼桌、并台、转台、清台等桌台操作）的监控记录：订单类型（1 为正餐）、清台方式，
 * 加上通用业务字段（动作、业务 id、订单 id、耗时、结果、异常信息、描述、上下文）。记为下单模块的业务数据。
 */
package com.sankuai.ng.business.common.monitor.bean.manage.bean;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public class OrderMainInfo extends CommonBusinessInfo {

    /**
     * Copied from the builder as is, with no range check; it is 0 when withOrderType was never
     * called, and the same holds for clearTableType.
     */
    private int orderType;

    private int clearTableType;

    /**
     * Only orderType and clearTableType go in this map; the inherited fields that build sets, such
     * as action, ids and result, are not included.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("order_type", orderType);
        map.put("clear_table_type", clearTableType);
        return map;
    }

    /**
     * Holds both the inherited business fields and the two table fields; build passes the first
     * group through CommonBusinessInfo setters and writes the second directly into the private
     * fields.
     */
    public static final class OrderMainInfoBuilder {
        private String action;
        private String businessId;
        private String orderId;
        private long costTime;
        private int orderType;
        private int clearTableType;
        private int result;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;

        /**
         * Private, so a builder starts with anOrderMainInfo.
         */
        private OrderMainInfoBuilder() {
        }

        public static OrderMainInfoBuilder anOrderMainInfo() {
            return new OrderMainInfoBuilder();
        }

        public OrderMainInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public OrderMainInfoBuilder withBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public OrderMainInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public OrderMainInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public OrderMainInfoBuilder withOrderType(int orderType) {
            this.orderType = orderType;
            return this;
        }

        public OrderMainInfoBuilder withClearTableType(int clearTableType) {
            this.clearTableType = clearTableType;
            return this;
        }

        public OrderMainInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public OrderMainInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public OrderMainInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public OrderMainInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        public OrderMainInfo build() {
            OrderMainInfo info = new OrderMainInfo();
            info.setModuleType(ManageModuleEnum.ORDER_BOOKING_MODULE.getType());
            // Monitor type 1 and the booking module are fixed for every record built here,
            // whatever the action.
            info.setMonitorType(1);
            info.setAction(action);
            info.setOrderId(orderId);
            // Example: orderId "9001" with businessId null or "" gives businessId "9001"; when
            // both are unset it stays null.
            info.setBusinessId(StringUtils2.isEmpty(businessId) ? orderId : businessId);
            // No event time is set, so it stays at CommonBusinessInfo's default, unlike the
            // Order*Builder classes, which take one.
            info.setCostTime(costTime);
            info.setResult(result);
            info.setErrMsg(errMsg);
            info.setDesc(desc);
            info.orderType = orderType;
            info.clearTableType = clearTableType;
            // A null context skips setContext, leaving the inherited default in place.
            if (context != null) {
                info.setContext(context);
            }
            return info;
        }
    }
}
