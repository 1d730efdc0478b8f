package com.sankuai.erp.waiter.service.actions.bean;

/**
 * 主收银设备二维码里的设备信息（解密后的 JSON）：设备 id、门店 id 与名称、商户号、设备 IP、主收银版本名
 */
public class NgRawDeviceInfo {
    public long deviceId;
    public int poiId;
    public String poiName;
    public String merchantNo;
    public String deviceIp;
    public String deviceVersonName;
}
