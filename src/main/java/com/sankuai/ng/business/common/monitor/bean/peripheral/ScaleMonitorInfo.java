/*
 * Holds one scale monitoring event: the peripheral fields inherited from PeripheralInfo plus the
 * scale's old and new state codes and a data model code. Instances are filled either through
 * setters or through the nested ScaleMonitorInfoBuilder, whose build() copies every collected
 * value onto a new object and fills the trace id from the job id when none was given. toMap() adds
 * the three scale fields under p_ keys to the base map, and toString() renders scale, trace and
 * base fields for logging. Nothing here validates values; unset ints are 0 and unset strings null.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

public class ScaleMonitorInfo extends PeripheralInfo {

    /**
     * State and data model codes are stored as given with no range check; toMap exports them as
     * p_old_state, p_new_state and p_data_model.
     */
    private int oldState;
    private int newState;
    private int dataModel;

    /**
     * Assigns the scale device type; build() then writes the builder's type over it, and that type
     * stays the scale type unless withType is called.
     */
    public ScaleMonitorInfo() {
        setType(PeripheralDeviceEnum.SCALE.getType());
    }

    public int getDataModel() {
        return dataModel;
    }

    public void setDataModel(int dataModel) {
        this.dataModel = dataModel;
    }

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

    /**
     * Adds the scale fields to the base map, replacing any base entry with the same key, and each
     * int is autoboxed to Integer. Example: dataModel 2, oldState 0 and newState 1 add
     * p_data_model=2, p_old_state=0 and p_new_state=1.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("p_data_model", dataModel);
        map.put("p_old_state", oldState);
        map.put("p_new_state", newState);
        return map;
    }

    /**
     * Unlike the printer version, this includes traceId, previousTraceId and nextTraceId and
     * leaves out toCommonBusinessMap(). It still invokes checkAvailable(), so that method runs on
     * every call.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ScaleMonitorInfo{");
        sb.append("dataModel=").append(dataModel);
        sb.append(", oldState=").append(oldState);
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
     * Mirrors the scale and base fields. Each with-method stores its argument and returns this
     * builder, so calls chain in any order and a repeated call for the same field keeps the last
     * value. Unlike the printer builder, it carries the three trace ids and has no business id.
     */
    public static final class ScaleMonitorInfoBuilder {
        private int oldState;
        private int newState;
        private int dataModel;

        private int type = PeripheralDeviceEnum.SCALE.getType();
        private String puid;
        private String name;
        private String orderId;
        private String brand;
        private String model;
        private String manufacturer;
        private String selectedBrand;
        private String selectedModel;
        private int driverType;
        private String jobId;
        private String traceId;
        private String previousTraceId;
        private String seqId;
        private String action;
        private String firmwareVersion;
        private long eventTime;
        private String sdkVersion;
        private long costTime;
        private int result;
        private Map<String, Object> customData;
        private String errMsg;
        private String desc;
        private Map<String, Object> context;
        private String nextTraceId;
        private int moduleType;

        private ScaleMonitorInfoBuilder() {
        }

        /**
         * Each call returns a fresh builder with the type set to the scale type, all other ints 0
         * and all strings and maps null.
         */
        public static ScaleMonitorInfoBuilder aScaleMonitorInfo() {
            return new ScaleMonitorInfoBuilder();
        }

        public ScaleMonitorInfoBuilder withDataModel(int dataModel) {
            this.dataModel = dataModel;
            return this;
        }

        public ScaleMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public ScaleMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        /**
         * Replaces the scale type on a built instance, because build() writes this value over the
         * one set by the ScaleMonitorInfo constructor.
         */
        public ScaleMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public ScaleMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public ScaleMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public ScaleMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public ScaleMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public ScaleMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public ScaleMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * An empty or missing trace id is replaced by the job id in build(), so this call matters
         * only when the trace id should differ from the job id.
         */
        public ScaleMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public ScaleMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        /**
         * Previous and next trace ids are copied unchanged; unlike traceId, they get no fallback.
         */
        public ScaleMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public ScaleMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public ScaleMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public ScaleMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public ScaleMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public ScaleMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public ScaleMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public ScaleMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public ScaleMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public ScaleMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public ScaleMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        /**
         * Besides being stored as the job id, this value is the trace id fallback in build().
         */
        public ScaleMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public ScaleMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public ScaleMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public ScaleMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public ScaleMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * The map reference is kept and passed to setContext on every build() call.
         */
        public ScaleMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * The monitor type is ignored.
         *
         * @param monitorType monitor type
         * @return this builder
         */
        @Deprecated
        public ScaleMonitorInfoBuilder withMonitorType(int monitorType) {
            return this;
        }

        /**
         * Makes a new instance on every call and resolves the trace id at that moment, so the
         * order of withJobId and withTraceId calls does not matter.
         */
        public ScaleMonitorInfo build() {
            ScaleMonitorInfo scaleMonitorInfo = new ScaleMonitorInfo();
            scaleMonitorInfo.setType(type);
            scaleMonitorInfo.setModuleType(moduleType);
            scaleMonitorInfo.setPuid(puid);
            scaleMonitorInfo.setName(name);
            scaleMonitorInfo.setOrderId(orderId);
            scaleMonitorInfo.setBrand(brand);
            scaleMonitorInfo.setModel(model);
            // fall back to the job id when no trace id was given
            scaleMonitorInfo.setTraceId(StringUtils2.isEmpty(traceId) ? jobId : traceId);
            scaleMonitorInfo.setManufacturer(manufacturer);
            scaleMonitorInfo.setPreviousTraceId(previousTraceId);
            scaleMonitorInfo.setSelectedBrand(selectedBrand);
            scaleMonitorInfo.setNextTraceId(nextTraceId);
            scaleMonitorInfo.setSelectedModel(selectedModel);
            scaleMonitorInfo.setSeqId(seqId);
            scaleMonitorInfo.setDriverType(driverType);
            scaleMonitorInfo.setAction(action);
            scaleMonitorInfo.setFirmwareVersion(firmwareVersion);
            scaleMonitorInfo.setEventTime(eventTime);
            scaleMonitorInfo.setSdkVersion(sdkVersion);
            scaleMonitorInfo.setCostTime(costTime);
            scaleMonitorInfo.setJobId(jobId);
            scaleMonitorInfo.setResult(result);
            scaleMonitorInfo.setCustomData(customData);
            scaleMonitorInfo.setErrMsg(errMsg);
            scaleMonitorInfo.setDesc(desc);
            scaleMonitorInfo.setContext(context);
            // The scale fields are assigned directly rather than through setters. A nested class
            // may read and write its outer class's private fields, and these setters only assign,
            // so the result is the same.
            scaleMonitorInfo.oldState = this.oldState;
            scaleMonitorInfo.newState = this.newState;
            scaleMonitorInfo.dataModel = this.dataModel;
            return scaleMonitorInfo;
        }
    }
}
