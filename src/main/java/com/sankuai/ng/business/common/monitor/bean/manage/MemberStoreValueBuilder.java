/*
 * Produces member stored-value monitoring records tagged with MEMBER_STORE_VALUE and monitorType
 * 1, carrying only an id, action, result, texts and context. Order, trace and time fields are
 * never set, so eventTime and costTime stay at the record constructor's -1.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

import java.util.HashMap;
import java.util.Map;

public final class MemberStoreValueBuilder {
    private String businessId;
    private String action;
    private int result;
    private String errMsg;
    private String desc;
    /**
     * Builder-owned map: repeated withContext calls add to it, and a later key replaces an earlier
     * one.
     */
    private Map<String, Object> context = new HashMap<>();

    private MemberStoreValueBuilder() {
    }

    public static MemberStoreValueBuilder aMemberStoreValueBuilder() {
        return new MemberStoreValueBuilder();
    }

    public MemberStoreValueBuilder withBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public MemberStoreValueBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    public MemberStoreValueBuilder withResult(int result) {
        this.result = result;
        return this;
    }

    public MemberStoreValueBuilder withErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public MemberStoreValueBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public MemberStoreValueBuilder withContext(Map<String, Object> context) {
        // A null argument makes HashMap.putAll throw NullPointerException.
        this.context.putAll(context);
        return this;
    }

    public CommonBusinessInfo build() {
        CommonBusinessInfo businessInfo = new CommonBusinessInfo();
        businessInfo.setModuleType(ManageModuleEnum.MEMBER_STORE_VALUE.getType());
        businessInfo.setBusinessId(businessId);
        businessInfo.setMonitorType(1);
        businessInfo.setAction(action);
        businessInfo.setResult(result);
        businessInfo.setErrMsg(errMsg);
        businessInfo.setDesc(desc);
        // Hands over the builder's own map, so records from repeated build calls share it.
        businessInfo.setContext(context);
        return businessInfo;
    }
}
