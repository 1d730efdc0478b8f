/*
 * Keeps two settings, the config change time and the swimlane, in the DEFAULT module store. Reads
 * fall back to the deprecated default store when the module store has no usable value, so values
 * written there earlier can still be found. Updates write only to the module store. Reset clears
 * both stores so the fallback cannot bring back a stale time.
 */
package com.sankuai.sjst.rms.ls.common.storage;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.constant.ModuleEnum;

import lombok.extern.slf4j.Slf4j;

/**
 * 存储工具
 */
@Slf4j
public class StorageHelper extends AbstractStorageHelper {

    public static final String CONFIG_CHANGE_TIME = "config_change_time";

    public static final String SWIMLANE = "swimlane";

    public static void updateConfigChangeTime() {
        long timestamp = DateUtils.getTime();
        getPreference(ModuleEnum.DEFAULT)
                .putLong(CONFIG_CHANGE_TIME, timestamp)
                .apply();
        log.info("@Storage update {} = {}", CONFIG_CHANGE_TIME, timestamp);
    }

    public static long getConfigChangeTime() {
        // -1 marks "never written" and sends the read to the old file, whose own default is 0. For
        // example, if the module store is empty and the old file holds 5, the result is 5. If
        // neither holds a value, the result is 0.
        long value = getPreference(ModuleEnum.DEFAULT).getLong(CONFIG_CHANGE_TIME, -1L);
        if (value < 0) {
            log.info("@Storage get poiId config_change_time from old file");
            value = getDefault().getLong(CONFIG_CHANGE_TIME, 0L);
        }
        log.info("@Storage get {} = {}", CONFIG_CHANGE_TIME, value);
        return value;
    }

    public static void resetConfigChangeTime() {
        getPreference(ModuleEnum.DEFAULT).putLong(CONFIG_CHANGE_TIME, 0L).apply();
        // Both stores get 0, and because 0 is not below 0, later reads stop at the module store.
        getDefault().putLong(CONFIG_CHANGE_TIME, 0L).apply();
        log.info("@Storage reset {} = {}", CONFIG_CHANGE_TIME, 0);
    }

    public static String getSwimLane() {
        String value = getPreference(ModuleEnum.DEFAULT).getString(SWIMLANE, "");
        // An empty stored value counts as missing too, so a swimlane explicitly set to "" also
        // falls through to the old file.
        if (StringUtils.isEmpty(value)) {
            log.info("@Storage get poiId swimlane from old file");
            value = getDefault().getString(SWIMLANE, "");
        }
        log.info("@Storage get {} = {}", SWIMLANE, value);
        return value;
    }

    public static void updateSwimLane(String swimlane) {
        // Writes only to the module store, and any old-file value is no longer read once this
        // value is non-empty.
        getPreference(ModuleEnum.DEFAULT).putString(SWIMLANE, swimlane).apply();
        log.info("@Storage update {} = {}", SWIMLANE, swimlane);
    }
}
