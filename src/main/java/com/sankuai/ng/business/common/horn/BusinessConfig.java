/*
 * Holds the feature switches and tuning numbers that arrive as JSON under the config name
 * business_config, with one field per key named in SerializedName. HornConfigCenter keeps one
 * shared instance, parses each incoming JSON into a fresh instance of this class and calls inflate
 * on the shared one. Values are copied field by field, so the shared object keeps its identity and
 * code holding a reference sees new values. The initializers are the values readers get before any
 * config has been applied.
 */
package com.sankuai.ng.business.common.horn;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.sankuai.ng.common.annotation.Keep;

/**
 * 业务配置
 */
@Keep
public class BusinessConfig implements HornConfig {

    /**
     * All fields are public and mutable, and inflate overwrites them in place with no lock.
     * Readers get whatever value was copied last.
     */
    @SerializedName("enable4G")
    public boolean enable4G = true;

    @SerializedName("enableHardware")
    public boolean enableHardware = true;

    @SerializedName("enableTableRequestBuffer")
    public boolean enableTableRequestBuffer = true;

    @SerializedName("enableAnimation")
    public boolean enableAnimation = true;

    /**
     * inflate copies this field along with all the others, so each applied config replaces the
     * current value rather than merging with it.
     */
    @SerializedName("enableLoganGson")
    public boolean enableLoganGson = true;

    /**
     * Defaults to false, so dinner-process behaviour stays on the normal path until a config sets
     * this.
     */
    @SerializedName("dinnerDowngrade")
    public boolean dinnerDowngrade = false;

    @SerializedName("configDowngrade")
    public boolean configDowngrade = false;

    /**
     * Has no initializer, so it starts null and stays null until a config supplies a string.
     * Readers must handle null.
     */
    @SerializedName("notReportVivoRenderThreadJniCrashModels")
    public String notReportVivoRenderThreadJniCrashModels;

    @SerializedName("catchStartForegroundServiceTimeoutCrash")
    public boolean catchStartForegroundServiceTimeoutCrash = true;

    /**
     * Defaults to true, unlike most switches in this class, so a config has to set it false
     * explicitly to turn it off.
     */
    @SerializedName("useLocalPricingSdk")
    public boolean useLocalPricingSdk = true;

    /**
     * Although deprecated, this field is still read from JSON and copied by inflate, so the key
     * still changes its value. The same holds for the three deprecated fields below.
     */
    @Deprecated
    @SerializedName("enableMrnAboutPhone")
    public boolean enableMrnAboutPhone = false;

    @Deprecated
    @SerializedName("enableMrnAboutPos")
    public boolean enableMrnAboutPos = false;

    @Deprecated
    @SerializedName("enableMrnAboutPad")
    public boolean enableMrnAboutPad = false;

    @Deprecated
    @SerializedName("enableMrnMemberDetailPhone")
    public boolean enableMrnMemberDetailPhone = false;

    /**
     * Defaults to false, so this stays off until a config turns it on.
     */
    @SerializedName("enableMrnSdkInit")
    public boolean enableMrnSdkInit = false;

    @SerializedName("enableMrnMemberDetailPhoneV2")
    public boolean enableMrnMemberDetailPhoneV2 = false;

    @SerializedName("enableKmpGroupon")
    public boolean enableKmpGroupon = false;

    /**
     * Starts null like the other model-list string. Readers must check for null before parsing it.
     */
    @SerializedName("notSupportZoomScanModels")
    public String notSupportZoomScanModels;

    @SerializedName("enableFixHwuiCrash")
    public boolean enableFixHwuiCrash = false;

    @SerializedName("disableBackgroundDraw")
    public boolean disableBackgroundDraw = false;

    // 上报logan的时间间隔
    @SerializedName("loganReportInterval")
    public int loganReportInterval = 0;

    /**
     * The plain and 4G variants below are separate keys and are copied separately, so setting one
     * does not change the other.
     */
    @SerializedName("configUpdateDowngrade")
    public boolean configUpdateDowngrade = false;

    @SerializedName("configUpdateDowngrade4G")
    public boolean configUpdateDowngrade4G = false;

    /**
     * Defaults to 1000. This value and odcRefreshDelayDuration are plain ints with no unit shown
     * here, so they must be read in whatever unit the consuming code uses.
     */
    @SerializedName("randomBackDuration")
    public int randomBackDuration = 1000;

    @SerializedName("odcRefreshDelayDuration")
    public int odcRefreshDelayDuration = 1200;

    /**
     * Defaults to false, so network change events are handled normally unless a config sets this.
     */
    @SerializedName("networkChangeEventDowngrade")
    public boolean networkChangeEventDowngrade = false;

