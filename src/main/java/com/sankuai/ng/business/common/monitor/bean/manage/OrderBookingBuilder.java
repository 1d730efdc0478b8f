/*
 * Holds order-booking monitor values set through chained with* calls, each of which returns this,
 * and copies them into a new CommonBusinessInfo on every build. Fields that are never set keep the
 * Java defaults (null strings, zero numbers), so the with* calls can come in any order or be left
 * out. build can be called repeatedly, and a later with* call affects only later builds. There is
 * no static factory and no context field, so callers create it with new.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 下单记录（监控类型 1）的构建器：订单号、业务 id（空时取订单号）、动作、耗时、结果与错误信息
 */
public class OrderBookingBuilder {
    private String orderId;
    private String businessId;
    private String action;
    private long eventTime;
    private long costTime;
    private int result;
    private String errMsg;
    private String desc;

    public OrderBookingBuilder withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public OrderBookingBuilder withBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public OrderBookingBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    public OrderBookingBuilder withEventTime(long eventTime) {
        this.eventTime = eventTime;
        return this;
    }

    public OrderBookingBuilder withCostTime(long costTime) {
        this.costTime = costTime;
        return this;
    }

    public OrderBookingBuilder withResult(int result) {
        this.result = result;
        return this;
    }

    public OrderBookingBuilder withErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public OrderBookingBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public CommonBusinessInfo build() {
        CommonBusinessInfo businessInfo = new CommonBusinessInfo();
        // The fixed module type is what tells booking records apart from calculate and pay
        // records, whose build is otherwise the same.
        businessInfo.setModuleType(ManageModuleEnum.ORDER_BOOKING_MODULE.getType());
        businessInfo.setOrderId(orderId);
        // Example: withOrderId("A1").withBusinessId("") gives businessId "A1", while a non-empty
        // businessId such as "B2" is kept; with both unset the id stays null.
        businessInfo.setBusinessId(StringUtils2.isEmpty(businessId) ? orderId : businessId);
        businessInfo.setMonitorType(1);
        businessInfo.setAction(action);
        businessInfo.setEventTime(eventTime);
        businessInfo.setCostTime(costTime);
        businessInfo.setResult(result);
        businessInfo.setErrMsg(errMsg);
        businessInfo.setDesc(desc);
        return businessInfo;
    }
}
