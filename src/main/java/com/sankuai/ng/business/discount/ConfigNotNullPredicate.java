/*
 * 配置服务里有经营设置时通过（DiscountBaseModuleService.isDiscountEnabled 的第一步）。
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.interfaces.IConfigService;

/**
 * Stateless singleton; create() always returns the same instance.
 */
final class ConfigNotNullPredicate implements Predicate<IConfigService> {

    private static final ConfigNotNullPredicate INSTANCE = new ConfigNotNullPredicate();

    private ConfigNotNullPredicate() {
    }

    static ConfigNotNullPredicate create() {
        return INSTANCE;
    }

    @Override
    public boolean test(IConfigService service) {
        // Checks only the business layer; the config inside it is tested next by
        // ConfigFlagPredicate.
        return service.getBusiness() != null;
    }
}
