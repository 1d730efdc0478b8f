/*
 * Carries one peripheral monitoring record: the fields inherited from PeripheralInfo plus three
 * integer values, newState, jobStatus and dataLen. Records are put together by the nested builder.
 * The builder collects every value in its own fields and copies them into a fresh instance only in
 * build(), so one builder can produce several separate records. toString and toMap both start from
 * the parent's output and then append the three extra values, so whatever the parent reports comes
 * first and the extras follow it.
 */
package com.sankuai.erp.peripheral.monitor.bean;

import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralInfo;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

public class BlsMonitorInfo extends PeripheralInfo {
    /**
     * These three values are stored only here, and toString and toMap are the only places that
     * report them. A new field must be added to both to appear in logs and maps.
     */
    private int newState;
    private int jobStatus;
    private int dataLen;

    public int getNewState() {
        return newState;
    }

    public void setNewState(int newState) {
        this.newState = newState;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    @Override
    public String toString() {
        // paramToString runs between the prefix and the extra fields, so the parent's fields are
        // printed first. The whole record stays on one brace-delimited line ending with, for
        // example, ", newState=1, jobStatus=0, dataLen=128}".
        final StringBuilder sb = new StringBuilder("BlsMonitorInfo{");
        paramToString(sb);
        sb.append(", newState=").append(newState);
        sb.append(", jobStatus=").append(jobStatus);
        sb.append(", dataLen=").append(dataLen);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public Map<String, Object> toMap() {
        // The parent's map is extended rather than rebuilt, so every key it already holds is kept.
        // The p_ prefixed keys sit beside those keys and would replace one only if a name matched.
        Map<String, Object> map = super.toMap();
        map.put("p_new_state", newState);
        map.put("p_job_status", jobStatus);
        map.put("p_data_len", dataLen);
        return map;
    }

    /**
     * The builder fields mirror the setters called in build(). Any value left unset keeps its Java
     * default (0, 0L or null) and is passed to the record as it is. traceId is the one field that
     * gets a fallback value.
     */
    public static final class BlsMonitorInfoBuilder {

        private int type;
        private String puid;
        private String name;
        private String orderId;
        private String brand;
        private String model;
        private String traceId;
        private String previousTraceId;
        private String selectedBrand;
        private String nextTraceId;
        private String selectedModel;
        private String seqId;
        private String jobId;
        private String manufacturer;
        private String sdkVersion;
        private String firmwareVersion;
        private long eventTime;
        private long costTime;
        private int result;
        private String errMsg;
        private String desc;
        private String action;
        private int driverType;
        private Map<String, Object> customData;
        private Map<String, Object> context;
        private int moduleType;
        private int newState;
        private int jobStatus;
        private int dataLen;

        /**
         * The constructor is private, so aInfo() is the only way to start a builder.
         */
        private BlsMonitorInfoBuilder() {
        }

        public static BlsMonitorInfoBuilder aInfo() {
            return new BlsMonitorInfoBuilder();
        }

        public BlsMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public BlsMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public BlsMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public BlsMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public BlsMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public BlsMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public BlsMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public BlsMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public BlsMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public BlsMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public BlsMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public BlsMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public BlsMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public BlsMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public BlsMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public BlsMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public BlsMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public BlsMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public BlsMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public BlsMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public BlsMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public BlsMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public BlsMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public BlsMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public BlsMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public BlsMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        public BlsMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        public BlsMonitorInfoBuilder withJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
            return this;
        }

        public BlsMonitorInfoBuilder withDataLen(int dataLen) {
            this.dataLen = dataLen;
            return this;
        }

        /**
         * Kept so that existing call chains still compile. The argument is dropped, and build()
         * never sets a monitor type from this builder.
         */
        @Deprecated
        public BlsMonitorInfoBuilder withMonitorType(int monitorType) {
            return this;
        }

        /**
         * Each call creates a new BlsMonitorInfo from the builder's current values. The customData
         * and context maps are handed to the setters here without being copied.
         */
        public BlsMonitorInfo build() {
            BlsMonitorInfo info = new BlsMonitorInfo();
            info.setType(this.type);
            info.setModuleType(this.moduleType);
            info.setPuid(this.puid);
            info.setName(this.name);
            info.setOrderId(this.orderId);
            info.setBrand(this.brand);
            info.setModel(this.model);
            // When traceId is empty, the job id is used in its place, so a record built with only
            // a job id still carries a trace id. For example, traceId null and jobId "J7" gives
            // traceId "J7". If both are empty, the record gets whatever jobId holds, which may be
            // null.
            info.setTraceId(StringUtils2.isEmpty((CharSequence) traceId) ? this.jobId : this.traceId);
            info.setManufacturer(this.manufacturer);
            info.setPreviousTraceId(this.previousTraceId);
            info.setSelectedBrand(this.selectedBrand);
            info.setNextTraceId(this.nextTraceId);
            info.setSelectedModel(this.selectedModel);
            info.setSeqId(this.seqId);
            info.setDriverType(this.driverType);
            info.setAction(this.action);
            info.setFirmwareVersion(this.firmwareVersion);
            info.setEventTime(this.eventTime);
            info.setSdkVersion(this.sdkVersion);
            info.setCostTime(this.costTime);
            info.setJobId(this.jobId);
            info.setResult(this.result);
            info.setCustomData(this.customData);
            info.setErrMsg(this.errMsg);
            info.setDesc(this.desc);
            info.setContext(this.context);
            // The three extra values are set through this class's own setters. Their order does
            // not matter because each one writes a separate field.
            info.setNewState(this.newState);
            info.setDataLen(this.dataLen);
            info.setJobStatus(this.jobStatus);
            return info;
        }
    }
}
