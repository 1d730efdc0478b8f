/*
 * A LiveData observer that forwards each emitted value, cast to a raw List, to
 * MemberBenefitActivity unless PatchProxy reports that the static redirect handles the call.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class MemberBenefitActivityListObserver implements Observer {
    public static ChangeQuickRedirect redirect;

    private final MemberBenefitActivity activity;

    public MemberBenefitActivityListObserver(MemberBenefitActivity activity) {
        this.activity = activity;
    }

    @java.lang.Override
    public void onChanged(Object list) {
        // Both the argument array and the type array describe a single Object parameter, matching
        // the erased onChanged signature.
        if (PatchProxy.isSupport(new Object[]{list}, this, redirect, false, "fbd7006235fab02c55e8a1ed6b1f614d", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, redirect, false, "fbd7006235fab02c55e8a1ed6b1f614d", new Class[]{Object.class}, void.class);

            return;
        }
        // The raw List cast only checks that the value is a List, and element types are not
        // checked here.
        activity._lambda$onCreate$538$MemberBenefitActivity((List) list);
    }
}
