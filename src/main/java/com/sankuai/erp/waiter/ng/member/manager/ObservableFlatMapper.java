/*
 * Supplies a ready-made Observable.Transformer that wraps a source Observable with
 * MemberPayRepository.withTimeout10Retry and returns the wrapped stream, so callers can pass the
 * instance to compose instead of calling the repository directly.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 由 MemberPayRepository 转换 rx.Observable 的操作符
 */
public final class ObservableFlatMapper implements rx.Observable.Transformer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once by the static initializer and left null if PatchProxy redirects that initializer.
     * The class also has the implicit public constructor, so this need not be the only instance.
     */
    public static final rx.Observable.Transformer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a5115b1aa13b31581d784f3459578067", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a5115b1aa13b31581d784f3459578067", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ObservableFlatMapper();
        }
    }

    /**
     * This calls withTimeout10Retry (15 s), not the withTimeout15Retry used by ObservableMapper, so swapping
     * the two instances changes which of the two is applied.
     */
    @Override
    public Object call(Object source) {
        return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "62a4a863155bc0b2bd1762ed03066863", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "62a4a863155bc0b2bd1762ed03066863", new Class[]{Object.class}, Object.class) : (Object) MemberPayRepository.withTimeout10Retry((rx.Observable) source);
    }
}
