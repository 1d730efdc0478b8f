/*
 * Caches the self-pickup model and reads string settings from its map, keyed by SelfPickupType's
 * type value. getSettingValue never returns null: a missing model, map, type or value all come
 * back as an empty string. isSwitchOn builds on that to read the switch setting as a boolean.
 */
package com.sankuai.ng.config.impl.selfpickup;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupConfig;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupModel;
import com.sankuai.ng.config.sdk.selfpickup.SelfPickupType;

public final class SelfPickupConfigManager extends SingleConfigCache<SelfPickupModel> implements SelfPickupConfig {

    private SelfPickupConfigManager() {
        super(ConfigUpdateEvent.SELF_PICKUP);
    }

    public static SelfPickupConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public SelfPickupModel getConfig() {
        return super.get();
    }

    @Override
    public String getSettingValue(SelfPickupType selfPickupType) {
        SelfPickupModel model = get();
        String value = "";
        if (model != null && model.getSettings() != null && selfPickupType != null) {
            value = model.getSettings().get(selfPickupType.getType());
            if (StringUtils2.isEmpty(value)) {
                value = "";
            }
        }
        return value;
    }

    @Override
    public boolean isSwitchOn() {
        String ret = getSettingValue(SelfPickupType.SWITCH);
        if (StringUtils2.isEmpty(ret)) {
            return false;
        }
        // Only a case-insensitive "true" turns the switch on; "1", "yes" or any other text counts
        // as off.
        return "true".equalsIgnoreCase(ret);
    }

    private static class InstanceHolder {
        static final SelfPickupConfigManager INSTANCE = new SelfPickupConfigManager();
    }
}
