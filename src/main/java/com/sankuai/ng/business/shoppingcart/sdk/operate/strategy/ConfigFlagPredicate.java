/*
 * Last step of RetreatOperate's config chain: it reports whether the SettingSwitch is on, which
 * decides whether a banquet combo sub-goods may be retreated. Because it implements br, its method
 * is named a.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.function.br;
import com.sankuai.ng.config.sdk.business.SettingSwitch;

final class ConfigFlagPredicate implements br {
    private static final ConfigFlagPredicate INSTANCE = new ConfigFlagPredicate();

    private ConfigFlagPredicate() {

    }

    public static br getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object settingSwitch) {
        return ((SettingSwitch) settingSwitch).isOn();
    }
}
