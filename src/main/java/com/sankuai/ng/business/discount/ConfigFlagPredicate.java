/*
 * 经营设置已同步（有 BusinessConfig3）时通过（DiscountBaseModuleService.isDiscountEnabled 的第二步）。
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.interfaces.IConfigService;

/**
 * Stateless singleton, obtained through create().
 */
final class ConfigFlagPredicate implements Predicate<IConfigService> {

    private static final ConfigFlagPredicate INSTANCE = new ConfigFlagPredicate();

    private ConfigFlagPredicate() {
    }

    static ConfigFlagPredicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(IConfigService service) {
        // Still dereferences getBusiness(), so it must run after ConfigNotNullPredicate; a null
        // business throws instead of failing the test.
        return service.getBusiness().getConfig() != null;
    }
}
