/*
 * Pairs the coupon-consume screen with its presenter. The presenter takes the coupon codes and a
 * consume request with a mode and a reuse flag. The view reports the outcome as a finish, a
 * conflict dialog with a DiscountRecombination, a timeout dialog listing codes, or a message
 * dialog that can jump to checkout.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.contract;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BaseView;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;

import java.util.List;

public interface GroupConsumeContract {

    interface ConsumeView extends BaseView {
        void initCouponInfo();

        void consumeFinish();

        void showConflictDialog(int mode, DiscountRecombination discountRecombination);

        void showConsumeTimeoutDialog(List<String> couponCodes);

        void showMessageDialog(String title, String message, boolean jumpCheckoutPage);
    }

    interface ConsumePresenter extends MvpPresenter<ConsumeView> {
        void setCouponCodes(List<String> couponCodes);

        void consumeCoupon(int mode, boolean reuseCoupon);
    }
}
