/*
 * Dagger factory for the Application: create wraps the module, and each get asks
 * provideApplication again.
 */
package com.sankuai.erp.platform.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 由 {@link PlatformModule} 取应用实例的工厂
 */
public final class PlatformModuleApplicationFactory implements Factory<Application> {
    private final PlatformModule module;

    public PlatformModuleApplicationFactory(PlatformModule module) {
        this.module = module;
    }

    @Override
    public Application get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, because the provider is not marked @Nullable.
        return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(PlatformModule module) {
        return new PlatformModuleApplicationFactory(module);
    }
}
