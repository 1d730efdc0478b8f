/*
 * 移动端带标题栏的页面基类：沿用 BaseTitlebarActivity 的标题栏与 getLayoutId/initView 流程，
 * 另给子类一个标题栏菜单项点击的回调 onMenuItemClicked。
 */
package com.sankuai.ng.common.widget.mobile.base;

import com.sankuai.ng.common.base.BaseTitlebarActivity;
import com.sankuai.ng.common.widget.mobile.view.TitleMenu;

/**
 * Abstract, so only subclasses are created; onMenuItemClicked has an empty default, so subclasses
 * that ignore menu items need not override it.
 */
public abstract class BaseTitleBarActivity extends BaseTitlebarActivity {

    /**
     * 标题栏菜单项被点击，子类按需处理
     */
    protected void onMenuItemClicked(TitleMenu.Item item) {
    }
}
