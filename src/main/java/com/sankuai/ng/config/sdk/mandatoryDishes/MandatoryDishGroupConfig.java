/*
 * 一个必点分组的配置：在必点项（id、计量方式）之上，带组内可选的菜品。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * Extends a single mandatory item with a list of selectable dish entries. The list has no setter.
 */
public class MandatoryDishGroupConfig extends MandatoryDish {

    private List<MandatoryDishItemConfig> items;

    public List<MandatoryDishItemConfig> getItems() {
        return items;
    }
}
