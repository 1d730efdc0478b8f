/*
 * Reads the merged voice broadcast switch from SettingManager, choosing the key by operating
 * system; every key defaults to false.
 */
package com.sankuai.ng.business.common.setting.config;

import com.sankuai.ng.business.common.setting.SettingManager;
import com.sankuai.ng.common.tts.util.OsUtils;

public final class GroupVoiceConfig {

    public static final String GROUP_VOICE_ENABLE_KEY = "group_voice_enable";
    public static final String GROUP_VOICE_ENABLE_WIN_XP_KEY = "group_voice_enable_win_xp";
    public static final String GROUP_VOICE_ENABLE_WIN_XP_NOT_KEY = "group_voice_enable_win_xp_not";

    /**
     * 是否启用合并播报
     */
    public static boolean isGroupVoiceEnabled() {
        // Windows XP and other Windows versions each have their own switch; group_voice_enable
        // applies only off Windows.
        if (OsUtils.isWindows()) {
            if (OsUtils.isWindowsXp()) {
                return SettingManager.getInstance().getBoolean(GROUP_VOICE_ENABLE_WIN_XP_KEY, false);
            } else {
                return SettingManager.getInstance().getBoolean(GROUP_VOICE_ENABLE_WIN_XP_NOT_KEY, false);
            }
        }
        return SettingManager.getInstance().getBoolean(GROUP_VOICE_ENABLE_KEY, false);
    }

}
