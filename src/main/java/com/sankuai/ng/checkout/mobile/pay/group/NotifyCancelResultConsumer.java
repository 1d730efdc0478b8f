/*
 * Side-effect step at the end of `cancelCoupon`. Each `PayResult` passing through goes to
 * `notifyCancelSuccess`, which toasts only for successful results that ask for it. The value
 * continues downstream unchanged.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.PayResult;

import io.reactivex.functions.Consumer;

/**
 * @see GroupPayPresenter#cancelCoupon
 * <p>
 * 弹取消结果
 */

class NotifyCancelResultConsumer implements Consumer {

    private final GroupPayPresenter presenter;

    public NotifyCancelResultConsumer(GroupPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object r) throws Exception {
        presenter.notifyCancelSuccess((PayResult) r);
    }


}
