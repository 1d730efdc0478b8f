/*
 * Holds the skeleton module's runtime settings as static state that loads once, when the class is
 * first used, and is read through static getters afterwards. The static block runs its steps in a
 * fixed order: it registers an extra configuration with ConfigUtilAdapter, reads the status class
 * name and the application name, starts the shared MtConfigClient with that name, then loads the
 * set-valued settings and gives each one a change listener. Set-valued settings live in volatile
 * fields that the listeners replace when their keys change. Scalar settings are read from the
 * client on every getter call and fall back to fixed defaults when missing or unparsable.
 * Environment checks compare the host environment reported by ProcessInfoUtil.
 */
package com.sankuai.sjst.erp.skeleton.core.config;

import com.dianping.cat.Cat;
import com.dianping.lion.Environment;
import com.google.common.base.Strings;
import com.google.common.collect.Sets;
import com.sankuai.inf.octo.mns.model.HostEnv;
import com.sankuai.inf.octo.mns.util.ProcessInfoUtil;
import com.sankuai.meituan.config.MtConfigClient;
import com.sankuai.meituan.util.ConfigUtilAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.PreDestroy;

import org.apache.commons.configuration.AbstractConfiguration;
import org.apache.commons.lang3.EnumUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("AlibabaConstantFieldShouldBeUpperCase")
public class SkeletonConfig {

    private static final Logger log = LoggerFactory.getLogger(SkeletonConfig.class);

    // ------------------------------------------------------ defs ------------------------------------------------------------ //

    /**
     * 应用TAG
     */
    private static String APP_KEY;

    /**
     * Returned by getAuthRejectMsg whenever the reject-message key is null or empty.
     */
    private static final String DEFAULT_AUTH_REJECT_MSG = "您无权访问，请联系管理员";

    /**
     * Separator for every list-valued setting; items are not trimmed, so a value such as "a, b"
     * yields the entries "a" and " b".
     */
    private static final String DEFAULT_SPLITTER = ",";

    // ----------------------------------------------------- mcc define ------------------------------------------------------ //

    /**
     * 是否跳过多租户隔离（默认：false）
     */
    private static final String MCC_TENANT_ISOLATE_SKIP = "erp.skeleton.tenant.isolate.skip";

    /**
     * 是否开启 debug（默认：true）
     */
    private static final String MCC_DEBUG_SWITCH = "erp.skeleton.debug.switch";

    /**
     * 系统异常错误码（默认：空）
     */
    private static final String MCC_SYS_EXCEPTION_CODES = "erp.skeleton.exception.codes";

    /**
     * 图灵平台登录鉴权拒绝提示语句
     */
    private static final String MCC_AUTH_REJECT_MSG = "erp.skeleton.auth.reject.msg";

    /**
     * 图灵平台鉴权默认策略
     */
    private static final String MCC_AUTH_STRATEGY = "erp.skeleton.auth.strategy";

    /**
     * 图灵-登录鉴权是否跳过（默认：false 不跳过）
     */
    private static final String MCC_AUTH_LOGIN_SKIP = "erp.skeleton.auth.login.skip";
    /**
     * 图灵-登录鉴权策略
     */
    private static final String MCC_AUTH_LOGIN_STRATEGY = "erp.skeleton.auth.login.strategy";
    /**
     * 图灵-登录鉴权超时时间 单位:毫秒
     */
    private static final String MCC_AUTH_LOGIN_TIMEOUT = "erp.skeleton.auth.login.timeout";

    /**
     * 图灵-UPM权限鉴权是否跳过（默认：false 不跳过）
     */
    private static final String MCC_AUTH_UPM_SKIP = "erp.skeleton.auth.upm.skip";
    /**
     * 图灵-UPM权限鉴权策略
     */
    private static final String MCC_AUTH_UPM_STRATEGY = "erp.skeleton.auth.upm.strategy";
    /**
     * 图灵-UPM权限鉴权超时时间 单位:毫秒
     */
    private static final String MCC_AUTH_UPM_TIMEOUT = "erp.skeleton.auth.upm.timeout";

