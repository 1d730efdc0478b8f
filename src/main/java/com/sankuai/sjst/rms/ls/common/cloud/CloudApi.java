/*
 * Declares the cashier's HTTP client contract with the cloud backend. Each method maps to one
 * endpoint through the Retrofit-style annotations and returns an ApiCall typed with the decoded
 * response body. Arguments reach the request as a serialized @Body, @Query parameters,
 * {placeholder} @Path segments or @Header values. Timeout annotations, in milliseconds, set
 * per-call limits; methods without them use the client's defaults. Some calls also add a
 * "check-net-status: true" header. Several upload methods take a String body that the caller has
 * already serialized. A few endpoint paths are shared by two methods that send different query
 * sets.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.ConnectTimeout;
import com.sankuai.ng.retrofit2.http.DELETE;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Header;
import com.sankuai.ng.retrofit2.http.Headers;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Path;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.retrofit2.http.ReadTimeout;
import com.sankuai.ng.retrofit2.http.WriteTimeout;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.ls.common.cloud.request.AcceptOrderReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.AckTaskStatusByOrderReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.BookOrderDownloadReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.BookOrderUploadReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.BookRemoteReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelWaimaiByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfirmOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CouponConsumeReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CouponRevokeReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CreateOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmBillCancelReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayQueryByIdsReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPrePayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.DepositPayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.DepositRefundReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.LogoutReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.MemberStatisticsReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.ModifyAcceptOrderConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.OrderByIdReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.PermissionAssignReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.PrintConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.QueryOrderInvoiceReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.QueryQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.RegisterDeviceReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.SalePlanReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.TagTradeReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.UploadInterimAuthReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.WaimaiPartRefundRequest;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmOrderInvoiceTypeUpdateReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmProfileTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.AppRecommendUrlResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.BookOrderDownloadResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.BookOrderUploadResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.BookReturnResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CommonBoolResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.ConfigResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponConsumeResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponRecordResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponRevokeResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmBillCancelResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmPayBillResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmUserCouponDetailResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DcbLoginResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositPayResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositRefundResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositTradeNoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DxInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.LSConfigRuleResq;
import com.sankuai.sjst.rms.ls.common.cloud.response.LogoutResponse;
import com.sankuai.sjst.rms.ls.common.cloud.response.MemberStatisticsResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderStatisticResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrdersResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OnAccountBillTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.OrderPullResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.PermissionAssignResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigCreateResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.PrintConfigsResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.QrCodeResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryCardOperationsResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryExpireServiceListResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.QueryLinkUpgradeResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.RegisterDeviceResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.RotaInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.RotaLoginInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.SalePlanResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.SuccessResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.TradeNoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.UploadInterimAuthResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaimaiCancelReasonTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaimaiKdsOrderRefundWrapperTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.WaimaiOrderTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.ApplyInvoiceQrCodeReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.InvoiceQrCodeTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.QueryOrderInvoiceInfoData;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.UploadInvoiceQrCodeReq;

import java.util.List;

/**
 * @Title: 远端服务接口(http)
 */
@UniqueKey(value = "CLOUD_API")
public interface CloudApi {

    /**
     * 健康检查
     */
    @GET(value = "/api/v1/cashier/health-check")
    ApiCall<Void> ping();

    /**
     * 设备注册
     *
     * @param registerDeviceReq
     * @return
     */
    @POST(value = "/api/v1/devices/register")
    ApiCall<RegisterDeviceResp> registerDevice(@Body RegisterDeviceReq registerDeviceReq);

    /**
     * 查询配置信息
     *
     * @param configReq
     * @return
     */
    @POST(value = "/api/v1/cashier/configs/query")
    ApiCall<ConfigResp> getConfig(@Body ConfigReq configReq);

    /**
     * pos的token失效
     *
     * @param logoutReq
     * @return
     */
    @POST(value = "/api/v1/cashier/pos/logout")
    ApiCall<LogoutResponse> invalidToken(@Body LogoutReq logoutReq);

