package com.sankuai.ng.business.mobile.member.manager.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.member.vo.CertifyCouponVO;

import java.util.List;

/**
 * Connects the certify coupon list screen to its presenter. The presenter loads coupons for a
 * member and card, passes the sorted list to showCertifyCoupons and signals the end with
 * onLoadComplete.
 */
public interface CertifyCouponContract {

    interface CertifyCouponView extends MemberContract.MemberView<CertifyCouponPresenterOps> {
        void showCertifyCoupons(List<CertifyCouponVO> list);

        void onLoadComplete();
    }

    interface CertifyCouponPresenterOps extends MemberContract.Presenter<CertifyCouponView> {
        void loadCertifyCoupons(long memberId, long cardId);
    }
}
