/*
 * Builds one Dagger component on first use under a class-wide lock and hands out InjectMap's
 * class-name table through create_InjectMap.
 */
package com.sankuai.sjst.ls;

import dagger.Lazy;

import java.util.Map;

public class InjectorProvider {

    private static Injector injector;

    private InjectorProvider() {
    }

    public static synchronized Injector get() {
        if (injector == null) {
            injector = DaggerInjector.builder().build();
        }
        return injector;
    }

    public static synchronized Map<String, Map<String, Lazy>> getMap() {
        return get().create_InjectMap().getMap();
    }

}
