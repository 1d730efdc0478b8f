package com.sankuai.ng.business.stock.model.api;

import com.sankuai.ng.business.stock.model.bean.to.WaimaiSettingResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockListResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockReq;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * 饿了么库存设置 API。
 */
@UniqueKey("lsApi")
public interface ElemeStockApi {

    /**
     * 查询饿了么库存
     * GET /api/v1/goods/sale-plan/wm-eleme-query
     */
    @GET("/api/v1/goods/sale-plan/wm-eleme-query")
    Observable<ApiResponse<WaimaiStockListResp>> queryElemeStock();

    /**
     * 设置饿了么库存
     * POST /api/v1/goods/sale-plan/wm-eleme-set
     */
    @POST("/api/v1/goods/sale-plan/wm-eleme-set")
    Observable<ApiResponse<WaimaiSettingResp>> setElemeStock(@Body WaimaiStockReq req);
}
