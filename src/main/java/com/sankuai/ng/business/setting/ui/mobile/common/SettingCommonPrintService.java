/*
 * The settings module's print service as the start-up looks it up: whether this device supports
 * the print SDK, and starting the SDK with a Context.
 */
package com.sankuai.ng.business.setting.ui.mobile.common;

import android.content.Context;

/**
 * 设置模块的通用打印服务
 */
public interface SettingCommonPrintService {

    boolean isSupported();

    void initPrintSdk(Context context);
}
