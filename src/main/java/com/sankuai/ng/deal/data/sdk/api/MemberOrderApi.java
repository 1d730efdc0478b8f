/*
 * 本地服务（lsApi）的订单会员接口：把会员卡绑到订单上（绑卡时按卡的等级权益重算会员价），返回新的订单版本与会员价冲突信息；
 * 设置订单的会员折扣（不带折扣项即去掉），返回新的订单版本；会员退出（订单去掉会员卡与会员优惠）与会员支付、会员券的撤销，
 * 返回新的订单版本（v2 的撤销逐笔答撤销结果）；强制应用会员价（与之冲突的优惠去掉或降级），返回新的订单版本。
 */
package com.sankuai.ng.deal.data.sdk.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;

import io.reactivex.Observable;

/**
 * Most calls send the order id together with the order version, and their comments say each
 * answers with the new version, either as an Integer or inside the response object. A caller
 * chaining several calls on one order should therefore pass the version from the previous answer
 * into the next request. Asset payment takes two steps in order: prePay returns the serial number
 * that payV2 then needs. payCancel and payCancelV2 share one request type and differ in path and
 * return type. logout and forceMemberPrice carry order id and version as query parameters rather
 * than a body.
 */
@UniqueKey("lsApi")
public interface MemberOrderApi {

    /** 会员卡绑定到订单（会员登录）：订单号、订单版本、会员卡 id */
    @POST("/api/v1/orders/vip/bind")
    Observable<ApiResponse<VipLoginResp>> bindVip(@Body VipLoginReq loginReq);

    /** 会员退出：订单号、订单版本 */
    @POST("/api/v1/orders/vip/logout")
    Observable<ApiResponse<Integer>> logout(@Query("orderId") String orderId, @Query("orderVersion") int orderVersion);

    /** 强制应用会员价：订单号、订单版本 */
    @POST("/api/v1/orders/vip/price")
    Observable<ApiResponse<Integer>> forceMemberPrice(@Query("orderId") String orderId, @Query("orderVersion") int orderVersion);

    /** 撤销会员支付：订单（号与版本）与要撤销的余额、积分支付和会员券 */
    @POST("/api/v1/orders/vip/pay/cancel")
    Observable<ApiResponse<Integer>> payCancel(@Body VipPayBackReq req);

    /** 撤销会员支付，逐笔答撤销结果与新的订单版本 */
    @POST("/api/v2/orders/vip/pay/cancel")
    Observable<ApiResponse<VipPayBackResp>> payCancelV2(@Body VipPayBackReq req);

    /** 订单的会员折扣：订单（号与版本）与折扣项 */
    @POST("/api/v1/orders/vip/discount")
    Observable<ApiResponse<Integer>> discount(@Body VipDiscountReq req);

    /** 会员资产预支付：订单与要用的积分、储值、券，返回会员云的支付流水号与新的订单版本 */
    @POST("/api/v1/orders/vip/prepay")
    Observable<ApiResponse<VipPrePayResp>> prePay(@Body VipPrePayReq req);

    /** 按预支付的流水号完成会员资产支付，返回新的订单版本 */
    @POST("/api/v2/orders/vip/pay")
    Observable<ApiResponse<Integer>> payV2(@Body VipPayReqV2 req);
}
