/*
 * Sets up the app's logging at startup and uploads a device-status report. initLogging configures
 * NetworkLog, subscribes LOGIN_EVENT_CONSUMER to AccountStatusEvent on RxBus, and installs the
 * AppLog backends and the LogUtils adapter. A login event, or any direct call to
 * scheduleBaseInfoReport, reaches reportDeviceBaseInfo through BaseInfoReportConsumer, which
 * gathers shop, user, software, hardware and network details into one text block. The last upload
 * time is kept in shared preferences, so uploads closer together than the configured interval are
 * only written to the local log. The public wrappers rethrow failures unchanged so the consumer
 * classes can call code that throws checked exceptions.
 */
package com.sankuai.erp.waiter.init.loganlog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.dianping.networklog.NetworkLog;
import com.meituan.android.time.SntpTime;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.base.service.utils.SnUtils;
import com.sankuai.erp.base.service.utils.LogUtils;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.common.LocalServerUtil;
import com.sankuai.erp.waiter.common.MacAddressUtils;
import com.sankuai.erp.waiter.common.SdkVersionUtil;
import com.sankuai.erp.waiter.loganlog.LoganLoggerFactory;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.log.factory.ConsoleLoggerFactory;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.StorageUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.role.Role;
import com.sankuai.ng.config.sdk.role.RoleGroup;
import com.sankuai.ng.rxbus.RxBus;

