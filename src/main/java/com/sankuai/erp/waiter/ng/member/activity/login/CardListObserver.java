/*
 * Observer that hands each emitted value to MemberLoginActivity.onCardsLoaded as a raw List; a
 * non-null value of another type would fail the cast with ClassCastException.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import android.arch.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 卡列表观察器
 */
public final class CardListObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberLoginActivity activity;

    public CardListObserver(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object item) {
        // With a patch installed for this method, the patch receives the value and onCardsLoaded
        // is not called.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "2b0e8777c6d048f32ced442629b3b9aa", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "2b0e8777c6d048f32ced442629b3b9aa", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        activity.onCardsLoaded((List) item);
    }
}
