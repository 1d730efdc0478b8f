/*
 * Adapts MemberVerifyViewModel.getSendTarget to the untyped android.arch Function interface, so a
 * card object maps to its masked send-target text. The static initializer creates a single shared
 * instance unless PatchProxy dispatch takes over.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import android.arch.core.util.Function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CardInfoDTO;

public final class SendTargetMapper implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Function SEND_TARGET_MAPPER;

    static {
        // When PatchProxy reports support, the initializer is dispatched instead and
        // SEND_TARGET_MAPPER is not assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "43f17e2b1e9fc627e0363ed3b6a0c3f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "43f17e2b1e9fc627e0363ed3b6a0c3f7", new Class[0], Void.TYPE);
        } else {
            SEND_TARGET_MAPPER = new SendTargetMapper();
        }
    }

    @Override // android.arch.core.util.Function
    public Object apply(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "925c6b0b6e740d828782dfd63ac39c75", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "925c6b0b6e740d828782dfd63ac39c75", new Class[]{Object.class}, Object.class);
        }
        // The input is cast to CardInfoDTO; null gives an empty string.
        return MemberVerifyViewModel.getSendTarget((CardInfoDTO) obj);
    }
}
