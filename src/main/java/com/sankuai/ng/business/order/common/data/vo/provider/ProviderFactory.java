/*
 * Creates one instance per converter class on first request and caches it, so every later caller
 * asking for the same class shares that instance.
 */
package com.sankuai.ng.business.order.common.data.vo.provider;

import com.sankuai.ng.common.log.Logger2;

import java.util.HashMap;
import java.util.Map;

public final class ProviderFactory {
    public static final String TAG = "ProviderFactory";

    /**
     * 对象缓存
     */
    private static final Map<Class<? extends Converter2>, Object> INSTANCE_CACHE = new HashMap<>();

    /**
     * 工具类不需要有构造方法
     */
    private ProviderFactory() {
    }

    /**
     * 获取对象实例，没有的话会创建实例
     */
    public static synchronized <T extends Converter2> T getProvider(Class<T> clazz) {
        // The method is synchronized, so concurrent first calls for one class cannot create two
        // instances.
        T t;
        // An absent entry gives null, which fails isInstance and falls through to creation.
        Object o = INSTANCE_CACHE.get(clazz);

        // 缓存存在，并且类型正确
        if (clazz.isInstance(o)) {
            t = clazz.cast(o);
        } else {
            try {
                // newInstance needs an accessible no-argument constructor; on any failure the
                // error is logged, nothing is cached, and IllegalArgumentException is thrown.
                t = clazz.newInstance();
                INSTANCE_CACHE.put(clazz, t);
            } catch (Exception e) {
                Logger2.error(TAG, "生成实例失败", e);
                throw new IllegalArgumentException("参数不正确，无法生成实例");
            }
        }

        return t;
    }
}
