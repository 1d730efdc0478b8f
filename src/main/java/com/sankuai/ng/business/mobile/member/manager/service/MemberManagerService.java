/*
 * Declares the member-management operations the UI calls: listing and changing member tags,
 * searching cards by free text or by card number, querying coupons, checking a card password, and
 * sending and verifying SMS codes. Every method returns an RxJava Observable, and callers get the
 * result or the error by subscribing to it. Both search methods share one response type, and the
 * SMS send and check calls share another.
 */
package com.sankuai.ng.business.mobile.member.manager.service;

import com.sankuai.ng.business.mobile.member.manager.api.bean.req.ChangeMemberTagReq;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.ChangeMemberTagResp;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.CheckPasswordResp;
import com.sankuai.ng.business.mobile.member.manager.api.bean.resp.RepResultBaseResp;
import com.sankuai.ng.member.bean.result.QueryUserAvailableCouponSummaryResp;
import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;
import com.sankuai.ng.member.verification.sdk.to.TaglibResp;

import io.reactivex.Observable;

/**
 * Implementations return Observables only, so callers get all results and errors through the
 * stream, not through return values.
 */
public interface MemberManagerService {
    /**
     * 查询所有标签
     */
    Observable<TaglibResp> queryTaglibs();

    /**
     * 根据卡号查询用户
     */
    Observable<SimpleSearchCardResp> searchCardsByCardNo(long cardNo, int pageNum, int size);

    /**
     * 查询用户优惠券
     */
    Observable<QueryUserCouponResp> queryUserCoupons(long memberId, long cardId);

    /**
     * 查询用户可用优惠券摘要信息
     */
    Observable<QueryUserAvailableCouponSummaryResp> queryAvailableCouponSummary(long cardId, long memberId, int channelId);

    /**
     * 会员密码验证
     */
    Observable<CheckPasswordResp> checkPassword(long cardId, String password);

    /**
     * 修改会员标签
     */
    Observable<ChangeMemberTagResp> changeMemberTag(ChangeMemberTagReq req);

    /**
     * 发送短信
     */
    Observable<RepResultBaseResp> sendVerificationCode(String mobile);

    /**
     * 搜索会员卡
     */
    Observable<SimpleSearchCardResp> searchCards(String condition, int pageNum, int size, int isBluetoothCard, int accurateSearch);

    /**
     * 验证短信
     */
    Observable<RepResultBaseResp> checkVerificationCode(String mobile, String inputCode);
}
