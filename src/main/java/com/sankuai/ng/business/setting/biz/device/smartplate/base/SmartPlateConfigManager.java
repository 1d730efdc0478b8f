/*
 * Stores the smart plate config object and an enable flag under two keys of one storage file
 * through BaseStorage. Each write can optionally be followed by a backup of the DEVICE_SMART_PLATE
 * config type.
 */
package com.sankuai.ng.business.setting.biz.device.smartplate.base;

import com.sankuai.ng.business.setting.base.storage.BaseStorage;
import com.sankuai.ng.business.setting.biz.device.smartplate.config.SmartPlateConfig;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.common.service.ServiceLocator;

/**
 *  智能餐位配置管理
 */
public class SmartPlateConfigManager extends BaseStorage {

    //存储信息
    private static final String SMART_PLATE_FILE = "FILE_SETTING_SMART_PLATE";
    private static final String SMART_PLATE_KEY = "KEY_SETTING_SMART_PLATE";
    private static final String SMART_PLATE_ENABLE_KEY = "KEY_SETTING_SMART_PLATE_ENABLE";

    public SmartPlateConfig getConfig() {
        return getObject(SMART_PLATE_FILE, SMART_PLATE_KEY, SmartPlateConfig.class);
    }

    /**
     * The write happens first and the backup after, so the backup runs after the new value is
     * stored.
     */
    public void saveConfig(boolean backup, SmartPlateConfig config) {
        putObject(config, SMART_PLATE_FILE, SMART_PLATE_KEY);
        if (backup) {
            backupConfig();
        }
    }

    public void setEnable(boolean backup, boolean enable) {
        putObject(enable, SMART_PLATE_FILE, SMART_PLATE_ENABLE_KEY);
        if (backup) {
            backupConfig();
        }
    }

    public boolean isEnable() {
        Boolean enable = getObject(SMART_PLATE_FILE, SMART_PLATE_ENABLE_KEY, Boolean.class);
        // A missing stored value reads as disabled.
        return enable == null ? false : enable;
    }

    private void backupConfig() {
        // The service returned by ServiceLocator is used without a null check.
        IBackupService backupService = ServiceLocator.getService(IBackupService.class);
        backupService.backup(BackupConfigType.DEVICE_SMART_PLATE);
    }
}
