/*
 * 取经营设置里购物车优惠区的配置（DiscountBaseModuleService.isDiscountEnabled 的第三步）。
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.CartDiscountsAreaConfig;

/**
 * One stateless shared instance; create() returns the same object on every call.
 */
final class ConfigCampaignMapper implements Function<IConfigService, CartDiscountsAreaConfig> {

    private static final ConfigCampaignMapper INSTANCE = new ConfigCampaignMapper();

    private ConfigCampaignMapper() {
    }

    static ConfigCampaignMapper create() {
        return INSTANCE;
    }

    @Override
    public CartDiscountsAreaConfig apply(IConfigService service) {
        // The getter chain has no null checks, so it relies on ConfigNotNullPredicate and
        // ConfigFlagPredicate having passed first; otherwise a NullPointerException is thrown.
        return service.getBusiness().getConfig().getCartDiscountsAreaConfig();
    }
}
