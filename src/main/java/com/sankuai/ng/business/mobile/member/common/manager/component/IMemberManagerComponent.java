/*
 * Contract for the member management screens. Each call returns an RxJava Observable that emits
 * the result of a card search, a card detail query, a member profile query, a coupon query or a
 * member verification.
 */
package com.sankuai.ng.business.mobile.member.common.manager.component;

import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;

import io.reactivex.Observable;

public interface IMemberManagerComponent {
    /**
     * <pre>
     *  会员卡管理-模糊搜索
     * </pre>
     */
    Observable<SimpleSearchCardResp> searchCard(String keyword, int keywordType, int page, int size, int status);

    /**
     * <pre>
     *  查询会员卡详情
     * </pre>
     */
    Observable<CompleteCardInfoDTO> queryCompleteCardInfo(long id);

    /**
     * <pre>
     *  查询用户信息
     *  会员信息展示
     * </pre>
     */
    Observable<CompleteMemberInfoResp> queryMemberInfo(long id);

    /**
     * <pre>
     *  用户优惠券查询
     * </pre>
     */
    Observable<QueryUserCouponResp> queryUserCoupons(long memberId, long cardId);

    /**
     * Emits a Boolean outcome of verifying the given card against the given mobile, with the two
     * flags supplied by the caller.
     */
    Observable<Boolean> verifyMember(CardInfoDTO cardInfoDTO, String mobile, boolean canModify, boolean isMobileVerify);
}