    /**
     * 图灵-DPM权限鉴权是否跳过（默认：false 不跳过）
     */
    private static final String MCC_AUTH_DPM_SKIP = "erp.skeleton.auth.dpm.skip";
    /**
     * 图灵-DPM权限鉴权策略
     */
    private static final String MCC_AUTH_DPM_STRATEGY = "erp.skeleton.auth.dpm.strategy";
    /**
     * 图灵-DPM权限鉴权超时时间 单位:毫秒
     */
    private static final String MCC_AUTH_DPM_TIMEOUT = "erp.skeleton.auth.dpm.timeout";

    /**
     * 图灵跨域允许路径
     */
    private static final String MCC_CROSS_ORIGIN_PATTERNS = "erp.skeleton.cross.origin.patterns";
    /**
     * 图灵跨域允许路径请求头信息
     */
    private static final String MCC_CROSS_ORIGIN_HEADERS = "erp.skeleton.cross.origin.headers";

    /**
     * 图灵在使用 thrift status 类时，实际使用的 class
     */
    public static String THRIFT_STATUS_CLASS;

    /**
     * 图灵在使用自定义 status 类时是否开启校验能力
     */
    private static final String MCC_USE_CUSTOM_STATUS_CLASS = "erp.skeleton.use.custom.status";

    /**
     * 敏感字段集合（默认：phone,telephone,password,confirmPassword,mobile,phoneNumber,mobileNumber,contactPhone,contactMobile,idCard,email,accountNum,identityNum,phoneNo,mobileNo,contactNum,to）
     */
    private static final String MCC_SENSITIVE_FIELDS = "erp.skeleton.sensitive.fields";

    /**
     * 默认敏感字段集合
     */
    private static final Set<String> DEFAULT_SENSITIVE_FIELDS = Sets.newHashSet("phone", "telephone", "password",
            "confirmPassword", "mobile", "phoneNumber", "mobileNumber", "contactPhone", "contactMobile", "idCard",
            "email", "accountNum", "identityNum", "phoneNo", "mobileNo", "contactNum", "to"
    );

    /**
     * Always holds the defaults plus any configured names. The listener swaps in a new set on
     * change, and getSensitiveFields hands out this live reference, so callers share one mutable
     * set.
     */
    private static volatile Set<String> ACTUAL_SENSITIVE_FIELDS = new HashSet<>();

    /**
     * 不输出日志的切点
     */
    private static final String MCC_LOG_IGNORE_POINTS = "erp.skeleton.log.ignore.points";

    /**
     * Filled in place at startup and replaced by a fresh set whenever the key changes; unlike the
     * sensitive fields, it has no built-in entries.
     */
    private static volatile Set<String> LOG_IGNORE_POINTS = new HashSet<>();

    /**
     * 是否开启分页插件不限制单次查询数量判断
     */
    private static final String MCC_LIMIT_SKIP = "erp.skeleton.limit.skip";

    /**
     * 必填参数校验是否跳过数量判断
     */
    private static final String MCC_LIMIT_ONE_ENABLE = "erp.skeleton.limit.one.enable";

    /**
     * sql 脚本校验
     */
    private static final String MCC_SQL_VALIDATE_SKIP = "erp.skeleton.sql.validate.skip";

    /**
     * sql 脚本校验失败后是否跳过
     */
    private static final String MCC_SQL_VALIDATE_SKIP_FAIL = "erp.skeleton.sql.validate.skip.fail";

    /**
     * 是否开启 打印业务异常
     */
    private static final String MCC_LOG_BIZ_EXCEPTION_PRINT = "erp.skeleton.log.biz.exception";

    private static final String MCC_BLACK_LIST = "erp.skeleton.blacklist";

    //------------------------------------------------------- define end -------------------------------------------------------- //