    /**
     * 查询WM订单列表（new）
     *
     * @param confirmTimePeriod 接单时间
     */
    @GET(value = "/api/v2/waimai/orders/kds/list")
    ApiCall<List<OrderDTO>> wmOrderFindKdsOrderList(@Query(value = "confirmTimePeriod") Long confirmTimePeriod);

    /**
     * 查询WM订单详情（new）
     *
     */
    @GET(value = "/api/v2/waimai/orders/kds/{id}")
    ApiCall<OrderDTO> wmOrderFindKdsOrderById(@Path(value = "id") Long id);

    /**
     * 查看退款订单详情
     *
     */
    @GET(value = "/api/v2/waimai/orders/kds/refund/{id}")
    ApiCall<WaimaiKdsOrderRefundWrapperTO> wmOrderFindKdsOrderRefundById(@Path(value = "id") Long id);

    /**
     * 查询外卖单详情
     *
     * @param id 外卖单id (not null)
     * @return 外卖单信息
     */
    @GET(value = "/api/v2/waimai/orders/{id}")
    ApiCall<WaimaiOrderTO> wmOrderFindById(@Path(value = "id") Long id);

    /**
     * 根据平台订单号查询外卖单
     *
     * @param wmType          外卖类型
     * @param platformOrderId 平台订单号
     * @return 外卖单信息
     */
    @GET(value = "/api/v2/waimai/orders")
    ApiCall<WaimaiOrderTO> wmOrderFindByPlatformOrderId(@Query(value = "wmType") Integer wmType,
                                                        @Query(value = "platformOrderId") String platformOrderId);

    /**
     * 直接部分退款
     *
     * @param request 退款请求
     */
    @POST(value = "/api/v2/waimai/orders/refund/partial/direct")
    ApiCall<SuccessResp> wmOrderDirectPartRefund(@Body WaimaiPartRefundRequest request);

    /**
     * 确认接单/无需接单
     *
     * @param request 外卖订单id
     * @return 确认接单/无需接单后的外卖信息
     */
    @ConnectTimeout(timeout = 6000L)
    @ReadTimeout(timeout = 10000L)
    @WriteTimeout(timeout = 10000L)
    @POST(value = "/api/v2/waimai/orders/acceptance/confirm")
    ApiCall<SuccessResp> wmOrderConfirmAcceptance(@Body OrderByIdReq request);

    /**
     * 外卖订单拒单
     *
     * @param request 拒绝接单入参
     * @return 取消接单/无需接单后的外卖信息
     */
    @POST(value = "/api/v1/waimai/orders/reject")
    ApiCall<SuccessResp> wmOrderRejectAcceptanceOrCancelOrder(@Body CancelWaimaiByIdReq request);

    /**
     * 拒绝商家退款
     *
     * @param request 外卖订单id
     * @return 拒绝申请后的外卖订单信息
     */
    @POST(value = "/api/v2/waimai/orders/refund/reject")
    ApiCall<SuccessResp> wmOrderRejectRefund(@Body OrderByIdReq request);

    /**
     * 同意商家退款
     *
     * @param request 外卖订单id
     * @return 同意退款后的外卖订单
     */
    @POST(value = "/api/v2/waimai/orders/refund/agree")
    ApiCall<SuccessResp> wmOrderAgreeRefund(@Body OrderByIdReq request);

    /**
     * 查询动态二维码
     */
    @POST(value = "/api/v1/cashier/qrcodes/query-dynamic")
    ApiCall<QrCodeResp> queryQrCode(@Body QueryQrCodeUrlReq queryQrCodeUrlReq);

    /**
     * 查询deviceinfo
     */
    @GET(value = "/api/v1/devices/dx/ls")
    ApiCall<DxInfoResp> getDxInfo();

    /**
     * 下载计费规则
     */
    @GET(value = "/api/v1/billing-configs/ls/downloadlsrules")
    ApiCall<LSConfigRuleResq> downloadConfigData();

