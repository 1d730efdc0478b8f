/*
 * 弹窗加载器的共同类型：各端按接口登记到 DialogLoaderFactory 的弹窗加载器都实现它。
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader;

public interface IDialogLoader {
}