    /*--------------------------------------------------------------------------------------------------------]
    |                   Mcc Config Events                                                                      |
    [--------------------------------------------------------------------------------------------------------*/

    private static final MtConfigClient MT_CONFIG_CLIENT = new MtConfigClient();

    /**
     * Exposes the same client the static block initialized, so callers reading other keys go
     * through the app key, id and model set in initMccClient.
     */
    public static MtConfigClient getMtConfigClient() {
        return MT_CONFIG_CLIENT;
    }

    /**
     * The general strategy and the login, UPM and DPM strategies all default to THROW when their
     * key is missing or names no constant.
     */
    private static final MccAuthStrategy MCC_AUTH_STRATEGY_DEFAULT_VALUE = MccAuthStrategy.THROW;

    /**
     * Each timeout default is 50, in the milliseconds the key comments give, and applies when the
     * key is missing or not an integer.
     */
    private static final Integer MCC_AUTH_LOGIN_TIMEOUT_DEFAULT_VALUE = 50;

    private static final MccAuthStrategy MCC_AUTH_LOGIN_STRATEGY_DEFAULT_VALUE = MccAuthStrategy.THROW;

    private static final Integer MCC_AUTH_UPM_TIMEOUT_DEFAULT_VALUE = 50;

    private static final MccAuthStrategy MCC_AUTH_UPM_STRATEGY_DEFAULT_VALUE = MccAuthStrategy.THROW;

    private static final Integer MCC_AUTH_DPM_TIMEOUT_DEFAULT_VALUE = 50;

    private static final MccAuthStrategy MCC_AUTH_DPM_STRATEGY_DEFAULT_VALUE = MccAuthStrategy.THROW;

    /**
     * This initializer must stay above the static block: static fields and blocks run in textual
     * order, so a field initializer placed after the block would overwrite the set the block
     * loads.
     */
    private static volatile Set<Integer> SYS_EXCEPTION_CODES = Sets.newHashSet();

    private static volatile Set<Integer> BLACK_LIST = Sets.newHashSet();

    static {
       // Order matters here: initBasicConfig reads through ConfigUtilAdapter, and initMccClient
       // needs APP_KEY. Every later step reads from the client and registers listeners on it, so
       // the client must already be initialized. An exception thrown from any step, such as a
       // non-numeric code in toIntSet, fails class initialization.
       tryInitConfigUtilAdapter();
        initBasicConfig();
        initMccClient();
        initSensitiveFields();
        initLogIgnorePoints();
        initSysExceptionCodes();
        initBlackList();
    }

    /**
     * Registers an extra configuration with ConfigUtilAdapter and initializes the adapter; an
     * IllegalStateException from either call is swallowed, so the class still loads.
     */
    private static void tryInitConfigUtilAdapter() {
        try {
            ConfigUtilAdapter.addConfiguration(new AbstractConfiguration() {
                @Override
                protected void addPropertyDirect(String key, Object value) {
                }

                @Override
                public boolean isEmpty() {
                    return false;
                }

                @Override
                public boolean containsKey(String key) {
                    return false;
                }

                // Every key lookup through this configuration returns the same fixed string, while
                // containsKey reports false and getKeys yields nothing.
                @Override
                public Object getProperty(String key) {
                    return "forTest";
                }

                @Override
                public Iterator<String> getKeys() {
                    return Collections.emptyIterator();
                }
            });
            // If this call or the addConfiguration call above throws IllegalStateException, the
            // catch below ignores it and initialization continues with whatever state the adapter
            // has.
            ConfigUtilAdapter.init();
        } catch (IllegalStateException ex) {
            // 初始化失败时忽略
        }
    }


    /**
     * Both values are read once. THRIFT_STATUS_CLASS is public and no listener refreshes it.
     * APP_KEY must be set here before initMccClient passes it to the client.
     */
    private static void initBasicConfig() {
        // 使用自定义的 status 类
        THRIFT_STATUS_CLASS = ConfigUtilAdapter.getString("erp.skeleton.statusClass");

        // 应用 tag
        APP_KEY = Environment.getAppName();
    }

