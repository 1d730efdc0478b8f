/*
 * Maps each Boolean upstream value to an ObservableSource of String through
 * PayController.handleMemberBenefitResult, forwarding the recheck, member and retry flags, the
 * activity and the item list captured at construction.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.app.Activity;

import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class PayResultMapper implements Function<Boolean, ObservableSource<String>> {
    private final boolean recheck;
    private final boolean useMember;
    private final Activity activity;
    private final List items;
    private final boolean isRetry;

    public PayResultMapper(boolean recheck, boolean useMember, Activity activity, List items, boolean isRetry) {
        this.recheck = recheck;
        this.useMember = useMember;
        this.activity = activity;
        this.items = items;
        this.isRetry = isRetry;
    }

    @Override
    public ObservableSource<String> apply(Boolean isCanceled) throws Exception {
        return PayController.handleMemberBenefitResult(recheck, useMember, activity, items, isRetry, isCanceled);
    }
}