    /**
     * 增加品类销售计划
     *
     * @param salePlanReq
     * @return
     */
    @POST(value = "/api/v1/sale-plans/setting/sync")
    ApiCall<Void> uploadGoodsSalePlans(@Body SalePlanReq salePlanReq);

    /**
     * 下载品类销售计划
     */
    @GET(value = "/api/v1/sale-plans/get/all")
    ApiCall<SalePlanResp> downloadGoodsSalePlans(@Query(value = "poiId") Integer poiId);

    /**
     * 重置品类销售计划
     */
    @POST(value = "/api/v1/sale-plans/setting/reset")
    ApiCall<Void> resetGoodsSalePlans();

    /**
     * 上报员工计费操作记录
     */
    @POST(value = "/api/v1/billing-book/ls/upload")
    ApiCall<BookOrderUploadResp> uploadBookOrderData(@Body BookOrderUploadReq bookOrderUploadReqList);

    /*
     * 计费账本请求接口
     */
    @POST(value = "/api/v1/billing-book/handover")
    @ReadTimeout(timeout = 5000L)
    @Headers(value = "check-net-status: true")
    ApiCall<BookReturnResp> queryBookDetails(@Body BookRemoteReq bookRemoteReq);


    /*
     * 计费账本请求接口
     */
    @POST(value = "/api/v1/billing-book/ls/download")
    ApiCall<BookOrderDownloadResp> downloadBookOrderData(@Body BookOrderDownloadReq bookOrderDownloadReq);

    /**
     * 查询打印配置
     *
     * @param configTypes 类型列表
     * @param configIds   id列表
     * @return
     */
    @GET(value = "/api/v1/prints/configs")
    ApiCall<PrintConfigsResp> queryPrintConfigs(@Query(value = "types") String configTypes,
                                                @Query(value = "ids") String configIds);

    /**
     * 更改打印配置
     *
     * @param request
     * @return
     */
    @POST(value = "/api/v1/prints/configs/modify")
    ApiCall<CommonBoolResp> modifyPrintConfig(@Body PrintConfigReq request);

    /**
     * 创建打印配置
     *
     * @param request
     * @return
     */
    @POST(value = "/api/v1/prints/configs/create")
    ApiCall<PrintConfigCreateResp> createPrintConfig(@Body PrintConfigReq request);

    /**
     * 删除打印配置
     *
     * @param id
     * @return
     */
    @DELETE(value = "/api/v1/prints/configs/{id}")
    ApiCall<CommonBoolResp> deletePrintConfig(@Path(value = "id") long id);

    /**
     * 更新接单任务状态
     */
    @POST(value = "/api/v1/accept-orders/tasks/{taskId}/status")
    ApiCall<Void> ackStatus(@Path(value = "taskId") long taskId, @Body AcceptOrderReq acceptOrderReq);

    /**
     * 根据业务订单号ACK子订单
     */
    @POST(value = "/api/v1/accept-orders/tasks/ack-by-order")
    ApiCall<Void> ackTaskStatusByOrder(@Body AckTaskStatusByOrderReq ackTaskStatusReq);

    /**
     * 查询stask列表
     */
    @GET(value = "/api/v1/accept-orders/tasks")
    ApiCall<OdcOrdersResp> getOdcOrders(@Query(value = "status") int status, @Query(value = "pageNo") int pageNo,
                                        @Query(value = "pageSize") int pageSize);

    /**
     * 查询Stask统计
     */
    @GET(value = "/api/v1/accept-orders/statistic")
    ApiCall<OdcOrderStatisticResp> getOrderStatistic(@Query(value = "source") Integer source);


    /**
     * 查询Stask列表
     */
    @GET(value = "/api/v1/accept-orders/tasks/search")
    ApiCall<OdcOrdersResp> searchOrdersByBusinessOrderNo(@Query(value = "orderSource") Integer orderSource,
                                                         @Query(value = "businessOrderNo") String businessOrderNo);
    /**
     * 查询Stask列表
     */
    @GET(value = "/api/v1/accept-orders/tasks/search")
    ApiCall<OdcOrdersResp> searchOrders(@Query(value = "viewStatusList") String viewStatusList,
                                        @Query(value = "pageNo") Integer pageNo, @Query(value = "pageSize") Integer pageSize,
                                        @Query(value = "orderSource") Integer orderSource,
                                        @Query(value = "bookPhone") String bookPhone,
                                        @Query(value = "beginTime") Long beginTime,
                                        @Query(value = "endTime") Long endTime);

