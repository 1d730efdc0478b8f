/*
 * Pairs the coupon-query screen with its presenter: the presenter takes a code and its type, and
 * the view either opens the consume page, returns to checkout, or shows a message dialog.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.contract;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BaseView;

public interface GroupCouponQueryContract {

    interface QueryView extends BaseView {
        void jumpToGroupPurchaseConsume();

        void jumpToCheckoutPage();

        void showMessageDialog(String title, String message);
    }

    interface QueryPresenter extends MvpPresenter<QueryView> {
        void queryCoupon(String code, int codeType);
    }
}
