/*
 * 商品选项分组的类别：做法分组与加料分组。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

/**
 * Two categories, each carrying a fixed int code (1 and 2) that getType returns as its integer
 * form.
 */
public enum GoodsGroupType {
    GOODS_GROUP_ATTR(1),
    GOODS_GROUP_SIDE(2);

    private final int type;

    GoodsGroupType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
