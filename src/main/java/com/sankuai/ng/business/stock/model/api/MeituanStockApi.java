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
 * 美团库存设置 API。
 */
@UniqueKey("lsApi")
public interface MeituanStockApi {

    /**
     * 查询美团库存
     * GET /api/v1/goods/sale-plan/wm-meituan-query
     */
    @GET("/api/v1/goods/sale-plan/wm-meituan-query")
    Observable<ApiResponse<WaimaiStockListResp>> queryMeituanStock();

    /**
     * 设置美团库存
     * POST /api/v1/goods/sale-plan/wm-meituan-set
     */
    @POST("/api/v1/goods/sale-plan/wm-meituan-set")
    Observable<ApiResponse<WaimaiSettingResp>> setMeituanStock(@Body WaimaiStockReq req);
}