    /**
     * 查询stask详情
     */
    @GET(value = "/api/v1/accept-orders/tasks/{taskId}")
    ApiCall<OdcOrderResp> getOdcOrder(@Path(value = "taskId") long taskId);

    /**
     * 修改配置项
     */
    @POST(value = "/api/v1/diancan/merchant/config/changep")
    ApiCall<Void> modifyOdcConfigs(@Body ModifyAcceptOrderConfigReq odcConfigsReq);

    /**
     * 获取订单client拉单接口
     */
    @GET(value = "/api/v1/orders/pull/thrift")
    ApiCall<OrderPullResp> pullOrder(@Query(value = "endTime") long endTime,
                                     @Query(value = "limit") int limit,
                                     @Query(value = "offsetOrderId") String offsetOrderId,
                                     @Query(value = "lsVersion") int lsVersion);

    /**
     * 上报订单接口
     */
    @POST(value = "/api/v1/orders/upload/thrift")
    ApiCall<Void> uploadOrder(@Body String orderEntity);

    /**
     * 上报排号
     */
    @POST(value = "/api/v1/rotas/rota/upload")
    ApiCall<Void> uploadRotaInfo(@Body String rotaEntity);

    /**
     * 上报收银员排班
     */
    @POST(value = "/api/v1/rotas/login/upload")
    ApiCall<Void> uploadRotaLogin(@Body String rotaLogin);

    /**
     * 上报桌台活动
     */
    @POST(value = "/api/v1/tables/activities/upload")
    ApiCall<Void> uploadTableActivityList(@Body String tableActivities);

    /**
     * 上报桌台状态
     */
    @POST(value = "/api/v1/tables/status/upload")
    ApiCall<Void> uploadTablesStatus(@Body String tablesStatus);

    /**
     * 下载排号
     */
    @GET(value = "/api/v1/rotas/download/rota/info")
    ApiCall<RotaInfoResp> downloadRotaInfo(@Query(value = "poiId") String poiId);

    /**
     * 下载排班
     */
    @GET(value = "/api/v1/rotas/download/login/info")
    ApiCall<RotaLoginInfoResp> downloadRotaLoginInfo(@Query(value = "poiId") String poiId);

    /**
     * 打印排号，通知云，该订单打印过
     */
    @Headers(value = "check-net-status: true")
    @POST(value = "/api/v1/rotas/confirm/push-msg")
    ApiCall<Void> sendRotaConfirmMsg(@Body String msg);

    /**
     * dcb账号登录
     */
    @GET(value = "/api/v1/accounts/dcb-login")
    ApiCall<DcbLoginResp> dcbLogin(@Query(value = "userName") String userName,
                                   @Query(value = "userPwd") String userPwd,
                                   @Query(value = "poiId") Integer poiId,
                                   @Query(value = "uuid") String uuid,
                                   @Query(value = "token") String token);

    /**
     * 上报临时授权
     */
    @POST(value = "/api/v1/permissions/interim-auth/upload")
    ApiCall<UploadInterimAuthResp> uploadInterimAuth(@Body UploadInterimAuthReq uploadInterimAuthReq);

    /**
     * 临时赋权
     */
    @ConnectTimeout(timeout = 4000L)
    @POST(value = "/api/v1/permissions/temp-assign")
    ApiCall<PermissionAssignResp> improvePermission(@Body PermissionAssignReq permissionAssignReq);

