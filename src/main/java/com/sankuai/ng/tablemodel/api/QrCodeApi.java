/*
 * 桌台二维码接口（本地服务 lsApi）：按二维码链接（参数 url）查出对应桌台（本地服务无此接口）。
 */
package com.sankuai.ng.tablemodel.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.QueryMap;
import com.sankuai.ng.tablemodel.bean.QrCodeQueryTableResp;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Keyed lsApi, the same key as TableApi.
 */
@UniqueKey("lsApi")
public interface QrCodeApi {

    /**
     * Each map entry becomes one query parameter of the GET, so the caller must put the url entry
     * holding the QR link into the map itself.
     */
    @GET("/api/v1/tables/qrcode")
    Observable<ApiResponse<QrCodeQueryTableResp>> queryTableByQrCode(@QueryMap Map<String, String> params);
}
