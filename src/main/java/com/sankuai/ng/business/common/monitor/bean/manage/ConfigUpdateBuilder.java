/*
 * Builds a config-update monitoring record carrying the CONFIG_UPDATE_MODULE code, monitorType 1,
 * and the caller's id, action, result and texts, and adds cv to the context map under "cv". Only
 * these fields are set, so the record's times stay at -1 from its constructor.
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

import java.util.HashMap;
import java.util.Map;

public final class ConfigUpdateBuilder {
    private String businessId;
    private String action;
    private int result;
    private String errMsg;
    private String desc;
    private long cv;
    /**
     * Owned by the builder: withContext copies entries into it and does not keep the caller's map.
     */
    private Map<String, Object> context = new HashMap<>();

    private ConfigUpdateBuilder() {
    }

    public static ConfigUpdateBuilder aConfigUpdateBuilder() {
        return new ConfigUpdateBuilder();
    }

    public ConfigUpdateBuilder withBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public ConfigUpdateBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    public ConfigUpdateBuilder withResult(int result) {
        this.result = result;
        return this;
    }

    public ConfigUpdateBuilder withErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }

    public ConfigUpdateBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ConfigUpdateBuilder withCv(long cv) {
        this.cv = cv;
        return this;
    }

    public ConfigUpdateBuilder withContext(Map<String, Object> context) {
        // HashMap.putAll throws NullPointerException for a null argument, so callers must pass an
        // empty map instead of null.
        this.context.putAll(context);
        return this;
    }

    public CommonBusinessInfo build() {
        CommonBusinessInfo businessInfo = new CommonBusinessInfo();
        businessInfo.setModuleType(ManageModuleEnum.CONFIG_UPDATE_MODULE.getType());
        businessInfo.setBusinessId(businessId);
        businessInfo.setMonitorType(1);
        businessInfo.setAction(action);
        businessInfo.setResult(result);
        businessInfo.setErrMsg(errMsg);
        businessInfo.setDesc(desc);
        // Written last, so it replaces any "cv" entry that came from withContext. For example,
        // withCv(5) yields cv=5 in the context, and the value is 0 when withCv was never called;
        // each built record receives this same map object.
        context.put("cv", cv);
        businessInfo.setContext(context);
        return businessInfo;
    }
}
