/*
 * 检查更新的监控：检查耗时（带返回的新版本）与出错（错误类型与信息），写入应用日志。
 */
package com.sankuai.ng.business.common.update.monitor;

import com.sankuai.ng.business.common.update.UpdateInfo;
import com.sankuai.ng.common.log.Logger2;

import java.util.List;

public final class UpdateMonitor {

    private static final String TAG = "UpdateMonitor";

    private UpdateMonitor() {
    }

    public static void reportCheckTime(long costMillis, List<UpdateInfo> infos) {
        Logger2.info(TAG, "check update cost " + costMillis + "ms, new versions: " + (infos == null ? 0 : infos.size()));
    }

    public static void reportError(int type, String message) {
        Logger2.error(TAG, "check update error, type " + type + ": " + message);
    }
}
