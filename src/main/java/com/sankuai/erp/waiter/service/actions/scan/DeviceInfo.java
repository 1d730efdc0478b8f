/*
 * 局域网里扫到或手输 IP 连上的主收银机：门店、商户号、设备与地址。
 */
package com.sankuai.erp.waiter.service.actions.scan;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    public String unionId;

    public long configVersion;

    /**
     * isValid requires this to be positive, so 0 or a negative id counts as no store.
     */
    public int poiId;

    public String poiName;

    public String merchantNo;

    public String deviceId;

    public long posId;

    public String masterPosVersion;

    public String ipAddress;

    // 有门店且有地址才能连
    public boolean isValid() {
        return poiId > 0 && !TextUtils.isEmpty(ipAddress);
    }

    /**
     * Copies all nine fields one by one; they are Strings or primitives, so changing the copy
     * never alters the original. A field added to the class must also be copied here, or the copy
     * keeps its default value.
     */
    public DeviceInfo copy() {
        DeviceInfo info = new DeviceInfo();
        info.unionId = unionId;
        info.configVersion = configVersion;
        info.poiId = poiId;
        info.poiName = poiName;
        info.merchantNo = merchantNo;
        info.deviceId = deviceId;
        info.posId = posId;
        info.masterPosVersion = masterPosVersion;
        info.ipAddress = ipAddress;
        return info;
    }
}
