/*
 * Turns member-payment monitoring data into a CommonBusinessInfo with MEMBER_PAY_MODULE as its
 * module code and monitorType 1. Callers chain with methods on a builder from the static factory
 * and then call build, which copies every collected field through the record's setters.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

public class MemberPayBuilder {
    private String orderId;
    private String businessId;
    private String traceId;
    private String action;
    private long eventTime;
    private long costTime;
    private int result;
    private String errMsg;
    private String desc;
    private Map<String, Object> context;

    /**
     * Creates a new builder with no fields preset.
     */
    public static MemberPayBuilder aOrderBookingBuilder(){
        return  new MemberPayBuilder();
    }

    public MemberPayBuilder withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public MemberPayBuilder withBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public MemberPayBuilder withTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public MemberPayBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    public MemberPayBuilder withEventTime(long eventTime) {
        this.eventTime = eventTime;
        return this;
    }

    public MemberPayBuilder withCostTime(long costTime) {
        this.costTime = costTime;
        return this;
    }

    public MemberPayBuilder withResult(int result) {
        this.result = result;
        return this;
    }

    public MemberPayBuilder withErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public MemberPayBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public MemberPayBuilder withContext(Map<String, Object> context) {
        this.context = context;
        return this;
    }

    public CommonBusinessInfo build() {
        // Each build call creates a new record, but if a context was set, all of those records
        // share the builder's context map object.
        CommonBusinessInfo businessInfo = new CommonBusinessInfo();
        businessInfo.setModuleType(ManageModuleEnum.MEMBER_PAY_MODULE.getType());
        businessInfo.setOrderId(orderId);
        // Keeps businessId when it has text and otherwise reuses orderId, so the biz_id key is
        // filled whenever either id is.
        businessInfo.setBusinessId(StringUtils2.isEmpty(businessId) ? orderId : businessId);
        businessInfo.setMonitorType(1);
        businessInfo.setTraceId(traceId);
        businessInfo.setAction(action);
        // The times are passed even when unset, so the record carries 0 instead of its
        // constructor's -1.
        businessInfo.setEventTime(eventTime);
        businessInfo.setCostTime(costTime);
        businessInfo.setResult(result);
        businessInfo.setErrMsg(errMsg);
        businessInfo.setDesc(desc);
        businessInfo.setContext(context);
        return businessInfo;
    }
}
