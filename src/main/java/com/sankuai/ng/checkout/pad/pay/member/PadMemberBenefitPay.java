/*
 * Hands the member benefit payment request to Router.startUri: it builds a DefaultUriRequest for
 * the activity on the path "/mobile/member/pay/benefit" and puts in the current order info and a
 * false "key_submit_txt" flag.
 */
package com.sankuai.ng.checkout.pad.pay.member;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.mobile.pay.member.MemberPayBase;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.Observable;

public class PadMemberBenefitPay extends MemberPayBase {

    public PadMemberBenefitPay(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<Long> pay() {
        // With no activity, no request is built, but the method still returns Observable.just(0L), so
        // callers cannot tell the two cases apart by the value.
        if (getActivity2() == null) {
            return Observable.just(0L);
        }
        DefaultUriRequest memberRequest = new DefaultUriRequest(getActivity2(),"/mobile/member/pay/benefit");
        memberRequest.putExtra("key_order", DealOperations.getInstance().getCurrentOrder())
                     .putExtra("key_submit_txt", false);
        Router.startUri(memberRequest);
        return Observable.just(0L);
    }

}
