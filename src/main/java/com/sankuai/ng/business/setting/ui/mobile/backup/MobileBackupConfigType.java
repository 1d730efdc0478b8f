/*
 * Lists each setting that can be backed up, pairing its backup key and display name with the
 * module it is grouped under and whether only a master POS may restore it; parseFromKey maps a
 * stored key back to its constant.
 */
package com.sankuai.ng.business.setting.ui.mobile.backup;

public enum MobileBackupConfigType {

    PAYMENT_QUICK_SET(
            "payment.quick",
            "快速结账设置（设置开关）",
            MobileBackupModule.MODULE_PAYMENT
    ),
    ;

    public String key;

    public String name;

    public MobileBackupModule module;

    public boolean masterPosOnly;

    MobileBackupConfigType(String key, String name, MobileBackupModule module, boolean masterPosOnly) {
        this.key = key;
        this.name = name;
        this.module = module;
        this.masterPosOnly = masterPosOnly;
    }

    /**
     * Used when any POS may restore the setting, so masterPosOnly is always false here.
     */
    MobileBackupConfigType(String key, String name, MobileBackupModule module) {
        this.key = key;
        this.name = name;
        this.module = module;
        this.masterPosOnly = false;
    }

    /**
     * Returns null for any key that is not the quick-payment key, including null.
     */
    public static MobileBackupConfigType parseFromKey(String key) {
        if (PAYMENT_QUICK_SET.key.equals(key)) {
            return PAYMENT_QUICK_SET;
        }
        return null;
    }

}
