/*
 * Defines coupon operations: applying coupon sets, coupon details, single coupons or coupon lists,
 * and releasing coupons by id. Only applyCoupons uses the deal SDK Order; every other method works
 * on com.sankuai.sjst.rms.ls.order.bo.Order, so callers must hold the matching order model.
 */
package com.sankuai.ng.business.mobile.member.pay.operation;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public interface CouponPayOperation {

    /**
     * The three boolean flags are passed through to the implementation, which decides how each one
     * is handled.
     */
    Observable<MemberResult<List<CertifyCouponVO>>> applyCoupons(Order order, Set<CertifyCouponVO> coupons, CompleteCardInfoDTO cardDTO, boolean isClearDiscount, boolean isMatchCheckOut, boolean queryCampaign);

    Observable<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>> applyCouponDetail(com.sankuai.sjst.rms.ls.order.bo.Order order, MemberCouponDetail detail, long discount, boolean clearFlag, long useNow);

    Observable<com.sankuai.sjst.rms.ls.order.bo.Order> applyCoupon(com.sankuai.sjst.rms.ls.order.bo.Order order, CertifyCouponVO coupon);

    Observable<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>> applyCouponWithOptions(com.sankuai.sjst.rms.ls.order.bo.Order order, CertifyCouponVO coupon, boolean forceApply, long discount);

    Observable<com.sankuai.sjst.rms.ls.order.bo.Order> applyCouponList(com.sankuai.sjst.rms.ls.order.bo.Order order, List<CertifyCouponVO> coupondList);

    /**
     * Coupons are identified here by Long ids and not by CertifyCouponVO objects.
     */
    Observable<com.sankuai.sjst.rms.ls.order.bo.Order> releaseCoupons(com.sankuai.sjst.rms.ls.order.bo.Order order, List<Long> couponIds);
}
