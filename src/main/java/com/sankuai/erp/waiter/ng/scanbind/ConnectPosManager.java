/*
 * Asks a POS gateway for its device information, either from the configured local server or from
 * an IP the user typed in, and turns the reply into a DeviceInfo. connect builds the RxJava chain:
 * RequestDeviceInfoFunc calls requestDeviceInfo, which starts a background reachability probe and
 * issues the getPosMaster request. Errors pass through RxErrorTransformer, DeviceInfoConverter
 * rejects a null reply through requireDeviceInfo, and DeviceInfoWithIpMapper fills a DeviceInfo
 * through toDeviceInfo. A 15-second timeout and error logging close the chain. The probe runs on
 * its own subscription through IpCheckAction and logNetworkState, and it only writes logs, never
 * affecting the result.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.NetUtils;
import com.sankuai.common.utils.WifiUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.commonutils.NetworkUtils;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectPosManager {
    /**
     * Patch hook consulted by the static initializer and by every method here.
     */
    public static ChangeQuickRedirect changeRedirect;
    private static final String LOG_TAG = "ConnectPosManager";
    /**
     * Eager singleton assigned in the static block below and returned by getInstance; the public
     * constructor still allows other instances.
     */
    private static ConnectPosManager INSTANCE;
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, "c52184a9380b3f527f4492692e62e813", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, "c52184a9380b3f527f4492692e62e813", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new ConnectPosManager();

        }
    }

    public ConnectPosManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "c80ebcf1d7c571604c48b771a432ab13", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "c80ebcf1d7c571604c48b771a432ab13", new Class[0], Void.TYPE);
        }
    }

    public static ConnectPosManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, "fc92ab3b8bc657665cbdd2b0680d0272", 4611686018427387904L, new Class[0], ConnectPosManager.class)) {
            return (ConnectPosManager) PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, "fc92ab3b8bc657665cbdd2b0680d0272", new Class[0], ConnectPosManager.class);
        }
        // Null only if a patch took over the static initializer, so INSTANCE was never assigned.
        return INSTANCE;
    }

    /**
     * 获取当前本地网关的设备信息
     */
    public Observable<DeviceInfo> connectLocal() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "a7d6fc14b9a57a8c228dd9e79977057d", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable<DeviceInfo>) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "a7d6fc14b9a57a8c228dd9e79977057d", new Class[0], Observable.class);
        }
        // With fromInput false, the IP passed here is only logged. The request goes through the
        // routed service, and the result's ipAddress is read again from LocalServerUtil.
        return connect(LocalServerUtil.getLocalServerIp(), false);
    }

    /**
     * 连接设备
     *
     * @param ip        需要连接设备的ip
     * @param fromInput 是否是手动输入ip
     */
    public Observable<DeviceInfo> connect(final String ip, final boolean fromInput) {
        if (PatchProxy.isSupport(new Object[]{ip, new Byte(fromInput ? (byte)1 : (byte)0)}, this, changeRedirect, false, "7d21121f610a79f7691751c138a981bd", 4611686018427387904L, new Class[]{String.class, boolean.class}, Observable.class)) {
            return (Observable<DeviceInfo>) PatchProxy.accessDispatch(new Object[]{ip, new Byte(fromInput ? (byte)1 : (byte)0)}, this, changeRedirect, false, "7d21121f610a79f7691751c138a981bd", new Class[]{String.class, boolean.class}, Observable.class);
        }
        LoganLogger.i(LOG_TAG, String.format("connect pos, ip: %s, fromInput: %s", ip, fromInput));
        // just(true) defers the request into flatMap, so it runs on each subscription, and that
        // true becomes requestDeviceInfo's Boolean argument. The maps run on the main thread after
        // the first observeOn. The timeout fails the chain with a TimeoutException if no reply
        // arrives within 15 seconds of subscribing. The second observeOn returns timeout results
        // to the main thread. doOnError logs every error, including timeouts, and still passes it
        // to the subscriber.
        return Observable.just(true)
                .flatMap(new RequestDeviceInfoFunc(this, fromInput, (ip)))
                .compose(RxErrorTransformer.errorTransformer(!fromInput))
                .observeOn(AndroidSchedulers.mainThread())
                .map(DeviceInfoConverter.INSTANCE)
                .map(new DeviceInfoWithIpMapper(fromInput, ip))
                .timeout(15L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ConnectErrorLogger.INSTANCE);
    }


    /**
     * Chooses the endpoint. A typed-in IP gets a one-off Retrofit client built for that IP, while
     * the default path uses the routed PosMasterApi service. In both cases a probe of the target
     * IP starts first.
     */
    public final Observable requestDeviceInfo(boolean fromInput, String ip, Boolean unused) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fromInput ? (byte)1 : (byte)0), ip, unused}, this, changeRedirect, false, "4ecf19a46e2b45187328a97d4ecc7131", 4611686018427387904L, new Class[]{boolean.class, String.class, Boolean.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{new Byte(fromInput ? (byte)1 : (byte)0), ip, unused}, this, changeRedirect, false, "4ecf19a46e2b45187328a97d4ecc7131", new Class[]{boolean.class, String.class, Boolean.class}, Observable.class);
        }
        if (fromInput) {
            // The probe runs separately on an IO thread and neither delays nor changes the request
            // below.
            probeIp(ip);
            return RetrofitClientFactory.createRetrofit(new LocalNetProvider(ip)).create(PosMasterApi.class).getPosMaster();
        } else {
            // On the default path, the probe targets LocalServerUtil's IP, not the ip argument.
            probeIp(LocalServerUtil.getLocalServerIp());
            return WaiterNetworkManager.getRoutedService(PosMasterApi.class).getPosMaster();
        }
    }

    /**
     * Called from DeviceInfoConverter. A null reply becomes ConnectionException with code 2, which
     * ends the chain through onError; a non-null reply passes through unchanged.
     */
    public static final DeviceInfoTO requireDeviceInfo(DeviceInfoTO deviceInfoTO) {
        if (PatchProxy.isSupport(new Object[]{deviceInfoTO}, null, changeRedirect, true, "d092d8b410fb5d4b72b3cde00f9a8170", 4611686018427387904L, new Class[]{DeviceInfoTO.class}, DeviceInfoTO.class)) {
            return (DeviceInfoTO) PatchProxy.accessDispatch(new Object[]{deviceInfoTO}, null, changeRedirect, true, "d092d8b410fb5d4b72b3cde00f9a8170", new Class[]{DeviceInfoTO.class}, DeviceInfoTO.class);
        }
        if (deviceInfoTO == null) {
            throw new ConnectionException(2);
        }
        return deviceInfoTO;
    }

    /**
     * String.valueOf turns a null unionId, poiName or deviceId into the text "null" rather than
     * null. A null configVersion or poiId becomes 0, and merchantNo is copied as-is, so it may
     * stay null.
     */
    public static final DeviceInfo toDeviceInfo(boolean fromInput, String ipAddress, DeviceInfoTO result) {
        if (PatchProxy.isSupport(new Object[]{new Byte(fromInput ? (byte)1 : (byte)0), ipAddress, result}, null, changeRedirect, true, "3b1495946b7ee1d26599a82b0f40abc8", 4611686018427387904L, new Class[]{boolean.class, String.class, DeviceInfoTO.class}, DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[]{new Byte(fromInput ? (byte)1 : (byte)0), ipAddress, result}, null, changeRedirect, true, "3b1495946b7ee1d26599a82b0f40abc8", new Class[]{boolean.class, String.class, DeviceInfoTO.class}, DeviceInfo.class);
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.unionId = String.valueOf(result.getUnionId());
        deviceInfo.configVersion = result.getConfigVersion() == null ? 0 : result.getConfigVersion();
        deviceInfo.poiName = String.valueOf(result.getPoiName());
        deviceInfo.poiId = result.getPoiId() == null ? 0 : result.getPoiId();
        deviceInfo.deviceId = String.valueOf(result.getDeviceId());
        deviceInfo.merchantNo = result.getMerchantNo();
        // A typed-in connection records the caller's IP. Otherwise the local server IP is read
        // again at mapping time, not at the time connect was called.
        if (fromInput) {
            deviceInfo.ipAddress = ipAddress;
        } else {
            deviceInfo.ipAddress = LocalServerUtil.getLocalServerIp();
        }
        LoganLogger.i(LOG_TAG, String.format("receive device info: %s, from input: %s", deviceInfo, fromInput));
        return deviceInfo;
    }

    public static final void logConnectError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, null, changeRedirect, true, "31c3e5f3d0abc825120871d28ecb22be", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, null, changeRedirect, true, "31c3e5f3d0abc825120871d28ecb22be", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // Called from ConnectErrorLogger for every error in the connect chain.
            LoganLogger.e(LOG_TAG, "query ls info failed", error);
        }
    }

    /**
     * 探测ip
     *
     * @param ip ip地址
     */
    public void probeIp(final String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, this, changeRedirect, false, "a31c957dfaf6af9a81b361b085a35939", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ip}, this, changeRedirect, false, "a31c957dfaf6af9a81b361b085a35939", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // A null or empty IP is only logged, and no probe starts.
        if (TextUtils.isEmpty(ip)) {
            LoganLogger.i(LOG_TAG, "empty ip");
            return;
        }
        // When NetChannelManager reports isXmChannel, no probe is made at all.
        if (NetChannelManager.getInstance().isXmChannel()) {
            return;
        }

        // logNetworkState blocks on ping and port checks, so it runs on the IO scheduler. The
        // empty subscriber discards its single null item, leaving the findings only in the logs.
        Observable.create(new IpCheckAction(ip))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriberFactory.createEmpty());
    }

    // 记录本地网络与目标 ip 及其端口的连通情况
    public static final void logNetworkState(String ip, Subscriber subscriber) {
        if (PatchProxy.isSupport(new Object[]{ip, subscriber}, null, changeRedirect, true, "7bdbe27e718f4af4621154e6bea6a740", 4611686018427387904L, new Class[]{String.class, Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ip, subscriber}, null, changeRedirect, true, "7bdbe27e718f4af4621154e6bea6a740", new Class[]{String.class, Subscriber.class}, Void.TYPE);
            return;
        }
        // The subscriber is driven by hand: onStart first, then, once every check has finished,
        // one onNext and onCompleted.
        subscriber.onStart();


        // The four checks run one after another on the calling thread, so their blocking times add
        // up.
        boolean ipReachable = NetworkUtils.ping(ip);
        // Probes ports 3000, 3028 and 3029, which are logged as the HTTP, NG HTTP and push ports
        // respectively.
        boolean no3000Reachable = NetworkUtils.isPortReachable(ip, 3000);
        boolean tcpRetrofit3028Reachable = NetworkUtils.isPortReachable(ip, 3028);
        boolean push3029Reachable = NetworkUtils.isPortReachable(ip, 3029);
        LoganLogger.i(LOG_TAG, String.format("本地 IP: %s, 目标 IP: %s, IP 可达: %s, HTTP 端口可达: %s, NG HTTP 端口可达: %s, Push 端口可达: %s", NetUtils.getLocalIpAddress(), ip, ipReachable, no3000Reachable, tcpRetrofit3028Reachable, push3029Reachable));
        // Wi-Fi info is read with the application context, and String.valueOf logs a null result
        // as "null".
        Object wifiInfo = WifiUtils.getWifiInfo(AppUtils.getApplication());
        LoganLogger.i(LOG_TAG, String.format("WiFi 信息: %s", String.valueOf(wifiInfo)));
        // null is the only item emitted; subscribers use it only as a completion signal.
        subscriber.onNext(null);
        subscriber.onCompleted();

    }
}
