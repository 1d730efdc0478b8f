/*
 * Carries one module item's restore outcome over the Rx event bus, along with the device and app
 * identity it belongs to. Only the key, module key, data and identity fields are set through the
 * constructors. The names, result and failure reason are public fields that a sender fills in
 * afterwards, and toString dumps every field for logging.
 */
package com.sankuai.ng.business.usercenter.common.backup;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.rxbus.RxEvent;

/**
 * 构建数据成功事件，还原数据
 */
@Keep
public class RestoreDataEvent implements RxEvent {

    /**
     * 模块key
     */
    public String moduleKey;

    /**
     * 模块名称
     */
    public String moduleName;

    /**
     * 模块内部数据key
     */
    public String itemKey;
    /**
     * 模块数据名称
     */
    public String itemName;
    /**
     * 模块数据内容
     */
    public String itemData;
    /**
     * 是否正常恢复
     */
    public boolean result;
    /**
     * 失败原因
     */
    public String reason;
    /**
     * DeviceId
     */
    public String deviceId;
    public String appCode;
    /**
     * 应用版本号
     */
    public String appVersionCode;

    /**
     * Takes every identity value from the caller, for events describing a device or app other than
     * the running one; the argument order puts itemKey before moduleKey.
     */
    public RestoreDataEvent(String itemKey, String moduleKey, String itemData, String deviceId, String appCode, String appVersionCode) {
        this.itemKey = itemKey;
        this.moduleKey = moduleKey;
        this.itemData = itemData;
        this.deviceId = deviceId;
        this.appCode = appCode;
        this.appVersionCode = appVersionCode;
    }

    /**
     * Fills the identity from the running app's AppInfo, converting the app code and version code
     * to strings. Because neither constructor touches result, it stays false until a sender sets
     * it.
     */
    public RestoreDataEvent(String itemKey, String moduleKey, String itemData) {
        this.itemKey = itemKey;
        this.moduleKey = moduleKey;
        this.itemData = itemData;
        this.deviceId = AppInfo.deviceId;
        this.appCode = String.valueOf(AppInfo.appCode);
        this.appVersionCode = String.valueOf(AppInfo.versionCode);
    }

    @Override
    public String toString() {
        return "RestoreDataEvent{" +
                "moduleKey='" + moduleKey + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", itemKey='" + itemKey + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemData='" + itemData + '\'' +
                ", result=" + result +
                ", reason='" + reason + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", appCode='" + appCode + '\'' +
                ", appVersionCode='" + appVersionCode + '\'' +
                '}';
    }
}
