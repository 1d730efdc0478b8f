/*
 * Lazily builds one WaiterComponent for the whole process, caches it, and lets callers drop it so
 * that the next request builds a fresh one. getComponent creates it on first use from a
 * PlatformModule wrapping BaseApplication.getInstance() and a new NetModule. resetComponent clears
 * the cache, but references already handed out still point at the old component.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.dagger.PlatformModule;
import com.sankuai.erp.waiter.ng.tech.net.NetModule;

/**
 * 掌管整个应用的组件（引用）
 *
 */
public class ComponentHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the unlocked null check in getComponent sees a component fully published by
     * another thread.
     */
    private static volatile WaiterComponent component;

    public ComponentHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57433fa3b6495f8decc3e98c80ed3e35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57433fa3b6495f8decc3e98c80ed3e35", new Class[0], Void.TYPE);
        }
    }

    public static WaiterComponent getComponent() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "71e2513cb272c58a7c77eafff126f030", 4611686018427387904L, new Class[0], WaiterComponent.class)) {
            return (WaiterComponent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "71e2513cb272c58a7c77eafff126f030", new Class[0], WaiterComponent.class);
        } else if (component == null) {
            synchronized (WaiterComponent.class) {
                // Checked again under the lock because another thread may have built the component
                // while this one waited; without this check, two components could be created.
                if (component == null) {
                    component = WaiterComponentImpl.builder().setPlatformModule(new PlatformModule(BaseApplication.getInstance())).setNetModule(new NetModule()).build();
                }
            }
        }
        return component;
    }

    public static void resetComponent() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a9216802c4487c9c0bec5209ba74afbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a9216802c4487c9c0bec5209ba74afbb", new Class[0], Void.TYPE);
        } else {
            component = null;
        }
    }
}
