/*
 * An RxJava 1 mapping function that turns each emitted Integer into whatever
 * BaseMemberBenefitViewModel.requestVipLogin returns for the SimpleCardDTO captured at
 * construction. Unlike the Action adapters beside it, it returns a value.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

import rx.functions.Func1;

public final class ViewModelCardIntegerFunction implements Func1 {
    public static ChangeQuickRedirect redirect;

    private final BaseMemberBenefitViewModel viewModel;

    private final SimpleCardDTO card;

    public ViewModelCardIntegerFunction(BaseMemberBenefitViewModel viewModel, SimpleCardDTO card) {
        this.viewModel = viewModel;
        this.card = card;
    }

    @java.lang.Override
    public java.lang.Object call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, redirect, false, "fc764efd0e85208800e742d9e1d551bd", 4611686018427387904L, new Class[]{Object.class}, java.lang.Object.class)) {
            // The redirected result becomes this function's result, so a redirect fully replaces
            // the requestVipLogin call.
            return (java.lang.Object) PatchProxy.accessDispatch(new Object[]{value}, this, redirect, false, "fc764efd0e85208800e742d9e1d551bd", new Class[]{Object.class}, java.lang.Object.class);

        }
        // The view model's result is returned unchanged, typed as Object by the raw Func1.
        return viewModel.requestVipLogin(card, (java.lang.Integer) value);
    }
}
