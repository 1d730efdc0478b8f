/*
 * Forwards clicks on a preference to the given DeveloperFragment's openEnvList, and returns its
 * result as the click's handled flag.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.preference.Preference;

/**
 * 切换环境
 */
public final class EnvListClickListener implements Preference.OnPreferenceClickListener {


    private final DeveloperActivity.DeveloperFragment fragment;

    public EnvListClickListener(DeveloperActivity.DeveloperFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return fragment.openEnvList(preference);
    }


}
