/*
 * Stores the table statistics switch as a boolean under the key TAG in a preference file named per
 * shop, built from PREF_KEY_FORMAT and the current shop id, so each shop keeps its own value.
 */
package com.sankuai.ng.service;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;

/**
 * 桌台统计信息开关设置
 */
public class TableStatisticInfoSettingStore implements SettingValue {

    private static final String TAG = "TableStatisticInfoSetting";

    private static final String PREF_KEY_FORMAT = "table_statistic_info_setting_%s";

    @Override
    public void setValue(final Object value) {
        saveValue((Boolean) value);
    }

    @Override
    public Object getValue() {
        return loadValue();
    }

    public void saveValue(final Boolean value) {
        Logger2.i(TAG, "saveValue(): value: ", value);
        // A null value is saved as false.
        final Boolean isEnabled = value == null ? false : value;
        final Preference2 preference = PreferenceFactory.getInstance()
                .getPreference(String.format(PREF_KEY_FORMAT, ShopInfoManager.getInstance().getShopId()));
        // When no preference is returned the write is skipped without error.
        if (preference != null) {
            preference.putBoolean(TAG, isEnabled);
            preference.apply();
        }
    }

    public Boolean loadValue() {
        final Preference2 preference = PreferenceFactory.getInstance()
                .getPreference(String.format(PREF_KEY_FORMAT, ShopInfoManager.getInstance().getShopId()));
        // Returns true when the current shop has never saved a value.
        if (preference == null) {
            return true;
        }
        return preference.getBoolean(TAG, true);
    }
}
