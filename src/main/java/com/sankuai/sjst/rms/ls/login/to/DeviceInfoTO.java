/*
 * 主收银的设备信息：设备 id、门店 id 与名称、商户号（端上发现主收银后据此确认门店）
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeviceInfoTO implements Serializable {
    private int deviceId;
    private int poiId;
    private String poiName;
    private String merchantNo;
}
