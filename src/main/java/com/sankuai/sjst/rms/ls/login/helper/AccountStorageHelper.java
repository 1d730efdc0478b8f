/*
 * Persists login state in key-value preferences. The poi id, version code and invalid tokens live
 * in the LOGIN module store, and reads fall back to an older store when the key is absent.
 * First-login time, progress and the kickoff flag live in a preference named after the current app
 * environment, and a config restore status is cleared from the CONFIG module store. LOGIN-store
 * writes use commit while environment-preference writes use apply. Reading the poi id may first
 * wipe the default preference when the config version is 0 or the account database file is
 * missing.
 */
package com.sankuai.sjst.rms.ls.login.helper;

import com.google.common.base.Joiner;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.constant.ModuleEnum;
import com.sankuai.sjst.rms.ls.common.storage.AbstractStorageHelper;
import com.sankuai.sjst.rms.ls.config.constants.ConfigConstants;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class AccountStorageHelper extends AbstractStorageHelper {

    private static final String POI_ID = "poiId";

    private static final String VERSION_CODE = "versionCode";

    private static final String INVALID_TOKEN = "invalidToken";

    private static final String FIRST_LOGIN_TIME = "firstLoginTime";

    private static final String FIRST_LOGIN_PROGRESS = "firstLoginProgress";

    private static final String PREVIOUS_MAIN_POS_APP_CONFIG_RESTORE_STATUS = "previousMainPosAppConfigRestoreStatus";

    private static final String LS_KICKOFF = "lsKickOff";

    private static final String MOCK_SKIP_FIRST_LOGIN = "mock-skip-first-login";

    private static final String FIRST_LOGIN_RESULT = "firstLoginResult"; // 首次登陆结果

    /**
     * 首次登陆进度完成
     */
    public static final int PROGRESS_FINISHED = 100;
    /**
     * 首次登陆进度未开始
     */
    public static final int PROGRESS_UNSTART = 0;

    private static final Set<String> EMPTY_SET = new HashSet<>();

    /**
     * Only the LOGIN store is written; once this key exists there, getPoi never consults the older
     * store.
     */
    public static void updatePoi(int poiId) {
        log.info("@Storage update poiId = {}", poiId);
        getPreference(ModuleEnum.LOGIN).putInt(POI_ID, poiId).commit();
    }

    /**
     * Both stores are cleared, so a later getPoi finds neither key and returns 0.
     */
    public static void resetPoi() {
        log.info("@Storage clear poiId");
        getPreference(ModuleEnum.LOGIN).remove(POI_ID).commit();
        getDefault().remove(POI_ID).commit();
    }

    /**
     * 优先从LOGIN模块的存储中获取，如果不存在，从默认存储中获取
     */
    public static int getPoi() {
        // This check runs on every read, before the lookup, so the wipe repeats each time the
        // condition holds.
        if (ConfigConstants.cv == 0L || !(new File(HostContext.getFilePath() + "/db/account.db")).exists()) {
            // 配置版本为0或账号库不存在时，清空并提交默认存储
            PreferenceFactory.getInstance().getPreference().clear();
            PreferenceFactory.getInstance().getPreference().commit();
        }
        int newPoiId = getPreference(ModuleEnum.LOGIN).getInt(POI_ID, -1);
        // -1 is the missing-key sentinel, and any negative stored value is treated the same way; a
        // missing old key then gives 0.
        if (newPoiId < 0) {
            log.info("@Storage get poiId from old file");
            int oldPoiId = getDefault().getInt(POI_ID, 0);
            newPoiId = oldPoiId;
        }

        log.info("@Storage get poiId = {}", newPoiId);
        return newPoiId;
    }

    /**
     * Uses the same fallback as getPoi, with -1 as the sentinel and 0 as the old-store default,
     * but without the wipe step.
     */
    public static int getVersionCode() {
        int newVersionCode = getPreference(ModuleEnum.LOGIN).getInt(VERSION_CODE, -1);

        // 如果新文件中不存在，则获取老文件中的versionCode
        if (newVersionCode < 0) {
            log.info("@Storage get versionCode from old file");
            int oldVersionCode = getDefault().getInt(VERSION_CODE, 0);
            newVersionCode = oldVersionCode;
        }

        log.info("@Storage get versionCode = {}", newVersionCode);
        return newVersionCode;
    }

    public static void updateVersionCode(int versionCode) {
        log.info("@Storage update versionCode = {}", versionCode);
        getPreference(ModuleEnum.LOGIN).putInt(VERSION_CODE, versionCode).commit();
    }

    public static Set<String> getInvalidTokens() {
        String tokensStr = getPreference(ModuleEnum.LOGIN).getString(INVALID_TOKEN, (String) null);

        // 如果新文件中不存在，则获取老文件中的invalidToken
        if (StringUtils.isEmpty(tokensStr)) {
            log.info("@Storage get tokens from old file");
            String token = getPreference().getString(INVALID_TOKEN, "");
            tokensStr = token;
        }

        log.info("@Storage get invalid tokens = {}", tokensStr);
        Set<String> invalidTokens;
        // An empty result from both lookups gives an empty HashSet. Otherwise the comma-joined
        // string is split, so "a,b" becomes {a, b} and "a,a" collapses to {a}.
        if (StringUtils.isEmpty(tokensStr)) {
            invalidTokens = new HashSet<>();
        } else {
            String[] tokens = tokensStr.split(",");
            invalidTokens = new CopyOnWriteArraySet<>(Arrays.asList(tokens));
        }
        return invalidTokens;
    }

    public static void setInvalidToken(Set<String> tokens) {
        // Tokens must not contain commas, because the read side splits on them. An empty set
        // stores an empty string, which reads back as missing and triggers the fallback.
        String tokensStr = Joiner.on(",").join(tokens);
        getPreference(ModuleEnum.LOGIN).putString(INVALID_TOKEN, tokensStr).commit();
        log.info("@Storage put invalid tokens = {}", tokensStr);
    }

    /**
     * The preference is named after the app environment enum's name, so each environment keeps its
     * own first-login and kickoff values.
     */
    public static Preference2 getPreference() {
        return PreferenceFactory.getInstance().getPreference(HostContext.getAppEnv().getEnv().name());
    }

    /**
     * 首次登陆时间
     *
     * @param firstLoginTime 首次登陆时间
     */
    public static void setFirstLoginTime(long firstLoginTime) {
        getPreference().putLong(FIRST_LOGIN_TIME, firstLoginTime).apply();
        log.info("@Storage put {}  = {}", FIRST_LOGIN_TIME, firstLoginTime);

    }

    public static long getFirstLoginTime() {
        return getPreference().getLong(FIRST_LOGIN_TIME, 0L);
    }

    /**
     * 首次登陆进度 0 ~ 100
     *
     * @param progress 首次登陆进度
     */
    public static void setFirstLoginProgress(int progress) {
        getPreference().putInt(FIRST_LOGIN_PROGRESS, progress).apply();
        log.info("@Storage put {}  = {}", FIRST_LOGIN_PROGRESS, progress);
    }

    public static int getFirstLoginProgress() {
        // Defaults to PROGRESS_FINISHED, so an environment that never recorded progress counts as
        // finished.
        return getPreference().getInt(FIRST_LOGIN_PROGRESS, PROGRESS_FINISHED);
    }

    public static boolean isFirstLoginFinished() {
        // Only exactly 100 counts as finished; 99 or any other value does not.
        return getFirstLoginProgress() == PROGRESS_FINISHED;
    }

    public static void resetPreviousMainPosAppConfigRestore() {
        log.info("@Storage clear previousMainPosAppConfigRestoreStatus");
        getPreference(ModuleEnum.CONFIG).remove(PREVIOUS_MAIN_POS_APP_CONFIG_RESTORE_STATUS).commit();
    }

    public static void setLsKickoff(boolean lsKickOff) {
        getPreference().putBoolean(LS_KICKOFF, lsKickOff).apply();
        log.info("@Storage put {}  = {}", LS_KICKOFF, lsKickOff);
    }

    public static boolean getLsKickoff() {
        // Defaults to false, so after resetLsKickoff removes the key this returns false.
        return getPreference().getBoolean(LS_KICKOFF, false);
    }

    public static void resetLsKickoff() {
        log.info("@Storage clear lsKickOff");
        getPreference().remove(LS_KICKOFF).commit();
    }
}
