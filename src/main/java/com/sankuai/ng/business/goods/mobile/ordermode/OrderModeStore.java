/*
 * Saves the chosen order mode as JSON in the shared preference store and records whether a mode
 * has ever been saved. loadMode falls back to CATEGORY_FIRST when nothing usable is stored. The
 * set-up flag becomes true on the first saveMode and never goes back.
 */
package com.sankuai.ng.business.goods.mobile.ordermode;

import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.JsonUtils;

/**
 * 点菜方式持久化逻辑
 */
public class OrderModeStore {

    private static final String MODE_KEY = "KEY_MOBILE_ORDER_MODE";
    private static final String SET_UP_KEY = "KEY_SET_UP_ORDER_MODE_FIRST";
    private static final GoodsOrderMode DEFAULT_MODE = GoodsOrderMode.CATEGORY_FIRST;

    private final Preference2 preferences = PreferenceFactory.getInstance().getPreference();

    private void markSetUpDone() {
        preferences.putBoolean(SET_UP_KEY, true);
        preferences.apply();
    }

    private boolean isSetUpPending() {
        boolean done = preferences.getBoolean(SET_UP_KEY, false);
        return !done;
    }

    public void saveMode(GoodsOrderMode mode) {
        preferences.putString(MODE_KEY, JsonUtils.toJson(mode));
        preferences.apply();
        if (isSetUpPending()) {
            markSetUpDone();
        }
    }

    /**
     * A null parse result becomes DEFAULT_MODE, so callers never receive null.
     */
    public GoodsOrderMode loadMode() {
        String modeJson = preferences.getString(MODE_KEY, "");
        GoodsOrderMode mode = JsonUtils.fromJson(modeJson, GoodsOrderMode.class);
        return mode == null ? DEFAULT_MODE : mode;
    }

    /**
     * Returns true for an explicit set-up action. Otherwise it returns true only until the first
     * saveMode has run.
     */
    public boolean isSetUpRequired(boolean forSetUpAction) {
        if (forSetUpAction) {
            return true;
        }
        return isSetUpPending();
    }
}
