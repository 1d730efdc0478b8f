/*
 * 购物车是否显示优惠区（DiscountBaseModuleService.isDiscountEnabled 的最后一步：显示时才给优惠排序）。
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.sdk.business.CartDiscountsAreaConfig;

/**
 * Stateless singleton, returned by create().
 */
final class ConfigSelectorMapper implements Function<CartDiscountsAreaConfig, Boolean> {

    private static final ConfigSelectorMapper INSTANCE = new ConfigSelectorMapper();

    private ConfigSelectorMapper() {
    }

    static ConfigSelectorMapper create() {
        return INSTANCE;
    }

    @Override
    public Boolean apply(CartDiscountsAreaConfig config) {
        // The flag is returned as a Boolean; config must be non-null, because no check is made
        // before it is read.
        return config.isShpCartShowDiscountsArea();
    }
}
