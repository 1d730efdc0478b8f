/*
 * Static helpers for table locking and for opening the table settings page. getLockTableType walks
 * from the config service down to the lock-table setting; isManualLockTable, getLockStateTip and
 * getOptType combine that setting with the current account and the lock permissions.
 * buildSettingsKey scopes preference keys to the logged-in account, and openTableMain records that
 * the settings page was shown before routing to it.
 */
package com.sankuai.ng.checkout.mobile.table;

import android.app.Activity;
import android.support.annotation.StringRes;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.LockTableType;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;

/**
 * description:  桌态工具类
 */
public final class TableUtil {
    /**
     * Base key only; it is always stored through buildSettingsKey, so each account keeps its own
     * shown flag.
     */
    public static final String SETTINGS_SHOWN_KEY = "sp_key_settings_shown";
    private static final String VERIFY_EXTRA_KEY = "extra_key_verify";


    /**
     * 获取餐桌锁定方式
     *
     * @return 锁定方式
     */
    public static LockTableType getLockTableType() {
        // A missing service, business config, table config or lock config gives NONE_LOCK, so
        // tables count as unlocked unless every level is present.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null && configService.getBusiness() != null) {
            BusinessConfig2 businessConfig = configService.getBusiness();
            if (businessConfig.getTableConfig() == null) {
                return LockTableType.NONE_LOCK;
            }
            BusinessConfig3 businessConfig3 = businessConfig.getTableConfig();
            if (businessConfig3 != null && businessConfig3.getLockTableConfig() != null) {
                return businessConfig3.getLockTableConfig().getLockTableType();
            }
        }
        return LockTableType.NONE_LOCK;
    }

    /**
     * 是否支持手动锁定餐桌
     *
     * @return true 是，false 否
     */
    public static boolean isManualLockTable() {
        LockTableType type = getLockTableType();
        // Only MANUAL_LOCK and MANUAL_AND_PRE_LOCK count as manual; NONE_LOCK and every other type
        // give false.
        switch (type) {
            case MANUAL_LOCK:
            case MANUAL_AND_PRE_LOCK:
                return true;
            default:
                return false;
        }
    }

    /**
     * 界面提示
     */
    @StringRes
    public static int getLockStateTip(boolean isLocked) {
        // A locked table chooses its tip by manage-lock permission: holders get
        // ck_mobile_table_locked_tips and others the manager tip, while an unlocked table always
        // gets ck_mobile_table_unlocked.
        if (isLocked) {
            boolean hasManageLockPermission = hasManageLockPermission();
            return hasManageLockPermission ? R.string.ck_mobile_table_locked_tips : R.string.ck_mobile_table_locked_manager_tips;
        }
        return R.string.ck_mobile_table_unlocked;
    }

    /**
     * 锁定餐桌操作类型，只有管理员 或 账号本身可以操作解锁
     */
    public static LockOptType getOptType(long accountId) {
        // A zero or negative id, or the logged-in account's own id, gives OPT with no permission
        // check, e.g. accountId 0 gives OPT; a table locked by another account needs the manage
        // permission for ADMIN_OPT, otherwise NOT_OPT.
        if (accountId <= 0 || accountId == ShopInfoManager.getInstance().getAccountId()) {
            return LockOptType.OPT;
        } else if (hasManageLockPermission()) {
            return LockOptType.ADMIN_OPT;
        }
        return LockOptType.NOT_OPT;
    }

    /**
     * 锁定餐桌
     */
    public static boolean hasLockTablePermission() {
        return PermissionChecker2.of(Permissions.Pay.LOCK_TABLE).isGranted();
    }


    /**
     * 解锁餐桌
     */
    public static boolean hasManageLockPermission() {
        return PermissionChecker2.of(Permissions.Pay.MANAGE_LOCK_TABLE).isGranted();
    }


    public enum LockOptType {
       OPT, // 可以操作
       ADMIN_OPT,  // 管理员操作
       NOT_OPT;  // 无权限
    }

    /**
     * 构建带当前账号的SP key
     * @return 完整的key
     */
    public static String buildSettingsKey(String key) {
        // Example: account 1001 with key sp_key_settings_shown gives
        // key_1001_sp_key_settings_shown.
        return String.format("key_%s_%s", ShopInfoManager.getInstance().getAccountId(), key);
    }

    public static void openTableMain(Activity from, boolean verify) {
        // A null activity returns without marking the settings page as shown.
        if (from == null) {
            return;
        }
        // The shown flag is written before the route is started.
        markSettingsShown();
        // The verify flag is passed to the /table/main page under VERIFY_EXTRA_KEY.
        new com.sankuai.waimai.router.common.a(from, "/table/main")
                .a(VERIFY_EXTRA_KEY, verify)
                .l();
    }

    /**
     * 标记设置已显示过
     */
    private static void markSettingsShown() {
        String settingsKey = buildSettingsKey(SETTINGS_SHOWN_KEY);
        PoiPreferenceUtil.getCommonPreference().putBoolean(settingsKey, true).apply();
    }
}
