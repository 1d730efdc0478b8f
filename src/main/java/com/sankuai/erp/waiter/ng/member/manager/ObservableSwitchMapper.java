/*
 * Exposes one stateless Observable.Transformer that passes each source Observable to
 * MemberPayRepository.withOrderQueryTimeout and returns that method's result, for use with compose
 * on streams that need that wrapping.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 由 MemberPayRepository 转换 rx.Observable 的操作符
 */
public final class ObservableSwitchMapper implements rx.Observable.Transformer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by the static initializer unless PatchProxy redirects it, in which case it is null.
     */
    public static final rx.Observable.Transformer instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d5cab1d93484cba4379a691d0888d211", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d5cab1d93484cba4379a691d0888d211", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new ObservableSwitchMapper();
        }
    }

    /**
     * This calls withOrderQueryTimeout (10 s), while ObservableMapper and ObservableFlatMapper call the
     * 15 s timeouts. Choose among the instances by the call each one makes.
     */
    @Override
    public Object call(Object source) {
        // A source that is not an rx.Observable fails the cast with ClassCastException before the
        // repository is reached.
        return PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "e9201164b04b6e24fdb2b1a767eb5d91", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "e9201164b04b6e24fdb2b1a767eb5d91", new Class[]{Object.class}, Object.class) : MemberPayRepository.withOrderQueryTimeout((rx.Observable) source);
    }

}
