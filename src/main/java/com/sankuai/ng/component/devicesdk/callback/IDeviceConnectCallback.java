/*
 * 设备 SDK 连接设备服务的结果：连上、SDK 报错（带错误信息）或请求失败。
 */
package com.sankuai.ng.component.devicesdk.callback;

import com.sankuai.ng.common.network.exception.ApiException;

public interface IDeviceConnectCallback {

    void onSuccess();

    void onError(String message);

    /**
     * onError carries the SDK's text message, while onFailure carries an ApiException from a
     * failed request.
     */
    void onFailure(ApiException e);
}
