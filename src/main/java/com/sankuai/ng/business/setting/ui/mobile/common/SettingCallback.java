/*
 * Callback with one method for a setting that succeeds and one for a setting that fails.
 */
package com.sankuai.ng.business.setting.ui.mobile.common;

/**
 * 设置回调接口
 */
public interface SettingCallback {
    void onSettingSuccess();
    void onSettingFailure();
}
