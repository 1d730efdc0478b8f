/*
 * Declares what a host supplies about the current device and app: environment type, ids, poi
 * binding, credentials, a debug flag and whether the bind-poi action succeeded. It declares only
 * getters and constants, and implementations decide where the values come from.
 */
package com.sankuai.ng.component.devicesdk.env;

public interface DeviceEnv {

    /**
     * Shared value 0 for a numeric field that is not known.
     */
    int UNKNOWN_VALUE = 0;

    /**
     * String keys named after the deviceId, unionId, bindPoiId and dxMappingId values and the
     * bind-poi result.
     */
    String DEVICE_ID_KEY = "deviceId";
    String UNION_ID_KEY = "unionId";
    String BIND_POI_ID_KEY = "bindPoiId";
    String DX_MAPPING_ID_KEY = "dxMappingId";
    String IS_SUCCESS_EXEC_BIND_POI_ACTION_KEY = "isSuccessExecBindPoiAction";

    /**
     * 获取环境
     *
     * @return
     */
    int getEnvType();

    /**
     * 获取设备 deviceId
     */
    String getDeviceId();

    /**
     * 获取appId
     *
     */
    int getAppId();

    /**
     * 获取unionId
     */
    String getUnionId();

    /**
     * 当前门店ID
     *
     * @return
     */
    String getBindPoiId();

    /**
     * 获取当前设备dxMappingId
     */
    String getDxMappingId();

    /**
     * 获取当前设备sn
     *
     * @return
     */
    String getDeviceSn();

    /**
     * 获取当前门店id
     *
     * @return
     */
    int getPoiId();

    /**
     * 获取当前appCode
     *
     * @return
     */
    String getAppCode();

    /**
     * 获取secret
     *
     * @return
     */
    String getSecret();

    /**
     * 获取token
     *
     * @return
     */
    String getToken();

    /**
     * 是否debug
     *
     * @return
     */
    boolean isDebug();

    boolean isBindPoiActionSuccess();
}
