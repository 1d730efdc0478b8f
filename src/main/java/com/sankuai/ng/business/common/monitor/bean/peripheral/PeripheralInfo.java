/*
 * 外设监控信息的基类：设备身份（puid、品牌、型号、厂商）、所属业务（订单、任务、链路 id）、动作、
 * 耗时和结果（0 成功，其他失败）；业务与链路、动作、时间和结果这些公共字段由所继承的 CommonBusinessInfo 持有，
 * 经 RmsMonitorManager 上报。toMap 以 p_ 前缀输出公共字段，子类在其上追加自己的字段。
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract but with no abstract methods of its own, so only subclasses can be created; they add
 * their own fields on top of toMap and paramToString.
 */
public abstract class PeripheralInfo extends CommonBusinessInfo {
    /**
     * Device type code; it is 0 until setType is called and is reported as p_type.
     */
    private int type;
    private String puid;
    private String name;
    private String brand;
    private String model;
    private String manufacturer;
    /**
     * Reported as p_selected_brand and p_selected_model next to brand and model; paramToString
     * leaves these two out, as it does driverType, firmwareVersion and sdkVersion.
     */
    private String selectedBrand;
    private String selectedModel;
    /**
     * Stays 0 when unset and is always reported as p_driver_type.
     */
    private int driverType;
    private String firmwareVersion;
    private String sdkVersion;
    /**
     * Reported as p_job_id and also printed by paramToString.
     */
    private String jobId;
    /**
     * Extra values that go into the report as one nested p_custom_data entry, and only when this
     * map is non-null.
     */
    private Map<String, Object> customData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getSelectedBrand() {
        return selectedBrand;
    }

    public void setSelectedBrand(String selectedBrand) {
        this.selectedBrand = selectedBrand;
    }

    public String getSelectedModel() {
        return selectedModel;
    }

    public void setSelectedModel(String selectedModel) {
        this.selectedModel = selectedModel;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    public void setCustomData(Map<String, Object> customData) {
        this.customData = customData;
    }

    /**
     * 至少要有设备类型和动作才上报
     */
    public boolean checkAvailable() {
        // True exactly when getAction() is non-empty by StringUtils2; type is not read, so a
        // record with type 0 and action "print" passes.
        return !StringUtils2.isEmpty(getAction());
    }

    /**
     * 业务关联字段（订单、业务、链路）
     */
    public Map<String, Object> toCommonBusinessMap() {
        // Creates a new HashMap on each call, which toMap then adds to; unset ids go in as keys
        // with null values, which HashMap allows.
        Map<String, Object> map = new HashMap<>();
        map.put("p_order_id", getOrderId());
        map.put("p_business_id", getBusinessId());
        map.put("p_trace_id", getTraceId());
        map.put("p_previous_trace_id", getPreviousTraceId());
        map.put("p_next_trace_id", getNextTraceId());
        map.put("p_seq_id", getSeqId());
        return map;
    }

    public Map<String, Object> toMap() {
        // Starts from the business map so that all p_ keys end up in one flat map.
        Map<String, Object> map = toCommonBusinessMap();
        map.put("p_type", type);
        map.put("p_module_type", getModuleType());
        map.put("p_puid", puid);
        map.put("p_name", name);
        map.put("p_brand", brand);
        map.put("p_model", model);
        map.put("p_manufacturer", manufacturer);
        map.put("p_selected_brand", selectedBrand);
        map.put("p_selected_model", selectedModel);
        map.put("p_driver_type", driverType);
        map.put("p_firmware_version", firmwareVersion);
        map.put("p_sdk_version", sdkVersion);
        map.put("p_job_id", jobId);
        map.put("p_action", getAction());
        // Times and result come from the inherited fields; with nothing set they are reported as
        // their defaults, not left out.
        map.put("p_event_time", getEventTime());
        map.put("p_cost_time", getCostTime());
        map.put("p_result", getResult());
        map.put("p_err_msg", getErrMsg());
        map.put("p_desc", getDesc());
        // p_custom_data appears only when it is set, and p_context only when the context has
        // entries, so an empty context map is dropped; every other key is always present, possibly
        // with a null value.
        if (customData != null) {
            map.put("p_custom_data", customData);
        }
        if (getContext() != null && !getContext().isEmpty()) {
            map.put("p_context", getContext());
        }
        return map;
    }

    /**
     * Appends the fields without braces, class name or trailing separator, so that a subclass
     * toString can wrap it. For example, type 2 and puid "A" give "type=2, moduleType=…, puid='A',
     * …", and null strings print as 'null'.
     */
    protected void paramToString(StringBuilder sb) {
        sb.append("type=").append(type);
        sb.append(", moduleType=").append(getModuleType());
        sb.append(", puid='").append(puid).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", brand='").append(brand).append('\'');
        sb.append(", model='").append(model).append('\'');
        sb.append(", manufacturer='").append(manufacturer).append('\'');
        sb.append(", jobId='").append(jobId).append('\'');
        sb.append(", traceId='").append(getTraceId()).append('\'');
        sb.append(", action=").append(getAction());
        sb.append(", eventTime=").append(getEventTime());
        sb.append(", costTime=").append(getCostTime());
        sb.append(", result=").append(getResult());
        sb.append(", errMsg='").append(getErrMsg()).append('\'');
        sb.append(", desc='").append(getDesc()).append('\'');
    }
}
