/*
 * 一条点菜必点项配置（以 id 区分）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Inherits scheme type, item ids and sale time, and adds a long id that defaults to 0.
 */
public class MandatoryDish extends MandatoryDishesConfig {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
