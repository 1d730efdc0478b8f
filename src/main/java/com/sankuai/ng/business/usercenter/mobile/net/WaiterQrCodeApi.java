/*
 * Single GET endpoint with no parameters, whose result comes as an RxJava Observable wrapping
 * ApiResponse; the interface carries the lsApi unique key.
 */
package com.sankuai.ng.business.usercenter.mobile.net;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.sjst.rms.ls.login.to.WaiterQRCodeUrl;

import io.reactivex.Observable;

/**
 * 关于页：向本地服务查询服务员二维码地址
 */
@UniqueKey("lsApi")
public interface WaiterQrCodeApi {

    @GET("/api/v1/pos/waiter/qr-code-url")
    Observable<ApiResponse<WaiterQRCodeUrl>> getWaiterQrCodeUrl();
}
