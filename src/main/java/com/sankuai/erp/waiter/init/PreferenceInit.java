/*
 * Backs PreferenceManager with Android SharedPreferences in a file named ng_waiter, opened with
 * the application context from AppInfo.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.preference.PreferenceManager;
import com.sankuai.ng.common.sphelper.android.AndroidSpStorage;

/**
 * @Desc SharePreference初始化
 */
public class PreferenceInit extends com.sankuai.ng.common.init.BaseInit {

    /**
     * Shared-preferences file name; changing it points the app at a different file, leaving values
     * stored under the old name unread.
     */
    public static final String PREFERENCE_NAME = "ng_waiter";

    @Override
    public String getName() {
        return "PreferenceInit";
    }

    @Override
    public void init() {
        super.init();

        // 初始化SharedPreference
        PreferenceManager.getInstance().setStorage(new AndroidSpStorage(AppInfo.context, PREFERENCE_NAME));

    }
}
