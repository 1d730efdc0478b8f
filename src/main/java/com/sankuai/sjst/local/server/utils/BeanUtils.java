/*
 * Looks up objects in a two-level registry keyed by class name and then by a qualifier name, each
 * value a dagger Lazy whose get() produces the instance. The registry is fetched by reflection
 * from InjectorProvider.getMap() and cached in a static field. Every getBean and getLazyBean
 * overload funnels into getLazyBean(String, String). Class arguments are turned into their class
 * name, so they reach the same entries as string lookups.
 */
package com.sankuai.sjst.local.server.utils;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LS 依赖注入工具类
 *
 */
public class BeanUtils {

    /**
     * Package-private, so same-package code can set it; null until the first successful getMap
     * call.
     */
    static Map<String, Map<String, Lazy>> map;
    private static final Logger log = LoggerFactory.getLogger(BeanUtils.class);


    private BeanUtils() {
    }

    public static <T> T getBean(Class clazz) {
       return getBean(clazz, null);
    }

    public static <T> T getBean(Class clazz, String className) {
        Lazy lazyBean = getLazyBean(clazz, className);
        // get() is called only when an entry is found, so a missing bean yields null instead of
        // throwing; the cast is unchecked, so a wrong T fails at the caller's assignment.
        return lazyBean == null ? null : (T) lazyBean.get();
    }

    /**
     * 根据类名获取实例
     * @param beanName
     * @param <T>
     * @return
     */
    public static <T> T getBean(String beanName) {
        return getBean(beanName, null);
    }

    /**
     * 根据类名和name获取实例
     * @param beanName
     * @param name
     * @param <T>
     * @return
     */
    public static <T> T getBean(String beanName, String name) {
        Lazy lazyBean = getLazyBean(beanName, name);
        return lazyBean == null ? null : (T) lazyBean.get();
    }

    /**
     * 获取懒加载实例
     */
    public static <T> Lazy<T> getLazyBean(String beanName) {
        return getLazyBean(beanName, null);
    }

    /**
     * 获取懒加载实例
     *
     * @param beanName
     * @param name
     * @param <T>
     * @return
     */
    public static <T> Lazy<T> getLazyBean(String beanName, String name) {
        Map<String, Lazy> nameMap = getMap().get(beanName);
        if (nameMap == null) {
            return null;
        }
        // A single registration is returned whatever name is passed, even a non-matching one; with
        // two or more, a null or empty name gives null and an unknown name gives null from the
        // map.
        if (nameMap.size() == 1) {
            return nameMap.entrySet().iterator().next().getValue();
        }
        if (StringUtils.isNotEmpty(name)) {
            return nameMap.get(name);
        }else {
            return null;
        }
    }

    /**
     * 获取懒加载实例
     */
    public static <T> Lazy<T> getLazyBean(Class clazz) {
        return getLazyBean(clazz, null);
    }

    /**
     * 获取懒加载实例
     */
    public static <T> Lazy<T> getLazyBean(Class clazz, String name) {
        // getName gives the binary name, e.g. a nested class as "Outer$Inner".
        return getLazyBean(clazz.getName(), name);
    }

    /**
     * 获取所有实例的map,不是线程安全的
     * @return all map
     */
    @SuppressWarnings({"unchecked", "RedundantSuppression"})
    public static Map<String, Map<String, Lazy>> getMap() {
        try {
            // The check-then-set is unsynchronized, so two threads may both run the reflection and
            // the later assignment wins.
            if (map == null) {
                Class<?> holder = Class.forName("com.sankuai.sjst.ls.InjectorProvider");
                map = (Map<String, Map<String, Lazy>>) holder.getMethod("getMap").invoke(null);
            }
            if(map==null){
                // A null from the provider is replaced by an empty HashMap that stays cached, so
                // every later lookup returns null without asking the provider again.
                map = new HashMap<>();
            }
            return map;
        } catch (Exception e) {
            log.error("com.sankuai.sjst.ls.InjectorProvider.getMap()调用错误", e);
            // Any reflection failure, including a missing class, becomes a RuntimeException; map
            // stays null, so the next call tries again.
            throw new RuntimeException("依赖管理异常，无法获取实例map", e);
        }
    }

}
