/*
 * 设备信息同步接口的请求体：设备统一标识、设备 id、应用编码、设备序列号、密钥和本次绑定门店是否成功。
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class SyncDeviceInfoRequestBean {
    private String unionId;
    private int deviceId;
    private int appCode;
    private String sn;
    private String secret;
    private boolean bindPoiActionSuccess;

    /**
     * Copies every argument as given, nulls included. There are no accessors, so the values are
     * fixed once constructed. The three String arguments unionId, sn and secret can be swapped
     * without a compile error.
     */
    public SyncDeviceInfoRequestBean(String unionId, int deviceId, int appCode, String sn, String secret,
                                     boolean bindPoiActionSuccess) {
        this.unionId = unionId;
        this.deviceId = deviceId;
        this.appCode = appCode;
        this.sn = sn;
        this.secret = secret;
        this.bindPoiActionSuccess = bindPoiActionSuccess;
    }
}
