/*
 * Collects the keys of remotely managed settings and exposes each one as a typed static getter.
 * Order-expiry values are read through d.a() and all other keys through
 * HornSettingManager.getInstance(); each call passes the key together with a per-key default
 * argument. Nothing is cached in this class, so every getter performs a fresh lookup on each
 * invocation.
 */
package com.sankuai.sjst.rms.ls.common.common;

import com.google.gson.JsonObject;
import com.sankuai.ng.business.common.setting.d;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class SettingUtil {

    private static volatile boolean init = false;


    /**
     * Public because it is also the JSON property name written by createConfigJsonString.
     */
    public static final String  ORDER_EXPIRE_TIME = "order_expire_time";

    public static final String  ADJUST_ORDER_INVALID_TIME = "adjust_order_invalid_time";

    private static final String LS_RPC_KEY = "ls_rpc_switch";

    private static final String LS_RCP_RETRY_TIME = "ls_rpc_retry_time";

    private static final String ORDER_LOCK_KEY = "order_lock";

    /**
     * XM IP
     * */
    public static final String XM_IP = "xm_ip";

    /**
     * XM端口
     */
    public static final String XM_PORT = "xm_port";

    /**
     * 是否使用XM 8500端口
     */
    public static final String XM_PORT_USE_8500 = "xm_port_use_8500";

    /**
     * 大单优化是否关闭
     */
    public static final String BIG_ORDER_OPT_STOP = "big_order_opt_stop";

    private static final String CONFIG_SYNC_WHEN_NOT_LOGIN = "config_sync_when_not_login";

    private static final String WARM_UP_DB = "warm_up_db";

    //配置同步是否走两阶段提交
    private static final String CONFIG_SYNC_2_P_C = "config_sync_2_p_c";
    //配置同步两阶段提交的超时时间
    private static final String CONFIG_SYNC_2_P_C_TIMEOUT = "config_sync_2_p_c_timeout";
    //配置同步两阶段提交的延迟提交时间
    private static final String CONFIG_SYNC_2_P_C_DELAY_COMMIT_TIME = "config_sync_2_p_c_delay_commit_time";

    private static final String THIRD_PARTY_PLATFORM_CONFIG = "third_party_platform_config";

    /**
     * 配置中心重试时间间隔
     */
    private static final String CONFIG_RETRY_PERIOD = "config_retry_period";

    /**
     * 标记是否自动启动
     */
    private static final String LS_AUTO_START_SWITCH = "ls_auto_start_switch";

    /**
     * 标记是否需要守护进程
     */
    private static final String LS_DAEMON_SWITCH = "ls_daemon_switch";

    /**
     * 不可用时间段配置
     */
    private static final String UNUSABLE_TIME_BUCKET_CONFIG = "unusable_time_bucket_config";

    /**
     * 网络工具的超时时长
     */
    private static final String NET_UTIL_TIMEOUT = "net_util_timeout";
    /**
     * 物联网代理地址
     */
    private static final String PIKE_IOT_BROKER = "pike_iot_broker";

    /**
     * 初始化方法
     */
    public static synchronized void init() {
        if (init) {
            return;
        }
    }

    /**
     * Builds a one-property JSON object from getOrderExpireDays, so this read is logged too; a
     * value of 30 gives {"order_expire_time":30}.
     */
    public static String createConfigJsonString() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty(ORDER_EXPIRE_TIME, getOrderExpireDays());

        return jsonObject.toString();
    }

    public static int getOrderExpireDays() {
        // Unlike most getters here, this reads through d.a() instead of HornSettingManager and
        // logs each read at info level.
        int val = d.a().a(ORDER_EXPIRE_TIME, 30);
        log.info("horn get {} = {}", ORDER_EXPIRE_TIME, val);
        return val;
    }

    /**
     * 获取调整订单失效天数
     */
    public static int getAdjustOrderInvalidDays() {
        // Same d.a() path and info logging as getOrderExpireDays, with 2 as the default argument.
        int val = d.a().a(ADJUST_ORDER_INVALID_TIME, 2);
        log.info("horn get {} = {}", ADJUST_ORDER_INVALID_TIME, val);
        return val;
    }

    public static boolean isRpcOpen(){
        // Also logs at info level on every call, so each check of this switch adds a log line.
        boolean val = HornSettingManager.getInstance().a(LS_RPC_KEY, Boolean.TRUE);
        log.info("horn get {} = {}", LS_RPC_KEY, val);
        return val;
    }

    public static int getLsRcpRetryTime() {
        int retryTime = HornSettingManager.getInstance().a(LS_RCP_RETRY_TIME, 3);
        // Non-positive values are replaced by 3, so callers always get a positive count: a
        // configured 0 or -1 yields 3, while 5 stays 5.
        return retryTime > 0 ? retryTime : 3;
    }

    public static boolean isOrderLockOpen(){
        return HornSettingManager.getInstance().a(ORDER_LOCK_KEY, Boolean.TRUE);
    }


    public static boolean isBigOrderOptStop(){
        return HornSettingManager.getInstance().a(BIG_ORDER_OPT_STOP, Boolean.FALSE);
    }

    public static boolean useXMPort8500() {
        return HornSettingManager.getInstance().a(SettingUtil.XM_PORT_USE_8500, Boolean.FALSE);
    }

    public static String getXmIp() {
        // The default argument here is null rather than the empty string used by the other string
        // getters, so callers should handle a null IP.
        return HornSettingManager.getInstance().b(SettingUtil.XM_IP, null);
    }

    public static int getXmPort() {
        // No range check is applied, so 0 or any other integer reaches the caller unchanged.
        return HornSettingManager.getInstance().a(SettingUtil.XM_PORT, 0);
    }

    public static boolean configSyncWhenNotLogin() {
        return HornSettingManager.getInstance().a(CONFIG_SYNC_WHEN_NOT_LOGIN, Boolean.TRUE);
    }

    public static boolean isWarmUpDB() {
        return HornSettingManager.getInstance().a(WARM_UP_DB, Boolean.TRUE);
    }


    /**
     * 配置同步是否走两阶段提交
     */
    public static boolean openConfigSync2PC() {
        return HornSettingManager.getInstance().a(CONFIG_SYNC_2_P_C, Boolean.TRUE);
    }

    /**
     * 配置同步两阶段提交的超时时间
     */
    public static int getConfigSync2PCTimeout() {
        // Returned as read, without the positive-value guard used for the retry count, so zero or
        // negative values pass through.
        return HornSettingManager.getInstance().a(CONFIG_SYNC_2_P_C_TIMEOUT, 5000);
    }

    /**
     * 配置同步两阶段提交的延迟提交时间
     */
    public static int getConfigSync2PCDelayCommitTime() {
        // Read without a guard, like the timeout; 1000 is only the default argument.
        return HornSettingManager.getInstance().a(CONFIG_SYNC_2_P_C_DELAY_COMMIT_TIME, 1000);
    }

    /**
     * 获取第三方平台配置信息
     */
    public static String getThirdPartyPlatformConfig() {
        // Returns the raw string for the caller to parse, and the default argument is empty rather
        // than null.
        return HornSettingManager.getInstance()
                .b(THIRD_PARTY_PLATFORM_CONFIG, "");
    }

    /**
     * 获取配置中心重试时间间隔
     */
    public static int getConfigRetryPeriod() {
        return HornSettingManager.getInstance().a(CONFIG_RETRY_PERIOD, 30000);
    }

    /**
     * 自动启动的开关
     */
    public static boolean isAutoStart() {
        return HornSettingManager.getInstance().a(LS_AUTO_START_SWITCH, true);
    }

    public static boolean isUseDaemon() {
        return HornSettingManager.getInstance().a(LS_DAEMON_SWITCH, true);
    }

    /**
     * 不可用时间段配置
     */
    public static String getUnusableTimeBucketConfig() {
        return HornSettingManager.getInstance()
                .b(UNUSABLE_TIME_BUCKET_CONFIG, "");
    }

    /**
     * 获取网络工具的超时时长
     */
    public static int getNetUtilTimeout() {
        // The default argument of 5 is small next to the other numeric defaults; no unit is
        // applied in this class, so callers decide how to read it.
        return HornSettingManager.getInstance().a(NET_UTIL_TIMEOUT, 5);
    }

    /**
     * 物联网代理地址
     */
    public static String getPikeIotBroker() {
        return HornSettingManager.getInstance().b(PIKE_IOT_BROKER, "");
    }

}