    private static void initMccClient() {
        MT_CONFIG_CLIENT.setAppkey(APP_KEY);
        MT_CONFIG_CLIENT.setId("sjst.erp.skeleton.api");
        MT_CONFIG_CLIENT.setModel("v2");
        MT_CONFIG_CLIENT.setScanBasePackage("com.sankuai.sjst.erp.skeleton.core.config");
        // The setters must run before init so the client starts with this app key, id, model and
        // scan package; the logged key-value map shows what was loaded at startup.
        MT_CONFIG_CLIENT.init();

        log.info("SkeletonConfig all: {}", MT_CONFIG_CLIENT.getAllKeyValues());

        // Logs every change to any key; the per-key listeners registered later do the actual state
        // updates.
        MT_CONFIG_CLIENT.setGlobalConfigChangeListener((oldConfig, newConfig) ->
                log.info("SkeletonConfig changed: {}, {}", oldConfig, newConfig));
    }

    private static void initSensitiveFields() {
        // Starts from a copy so DEFAULT_SENSITIVE_FIELDS itself is never altered; configured names
        // are only added, so configuration cannot remove a default.
        ACTUAL_SENSITIVE_FIELDS = Sets.newHashSet(DEFAULT_SENSITIVE_FIELDS);
        String value = MT_CONFIG_CLIENT.getValue(MCC_SENSITIVE_FIELDS);
        if (!Strings.isNullOrEmpty(value)) {
            ACTUAL_SENSITIVE_FIELDS.addAll(Arrays.asList(value.split(DEFAULT_SPLITTER)));
        }
        // 敏感字段配置变更监听器
        MT_CONFIG_CLIENT.addListener(MCC_SENSITIVE_FIELDS, (key, oldValue, newValue) -> {
            // Rebuilds from the defaults on every change, so a name dropped from the configured
            // value disappears while the defaults stay; for example, a new value "bankCard" yields
            // the default set plus bankCard. The new set is fully built before it is published.
            Set<String> tempSet = Sets.newHashSet(DEFAULT_SENSITIVE_FIELDS);
            if (!Strings.isNullOrEmpty(newValue)) {
                tempSet.addAll(Arrays.asList(newValue.split(DEFAULT_SPLITTER)));
            }
            ACTUAL_SENSITIVE_FIELDS = tempSet;
            log.info("ACTUAL_SENSITIVE_FIELDS: {}", ACTUAL_SENSITIVE_FIELDS);
        });
    }

    /**
     * Unlike the sensitive fields, a missing value leaves this set empty, so nothing is ignored by
     * default.
     */
    private static void initLogIgnorePoints() {
        final String value = MT_CONFIG_CLIENT.getValue(MCC_LOG_IGNORE_POINTS);

        if (!Strings.isNullOrEmpty(value)) {
            // Adds into the set created at field initialization; a later change replaces that set
            // rather than adding to it.
            LOG_IGNORE_POINTS.addAll(Arrays.asList(value.split(DEFAULT_SPLITTER)));
        }

        MT_CONFIG_CLIENT.addListener(MCC_LOG_IGNORE_POINTS, (key, oldValue, newValue) -> {
            Set<String> tempSet = Sets.newHashSet();
            if (!Strings.isNullOrEmpty(newValue)) {
                tempSet.addAll(Arrays.asList(newValue.split(DEFAULT_SPLITTER)));
            }
            // The set is fully built before assignment, so readers see either the old set or the
            // complete new one; a null or empty new value clears every ignore point.
            LOG_IGNORE_POINTS = tempSet;
            log.info("LOG_IGNORE_POINTS: {}", LOG_IGNORE_POINTS);
        });
    }

