/*
 * Keeps, per interface, an ordered map from key to implementation class and creates instances on
 * request. a registers or replaces an entry; getAll creates or reuses an instance for each entry
 * and returns those that implement the interface. Both methods are synchronized on the class,
 * which also guards each singleton cache.
 */
package com.sankuai.waimai.router.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务登记处：接口 -> 按 key 登记的实现类。路由表加载器经 a(...) 登记，
 * Router 按接口取出全部实现并创建实例
 */
public final class g {

    /**
     * LinkedHashMap keeps first-registration order, so getAll returns instances in that order, and
     * replacing a key keeps its position.
     */
    private static final Map<Class<?>, Map<String, Entry>> SERVICES = new LinkedHashMap<>();

    private g() {
    }

    /**
     * 登记实现；同一接口下 key 相同时后者覆盖前者
     */
    public static synchronized void a(Class<?> interfaceClass, String key, Class<?> implementClass, boolean singleton) {
        Map<String, Entry> map = SERVICES.get(interfaceClass);
        if (map == null) {
            map = new LinkedHashMap<>();
            SERVICES.put(interfaceClass, map);
        }
        // A replaced entry loses any singleton instance cached by the old one.
        map.put(key, new Entry(implementClass, singleton));
    }

    /**
     * 接口的全部实现的实例；无法创建的实现跳过
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> List<T> getAll(Class<T> interfaceClass) {
        Map<String, Entry> map = SERVICES.get(interfaceClass);
        if (map == null) {
            return Collections.emptyList();
        }
        List<T> result = new ArrayList<>();
        for (Entry entry : map.values()) {
            Object instance = entry.get();
            // Drops the null from a failed creation and any class that does not implement the
            // interface.
            if (interfaceClass.isInstance(instance)) {
                result.add((T) instance);
            }
        }
        return result;
    }

    private static final class Entry {
        private final Class<?> implementClass;
        private final boolean singleton;
        private Object instance;

        Entry(Class<?> implementClass, boolean singleton) {
            this.implementClass = implementClass;
            this.singleton = singleton;
        }

        Object get() {
            if (singleton && instance != null) {
                return instance;
            }
            try {
                // Needs an accessible no-argument constructor; an exception thrown by the
                // constructor itself is not caught here.
                Object created = implementClass.newInstance();
                if (singleton) {
                    instance = created;
                }
                return created;
            } catch (InstantiationException | IllegalAccessException e) {
                return null;
            }
        }
    }
}
