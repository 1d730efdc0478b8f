package com.sankuai.ng.business.stock.model.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.sjst.rms.ls.common.cloud.request.stock.WaiMaiBatchOperateStockReq;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetWMStockResult;
import com.sankuai.sjst.rms.ls.goods.pojo.WmStockSyncResult;

import io.reactivex.Observable;

/**
 * 外卖库存同步 API
 */
@UniqueKey("lsApi")
public interface WmStockSyncApi {

    /**
     * 发起外卖库存同步
     * POST /api/v1/goods/sale-plan/wm-stock-sync
     */
    @POST("/api/v1/goods/sale-plan/wm-stock-sync")
    Observable<ApiResponse<Boolean>> syncWmStock();

    /**
     * 批量操作外卖库存
     * POST /api/v1/goods/sale-plan/wm-batch-operate
     */
    @POST("/api/v1/goods/sale-plan/wm-batch-operate")
    Observable<ApiResponse<BatchSetWMStockResult>> batchOperateWmStock(
            @Body WaiMaiBatchOperateStockReq req);

    /**
     * 查询外卖库存同步状态
     * GET /api/v1/goods/sale-plan/wm-stock-sync-query
     */
    @GET("/api/v1/goods/sale-plan/wm-stock-sync-query")
    Observable<ApiResponse<WmStockSyncResult>> queryWmStockSync();
}
