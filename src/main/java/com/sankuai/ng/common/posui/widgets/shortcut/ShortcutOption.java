/*
 * Contract for one title-menu shortcut. It gives the display names, icons and sort order used for
 * rendering, visibility flags for the exposed area and the drop-down list, and callbacks for taps
 * in each place.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;

import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;

public interface ShortcutOption {


    /**
     * 设置是否在外露展示
     */
    void setExposed(boolean exposed);

    /**
     * Called when the option is tapped in the exposed area.
     */
    void onExpose(Context context);

    boolean getExposed();

    /**
     * 下拉选项点击后的处理
     */
    void onDropDown(Context context);

    /**
     * 是否可见外露部分展示
     */
    boolean isExposeVisible();

    /**
     * 是否可见下拉部分展示
     */
    boolean isDropDownVisible();

    /**
     * 获取配置信息
     */
    CommonTitleMenu.ShortcutMenuOption.ShortcutInfo getMenuConfig();


    /**
     * 获取先后顺序
     */
    int getSort();

    /**
     * 获取显示名称(下拉显示)
     */
    String getDropDisplayName();

    /**
     * 获取显示名称(展开显示)
     */
    String getDisplayName();

    /**
     * 获取显示名称(外露显示)
     */
    String getLeakageDisplayName();

    /**
     * 入口标识
     *
     */
    int getFlag();

    /**
     * The value matched against a configured quick-entry item's itemType to bind this option to
     * its configuration.
     */
    int getItemType();

    /**
     * 快捷入口 Icon
     */
    int getShortcutIconRes();

    /**
     * 获取 Icon（随外露状态变化）
     */
    int getIconRes();
}
