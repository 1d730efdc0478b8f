/*
 * 桌台接口（本地服务 lsApi）：区域与桌台查询、开台、拼桌、转台、并台、撤台、清台、联台、宴会桌台、锁台、
 * 服务员管理的桌台、桌台服务费、提成方案与默认提成员工、预订单查询。
 * 本地服务上没有对应接口的几项（注释里写明）按本地服务的路径写法命名。
 */
package com.sankuai.ng.tablemodel.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.rms.commission.staff.thrift.model.CommTableStaffTO;
import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeV2Resp;
import com.sankuai.sjst.rms.ls.order.to.CreateUnionTableReq;
import com.sankuai.sjst.rms.ls.order.to.LockTableReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.TablePageStatisticReq;
import com.sankuai.sjst.rms.ls.order.to.TablePageStatisticResp;
import com.sankuai.sjst.rms.ls.order.to.UnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateBanquetUnionTableReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateBanquetUnionTableResult;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderResp;
import com.sankuai.sjst.rms.ls.order.to.UpdateUnionTableReq;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationBnquetMealStandardTO;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationOrderBatchSearchReq;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationOrderQueryResp;
import com.sankuai.sjst.rms.ls.table.model.AreaTOList;
import com.sankuai.sjst.rms.ls.table.model.AreaTableList;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransTableResult;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;
import com.sankuai.sjst.rms.ls.table.model.UnionTableList;
import com.sankuai.sjst.rms.ls.table.model.WaiterBindTableReq;

import java.util.List;

import io.reactivex.Observable;

/**
 * Keyed lsApi, like QrCodeApi. Every method returns Observable<ApiResponse<...>>, so callers
 * unwrap and check the payload themselves. Three methods share GET /api/v1/tables/query:
 * getAreaTables sends waiterId, poiId and areaIds, getAdjustAreaTables drops waiterId, and
 * queryAllWaiterManageTables sends nothing. Both lockTable overloads post to the same path, and
 * only the second adds the forceType query parameter. getAreaTables' areaIds and tableIdList are
 * single Strings, so the caller joins several ids itself, while getBanquetAreaTables and
 * getTableServiceFees take Lists. cancelTable, clearTable, cancelUnion and cleanUnionTable are
 * POSTs that carry only query parameters and no body.
 */
@UniqueKey("lsApi")
public interface TableApi {

    /**
     * 全部区域
     */
    @GET("/api/v1/tables/areas")
    Observable<ApiResponse<AreaTOList>> getAllAreas();

    /**
     * 各区域及其桌台（含桌台上的订单）；areaIds 为空时取全部区域
     */
    @GET("/api/v1/tables/query")
    Observable<ApiResponse<AreaTableList>> getAreaTables(@Query("waiterId") String waiterId, @Query("poiId") int poiId,
                                                         @Query("areaIds") String areaIds);

    /**
     * 调整桌台时可选的各区域桌台（同各区域桌台的查询）
     */
    @GET("/api/v1/tables/query")
    Observable<ApiResponse<AreaTableList>> getAdjustAreaTables(@Query("poiId") int poiId, @Query("areaIds") String areaIds);

    /**
     * 宴会可选的各区域桌台（本地服务无此接口）
     */
    @GET("/api/v1/tables/banquet")
    Observable<ApiResponse<AreaTableList>> getBanquetAreaTables(@Query("areaIds") List<Integer> areaIds,
                                                                @Query("tableId") long tableId);

    /**
     * 按桌台 id 查桌台
     */
    @GET("/api/v1/order-tables/table-ids")
    Observable<ApiResponse<TableComboTOList>> queryTableListByTableId(@Query("tableIdList") String tableIdList);

    /**
     * 开台，应答为开出的桌台
     */
    @POST("/api/v1/order-tables/open")
    Observable<ApiResponse<TableComboTO>> openTable(@Body OpenTableTradeReq req);

    /**
     * 开台，应答为开出的订单（本地服务无此接口）
     */
    @POST("/api/v2/order-tables/open")
    Observable<ApiResponse<OrderTO>> openTableV2(@Body OpenTableTradeReq req);

    /**
     * 拼桌
     */
    @POST("/api/v1/order-tables/share")
    Observable<ApiResponse<TableComboTO>> jointTables(@Body OpenTableTradeReq req);

    /**
     * 转台
     */
    @POST("/api/v1/order-tables/transfer")
    Observable<ApiResponse<TransTableResult>> transferTable(@Query("poiId") int poiId, @Body TransferTableReq req);

    /**
     * 并台
     */
    @POST("/api/v1/order-tables/merge")
    Observable<ApiResponse<TransTableResult>> mergeTables(@Query("poiId") int poiId, @Body MergeTableReq req);

    /**
     * 撤台
     */
    @POST("/api/v1/order-tables/cancel")
    Observable<ApiResponse<Boolean>> cancelTable(@Query("poiId") int poiId, @Query("orderId") String orderId);

