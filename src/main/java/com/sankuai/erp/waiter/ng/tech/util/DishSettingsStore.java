/*
 * Keeps dish settings in SharedPreferences chosen per logged-in account: every getter and setter
 * goes through getSettingsPreferences, so values written under one account are not seen after
 * switching to another. Writes use apply, and reads fall back to fixed defaults when nothing is
 * stored.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.content.SharedPreferences;

import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.waiter.ng.dish.setting.item.DishModeSettingItem;
import com.sankuai.erp.waiter.ng.dish.setting.item.TableFilterSettingItem;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.ng.common.info.UserCenter;

/**
 * Description: 菜品设置相关存储工具
 */
public final class DishSettingsStore {

    private static final String defaultSpName = "default_sp";

    public DishSettingsStore() {

    }

    /**
     * An account id of 0 or below selects the shared default_sp file; id 42 selects the file named
     * "42".
     */
    public static SharedPreferences getSettingsPreferences() {
        int accountId = UserCenter.getInstance().getAccountId();
        if (accountId > 0) {
            return AppPreferences.getSharedPreferences(String.valueOf(accountId));
        }
        return AppPreferences.getSharedPreferences(defaultSpName);
    }

    public static boolean isDishSettingEnabled() {
        // The default flavor skips the stored flag and always reports enabled.
        if (FlavorChecker.isDefaultFlavor()) {
            return true;
        }
        SharedPreferences preferences = getSettingsPreferences();
        return TableFilterSettingItem.readEnabled(preferences);
    }

    public static void setDishMode(int mode) {
        SharedPreferences preferences = getSettingsPreferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (editor == null) {
            return;
        }
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.putInt("key_dish_mode", mode).apply();
    }

    public static int getDishMode() {
        SharedPreferences preferences = getSettingsPreferences();
        // -1 signals that no preference file was available.
        if (preferences == null) {
            return -1;
        }
        return DishModeSettingItem.readMode(preferences);
    }

    private static final String KEY_ODC_TTS = "odc_tts";

    public static void setOdcTtsEnabled(boolean enabled) {
        SharedPreferences preferences = getSettingsPreferences();
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (editor == null) {
            return;
        }
        editor.putBoolean(KEY_ODC_TTS, enabled).apply();
    }

    public static boolean isOdcTtsEnabled() {
        // True when the key was never written for this account.
        return getSettingsPreferences().getBoolean(KEY_ODC_TTS, true);
    }
}
