/*
 * Reports, for each BackupConfigType, whether it is backed up and the value to back up.
 */
package com.sankuai.ng.business.setting.common.interfaces.backup;

public interface IBackupService {

    String BACKUP_SERVICE_KEY = "KEY_SETTING_BACK_UP_SERVICE";

    boolean isBackupEnabled(BackupConfigType type);

    Object getBackupValue(BackupConfigType type);
}
