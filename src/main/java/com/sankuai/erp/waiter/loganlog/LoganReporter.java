/*
 * Wires the app's logging sources into Logan at startup, and uploads a device and session summary
 * through LoganLogger. initialize starts the network log, installs the logger bridges and
 * subscribes to LoginEvent on the RxBus, so reports driven by login begin only after it has run. A
 * login event with loggedIn set calls reportDeviceInfoAsync. That call moves to the io scheduler
 * and reaches reportBaseInfo through PushSourceConsumer and onScheduled. reportBaseInfo picks the
 * Logan device id, builds a multi-line text of push, user, software, hardware and device state,
 * and reports it under the logan_base_info tag. Errors from either stream go to the error
 * consumers.
 */
package com.sankuai.erp.waiter.loganlog;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.ng.common.utils.StorageUtils;

import io.reactivex.Observable;

/**
 * log上报静态工具类
 */
public final class LoganReporter {
    /**
     * Every PatchProxy check in this class reads this field. Each guarded body runs only when
     * isSupport returns false; otherwise the dispatched patch runs and the body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String baseInfoTag = "logan_base_info";
    /**
     * The handler for LoginEvent, assigned in the static block below. If a patch takes over that
     * block, it is left null.
     */
    private static io.reactivex.functions.Consumer<com.sankuai.erp.waiter.ng.event.action.LoginEvent> loginConsumer;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ba0cab695a8d011831146ea5b9e5786d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ba0cab695a8d011831146ea5b9e5786d", new Class[0], Void.TYPE);
        } else {
            loginConsumer = LoginEventConsumer.instance;
        }
    }

    public LoganReporter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "937d92181e4480c924cbe42a5136c38f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "937d92181e4480c924cbe42a5136c38f", new Class[0], Void.TYPE);
        }
    }

    public static void initialize(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "e08cc8beb5c28099fcdba31d4ef5b9fa", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "e08cc8beb5c28099fcdba31d4ef5b9fa", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // NetworkLog is initialised with the app version number and then switched off straight
        // away, so this call sets it up but leaves it disabled.
        com.dianping.networklog.NetworkLog.init(context, com.sankuai.erp.waiter.ng.AppConfig.appVersionNo.intValue());
        com.dianping.networklog.NetworkLog.setEnabled(false);
        // Login events are delivered to loginConsumer on the Android main thread, and errors on
        // the stream go to ThrowableReportConsumer.
        com.sankuai.ng.rxbus.RxBus.getInstance().toObservable(com.sankuai.erp.waiter.ng.event.action.LoginEvent.class).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loginConsumer, ThrowableReportConsumer.instance);
        initLoggers();
        if ("debug".equalsIgnoreCase("release") || "qa".equalsIgnoreCase("release")) {
            LoganLogger.setPrinter(new ConsoleLogPrinter());
        }
    }

    private static void initLoggers() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "09d341d227cb8ac0ad0f932e490bcae0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "09d341d227cb8ac0ad0f932e490bcae0", new Class[0], Void.TYPE);
            return;
        }
        // Bridges three logging sources into Logan. Service-layer logs arrive through a
        // ServiceLogger listener, AppLog through a LoganLoggerFactory, and the platform Logger
        // through LoganComELogPrinter.
        com.sankuai.erp.base.service.utils.LogUtils.addListener(new ServiceLogger());
        com.sankuai.ng.common.log.AppLog.install(new LoganLoggerFactory());
        com.sankuai.erp.platform.component.log.Logger.addPrinter(new LoganComELogPrinter());
    }

    public static final void onLoginEvent(com.sankuai.erp.waiter.ng.event.action.LoginEvent state) throws Exception {
        if (PatchProxy.isSupport(new Object[]{state}, null, patchRedirect, true, "dd48943ac667d04a72e2fc34d3511baa", 4611686018427387904L, new Class[]{com.sankuai.erp.waiter.ng.event.action.LoginEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, null, patchRedirect, true, "dd48943ac667d04a72e2fc34d3511baa", new Class[]{com.sankuai.erp.waiter.ng.event.action.LoginEvent.class}, Void.TYPE);
            return;
        }
        // Only events with loggedIn true start a report; events with loggedIn false are ignored.
        if (state.loggedIn) {
            reportDeviceInfoAsync("用户登录");
        }
    }

    /**
     * The single value 1 only starts the chain. The report is built in PushSourceConsumer on the
     * scheduler from Schedulers.io(). Anything it throws is passed to ReportErrorConsumer, which
     * only logs it.
     */
    public static void reportDeviceInfoAsync(String trigger) {
        if (PatchProxy.isSupport(new Object[]{trigger}, null, patchRedirect, true, "67887f637923f126438dd3f04d5a8f4c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trigger}, null, patchRedirect, true, "67887f637923f126438dd3f04d5a8f4c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Each call makes a new PushSourceConsumer, which carries its own trigger text to the io
        // thread. The caller returns before the report is built.
        Observable.just(1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new PushSourceConsumer(trigger), ReportErrorConsumer.instance);
    }

    /**
     * The Integer is the 1 emitted by Observable.just(1) and is not used; only the trigger
     * matters.
     */
    public static final void onScheduled(String trigger, Integer integer) throws Exception {
        if (PatchProxy.isSupport(new Object[]{trigger, integer}, null, patchRedirect, true, "4b6afbb35122e19af698a1962d84e0f8", 4611686018427387904L, new Class[]{String.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trigger, integer}, null, patchRedirect, true, "4b6afbb35122e19af698a1962d84e0f8", new Class[]{String.class, Integer.class}, Void.TYPE);
            return;
        }
        reportBaseInfo(trigger);
    }

    /**
     * The last error handler of the report chain. It writes the failure, with its stack trace, to
     * the Android log under the tag Logan.
     */
    public static final void logReportError(Throwable throwable) throws Exception {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, patchRedirect, true, "d7820ab2f3e0ca6fab43c7cdd96c3aa4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, patchRedirect, true, "d7820ab2f3e0ca6fab43c7cdd96c3aa4", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            Log.e("Logan", "Report Error", throwable);
        }
    }

    /**
     * Runs on an io thread and reads shop, user, push and device state when it runs, so the report
     * shows state at that moment rather than at the moment it was triggered.
     */
    private static void reportBaseInfo(String trigger) {
        if (PatchProxy.isSupport(new Object[]{trigger}, null, patchRedirect, true, "b2c730d722d54505c8dc321f52c06191", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trigger}, null, patchRedirect, true, "b2c730d722d54505c8dc321f52c06191", new Class[]{String.class}, Void.TYPE);
            return;
        }
        int shopId = com.sankuai.erp.waiter.ng.scanbind.ScanBindManager.getInstance().getShopId();
        Object shopIdValue = Integer.valueOf(shopId);
        // A shop id of 0 is treated as absent and becomes an empty string. For example, shop 1024
        // gives the device id 1024, while shop 0 falls through to the ANDROID_ID or MAC branch
        // below.
        if (shopId == 0) {
            shopIdValue = "";
        }
        String formatManufacturerId = String.valueOf(shopIdValue);
        // The MAC address is read here because it serves both as the device id below Android 10
        // and as a line in the hardware section of the report.
        String macAddress = com.sankuai.erp.waiter.utils.MacAddressUtils.getMacAddress3(com.sankuai.erp.waiter.ng.tech.util.AppHelper.getApplication());
        if (TextUtils.isEmpty(formatManufacturerId)) {
            if (com.sankuai.erp.waiter.common.SdkVersionUtil.isAndroid10OrAbove()) {
                LoganLogger.info("Android 10方式上报，使用ANDROID_ID");
                String androidId = com.sankuai.erp.waiter.ng.tech.util.AppHelper.getAndroidId();
                // With no shop id and no ANDROID_ID on Android 10 and above, the method returns
                // without setting a device id or sending a report.
                if (TextUtils.isEmpty(androidId)) {
                    LoganLogger.info("无法获取ANDROID_ID，暂不上报");
                    return;
                }
                LoganLogger.info("设备ANDROID_ID:" + androidId);
                LoganLogger.setDeviceId(androidId);
            } else {
                LoganLogger.info("Android 10以下方式上报:mac地址");
                LoganLogger.setDeviceId(macAddress);
            }
        } else {
            LoganLogger.setDeviceId(formatManufacturerId);
        }
        // The report body puts one field per line under section headings for push token, user,
        // software, hardware and device state.
        StringBuilder sb = new StringBuilder();
        sb.append("\n设备基础信息上报");
        sb.append("\n来源：" + trigger);
        sb.append("\npushToken:\n");
        // Three push states are told apart: no tunnel yet, a tunnel with no id yet, or the tunnel
        // id itself.
        if (com.sankuai.ng.common.push.PushManager.getInstance().getTunnel() == null) {
            sb.append("pushsdk还有初始化");
        } else if (TextUtils.isEmpty(com.sankuai.ng.common.push.PushManager.getInstance().getTunnelId())) {
            sb.append("还没有获取到pushtoken");
        } else {
            sb.append(com.sankuai.ng.common.push.PushManager.getInstance().getTunnelId());
        }
        sb.append("\n用户信息");
        // User details are added only when a user exists and is logged in. Otherwise just isLogin:
        // false is written, which also keeps the getters from being called on a null user.
        if (ComponentHolder.getComponent().getWaiterUser() == null || !ComponentHolder.getComponent().getWaiterUser().isLogin()) {
            sb.append("\nisLogin: false");
        } else {
            sb.append("\nisLogin: " + ComponentHolder.getComponent().getWaiterUser().isLogin());
            sb.append("\npoiId: " + ComponentHolder.getComponent().getWaiterUser().getPoiId());
            sb.append("\nLoginName: " + ComponentHolder.getComponent().getWaiterUser().getLoginName());
            sb.append("\nStaffName: " + ComponentHolder.getComponent().getWaiterUser().getStaffName());
            sb.append("\nStaffRole: " + ComponentHolder.getComponent().getWaiterUser().getStaffRole());
        }
        sb.append("\n软件信息");
        sb.append("\nbrand: " + "EXAMPLE");
        sb.append("\nuuid：" + com.sankuai.ng.common.info.AppInfo.uuid);
        sb.append("\nUnionId：" + com.sankuai.ng.common.info.AppInfo.unionId);
        sb.append("\nchannel：" + com.sankuai.ng.common.info.AppInfo.channel);
        sb.append("\nVersionName：" + com.sankuai.ng.common.info.AppInfo.versionName);
        sb.append("\nBuildTime：" + "2020.03.23-21:09:25");
        sb.append("\nVersionCode: " + com.sankuai.erp.base.service.utils.AppUtils.getVersionCode());
        // The overlay permission is written as a granted or not-granted label, based on
        // hasOverlayPermission.
        sb.append("\nvice display/float windows（全局弹窗权限）: " + (hasOverlayPermission() ? "有权限" : "无权限"));
        sb.append("\n硬件信息");
        // The ANDROID_ID appears in the hardware section only on Android 10 and above, the same
        // condition used for the device id choice above.
        if (com.sankuai.erp.waiter.common.SdkVersionUtil.isAndroid10OrAbove()) {
            sb.append("\nAndroidId：" + com.sankuai.erp.waiter.ng.tech.util.AppHelper.getAndroidId());
        }
        sb.append("\nmacAddress: " + macAddress);
        sb.append("\nandroid: " + Build.VERSION.SDK_INT);
        sb.append("\nnetworkType：" + com.sankuai.ng.common.info.AppInfo.networkType);
        sb.append("\nsn: " + com.sankuai.erp.base.service.utils.SnUtils.getSn());
        sb.append("\nmodel：" + com.sankuai.ng.common.info.AppInfo.deviceModel);
        sb.append("\n设备状态");
        sb.append("\nfree mem: " + com.sankuai.erp.waiter.ng.tech.util.AppHelper.getAvailableMemory());
        sb.append("\ninternal space: " + Formatter.formatFileSize(com.sankuai.erp.waiter.ng.tech.util.AppHelper.getApplication(), StorageUtils.getInternalAvailableSize()));
        sb.append("\nexternal space: " + Formatter.formatFileSize(com.sankuai.erp.waiter.ng.tech.util.AppHelper.getApplication(), StorageUtils.getExternalAvailableSize()));
        // The device clock in milliseconds and the SNTP server time are written one after the
        // other.
        sb.append("\nsystem time: " + System.currentTimeMillis());
        sb.append("\nsntp time: " + com.meituan.android.time.SntpTimeUtils.getServerTime());
        // When isXm() is true the cloud 4G label is written; otherwise the LAN label is written.
        sb.append("\n当前初始通道: " + (com.sankuai.ng.business.common.mobile.NetworkChannelManager.getInstance().isXm() ? "4G 云端" : "局域网"));
        sb.append("\n允许云端通道: " + com.sankuai.ng.business.common.mobile.NetworkChannelManager.getInstance().usesRemoteChannel());
        sb.append("\n当前设备 IP 地址: " + NetworkUtils.getLocalIpAddress());
        sb.append("\n上次连接的 LS IP 地址: " + com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil.getLocalServerIp());
        sb.append("\n上次连接的 POS 信息: " + com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil.getMainPosDevInfoRaw());
        sb.append("\nDevice Id: " + com.sankuai.ng.common.info.ShopInfoManager.getInstance().getDeviceId());
        // The tag literal equals baseInfoTag. The level 2 and the true flag are passed straight to
        // LoganLogger.report.
        LoganLogger.report("logan_base_info", sb.toString(), 2, true);
    }

    /**
     * Below API 23 the permission is reported as granted, since Settings.canDrawOverlays exists
     * only from that level. From 23 on, that call is checked against the application context.
     */
    private static boolean hasOverlayPermission() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "cc40298d164fd102792067ab82bf4a6b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "cc40298d164fd102792067ab82bf4a6b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(com.sankuai.erp.base.service.utils.AppUtils.getApplication())) {
            return true;
        }
        return false;
    }
}
