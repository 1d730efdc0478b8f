/*
 * Holds one monitoring record (module code, order and business ids, trace chain ids, action,
 * timing, result, error text and a free-form context map) and flattens it into a snake_case map
 * for reporting. Records come from the default constructor plus setters, from the copy
 * constructor, from the nested builder, or from the module-specific builders in the manage
 * package. toMap delegates to toCommonBusinessMap, which always writes six scalar keys and adds
 * string fields only when they are non-empty. checkAvailable uses monitorType to decide which
 * field must be filled for the record to count as usable.
 */
package com.sankuai.ng.business.common.monitor.bean.base;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends AbstractRmsInfo and overrides its toMap and checkAvailable; the constructors set the
 * defaults, not field initializers.
 */
public class CommonBusinessInfo extends AbstractRmsInfo {

    /**
     * 事件类型/业务模块类型
     */
    private int moduleType;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * Has no Javadoc of its own; it is written to the map under wm_order_id only when non-empty.
     */
    private String wmOrderId;
    /**
     * 网络通道类型
     */
    private String netType;
    /**
     * 统一的业务id，可以是orderId，uuid，订单号等等
     */
    private String businessId;
    /**
     * 监控类型，1 业务数据，2 异常
     */
    private int monitorType;
    /**
     * 链路id
     */
    private String traceId;
    /**
     * 上一个链路id
     */
    private String previousTraceId;
    /**
     * 下一个链路id
     */
    private String nextTraceId;
    /**
     * 当前traceid 下的唯一序号
     */
    private String seqId;
    /**
     * 触发事件，参与 getUniqueKey
     */
    private String action;
    /**
     * 触发事件的时间
     */
    private long eventTime;
    /**
     * 事件消耗时长
     */
    private long costTime;
    /**
     * 结果
     */
    private int result;
    /**
     * 错误信息
     */
    private String errMsg;
    /**
     * 描述信息
     */
    private String desc;

    /**
     * 扩展字段
     */
    private Map<String, Object> context;


    /**
     * 是否展开，默认 false
     */
    protected boolean isExpand;

    /**
     * 上报类型，默认 1
     */
    private int reportType;

    /**
     * 默认构造函数
     */
    public CommonBusinessInfo() {
        // eventTime and costTime start at -1 rather than 0, so a record made with this constructor
        // alone reports -1 for both until the setters run; builders that pass their own times
        // replace this, with 0 when they were never given one.
        eventTime = -1;
        costTime = -1;
        result = 0;
        // Starts as an empty mutable map so callers can fill getContext() in place without a null
        // check; setContext or a builder may later replace it, including with null.
        context = new HashMap<>();
        isExpand = false;
        reportType = 1;
    }

    /**
     * Copies field by field, but the context map is assigned by reference, so the copy and the
     * target share one map and a put through either shows in both; isExpand is not among the
     * copied fields and keeps the Java default false.
     */
    public CommonBusinessInfo(CommonBusinessInfo target) {
        this.moduleType = target.moduleType;
        this.orderId = target.orderId;
        this.wmOrderId = target.wmOrderId;
        this.netType = target.netType;
        this.businessId = target.businessId;
        this.monitorType = target.monitorType;
        this.traceId = target.traceId;
        this.previousTraceId = target.previousTraceId;
        this.nextTraceId = target.nextTraceId;
        this.seqId = target.seqId;
        this.action = target.action;
        this.eventTime = target.eventTime;
        this.costTime = target.costTime;
        this.result = target.result;
        this.errMsg = target.errMsg;
        this.desc = target.desc;
        this.reportType = target.reportType;
        this.context = target.context;
    }
    @Override
    public Map<String, Object> toMap() {
        // Reporting goes through this override, so a subclass that overrides toCommonBusinessMap
        // also changes what toMap returns.
        return toCommonBusinessMap();
    }

    public Map<String, Object> toCommonBusinessMap() {
        // A new map is built on each call, so callers may change the result without touching this
        // record's fields; the context value placed in it, however, is the record's own map
        // instance.
        Map<String, Object> map = new HashMap<>();

        // These six keys are written on every call, even when action is null or the times are
        // still -1, so the module, report_type, action, event_time, cost_time and result keys are
        // always present.
        map.put("module", moduleType);
        map.put("report_type", reportType);
        map.put("action", action);
        map.put("event_time", eventTime);
        map.put("cost_time", costTime);
        map.put("result", result);
        // From here on each string field is added only when StringUtils2.isEmpty reports false, so
        // an unset id is absent from the map rather than present with a null value; netType and
        // monitorType are never written.
        if (!StringUtils2.isEmpty(orderId)) {
            map.put("order_id", orderId);
        }
        if (!StringUtils2.isEmpty(wmOrderId)) {
            map.put("wm_order_id", wmOrderId);
        }
        if (!StringUtils2.isEmpty(businessId)) {
            map.put("biz_id", businessId);
        }
        if (!StringUtils2.isEmpty(traceId)) {
            map.put("trace_id", traceId);
        }
        if (!StringUtils2.isEmpty(previousTraceId)) {
            map.put("previous_trace_id", previousTraceId);
        }
        if (!StringUtils2.isEmpty(nextTraceId)) {
            map.put("next_trace_id", nextTraceId);
        }
        if (!StringUtils2.isEmpty(seqId)) {
            map.put("seq_id", seqId);
        }
        if (!StringUtils2.isEmpty(errMsg)) {
            map.put("error_msg", errMsg);
        }
        if (!StringUtils2.isEmpty(desc)) {
            map.put("description", desc);
        }
        // context goes in as the same map object, not a copy, and only when
        // CollectionUtils.isEmpty reports it non-empty.
        if (!CollectionUtils.isEmpty(context)){
            map.put("context",context);
        }

        return map;
    }

