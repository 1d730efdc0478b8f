/*
 * Static cache of the device's identifiers (unionId, deviceId, bindPoiId and the mapping id)
 * backed by StorageUtil. Each getter treats 0 or an empty string as unset and reloads from
 * storage. As a result, resetting a field alone is undone by the next get unless the stored key is
 * removed too.
 */
package com.sankuai.ng.component.devicesdk;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.component.devicesdk.util.StorageUtil;

public class DeviceSdkConfig {

    private static final String TAG = "DeviceSdkConfig";

    private static int deviceId;
    private static String unionId;
    private static int bindPoiId;
    private static String dxMappingId;

    public static void setUnionId(String id) {
        unionId = id;
    }

    public static String getUnionId() {
        if (unionId == null || "".equals(unionId)) {
            unionId = StorageUtil.get("unionId", "");
            return unionId;
        }
        return unionId;
    }

    public static void setDeviceId(int id) {
        deviceId = id;
    }

    public static int getDeviceId() {
        if (deviceId == 0) {
            deviceId = StorageUtil.get("deviceId", 0);
            return deviceId;
        }
        return deviceId;
    }

    public static void setBindPoiId(int id) {
        bindPoiId = id;
    }

    public static int getBindPoiId() {
        if (bindPoiId == 0) {
            bindPoiId = StorageUtil.get("bindPoiId", 0);
            return bindPoiId;
        }
        return bindPoiId;
    }

    /**
     * Reads storage directly and skips the in-memory field.
     */
    public static int loadBindPoiId() {
        return StorageUtil.get("bindPoiId", 0);
    }

    public static void setDxMappingId(String id) {
        dxMappingId = id;
    }

    public static String getDxMappingId() {
        if (dxMappingId== null || "".equals(dxMappingId)) {
            dxMappingId = StorageUtil.get("dxMappingId", "");
            return dxMappingId;
        }
        return dxMappingId;
    }

    /**
     * Read from storage on every call; a completed bindPoi sets it.
     */
    public static boolean isBindPoiActionSuccess(){
        return StorageUtil.get("isSuccessExecBindPoiAction", false);
    }

    /**
     * Drops the bind-success flag and then, through BaseDeviceSdkHelper.removeBindPoiId, every
     * stored identifier except unionId, and stops the heartbeat.
     */
    public static void clearBindPoiRecord(){
        AppLog.monitor(TAG, "[removeLocalBindPoiActionReport] 清除本次绑定门店动作成功的记录");
        StorageUtil.remove("isSuccessExecBindPoiAction");
        BaseDeviceSdkHelper.removeBindPoiId();
    }

}
