/*
 * Captures the arguments of a coupon consume call so that, when an RxJava Observable is
 * subscribed, the work is handed back to the presenter's subscribeConsumeResult together with the
 * emitter; nothing runs before subscription.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ConsumeOnSubscribe implements ObservableOnSubscribe {

    private final GroupCouponPresenter presenter;
    private final int payMode;
    private final boolean beforeVerify;
    private final GroupCouponInfo groupCouponInfo;
    private final boolean checkConflict;

    public ConsumeOnSubscribe(GroupCouponPresenter presenter, int payMode,
                              boolean beforeVerify, GroupCouponInfo groupCouponInfo, boolean checkConflict) {
        this.presenter = presenter;
        this.payMode = payMode;
        this.beforeVerify = beforeVerify;
        this.groupCouponInfo = groupCouponInfo;
        this.checkConflict = checkConflict;
    }

    @Override
    public void subscribe(ObservableEmitter e) throws Exception {
        // Each subscription repeats the call with the same captured values and passes the emitter,
        // so the presenter decides what is emitted.
        presenter.subscribeConsumeResult(payMode, beforeVerify, groupCouponInfo, checkConflict, e);
    }

}
