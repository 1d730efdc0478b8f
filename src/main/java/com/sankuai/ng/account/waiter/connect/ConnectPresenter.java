/*
 * 连接本地服务页的 Presenter。一次连接：把登录用户交给本地服务做登录控制 -> 记下登录状态 ->
 * 连上应用启动时登记的本地服务长连接（LocalServerPushManager，各组件的推送处理者都在它上面）-> 同步配置 ->
 * 记下配置已拉取（AccountComponent 的 loggedIn，此后断链才打开重连）；
 * 完成后登录来源的连接发出登录成功（AccountStatusEvent 1）并进入首页（onSyncConfigEnd），重连则回到原页面（reConnectSuccess）。
 * 任一步失败：显示失败原因与重试按钮。离开页面（如去输入 IP）前 resetState，回来时重新连接。
 */
package com.sankuai.ng.account.waiter.connect;

import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.account.waiter.monitor.MonitorLogCache;
import com.sankuai.ng.account.waiter.net.LsApi;
import com.sankuai.ng.account.waiter.to.ConnectReqTO;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Keeps at most one connection chain alive at a time, held in connectDisposable. The view calls
 * connect, resetState and shouldReload, and gets progress text, a retry button and success
 * callbacks back.
 */
public class ConnectPresenter<V extends ConnectContract.View2> extends BasePresenter<V> implements ConnectContract.Presenter<V> {

    private static final String TAG = "ConnectPresenter";

    /**
     * Holds the subscription of the current attempt. It is replaced on every connect and disposed
     * by dispose() on a new connect, on resetState and on detach.
     */
    private Disposable connectDisposable;
    /**
     * resetState 之后为 true：页面回到前台时重新连接
     */
    private boolean reload;

    @Override
    public void connect(final ConnectReqTO connectReqTO) {
        Logger2.info(TAG, "connect -> " + connectReqTO);
        // Clearing reload means shouldReload reports false until the next resetState, so a
        // returning page does not start a second attempt.
        reload = false;
        // Disposing any earlier chain first stops an old attempt from still reporting success or
        // failure into the view.
        dispose();
        // Hides the retry button while this attempt runs; onConnectError shows it again.
        getView().updateRetryConnectView(false);
        getView().updateConnectInfo("正在连接收银服务", "请保持与主收银在同一局域网");
        final UserTO userTO = connectReqTO.getUserTO();
        // The flow is: loginControl, handleResult unwraps the response into a Boolean, flatMap
        // records login and switches to syncConfig progress, then the result moves to the main
        // thread. An error at any step reaches onConnectError; only completion reaches
        // onConnectEnd.
        connectDisposable = ApiClient.getService(LsApi.class).loginControl(userTO)
                .compose(ApiTransformers.<Boolean>handleResult())
                .flatMap(new Function<Boolean, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Boolean allowed) throws Exception {
                        // Boolean.TRUE.equals treats both false and a null result as a refusal,
                        // and that error goes to onConnectError like any network failure.
                        if (!Boolean.TRUE.equals(allowed)) {
                            return Observable.error(new ApiException().errorMsg("收银服务拒绝了本次登录"));
                        }
                        // Login state is recorded and the push connection opened before config
                        // sync starts, so a later sync failure leaves them already set.
                        onLoginControlPassed(userTO);
                        return syncConfig();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer progress) throws Exception {
                        // Each emitted Integer is a progress value that is only logged, never
                        // stored.
                        Logger2.info(TAG, "同步配置 -> " + progress);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onConnectError(throwable);
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs only on completion. When syncConfig returns
                        // Observable.empty(), it fires right after login control, so a missing
                        // config service still counts as a successful connect.
                        onConnectEnd(connectReqTO);
                    }
                });
    }

    /**
     * 本地服务同意登录：记下登录状态（含清掉上次退出登录留下的 loggedOut），连上应用启动时登记的本地服务长连接
     */
    private void onLoginControlPassed(UserTO userTO) {
        Logger2.info(TAG, "本地服务登录控制通过 -> " + userTO);
        ShopInfoManager shopInfoManager = ShopInfoManager.getInstance();
        // A null user or a deviceId of 0 leaves the stored device id unchanged.
        if (userTO != null && userTO.getDeviceId() != 0) {
            shopInfoManager.setDeviceId(userTO.getDeviceId());
        }
        shopInfoManager.setLogin(true);
        shopInfoManager.setActive(true);
        // Save is called once, after all three setters, so the id and both flags are persisted
        // together.
        shopInfoManager.save();
        AccountComponent.getInstance().setLoggedOut(false);
        LocalServerPushManager.connect();
    }

    /**
     * 拉取配置；没有配置同步服务时直接结束
     */
    private Observable<Integer> syncConfig() {
        getView().updateConnectInfo("正在同步配置", "");
        IConfigSyncServiceWaiter configSyncService = ServiceLocator.getService(IConfigSyncServiceWaiter.class);
        // With no config service, an empty Observable completes with no items, which leads
        // straight to onConnectEnd.
        if (configSyncService == null) {
            Logger2.info(TAG, "没有配置同步服务");
            return Observable.empty();
        }
        // Each attempt passes a fresh random UUID, and the result is converted to an Observable to
        // fit the flatMap.
        return configSyncService.initWaiterConfig(UUID.randomUUID().toString()).toObservable();
    }

    private void onConnectEnd(ConnectReqTO connectReqTO) {
        Logger2.info(TAG, "连接完成 -> " + connectReqTO.getConnectSourceType());
        MonitorLogCache.add(MonitorLogCache.connectLogs, "CONNECT_LOCAL_SERVER", "连接完成", null, -1, null);
        // The loggedIn flag is set before any view callback, so the page being opened already sees
        // it.
        AccountComponent.getInstance().setLoggedIn(true);
        getView().onLoginSuccess();
        // Only RECONNECT returns to the previous page; LOGIN_INIT and any other source take the
        // login-success path.
        if (connectReqTO.getConnectSourceType() == ConnectSourceType.RECONNECT) {
            getView().reConnectSuccess();
        } else {
            AccountComponent.getInstance().getLoginBehavior().onLoginSuccess();
            getView().onSyncConfigEnd();
        }
    }

    private void onConnectError(Throwable throwable) {
        Logger2.error(TAG, "连接收银服务失败", throwable);
        MonitorLogCache.add(MonitorLogCache.connectLogs, "CONNECT_LOCAL_SERVER", "连接失败", null, -1, throwable);
        // Only an ApiException supplies its own text; any other throwable, or an empty message,
        // falls back to the generic hint. For example, a refusal in flatMap shows "收银服务拒绝了本次登录".
        String message = throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg() : null;
        if (StringUtils2.isEmpty(message)) {
            message = "请检查网络与主收银状态后重试";
        }
        getView().updateConnectInfo("连接收银服务失败", message);
        getView().updateRetryConnectView(true);
    }

    /**
     * Stops the running attempt and arms reload, so shouldReload returns true until connect is
     * called again.
     */
    @Override
    public void resetState() {
        dispose();
        reload = true;
    }

    @Override
    public boolean shouldReload() {
        return reload;
    }

    /**
     * Disposing before super.detachView keeps late callbacks from reaching a detached view.
     */
    @Override
    public void detachView() {
        dispose();
        super.detachView();
    }

    private void dispose() {
        // The null check covers a call made before the first connect; the isDisposed check skips a
        // chain that is already finished.
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
        }
    }
}