    /**
     * crm查询卡
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 5000L)
    @ReadTimeout(timeout = 5000L)
    @GET(value = "/api/v1/adapters/crm/cards/completeinfo/query")
    ApiCall<CrmCompleteCardInfoResp> crmGetCompleteCardInfo(@Query(value = "cardId") Long cardId);

    /**
     * crm支付
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 10000L)
    @ReadTimeout(timeout = 10000L)
    @PUT(value = "/api/v1/adapters/crm/cards/payments/pay")
    ApiCall<CrmResp> crmPay(@Body CrmPayReq req, @Header(value = "appCode") Integer appCode);

    /**
     * crm支付账单
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 10000L)
    @ReadTimeout(timeout = 10000L)
    @POST(value = "/api/v1/adapters/crm/cards/bills/pay")
    ApiCall<CrmPayBillResp> crmPayBill(@Body CrmPayBillReq crmPayBillReq, @Header(value = "appCode") Integer appCode);

    /**
     * crm账单取消接口
     */

    @PUT(value = "/api/v1/adapters/crm/cards/bills/cancel")
    ApiCall<CrmBillCancelResp> crmPayBillCancel(@Body CrmBillCancelReq crmBillCancelReq);


    /**
     * crm支付撤消
     */
    @DELETE(value = "/api/v1/adapters/crm/cards/payments/cancel")
    ApiCall<CrmResp> crmPayCancel(@Query(value = "cardId") Long cardId, @Query(value = "token") String token,
                                  @Query(value = "paymentIds") String paymentIds);

    /**
     * crm查询已支付
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 10000L)
    @ReadTimeout(timeout = 10000L)
    @POST(value = "/api/v1/adapters/crm/payments/byids")
    ApiCall<CrmResp> crmPayQueryByIds(@Body CrmPayQueryByIdsReq req);

    /**
     * crm预支付
     */
    @POST(value = "/api/v1/adapters/crm/cards/payments/prepay")
    ApiCall<CrmResp> crmPrePay(@Body CrmPrePayReq crmPrePayReq);

    /**
     * 获取收银机tradeno
     */
    @GET(value = "/api/v1/payments/pay/tradeno")
    ApiCall<TradeNoResp> getTradeNo();

    /**
     * 获取定金tradeno
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 5000L)
    @ReadTimeout(timeout = 5000L)
    @GET(value = "/api/v1/trade/checkout/trade-no")
    ApiCall<DepositTradeNoResp> getDepositTradeNo();

    /**
     * 定金收款
     */
    @ConnectTimeout(timeout = 8000L)
    @WriteTimeout(timeout = 8000L)
    @ReadTimeout(timeout = 8000L)
    @POST(value = "/api/v1/trade/checkout/pay")
    ApiCall<DepositPayResp> depositPay(@Body DepositPayReq req);

    /**
     * 查询定金收款状态
     */
    @GET(value = "/api/v1/trade/checkout/query-pay")
    ApiCall<DepositPayResp> getDepositPayResult(@Query(value = "capitalType") String capitalType,
                                                @Query(value = "payTradeNo") long payTradeNo);

    /**
     * 定金退款
     */
    @POST(value = "/api/v1/trade/checkout/refund")
    ApiCall<DepositRefundResp> depositRefund(@Body DepositRefundReq req);

    /**
     * 查询定金退款状态
     */
    @GET(value = "/api/v1/trade/checkout/query-refund")
    ApiCall<DepositRefundResp> getDepositRefundResult(@Query(value = "capitalType") String capitalType,
                                                      @Query(value = "payTradeNo") long payTradeNo,
                                                      @Query(value = "refundTradeNo") long refundTradeNo);

    /**
     * @param couponId
     * @return
     */
    @GET(value = "/api/v1/adapters/crm/coupons/query")
    ApiCall<CrmUserCouponDetailResp> crmQueryUserCouponById(@Query(value = "couponId") Long couponId);

    /**
     * 优惠券核销
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 10000L)
    @ReadTimeout(timeout = 10000L)
    @POST(value = "/api/v1/payments/discount/coupon/consume")
    ApiCall<CouponConsumeResp> couponConsume(@Body CouponConsumeReq couponConsumeReq);

    /**
     * 优惠券撤销
     */
    @POST(value = "/api/v1/payments/discount/coupon/revoke")
    ApiCall<CouponRevokeResp> couponRevoke(@Body CouponRevokeReq couponRevokeReq);

