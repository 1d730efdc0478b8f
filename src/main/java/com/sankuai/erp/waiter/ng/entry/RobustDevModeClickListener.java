/*
 * Forwards preference clicks to DeveloperFragment.openRobustDevMode, and returns its result so the
 * click counts as handled while the fragment fires the deep link.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.preference.Preference;

/**
 * 打开 Robust 开发模式
 */
public final class RobustDevModeClickListener implements Preference.OnPreferenceClickListener {


    private final DeveloperActivity.DeveloperFragment fragment;

    public RobustDevModeClickListener(DeveloperActivity.DeveloperFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return fragment.openRobustDevMode(preference);
    }
}
