/*
 * 指标监控记录（监控类型 3）的构建器：按业务 key 取当前的业务 id（BizIdHelper），带动作、描述与订单号，
 * 同一 key 的开始、结束指标因此共用一个业务 id。
 */
package com.sankuai.ng.business.common.monitor.bean.manage;

import com.sankuai.ng.business.common.monitor.bean.MonitorType;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.utls.BizIdHelper;

public final class MetricsReportBuilder {
    /**
     * Fixed at creation, so each builder serves exactly one business key.
     */
    private final String bizKey;
    private String action;
    private String desc;
    private String orderId;

    /**
     * Private, so callers must go through aMetricsReportBuilder.
     */
    private MetricsReportBuilder(String bizKey) {
        this.bizKey = bizKey;
    }

    public static MetricsReportBuilder aMetricsReportBuilder(String bizKey) {
        return new MetricsReportBuilder(bizKey);
    }

    public MetricsReportBuilder withAction(String action) {
        this.action = action;
        return this;
    }

    public MetricsReportBuilder withDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public MetricsReportBuilder withOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public CommonBusinessInfo build() {
        CommonBusinessInfo businessInfo = new CommonBusinessInfo();
        // Looked up when build runs, not when the builder is created, so a builder that is kept
        // and reused gets whatever id BizIdHelper holds for bizKey at that moment.
        businessInfo.setBusinessId(BizIdHelper.getInstance().getBidIdByKey(bizKey));
        // Only the monitor type is fixed here; module type, event time, cost time and result stay
        // at CommonBusinessInfo's defaults.
        businessInfo.setMonitorType(MonitorType.TYPE_METRICS);
        businessInfo.setAction(action);
        businessInfo.setDesc(desc);
        businessInfo.setOrderId(orderId);
        return businessInfo;
    }
}
