/*
 * Event record for HID peripherals that adds an old state, a new state and a data length to the
 * fields inherited from PeripheralInfo. Records come from the nested builder, which gathers values
 * in its own fields and copies them onto a new HidMonitorInfo in build(). When no trace id is
 * given, build() fills traceId from jobId. toMap adds the three HID values to the parent's map
 * under p_-prefixed keys for reporting, and toString renders a log line.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

/**
 * Desc: Hid事件日志类
 *
 */

public class HidMonitorInfo extends PeripheralInfo {
    /**
     * 设备旧状态
     */
    private int oldState;

    /**
     * 设备新状态
     */
    private int newState;

    /**
     * 数据长度
     */
    private int dataLen;

    /**
     * The three HID values are plain ints with no range check. Each one reads 0, the Java default,
     * until it is set.
     */
    public int getOldState() {
        return oldState;
    }

    public void setOldState(int oldState) {
        this.oldState = oldState;
    }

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

    @Override
    public Map<String, Object> toMap() {
        // Starting from the parent's map keeps all inherited peripheral entries. The three ints
        // are then boxed to Integer, so these keys always hold numbers, 0 when never set.
        Map<String, Object> map = super.toMap();
        // These keys are added after the parent's entries, so they replace any parent entry with
        // the same key.
        map.put("p_old_state", this.oldState);
        map.put("p_new_state", this.newState);
        map.put("p_data_len", this.dataLen);
        return map;
    }

