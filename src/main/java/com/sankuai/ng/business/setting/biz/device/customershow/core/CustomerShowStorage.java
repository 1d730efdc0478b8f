/*
 * Persists the single customer display configuration under one file and key through BaseStorage,
 * and can trigger a backup of the DEVICE_CUSTOMER_SHOW configuration type. A write is skipped when
 * the new value matches the stored one, so repeats cause neither a save nor a backup.
 */
package com.sankuai.ng.business.setting.biz.device.customershow.core;

import com.sankuai.ng.business.setting.base.storage.BaseStorage;
import com.sankuai.ng.business.setting.biz.device.customershow.CustomerShowVO;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils3;

public final class CustomerShowStorage extends BaseStorage {

    private static final String TAG = "CustomerShowStorage";
    private static final String FILE_NAME = "file_customer_show";
    private static final String KEY_NAME = "key_customer_show";


    /**
     * The backup flag only matters for changed values; an unchanged configuration is neither
     * rewritten nor backed up even when backup is true.
     */
    public void saveConfig(boolean backup, CustomerShowVO customerShow) {
        if (isSameConfig(customerShow)) {
            Logger2.i(TAG, "客显配置相同，不进行备份");
        } else {
            save(customerShow, FILE_NAME, KEY_NAME);
            if (backup) {
                // 备份数据
                ServiceLocator.getService(IBackupService.class).backup(BackupConfigType.DEVICE_CUSTOMER_SHOW);
            }
        }
    }

    /**
     * Equal when both are non-null with matching name, description and com, or when both are the
     * same reference, including both null. Example: stored null and null passed gives true, so
     * removing an already removed display writes nothing; a stored value and null gives false, so
     * null is saved.
     */
    private boolean isSameConfig(CustomerShowVO customerShow) {
        CustomerShowVO oldCustometShow = loadConfig();
        if (null != oldCustometShow && null != customerShow) {
            boolean same = CollectionUtils3.isEqual(oldCustometShow.name, customerShow.name)
                    && CollectionUtils3.isEqual(oldCustometShow.description, customerShow.description)
                    && CollectionUtils3.isEqual(oldCustometShow.com, customerShow.com);
            if (same) {
                return true;
            }
        }
        // Reached when either side is null or a field differs; only reference identity can still
        // make them equal here.
        if (oldCustometShow != customerShow) {
            return false;
        }
        // 相等的条件  oldCustometShow == customerShow
        return true;
    }

    public CustomerShowVO loadConfig() {
        return load(FILE_NAME, KEY_NAME, CustomerShowVO.class);
    }
}