    /**
     * uk
     *
     * @return 记录的唯一标识
     */
    public final String getUniqueKey() {
        // Plain concatenation: action "pay" with seqId "3" gives "pay3", and Java renders a null
        // part as the text null, so action "pay" with no seqId gives "paynull". The method is
        // final, so subclasses cannot change the key.
        return action + seqId;
    }

    @Override
    public boolean checkAvailable() {
        // monitorType 1 needs a non-empty action and 2 needs a non-empty errMsg; any other value
        // is rejected, including the 0 a default-constructed record holds until setMonitorType
        // runs.
        switch (monitorType) {
            case 1:
                return checkBusinessAvailable();
            case 2:
                return checkExceptionAvailable();
            default:
                return false;
        }
    }

    private boolean checkExceptionAvailable() {
        return !StringUtils2.isEmpty(errMsg);
    }

    private boolean checkBusinessAvailable() {
        return !StringUtils2.isEmpty(action);
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getPreviousTraceId() {
        return previousTraceId;
    }

    public void setPreviousTraceId(String previousTraceId) {
        this.previousTraceId = previousTraceId;
    }

    public String getNextTraceId() {
        return nextTraceId;
    }

    public void setNextTraceId(String nextTraceId) {
        this.nextTraceId = nextTraceId;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getAction() {
        return action;
    }


    public void setAction(String action) {
        this.action = action;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    /**
     * Returns the same int as getResult.
     */
    public int isResult() {
        return result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    /**
     * Replaces the map outright, null included; the caller's map becomes the record's own, so
     * later changes to it show up in toMap output.
     */
    public void setContext(Map<String, Object> context) {
        this.context = context;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getWmOrderId() {
        return wmOrderId;
    }

    public void setWmOrderId(String wmOrderId) {
        this.wmOrderId = wmOrderId;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    @Override
    public String toString() {
        // Lists every field except netType and isExpand; null strings print as null inside the
        // quotes.
        return "CommonBusinessInfo{" +
                "moduleType=" + moduleType +
                ", orderId='" + orderId + '\'' +
                ", wmOrderId='" + wmOrderId + '\'' +
                ", businessId='" + businessId + '\'' +
                ", monitorType=" + monitorType +
                ", traceId='" + traceId + '\'' +
                ", previousTraceId='" + previousTraceId + '\'' +
                ", nextTraceId='" + nextTraceId + '\'' +
                ", seqId='" + seqId + '\'' +
                ", action=" + action +
                ", eventTime=" + eventTime +
                ", costTime=" + costTime +
                ", result=" + result +
                ", errMsg='" + errMsg + '\'' +
                ", desc='" + desc + '\'' +
                ", context=" + context +
                ", reportType=" + reportType +
                '}';
    }


    /**
     * Fluent builder for every field except netType and isExpand; each with method stores its
     * argument and returns the same builder, and build copies the stored values onto a new record
     * through the setters.
     */
    public static final class CommonBusinessInfoBuilder {
        private int moduleType;
        private String orderId;
        private String wmOrderId;
        private String businessId;
        private int monitorType;
        private String traceId;
        private String previousTraceId;
        private String nextTraceId;
        private String seqId;
        private String action;
        private long eventTime;
        private long costTime;
        private int result;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;
        /**
         * Defaults to 1 to match the record constructor, so report_type stays 1 when
         * withReportType is skipped; the other primitive fields default to Java zero, not to the
         * -1 times the constructor sets.
         */
        private int reportType = 1;

        /**
         * Private, so aCommonBusinessInfo is the only way to obtain a builder.
         */
        private CommonBusinessInfoBuilder() {
        }

        public static CommonBusinessInfoBuilder aCommonBusinessInfo() {
            return new CommonBusinessInfoBuilder();
        }

        public CommonBusinessInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }
        public CommonBusinessInfoBuilder withReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public CommonBusinessInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CommonBusinessInfoBuilder withWmOrderId(String wmOrderId) {
            this.wmOrderId = wmOrderId;
            return this;
        }

        public CommonBusinessInfoBuilder withBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public CommonBusinessInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public CommonBusinessInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public CommonBusinessInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public CommonBusinessInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public CommonBusinessInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public CommonBusinessInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public CommonBusinessInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public CommonBusinessInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public CommonBusinessInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public CommonBusinessInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public CommonBusinessInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public CommonBusinessInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * Each call makes a new record, so one builder can produce several; if a context was set,
         * they all share that same map object.
         */
        public CommonBusinessInfo build() {
            // The default constructor gives the record its own empty context map and -1 times, but
            // build then overwrites every field it knows. Context therefore ends up as whatever
            // withContext supplied, or null if it was never called, and unset times end up as 0.
            CommonBusinessInfo commonBusinessInfo = new CommonBusinessInfo();
            commonBusinessInfo.setModuleType(moduleType);
            commonBusinessInfo.setReportType(reportType);
            commonBusinessInfo.setOrderId(orderId);
            commonBusinessInfo.setWmOrderId(wmOrderId);
            commonBusinessInfo.setBusinessId(businessId);
            commonBusinessInfo.setMonitorType(monitorType);
            commonBusinessInfo.setTraceId(traceId);
            commonBusinessInfo.setPreviousTraceId(previousTraceId);
            commonBusinessInfo.setNextTraceId(nextTraceId);
            commonBusinessInfo.setSeqId(seqId);
            commonBusinessInfo.setAction(action);
            commonBusinessInfo.setEventTime(eventTime);
            commonBusinessInfo.setCostTime(costTime);
            commonBusinessInfo.setResult(result);
            commonBusinessInfo.setErrMsg(errMsg);
            commonBusinessInfo.setDesc(desc);
            commonBusinessInfo.setContext(context);
            return commonBusinessInfo;
        }
    }
}
