package com.sankuai.ng.business.mobile.member.manager.api;

import com.sankuai.ng.business.mobile.member.manager.api.bean.req.ChangeMemberTagReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.CheckVerificationCodeReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.req.SendVerificationCodeReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.ChangeMemberTagResp;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.CheckPasswordResp;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.RepResultBaseResp;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.member.bean.result.QueryUserAvailableCouponSummaryReq;
import com.sankuai.ng.member.bean.result.QueryUserAvailableCouponSummaryResp;
import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;
import com.sankuai.ng.member.verification.sdk.to.TaglibResp;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.PUT;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.retrofit2.http.QueryMap;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 调 CRM 接口。
 */
@UniqueKey("rmsAPI")
public interface MemberCrmApi {

    /**
     * 获取认证券
     *
     * @param memberId  会员id
     * @param cardId    会员卡id
     * @return ApiResponse<QueryUserCouponResp>
     */
    @GET("/api/v1/adapters/crm/certifycoupons/query")
    Observable<ApiResponse<QueryUserCouponResp>> queryCertifyCoupons(@Query("memberId") long memberId,
                                                            @Query("cardId") long cardId,
                                                            @Query("channelId") int channelId);

    /**
     * 修改会员标签
     *
     * @param changeMemberTagReq 变更会员 tag 请求
     * @return 配置结果
     */
    @PUT("/api/v1/adapters/crm/members/tags/update")
    Observable<ApiResponse<ChangeMemberTagResp>> changeMemberTags(@Body ChangeMemberTagReq changeMemberTagReq);

    /**
     * 获取短信验证码
     */
    @POST("/api/v1/adapters/crm/member/sms/verify/send")
    Observable<ApiResponse<RepResultBaseResp>> sendVerificationCode(@Body SendVerificationCodeReq request);

    /**
     * 校验短信验证码
     */
    @POST("/api/v1/adapters/crm/member/sms/verify/check")
    Observable<ApiResponse<RepResultBaseResp>> checkVerificationCode(@Body CheckVerificationCodeReq request);

    /**
     * 查询会员的可用券数量
     * @param request QueryUserAvailableCouponSummaryReq
     */
    @POST("/api/v1/adapters/crm/coupon/available/query")
    Observable<ApiResponse<QueryUserAvailableCouponSummaryResp>> queryAvailableCouponSummary(
            @Body QueryUserAvailableCouponSummaryReq request);


    /**
     * 支持搜索会员和会员卡列表
     * 可根据手机号、姓名、卡号等搜索
     *
     * @param params {@link com.sankuai.ng.business.mobile.member.manager.api.bean.req.SimpleSearchReq}
     */
    @GET("/api/v1/adapters/crm/cards/simplesearch")
    Observable<ApiResponse<SimpleSearchCardResp>> searchCards(@QueryMap Map<String, String> params);


    /**
     * 获取卡标签
     */
    @GET("/api/v1/adapters/crm/tags/querylist")
    Observable<ApiResponse<TaglibResp>> queryTagList(@QueryMap Map<String, String> params);

    /**
     * 获取会员密码是否正确
     *
     * {@link com.sankuai.ng.business.mobile.member.manager.api.bean.req.AccurateCheckReq}
     */
    @GET("/api/v1/adapters/crm/cards/password/check")
    Observable<ApiResponse<CheckPasswordResp>> checkPassword(@QueryMap Map<String, String> params);
}
