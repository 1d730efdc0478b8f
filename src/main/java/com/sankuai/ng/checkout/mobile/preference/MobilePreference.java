/*
 * Keeps a single lazily created instance that opens the preference file named by prefFileName
 * once, in its private constructor, and reads or writes one flag that decides whether member login
 * tips are shown.
 */
package com.sankuai.ng.checkout.mobile.preference;

import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;

/**
 * MobileModule用到的持久化放置处.
 */

public final class MobilePreference {

    private final String prefFileName = "checkout_mobile_pref";


    private Preference2 preferences;

    private MobilePreference() {
        preferences = PreferenceFactory.getInstance().getPreference(prefFileName);
    }

    /**
     * InstanceHolder is initialized only on the first call, so the preference file is opened then
     * and the same instance is returned afterwards.
     */
    public static MobilePreference getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final String LOGIN_TIPS_KEY = "key_pad_checkout_member_login_tips";

    public void disableLoginTips(){
        preferences.putBoolean(LOGIN_TIPS_KEY,false);
        preferences.apply();
    }

    public boolean shouldShowLoginTips() {
        // Defaults to true, so tips show until disableLoginTips stores false; nothing here sets
        // the flag back to true.
        return preferences.getBoolean(LOGIN_TIPS_KEY,true);
    }

    private static class InstanceHolder {
        private static final MobilePreference INSTANCE = new MobilePreference();
    }
}
