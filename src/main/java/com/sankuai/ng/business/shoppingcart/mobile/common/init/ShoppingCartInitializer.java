/*
 * Looks up the platform's IDialogLoaderInit through ServiceLocator and runs it, so the loaders are
 * registered before cart code asks for them.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.init;

import com.sankuai.ng.common.service.ServiceLocator;

/**
 * 购物车启动时的准备：找到本端登记的 IDialogLoaderInit，让它登记弹窗加载器（之后才能按接口取到加载器）
 */
public final class ShoppingCartInitializer {

    private ShoppingCartInitializer() {
    }

    public static void init() {
        IDialogLoaderInit dialogLoaderInit = ServiceLocator.getService(IDialogLoaderInit.class);
        // When no implementation is registered, init returns without registering anything.
        if (dialogLoaderInit != null) {
            dialogLoaderInit.init();
        }
    }
}
