/*
 * Dagger module built with the Application; it provides that Application, its default
 * SharedPreferences and an editor, each scoped as a singleton.
 */
package com.sankuai.erp.platform.dagger;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 平台模块：向组件提供 Application 及其默认 SharedPreferences 与编辑器
 */
@Module
public class PlatformModule {
    private final Application application;

    public PlatformModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        // Uses the app-wide default preferences file, not a named one.
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    @Singleton
    public SharedPreferences.Editor provideEditor() {
        // Calls provideSharedPreferences directly instead of receiving the injected instance; the
        // singleton scope still keeps one editor per component.
        return provideSharedPreferences().edit();
    }
}
