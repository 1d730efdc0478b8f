/*
 * Dagger factory for the SharedPreferences editor: create wraps the module, and each get goes to
 * provideEditor again; any caching comes from the component's scoping.
 */
package com.sankuai.erp.platform.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 由 {@link PlatformModule} 取SharedPreferences 编辑器的工厂
 */
public final class PlatformModuleEditorFactory implements Factory<SharedPreferences.Editor> {
    private final PlatformModule module;

    public PlatformModuleEditorFactory(PlatformModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences.Editor get() {
        // A null editor from the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideEditor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences.Editor> create(PlatformModule module) {
        return new PlatformModuleEditorFactory(module);
    }
}
