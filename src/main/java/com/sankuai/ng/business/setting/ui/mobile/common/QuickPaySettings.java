/*
 * Declares quick-pay setup from a Context, with an optional SettingCallback to report the outcome,
 * plus its settings key.
 */
package com.sankuai.ng.business.setting.ui.mobile.common;

import android.content.Context;

public interface QuickPaySettings {
    String KEY_QUICK_PAY_SERVICE = "SETTING_QUICK_PAY_SERVICE";

    void initialize(Context context);
    void initializeWithCallback(Context context, SettingCallback callback);
}