import dianping.com.nvlinker.NVLinker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public final class LoganInitHelper {

    public static final String LOG_TAG = "LoganInitHelper";

    public static final String BASE_INFO_LOG_KEY = "logan_base_info";

    /**
     * Preference key holding the SNTP time in milliseconds of the last successful upload; a
     * missing value reads as 0, which means no upload has happened yet.
     */
    public static final String REPORT_TIME_SP_KEY = "SP_KEY_REPORT_TIME";

    /**
     * Read when initLogging subscribes, so a replacement consumer must be assigned before
     * initLogging runs.
     */
    public static Consumer<AccountStatusEvent> LOGIN_EVENT_CONSUMER = LoginEventConsumer.INSTANCE;

    /**
     * 初始化日志系统
     *
     * @param application
     */
    public static void initLogging(Context application) {
        NetworkLog.setDebug(false);
        // NetworkLog gets the app id, channel and version name; the provider supplies the device
        // uuid and always an empty user id.
        NetworkLog.init(application, AppConstants.orderAppId, AppInfo.channel, AppInfo.versionName,
                new NVLinker.InfoProvider() {

            @Override
            public String getUuid() {
                return AppInfo.uuid;
            }

            @Override
            public String getUserId() {
                return "";
            }
        });

        NetworkLog.setVerbose(false);
        // Account events are handled on the Android main thread; a failure, including one rethrown
        // by onLoginEvent, goes to ElogErrorReportConsumer, and RxJava then ends this
        // subscription.
        RxBus.getInstance().toObservable(AccountStatusEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LOGIN_EVENT_CONSUMER, ElogErrorReportConsumer.INSTANCE);

        initLoggerBackends();
    }

    /**
     * Debug builds register ConsoleLoggerFactory alongside LoganLoggerFactory; release builds use
     * LoganLoggerFactory alone.
     */
    private static void initLoggerBackends() {
        if (AppInfo.isDebug) {
            AppLog.install(new LoganLoggerFactory(), new ConsoleLoggerFactory());
        } else {
            AppLog.install(new LoganLoggerFactory());
        }
        // Routes LogUtils output into AppLog through ServiceElogAdapter, so it reaches the
        // same backends as AppLog calls.
        LogUtils.setLogAdapter(new ServiceElogAdapter());
    }

    /**
     * Calls the throwing handler from LoginEventConsumer, whose accept declares no checked
     * exceptions; anything thrown passes through rethrow unchanged.
     */
    public static void onLoginEvent(AccountStatusEvent event) {
        try {
            handleLoginEvent(event);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void handleLoginEvent(AccountStatusEvent event) throws Exception {
        // status 1: the user has logged in
        if (event.status == 1) {
            scheduleBaseInfoReport("用户登录");
        }
    }

    public static void reportError(Throwable throwable) {
        try {
            logReportError(throwable);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Writes only to Android Log under the tag "Logan", not to AppLog.
     */
    private static void logReportError(Throwable throwable) throws Exception {
        Log.e("Logan", "Report Error", throwable);
    }

    public static void scheduleBaseInfoReport(String source) {
        // The single emitted value 1 goes to BaseInfoReportConsumer, which ignores it and calls
        // reportBaseInfo; any failure goes to ReportErrorConsumer.
        Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(new BaseInfoReportConsumer(source), ReportErrorConsumer.INSTANCE);
    }

    public static void reportBaseInfo(String source, Integer integer) {
        try {
            doReportBaseInfo(source, integer);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The Integer argument is unused.
     */
    private static void doReportBaseInfo(String source, Integer integer) throws Exception {
        reportDeviceBaseInfo(source);
    }

    /**
     * Builds the report text, sets the LoganLogger identifier, then either uploads or only logs
     * locally, depending on the time since the last upload.
     */
    private static void reportDeviceBaseInfo(String reportSource) {
        String shopName = ShopInfoManager.getInstance().getShopName();
        if (TextUtils.isEmpty(shopName)) {
            shopName = "";
        }
        String mac = MacAddressUtils.getMacAddress2(CommonUtils.getContext());
        // The identifier falls back to the device log id (CommonUtils.getLoginLogId()) when no shop name is known.
        if (TextUtils.isEmpty(shopName)) {
            LoganLogger.setIdentifier(CommonUtils.getLoginLogId());
        } else {
            LoganLogger.setIdentifier(shopName);
        }

        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("\n设备基础信息上报");
        deviceInfo.append("\n来源：" + reportSource);
        deviceInfo.append("\npushToken:\n");
        // Three outcomes: no push client, a client without a token yet, or the token itself.
        if (PushManager.getInstance().getTunnel() == null) {
            deviceInfo.append("pushsdk还有初始化");
        } else {
            if (TextUtils.isEmpty(PushManager.getInstance().getPushToken())) {
                deviceInfo.append("还没有获取到pushtoken");
            } else {
                deviceInfo.append(PushManager.getInstance().getPushToken());
            }
        }
        deviceInfo.append("\n用户信息");
        int poiId = ShopInfoManager.getInstance().getPoiId();
        String loginName = ShopInfoManager.getInstance().getLoginName();
        String staffName = ShopInfoManager.getInstance().getStaffName();
        // getRoleName yields an empty string when the role cannot be resolved.
        String staffRole = getRoleName(ShopInfoManager.getInstance().getRoleId());
        deviceInfo.append("\nisLogin: " + ShopInfoManager.getInstance().isLogin());
        deviceInfo.append("\npoiId: ").append(poiId);
        deviceInfo.append("\nLoginName: ").append(loginName);
        deviceInfo.append("\nStaffName: ").append(staffName);
        deviceInfo.append("\nStaffRole: ").append(staffRole);

        deviceInfo.append("\n软件信息");
        deviceInfo.append("\nbrand: ").append("MEITUAN");
        deviceInfo.append("\nuuid：" + AppInfo.uuid);
        deviceInfo.append("\nchannel：" + AppInfo.channel);
        deviceInfo.append("\nVersionName：" + AppInfo.versionName);
        deviceInfo.append("\nBuildTime：").append("2023.01.06-22:32:26");
        deviceInfo.append("\nVersionCode: ").append(AppContext.getVersionCode());
        deviceInfo.append("\nvice display/float windows（全局弹窗权限）: ").append(hasOverlayPermission() ? "有权限" : "无权限");

        deviceInfo.append("\n硬件信息");
        // Android ID is included only from Android O on, where CommonUtils reads it.
        if (SdkVersionUtil.isOreoOrAbove()) {
            deviceInfo.append("\nAndroidId：" + CommonUtils.getAndroidId());
        }
        deviceInfo.append("\nmacAddress: ").append(mac);
        deviceInfo.append("\nandroid: ").append("" + Build.VERSION.SDK_INT);
        deviceInfo.append("\nnetworkType：" + AppInfo.networkType);
        deviceInfo.append("\nsn: ").append(SnUtils.getSn());
        deviceInfo.append("\nmodel：" + AppInfo.model);

        deviceInfo.append("\n设备状态");
        deviceInfo.append("\nfree mem: ").append(CommonUtils.getAvailableMemory());
        deviceInfo.append("\ninternal space: ").append(Formatter.formatFileSize(CommonUtils.getContext(), StorageUtils.getInternalAvailableSize()));
        deviceInfo.append("\nexternal space: ").append(Formatter.formatFileSize(CommonUtils.getContext(), StorageUtils.getExternalAvailableSize()));
        deviceInfo.append("\nsystem time: ").append(System.currentTimeMillis());
        // System time and SNTP time are both recorded so the device clock can be compared with
        // network time.
        deviceInfo.append("\nsntp time: ").append(SntpTime.currentTimeMillis());
        deviceInfo.append("\n当前初始通道: ").append(getNetworkChannelName());
        deviceInfo.append("\n允许云端通道: ").append(NetworkChannelManager.getInstance().usesRemoteChannel());
        deviceInfo.append("\n当前设备 IP 地址: ").append(NetworkUtils.getLocalIpAddress());
        deviceInfo.append("\n上次连接的 LS IP 地址: ").append(getLocalServerIp());
        deviceInfo.append("\n上次连接的 POS 信息: ").append(LocalServerUtil.getMainPosDevInfo());

        deviceInfo.append("\nDevice Id: ").append(ShopInfoManager.getInstance().getDeviceId());

        long lastReportTime = AppPreferences.getPreferences().getLong(REPORT_TIME_SP_KEY, 0);
        // Converts the configured minutes to milliseconds; for example, 30 gives 30 * 60 * 1000 =
        // 1,800,000.
        int reportInterval = HornConfigCenter.getInstance().businessConfig.loganReportInterval * 60 * 1000;
        // With a last upload at T and now T + 600,000 and an interval of 1,800,000, the report is
        // only logged; a stored 0 always uploads.
        if (lastReportTime > 0 && (SntpTime.currentTimeMillis() - lastReportTime) < reportInterval) {
            Logger2.info(LOG_TAG, deviceInfo.toString());
            Logger2.info(LOG_TAG, "logan主动上报因为时间限制被拦截，来源:{}，限制时间:{}毫秒", reportSource,
                    reportInterval);
        } else {
            LoganLogger.report(BASE_INFO_LOG_KEY, deviceInfo.toString(), 2, true);
            // Records the upload time only after a report is sent, so blocked attempts never
            // extend the wait.
            AppPreferences.getPreferences().edit().putLong(REPORT_TIME_SP_KEY, SntpTime.currentTimeMillis()).apply();
        }
    }

    /**
     * The pike channel takes precedence over an enabled cloud channel; otherwise the LAN label is
     * returned.
     */
    private static String getNetworkChannelName() {
        if (NetworkChannelManager.getInstance().isPike()) {
            return "云端 - pike通道";
        }
        if (NetworkChannelManager.getInstance().usesRemoteChannel()) {
            return "云端 - 大象通道";
        }
        return "局域网";
    }

    private static String getLocalServerIp() {
        String ip = "";
        try {
            // If there is no connected server, or its field read fails, the exception is swallowed
            // and the empty IP is kept.
            ip = DeviceDiscoverService.getInstance().getMasterDevice().deviceIp;
        } catch (Exception e) {
            // fall back to an empty IP
        }
        return ip;
    }

    /**
     * Resolves the group for roleId (narrowed to int), then returns the Role for the group's first
     * role id; for ids [7, 9] that is role 7. Any missing service, group, id list or role yields
     * null.
     */
    private static Role findRole(long roleId) {
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        if (service == null || service.getRole() == null) {
            return null;
        }
        RoleGroup role = service.getRole().getRoleGroup((int) roleId);
        if (role == null) {
            return null;
        }
        if (CollectionUtils2.isEmpty(role.getRoleIds())) {
            return null;
        }

        Long id = role.getRoleIds().get(0);
        Role role_group = service.getRole().getRole(id);
        if (role_group == null) {
            return null;
        }
        return role_group;
    }

    private static String getRoleName(long roleId) {
        Role role = findRole(roleId);
        if (role == null) {
            return "";
        }
        return role.getName();
    }

    /**
     * Before API 23 the permission is treated as granted; from API 23 on, Settings.canDrawOverlays
     * decides.
     */
    private static boolean hasOverlayPermission() {
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(AppContext.getContext())) {
                hasPermission = false;
            }
        }
        return hasPermission;
    }

    // Rethrows any throwable unchanged, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so callers need no throws clause;
        // the erased cast performs no check, so the original throwable propagates.
        throw (T) thrown;
    }
}
