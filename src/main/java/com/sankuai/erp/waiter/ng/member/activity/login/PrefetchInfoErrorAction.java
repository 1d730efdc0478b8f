/*
 * Stateless RxJava callback shared through the static instance field. On a prefetch failure it
 * hands the error to the static MemberLoginActivity.onPrefetchInfoError, so no activity reference
 * is held.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * 预取会员信息失败的回调
 */
public final class PrefetchInfoErrorAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the static block below. It is null when a patch handled class
     * initialization, so code that uses instance must cope with null in that case.
     */
    public static final Action1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cd060c1a088fca5f561298342599225f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cd060c1a088fca5f561298342599225f", new Class[0], Void.TYPE);
            // 补丁接管静态初始化时不创建实例
            instance = null;
        } else {
            instance = new PrefetchInfoErrorAction();
        }
    }

    @Override
    public void call(Object throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "45a1b0bc929b58398db58bd945b0007d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "45a1b0bc929b58398db58bd945b0007d", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The Object argument is cast to Throwable before it is forwarded.
        MemberLoginActivity.onPrefetchInfoError((Throwable) throwable);
    }
}
