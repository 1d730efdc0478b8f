/*
 * Container that builds six memoized providers from three modules and hands out the objects they
 * produce. WaiterComponentBuilder collects a WaiterModule, a PlatformModule and a NetModule, fills
 * in defaults for the first and last, and passes itself to the constructor, whose initialize reads
 * the modules back through the builder's static accessors. Each provider is wrapped by Dagger's
 * DoubleCheck, so a getter returns the same instance on every call after the first. The socket
 * client factory receives the same memoized Gson provider that getGson reads. Most methods first
 * offer the call to PatchProxy, which can replace the body when a patch is installed.
 */
package com.sankuai.erp.waiter.ng.base;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.dagger.PlatformModule;
import com.sankuai.erp.platform.dagger.PlatformModuleApplicationFactory;
import com.sankuai.erp.platform.dagger.PlatformModuleEditorFactory;
import com.sankuai.erp.platform.dagger.PlatformModuleSharedPreferencesFactory;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.tech.net.NetModule;
import com.sankuai.erp.waiter.ng.tech.net.NetModuleGsonFactory;
import com.sankuai.erp.waiter.ng.tech.net.NetModuleSocketIoFactory;

import javax.inject.Provider;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class WaiterComponentImpl implements WaiterComponent {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The static block sets this to true on its unpatched path; while it is true, the
     * constructor's null-builder assertion is skipped.
     */
    private static boolean assertionsDisabled;
    /**
     * Each provider field is assigned once in initialize and wraps a factory in DoubleCheck, so
     * get returns one cached instance per component; the fields stay null if initialize has not
     * run.
     */
    private Provider<Application> applicationProvider;
    private Provider<SharedPreferences.Editor> editorProvider;
    private Provider<Gson> gsonProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<SocketIOClient> socketClientProvider;
    private Provider<WaiterUser> userProvider;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e53e0aa6442f9a6baf04a49203c457fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e53e0aa6442f9a6baf04a49203c457fb", new Class[0], Void.TYPE);
        } else {
            assertionsDisabled = true;
        }
    }

    /**
     * Main constructor: after the patch check it asserts that the builder is non-null when
     * assertions apply, then wires every provider through initialize.
     */
    public WaiterComponentImpl(WaiterComponentBuilder waiterComponentBuilder) {
        if (PatchProxy.isSupport(new Object[]{waiterComponentBuilder}, this, patchRedirect, false, "c782ee3bbece8d4bbcf19ddee833ddf8", 4611686018427387904L, new Class[]{WaiterComponentBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waiterComponentBuilder}, this, patchRedirect, false, "c782ee3bbece8d4bbcf19ddee833ddf8", new Class[]{WaiterComponentBuilder.class}, Void.TYPE);
            // On the patched path the constructor returns here without calling initialize.
            return;
        }
        // This throws AssertionError only while assertionsDisabled is false; with the flag true, a
        // null builder reaches initialize and fails there with a NullPointerException from the
        // builder's static accessors.
        if (!assertionsDisabled && waiterComponentBuilder == null) {
            throw new AssertionError();
        }
        initialize(waiterComponentBuilder);
    }

    /**
     * Constructor used by build, which passes null for the marker; it delegates to the
     * one-argument constructor first, so initialize has already run before this constructor's own
     * patch check.
     */
    public WaiterComponentImpl(WaiterComponentBuilder waiterComponentBuilder, BuilderMarker builderMarker) {
        this(waiterComponentBuilder);
        if (PatchProxy.isSupport(new Object[]{waiterComponentBuilder, builderMarker}, this, patchRedirect, false, "0db2421828e8fc843069ccfa1eb12ea8", 4611686018427387904L, new Class[]{WaiterComponentBuilder.class, BuilderMarker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waiterComponentBuilder, builderMarker}, this, patchRedirect, false, "0db2421828e8fc843069ccfa1eb12ea8", new Class[]{WaiterComponentBuilder.class, BuilderMarker.class}, Void.TYPE);
        }
    }

    /**
     * Entry point for creating a component: call builder(), set at least the PlatformModule, then
     * call build().
     */
    public static WaiterComponentBuilder builder() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "de3de0ddcfd598de73acf81f3189bbbc", 4611686018427387904L, new Class[0], WaiterComponentBuilder.class)) {
            return (WaiterComponentBuilder) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "de3de0ddcfd598de73acf81f3189bbbc", new Class[0], WaiterComponentBuilder.class);
        }
        // Passing null selects the BuilderMarker overload, which chains to the no-argument
        // constructor, so all three module fields start null.
        return new WaiterComponentBuilder(null);
    }

    /**
     * Reads the three modules through the builder's static accessors and wraps each module factory
     * in DoubleCheck.provider, which creates the value on the first get and returns that same
     * instance afterward.
     */
    private void initialize(WaiterComponentBuilder waiterComponentBuilder) {
        if (PatchProxy.isSupport(new Object[]{waiterComponentBuilder}, this, patchRedirect, false, "b85fc0cdc1b9c89af7d11797e43e8b82", 4611686018427387904L, new Class[]{WaiterComponentBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waiterComponentBuilder}, this, patchRedirect, false, "b85fc0cdc1b9c89af7d11797e43e8b82", new Class[]{WaiterComponentBuilder.class}, Void.TYPE);
            return;
        }
        // WaiterUserProvider calls WaiterModule.provideWaiterUser and rejects a null result.
        this.userProvider = dagger.internal.DoubleCheck.provider(WaiterUserProvider.create(WaiterComponentBuilder.getUserModule(waiterComponentBuilder)));
        // This line and the next two build their providers from the same PlatformModule instance,
        // using one factory per provided type.
        this.applicationProvider = dagger.internal.DoubleCheck.provider(PlatformModuleApplicationFactory.create(WaiterComponentBuilder.getPlatformModule(waiterComponentBuilder)));
        this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(PlatformModuleSharedPreferencesFactory.create(WaiterComponentBuilder.getPlatformModule(waiterComponentBuilder)));
        this.editorProvider = dagger.internal.DoubleCheck.provider(PlatformModuleEditorFactory.create(WaiterComponentBuilder.getPlatformModule(waiterComponentBuilder)));
        // gsonProvider must be assigned before the socket line below because that line passes the
        // field itself; swapping the two statements would hand the socket factory a null provider.
        this.gsonProvider = dagger.internal.DoubleCheck.provider(NetModuleGsonFactory.create(WaiterComponentBuilder.getNetModule(waiterComponentBuilder)));
        this.socketClientProvider = dagger.internal.DoubleCheck.provider(NetModuleSocketIoFactory.create(WaiterComponentBuilder.getNetModule(waiterComponentBuilder), this.gsonProvider));
    }

    /**
     * Returns the one cached WaiterUser: the first call triggers WaiterModule.provideWaiterUser,
     * and later calls reuse that result.
     */
    @Override // com.sankuai.erp.waiter.ng.base.WaiterComponent
    public WaiterUser getWaiterUser() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3f0dd2e5c764dbc02f7eb1953391d991", 4611686018427387904L, new Class[0], WaiterUser.class)) {
            return (WaiterUser) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3f0dd2e5c764dbc02f7eb1953391d991", new Class[0], WaiterUser.class);
        }
        return this.userProvider.get();
    }

    @Override // com.sankuai.erp.waiter.ng.base.WaiterComponent
    public Application getApplication() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3d6c91b0bf4d25775996dcc74443474", 4611686018427387904L, new Class[0], Application.class)) {
            return (Application) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3d6c91b0bf4d25775996dcc74443474", new Class[0], Application.class);
        }
        return this.applicationProvider.get();
    }

    @Override // com.sankuai.erp.waiter.ng.base.WaiterComponent
    public SharedPreferences getSharedPreferences() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7bb9d55c74947da49df51b2da199ed30", 4611686018427387904L, new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7bb9d55c74947da49df51b2da199ed30", new Class[0], SharedPreferences.class);
        }
        return this.sharedPreferencesProvider.get();
    }

    /**
     * Returns one Editor for the component's whole lifetime, so every caller shares the same
     * editor and any edits not yet committed or applied.
     */
    @Override // com.sankuai.erp.waiter.ng.base.WaiterComponent
    public SharedPreferences.Editor getSharedPreferencesEditor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2310c0a8062c6bed4510567138281570", 4611686018427387904L, new Class[0], SharedPreferences.Editor.class)) {
            return (SharedPreferences.Editor) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2310c0a8062c6bed4510567138281570", new Class[0], SharedPreferences.Editor.class);
        }
        return this.editorProvider.get();
    }

    /**
     * Returns the cached SocketIOClient; its factory gets this component's Gson provider when
     * initialize runs.
     */
    @Override // com.sankuai.erp.waiter.ng.base.WaiterComponent
    public SocketIOClient getSocketIo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a18335576905d74303f6d4079c0ab71f", 4611686018427387904L, new Class[0], SocketIOClient.class)) {
            return (SocketIOClient) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a18335576905d74303f6d4079c0ab71f", new Class[0], SocketIOClient.class);
        }
        return this.socketClientProvider.get();
    }

    @Override // com.sankuai.erp.waiter.ng.base.WaiterComponent
    public Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90420651ae512cfe7fc5416856d56220", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90420651ae512cfe7fc5416856d56220", new Class[0], Gson.class);
        }
        return this.gsonProvider.get();
    }

    /**
     * Performs no field injection: Dagger's no-op MembersInjector leaves the fragment's fields as
     * they were.
     */
    @Override // com.sankuai.erp.waiter.ng.base.WaiterComponent
    public void inject(WaiterBaseFragment waiterBaseFragment) {
        if (PatchProxy.isSupport(new Object[]{waiterBaseFragment}, this, patchRedirect, false, "ed243ff7c7728bbff3b2b60a6783b250", 4611686018427387904L, new Class[]{WaiterBaseFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waiterBaseFragment}, this, patchRedirect, false, "ed243ff7c7728bbff3b2b60a6783b250", new Class[]{WaiterBaseFragment.class}, Void.TYPE);
        } else {
            MembersInjectors.noOp().injectMembers(waiterBaseFragment);
        }
    }

    /**
     * Mutable builder that collects the three modules; each setter returns this so calls can be
     * chained, and build fills in defaults before creating the component.
     */
    public static final class WaiterComponentBuilder {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * The modules start null; build replaces a null netModule or userModule with a new default
         * instance but requires platformModule to be set.
         */
        private NetModule netModule;
        private PlatformModule platformModule;
        private WaiterModule userModule;

        public WaiterComponentBuilder() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c8c7f4514607178348a977c9b33e0c5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c8c7f4514607178348a977c9b33e0c5f", new Class[0], Void.TYPE);
            }
        }

        /**
         * Overload used by WaiterComponentImpl.builder with a null marker; it runs the no-argument
         * constructor and then its own patch check.
         */
        public WaiterComponentBuilder(BuilderMarker builderMarker) {
            this();
            if (PatchProxy.isSupport(new Object[]{builderMarker}, this, patchRedirect, false, "f13e7d11a007bcb0e1900c9645499264", 4611686018427387904L, new Class[]{BuilderMarker.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{builderMarker}, this, patchRedirect, false, "f13e7d11a007bcb0e1900c9645499264", new Class[]{BuilderMarker.class}, Void.TYPE);
            }
        }

        /**
         * These three static accessors let WaiterComponentImpl.initialize read the private module
         * fields; they skip the patch check and return null for a module that was never set or
         * defaulted.
         */
        public static WaiterModule getUserModule(WaiterComponentBuilder builder) {
            return builder.userModule;
        }

        public static PlatformModule getPlatformModule(WaiterComponentBuilder builder) {
            return builder.platformModule;
        }

        public static NetModule getNetModule(WaiterComponentBuilder builder) {
            return builder.netModule;
        }

        /**
         * Completes and checks the module set, then constructs the component; calling build twice
         * on one builder gives two components, each with its own cached instances but sharing the
         * same modules.
         */
        public WaiterComponent build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dbbfa19cf14cdd4b1a60b123b355ce47", 4611686018427387904L, new Class[0], WaiterComponent.class)) {
                return (WaiterComponent) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dbbfa19cf14cdd4b1a60b123b355ce47", new Class[0], WaiterComponent.class);
            }
            if (this.userModule == null) {
                this.userModule = new WaiterModule();
            }
            // PlatformModule has no default, so building without setPlatformModule throws
            // IllegalStateException, for example "com.sankuai.erp.platform.dagger.PlatformModule
            // must be set".
            if (this.platformModule == null) {
                throw new IllegalStateException(PlatformModule.class.getCanonicalName() + " must be set");
            }
            if (this.netModule == null) {
                this.netModule = new NetModule();
            }
            // Uses the two-argument constructor with a null marker, which runs initialize against
            // this builder's now complete modules.
            return new WaiterComponentImpl(this, null);
        }

        public WaiterComponentBuilder setUserModule(WaiterModule waiterModule) {
            if (PatchProxy.isSupport(new Object[]{waiterModule}, this, patchRedirect, false, "b495e4160404eed9b848f4c5d9b4ba85", 4611686018427387904L, new Class[]{WaiterModule.class}, WaiterComponentBuilder.class)) {
                return (WaiterComponentBuilder) PatchProxy.accessDispatch(new Object[]{waiterModule}, this, patchRedirect, false, "b495e4160404eed9b848f4c5d9b4ba85", new Class[]{WaiterModule.class}, WaiterComponentBuilder.class);
            }
            // Preconditions.checkNotNull throws NullPointerException on null, so a setter can
            // never clear a module back to null.
            this.userModule = Preconditions.checkNotNull(waiterModule);
            return this;
        }

        public WaiterComponentBuilder setPlatformModule(PlatformModule platformModule) {
            if (PatchProxy.isSupport(new Object[]{platformModule}, this, patchRedirect, false, "2b232d8dfabe18ed941f8800180b2f18", 4611686018427387904L, new Class[]{PlatformModule.class}, WaiterComponentBuilder.class)) {
                return (WaiterComponentBuilder) PatchProxy.accessDispatch(new Object[]{platformModule}, this, patchRedirect, false, "2b232d8dfabe18ed941f8800180b2f18", new Class[]{PlatformModule.class}, WaiterComponentBuilder.class);
            }
            this.platformModule = Preconditions.checkNotNull(platformModule);
            return this;
        }

        public WaiterComponentBuilder setNetModule(NetModule netModule) {
            if (PatchProxy.isSupport(new Object[]{netModule}, this, patchRedirect, false, "43b74e054bbae5beafcccf44517ee2fc", 4611686018427387904L, new Class[]{NetModule.class}, WaiterComponentBuilder.class)) {
                return (WaiterComponentBuilder) PatchProxy.accessDispatch(new Object[]{netModule}, this, patchRedirect, false, "43b74e054bbae5beafcccf44517ee2fc", new Class[]{NetModule.class}, WaiterComponentBuilder.class);
            }
            // A non-null NetModule set here replaces the default that build would otherwise
            // create.
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }
    }
}