    /**
     * 优惠券查询
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 10000L)
    @ReadTimeout(timeout = 10000L)
    @GET(value = "/api/v1/payments/discount/coupon/records")
    ApiCall<CouponRecordResp> couponRecord(@Query(value = "tradeNos") String tradeNos);

    /**
     * 收银挂账模块-创建挂账单(关台)
     */
    @POST(value = "/api/v1/hang-bills/bill/occupy")
    ApiCall<Long> occupyBill(@Body CreateOnAccountBillReq onAccountBillReq);

    /**
     * 收银挂账模块-确认挂账单(上台)
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 10000L)
    @ReadTimeout(timeout = 10000L)
    @POST(value = "/api/v1/hang-bills/bill/confirm")
    ApiCall<Boolean> confirmOnAccountBill(@Body ConfirmOnAccountBillReq confirmOnAccountBillReq);

    /**
     * 收银挂账模块-取消挂账单
     */
    @POST(value = "/api/v1/hang-bills/bill/cancel")
    ApiCall<Long> cancelBill(@Body CancelOnAccountBillReq cancelOnAccountBillReq);

    /**
     * 收银挂账模块-查询挂账单
     */
    @ConnectTimeout(timeout = 5000L)
    @WriteTimeout(timeout = 10000L)
    @ReadTimeout(timeout = 10000L)
    @GET(value = "/api/v1/hang-bills/bill/query-by-id")
    ApiCall<OnAccountBillTO> queryBillByOnAccountId(@Query(value = "onAccountBillId") Long onAccountBillId);

    /**
     * 收银账单挂账还款成功后的校验
     *
     * @param billId
     * @return
     */
    @GET(value = "/api/v1/hang-bills/bill/valid-repaymented")
    ApiCall<Boolean> validRepayOnAccountBill(@Query(value = "billId") Long billId);

    /**
     * 设置发票类型
     */
    @POST(value = "/api/v2/waimai/invoice/type")
    ApiCall<SuccessResp> modifyInvoiceType(@Body WmOrderInvoiceTypeUpdateReq wmOrderInvoiceTypeUpdateReq);

    /**
     * 交易打标
     */
    @POST(value = "/api/v1/payments/trade-tag")
    ApiCall<CommonBoolResp> tagTrade(@Body TagTradeReq tagTradeReq);

    /**
     * Fetches, as a GET with wmType as a query parameter, the list of delivery-order cancellation
     * reasons, decoded as a List of WaimaiCancelReasonTO. wmOrderFindByPlatformOrderId sends the
     * same wmType parameter. No timeout annotation or extra header is declared here, so the
     * client's default limits apply.
     */
    @GET(value = "/api/v2/waimai/metadata/reason/cancellation")
    ApiCall<List<WaimaiCancelReasonTO>> wmMetadataGetWmCancellationReasons(@Query(value = "wmType") Integer wmType);

    /**
     * 获取租户下日会员统计数据
     */
    @ReadTimeout(timeout = 5000L)
    @Headers(value = "check-net-status: true")
    @POST(value = "/api/v1/adapters/crm/members/deals/statistics")
    ApiCall<MemberStatisticsResp> queryMemberStatistics(@Body MemberStatisticsReq memberStatisticsReq);


    /**
     * 订单发票接口
     *
     * @param req
     * @return
     */
    @ConnectTimeout(timeout = 2000L)
    @POST(value = "/api/v1/business/invoices/upload")
    ApiCall<Void> uploadInvoiceQrCode(@Body UploadInvoiceQrCodeReq req);

    /**
     * Requests an invoice QR code for an order by POSTing an ApplyInvoiceQrCodeReq and decodes the
     * reply as an InvoiceQrCodeTO. It shares the /api/v1/business/invoices prefix with
     * uploadInvoiceQrCode and queryOrderInvoiceResult, and like them it sets only a 2000 ms
     * connect timeout, leaving read and write at the defaults.
     */
    @ConnectTimeout(timeout = 2000L)
    @POST(value = "/api/v1/business/invoices/qr-code/apply")
    ApiCall<InvoiceQrCodeTO> applyInvoiceQrCodeUrl(@Body ApplyInvoiceQrCodeReq req);

