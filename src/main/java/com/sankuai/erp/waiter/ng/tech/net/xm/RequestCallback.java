/*
 * Receives one request's outcome: a built response or a failure throwable.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

public interface RequestCallback {

    /**
     * 请求成功回调
     */
    void onResponse(RawResponse2 rawResponse);

    /**
     * 请求失败回调
     */
    void onFailure(Throwable throwable);

}