    /**
     * At startup a non-numeric entry throws out of the static block. In the listener the same
     * failure is caught and logged, and SYS_EXCEPTION_CODES keeps its previous set because the
     * assignment never happens.
     */
    private static void initSysExceptionCodes() {
        SYS_EXCEPTION_CODES = toIntSet(MT_CONFIG_CLIENT.getValue(MCC_SYS_EXCEPTION_CODES));
        MT_CONFIG_CLIENT.addListener(MCC_SYS_EXCEPTION_CODES, (key, oldValue, newValue) -> {
            try {
                SYS_EXCEPTION_CODES = toIntSet(newValue);
                log.info("MCC_SYS_EXCEPTION_CODES: {}", SYS_EXCEPTION_CODES);
            } catch (Exception e) {
                Cat.logError(e);
                log.error("initSysExceptionCodes failed", e);
            }
        });
    }

    private static void initBlackList() {
        // Follows the same rules as the exception codes: a parse failure at startup propagates,
        // while a failing update leaves the previous BLACK_LIST in place.
        BLACK_LIST = toIntSet(MT_CONFIG_CLIENT.getValue(MCC_BLACK_LIST));
        MT_CONFIG_CLIENT.addListener(MCC_BLACK_LIST, (key, oldValue, newValue) -> {
            try {
                BLACK_LIST = toIntSet(newValue);
                log.info("BLACK_LIST: {}", BLACK_LIST);
            } catch (Exception e) {
                Cat.logError(e);
                log.error("initBlackList failed", e);
            }
        });
    }

    /**
     * Parses a comma-separated list of integers, for example "500,1001" into {500, 1001}; null or
     * empty input yields an immutable empty set, and duplicates collapse.
     */
    private static Set<Integer> toIntSet(String input) {
        Set<Integer> intSet = Collections.emptySet();
        if (!Strings.isNullOrEmpty(input)) {
            String[] inputArray = input.split(DEFAULT_SPLITTER);
            intSet = Sets.newHashSetWithExpectedSize(inputArray.length);
            for (String arg : inputArray) {
                // Integer.parseInt rejects empty items and spaces, so "1,,2" or "1, 2" makes the
                // whole call throw NumberFormatException.
                intSet.add(Integer.parseInt(arg));
            }
        }
        return intSet;
    }

    /*--------------------------------------------------------------------------------------------------------]
    |                   Mcc Config Methods                                                                     |
    [--------------------------------------------------------------------------------------------------------*/

    public static String getAppKey() {
        return APP_KEY;
    }

    /**
     * 是否开启 debug
     *
     * @return 默认为 true
     */
    public static Boolean getDebug() {
        String value = MT_CONFIG_CLIENT.getValue(MCC_DEBUG_SWITCH);
        // A missing or empty value means debug is on. Any other value counts as true only when it
        // equals "true" ignoring case, so "yes" turns debug off.
        return Strings.isNullOrEmpty(value) || Boolean.valueOf(value);
    }

    /**
     * Debug扩展获取，用以灵活处理接口问题排查
     *
     * @param module 接口名/简写
     * @return 默认为 true
     */
    public static Boolean getDebug(String module) {
        // The module name is lower-cased into the key suffix, so "Order" and "order" read the same
        // key, and a null module throws NullPointerException. The fallback matches getDebug(), but
        // the global switch is not consulted.
        String value = MT_CONFIG_CLIENT.getValue("erp.skeleton.debug.switch." + module.toLowerCase());
        return Strings.isNullOrEmpty(value) || Boolean.valueOf(value);
    }

    public static String getAuthRejectMsg() {
        String value = MT_CONFIG_CLIENT.getValue(MCC_AUTH_REJECT_MSG);
        return Strings.isNullOrEmpty(value) ? DEFAULT_AUTH_REJECT_MSG : value;
    }

    public static MccAuthStrategy getDefaultAuthStrategy() {
        // An unknown or differently cased name falls back to THROW; see doGetMccEnum.
        return doGetMccEnum(MccAuthStrategy.class, MCC_AUTH_STRATEGY, MCC_AUTH_STRATEGY_DEFAULT_VALUE);
    }