    /**
     * 冷启动使用缓存数据，默认开启
     */
    @SerializedName("coldBootUseCache")
    public boolean coldBootUseCache = true;

    @SerializedName("dinnerRefactorDowngrade")
    public boolean dinnerRefactorDowngrade = false;

    /**
     * Defaults to 5. No bound is enforced here, so a config value of 0 or a negative number is
     * stored as it is.
     */
    @SerializedName("connectMaxRetryCount")
    public int connectMaxRetryCount = 5;

    /**
     * Defaults to 3 checks, and firewallCycleTime below also defaults to 3. Both are copied by
     * inflate without validation.
     */
    @SerializedName("firewallCheckTimes")
    public int firewallCheckTimes = 3;

    @SerializedName("firewallCycleTime")
    public int firewallCycleTime = 3;

    /**
     * 开放调用接口获取本地服务地址
     */
    @SerializedName("getLocalServerIpFromServer")
    public boolean openLocalServerIpFromServerUser = false;

    /**
     * 防火墙检测开关
     */
    @SerializedName("openFireWallCheck")
    public boolean openFireWallUser = false;

    /**
     * 是否修复 android 5.x 的 so 加载机制
     */
    @SerializedName("isFixAndroid5xSo")
    public boolean isFixAndroid5xSo = false;

    /**
     * 开启硬件相关能力的页面白名单
     */
    @SerializedName("enableHardwareActivities")
    public String enableHardwareActivities = "";

    /**
     * 是否开启点餐语音播报
     */
    @SerializedName("group_voice_enable")
    public boolean enableGroupVoice = true;

    /**
     * 是否关闭建行C扫B
     */
    @SerializedName("ccb_alipay_c_scan_b_is_disable")
    public boolean disableCCBAliPayCScanB = false;

    /**
     * 是否关闭原路退款存储订单支付数据v2接口
     */
    @SerializedName("online_refund_save_order_pay_v2_disable")
    public boolean disableOnlineRefundSaveOrderV2 = false;

    /**
     * The Java name differs from the JSON key, so configs must use the long key shown. Being a
     * long with no initializer, it starts at 0 until a config supplies a value.
     */
    @SerializedName("net_logger_base64_encoding_bytes_threshold")
    public long netLoggerBytesThreshold;

    /**
     * 控制kmp 库存管理是否可以展示，默认 false
     */
    @SerializedName("kmpStockEnable")
    public boolean kmpStockEnable = false;

    /**
     * 控制kmp 计量菜品取号菜品模块是否可以展示，默认 false
     */
    @SerializedName("kmpPickCountEnable")
    public boolean kmpPickCountEnable = false;

    /**
     * 隧道并发开关
     */
    @SerializedName("account_tunnel_parallel_switch")
    public boolean account_tunnel_parallel_switch = true;

    /**
     * 获取 wss 信息超时时间设置
     */
    @SerializedName("account_online_timeout")
    public int account_online_timeout = 3_000;
    /**
     * ip 隧道 2s 超时
     */
    @SerializedName("account_ip_tunnel_timeout")
    public int account_ip_tunnel_timeout = 2_000;

    /**
     * 云端隧道建立超时时间
     */
    @SerializedName("account_cloud_tunnel_connect_timeout")
    public int account_cloud_tunnel_connect_timeout = 15_000;

    /**
     * 云端隧道失败降级
     */
    @SerializedName("account_cloud_tunnel_connect_downgrade")
    public boolean account_cloud_tunnel_connect_downgrade = true;

    /**
     * pike仅使用pike长连接不走任何降级
     */
    @SerializedName("justUsingPike")
    public boolean justUsingPike = false;

    /**
     * pike长连接心跳间隔
     */
    @SerializedName("pikeAliveInterval")
    public int pikeAliveInterval = 30_000;

    /**
     * pike建立长连接时长
     */
    @SerializedName("pikeConnectServerTimeOut")
    public int pikeConnectServerTimeOut = 5_000;

