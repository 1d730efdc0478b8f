/*
 * Dagger factory that obtains a WaiterUser from a WaiterModule on each get and keeps no cache of
 * its own; WaiterComponentImpl wraps it in DoubleCheck so that the module is asked only once per
 * component. The static create method constructs an instance around the given module.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaiterUserProvider implements Factory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The static block sets this to true unless patched; it gates the constructor's null-module
     * assertion.
     */
    private static boolean assertionsDisabled;
    private WaiterModule userModule;

    /**
     * Satisfies the raw Factory contract by delegating to provideWaiterUser, so the patch check
     * and null check there still apply.
     */
    @Override
    public Object get() {
        return provideWaiterUser();
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "608b923c6390598d2b0fe31c9bebd050", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "608b923c6390598d2b0fe31c9bebd050", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = true;
        }
    }

    public WaiterUserProvider(WaiterModule module) {
        if (PatchProxy.isSupport(new Object[]{module}, this, patchRedirect, false, "d8cedd2ade20135b7d432e17c19202b1", 4611686018427387904L, new Class[]{WaiterModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{module}, this, patchRedirect, false, "d8cedd2ade20135b7d432e17c19202b1", new Class[]{WaiterModule.class}, Void.TYPE);
            return;
        }
        // With assertionsDisabled true, a null module is stored and fails only later, as a
        // NullPointerException when provideWaiterUser dereferences it.
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.userModule = module;
    }

    public WaiterUser provideWaiterUser() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bb945a6acf17e437ddfaf8c42b59328d", 4611686018427387904L, new Class[0], WaiterUser.class)) {
            return (WaiterUser) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bb945a6acf17e437ddfaf8c42b59328d", new Class[0], WaiterUser.class);
        }
        // A null user from the module becomes a NullPointerException with this message instead of
        // a null return.
        return Preconditions.checkNotNull(this.userModule.provideWaiterUser(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WaiterUser> create(WaiterModule waiterModule) {
        if (PatchProxy.isSupport(new Object[]{waiterModule}, null, patchRedirect, true, "9d676d85523d0357d51c8750653205c7", 4611686018427387904L, new Class[]{WaiterModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{waiterModule}, null, patchRedirect, true, "9d676d85523d0357d51c8750653205c7", new Class[]{WaiterModule.class}, Factory.class);
        }
        return new WaiterUserProvider(waiterModule);
    }
}
