/*
 * 设备 SDK 一次操作（如断开设备服务）的结果。
 */
package com.sankuai.ng.component.devicesdk.callback;

import com.sankuai.ng.common.network.exception.ApiException;

/**
 * Only two outcomes; a failure arrives as an ApiException.
 */
public interface IDeviceSdkCallback {

    void onSuccess();

    void onFailure(ApiException e);
}
