/*
 * Success counterpart of the prefetch error action. A single shared instance receives the
 * prefetched result, casts it to CompleteMemberInfoResp and passes it to the static
 * MemberLoginActivity.onPrefetchInfoSuccess.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;

import rx.functions.Action1;

public final class PrefetchInfoSuccessAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared object; the class has no per-call state, so one instance can serve every
     * subscription.
     */
    public static final Action1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "23fbae4717b8a40db7e99b8881db4d3b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "23fbae4717b8a40db7e99b8881db4d3b", new Class[0], Void.TYPE);
            // 补丁接管静态初始化时不创建实例
            instance = null;
        } else {
            instance = new PrefetchInfoSuccessAction();
        }
    }

    @Override
    public void call(Object params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "631b9d74a9d5942b09a9f1ec831d9742", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "631b9d74a9d5942b09a9f1ec831d9742", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // A value of any other type fails this cast with ClassCastException before the activity is
        // reached; null passes through unchanged.
        MemberLoginActivity.onPrefetchInfoSuccess((CompleteMemberInfoResp) params);
    }
}
