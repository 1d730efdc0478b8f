/*
 * 应用与门店解绑的结果。
 */
package com.sankuai.ng.component.devicesdk.callback;

import com.sankuai.ng.common.network.exception.ApiException;

public interface UnbindCallback {

    /**
     * Success carries no payload; failure details come as an ApiException.
     */
    void onSuccess();

    void onError(ApiException e);
}
