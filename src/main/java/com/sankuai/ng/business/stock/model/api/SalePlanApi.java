/*
 * Declares the sale-plan endpoints used for stock: listing, reading, setting and cancelling plans
 * one at a time or in batches, reading and setting sale status and the sync-selling-off switch,
 * querying supply-chain stock, printing, and reading today's reserve count. Each method maps to
 * one path under /api/v1/goods and returns the server's ApiResponse wrapped in an Observable. The request and
 * its result are handled by whoever consumes that Observable. Single-item calls pass ids as query
 * parameters, while batch and compound writes send a request object as the body.
 */
package com.sankuai.ng.business.stock.model.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.rms.ls.goods.to.BatchCancelSalePlanReq;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchCancelGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStock;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStockQueryReq;
import com.sankuai.sjst.rms.ls.goods.pojo.SetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffResp;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanBatchSet;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlansResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Carries the same UniqueKey value as the other stock API interfaces in this package. The
 * primitive long and int query values are always sent. The boxed Integer values, syncSellingOff in
 * setSaleStatus and type in printSalePlans, may be null, and Retrofit leaves a null query
 * parameter out of the URL. queryScmStock and getSyncSellingOff are reads sent as POST because
 * they carry a request body. setSaleStatus is a POST whose inputs all travel as query parameters.
 * updateSalePlanStock sends a whole list as its body.
 */
@UniqueKey("lsApi")
public interface SalePlanApi {

    /**
     * 获取沽清设置列表
     */
    @GET("/api/v1/goods/sale-plan/list")
    Observable<ApiResponse<GoodsSalePlansResp>> listSalePlans();

    /**
     * 获取沽清设置详情
     *
     * @param id 沽清设置ID
     */
    @GET("/api/v1/goods/sale-plan/get-details")
    Observable<ApiResponse<GoodsSalePlanTO>> getSalePlanDetails(@Query("id") long id);

    /**
     * 根据 itemId 获取沽清设置
     *
     * @param itemId   itemId
     * @param itemType itemId 类型
     */
    @GET("/api/v1/goods/sale-plan/get-by-itemid")
    Observable<ApiResponse<GoodsSalePlan>> getSalePlanByItemId(@Query("itemId") long itemId,
            @Query("itemType") int itemType);

    /**
     * 设置售卖状态
     *
     * @param skuId          商品ID
     * @param skuType        商品类型
     * @param status         售卖状态
     * @param syncSellingOff 同步下架设置
     */
    @POST("/api/v1/goods/sale-status/set")
    Observable<ApiResponse<Boolean>> setSaleStatus(@Query("skuId") long skuId,
            @Query("skuType") int skuType,
            @Query("status") int status,
            @Query("syncSellingOff") Integer syncSellingOff);

    /**
     * 批量取消沽清设置
     */
    @POST("/api/v1/goods/sale-plan/batch-cancel")
    Observable<ApiResponse<BatchCancelGoodsSalePlanResult>> batchCancelSalePlans(@Body BatchCancelSalePlanReq req);

    /**
     * 查询供应链库存
     */
    @POST("/api/v1/goods/sale-plan/scm-stock/query")
    Observable<ApiResponse<ScmStock>> queryScmStock(@Body ScmStockQueryReq req);

    /**
     * 设置自动同步外卖沽清
     */
    @POST("/api/v1/goods/sync-selling-off/set")
    Observable<ApiResponse<Boolean>> setSyncSellingOff(@Body SyncSellingOffReq req);

    /**
     * 批量设置沽清
     */
    @POST("/api/v1/goods/sale-plan/batch-set")
    Observable<ApiResponse<BatchSetGoodsSalePlanResult>> batchSetSalePlans(@Body GoodsSalePlanBatchSet req);

    /**
     * 设置沽清
     */
    @POST("/api/v1/goods/sale-plan/set")
    Observable<ApiResponse<SetGoodsSalePlanResult>> setSalePlan(@Body GoodsSalePlanTO req);

    /**
     * 打印沽清
     */
    @POST("/api/v1/goods/sale-plan/print")
    Observable<ApiResponse<Boolean>> printSalePlans(@Query("type") Integer type);

    /**
     * 批量更新沽清库存
     *
     * @param reqs 接口请求
     */
    @POST("/api/v1/goods/sale-plan/update-stock")
    Observable<ApiResponse<Boolean>> updateSalePlanStock(@Body List<OrderGoodsStockInfo> reqs);


    /**
     * 取消所有沽清
     */
    @POST("/api/v1/goods/sale-plan/cancel-all")
    Observable<ApiResponse<Boolean>> cancelAllSalePlans();

    /**
     * 取消某个沽清
     */
    @POST("/api/v1/goods/sale-plan/cancel")
    Observable<ApiResponse<Boolean>> cancelSalePlan(@Query("id") long salePlanId);

    /**
     * 获取自动同步到外卖状态
     */
    @POST("/api/v1/goods/sync-selling-off/get")
    Observable<ApiResponse<SyncSellingOffResp>> getSyncSellingOff(@Body SyncSellingOffReq req);

    /**
     * 刷新售卖计划（本地服务没有此接口）
     */
    @POST("/api/v1/goods/sale-plan/refresh")
    Observable<ApiResponse<Boolean>> refreshSalePlans();

    /**
     * 按来源同步售罄状态（本地服务没有此接口）
     */
    @POST("/api/v1/goods/sync-selling-off/sync")
    Observable<ApiResponse<Boolean>> syncByType(@Query("source") Integer source);

    /**
     * 查询当日的预定数量
     *
     * @param skuId 商品ID
     * @return 预定数量 Double
     */
    @GET("/api/v1/goods/sale-plan/today-reserve-count")
    Observable<ApiResponse<Double>> getTodayReserveCount(@Query("skuId") long skuId);
}
