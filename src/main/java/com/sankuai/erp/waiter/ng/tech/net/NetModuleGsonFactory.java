/*
 * Dagger factory that obtains the Gson from a NetModule. Both get() and provideGson() call
 * module.provideGson() each time and reject a null result through Preconditions.checkNotNull.
 * create is the static entry point that wraps a module in a new factory. The factory keeps no
 * cached value, so each call returns whatever the module builds.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModuleGsonFactory implements Factory {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The static block sets this to true unless it is redirected, which switches off the
     * constructor's null check on the module.
     */
    private static boolean assertionsDisabled;
    private NetModule module;

    @Override
    public Object get() {
        return provideGson();
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "55de03d0308a30bc93544bf7c0279c74", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "55de03d0308a30bc93544bf7c0279c74", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = true;
        }
    }

    public NetModuleGsonFactory(NetModule netmodule) {
        if (PatchProxy.isSupport(new Object[]{netmodule}, this, patchRedirect, false, "7a8907bb3e2228d56eb5af02cf645f06", 4611686018427387904L, new Class[]{NetModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netmodule}, this, patchRedirect, false, "7a8907bb3e2228d56eb5af02cf645f06", new Class[]{NetModule.class}, Void.TYPE);
        } else {
            // The AssertionError is thrown only when assertionsDisabled is false and the module is
            // null; otherwise the module is stored as given.
            if (!assertionsDisabled && netmodule == null) {
                throw new AssertionError();
            } else {
                module = netmodule;
                return;
            }
        }
    }

    public Gson provideGson() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6a4c19d23a401ad5ff03f56538bc7985", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6a4c19d23a401ad5ff03f56538bc7985", new Class[0], Gson.class);
        } else {
            // checkNotNull throws a NullPointerException with this message if the module returns
            // null, enforcing that the provider method is non-nullable.
            return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static Factory<Gson> create(NetModule netmodule) {
        if (PatchProxy.isSupport(new Object[]{netmodule}, null, patchRedirect, true, "794a6049f5821c178316e509b51a2fe6", 4611686018427387904L, new Class[]{NetModule.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{netmodule}, null, patchRedirect, true, "794a6049f5821c178316e509b51a2fe6", new Class[]{NetModule.class}, Factory.class);
        } else {
            return new NetModuleGsonFactory(netmodule);
        }
    }

}
