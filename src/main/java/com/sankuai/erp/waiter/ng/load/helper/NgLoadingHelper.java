package com.sankuai.erp.waiter.ng.load.helper;

import android.support.annotation.WorkerThread;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.load.AccountManager;
import com.sankuai.erp.waiter.ng.load.DeviceLoader;
import com.sankuai.erp.waiter.ng.load.log.LoadTimer;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.net.NetType;
import com.sankuai.erp.waiter.ng.tech.net.utils.NetTypeUtils;
import com.sankuai.erp.waiter.ng.tech.net.utils.PingHelper;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;

import rx.e;

public final class NgLoadingHelper {
    private static final NgLoadingHelper INSTANCE = new NgLoadingHelper();
    private static final String TAG = "NgLoadingPresenter";

    public NgLoadingHelper() {
    }

    public static NgLoadingHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 外网可达时走在线检查，否则走离线流程
     */
    @WorkerThread
    public e<Boolean> prepareOfflineCheck() {
        // This reachability probe blocks, so the method must run off the main thread.
        boolean online = PingHelper.checkReachabilityDefault();
        LoganLogger.log(TAG, String.format("外网状况: %s", online));
        // The online path checks device, account and channel. The offline path skips real checks
        // and forces OkHttp.
        return online ? buildOnlineCheck() : buildOfflineCheck();
    }

    @WorkerThread
    public e<Boolean> startOfflineCheck() {
        // This is the same split as prepareOfflineCheck, but without the account check or the
        // cached-account load.
        return PingHelper.checkReachabilityDefault() ?
                e.c(checkDeviceHeartbeat(), selectNetworkChannel(), AllTrueCombiner.INSTANCE)
                :
                e.a(true).c(new NetworkResultAction(this))
                        .r(OkHttpSelectorFunc.INSTANCE).a(LoadTimer.create("[离线] 设备心跳 & 通道选择"));
    }

    public static final Boolean and(final Boolean p1, final Boolean p2) {
        // Unboxes both values, so a null input throws NullPointerException.
        return p1 && p2;
    }

    public final void onNetworkResult(final Boolean ok) {
        // The flag is not used. The heartbeat runs detached with an empty subscriber, so its
        // outcome never changes the loading result.
        checkDeviceHeartbeat()
                .b(SubscriberFactory.createEmpty());
    }

    public static final Boolean useOkHttp(final Boolean ok) {
        NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
        return ok;
    }

    private e<Boolean> buildOnlineCheck() {
        return e.b(
                checkDeviceHeartbeat(),
                fetchAccountInfo(),
                selectNetworkChannel(),
                AllThreeTrueFunc.INSTANCE
        );
    }

    /**
     * False if any check fails. A null from any source throws on unboxing.
     */
    public static final Boolean allTrue(final Boolean p1, final Boolean p2, final Boolean p3) {
        return p1 && p2 && p3;
    }

    private e<Boolean> buildOfflineCheck() {
        // Seeded with true rather than with a real check result.
        return e.a(true)
                .c(new OfflineResultAction(this))
                .r(OkHttpInitFunc.INSTANCE)
                .a(LoadTimer.create("[离线] 设备心跳 & 通道选择 & 帐号信息"));
    }

    public final void onOfflineResult(final Boolean ok) {
        checkDeviceHeartbeat()
                .b(SubscriberFactory.createEmpty());
    }

    public static final Boolean useOkHttpAndRefresh(final Boolean ok) {
        NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
        // Offline replacement for fetchAccountInfo: the account comes from the local cache.
        AccountManager.loadCachedAccount();
        return ok;
    }

    private e<Boolean> checkDeviceHeartbeat() {
        return DeviceLoader.connectDeviceWithTimeout(WaiterUser.getInstance().getPoiId())
                .a(LoadTimer.create("设备服务心跳"))
                .n(e.a(true));
    }

    private e<Boolean> fetchAccountInfo() {
        return AccountManager.loadAccountInfo()
                .a(LoadTimer.create("获取帐号信息"));
    }

    private e<Boolean> selectNetworkChannel() {
        // connect yields Void, which VoidToTrueFunc maps to a true-only stream.
        return NetTypeUtils.connect()
                .n(VoidToTrueFunc.INSTANCE)
                .a(LoadTimer.create("选择网络通道"));
    }

    public static final e justTrue(final Void aVoid) {
        return e.a(true);
    }
}
