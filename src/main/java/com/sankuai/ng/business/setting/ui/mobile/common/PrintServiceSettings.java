/*
 * Declares a print-service contract: whether it is enabled, binding it with a Context, a start
 * hook, and its settings key.
 */
package com.sankuai.ng.business.setting.ui.mobile.common;

import android.content.Context;

/**
 * 打印服务设置接口
 */
public interface PrintServiceSettings {

    boolean isPrintServiceEnabled();

    void bindPrintService(Context context);

    void onPrintServiceStart();

    /** 打印服务key */
    String KEY_PRINT_SERVICE = "KEY_SETTING_Print_SERVICE";
}
