/*
 * Builds the startup readiness check as one Observable<Boolean>, and a blocking reachability ping
 * picks its shape. When the ping succeeds, it zips device heartbeat, account loading and channel
 * selection and emits true only if each is true; startOfflineCheck leaves out the account step.
 * When the ping fails, it emits true at once, runs the heartbeat detached and forces the OkHttp
 * channel, and prepareOfflineCheck also loads the cached account. The small Func and Action
 * classes in this package forward to the methods here.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import android.support.annotation.WorkerThread;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.load.AccountManager;
import com.sankuai.erp.waiter.ng.load.DeviceLoader;
import com.sankuai.erp.waiter.ng.load.log.LoadTimer;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.erp.waiter.ng.tech.net.utils.NetTypeUtils;
import com.sankuai.erp.waiter.ng.tech.net.utils.PingHelper;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;

import rx.Observable;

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
    public Observable<Boolean> prepareOfflineCheck() {
        // The ping runs synchronously while the observable is being built, not when it is
        // subscribed, so this needs a worker thread.
        boolean online = PingHelper.checkReachabilityDefault();
        LoganLogger.log(TAG, String.format("外网状况: %s", online));
        return online ? buildOnlineCheck() : buildOfflineCheck();
    }

    @WorkerThread
    public Observable<Boolean> startOfflineCheck() {
        return PingHelper.checkReachabilityDefault() ?
                Observable.zip(checkDeviceHeartbeat(), selectNetworkChannel(), AllTrueCombiner.INSTANCE)
                :
                Observable.just(true).doOnNext(new NetworkResultAction(this))
                        .map(OkHttpSelectorFunc.INSTANCE).compose(LoadTimer.create("[离线] 设备心跳 & 通道选择"));
    }

    public static final Boolean and(final Boolean p1, final Boolean p2) {
        // Both values are unboxed, so a null Boolean throws NullPointerException; p2 is not read
        // when p1 is false.
        return p1 && p2;
    }

    public final void onNetworkResult(final Boolean ok) {
        // The flag is ignored, and the empty subscriber means the heartbeat's result never holds
        // up or fails the offline stream.
        checkDeviceHeartbeat()
                .subscribe(SubscriberFactory.createEmpty());
    }

    public static final Boolean useOkHttp(final Boolean ok) {
        NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
        return ok;
    }

    private Observable<Boolean> buildOnlineCheck() {
        // Zip waits for one item from each source; for example, true, false, true combines to
        // false, which fails the check.
        return Observable.zip(
                checkDeviceHeartbeat(),
                fetchAccountInfo(),
                selectNetworkChannel(),
                AllThreeTrueFunc.INSTANCE
        );
    }

    public static final Boolean allTrue(final Boolean p1, final Boolean p2, final Boolean p3) {
        return p1 && p2 && p3;
    }

    private Observable<Boolean> buildOfflineCheck() {
        return Observable.just(true)
                .doOnNext(new OfflineResultAction(this))
                .map(OkHttpInitFunc.INSTANCE)
                .compose(LoadTimer.create("[离线] 设备心跳 & 通道选择 & 帐号信息"));
    }

    public final void onOfflineResult(final Boolean ok) {
        checkDeviceHeartbeat()
                .subscribe(SubscriberFactory.createEmpty());
    }

    public static final Boolean useOkHttpAndRefresh(final Boolean ok) {
        NetChannelManager.getInstance().setNetType(NetType.OKHTTP);
        AccountManager.loadCachedAccount();
        return ok;
    }

    private Observable<Boolean> checkDeviceHeartbeat() {
        return DeviceLoader.connectDeviceWithTimeout(WaiterUser.getInstance().getPoiId())
                .compose(LoadTimer.create("设备服务心跳"))
                .onErrorResumeNext(Observable.just(true));
    }

    private Observable<Boolean> fetchAccountInfo() {
        return AccountManager.loadAccountInfo()
                .compose(LoadTimer.create("获取帐号信息"));
    }

    private Observable<Boolean> selectNetworkChannel() {
        return NetTypeUtils.connect()
                .flatMap(VoidToTrueFunc.INSTANCE)
                .compose(LoadTimer.create("选择网络通道"));
    }

    public static final Observable justTrue(final Void aVoid) {
        return Observable.just(true);
    }
}
