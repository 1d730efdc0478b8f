/*
 * Static helpers for the table screen: shortening table names, one-time guide flags, change and
 * menu-time messages, and the lock-table settings and permission checks. The guide flags live in
 * shared preferences under per-account keys from buildSpKey. Each shouldShow* method both reads
 * and writes its flag, so each can return true at most once per account. shouldShowSettings can
 * return true only after shouldShowWelcome has run once, because it needs the welcome flag to be
 * set.
 */
package com.sankuai.ng.mobile.table;

import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.business.TableConfig;
import com.sankuai.ng.mobile.table.bean.SaleTimeMenuMessageBean;
import com.sankuai.ng.mobile.table.bean.TableItemConfig;
import com.sankuai.ng.mobile.table.bean.TableLockConfig;
import com.sankuai.ng.mobile.table.util.RoleUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;

import java.util.List;

/**
 * desc: 工具类
 *
 */
public class TableUtil {

    /**
     * Base names only. They are always stored through buildSpKey, which prefixes the account id.
     */
    private static final String WELCOME_SHOWN_KEY = "sp_key_welcome_shown";
    public static final String SETTINGS_SHOWN_KEY = "sp_key_settings_shown";
    private static final String TIPS_SHOWN_KEY = "sp_key_tips_shown";

    private TableUtil() {
    }

    /**
     * 将桌台展示设置绑定到桌台信息中
     *
     * @param table 桌台信息
     * @return 返回绑定后的桌台信息
     */
    public static TableTO attachDisplayConfig(TableTO table) {
        // Changes the given instance and returns that same object, not a copy.
        table.setTableDisplayConfig(new TableItemConfig(table));
        return table;
    }

    public static String abbreviateTableName(String name) {
        // Null becomes "", and names of 6 characters or fewer are returned unchanged.
        String alias = name;
        if (alias == null) {
            alias = "";
        } else if (alias.length() > 6) {
            // matches tests the whole string, so this is true only when the name ends in a hyphen
            // followed by digits.
            if (alias.matches(".*?-(\\d+)")) {
                // replace swaps every hyphen, not only the last, so "A-B-12" becomes "A—B—12".
                alias = alias.replace("-", "—"); // 将-转换为—
            }
            if (alias.matches(".*?—(\\d+)")) {
                // Splits at the last dash, so the prefix may still contain earlier dashes.
                int index = alias.lastIndexOf("—");
                String prefix = alias.substring(0, index);
                String suffix = alias.substring(index + 1);
                // Keeps 2 prefix characters plus the number, for example "VIP包厢-12" (8 chars)
                // becomes "VI..—12".
                alias = String.format("%s..—%s", prefix.substring(0, Math.min(2, prefix.length())),
                        suffix);
            } else {
                // Names with no trailing dash and number keep their first 4 characters, for
                // example "TerraceTable" becomes "Terr..".
                alias = String.format("%s..", alias.substring(0, 4));
            }
        }
        return alias;
    }

    /**
     * 是否显示欢迎页
     */
    public static boolean shouldShowWelcome(List<BaseTableObject> tables) {
        boolean welcomeShown = PoiPreferenceUtil.getCommonPreference().getBoolean(
                buildSpKey(WELCOME_SHOWN_KEY), false);
        // The flag is set on every call, even when the result is false because tables exist. The
        // welcome page is therefore offered only if the very first check finds no tables.
        PoiPreferenceUtil.getCommonPreference().putBoolean(
                buildSpKey(WELCOME_SHOWN_KEY), true).apply();
        return !containsTableObjects(tables) && !welcomeShown;
    }

    /**
     * 是否显示设置提醒
     */
    public static boolean shouldShowSettings() {
        boolean welcomeShown = PoiPreferenceUtil.getCommonPreference().getBoolean(
                buildSpKey(WELCOME_SHOWN_KEY), false);
        // Requires the welcome flag to be set already, and sets the settings flag only on the call
        // that returns true.
        if (welcomeShown && !PoiPreferenceUtil.getCommonPreference().getBoolean(
                buildSpKey(SETTINGS_SHOWN_KEY), false)) {
            PoiPreferenceUtil.getCommonPreference().putBoolean(
                    buildSpKey(SETTINGS_SHOWN_KEY), true).apply();
            return true;
        }
        return false;
    }

    /**
     * 是否显示功能提醒
     */
    public static boolean shouldShowTips(List<BaseTableObject> tables) {
        boolean tipsShown = PoiPreferenceUtil.getCommonPreference().getBoolean(
                buildSpKey(TIPS_SHOWN_KEY), false);
        // Shows only once tables exist. A call made while the list has no tables leaves the flag
        // unset, so a later call can still return true.
        if (!tipsShown && containsTableObjects(tables)) {
            PoiPreferenceUtil.getCommonPreference().putBoolean(
                    buildSpKey(TIPS_SHOWN_KEY), true).apply();
            return true;
        }
        return false;
    }

    /**
     * AreaVO entries are skipped, so a list that holds only areas counts as having no tables. A
     * null element is not an AreaVO and is counted.
     */
    private static boolean containsTableObjects(List<BaseTableObject> tables) {
        if (tables == null) {
            return false;
        }

        int tableCount = 0;
        if (!CollectionUtils2.isEmpty(tables)) {
            for (BaseTableObject table : tables) {
                if (!(table instanceof AreaVO)) {
                    tableCount++;
                }
            }
        }

        return tableCount > 0;
    }

    public static String buildSpKey(String key) {
        // Example: account id 1001 and WELCOME_SHOWN_KEY give "key_1001_sp_key_welcome_shown".
        return String.format("key_%s_%s", ShopInfoManager.getInstance().getAccountId(), key);
    }