    @Override
    public String toString() {
        // oldState and newState are read straight from the fields, and the rest through
        // getters, so the text shows state at call time. checkAvailable() is evaluated while the
        // string is built, so any work it does runs on every toString call.
        final StringBuilder sb = new StringBuilder("HidMonitorInfo{");
        sb.append("oldState=").append(oldState);
        sb.append(", newState=").append(newState);
        sb.append(", type=").append(getType());
        sb.append(", puid='").append(getPuid()).append('\'');
        sb.append(", name='").append(getName()).append('\'');
        sb.append(", brand='").append(getBrand()).append('\'');
        sb.append(", model='").append(getModel()).append('\'');
        sb.append(", manufacturer='").append(getManufacturer()).append('\'');
        sb.append(", selectedBrand='").append(getSelectedBrand()).append('\'');
        sb.append(", selectedModel='").append(getSelectedModel()).append('\'');
        sb.append(", driverType=").append(getDriverType());
        sb.append(", firmwareVersion='").append(getFirmwareVersion()).append('\'');
        sb.append(", sdkVersion='").append(getSdkVersion()).append('\'');
        sb.append(", jobId='").append(getJobId()).append('\'');
        sb.append(", customData=").append(getCustomData());
        sb.append(", checkAvailable=").append(checkAvailable());
        sb.append(", dataLen=").append(getDataLen());
        sb.append(", moduleType=").append(getModuleType());
        sb.append(", orderId='").append(getOrderId()).append('\'');
        sb.append(", traceId='").append(getTraceId()).append('\'');
        sb.append(", previousTraceId='").append(getPreviousTraceId()).append('\'');
        sb.append(", nextTraceId='").append(getNextTraceId()).append('\'');
        sb.append(", seqId='").append(getSeqId()).append('\'');
        sb.append(", action=").append(getAction());
        sb.append(", eventTime=").append(getEventTime());
        sb.append(", costTime=").append(getCostTime());
        sb.append(", result=").append(isResult());
        sb.append(", errMsg='").append(getErrMsg()).append('\'');
        sb.append(", desc='").append(getDesc()).append('\'');
        sb.append(", context=").append(getContext());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Fluent builder in which each with* method stores one value and returns the same builder for
     * chaining. Unset fields reach the record as 0, 0L or null, including type, which is set only
     * from withType here. build() does not reset the builder, so calling it again returns a
     * distinct record with the same values. Any map passed in is shared with those records.
     */
    public static final class HidMonitorInfoBuilder {
        /**
         * dataLen, oldState and newState are the HID-specific values; the remaining fields feed
         * PeripheralInfo setters in build().
         */
        private int dataLen;
        private int oldState;
        private int newState;
        private int type;
        private int moduleType;
        private String puid;
        private String name;
        private String orderId;
        private String brand;
        private String model;
        private String traceId;
        private String manufacturer;
        private String previousTraceId;
        private String selectedBrand;
        private String nextTraceId;
        private String selectedModel;
        private String seqId;
        private int driverType;
        private String action;
        private String firmwareVersion;
        private long eventTime;
        private String sdkVersion;
        private long costTime;
        private String jobId;
        private int result;
        private Map<String, Object> customData;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;

        /**
         * Private, so builders come only from aHidMonitorInfo().
         */
        private HidMonitorInfoBuilder() {
        }

        /**
         * Returns a new builder on every call, so two callers never share builder state.
         */
        public static HidMonitorInfoBuilder aHidMonitorInfo() {
            return new HidMonitorInfoBuilder();
        }

        public HidMonitorInfoBuilder withDataLen(int dataLen) {
            this.dataLen = dataLen;
            return this;
        }

        public HidMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public HidMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        public HidMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public HidMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public HidMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public HidMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public HidMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public HidMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public HidMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * Optional: when this is left empty, build() substitutes the jobId.
         */
        public HidMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public HidMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public HidMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public HidMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public HidMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public HidMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public HidMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public HidMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public HidMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public HidMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public HidMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public HidMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public HidMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public HidMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public HidMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        /**
         * The builder keeps the caller's map reference rather than a copy, so later changes to
         * that map are seen when build() runs.
         */
        public HidMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public HidMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public HidMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public HidMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        @Deprecated
        public HidMonitorInfoBuilder withMonitorType(int monitorType) {
            return this;
        }

        /**
         * Creates an empty record and applies every builder field through its setter; this class
         * declares no constructor, so nothing is preset before these calls.
         */
        public HidMonitorInfo build() {
            HidMonitorInfo hidMonitorInfo = new HidMonitorInfo();
            hidMonitorInfo.setDataLen(dataLen);
            hidMonitorInfo.setOldState(oldState);
            hidMonitorInfo.setNewState(newState);
            hidMonitorInfo.setType(type);
            hidMonitorInfo.setModuleType(moduleType);
            hidMonitorInfo.setPuid(puid);
            hidMonitorInfo.setName(name);
            hidMonitorInfo.setOrderId(orderId);
            hidMonitorInfo.setBrand(brand);
            hidMonitorInfo.setModel(model);
            // traceId falls back to jobId when StringUtils2.isEmpty reports it empty. Example:
            // withJobId("J3") alone gives traceId "J3", while withTraceId("T1").withJobId("J3")
            // gives "T1". With neither set, the result is null either way. previousTraceId and
            // nextTraceId get no such fallback.
            hidMonitorInfo.setTraceId(StringUtils2.isEmpty((CharSequence) traceId) ? jobId : traceId);
            hidMonitorInfo.setManufacturer(manufacturer);
            hidMonitorInfo.setPreviousTraceId(previousTraceId);
            hidMonitorInfo.setSelectedBrand(selectedBrand);
            hidMonitorInfo.setNextTraceId(nextTraceId);
            hidMonitorInfo.setSelectedModel(selectedModel);
            hidMonitorInfo.setSeqId(seqId);
            hidMonitorInfo.setDriverType(driverType);
            hidMonitorInfo.setAction(action);
            hidMonitorInfo.setFirmwareVersion(firmwareVersion);
            hidMonitorInfo.setEventTime(eventTime);
            hidMonitorInfo.setSdkVersion(sdkVersion);
            hidMonitorInfo.setCostTime(costTime);
            // jobId is stored in its own field as well, so after the fallback above traceId and
            // jobId can be equal.
            hidMonitorInfo.setJobId(jobId);
            hidMonitorInfo.setResult(result);
            hidMonitorInfo.setCustomData(customData);
            hidMonitorInfo.setErrMsg(errMsg);
            hidMonitorInfo.setDesc(desc);
            hidMonitorInfo.setContext(context);
            return hidMonitorInfo;
        }
    }
}
