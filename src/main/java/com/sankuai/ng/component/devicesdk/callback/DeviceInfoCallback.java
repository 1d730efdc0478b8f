package com.sankuai.ng.component.devicesdk.callback;

import com.sankuai.ng.common.network.exception.ApiException;

/**
 * 接口回调
 */
public interface DeviceInfoCallback {

    /**
     * 接口执行成功
     *
     * @param result 返回结果
     */
    void onSuccess(String result);

    /**
     * 接口执行失败
     *
     * @param e 错误信息
     */
    void onError(ApiException e);

    /**
     * 接口执行结束
     */
    void onComplete();
}
