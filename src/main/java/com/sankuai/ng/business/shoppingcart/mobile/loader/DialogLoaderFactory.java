/*
 * 弹窗加载器的登记处：各端在启动时（IDialogLoaderInit）按接口登记自己的实现，购物车逻辑按接口取出使用；
 * 没有登记的接口取到 null。
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader;

import java.util.HashMap;
import java.util.Map;

public final class DialogLoaderFactory {

    /**
     * The map is keyed by interface class and holds one loader per interface; both register and
     * get guard it with the class lock.
     */
    private static final Map<Class<?>, Object> LOADERS = new HashMap<>();

    private DialogLoaderFactory() {
    }

    public static synchronized <T extends IDialogLoader> void register(Class<T> type, T loader) {
        // Registering the same interface again replaces the earlier loader.
        LOADERS.put(type, loader);
    }

    public static synchronized <T extends IDialogLoader> T get(Class<T> type) {
        // A key that was never registered gives null, because type.cast passes null through.
        return type.cast(LOADERS.get(type));
    }
}