    public static Boolean skipLoginAuth() {
        return doGetMccBool(MCC_AUTH_LOGIN_SKIP, Boolean.FALSE);
    }

    public static MccAuthStrategy getAuthLoginStrategy() {
        return doGetMccEnum(MccAuthStrategy.class, MCC_AUTH_LOGIN_STRATEGY, MCC_AUTH_LOGIN_STRATEGY_DEFAULT_VALUE);
    }

    public static Boolean skipUpmAuth() {
        return doGetMccBool(MCC_AUTH_UPM_SKIP, Boolean.FALSE);
    }

    public static MccAuthStrategy getAuthUpmStrategy() {
        return doGetMccEnum(MccAuthStrategy.class , MCC_AUTH_UPM_STRATEGY, MCC_AUTH_UPM_STRATEGY_DEFAULT_VALUE);
    }

    public static Boolean skipDpmAuth() {
        return doGetMccBool(MCC_AUTH_DPM_SKIP, Boolean.FALSE);
    }

    public static MccAuthStrategy getAuthDpmStrategy() {
        return doGetMccEnum(MccAuthStrategy.class , MCC_AUTH_DPM_STRATEGY, MCC_AUTH_DPM_STRATEGY_DEFAULT_VALUE);
    }

    public static String getCrossOriginPatterns() {
        return MT_CONFIG_CLIENT.getValue(MCC_CROSS_ORIGIN_PATTERNS);
    }

    /**
     * 配置的额外请求头，非空时以逗号开头，未配置时返回空串
     */
    public static String getCrossOriginHeaders() {
        String headers = MT_CONFIG_CLIENT.getValue(MCC_CROSS_ORIGIN_HEADERS);
        // For example, a configured "X-Token" is returned as ",X-Token".
        return Strings.isNullOrEmpty(headers) ? "" : "," + headers;
    }

    public static Set<String> getSensitiveFields() {
        return ACTUAL_SENSITIVE_FIELDS;
    }

    public static Set<String> getLogIgnorePoints() {
        return LOG_IGNORE_POINTS;
    }

    /**
     * @return 错误码属于系统异常错误码时返回 true，否则返回 false
     */
    public static boolean isSysException(Integer errCode) {
        // A null code returns false, since neither the empty set nor a parsed set ever holds null.
        return SYS_EXCEPTION_CODES.contains(errCode);
    }

    public static Boolean enableLogBizException() {
        return doGetMccBool(MCC_LOG_BIZ_EXCEPTION_PRINT, Boolean.FALSE);
    }

    public static Integer getLoginAuthTimeout() {
        return doGetMccInteger(MCC_AUTH_LOGIN_TIMEOUT, MCC_AUTH_LOGIN_TIMEOUT_DEFAULT_VALUE);
    }

    public static Integer getUpmAuthTimeout() {
        return doGetMccInteger(MCC_AUTH_UPM_TIMEOUT, MCC_AUTH_UPM_TIMEOUT_DEFAULT_VALUE);
    }

    public static Integer getDpmAuthTimeout() {
        return doGetMccInteger(MCC_AUTH_DPM_TIMEOUT, MCC_AUTH_DPM_TIMEOUT_DEFAULT_VALUE);
    }

    public static boolean getLimitSkip() {
        return doGetMccBool(MCC_LIMIT_SKIP, Boolean.FALSE);
    }

    public static Boolean getLimitOneEnable() {
        // The only flag here whose default is true, so an absent key enables it.
        return doGetMccBool(MCC_LIMIT_ONE_ENABLE, Boolean.TRUE);
    }

    public static Boolean getSqlValidateSkip() {
        return doGetMccBool(MCC_SQL_VALIDATE_SKIP, Boolean.FALSE);
    }

