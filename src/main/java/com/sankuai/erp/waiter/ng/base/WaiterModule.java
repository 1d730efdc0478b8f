/*
 * Dagger module supplying the WaiterUser binding for WaiterComponent.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WaiterModule {
    /**
     * Static PatchProxy hook; when it redirects provideWaiterUser, the redirect's result is
     * returned instead of WaiterUser.getInstance().
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaiterModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbc2fd1ecb79e1f441b62ddd9dd6a102", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbc2fd1ecb79e1f441b62ddd9dd6a102", new Class[0], Void.TYPE);
        }
    }

    @Provides
    @Singleton
    public WaiterUser provideWaiterUser() {
        // With @Singleton scope, each component calls this once and caches the result, so all
        // injections from one component share the object WaiterUser.getInstance returned at that
        // time. After ComponentHolder.resetComponent, the next component calls it again.
        return (WaiterUser) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8a82b5c2ab9080721ab4c226b370c39", 4611686018427387904L, new Class[0], WaiterUser.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8a82b5c2ab9080721ab4c226b370c39", new Class[0], WaiterUser.class) : WaiterUser.getInstance());
    }
}
