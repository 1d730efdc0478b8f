/*
 * Implements ResultLoader by storing the consume arguments and, whenever load is called, asking
 * the presenter to build a new consume Observable from them plus the touchType supplied by the
 * caller.
 */
package com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter;

import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;

import io.reactivex.Observable;

class ConsumeResultLoader implements ResultLoader {

    private final GroupCouponPresenter presenter;
    private final int payMode;
    private final boolean beforeVerify;
    private final GroupCouponInfo groupCouponInfo;
    private final boolean checkConflict;

    public ConsumeResultLoader(GroupCouponPresenter presenter, int payMode, boolean beforeVerify,
                               GroupCouponInfo groupCouponInfo, boolean checkConflict) {
        this.presenter = presenter;
        this.payMode = payMode;
        this.beforeVerify = beforeVerify;
        this.groupCouponInfo = groupCouponInfo;
        this.checkConflict = checkConflict;
    }

    @Override
    public Observable load(int touchType) {
        // Only touchType changes between calls; the other four arguments are fixed at
        // construction, so each load builds the same request for the given touchType.
        return presenter.createConsumeObservable(payMode, beforeVerify, groupCouponInfo, checkConflict, touchType);
    }
}
