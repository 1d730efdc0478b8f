/*
 * 心跳接口的请求体：设备 id 与应用编码，每次心跳前刷新。
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

/**
 * Setter-only holder. deviceId and appCode stay 0 until set, so a request built without them
 * carries 0.
 */
@Keep
public class HeartBeatRequestBean {
    private int deviceId;
    private int appCode;

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }
}
