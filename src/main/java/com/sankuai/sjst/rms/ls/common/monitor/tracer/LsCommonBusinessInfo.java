/*
 * Copy-constructs from a base record and overrides toMap to append the extra map to the parent's
 * entries under the key extra.
 */
package com.sankuai.sjst.rms.ls.common.monitor.tracer;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

import java.util.Map;

/**
 * 本地服务的链路上报记录：通用业务信息加内层上下文（extra），extra 非空时随记录一起上报。
 */
public class LsCommonBusinessInfo extends CommonBusinessInfo {

    private Map<String, Object> extra;

    public LsCommonBusinessInfo(CommonBusinessInfo target) {
        super(target);
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        // A null or empty extra adds no key, leaving the parent's map as it is.
        if (extra != null && !extra.isEmpty()) {
            map.put("extra", extra);
        }
        return map;
    }
}
