/*
 * Dagger factory for the default SharedPreferences: create wraps the module, and each get calls
 * provideSharedPreferences anew.
 */
package com.sankuai.erp.platform.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 由 {@link PlatformModule} 取默认 SharedPreferences的工厂
 */
public final class PlatformModuleSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final PlatformModule module;

    public PlatformModuleSharedPreferencesFactory(PlatformModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // A null result from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(PlatformModule module) {
        return new PlatformModuleSharedPreferencesFactory(module);
    }
}
