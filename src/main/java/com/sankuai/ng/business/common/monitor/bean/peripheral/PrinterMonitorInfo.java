/*
 * Holds one printer monitoring event: the peripheral fields inherited from PeripheralInfo plus
 * printer numbers for state change, print job, rendering, transmitted data, copies, ticket-control
 * actions, round trip, loss and USB reply time. Callers either fill an instance through its
 * setters or chain the with-methods of the nested PrinterMonitorInfoBuilder and call build(),
 * which copies every collected value onto a fresh instance. toMap() adds the printer fields to the
 * base map under keys prefixed "p_", and toString() renders printer and base fields for logging.
 * Nothing here validates a value, so unset numbers stay 0 and unset strings stay null.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;

/**
 * 打印机上传属性 打印机状态、打印任务状态、绘画命令、打印耗时、打印失败原因
 */
public class PrinterMonitorInfo extends PeripheralInfo {

    /**
     * Old and new printer state codes, stored exactly as passed in; nothing compares them or
     * requires them to differ, and toMap exports them as p_old_state and p_new_state.
     */
    private int oldState;
    private int newState;

    /**
     * Job type and status codes as plain ints with no range check, exported as p_job_type and
     * p_job_status.
     */
    private int jobType;
    private int jobStatus;

    /**
     * Rendering type and the type and size of its data are never derived in this class; they are
     * only copied into the map as p_rendering_type, p_rendering_data_type and
     * p_rendering_data_size.
     */
    private int renderingType;
    private int renderingDataType;
    private int renderingDataSize;

    /**
     * 发送的数据总量
     */
    private int transmitDataSize;


    /**
     * 一次打印动作 打印多张的张数
     */
    private int printTimes;

    /**
     * 一次打印动作中，发生的票控次数
     */
    private int actionTimes;

    /**
     * rtt 协议往返的最长时间
     */
    private float maxRtt;

    /**
     * loss 丢失率
     */
    private float maxLoss;

    /**
     * usb答复时间最短值 不管成功失败
     */
    private int usbMinTime;

    /**
     * Returns the value last given by the setter or by build(); it is 0 when never set, because
     * int fields default to zero.
     */
    public int getUsbMinTime() {
        return usbMinTime;
    }

    public void setUsbMinTime(int usbMinTime) {
        this.usbMinTime = usbMinTime;
    }

    public int getActionTimes() {
        return actionTimes;
    }

    public void setActionTimes(int actionTimes) {
        this.actionTimes = actionTimes;
    }

    /**
     * maxLoss and maxRtt are floats, so toMap stores them as boxed Float rather than Integer, and
     * readers of p_max_loss or p_max_rtt must not cast them to Integer.
     */
    public float getMaxLoss() {
        return maxLoss;
    }

    public void setMaxLoss(float maxLoss) {
        this.maxLoss = maxLoss;
    }

    public float getMaxRtt() {
        return maxRtt;
    }

    public void setMaxRtt(float maxRtt) {
        this.maxRtt = maxRtt;
    }

