/*
 * 外设监控信息的基类：设备身份（puid、品牌、型号、厂商）、所属业务（订单、任务、链路 id）、动作、
 * 耗时和结果（0 成功，其他失败）。toMap 以 p_ 前缀输出公共字段，子类在其上追加自己的字段。
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

public abstract class PeripheralInfo {
    private int type;
    private int moduleType;
    private String puid;
    private String name;
    private String orderId;
    private String businessId;
    private String brand;
    private String model;
    private String manufacturer;
    private String selectedBrand;
    private String selectedModel;
    private int driverType;
    private String firmwareVersion;
    private String sdkVersion;
    private String jobId;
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
    private int monitorType;
    private Map<String, Object> customData;
    private Map<String, Object> context;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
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

    public int getMonitorType() {
        return monitorType;
    }

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    public void setCustomData(Map<String, Object> customData) {
        this.customData = customData;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    public void setContext(Map<String, Object> context) {
        this.context = context;
    }

    /**
     * 结果码 0 为成功
     */
    public boolean isResult() {
        return result == 0;
    }

    /**
     * 至少要有设备类型和动作才上报
     */
    public boolean checkAvailable() {
        return !StringUtils2.isEmpty(action);
    }

    /**
     * 业务关联字段（订单、业务、链路）
     */
    public Map<String, Object> toCommonBusinessMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("p_order_id", orderId);
        map.put("p_business_id", businessId);
        map.put("p_trace_id", traceId);
        map.put("p_previous_trace_id", previousTraceId);
        map.put("p_next_trace_id", nextTraceId);
        map.put("p_seq_id", seqId);
        return map;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = toCommonBusinessMap();
        map.put("p_type", type);
        map.put("p_module_type", moduleType);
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
        map.put("p_action", action);
        map.put("p_event_time", eventTime);
        map.put("p_cost_time", costTime);
        map.put("p_result", result);
        map.put("p_err_msg", errMsg);
        map.put("p_desc", desc);
        if (customData != null) {
            map.put("p_custom_data", customData);
        }
        if (context != null) {
            map.put("p_context", context);
        }
        return map;
    }

    protected void paramToString(StringBuilder sb) {
        sb.append("type=").append(type);
        sb.append(", moduleType=").append(moduleType);
        sb.append(", puid='").append(puid).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", brand='").append(brand).append('\'');
        sb.append(", model='").append(model).append('\'');
        sb.append(", manufacturer='").append(manufacturer).append('\'');
        sb.append(", jobId='").append(jobId).append('\'');
        sb.append(", traceId='").append(traceId).append('\'');
        sb.append(", action=").append(action);
        sb.append(", eventTime=").append(eventTime);
        sb.append(", costTime=").append(costTime);
        sb.append(", result=").append(result);
        sb.append(", errMsg='").append(errMsg).append('\'');
        sb.append(", desc='").append(desc).append('\'');
    }
}