    /**
     * Asks for the outcome of an order's invoice application. It uses POST rather than GET, so the
     * QueryOrderInvoiceReq criteria travel in the body. The reply is decoded as
     * QueryOrderInvoiceInfoData. Only the connect timeout (2000 ms) is overridden.
     */
    @ConnectTimeout(timeout = 2000L)
    @POST(value = "/api/v1/business/invoices/apply-result")
    ApiCall<QueryOrderInvoiceInfoData> queryOrderInvoiceResult(@Body QueryOrderInvoiceReq req);

    /**
     * 查询即将过期的服务列表
     */
    @GET(value = "/api/v1/market/query-expire-service-list")
    ApiCall<QueryExpireServiceListResp> queryExpireServiceList();

    /**
     * 查询服务版本关联升级规则
     *
     * @param appCode     apk类型可传,查询关联升级规则时则传null
     * @param versionCode 升级目标版本号
     * @return
     */
    @GET(value = "/api/v1/support/link-upgrades/query")
    ApiCall<QueryLinkUpgradeResp> queryLinkedUpgradeRules(@Query(value = "appCode") Integer appCode,
                                                          @Query(value = "versionCode") Integer versionCode);

    /**
     * Gets a recommended download URL for an app, decoded as an AppRecommendUrlResp. It sends
     * appCode, versionCode, linkAppCode and channel as query parameters. It sits under the same
     * /api/v1/support prefix as queryLinkedUpgradeRules, which sends only appCode and versionCode.
     */
    @GET(value = "/api/v1/support/apps/gen-downloadurl")
    ApiCall<AppRecommendUrlResp> queryRecommandDownLoadUrl(@Query(value = "appCode") Integer appCode,
                                                           @Query(value = "versionCode") Integer versionCode,
                                                           @Query(value = "linkAppCode") Integer linkAppCode,
                                                           @Query(value = "channel") String channel);

    /**
     * 查询会员卡操作流水
     *
     * @return QueryCardOperationsResp
     */
    @GET(value = "/api/v1/adapters/crm/cards/operations/query")
    ApiCall<QueryCardOperationsResp> queryVipCardOperations(
            @Query(value = "opSource") int opSource,
            @Query(value = "operatorId") long operatorId,
            @Query(value = "operateTypeList") String operateTypeList,
            @Query(value = "startTime") long startTime,
            @Query(value = "endTime") long endTime);

    /**
     * 分页查询会员卡操作流水
     *
     * @return QueryCardOperationsResp
     */
    @GET(value = "/api/v1/adapters/crm/cards/operations/query")
    ApiCall<QueryCardOperationsResp> queryVipCardOperationsPage(
            @Query(value = "opSource") int opSource,
            @Query(value = "operatorId") long operatorId,
            @Query(value = "operateTypeList") String operateTypeList,
            @Query(value = "pageNo") int pageNo,
            @Query(value = "size") int size,
            @Query(value = "startTime") long startTime,
            @Query(value = "endTime") long endTime);

    /**
     * 获取外卖客户信息
     *
     * @return
     */
    @GET(value = "/api/v2/waimai/shop/profile")
    ApiCall<WmProfileTO> getProfile();

    /**
     * 修改外卖客户信息
     *
     * @return
     */
    @POST(value = "/api/v2/waimai/shop/profile")
    ApiCall<SuccessResp> setProfile(@Body WmProfileTO profile);

    /**
     * 测试签名证书是否准备完成
     *
     * @return
     */
    @GET(value = "/api/v1/cashier/test-sign-get")
    ApiCall<Object> testGetSign();

    /**
     * 查询云端签名
     *
     * @return
     */
    @GET(value = "/api/v1/cashier/test-sign-get")
    ApiCall<Object> testQueryGetSign(@Query(value = "test") String str);
}