    /**
     * Tags every new instance with the printer type from PeripheralDeviceEnum. build() later calls
     * setType with the builder's own type field, which holds the printer type unless withType was
     * called with another value.
     */
    public PrinterMonitorInfo() {
        setType(PeripheralDeviceEnum.PRINTER.getType());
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

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getRenderingType() {
        return renderingType;
    }

    public void setRenderingType(int renderingType) {
        this.renderingType = renderingType;
    }

    public int getRenderingDataType() {
        return renderingDataType;
    }

    public void setRenderingDataType(int renderingDataType) {
        this.renderingDataType = renderingDataType;
    }

    public int getRenderingDataSize() {
        return renderingDataSize;
    }

    public void setRenderingDataSize(int renderingDataSize) {
        this.renderingDataSize = renderingDataSize;
    }

    public int getTransmitDataSize() {
        return transmitDataSize;
    }

    public void setTransmitDataSize(int transmitDataSize) {
        this.transmitDataSize = transmitDataSize;
    }

    public int getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    /**
     * Starts from the base class map and adds the printer keys to it; put replaces an existing
     * entry, so a base key with the same name would end up holding the p_ value. Every value is
     * autoboxed. Example: oldState 1 and maxRtt 12.5f give p_old_state=1 as Integer and
     * p_max_rtt=12.5 as Float.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = super.toMap();
        map.put("p_old_state", oldState);
        map.put("p_new_state", newState);
        map.put("p_job_type", jobType);
        map.put("p_job_status", jobStatus);
        map.put("p_rendering_type", renderingType);
        map.put("p_rendering_data_type", renderingDataType);
        map.put("p_rendering_data_size", renderingDataSize);
        map.put("p_transmit_data_size", transmitDataSize);
        map.put("p_print_times", printTimes);
        map.put("p_max_loss", maxLoss);
        map.put("p_max_rtt", maxRtt);
        map.put("p_action_times", actionTimes);
        map.put("p_usb_min_time", usbMinTime);
        return map;
    }

    /**
     * Builds a one-line description with printer fields first, then base fields through their
     * getters, then printTimes through usbMinTime. It invokes checkAvailable() and
     * toCommonBusinessMap() rather than reading stored values, so whatever work they do runs on
     * every toString call, including calls from log statements.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PrinterMonitorInfo{");
        sb.append("oldState=").append(oldState);
        sb.append(", newState=").append(newState);
        sb.append(", jobType=").append(jobType);
        sb.append(", jobStatus=").append(jobStatus);
        sb.append(", renderingType=").append(renderingType);
        sb.append(", renderingDataType=").append(renderingDataType);
        sb.append(", renderingDataSize=").append(renderingDataSize);
        sb.append(", transmitDataSize=").append(transmitDataSize);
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
        sb.append(", actionTimes=").append(getActionTimes());
        sb.append(", maxRtt=").append(getMaxRtt());
        sb.append(", maxLoss=").append(getMaxLoss());
        sb.append(", usbMinTime=").append(getUsbMinTime());
        sb.append('}');
        return sb.toString();
    }

    /**
     * Collects values for the printer and base fields in its own fields, and build() copies them
     * onto a new PrinterMonitorInfo in one pass. Each with-method only stores its argument and
     * returns the same builder, so calls chain in any order and a repeated call for a field keeps
     * the last value. build() never sets the trace ids, so a built printer event leaves them as
     * PeripheralInfo initializes them.
     */
    public static final class PrinterMonitorInfoBuilder {
        private int oldState;
        private int newState;

        private int jobType;
        private int jobStatus;

        private int renderingType;
        private int renderingDataType;
        private int renderingDataSize;

        private int transmitDataSize;

        private int printTimes;
        private int actionTimes;

        private float maxRtt;
        private float maxLoss;

        private int type = PeripheralDeviceEnum.PRINTER.getType();
        private int moduleType;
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
        private String businessId;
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

        private int usbMinTime;

        /**
         * Private, so builders come only from aPrinterMonitorInfo().
         */
        private PrinterMonitorInfoBuilder() {
        }

        /**
         * Each call returns a fresh builder with the type set to the printer type, every other
         * number at 0 and every string and map null, so separate chains never share collected
         * values.
         */
        public static PrinterMonitorInfoBuilder aPrinterMonitorInfo() {
            return new PrinterMonitorInfoBuilder();
        }

        public PrinterMonitorInfoBuilder withOldState(int oldState) {
            this.oldState = oldState;
            return this;
        }

        public PrinterMonitorInfoBuilder withNewState(int newState) {
            this.newState = newState;
            return this;
        }

        public PrinterMonitorInfoBuilder withJobType(int jobType) {
            this.jobType = jobType;
            return this;
        }

        public PrinterMonitorInfoBuilder withJobStatus(int jobStatus) {
            this.jobStatus = jobStatus;
            return this;
        }

        /**
         * The value given here replaces the printer type set by the PrinterMonitorInfo constructor
         * when build() runs; without this call the built type stays the printer type.
         */
        public PrinterMonitorInfoBuilder withType(int type) {
            this.type = type;
            return this;
        }

        public PrinterMonitorInfoBuilder withModuleType(int moduleType) {
            this.moduleType = moduleType;
            return this;
        }

        public PrinterMonitorInfoBuilder withPuid(String puid) {
            this.puid = puid;
            return this;
        }

        public PrinterMonitorInfoBuilder withRenderingType(int renderingType) {
            this.renderingType = renderingType;
            return this;
        }

        public PrinterMonitorInfoBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public PrinterMonitorInfoBuilder withOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public PrinterMonitorInfoBuilder withBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public PrinterMonitorInfoBuilder withRenderingDataType(int renderingDataType) {
            this.renderingDataType = renderingDataType;
            return this;
        }

        public PrinterMonitorInfoBuilder withModel(String model) {
            this.model = model;
            return this;
        }

        public PrinterMonitorInfoBuilder withRenderingDataSize(int renderingDataSize) {
            this.renderingDataSize = renderingDataSize;
            return this;
        }

        public PrinterMonitorInfoBuilder withManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public PrinterMonitorInfoBuilder withTransmitDataSize(int transmitDataSize) {
            this.transmitDataSize = transmitDataSize;
            return this;
        }

        public PrinterMonitorInfoBuilder withSelectedBrand(String selectedBrand) {
            this.selectedBrand = selectedBrand;
            return this;
        }

        public PrinterMonitorInfoBuilder withBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public PrinterMonitorInfoBuilder withSelectedModel(String selectedModel) {
            this.selectedModel = selectedModel;
            return this;
        }

        public PrinterMonitorInfoBuilder withSeqId(String seqId) {
            this.seqId = seqId;
            return this;
        }

        public PrinterMonitorInfoBuilder withDriverType(int driverType) {
            this.driverType = driverType;
            return this;
        }

        public PrinterMonitorInfoBuilder withAction(String action) {
            this.action = action;
            return this;
        }

        public PrinterMonitorInfoBuilder withFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
            return this;
        }

        public PrinterMonitorInfoBuilder withEventTime(long eventTime) {
            this.eventTime = eventTime;
            return this;
        }

        public PrinterMonitorInfoBuilder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public PrinterMonitorInfoBuilder withCostTime(long costTime) {
            this.costTime = costTime;
            return this;
        }

        /**
         * Besides being stored as the job id, this value becomes the business id in build() when
         * withBusinessId was never called or was given an empty value.
         */
        public PrinterMonitorInfoBuilder withJobId(String jobId) {
            this.jobId = jobId;
            return this;
        }

        public PrinterMonitorInfoBuilder withResult(int result) {
            this.result = result;
            return this;
        }

        /**
         * The builder keeps this map reference and hands the same reference to setCustomData on
         * every build() call.
         */
        public PrinterMonitorInfoBuilder withCustomData(Map<String, Object> customData) {
            this.customData = customData;
            return this;
        }

        public PrinterMonitorInfoBuilder withErrMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public PrinterMonitorInfoBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public PrinterMonitorInfoBuilder withContext(Map<String, Object> context) {
            this.context = context;
            return this;
        }

        public PrinterMonitorInfoBuilder withPrintTimes(int printTimes) {
            this.printTimes = printTimes;
            return this;
        }

        public PrinterMonitorInfoBuilder withActionTimes(int actionTimes) {
            this.actionTimes = actionTimes;
            return this;
        }

        public PrinterMonitorInfoBuilder withMaxRtt(float maxRtt) {
            this.maxRtt = maxRtt;
            return this;
        }

        public PrinterMonitorInfoBuilder withMaxLoss(float maxLoss) {
            this.maxLoss = maxLoss;
            return this;
        }

        public PrinterMonitorInfoBuilder withUsbMinTime(int usbMinTime) {
            this.usbMinTime = usbMinTime;
            return this;
        }

        /**
         * The monitor type is ignored.
         *
         * @param monitorType monitor type
         * @return this builder
         */
        @Deprecated
        public PrinterMonitorInfoBuilder withMonitorType(int monitorType) {
            return this;
        }

        /**
         * Creates a new PrinterMonitorInfo on each call, so one builder can produce several
         * events, and later with-calls do not change events already built. The business id is
         * resolved here at build time, so the order of withJobId and withBusinessId calls does not
         * matter.
         */
        public PrinterMonitorInfo build() {
            PrinterMonitorInfo printerMonitorInfo = new PrinterMonitorInfo();
            printerMonitorInfo.setOldState(oldState);
            printerMonitorInfo.setNewState(newState);
            printerMonitorInfo.setJobType(jobType);
            printerMonitorInfo.setJobStatus(jobStatus);
            // Writes over the PRINTER type assigned in the constructor; with no withType call this
            // writes the PRINTER type again.
            printerMonitorInfo.setType(type);
            printerMonitorInfo.setModuleType(moduleType);
            printerMonitorInfo.setPuid(puid);
            printerMonitorInfo.setRenderingType(renderingType);
            printerMonitorInfo.setName(name);
            printerMonitorInfo.setOrderId(orderId);
            printerMonitorInfo.setBrand(brand);
            printerMonitorInfo.setRenderingDataType(renderingDataType);
            printerMonitorInfo.setModel(model);
            // fall back to the job id when no business id was given
            printerMonitorInfo.setBusinessId(StringUtils2.isEmpty(businessId) ? jobId : businessId);
            printerMonitorInfo.setRenderingDataSize(renderingDataSize);
            printerMonitorInfo.setManufacturer(manufacturer);
            printerMonitorInfo.setTransmitDataSize(transmitDataSize);
            printerMonitorInfo.setSelectedBrand(selectedBrand);
            printerMonitorInfo.setSelectedModel(selectedModel);
            printerMonitorInfo.setSeqId(seqId);
            printerMonitorInfo.setDriverType(driverType);
            printerMonitorInfo.setAction(action);
            printerMonitorInfo.setFirmwareVersion(firmwareVersion);
            printerMonitorInfo.setEventTime(eventTime);
            printerMonitorInfo.setSdkVersion(sdkVersion);
            printerMonitorInfo.setCostTime(costTime);
            // jobId is always stored as given, whether or not it was also used as the business id
            // above.
            printerMonitorInfo.setJobId(jobId);
            printerMonitorInfo.setResult(result);
            printerMonitorInfo.setCustomData(customData);
            printerMonitorInfo.setErrMsg(errMsg);
            printerMonitorInfo.setDesc(desc);
            printerMonitorInfo.setContext(context);
            // The printer counters and link metrics are copied last; each setter writes its own
            // field, so their order carries no dependency.
            printerMonitorInfo.setPrintTimes(printTimes);
            printerMonitorInfo.setActionTimes(actionTimes);
            printerMonitorInfo.setMaxLoss(maxLoss);
            printerMonitorInfo.setMaxRtt(maxRtt);
            printerMonitorInfo.setUsbMinTime(usbMinTime);
            return printerMonitorInfo;
        }
    }
}
