/*
 * Assembles member-management monitoring records: values gathered through the chained with methods
 * are copied by build onto a new CommonBusinessInfo tagged with MEMBER_MANAGE_MODULE and
 * monitorType 1, so checkAvailable later requires a non-empty action. The builder is mutable and
 * can build repeatedly.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

public class MemberManageBuilder {
    private String orderId;
    private String businessId;
    private String traceId;
    private String action;
    private long eventTime;
    private long costTime;
    private int result;
    private String errMsg;
    private String desc;
    /**
     * Stored as given and passed on by reference; it stays null unless withContext runs.
     */
    private Map<String, Object> context;

    /**
     * Creates an empty builder on each call; no fields are preset.
     */
    public static MemberManageBuilder aOrderBookingBuilder(){
        return  new MemberManageBuilder();
    }

    public MemberManageBuilder withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public MemberManageBuilder withBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public MemberManageBuilder withTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public MemberManageBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    public MemberManageBuilder withEventTime(long eventTime) {
        this.eventTime = eventTime;
        return this;
    }

    public MemberManageBuilder withCostTime(long costTime) {
        this.costTime = costTime;
        return this;
    }

    public MemberManageBuilder withResult(int result) {
        this.result = result;
        return this;
    }

    public MemberManageBuilder withErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public MemberManageBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public MemberManageBuilder withContext(Map<String, Object> context) {
        this.context = context;
        return this;
    }

    public CommonBusinessInfo build() {
        CommonBusinessInfo businessInfo = new CommonBusinessInfo();
        businessInfo.setModuleType(ManageModuleEnum.MEMBER_MANAGE_MODULE.getType());
        businessInfo.setOrderId(orderId);
        // An empty businessId is replaced by orderId. withOrderId("A1") alone reports both
        // order_id and biz_id as A1, while adding businessId "B2" keeps order_id A1 and gives
        // biz_id B2.
        businessInfo.setBusinessId(StringUtils2.isEmpty(businessId) ? orderId : businessId);
        businessInfo.setMonitorType(1);
        businessInfo.setTraceId(traceId);
        businessInfo.setAction(action);
        // Both times default to 0 in the builder, which overrides the record constructor's -1 when
        // they were never set.
        businessInfo.setEventTime(eventTime);
        businessInfo.setCostTime(costTime);
        businessInfo.setResult(result);
        businessInfo.setErrMsg(errMsg);
        businessInfo.setDesc(desc);
        businessInfo.setContext(context);
        return businessInfo;
    }
}
