/*
 * 设备注册的结果：成功时给云端分配的设备 id，失败时给错误。
 */
package com.sankuai.ng.component.devicesdk.callback;

import com.sankuai.ng.common.network.exception.ApiException;

public interface RegisterDeviceCallback {

    /**
     * deviceId is the id the cloud assigned to this device.
     */
    void onSuccess(int deviceId);

    void onError(ApiException e);
}
