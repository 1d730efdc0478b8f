/*
 * 给顶部菜单提供当前页面的信息，决定展示哪些快捷入口
 */
package com.sankuai.ng.common.posui.widgets;

public interface PageInfoCallback {

    /**
     * Returns the shortcut info for the page now in front.
     */
    CommonTitleMenu.ShortcutMenuOption.ShortcutInfo getPageInfo();
}
