/*
 * Provides a single static Observable.Transformer whose call hands the incoming Observable to
 * MemberPayRepository.withTimeout15Retry and returns the result, letting a chain apply that
 * wrapping through compose.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 由 MemberPayRepository 转换 rx.Observable 的操作符
 */
public final class ObservableMapper implements rx.Observable.Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once when the class initializes, and stays null when PatchProxy redirects the
     * static initializer. It holds no per-call state, so one instance can serve every chain.
     */
    public static final rx.Observable.Transformer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e3809498dc8de083540616b17ddf11e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e3809498dc8de083540616b17ddf11e", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ObservableMapper();
        }
    }

    /**
     * The source must be an rx.Observable or the cast fails. It is handed to withTimeout15Retry, which
     * differs from ObservableFlatMapper's withTimeout10Retry.
     */
    @Override
    public Object call(Object source) {
        return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "bd5beac3fa07aa2acfa666cba7454164", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "bd5beac3fa07aa2acfa666cba7454164", new Class[]{Object.class}, Object.class) : MemberPayRepository.withTimeout15Retry((rx.Observable) source);
    }

}
