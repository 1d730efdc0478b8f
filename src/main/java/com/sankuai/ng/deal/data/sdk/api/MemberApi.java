/*
 * 会员云（rmsAPI）的会员与会员卡完整信息接口：按会员 id 查会员详情，按卡 id 查会员卡详情。
 */
package com.sankuai.ng.deal.data.sdk.api;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.member.bean.result.CompleteCardInfosResp;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.QueryMap;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Both queries pass their arguments as a free-form query map. The caller must put memberId or
 * cardId under exactly that key, and a misspelled key is not caught at compile time.
 */
@UniqueKey("rmsAPI")
public interface MemberApi {

    /** 会员完整信息：参数 memberId */
    @GET("/api/v1/adapters/crm/members/completeinfo/query")
    Observable<ApiResponse<CompleteMemberInfoResp>> queryCompleteMemberInfo(@QueryMap Map<String, String> params);

    /** 会员卡完整信息：参数 cardId */
    @GET("/api/v1/adapters/crm/cards/completeinfo/query")
    Observable<ApiResponse<CompleteCardInfosResp>> queryCompleteCardInfo(@QueryMap Map<String, String> params);
}
