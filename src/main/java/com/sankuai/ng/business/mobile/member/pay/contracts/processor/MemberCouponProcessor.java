/*
 * Fills the member coupon part of a MemberBenefitContentVO. Without card info it passes the
 * content through untouched. When the cached order already carries a coupon discount, it shows
 * that amount and makes no query. Otherwise it queries the member's coupons, merges them with the
 * coupons already in the order, and asks the coupon operation which are usable. The answer decides
 * whether the section is shown, enabled and expandable, and what it says.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberCouponProcessor extends BaseProcessor {

    @Override
    public Observable doProcess(Object param) {
        return processCoupons((MemberBenefitContentVO) param);
    }

    public Observable<MemberBenefitContentVO> processCoupons(MemberBenefitContentVO content) {
        return loadCoupons(content);
    }

    @Override
    public String getTitle() {
        return "会员优惠券";
    }

    /**
     * 加载优惠券
     */
    private Observable<MemberBenefitContentVO> loadCoupons(MemberBenefitContentVO content) {
        // The component is looked up on every call, although only the query path uses it.
        IMemberManagerComponent memberManagerComponent = ServiceLocator.getService(IMemberManagerComponent.class);
        final CompleteCardInfoDTO completeCardInfo = MemberBenefitCacheCenter.ins().getCompleteCardInfo();
        if (completeCardInfo == null || completeCardInfo.getCardInfo() == null) {
            return Observable.just(content);
        } else {

            // A positive amount means coupons are already applied to the order. Example: 800 shows
            // MoneyUtils.formatMoney(800) and skips the remote query entirely.
            final long couponAmount = MemberCalculateUtils.getCouponDiscountAmount(MemberBenefitCacheCenter.ins().getOrder());

            if (couponAmount > 0) {
                final MemberBenefitContentVO.MemberCoupons memberCoupons = content.getMemberCoupons();
                memberCoupons.setShow(true);
                memberCoupons.setEnable(true);
                memberCoupons.setShowMore(true);
                memberCoupons.setDesc(MoneyUtils.formatMoney(couponAmount));
                return Observable.just(content);
            } else {
                // A failed query is replaced by a freshly built QueryUserCouponResp, so
                // checkCoupons still runs instead of the chain erroring.
                return memberManagerComponent.queryUserCoupons(completeCardInfo.getCardInfo().getMemberId(), completeCardInfo.getCardInfo().getId()).onErrorReturn(new Function<Throwable, QueryUserCouponResp>() {
                    @Override
                    public QueryUserCouponResp apply(Throwable throwable) throws Exception {
                        return new QueryUserCouponResp();
                    }
                }).observeOn(Schedulers.io()).flatMap(new Function<QueryUserCouponResp, ObservableSource<MemberBenefitContentVO>>() {
                    @Override
                    public ObservableSource<MemberBenefitContentVO> apply(QueryUserCouponResp queryUserCouponResp) throws Exception {
                        return checkCoupons(content, queryUserCouponResp);
                    }
                });
            }
        }

    }

    private ObservableSource<MemberBenefitContentVO> checkCoupons(final MemberBenefitContentVO content, QueryUserCouponResp queryUserCouponResp) {
        // 合并订单内已用券与用户持有的券
        Set<CertifyCouponVO> couponSet = new HashSet<>();
        List<CertifyCouponVO> orderCoupons = MemberCheckUtils.convertCertifyCoupons(MemberBenefitCacheCenter.ins().getOrder(), true);
        if (!CollectionUtils2.isEmpty((Collection) orderCoupons)) {
            couponSet.addAll(orderCoupons);
        }

        if (!CollectionUtils2.isEmpty(queryUserCouponResp.coupons)) {
            couponSet.addAll(queryUserCouponResp.coupons);
        }

        // The three applied flags are read from content at this point, so they reflect whatever
        // ran on the same content earlier.
        return PayOperationProvider.getCouponPayOperation().applyCoupons(
                MemberBenefitCacheCenter.ins().getOrder(),
                couponSet,
                MemberBenefitCacheCenter.ins().getCompleteCardInfo(),
                content.getMemberPrice().isApplied(),
                content.getMemberDiscount().isApplied(),
                content.getMemberCampaign().isApplied()
        ).flatMap(new Function<MemberResult<List<CertifyCouponVO>>, ObservableSource<MemberBenefitContentVO>>() {
            @Override
            public ObservableSource<MemberBenefitContentVO> apply(MemberResult<List<CertifyCouponVO>> result) throws Exception {
                final MemberBenefitContentVO.MemberCoupons memberCoupons = content.getMemberCoupons();
                Observable src;
                // A failed filter keeps the section visible but disabled, with the result's
                // message as the reason.
                if (!result.isSuccess()) {
                    memberCoupons.setShowMore(false);
                    memberCoupons.setEnable(false);
                    memberCoupons.setShow(true);
                    memberCoupons.setDisableReason(result.getMessage());
                    src = Observable.just(content);
                } else {
                    memberCoupons.setShow(true);
                    memberCoupons.setEnable(true);
                    memberCoupons.setShowMore(true);
                    if (result.isSuccess() && !CollectionUtils2.isEmpty((Collection) result.getData())) {
                        // Example: three usable coupons give the description "3 张".
                        memberCoupons.setDesc(String.format("%d 张", result.getData().size()));
                        src = Observable.just(content);
                    } else if (!CollectionUtils2.isEmpty((Collection) couponSet)) {
                        // Coupons exist but none passed the filter: the section stays enabled and
                        // expandable with a no-usable label.
                        memberCoupons.setDesc("暂无可用");
                        src = Observable.just(content);
                    } else {
                        // With no usable coupons and an empty merged set, the section is hidden
                        // and disabled.
                        memberCoupons.setShowMore(false);
                        memberCoupons.setEnable(false);
                        memberCoupons.setShow(false);
                        memberCoupons.setDisableReason("暂无优惠券");
                        src = Observable.just(content);
                    }
                }

                return src;
            }
        });
    }
}
