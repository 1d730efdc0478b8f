/*
 * 应用注册并绑定门店接口的请求体：设备 id、应用编码、映射 id、绑定门店 id、是否强制绑定、密钥和
 * 上次绑定门店是否成功。
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class RegisterAppRequestBean {
    private int deviceId;
    private int appCode;
    private String dxMappingId;
    private String poiId;
    private boolean force;
    private String secret;
    private boolean bindPoiActionSuccess;

    /**
     * Stores every argument as given, nulls included. There are no getters or setters, so the
     * values are fixed once constructed. Argument order matters: the two ints and the two booleans
     * are easy to swap without a compile error.
     */
    public RegisterAppRequestBean(int deviceId, int appCode, String dxMappingId, String poiId, boolean force,
                                  String secret, boolean bindPoiActionSuccess) {
        this.deviceId = deviceId;
        this.appCode = appCode;
        this.dxMappingId = dxMappingId;
        this.poiId = poiId;
        this.force = force;
        this.secret = secret;
        this.bindPoiActionSuccess = bindPoiActionSuccess;
    }
}
