/*
 * Chooses the network channel, OKHTTP or XM, that NetChannelManager will use, and signals
 * completion to a Void subscriber. connect() wraps connectAuto, which checks the 4G switch, the
 * Wi-Fi state and the local server IP. It then either settles on OKHTTP, probes OKHTTP through
 * requestConnect, or falls back to connectXm. The XM path runs connectXmChain, and its result or
 * error goes through BooleanResultAction and ThrowableResultAction back to onXmResult or
 * onXmError, both of which pick OKHTTP on failure. Every branch written here ends with
 * onNext(null) then onCompleted, so callers get a completion signal, not the chosen type.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindSession;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.service.RmsApiService;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmLogger;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.ng.component.devicesdk.android.DeviceSdk;
import com.sankuai.ng.component.devicesdk.callback.StringCallback;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NetTypeUtils {

    /**
     * Preference key for the local 4G switch; it is read with a default of true, so the switch
     * counts as on until it is toggled off.
     */
    private static final String ENABLE_4G_KEY = "SP_KEY_ENABLE_4G";
    private static final String LOG_TAG = "NetTypeUtils";

    public NetTypeUtils() {
    }

    public static Observable<Void> connect() {
        return Observable.create(ConnectAction.CONNECT_ACTION);
    }

    /**
     * The order of checks matters. With 4G disabled, XM is never tried. Without Wi-Fi, or with an
     * empty local server IP, the OKHTTP probe is skipped and XM is tried directly. Only when both
     * are present is OKHTTP probed first, with XM as the fallback on a false result or an error.
     */
    public static final void connectAuto(final Subscriber<? super Void> subscriber) {
        if (!isEnable4G()) {
            XmLogger.logInfo("not support 4G");
            NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
            subscriber.onNext(null);
            subscriber.onCompleted();
            return;
        }
        if (!isWifiConnected()) {
            // Wi-Fi 未连接，直接尝试 XM 连接
            XmLogger.logInfo("wifi disable, try xm connect");
            connectXm(subscriber);
            return;
        }
        if (TextUtils.isEmpty(LocalServerUtil.getLocalServerIp())) {
            XmLogger.logInfo("ip is empty");
            connectXm(subscriber);
            return;
        }

        // The probe is subscribed on the io scheduler and nothing moves it back, so these
        // callbacks and the subscriber's notifications run on a background thread.
        requestConnect(NetType.OKHTTP)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean connected) {
                        onOkHttpResult(subscriber, connected);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onOkHttpError(subscriber, throwable);
                    }
                });
    }

    /**
     * Null is treated the same as false, so only Boolean.TRUE keeps OKHTTP; anything else falls
     * through to the XM attempt.
     */
    public static final void onOkHttpResult(Subscriber<? super Void> subscriber, Boolean connected) {
        if (connected != null && connected) {
            XmLogger.logInfo("okhttp connect success");
            NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
            subscriber.onNext(null);
            subscriber.onCompleted();
            return;
        }
        XmLogger.logInfo("okhttp connect failed, try connect xm, result false");
        connectXm(subscriber);
    }

    public static final void onOkHttpError(Subscriber<? super Void> subscriber, Throwable throwable) {
        // The error is only logged and is not passed on; getMessage() may be null, which the
        // concatenation prints as "null".
        XmLogger.logInfo("okhttp connect failed, try connect xm：" + throwable.getMessage());
        connectXm(subscriber);
    }

    /**
     * Errors from the chain never reach the outer subscriber as errors: ThrowableResultAction
     * turns them into an OKHTTP choice followed by normal completion.
     */
    private static void connectXm(Subscriber<? super Void> subscriber) {
        connectXmChain()
                .subscribe(new BooleanResultAction(subscriber), new ThrowableResultAction(subscriber));
    }

    /**
     * XM is chosen only on Boolean.TRUE; false or null resets the type to OKHTTP, and the
     * subscriber completes either way.
     */
    public static final void onXmResult(Subscriber<? super Void> subscriber, Boolean connected) {
        if (connected != null && connected) {
            XmLogger.logInfo("try xm connect success");
            NetChannelManager.getInstance().setNetType(NetType.XM);
        } else {
            XmLogger.logInfo("try xm connect failed result false");
            NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
        }
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    public static final void onXmError(Subscriber<? super Void> subscriber, Throwable throwable) {
        XmLogger.logError("XM Ping 失败", throwable);
        XmLogger.logInfo("try xm connect fail=" + throwable.getMessage());
        NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    /**
     * Both conditions must hold: the remote business config flag and the local preference (default
     * true). If either one is false, 4G is disabled.
     */
    public static boolean isEnable4G() {
        return ConfigCenter.getInstance().businessConfig.enable4G &&
                ComponentHolder.getComponent().getSharedPreferences().getBoolean(ENABLE_4G_KEY, true);
    }

    private static void setEnable4G(boolean enable) {
        ComponentHolder.getComponent().getSharedPreferences().edit().putBoolean(ENABLE_4G_KEY, enable).apply();
    }

    /**
     * This stores the negation of the combined check, not of the preference alone. For example,
     * with the config flag off, isEnable4G is false, so true is written and the effective value
     * stays false.
     */
    public static void toggle4G() {
        boolean isEnable4G = !isEnable4G();
        setEnable4G(isEnable4G);
        ToastUtils.show(String.format("4G 云端辅助通信%s，请重启 APP 生效", isEnable4G ? "已启用" : "已关闭"));
        LoganLogger.info(LOG_TAG, String.format("手动修改 4G 状态为: %s", isEnable4G));
    }

    /**
     * 通过指定通道检测连通性，成功时发射 true
     */
    public static Observable<Boolean> requestConnect(NetType netType) {
        // checkAlive emits Void on success and the map turns that into true. A live channel
        // therefore yields true, while a failed check, or one with no item within 10 s, surfaces
        // as an error (TimeoutException on timeout), never as false.
        return WaiterNetworkManager.getApiByNetType(LsNgApiService.class, netType)
                .checkAlive()
                .subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .map(VoidToBooleanFunc.TO_BOOLEAN);
    }

    /**
     * Ignores its argument and returns true, so any emitted item counts as connected.
     */
    public static final Boolean toConnected(Void aVoid) {
        return true;
    }

    /**
     * Each timeout lets the stages above it go at most 15 s without an item, so a device SDK that
     * never calls back ends the chain with an error instead of hanging. XmUserIdFetcher turns a
     * false first result or an empty pathQuery into an error, which skips the later stages.
     */
    public static Observable<Boolean> connectXmChain() {
        return Observable.create(UserIdCheckAction.INSTANCE)
                .timeout(15L, TimeUnit.SECONDS)
                .flatMap(new XmUserIdFetcher())
                .timeout(15L, TimeUnit.SECONDS)
                .flatMap(BooleanResultMapper.INSTANCE)
                .timeout(15L, TimeUnit.SECONDS)
                .compose(RxErrorTransformer.<Boolean>defaultErrorTransformer())
                .flatMap(JsonElementMapper.INSTANCE);
    }

    /**
     * fetch xm user id
     */
    public static final void fetchXmUserId(Subscriber<? super Boolean> subscriber) {
        // If pathQuery is empty, nothing is emitted here. The subscriber is handed to a registered
        // MessageForwarder and the device SDK connects with the POI id. If pathQuery is not empty,
        // true is emitted at once.
        if (TextUtils.isEmpty(ScanBindSession.getInstance().pathQuery())) {
            DeviceSdk.registerListener(new MessageForwarder(subscriber));
            DeviceSdk.connect(WaiterUser.getInstance().getPoiId(), null);
        } else {
            XmLogger.logInfo("xm userId is not empty");
            subscriber.onNext(true);
            subscriber.onCompleted();
        }
    }

    /**
     * Emits true only for a non-empty userId, then completes; the listener is cleared first so the
     * completed subscriber does not stay registered with the SDK.
     */
    public static final void onXmUserIdFetched(Subscriber<? super Boolean> subscriber, String userId) {
        // 取消注册回调
        DeviceSdk.registerListener((StringCallback) null);

        XmLogger.logInfo("xm userId fetch finished=" + userId);
        subscriber.onNext(!TextUtils.isEmpty(userId));
        subscriber.onCompleted();
    }

    /**
     * Only Boolean.TRUE goes on to fetch the device list from RmsApiService; false or null becomes
     * an error that ends the chain.
     */
    public static final Observable checkXmConnect(Boolean connected) {
        if (connected != null && connected) {
            return WaiterNetworkManager.getApi(RmsApiService.class)
                    .getDeviceList();
        }
        XmLogger.logInfo("xm connect failed");
        return Observable.error(new RuntimeException("xm connect failed"));
    }

    /**
     * Needs a JSON object with dxUserId (read as long) and dxDeviceType (read as int). A missing
     * field makes get() return null, and the resulting exception is caught and returned as an
     * error, as are a non-object or a non-numeric value. On success both values are stored in
     * ScanBindSession before XM liveness is probed, so the result emits true when XM answers.
     */
    public static final Observable parseLsDxUid(JsonElement element) {
        if (element == null) {
            XmLogger.logInfo("获取LS DX UID 失败");
            return Observable.error(new RuntimeException("ls dx uid fetch failed"));
        }
        try {
            JsonObject jsonObject = element.getAsJsonObject();
            long dxUid = jsonObject.get("dxUserId").getAsLong();
            int dxDeviceType = jsonObject.get("dxDeviceType").getAsInt();
            ScanBindSession.getInstance().setLastSyncTime(dxUid);
            ScanBindSession.getInstance().setRetryCount(dxDeviceType);
        } catch (Exception e) {
            LoganLogger.error(e);
            XmLogger.logInfo("获取LS DX UID 失败");
            return Observable.error(new RuntimeException("ls dx uid convert failed"));
        }
        return requestConnect(NetType.XM);
    }


    private static boolean isWifiConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null when there is no Wi-Fi network info; the resulting
            // NullPointerException is caught below and reported as not connected.
            return cm != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        } catch (Exception e) {
            LoganLogger.error(e);
        }
        return false;
    }

}
