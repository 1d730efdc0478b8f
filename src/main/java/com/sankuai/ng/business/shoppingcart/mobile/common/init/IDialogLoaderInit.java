/*
 * Each platform implements this hook so it can register its dialog loaders with
 * DialogLoaderFactory at startup.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.init;

/**
 * 购物车弹窗加载器的登记入口：各端（pad 等）实现它，把本端的弹窗加载器登记到 DialogLoaderFactory
 */
public interface IDialogLoaderInit {

    void init();
}
