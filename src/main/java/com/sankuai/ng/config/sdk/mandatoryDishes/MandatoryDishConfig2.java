/*
 * 点菜必点项配置的读取接口：按 id 取必点项，列出必点方案、多选一规则与开台必点设置。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.Collection;

/**
 * Lookup interface: one item by boxed id, plus collections of schemes, rules and settings.
 */
public interface MandatoryDishConfig2 {

    MandatoryDish getMandatoryDish(Long id);

    Collection<MandatoryDishesConfig> getSchemes();

    Collection<MandatoryDishRule> getRules();

    Collection<MandatoryDishSetting> getConfigs();
}