    public static Boolean getSqlValidateSkipFail() {
        return doGetMccBool(MCC_SQL_VALIDATE_SKIP_FAIL, Boolean.FALSE);
    }

    public static Boolean getTenantIsolateSkip() {
        return doGetMccBool(MCC_TENANT_ISOLATE_SKIP, Boolean.FALSE);
    }

    public static Boolean getUseCustomStatusClass() {
        return doGetMccBool(MCC_USE_CUSTOM_STATUS_CLASS, Boolean.FALSE);
    }

    public static Boolean isBlackList(Integer erpServicePid) {
        // Null, zero and negative ids skip the lookup and return false; only positive ids are
        // checked against BLACK_LIST.
        return erpServicePid!=null && erpServicePid > 0 ? BLACK_LIST.contains(erpServicePid) : Boolean.FALSE;
    }

    public static String getThriftStatusClass() {
        return THRIFT_STATUS_CLASS;
    }

    public static Boolean isProd() {
        // Each environment check makes a fresh ProcessInfoUtil call and compares it with a single
        // HostEnv constant, so at most one of these methods returns true for a given result.
        return HostEnv.PROD == ProcessInfoUtil.getHostEnv();
    }

    public static boolean isDev() {
        return HostEnv.DEV == ProcessInfoUtil.getHostEnv();
    }

    public static boolean isTest() {
        return HostEnv.TEST == ProcessInfoUtil.getHostEnv();
    }

    public static boolean isBeta() {
        return HostEnv.PPE == ProcessInfoUtil.getHostEnv();
    }

    public static boolean isStage() {
        return HostEnv.STAGING == ProcessInfoUtil.getHostEnv();
    }

    /**
     * Reads the key on every call, with no caching. An unparsable value such as "abc" is silently
     * ignored and the default, for example 50, is returned.
     */
    private static Integer doGetMccInteger(String mccKey, Integer defaultValue) {
        String val = MT_CONFIG_CLIENT.getValue(mccKey);
        if (!Strings.isNullOrEmpty(val)) {
            try {
                defaultValue = Integer.parseInt(val);
            } catch (NumberFormatException ignore) {
                // ignore
            }
        }
        return defaultValue;
    }

    private static Boolean doGetMccBool(String mccKey, Boolean defaultValue) {
        String val = MT_CONFIG_CLIENT.getValue(mccKey);
        if (!Strings.isNullOrEmpty(val)) {
            try {
                // Boolean.parseBoolean returns true only for "true" in any case, so a non-empty
                // value such as "1" or "on" yields false rather than the default; the default
                // applies only to a missing or empty value.
                defaultValue = Boolean.parseBoolean(val);
            } catch (Exception e) {
                Cat.logError(e);
                log.error("doGetMccBool({}) failed", mccKey, e);
            }
        }
        return defaultValue;
    }

    private static <T extends Enum<T>> T doGetMccEnum(Class<T> type, String mccKey, T defaultValue) {
        String val = MT_CONFIG_CLIENT.getValue(mccKey);
        if (!Strings.isNullOrEmpty(val)) {
            try {
                // EnumUtils.getEnum returns null for a name that matches no constant exactly, so
                // "log" keeps the default while "LOG" selects LOG.
                T enumVal = EnumUtils.getEnum(type, val);
                if (enumVal != null) {
                    defaultValue = enumVal;
                }
            } catch (Exception ex) {
                Cat.logError(ex);
                log.error("doGetMccBool({}) failed", mccKey, ex);
            }
        }
        return defaultValue;
    }

    /**
     * Shuts down the static client shared by every getter in the class, not a per-instance
     * resource; it runs only for an instance whose lifecycle honors PreDestroy.
     */
    @PreDestroy
    public void destroy() {
        MT_CONFIG_CLIENT.destroy();
    }

    /**
     * Configured strategy values are matched against these constant names exactly, and THROW is
     * the default for every strategy getter.
     */
    public enum MccAuthStrategy {
        THROW, LOG
    }
}