    /**
     * 构建详细变换内容
     */
    public static String buildChangeMessage(List<String> removeDishes,
                                            List<ChangeGoods> changedDishes) {
        // Removed dishes are listed first, then price changes, one line each. Every line,
        // including the last, ends with "\n". With both lists empty the result is "".
        StringBuilder sb = new StringBuilder();

        if (!CollectionUtils2.isEmpty(removeDishes)) {
            for (String dish : removeDishes) {
                sb.append(ResourceUtils.getString(R.string.nw_order_action_dish_remove_desc, dish))
                        .append("\n");
            }
        }

        if (!CollectionUtils2.isEmpty(changedDishes)) {
            for (ChangeGoods goods : changedDishes) {
                // Old and new prices go through Long.valueOf before MoneyUtils.format.
                sb.append(ResourceUtils.getString(R.string.nw_order_action_dish_price_change_desc,
                                goods.goodsName,
                                MoneyUtils.format(Long.valueOf(goods.price)),
                                MoneyUtils.format(Long.valueOf(goods.newPrice))))
                        .append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 构造当前要展示的消息
     */
    public static String menuTimeMessage(SaleTimeMenuMessageBean msg) {
        if (msg == null) {
            return "";
        }
        String menuName = "";
        if (!TextUtils.isEmpty(msg.getMenuName())) {
            menuName = msg.getMenuName();
        }

        String eventType = "";
        if (!TextUtils.isEmpty(msg.getEventType())) {
            eventType = msg.getEventType();
        }
        // Only the exact value "start" selects the "on" message. Any other value, including a
        // missing one, gives the "off" message.
        return eventType.equals("start") ?
                ResourceUtils.getString(R.string.nw_order_msg_change_menu_time_on, menuName) :
                ResourceUtils.getString(R.string.nw_order_msg_change_menu_time_off, menuName);
    }

    public static TableLockConfig currentLockConfig() {
        TableConfig config = TableConfigUtils.getDefaultTableConfig();
        if (config == null) {
            // With no default table config, locking is treated as not needed.
            return TableLockConfig.NO_NEED_LOCK_TABLE;
        }
        return TableLockConfig.findByCode(config.getLockConfig().getMask());
    }

    /**
     * 锁台功能是否开启
     */
    public static boolean isManualLockEnabled() {
        TableLockConfig config = TableUtil.currentLockConfig();
        // Manual locking is on for both the plain manual-lock setting and the
        // manual-lock-with-pre-checkout setting.
        return config.getCode() == TableLockConfig.MANUAL_LOCK_TABLE.getCode() || config
                .getCode() == TableLockConfig.MANUAL_LOCK_AND_PRE_CHECKOUT_TABLE.getCode();
    }

    /**
     * 根据订单的锁台人构造锁台操作文本
     */
    public static String lockOperatorName(Order order) {
        String ret = null;
        // Returns null when the order or its base is missing.
        if (order != null && order.getBase() != null) {
            ret = lockStatusText(order.getBase().getLockOperatorId());
        }
        return ret;
    }

    /**
     * 锁台操作文本
     */
    public static String lockStatusText(long operatorId) {
        // A positive operator id means the table is locked, and that always gives the unlock text,
        // whatever the config.
        if (operatorId > 0) {
            return ResourceUtils.getString(R.string.nw_table_unlock);
        }

        String text = null;
        // When the id is 0 or less, the lock text is returned only if manual locking is enabled.
        // Otherwise the result is null.
        if (TableUtil.isManualLockEnabled()) {
            text = operatorId > 0 ?
                    ResourceUtils.getString(R.string.nw_table_unlock) :
                    ResourceUtils.getString(R.string.nw_table_lock);
        }

        return text;
    }

    /**
     * 桌台锁台/解锁提示文本
     */
    public static String lockHint(boolean lock) {
        String ret = "";
        // Locked wording depends on the role: an admin is told that all other accounts are
        // blocked, anyone else that only they and admins can still operate the table.
        if (lock) {
            if (RoleUtil.isAdmin()) {
                ret = "桌台已锁台，其他账号无法操作该桌台";
            } else {
                ret = "桌台已锁台，除您和管理员外的其他账号无法操作该桌台";
            }
        } else {
            ret = "桌台已解锁";
        }
        return ret;
    }

    /**
     * 判断锁台权限
     */
    public static LockOptType lockOptType(long operatorId) {
        // 1.未锁台
        if (operatorId <= 0) {
            // An operator id of 0 or less means no lock, so anyone may operate.
            return LockOptType.OPT;
        }

        // 2.当前人已锁台
        if (operatorId == ShopInfoManager.getInstance().getAccountId()) {
            // The account's own lock is checked before any role, so an admin who locked the table
            // gets OPT rather than ADMIN_OPT.
            return LockOptType.OPT;
        }

        // 3.管理员身份
        if (RoleUtil.isAdmin()) {
            return LockOptType.ADMIN_OPT;
        }

        // 4.有锁台权限的操作员
        if (RoleUtil.hasLockPermission()) {
            // Reached only by non-admin accounts when someone else holds the lock.
            return LockOptType.PERMISSION_OPT;
        }

        // 5.不可操作
        return LockOptType.NOT_OPT;
    }

    /**
     * Possible results of lockOptType, from free operation, through operation by admin role or by
     * lock permission, to no operation.
     */
    public enum LockOptType {
        OPT,
        ADMIN_OPT,
        PERMISSION_OPT,
        NOT_OPT
    }
}
