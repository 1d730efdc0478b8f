/*
 * 检查更新的监控：检查耗时（带返回的新版本）、出错（错误类型与信息）与更新弹框上的操作（操作码），写入应用日志。
 */
package com.sankuai.ng.business.common.update.monitor;

import com.sankuai.ng.business.common.update.UpdateInfo;
import com.sankuai.ng.business.common.update.UpdateResult;
import com.sankuai.ng.common.log.Logger2;

import java.util.List;

public final class UpdateMonitor {

    private static final String TAG = "UpdateMonitor";

    private UpdateMonitor() {
    }

    public static void reportCheckTime(long costMillis, List<UpdateInfo> infos) {
        // A null list counts as 0 new versions rather than throwing.
        Logger2.info(TAG, "check update cost " + costMillis + "ms, new versions: " + (infos == null ? 0 : infos.size()));
    }

    public static void reportError(int type, String message) {
        // Logged at error level; a null message prints as null.
        Logger2.error(TAG, "check update error, type " + type + ": " + message);
    }

    /**
     * 更新弹框上的操作：0 点了更新，13 点了取消
     */
    public static void report(int code, boolean success) {
        // Example: report(13, true) logs "update action 13, success true".
        Logger2.info(TAG, "update action " + code + ", success " + success);
    }

    /**
     * The overload is chosen by the second argument: a String goes to reportError at error level,
     * a boolean logs an action at info.
     */
    public static void report(int type, String message) {
        reportError(type, message);
    }

    /**
     * 手动检查从开始到弹出结果的耗时
     */
    public static void reportCheckCost(long costMillis, UpdateResult result, String appVersion) {
        // Same null handling: a null result is logged as 0 new versions.
        Logger2.info(TAG, "check update shown after " + costMillis + "ms, app version " + appVersion
                + ", new versions: " + (result == null ? 0 : result.items.size()));
    }
}
