/*
 * Dagger factory that builds the SocketIOClient from a NetModule and a Gson provider. Every get()
 * pulls a Gson from gsonProvider, hands it to module.provideSocketIo and rejects a null result
 * through Preconditions.checkNotNull. Because that module method constructs a new client each
 * time, this factory on its own returns a fresh client per call. create wraps a module and
 * provider in a new factory.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModuleSocketIoFactory implements Factory {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Same role as in the Gson factory: the static block sets it to true, which disables the
     * constructor's null checks.
     */
    private static boolean assertionsDisabled;
    private NetModule module;
    private Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        return provideSocketIo();
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "10b5e361d703ca7c354f9a9f5634a071", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "10b5e361d703ca7c354f9a9f5634a071", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = true;
        }
    }

    public NetModuleSocketIoFactory(NetModule netmodule, Provider<Gson> provider) {
        if (PatchProxy.isSupport(new Object[]{netmodule, provider}, this, patchRedirect, false, "c4e2760758b94a4f3e1d8ee1e238682a", 4611686018427387904L, new Class[]{NetModule.class, Provider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netmodule, provider}, this, patchRedirect, false, "c4e2760758b94a4f3e1d8ee1e238682a", new Class[]{NetModule.class, Provider.class}, Void.TYPE);
        } else {
            // Both arguments are checked for null only while assertionsDisabled is false, and the
            // module is stored before the provider is checked.
            if (!assertionsDisabled && netmodule == null) {
                throw new AssertionError();
            }
            module = netmodule;
            if (!assertionsDisabled && provider == null) {
                throw new AssertionError();
            } else {
                gsonProvider = provider;
                return;
            }
        }
    }

    public SocketIOClient provideSocketIo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "41b2165d4ca32b6abacb4afc22848998", 4611686018427387904L, new Class[0], SocketIOClient.class)) {
            return (SocketIOClient) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "41b2165d4ca32b6abacb4afc22848998", new Class[0], SocketIOClient.class);
        }
        // The Gson is requested at call time rather than at construction, so the scope
        // gsonProvider applies decides whether clients share one Gson instance.
        return Preconditions.checkNotNull(module.provideSocketIo(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SocketIOClient> create(NetModule netmodule, Provider<Gson> provider) {
        if (PatchProxy.isSupport(new Object[]{netmodule, provider}, null, patchRedirect, true, "8b36d644b7fa68bf8b939d5b7220073a", 4611686018427387904L, new Class[]{NetModule.class, Provider.class}, Factory.class)) {
            return (Factory) PatchProxy.accessDispatch(new Object[]{netmodule, provider}, null, patchRedirect, true, "8b36d644b7fa68bf8b939d5b7220073a", new Class[]{NetModule.class, Provider.class}, Factory.class);
        } else {
            return new NetModuleSocketIoFactory(netmodule, provider);
        }
    }

}
