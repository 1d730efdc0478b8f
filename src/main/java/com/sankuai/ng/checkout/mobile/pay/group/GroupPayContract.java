/*
 * Holds the contract for the group coupon pay view. CouponCallback adds to PayContract.PayView a
 * call that pays an order and two calls that show coupon result lists with a click listener.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

public class GroupPayContract {

    interface CouponCallback extends PayContract.PayView {


        /**
         * Returns an io.reactivex.Observable of the checkout service PayResult, not the order PayResult
         * that CouponRevokeItem.fromPayResult reads.
         */
        io.reactivex.Observable<PayResult> payOrder(final Order currentOrder);

        void showRevokedCoupons(List<CouponRevokeItem> items, ViewClickListener listener);

        /**
         * 展示团购券结果信息
         */
        void showCoupons(List<CouponRevokeItem> items, ViewClickListener listener);
    }
}
