/*
 * Collects group-coupon monitoring fields through chained with methods and turns them into a
 * CommonBusinessInfo tagged with GROUP_COUPON_MODULE and monitorType 1. Because monitorType is 1,
 * the built record passes checkAvailable only when an action was given. The class has an implicit
 * public constructor in addition to the static factory.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

public class GroupCouponBuilder {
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
     * Passed to the record as the same object, not a copy, and null unless withContext ran.
     */
    private Map<String, Object> context;

    /**
     * Returns a new builder with no fields preset on each call.
     */
    public static GroupCouponBuilder aOrderBookingBuilder(){
        return  new GroupCouponBuilder();
    }

    public GroupCouponBuilder withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public GroupCouponBuilder withBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public GroupCouponBuilder withTraceId(String traceId) {
        this.traceId = traceId;
        return this;
    }

    public GroupCouponBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    public GroupCouponBuilder withEventTime(long eventTime) {
        this.eventTime = eventTime;
        return this;
    }

    public GroupCouponBuilder withCostTime(long costTime) {
        this.costTime = costTime;
        return this;
    }

    public GroupCouponBuilder withResult(int result) {
        this.result = result;
        return this;
    }

    public GroupCouponBuilder withErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public GroupCouponBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public GroupCouponBuilder withContext(Map<String, Object> context) {
        this.context = context;
        return this;
    }

    public CommonBusinessInfo build() {
        CommonBusinessInfo businessInfo = new CommonBusinessInfo();
        businessInfo.setModuleType(ManageModuleEnum.GROUP_COUPON_MODULE.getType());
        businessInfo.setOrderId(orderId);
        // Falls back to orderId when businessId is null or empty: orderId "123" with no businessId
        // yields biz_id "123". If both are empty, the record simply receives orderId's value.
        businessInfo.setBusinessId(StringUtils2.isEmpty(businessId) ? orderId : businessId);
        businessInfo.setMonitorType(1);
        businessInfo.setTraceId(traceId);
        businessInfo.setAction(action);
        // Unset builder times are 0 and replace the -1 the record constructor put there.
        businessInfo.setEventTime(eventTime);
        businessInfo.setCostTime(costTime);
        businessInfo.setResult(result);
        businessInfo.setErrMsg(errMsg);
        businessInfo.setDesc(desc);
        businessInfo.setContext(context);
        return businessInfo;
    }


}
