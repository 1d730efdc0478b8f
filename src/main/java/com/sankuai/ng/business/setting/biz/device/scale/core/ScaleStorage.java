/*
 * Persists the selected scale under one fixed file and key through BaseStorage, skipping writes
 * that would not change it. It reads the scale back with its connection flag cleared.
 */
package com.sankuai.ng.business.setting.biz.device.scale.core;

import com.sankuai.erp.hid.util.StringUtils2;
import com.sankuai.ng.business.setting.base.storage.BaseStorage;
import com.sankuai.ng.business.setting.biz.device.scale.SettingEScale;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.common.service.ServiceLocator;

/**
 * @description 电子秤设置的存储类
 */
public final class ScaleStorage extends BaseStorage {

    private static final String KEY = "key_setting_e_scale";
    private static final String FILE_NAME = "file_setting_e_scale";

    public void saveScale(boolean needBackup, SettingEScale scale) {
        // Compares the scale against what is already stored, so saving an equal scale performs no
        // write and no backup check.
        if (isSameScale(scale)) {
            return;
        }
        saveObject(scale, FILE_NAME, KEY);
        if (needBackup) {
            ServiceLocator
                    .getService(IBackupService.class)
                    .isBackupEnabled(BackupConfigType.DEVICE_SCALE);
        }

    }

    /**
     * Two scales count as equal when both are null or the same object, or when connection type,
     * weight type, name, brand type and weight mode all match. isConnected is not compared, so
     * scales differing only in that flag count as the same.
     */
    private boolean isSameScale(SettingEScale newScale) {
        SettingEScale oldScale = loadScale();
        if (newScale == oldScale) {
            return true;
        }
        if (newScale == null || oldScale == null) {
            return false;
        }
        return newScale.connectType == oldScale.connectType
                && newScale.weightType == oldScale.weightType
                && StringUtils2.isEqual(newScale.name, oldScale.name)
                && StringUtils2.isEqual(newScale.brandType, oldScale.brandType)
                && newScale.isWeightMode == oldScale.isWeightMode;
    }

    public SettingEScale loadScale() {
        SettingEScale eScale = readObject(FILE_NAME, KEY, SettingEScale.class);
        if (eScale != null) {
            // The stored connection state is always reset to false on load, so a scale read back
            // is never reported as connected until something else sets the flag.
            eScale.isConnected = false;
        }
        return eScale;
    }

}
