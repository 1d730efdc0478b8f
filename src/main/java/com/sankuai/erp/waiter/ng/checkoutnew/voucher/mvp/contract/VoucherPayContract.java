/*
 * Pairs the voucher pay view with its presenter. The presenter submits a chosen voucher count for
 * an order. The view either applies the resulting discount recombination with that count and
 * order, or is dismissed.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.contract;

import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BaseView;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;

public interface VoucherPayContract {
    interface View2 extends BaseView {
        void applyDiscount(DiscountRecombination discountRecombination, int useNum,
                           Order specOrder, int funcType);

        void dismiss2();
    }

    interface Presenter extends MvpPresenter<View2> {
        void submitVoucherPay(int useNum, Order specOrder, int payTypeCode,boolean isNeedVipPhone);
    }
}