    /**
     * 清台
     */
    @POST("/api/v1/tables/clear")
    Observable<ApiResponse<Boolean>> clearTable(@Query("poiId") int poiId, @Query("tableId") long tableId);

    /**
     * 修改就餐人数、提成员工、备注、手工取餐号
     */
    @POST("/api/v1/orders/dinner/update")
    Observable<ApiResponse<UpdateDinnerOrderResp>> updateDinnerOrder(@Body UpdateDinnerOrderReq req);

    /**
     * 联台列表
     */
    @GET("/api/v1/order-tables/union")
    Observable<ApiResponse<UnionTableList>> getUnionTables(@Query("poiId") int poiId, @Query("type") int type);

    /**
     * 联台
     */
    @POST("/api/v1/order-tables/union/create")
    Observable<ApiResponse<UnionTableResult>> createUnionTable(@Body CreateUnionTableReq req);

    /**
     * 修改联台
     */
    @POST("/api/v1/order-tables/union/update")
    Observable<ApiResponse<UnionTableResult>> updateUnionTable(@Body UpdateUnionTableReq req);

    /**
     * 撤销联台
     */
    @POST("/api/v1/order-tables/union/cancel")
    Observable<ApiResponse<Boolean>> cancelUnion(@Query("unionOrderId") String unionOrderId);

    /**
     * 联台清台
     */
    @POST("/api/v1/order-tables/union/clear")
    Observable<ApiResponse<Boolean>> cleanUnionTable(@Query("unionOrderId") String unionOrderId,
                                                     @Query("orderVersion") Integer orderVersion);

    /**
     * 修改宴会桌台（本地服务无此接口）
     */
    @POST("/api/v1/order-tables/banquet/update")
    Observable<ApiResponse<UpdateBanquetUnionTableResult>> updateBanquetUnionTable(@Body UpdateBanquetUnionTableReq req);

    /**
     * 宴会餐标（本地服务无此接口）
     */
    @GET("/api/v1/reservation/banquet/meal-standard")
    Observable<ApiResponse<ReservationBnquetMealStandardTO>> queryBanquetMealStandard(@Query("orderId") String orderId);

    /**
     * 批量查预订单（本地服务无此接口）
     */
    @POST("/api/v1/reservation/orders/batch")
    Observable<ApiResponse<ReservationOrderQueryResp>> batchQueryReservationOrders(@Body ReservationOrderBatchSearchReq req);

    /**
     * 锁台/解锁，应答为新的订单版本
     */
    @POST("/api/v1/order-tables/lock")
    Observable<ApiResponse<Integer>> lockTable(@Body LockTableReq req);

    /**
     * 锁台/解锁；forceType 为店员确认后的强制执行（OrderOperateForceExecuteEnum）
     */
    @POST("/api/v1/order-tables/lock")
    Observable<ApiResponse<Integer>> lockTable(@Body LockTableReq req, @Query("forceType") int forceType);

    /**
     * 桌台页统计（本地服务无此接口）
     */
    @POST("/api/v1/tables/statistic")
    Observable<ApiResponse<TablePageStatisticResp>> getTablePageStatistic(@Body TablePageStatisticReq req);

    /**
     * 当前服务员管理的各区域桌台，含桌台上订单的状态与欠款（门店与服务员取自请求的公共参数 poiId、waiterId）
     */
    @GET("/api/v1/tables/waiter")
    Observable<ApiResponse<AreaTableList>> queryWaiterSelectedTables();

    /**
     * 可由服务员管理的全部区域桌台（即全部区域的桌台）
     */
    @GET("/api/v1/tables/query")
    Observable<ApiResponse<AreaTableList>> queryAllWaiterManageTables();

    /**
     * 设定服务员管理的桌台
     */
    @POST("/api/v1/waiter-tables/bind")
    Observable<ApiResponse<Boolean>> bindWaiterTables(@Body WaiterBindTableReq req);

    /**
     * 桌台是否有效
     */
    @GET("/api/v1/table-id/valid")
    Observable<ApiResponse<Boolean>> checkTableValid(@Query("tableId") long tableId);

    /**
     * 桌台服务费配置（本地服务无此接口）
     */
    @GET("/api/v1/configs/table-service-fees")
    Observable<ApiResponse<TableServiceFeeV2Resp>> getTableServiceFees(@Query("tableIds") List<Long> tableIds);

    /**
     * 桌台是否有提成方案（本地服务无此接口）
     */
    @GET("/api/v1/commission/scheme")
    Observable<ApiResponse<Boolean>> hasCommissionScheme(@Query("tableId") Long tableId);

    /**
     * 桌台的默认提成员工（本地服务无此接口）
     */
    @GET("/api/v1/commission/default-staff")
    Observable<ApiResponse<CommTableStaffTO>> queryDefaultCommissionStaff(@Query("tableId") Long tableId);
}
