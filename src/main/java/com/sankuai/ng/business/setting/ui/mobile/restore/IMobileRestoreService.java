/*
 * Declares the service that restores settings saved on the server, either all of them or only
 * those for one backup config key.
 */
package com.sankuai.ng.business.setting.ui.mobile.restore;

public interface IMobileRestoreService {

    String MOBILE_RESTORE_SERVICE_KEY = "KEY_SETTING_MOBILE_RESTORE_SERVICE";

    /**
     * 恢复设置
     */
    void restore();

    /**
     * 根据传入的类型恢复相关设置
     *
     * @param configKey MobileBackupConfigType key
     */
    void restore(String configKey);
}
