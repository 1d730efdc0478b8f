/*
 * 会员支付的契约：会员支付视图在支付视图之外发起会员支付，给出付款金额。
 */
package com.sankuai.ng.checkout.mobile.pay.member;

import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.Observable;

public interface MemberPayContract {

    /**
     * Extends PayView, so an implementer supplies every PayView method in addition to pay().
     */
    interface MemberPayView extends PayContract.PayView {

        /**
         * 发起会员支付，发出付款金额（分）
         */
        Observable<Long> pay();
    }
}
