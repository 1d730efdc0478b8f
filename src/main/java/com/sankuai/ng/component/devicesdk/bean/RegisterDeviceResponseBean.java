/*
 * 设备注册接口的响应体：云端分配的设备 id。
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class RegisterDeviceResponseBean {
    /**
     * Stays 0 unless filled from the response.
     */
    private int deviceId;

    public int getDeviceId() {
        return deviceId;
    }
}
