/*
 * Environment-monitoring record that keeps every printer monitoring field inherited from
 * PrinterMonitorInfo and adds a list of NetworkState entries. A record is made either directly,
 * where the constructor stamps the ENVIRONMENT_INFO device type, or through the nested builder.
 * The builder collects values in its own fields and copies them all onto a fresh instance in
 * build(). toMap extends the parent's map with the network list so the record can be reported as
 * key/value data, and toString gives a one-line dump for logs.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.erp.peripheral.monitor.bean.NetworkState;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;
import java.util.Map;

/**
 * Desc:  环境监控信息类
 *
 */

public class EnvironmentMonitorInfo extends PrinterMonitorInfo {
    /**
     * 网络信息
     */
    private List<NetworkState> networkStates;

    /**
     * Tags a directly created record with the ENVIRONMENT_INFO type code. build() calls setType
     * afterwards with the builder's own type field, so a built record carries whatever withType
     * supplied, or ENVIRONMENT_INFO if withType was never called.
     */
    public EnvironmentMonitorInfo() {
        this.setType(PeripheralDeviceEnum.ENVIRONMENT_INFO.getType());
    }

    public List<NetworkState> getNetworkStates() {
        return this.networkStates;
    }

    /**
     * Stores the given list reference as it is. Later changes the caller makes to that list show
     * up in this record, in toMap and in toString, and null is accepted and kept.
     */
    public void setNetworkStates(List<NetworkState> networkStates) {
        this.networkStates = networkStates;
    }

    @Override
    public Map<String, Object> toMap() {
        // Starting from the parent's map brings in all inherited printer fields before the one
        // subclass key is added.
        Map<String, Object> map = super.toMap();
        // The list goes into the map as the same reference, not a copy, and may be null. Because
        // it is added after super.toMap(), it replaces any entry the parent map held under the
        // same key.
        map.put("network_states", networkStates);
        return map;
    }

