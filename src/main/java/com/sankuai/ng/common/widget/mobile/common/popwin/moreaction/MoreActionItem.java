/*
 * Immutable menu entry: the fields are public final, and the getters return the same values.
 */
package com.sankuai.ng.common.widget.mobile.common.popwin.moreaction;

import android.support.annotation.DrawableRes;

/**
 * “更多操作”弹窗中的一项：标题、图标与操作 id（同一弹窗内区分各项，未指定为 0）
 */
public class MoreActionItem {

    public final String title;
    @DrawableRes
    public final int iconRes;
    public final int id;

    public MoreActionItem(String title, @DrawableRes int iconRes) {
        // Every item built with this constructor gets id 0, so callers that tell items apart by id
        // must use the three-argument form.
        this(title, iconRes, 0);
    }

    public MoreActionItem(String title, @DrawableRes int iconRes, int id) {
        this.title = title;
        this.iconRes = iconRes;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }
}
