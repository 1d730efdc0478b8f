/*
 * 会员支付视图的基类：由各端实现发起会员支付（pay），提示与加载框沿用支付视图。
 */
package com.sankuai.ng.checkout.mobile.pay.member;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.mobile.pay.base.BasePayView;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

/**
 * Still abstract: it fixes the presenter type to MemberPayPresenter and leaves pay() from
 * MemberPayView to concrete subclasses.
 */
public abstract class MemberPayBase extends BasePayView<MemberPayPresenter> implements MemberPayContract.MemberPayView {

    /**
     * Only forwards the activity and pay config to BasePayView.
     */
    public MemberPayBase(FragmentActivity activity, PaymentConfig payConfig) {
        super(activity, payConfig);
    }
}
