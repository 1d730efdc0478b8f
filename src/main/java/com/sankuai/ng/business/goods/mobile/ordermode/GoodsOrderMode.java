/*
 * Lists the two ways goods can be ordered. Each mode carries a numeric id, a display title and a
 * display description, and getGoodsOrderModeById turns a stored id back into a mode.
 */
package com.sankuai.ng.business.goods.mobile.ordermode;

import java.io.Serializable;

public enum GoodsOrderMode implements Serializable {
    CATEGORY_FIRST(1, "优先按菜品分类点菜", "可按菜品分类为顾客推荐菜品"),
    SEARCH_FIRST(2, "优先按搜索菜品点菜", "推荐使用菜品助记码点菜使用");

    private final int id;
    private final String title;
    private final String desc;

    GoodsOrderMode(int id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Maps 1 to CATEGORY_FIRST and 2 to SEARCH_FIRST. Any other id, such as 0 or 3, returns null,
     * so callers must check the result.
     */
    public static GoodsOrderMode getGoodsOrderModeById(int id) {
        GoodsOrderMode mode;
        switch (id) {
            case 1:
                mode = CATEGORY_FIRST;
                break;
            case 2:
                mode = SEARCH_FIRST;
                break;
            default:
                mode = null;
                break;
        }
        return mode;
    }
}
