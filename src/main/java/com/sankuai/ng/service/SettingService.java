/*
 * Turns config switches on and off through SettingValue entries looked up in SettingRegistry by
 * BackupConfigType, and reads them back as booleans. The value is written first and the backup
 * service is notified afterward only when asked, so a backup sees the new value. The static
 * methods hold the logic; the two interface overrides only delegate to them so the class can be
 * served under ISettingConfigSwitchService.
 */
package com.sankuai.ng.service;

import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingConfigSwitchService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

/**
 * 设置服务
 * <p>
 * 包含了设置相关的业务
 */
@ServiceInterface(key = "TABLE_CONFIG_SERVICE", interfaceClass = ISettingConfigSwitchService.class)
public class SettingService implements ISettingConfigSwitchService {

    /**
     * 设置某个配置的开关状态
     *
     * @param configType 配置类型
     * @param isOpen     是否开启
     * @param needNotify 是否需要通知
     */

    public static void setConfigSwitch(BackupConfigType configType, boolean isOpen, boolean needNotify) {
        setConfigValue(configType, isOpen);
        if (needNotify) {
            notifyBackup(configType);
        }
    }

    public static void setConfigValue(BackupConfigType configType, boolean isOpen) {
        // A type with no registered setting is skipped silently, and setConfigSwitch still goes on
        // to notify the backup in that case.
        final SettingValue settingValue = SettingRegistry.getSetting(configType);
        if (settingValue != null) {
            settingValue.setValue(isOpen);
        }
    }

    public static void notifyBackup(BackupConfigType configType) {
        final IBackupService iBackupService = ServiceLocator.getService(IBackupService.class);
        iBackupService.backupConfig(configType);
    }

    public static boolean isConfigEnabled(final BackupConfigType configType) {
        final SettingValue settingValue = SettingRegistry.getSetting(configType);
        // Unregistered types read as false; a registered value is cast to Boolean, so its store
        // must hold a Boolean.
        return settingValue != null ? (Boolean) settingValue.getValue() : false;
    }

    @Override
    public void updateConfigSwitch(final BackupConfigType configType, final boolean isEnabled, final boolean needBackup) {
        setConfigSwitch(configType, isEnabled, needBackup);
    }

    @Override
    public boolean isBackupEnabled(final BackupConfigType configType) {
        return isConfigEnabled(configType);
    }
}
