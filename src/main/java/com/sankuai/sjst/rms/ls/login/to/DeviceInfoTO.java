/*
 * 主收银的设备信息：设备 id、门店 id 与名称、商户号（端上发现主收银后据此确认门店）
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class DeviceInfoTO implements Serializable {
    /**
     * deviceId and appCode are primitive ints, so an unset value reads as 0. poiId and
     * configVersion are Integer and can stay null.
     */
    private int deviceId;
    private Integer poiId;
    private String poiName;
    private String merchantNo;
    /**
     * 主收银的应用类型与版本（端上记下主收银时读取；本地服务不填时为 0 / null）
     */
    private int appCode;
    private String masterPosVersion;
    /**
     * 旧版端上连主收银时记下的设备 unionId 与配置版本（本地服务不填时为 null）
     */
    private String unionId;
    private Integer configVersion;
}