    /**
     * Copies every field from a parsed BusinessConfig into this shared instance; any other
     * HornConfig type is ignored without error. A new field must also get a copy line here, or the
     * shared instance keeps its initial value even when the JSON carries the key. For example,
     * after a parsed config with enable4G false and connectMaxRetryCount 8, this instance reports
     * false and 8.
     */
    @Override
    public void inflate(@NonNull HornConfig newConfig) {
        // The instanceof guard makes a mismatched config a no-op instead of a ClassCastException.
        if (newConfig instanceof BusinessConfig) {
            BusinessConfig businessConfig = (BusinessConfig) newConfig;
            this.enable4G = businessConfig.enable4G;
            this.enableHardware = businessConfig.enableHardware;
            this.enableTableRequestBuffer = businessConfig.enableTableRequestBuffer;
            this.enableAnimation = businessConfig.enableAnimation;
            this.dinnerDowngrade = businessConfig.dinnerDowngrade;
            this.enableLoganGson = businessConfig.enableLoganGson;
            this.configDowngrade = businessConfig.configDowngrade;
            // Null is copied as it is, so a parsed config without this string clears a value set
            // earlier.
            this.notReportVivoRenderThreadJniCrashModels = businessConfig.notReportVivoRenderThreadJniCrashModels;
            this.catchStartForegroundServiceTimeoutCrash = businessConfig.catchStartForegroundServiceTimeoutCrash;
            this.configUpdateDowngrade = businessConfig.configUpdateDowngrade;
            this.randomBackDuration = businessConfig.randomBackDuration;
            this.useLocalPricingSdk = businessConfig.useLocalPricingSdk;

            this.enableMrnAboutPhone = businessConfig.enableMrnAboutPhone;
            this.enableMrnAboutPos = businessConfig.enableMrnAboutPos;
            this.enableMrnAboutPad = businessConfig.enableMrnAboutPad;
            this.enableMrnMemberDetailPhone = businessConfig.enableMrnMemberDetailPhone;
            this.enableMrnSdkInit = businessConfig.enableMrnSdkInit;
            this.enableMrnMemberDetailPhoneV2 = businessConfig.enableMrnMemberDetailPhoneV2;
            this.enableKmpGroupon = businessConfig.enableKmpGroupon;
            this.notSupportZoomScanModels = businessConfig.notSupportZoomScanModels;
            this.enableFixHwuiCrash = businessConfig.enableFixHwuiCrash;
            this.disableBackgroundDraw = businessConfig.disableBackgroundDraw;
            this.loganReportInterval = businessConfig.loganReportInterval;
            this.configUpdateDowngrade4G = businessConfig.configUpdateDowngrade4G;
            this.odcRefreshDelayDuration = businessConfig.odcRefreshDelayDuration;
            this.networkChangeEventDowngrade = businessConfig.networkChangeEventDowngrade;
            this.coldBootUseCache = businessConfig.coldBootUseCache;
            this.dinnerRefactorDowngrade = businessConfig.dinnerRefactorDowngrade;
            this.connectMaxRetryCount = businessConfig.connectMaxRetryCount;
            this.firewallCheckTimes = businessConfig.firewallCheckTimes;
            this.firewallCycleTime = businessConfig.firewallCycleTime;
            this.openLocalServerIpFromServerUser = businessConfig.openLocalServerIpFromServerUser;
            this.openFireWallUser = businessConfig.openFireWallUser;
            this.isFixAndroid5xSo = businessConfig.isFixAndroid5xSo;
            // The Java names below differ from their JSON keys, for example enableGroupVoice reads
            // group_voice_enable. Renaming a field is safe, but changing its SerializedName key is
            // not.
            this.enableHardwareActivities = businessConfig.enableHardwareActivities;
            this.enableGroupVoice = businessConfig.enableGroupVoice;
            this.disableCCBAliPayCScanB = businessConfig.disableCCBAliPayCScanB;
            this.disableOnlineRefundSaveOrderV2 = businessConfig.disableOnlineRefundSaveOrderV2;
            this.netLoggerBytesThreshold = businessConfig.netLoggerBytesThreshold;

            this.kmpStockEnable = businessConfig.kmpStockEnable;
            this.kmpPickCountEnable = businessConfig.kmpPickCountEnable;
            this.account_tunnel_parallel_switch = businessConfig.account_tunnel_parallel_switch;
            this.account_cloud_tunnel_connect_timeout = businessConfig.account_cloud_tunnel_connect_timeout;
            this.account_online_timeout = businessConfig.account_online_timeout;
            this.account_ip_tunnel_timeout = businessConfig.account_ip_tunnel_timeout;
            this.account_cloud_tunnel_connect_downgrade = businessConfig.account_cloud_tunnel_connect_downgrade;
            this.justUsingPike = businessConfig.justUsingPike;
            this.pikeAliveInterval = businessConfig.pikeAliveInterval;
            this.pikeConnectServerTimeOut = businessConfig.pikeConnectServerTimeOut;
        }
    }

    /**
     * This name is the Horn key used for debug, accessCache and register in HornConfigCenter, so
     * changing it points the config at a different remote entry.
     */
    @NonNull
    @Override
    public String name() {
        return "business_config";
    }

}