    @Override
    public String toString() {
        // Every value is read through getters, so the text reflects the record's state at the
        // moment of the call. checkAvailable() and toCommonBusinessMap() are invoked while the
        // string is built, so whatever work they do runs on each toString call.
        final StringBuilder sb = new StringBuilder("EnvironmentMonitorInfo{");
        sb.append("oldState=").append(getOldState());
        sb.append(", newState=").append(getNewState());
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
        sb.append(", toCommonBusinessMap=").append(toCommonBusinessMap());
        sb.append(", moduleType=").append(getModuleType());
        sb.append(", orderId='").append(getOrderId()).append('\'');
        sb.append(", businessId='").append(getBusinessId()).append('\'');
        sb.append(", seqId='").append(getSeqId()).append('\'');
        sb.append(", action=").append(getAction());
        sb.append(", eventTime=").append(getEventTime());
        sb.append(", costTime=").append(getCostTime());
        sb.append(", result=").append(isResult());
        sb.append(", errMsg='").append(getErrMsg()).append('\'');
        sb.append(", desc='").append(getDesc()).append('\'');
        sb.append(", context=").append(getContext());
        sb.append(", printTimes=").append(getPrintTimes());
        // Appending the list uses the list's own toString, which prints each NetworkState in list
        // order; a null list prints as "null".
        sb.append(", networkStates=").append(getNetworkStates());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Fluent builder in which each with* method stores one value and returns the same builder so
     * calls can be chained. Fields start at Java defaults (0, 0L or null), except type, which
     * starts at ENVIRONMENT_INFO, so anything not set reaches the record as that default. The
     * builder is mutable and build() does not reset it, so
     * calling build() again yields a separate record with the same values. List and map fields are
     * shared by reference between those records.
     */
    public static final class EnvironmentMonitorInfoBuilder {
        private int oldState;
        private int newState;
        private int jobType;
        private int jobStatus;
        private int type = PeripheralDeviceEnum.ENVIRONMENT_INFO.getType();
        private int moduleType;
        private String puid;
        private int renderingType;
        private String name;
        private String orderId;
        private String brand;
        private int renderingDataType;
        private String model;
        private int renderingDataSize;
        private String manufacturer;
        private int transmitDataSize;
        private String selectedBrand;
        private String businessId;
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
        private int printTimes;
        private List<NetworkState> networkStates;

        /**
         * Private, so builders come only from aEnvironmentMonitorInfo().
         */
        private EnvironmentMonitorInfoBuilder() {
        }

        /**
         * Returns a new builder on every call, so two callers never share builder state.
         */
        public static EnvironmentMonitorInfoBuilder aEnvironmentMonitorInfo() {
            return new EnvironmentMonitorInfoBuilder();
        }

        public EnvironmentMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withJobType(int jobType) {
            this.jobType = jobType;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withRenderingType(int renderingType) {
            this.renderingType = renderingType;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withRenderingDataType(int renderingDataType) {
            this.renderingDataType = renderingDataType;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withRenderingDataSize(int renderingDataSize) {
            this.renderingDataSize = renderingDataSize;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withTransmitDataSize(int transmitDataSize) {
            this.transmitDataSize = transmitDataSize;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        public EnvironmentMonitorInfoBuilder withPrintTimes(int printTimes) {
            this.printTimes = printTimes;
            return this;
        }

        /**
         * Keeps only the reference, so the same list object ends up in every record built from
         * this builder.
         */
        public EnvironmentMonitorInfoBuilder withNetworkStates(List<NetworkState> networkStates) {
            this.networkStates = networkStates;

            return this;
        }

        @Deprecated
        public EnvironmentMonitorInfoBuilder withMonitorType(int monitorType) {
            return this;
        }

        /**
         * Creates the record first, which sets the ENVIRONMENT_INFO type, then applies every
         * builder field through the setters in turn. Order matters only for type, which the
         * setType call below replaces with the builder's value.
         */
        public EnvironmentMonitorInfo build() {
            EnvironmentMonitorInfo environmentMonitorInfo = new EnvironmentMonitorInfo();
            environmentMonitorInfo.setOldState(oldState);
            environmentMonitorInfo.setNewState(newState);
            environmentMonitorInfo.setJobType(jobType);
            environmentMonitorInfo.setJobStatus(jobStatus);
            // Overwrites the type the constructor just set; with no withType call this writes ENVIRONMENT_INFO.
            environmentMonitorInfo.setType(type);
            environmentMonitorInfo.setModuleType(moduleType);
            environmentMonitorInfo.setPuid(puid);
            environmentMonitorInfo.setRenderingType(renderingType);
            environmentMonitorInfo.setName(name);
            environmentMonitorInfo.setOrderId(orderId);
            environmentMonitorInfo.setBrand(brand);
            environmentMonitorInfo.setRenderingDataType(renderingDataType);
            environmentMonitorInfo.setModel(model);
            // businessId falls back to jobId when StringUtils2.isEmpty reports it empty. Example:
            // withJobId("J7") with no withBusinessId gives businessId "J7", while
            // withBusinessId("B2").withJobId("J7") gives "B2". If neither was set, the result is
            // null either way.
            environmentMonitorInfo.setBusinessId(StringUtils2.isEmpty((CharSequence) businessId) ? jobId : businessId);
            environmentMonitorInfo.setRenderingDataSize(renderingDataSize);
            environmentMonitorInfo.setManufacturer(manufacturer);
            environmentMonitorInfo.setTransmitDataSize(transmitDataSize);
            environmentMonitorInfo.setSelectedBrand(selectedBrand);
            environmentMonitorInfo.setSelectedModel(selectedModel);
            environmentMonitorInfo.setSeqId(seqId);
            environmentMonitorInfo.setDriverType(driverType);
            environmentMonitorInfo.setAction(action);
            environmentMonitorInfo.setFirmwareVersion(firmwareVersion);
            environmentMonitorInfo.setEventTime(eventTime);
            environmentMonitorInfo.setSdkVersion(sdkVersion);
            environmentMonitorInfo.setCostTime(costTime);
            // jobId is stored in its own field as well, so after the fallback above businessId and
            // jobId can hold the same value.
            environmentMonitorInfo.setJobId(jobId);
            environmentMonitorInfo.setResult(result);
            environmentMonitorInfo.setCustomData(customData);
            environmentMonitorInfo.setErrMsg(errMsg);
            environmentMonitorInfo.setDesc(desc);
            environmentMonitorInfo.setContext(context);
            environmentMonitorInfo.setPrintTimes(printTimes);
            // networkStates is the only subclass-specific field the builder fills; all the others
            // go to inherited setters.
            environmentMonitorInfo.setNetworkStates(networkStates);
            return environmentMonitorInfo;
        }
    }
}
