/*
 * Maps member-side CRM adapter calls onto HTTP: coupon lookup by member and card, tag update by
 * PUT, SMS code send and check by POST, and card search, member and card detail, tag list and card
 * password check by GET. Typed arguments become named query parameters and request beans become
 * the body. The map-based methods forward whatever keys the caller supplies. In
 * queryCertifyCoupons the userId argument is sent under the name memberId. Each reply arrives as
 * an Observable of ApiResponse around the typed response.
 */
package com.sankuai.erp.waiter.ng.member.api;

import com.sankuai.erp.waiter.ng.member.api.bean.req.ChangeMemberTagReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.CheckVerificationCodeReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.SendVerificationCodeReq;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.ChangeMemberTagResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CheckPasswordResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.QueryUserCouponResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.RepResultBaseResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.SimpleSearchCardResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.TaglibResp;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

/**
 * Member-card, tag, coupon and SMS endpoints under the crm adapter path. Every call returns an
 * rx.Observable stream that wraps an ApiResponse.
 */
@UniqueKey("rmsApi")
public interface RmsMemberApi {

    /**
     * 可发优惠查询
     */
    @GET("/api/v1/adapters/crm/certifycoupons/query")
    Observable<ApiResponse<QueryUserCouponResp>> queryCertifyCoupons(@Query("memberId") long userId,
                                                                      @Query("cardId") long cardId,
                                                                      @Query("channelId") int channelId);

    /**
     * 会员修改标签
     */
    @PUT("/api/v1/adapters/crm/members/tags/update")
    Observable<ApiResponse<ChangeMemberTagResp>> changeMemberTag(@Body ChangeMemberTagReq tagReq);


    /**
     * 校验短信验证码
     */
    @POST("/api/v1/adapters/crm/member/sms/verify/check")
    Observable<ApiResponse<RepResultBaseResp>> checkVerificationCode(@Body CheckVerificationCodeReq verificationReq);
    
    
    /**
     * 发送短信验证码
     */
    @POST("/api/v1/adapters/crm/member/sms/verify/send")
    Observable<ApiResponse<RepResultBaseResp>> sendVerificationCode(@Body SendVerificationCodeReq verificationReq);
    


    /**
     * Each map entry becomes one query parameter, so the caller owns the key names and values.
     * Nothing here checks them, and an empty map sends a search with no filters.
     */
    @GET("/api/v1/adapters/crm/cards/simplesearch")
    Observable<ApiResponse<SimpleSearchCardResp>> searchSimpleCards(@QueryMap Map<String, String> queryReq);

    /**
     * Takes its filter the same way as searchSimpleCards. The reply holds a
     * CompleteMemberInfoResp.
     */
    @GET("/api/v1/adapters/crm/members/completeinfo/query")
    Observable<ApiResponse<CompleteMemberInfoResp>> queryCompleteMemberInfo(@QueryMap Map<String, String> queryReq);

    /**
     * Card-level counterpart of the member detail query, also filtered by a map the caller builds.
     */
    @GET("/api/v1/adapters/crm/cards/completeinfo/query")
    Observable<ApiResponse<CompleteCardInfoResp>> queryCompleteCardInfo(@QueryMap Map<String, String> queryReq);

    /**
     * Tag list query. As in the card search, the map supplies every query parameter.
     */
    @GET("/api/v1/adapters/crm/tags/querylist")
    Observable<ApiResponse<TaglibResp>> queryTagList(@QueryMap Map<String, String> queryReq);

    /**
     * 初步校验卡密码验证接口
     */
    @GET("/api/v1/adapters/crm/cards/password/check")
    Observable<ApiResponse<CheckPasswordResp>> checkCardPassword(@QueryMap Map<String, String> checkMaps);


}
