/*
 * Second step of RetreatOperate's config chain. It maps the BusinessSetting produced by
 * GoodsConfigFunction to its SettingSwitch, which ConfigFlagPredicate then reads. It is stateless,
 * so it is shared as a singleton.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.config.sdk.business.BusinessSetting;

final class SettingSwitchFunction implements com.annimon.stream.function.q {
    private static final SettingSwitchFunction INSTANCE = new SettingSwitchFunction();

    private SettingSwitchFunction() {

    }

    public static com.annimon.stream.function.q getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object setting) {
        return ((BusinessSetting) setting).getSettingSwitch();
    }
}
