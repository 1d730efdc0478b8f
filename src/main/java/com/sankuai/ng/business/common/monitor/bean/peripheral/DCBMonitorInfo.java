/*
 * Carries a peripheral monitoring record with extra fields for a DCB device, and flattens it for
 * logging through toMap() and toString(). toMap() starts from the map returned by
 * PeripheralInfo.toMap() and adds seven p_-prefixed entries, one for each field declared here.
 * toString() lists these fields and then the values read through the inherited getters. The nested
 * DCBMonitorInfoBuilder holds every field, both its own and the inherited ones, and fills them
 * through chained with-methods in any order. Its build() writes them all onto a new instance and
 * uses jobId as trace id when traceId is empty.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

/**
 * <p>
 * DCB 外设监控日志
 * </p>
 *
 */
public class DCBMonitorInfo extends PeripheralInfo {

    /**
     * Each field declared here is an int or String that stays 0 or null when never set, and
     * toMap() writes each one to the log map under its own p_-prefixed key.
     */
    private int oldState;
    private int newState;
    private int dataLen;
    private String dcbHardwareVersion;
    private int errorType;
    private String messageId;
    private int messageType;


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

    public String getDcbHardwareVersion() {
        return dcbHardwareVersion;
    }

    public void setDcbHardwareVersion(String dcbHardwareVersion) {
        this.dcbHardwareVersion = dcbHardwareVersion;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * 获取日志map数据
     *
     * @return map
     */

    @Override
    public Map<String, Object> toMap() {
        // Builds on the parent's map rather than a fresh one, so whatever PeripheralInfo.toMap()
        // put there stays in the output; that map is filled in place and returned.
        Map<String, Object> inforMap = super.toMap();
        // These entries are put after the parent's, so if the parent map already holds one of
        // these p_ keys, the value from this class replaces it.
        inforMap.put("p_old_state", oldState);
        inforMap.put("p_new_state", newState);
        inforMap.put("p_data_len", dataLen);
        inforMap.put("p_dcb_hardware_version", dcbHardwareVersion);
        inforMap.put("p_error_type", errorType);
        inforMap.put("p_message_id", messageId);
        // Returns the same map object received from super.toMap(), now carrying the seven DCB
        // entries.
        inforMap.put("p_message_type", messageType);
        return inforMap;
    }

    @Override
    public String toString() {
        // Lists the DCB fields first and then each inherited value through its getter, so the text
        // shows the object's state at the moment of the call.
        final StringBuilder sb = new StringBuilder("DCBMonitorInfo{");
        sb.append(", oldState=").append(oldState);
        sb.append(", newState=").append(newState);
        sb.append(", dataLen=").append(dataLen);
        sb.append(", dcbHardwareVersion='").append(dcbHardwareVersion).append('\'');
        sb.append(", errorType=").append(errorType);
        sb.append(", messageId='").append(messageId).append('\'');
        sb.append(", messageType=").append(messageType);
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
        // checkAvailable() is run on every toString() call, and its return value at that moment is
        // what gets printed.
        sb.append(", checkAvailable=").append(checkAvailable());
        sb.append(", moduleType=").append(getModuleType());
        sb.append(", orderId='").append(getOrderId()).append('\'');
        sb.append(", monitorType=").append(getMonitorType());
        sb.append(", traceId='").append(getTraceId()).append('\'');
        sb.append(", previousTraceId='").append(getPreviousTraceId()).append('\'');
        sb.append(", nextTraceId='").append(getNextTraceId()).append('\'');
        sb.append(", seqId='").append(getSeqId()).append('\'');
        sb.append(", signature=").append(getAction());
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
     * Mutable builder that mirrors every settable field of DCBMonitorInfo, including inherited
     * ones, so a full record can be assembled in one chain. Instances come only from
     * aDCBMonitorInfo() because the constructor is private.
     */
    public static final class DCBMonitorInfoBuilder {
        private int oldState;
        private int newState;
        private int dataLen;
        private String dcbHardwareVersion;
        private int errorType;
        private String messageId;
        private int messageType;
        /**
         * From type onward, the fields mirror values that build() writes through setters inherited
         * from the parent classes. Each stays at 0 or null when its with-method is never called,
         * and is written to the record as such.
         */
        private int type;
        private int moduleType;
        private int monitorType;
        private String puid;
        private String name;
        private String brand;
        private String model;
        private String manufacturer;
        private String orderId;
        private String selectedBrand;
        private String selectedModel;
        private int driverType;
        private String firmwareVersion;
        private String sdkVersion;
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
        /**
         * jobId is used twice in build(): it is stored as the job id, and it also becomes the
         * trace id when traceId is empty.
         */
        private String jobId;
        private Map<String, Object> customData;
        private Map<String, Object> context;

        private DCBMonitorInfoBuilder() {
        }

        /**
         * Each call returns an independent builder with all fields at their defaults.
         */
        public static DCBMonitorInfoBuilder aDCBMonitorInfo() {
            return new DCBMonitorInfoBuilder();
        }

        /**
         * Every with-method assigns one field and returns this builder, so calls can be chained in
         * any order, and a later call for the same field overwrites the earlier value.
         */
        public DCBMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public DCBMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        public DCBMonitorInfoBuilder withDataLen(int dataLen) {
            this.dataLen = dataLen;
            return this;
        }

        public DCBMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public DCBMonitorInfoBuilder withDcbHardwareVersion(String dcbHardwareVersion) {
            this.dcbHardwareVersion = dcbHardwareVersion;
            return this;
        }

        public DCBMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public DCBMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public DCBMonitorInfoBuilder withErrorType(int errorType) {
            this.errorType = errorType;
            return this;
        }

        public DCBMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public DCBMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public DCBMonitorInfoBuilder withMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public DCBMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public DCBMonitorInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public DCBMonitorInfoBuilder withMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public DCBMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public DCBMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public DCBMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public DCBMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public DCBMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public DCBMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public DCBMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public DCBMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public DCBMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public DCBMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public DCBMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public DCBMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public DCBMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public DCBMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public DCBMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public DCBMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public DCBMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public DCBMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public DCBMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public DCBMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * Creates a new DCBMonitorInfo on each call and copies every builder field onto it. The
         * builder can therefore be reused, and calling build() again gives a second record with
         * the current values.
         */
        public DCBMonitorInfo build() {
            DCBMonitorInfo dCBMonitorInfo = new DCBMonitorInfo();
            dCBMonitorInfo.setOldState(oldState);
            dCBMonitorInfo.setNewState(newState);
            dCBMonitorInfo.setDataLen(dataLen);
            dCBMonitorInfo.setType(type);
            dCBMonitorInfo.setDcbHardwareVersion(dcbHardwareVersion);
            // type, moduleType and monitorType are passed through exactly as given. Unlike
            // WaimaiBuilder, nothing here fixes the module or monitor type, so unset ones stay 0.
            dCBMonitorInfo.setModuleType(moduleType);
            dCBMonitorInfo.setPuid(puid);
            dCBMonitorInfo.setErrorType(errorType);
            dCBMonitorInfo.setName(name);
            dCBMonitorInfo.setOrderId(orderId);
            dCBMonitorInfo.setMessageId(messageId);
            dCBMonitorInfo.setBrand(brand);
            dCBMonitorInfo.setMonitorType(monitorType);
            dCBMonitorInfo.setMessageType(messageType);
            dCBMonitorInfo.setModel(model);
            // Trace id falls back to jobId when StringUtils2.isEmpty(traceId) holds. With traceId
            // empty and jobId "J1", both trace id and job id become "J1"; a non-empty traceId is
            // kept as given even if jobId differs.
            dCBMonitorInfo.setTraceId(StringUtils2.isEmpty(traceId) ? jobId : traceId);
            dCBMonitorInfo.setManufacturer(manufacturer);
            dCBMonitorInfo.setPreviousTraceId(previousTraceId);
            dCBMonitorInfo.setSelectedBrand(selectedBrand);
            dCBMonitorInfo.setNextTraceId(nextTraceId);
            dCBMonitorInfo.setSelectedModel(selectedModel);
            dCBMonitorInfo.setSeqId(seqId);
            dCBMonitorInfo.setDriverType(driverType);
            dCBMonitorInfo.setAction(action);
            dCBMonitorInfo.setFirmwareVersion(firmwareVersion);
            dCBMonitorInfo.setEventTime(eventTime);
            dCBMonitorInfo.setSdkVersion(sdkVersion);
            dCBMonitorInfo.setCostTime(costTime);
            // jobId is stored unchanged, whichever value was chosen for the trace id above.
            dCBMonitorInfo.setJobId(jobId);
            dCBMonitorInfo.setResult(result);
            dCBMonitorInfo.setCustomData(customData);
            dCBMonitorInfo.setErrMsg(errMsg);
            dCBMonitorInfo.setDesc(desc);
            dCBMonitorInfo.setContext(context);
            return dCBMonitorInfo;
        }
    }
}
