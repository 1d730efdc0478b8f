/*
 * 记下的主收银（本地服务所在设备）信息：IP 与主收银报给的设备、门店、商户
 */
package com.sankuai.ng.account.waiter.to;

import java.io.Serializable;

/**
 * toString leaves out appCode and masterPosVersion.
 */
public class LSDeviceInfo implements Serializable {
    public String deviceIp;
    public int appCode;
    /**
     * An int, unlike the String device id that AccountMonitorManager returns.
     */
    public int deviceId;
    public String masterPosVersion;
    public String merchantNo;
    public int poiId;
    public String poiName;

    @Override
    public String toString() {
        return "LSDeviceInfo{deviceIp='" + deviceIp + "', deviceId=" + deviceId + ", merchantNo='" + merchantNo
                + "', poiId=" + poiId + ", poiName='" + poiName + "'}";
    }
}
