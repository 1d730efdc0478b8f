/*
 * Stores the offline voucher setting as one object in its own preference file, returns a default
 * when nothing is stored, and can involve the backup service after a save.
 */
package com.sankuai.ng.business.setting.biz.payment.voucher;

import com.sankuai.ng.business.setting.base.storage.BaseStorage;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.business.setting.common.interfaces.payment.OfflineVoucherConfig;
import com.sankuai.ng.common.service.ServiceLocator;

public class VoucherConfigStorage extends BaseStorage {

    public static final String VOUCHER_PREFS_FILE = "file_offline_voucher_config";

    public static final String VOUCHER_CONFIG_KEY = "offline_voucher_config";

    public void saveConfig(OfflineVoucherConfig offlineVoucherConfig, boolean uploadToServer) {
        super.save(offlineVoucherConfig, VOUCHER_PREFS_FILE, VOUCHER_CONFIG_KEY);
        if (uploadToServer) {
            // The backup call follows the save and runs only when uploadToServer is true.
            ServiceLocator.getService(IBackupService.class).isBackupEnabled(BackupConfigType.PAYMENT_OFFLINE_VOUCHER);
        }

    }

    public OfflineVoucherConfig loadConfig() {
        OfflineVoucherConfig config = super.load(VOUCHER_PREFS_FILE, VOUCHER_CONFIG_KEY, OfflineVoucherConfig.class);

        // Falls back to a new default object rather than null, so callers of this method get a
        // config even before the first save.
        return config == null ? defaultConfig() : config;
    }

    public OfflineVoucherConfig defaultConfig() {
        return new OfflineVoucherConfig(false, 0);
    }

    public static VoucherConfigStorage getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        /**
         * Created once, when getInstance first touches the holder class.
         */
        static final VoucherConfigStorage INSTANCE = new VoucherConfigStorage();

    }
}
