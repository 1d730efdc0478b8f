/*
 * Holds one cash drawer monitoring event as a PeripheralInfo whose device type starts as the
 * moneybox code, and offers a fluent builder to fill it. A caller gets a builder from
 * aMoneyBoxMonitorInfo(), chains with... calls that only store values, then calls build(). build()
 * creates the object, copies the stored values through the inherited setters, and picks jobId as
 * trace id when the trace id is empty. toMap and toString only read that inherited state back: the
 * first by delegating to PeripheralInfo, the second by listing the fields in a fixed order.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

/**
 * 钱箱监控信息
 */
public class MoneyBoxMonitorInfo extends PeripheralInfo {

    /**
     * The device type is fixed to PeripheralDeviceEnum.MONEYBOX, whose code is 2, so every
     * instance made with new starts as a moneybox record. build() below calls setType again with
     * the builder's own value when one was set.
     */
    public MoneyBoxMonitorInfo() {
        //必须设置设备类型
        setType(PeripheralDeviceEnum.MONEYBOX.getType());
    }

    @Override
    public Map<String, Object> toMap() {
        // No moneybox-specific keys are added; the map built by PeripheralInfo.toMap is returned
        // unchanged, so this class puts nothing extra into the map.
        Map<String, Object> map = super.toMap();
        return map;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, while numbers, maps and the checkAvailable()
        // result are printed bare. StringBuilder.append writes a null reference as the text null,
        // so a missing name prints as name='null'.
        final StringBuilder sb = new StringBuilder("MoneyBoxMonitorInfo{");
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
        sb.append(", monitorType=").append(getMonitorType());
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
     * Keeps values in its own fields until build(). Each build() call creates a new
     * MoneyBoxMonitorInfo from the current field values, so one builder can produce several
     * objects, and setting a field later does not change objects already built. The maps passed to
     * withCustomData and withContext are kept as the references given, not as copies made by the
     * builder.
     */
    public static final class MoneyBoxMonitorInfoBuilder {
        private int type;
        private int moduleType;
        private String puid;
        private String name;
        private String orderId;
        private String brand;
        private int monitorType;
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
         * Private, so code outside this class gets a builder only through aMoneyBoxMonitorInfo().
         */
        private MoneyBoxMonitorInfoBuilder() {
        }

        /**
         * Each call returns a new builder with every field at its Java default, so separate
         * callers never share builder state.
         */
        public static MoneyBoxMonitorInfoBuilder aMoneyBoxMonitorInfo() {
            return new MoneyBoxMonitorInfoBuilder();
        }

        /**
         * build() ignores 0 here and keeps the moneybox code 2; any other number replaces it, for
         * example 1, the PRINTER code.
         */
        public MoneyBoxMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withMonitorType(int monitorType) {
            this.monitorType = monitorType;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        /**
         * Optional: when build() finds this empty, it stores the jobId as the trace id instead.
         */
        public MoneyBoxMonitorInfoBuilder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withPreviousTraceId(String previousTraceId) {
            this.previousTraceId = previousTraceId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withNextTraceId(String nextTraceId) {
            this.nextTraceId = nextTraceId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        /**
         * build() reads this twice: once for the job id, and once as the trace id when no trace id
         * was given.
         */
        public MoneyBoxMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public MoneyBoxMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        /**
         * The builder fields have no initialisers. A value that was never set reaches its setter
         * as 0 for int and long, or as null for String and Map. An unset type keeps the
         * constructor's moneybox type.
         */
        public MoneyBoxMonitorInfo build() {
            // The constructor has already set the moneybox type, so the check below only decides
            // whether a non-zero builder type overrides it.
            MoneyBoxMonitorInfo moneyBoxMonitorInfo = new MoneyBoxMonitorInfo();
            if (type != 0) {
                moneyBoxMonitorInfo.setType(type);
            }
            // Everything from here on is passed on without checks. The trace id choice is the only
            // place where build() looks at a value before storing it.
            moneyBoxMonitorInfo.setModuleType(moduleType);
            moneyBoxMonitorInfo.setPuid(puid);
            moneyBoxMonitorInfo.setName(name);
            moneyBoxMonitorInfo.setOrderId(orderId);
            moneyBoxMonitorInfo.setBrand(brand);
            moneyBoxMonitorInfo.setMonitorType(monitorType);
            moneyBoxMonitorInfo.setModel(model);
            // 没有traceId时用jobId代替
            moneyBoxMonitorInfo.setTraceId(StringUtils2.isEmpty(traceId) ? jobId : traceId);
            moneyBoxMonitorInfo.setManufacturer(manufacturer);
            moneyBoxMonitorInfo.setPreviousTraceId(previousTraceId);
            moneyBoxMonitorInfo.setSelectedBrand(selectedBrand);
            moneyBoxMonitorInfo.setNextTraceId(nextTraceId);
            moneyBoxMonitorInfo.setSelectedModel(selectedModel);
            moneyBoxMonitorInfo.setSeqId(seqId);
            moneyBoxMonitorInfo.setDriverType(driverType);
            moneyBoxMonitorInfo.setAction(action);
            moneyBoxMonitorInfo.setFirmwareVersion(firmwareVersion);
            moneyBoxMonitorInfo.setEventTime(eventTime);
            moneyBoxMonitorInfo.setSdkVersion(sdkVersion);
            moneyBoxMonitorInfo.setCostTime(costTime);
            // jobId is stored on its own even when it was also used as the trace id above. For
            // example, withJobId("j1") with no trace id gives both traceId and jobId the value
            // "j1". With neither set, setTraceId receives null.
            moneyBoxMonitorInfo.setJobId(jobId);
            moneyBoxMonitorInfo.setResult(result);
            moneyBoxMonitorInfo.setCustomData(customData);
            moneyBoxMonitorInfo.setErrMsg(errMsg);
            moneyBoxMonitorInfo.setDesc(desc);
            moneyBoxMonitorInfo.setContext(context);
            return moneyBoxMonitorInfo;
        }
    }
}
