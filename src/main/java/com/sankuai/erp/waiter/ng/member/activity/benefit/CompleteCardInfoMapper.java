/*
 * Provides a stateless android.arch Function, shared through the static INSTANCE, that maps a
 * CompleteCardInfoDTO to the result of BaseMemberBenefitViewModel.checkPointsPayable.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;

public final class CompleteCardInfoMapper implements Function {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the static initializer. It stays null if a Robust redirect takes over that
     * initializer, because the else branch is then skipped.
     */
    public static Function INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "5a081d35bb4daf5d3ff95b41fc5274e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "5a081d35bb4daf5d3ff95b41fc5274e2", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new CompleteCardInfoMapper();
        }
    }

    @Override
    public Object apply(Object input) {
        if (PatchProxy.isSupport(new Object[]{input}, this, patchRedirect, false, "4e6b4722d9cc9c0b115f3475dc008de3", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{input}, this, patchRedirect, false, "4e6b4722d9cc9c0b115f3475dc008de3", new Class[]{Object.class}, Object.class);
        }
        // The input is cast to CompleteCardInfoDTO, so any other type throws ClassCastException.
        // The value from checkPointsPayable is returned unchanged.
        return BaseMemberBenefitViewModel.checkPointsPayable((CompleteCardInfoDTO) input);
    }
}
