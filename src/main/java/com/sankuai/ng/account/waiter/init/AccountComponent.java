/*
 * Holds the process-wide account state and wires up what login depends on. init resets shop and
 * device state on every call. The one-time setup runs only on the first call, guarded by the
 * static initialized flag: local server API, passport SDK, socket handlers, device discovery,
 * config-update and disconnect subscriptions, force-off handling and activity tracking. Disconnect
 * marker events open the reconnect flow only while the shop is logged in, loggedOut is false,
 * loggedIn is true and no connect is running. logout runs buildLogoutChain, whose mapper classes
 * call back into the hooks here to log out of LS, disconnect the channel and reset login state.
 */
package com.sankuai.ng.account.waiter.init;

import android.app.Activity;
import android.content.Context;

import com.meituan.epassport.base.EPassportSdk;
import com.meituan.epassport.base.network.EPassportNetwork;
import com.meituan.epassport.manage.EPassportManager;
import com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerActivity;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerManager;
import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.discover.DeviceDiscoverManager;
import com.sankuai.ng.account.waiter.epassport.EpassportHelper;
import com.sankuai.ng.account.waiter.forceoff.ForceOffManager;
import com.sankuai.ng.account.waiter.net.LsApi;
import com.sankuai.ng.account.waiter.net.WaiterRequestProvider;
import com.sankuai.ng.account.waiter.service.IAccountAdapter;
import com.sankuai.ng.account.waiter.socket.AccountSocketHandle;
import com.sankuai.ng.account.waiter.store.AccountStore;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.account.waiter.watermark.WatermarkHelper;
import com.sankuai.ng.business.channel.ConnectManager2;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.business.common.service.event.MarkerEvent;
import com.sankuai.ng.business.xm.XMManager;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.component.devicesdk.DeviceSdkManager;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.staff.StaffInfo;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.Getter;
import lombok.Setter;

/**
 * 类描述：账号组件代理类，持有单例对象
 */
public class AccountComponent {
    private static final String TAG = "AccountComponent";

    /**
     * Static, so it outlives a single init call; once true, later init calls perform only the
     * reset steps before the early return.
     */
    private static volatile boolean initialized = false;
    public static AtomicBoolean logoutInProgress = new AtomicBoolean(false);

    /**
     * Only read and written through getLastSyncTime and setLastSyncTime; nothing in this class
     * updates it on its own.
     */
    private long lastSyncTime;

    @Getter
    @Setter
    private int loginState;

    /**
     * Set true by resetLoginState during logout; while true, the disconnect handler ignores marker
     * events. Only setLoggedOut changes it.
     */
    @Getter
    private AtomicBoolean loggedOut = new AtomicBoolean(false);

    @Getter
    @Setter
    private boolean exiting = false;

    /**
     * Set when the user confirms logging out (not a forced or connect-screen logout).
     */
    @Getter
    @Setter
    private boolean manualLogout;

    /**
     * Cleared at the start of every init; the disconnect handler treats false as config not yet
     * pulled and drops the event.
     */
    @Getter
    @Setter
    private boolean loggedIn;

    /**
     * Kept so that a repeated subscribeDiscovery disposes the running discovery before starting
     * another.
     */
    private Disposable discoverDisposable;
    /**
     * Kept so that a repeated subscribeConfigUpdates replaces the config-update subscription
     * rather than adding a second one.
     */
    private Disposable configDisposable;

    /**
     * Created lazily by getLoginBehavior; login, logout and unbind events are all posted through
     * it.
     */
    private LoginBehaviorListener loginBehavior;
    /**
     * Set only by the first init; getEnvironment falls back to IAccountAdapter while it is null.
     */
    private AccountEnvironment environment;

    private AccountComponent() {

    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialisation
     * makes that thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final AccountComponent INSTANCE = new AccountComponent();
    }

    public static AccountComponent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Steps before the initialized check run on every call: loggedIn is cleared, shop info is
     * reset, the device SDK is released and the watermark test flag is turned off. Everything
     * after runs once per process, so an environment passed to a later call is ignored.
     */
    public void init(Context context, AccountEnvironment environment) {
        // From here on only the application context is used, so an activity passed in is not what
        // the passport SDK receives.
        context = context.getApplicationContext();
        Logger2.debug(TAG, "AccountComponentProxy init ->hasInit:" + initialized);
        loggedIn = false;
        resetDeviceInfo();
        DeviceSdkManager.release();
        WatermarkHelper.getInstance().setBusinessTest(false);
        if (initialized) {
            return;
        }
        // Outside mock mode a running config sync is stopped before setup; in mock mode it is left
        // alone.
        if (!AccountUtils.isMock()) {
            stopConfigSync();
        }

        // Set before the setup calls, so if one of them throws, a later init still returns early
        // instead of retrying the setup.
        initialized = true;
        this.environment = environment;

        initLocalServerNetwork();
        // Relies on the environment assigned just above; with a null environment the passport SDK
        // is not initialised.
        initEpassport(context);

        AccountSocketHandle.getInstance().registerHandlers();

        subscribeDiscovery();
        subscribeConfigUpdates();
        subscribeDisconnectEvent();

        ForceOffManager.getInstance().init();
        // Registers the tracker that keeps ConnectLocalServerManager's connecting flag in step
        // with the foreground activity.
        ActivityLifecycleTracker.register();
    }

    /**
     * Returns ShopInfoManager to a reset, logged-out and inactive state and records whether mock
     * mode is off; it runs before the initialized check, so every init call does it.
     */
    private void resetDeviceInfo() {
        ShopInfoManager.getInstance().reset();
        ShopInfoManager.getInstance().setLogin(false);
        ShopInfoManager.getInstance().setActive(false);
        ShopInfoManager.getInstance().setNonMock(!AccountUtils.isMock());
    }

    private void initLocalServerNetwork() {
        ApiClient.registerApi("localserverApi", new ApiConfig(new WaiterRequestProvider()));
    }

    /**
     * Does nothing without an environment. Otherwise the passport env is taken from EnvManager,
     * and the SDK is initialised with the environment's passport config. Test or production
     * endpoints are then chosen from AppInfo.isTestEnv. EPassportManager.init runs last, after
     * that mode is set.
     */
    private void initEpassport(Context context) {
        if (environment == null) {
            return;
        }
        EpassportHelper.setEnv(EnvManager.getInstance().getEnvConfig().appEnv);
        EPassportSdk.init(context, environment.getPassportConfig());
        if (AppInfo.isTestEnv) {
            EPassportSdk.useTestEnv();
            EPassportNetwork.getInstance().setProductionMode(false);
        } else {
            EPassportSdk.useProductionEnv();
            EPassportNetwork.getInstance().setProductionMode(true);
        }
        EPassportManager.init();
    }

    /**
     * Disposing first keeps a single discovery subscription alive when this is called again.
     */
    private void subscribeDiscovery() {
        if (discoverDisposable != null && !discoverDisposable.isDisposed()) {
            discoverDisposable.dispose();
        }
        discoverDisposable = DeviceDiscoverManager.getInstance().startDiscovery();
    }

    private void subscribeDisconnectEvent() {
        // throttleFirst lets the first marker event through and drops the rest for one second.
        // Events at 0.0 s, 0.4 s and 1.2 s are handled only at 0.0 s and 1.2 s, so a burst of
        // disconnect notices opens the reconnect flow once.
        RxBus.getInstance().toObservable(MarkerEvent.class)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MarkerEvent>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull MarkerEvent markerEvent) {
                        handleMarkerEvent(markerEvent);
                    }

                    // Checks run in this order and each returns early: not logged in, already
                    // logged out, config not yet pulled, or a connect already in progress. Only
                    // then is the source set to RECONNECT and the connect screen started from the
                    // current activity.
                    private void handleMarkerEvent(@NonNull MarkerEvent markerEvent) {
                        Logger2.info(TAG, "收到断链消息: " + markerEvent);
                        if (!ShopInfoManager.getInstance().isLogin()) {
                            Logger2.info(TAG, "收到断链消息: 未登录不处理");
                            return;
                        }
                        if (getInstance().getLoggedOut().get()) {
                            Logger2.info(TAG, "收到断链消息: 已经被登出");
                            return;
                        }
                        if (isLoggedIn() == false) {
                            Logger2.info(TAG, "未拉取配置成功，不处理");
                            return;
                        }
                        if (ConnectLocalServerManager.getInstance().isConnect()) {
                            Activity connectActivity = ActivityUtils.getCurrentActivity();
                            Logger2.info(TAG, "收到断链消息: 正在更新不处理 currentActivity " + (connectActivity == null ? "null" : connectActivity.getClass().getSimpleName()));
                            return;
                        }
                        IWaiterAccountLoginModule loginModule = ServiceLocator.getService(IWaiterAccountLoginModule.class);
                        if (loginModule != null) {
                            // Set before the current activity is checked, so it is recorded even
                            // when there is no activity to start from.
                            ConnectLocalServerManager.getInstance().setConnectSourceType(ConnectSourceType.RECONNECT);
                            Activity curActivity = ActivityUtils.getCurrentActivity();
                            if (curActivity == null) {
                                return;
                            }
                            // Already on the connect screen, so a second one is not started.
                            if (curActivity instanceof ConnectLocalServerActivity) {
                                Logger2.info(TAG, "curActivity ConnectLocalServerActivity");
                            } else {
                                ConnectLocalServerManager.getInstance().connectForResult(curActivity);
                                ConnectLocalServerManager.getInstance().setConnecting(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only POI and STAFF updates pass the filter and reach onConfigUpdated through
     * ConfigUpdateConsumer; any earlier subscription is disposed first.
     */
    private void subscribeConfigUpdates() {
        if (configDisposable != null && !configDisposable.isDisposed()) {
            configDisposable.dispose();
        }
        configDisposable = RxBus.getInstance().toObservable(ConfigUpdateEvent.class)
                .filter(ConfigUpdateEvent.union(ConfigUpdateEvent.POI, ConfigUpdateEvent.STAFF))
                .subscribe(new ConfigUpdateConsumer(this));
    }


    /**
     * POI updates copy the store name into ShopInfoManager only when it differs. STAFF updates
     * look up the name for the current staff id and save it. Any Exception is logged and
     * swallowed, so a failure here does not end the config-update subscription.
     */
    void onConfigUpdated(ConfigUpdateEvent updateEvent) throws Exception {
        try {
            IConfigService configService = ServiceLocator.getService(IConfigService.class);
            if (configService == null) {
                return;
            }
            if (updateEvent == ConfigUpdateEvent.POI) {
                String poiName = configService.getPoi().getData().getPoiName();
                // 仅在门店名称变化时更新
                if (!StringUtils2.isEquals(poiName, ShopInfoManager.getInstance().getPoiName())) {
                    Logger2.info(TAG, "更新门店名称： poiName" + poiName + " 原名称： " + ShopInfoManager.getInstance().getPoiName());
                    ShopInfoManager.getInstance().setPoiName(poiName).save();
                }
            } else if (updateEvent == ConfigUpdateEvent.STAFF) {
                // Saved even when the name is unchanged; an unknown staff id stores an empty name.
                ShopInfoManager.getInstance().setStaffName(getStaffName()).save();
            }
        } catch (Exception e) {
            Logger2.info(TAG, "registPoiInfoChange error -> ", e);
        }
    }

    /**
     * Scans the staff list from config in order and returns the name of the first entry whose id
     * matches. Returns an empty string when the config service, staff data or list is missing or
     * empty, or when no id matches.
     */
    private String findStaffName(long staffId) {
        String staffName = "";
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null || configService.getStaff() == null || configService.getStaff().getData() == null ||
                CollectionUtils3.isEmpty(configService.getStaff().getData().getStaffList())) {
            return staffName;
        }
        List<StaffInfo> staffList = configService.getStaff().getData().getStaffList();
        for (StaffInfo staff : staffList) {
            if (staff.getStaffId() == staffId) {
                return staff.getStaffName();
            }
        }
        return staffName;
    }

    public String getStaffName() {
        return findStaffName(ShopInfoManager.getInstance().getStaffId());
    }

    /**
     * @return 是否可用
     */
    public boolean isAvailable() {
        return true;
    }


    /**
     * @return 登陆事件监听
     */
    public LoginBehaviorListener getLoginBehavior() {
        // Creates the default LoginBehavior on first use and returns that same instance
        // afterwards.
        if (loginBehavior == null) {
            loginBehavior = new LoginBehavior();
        }
        return loginBehavior;
    }

    /**
     * @return 服务器环境配置信息
     */
    public AccountEnvironment getEnvironment() {
        // Falls back to IAccountAdapter when init gave no environment. Only a non-null result is
        // cached, so while no adapter is registered this returns null and asks again on the next
        // call.
        if (environment == null) {
            IAccountAdapter accountService = ServiceLocator.getService(IAccountAdapter.class);
            if (accountService != null) {
                environment = accountService.getEnvironment();
            }
        }
        return environment;
    }

    public void logout() {
        // Only logs the outcome; login state is reset inside the chain, not here. Both earlier
        // failure points turn into false, so onError sees only failures raised after the fallback
        // handler.
        buildLogoutChain()
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onLogoutResult(aBoolean);
                    }

                    private void onLogoutResult(Boolean aBoolean) {
                        Logger2.info(TAG, "退出登录：" + aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.error(TAG, "logout", e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 退出 LS 与断开通道各自超时或失败时都以 false 继续，最后统一重置登录状态
    public Observable<Boolean> buildLogoutChain() {
        // Trace: the LS call hangs and the 2 s timeout fires, so LogoutErrorMapper yields false.
        // LogoutResultMapper then disconnects the channel, and LogoutMapper resets login state and
        // passes false on. The outer 3 s timeout and LogoutFallbackMapper cover everything before
        // them, so a stuck disconnect also ends in false. observeOn comes last, so only the
        // subscriber moves to the main thread; the mappers run on whichever thread emits upstream.
        return ApiClient.getApi(LsApi.class)
                .logout()
                .compose(ApiTransformers.<Object>handleResponse())
                .timeout(2, TimeUnit.SECONDS)
                .onErrorResumeNext(LogoutErrorMapper.INSTANCE)
                .map(LogoutResultMapper.INSTANCE)
                .timeout(3, TimeUnit.SECONDS)
                .onErrorResumeNext(LogoutFallbackMapper.INSTANCE)
                .map(new LogoutMapper(this))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Never rethrows: the LS failure is logged and replaced by false, so the chain still
     * disconnects and resets.
     */
    static ObservableSource onLogoutLsError(Throwable throwable) throws Exception {
        Logger2.error(TAG, " 退出LS - > ", throwable);
        return Observable.just(false);
    }

    /**
     * Disconnects the channel whatever the LS result and passes that result through unchanged.
     */
    static Boolean disposeChannel(Boolean aBoolean) throws Exception {
        ConnectManager2.getInstance().disconnect();
        return aBoolean;
    }

    /**
     * Reached on the 3 s timeout or on any error from the LS step onwards; it logs and continues
     * with false, so onLogoutSuccess still runs.
     */
    static ObservableSource onLogoutUnexpectedError(Throwable throwable) throws Exception {
        Logger2.error(TAG, " 退出大象 - > ", throwable);
        return Observable.just(false);
    }

    /**
     * Runs for true and false alike, so the local logout happens even when LS could not be
     * reached. It releases the device SDK and push, resets the login flags, blanks the stored
     * login info and posts the logout event, then returns the value it got.
     */
    Boolean onLogoutSuccess(Boolean aBoolean) throws Exception {
        DeviceSdkManager.release();

        LocalServerPushManager.destroy();
        resetLoginState();
        ShopInfoManager.getInstance().setLoginInfo("").save();
        Logger2.error(TAG, " 退出登录发送事件");
        getLoginBehavior().onLogout();
        return aBoolean;
    }

    /**
     * Goes further than logout: it clears stored shop and last-login info, device connections,
     * discovery state and config sync, then posts the unbind event. An exception is logged and
     * skips the remaining steps, including the unbind event.
     */
    public void unBind() {
        try {
            Logger2.info(TAG, "unBind start");
            ShopInfoManager.getInstance().clear();
            AccountStore.clearAll(); //上次登录信息清空
            DeviceSdkManager.release();
            //清空手持连接信息
            DeviceSdkManager.clearConnection();
            DeviceDiscoverManager.getInstance().reset();
            stopConfigSync();

            XMManager.destroy();
            LocalServerPushManager.destroy();
            if (getLoginBehavior() != null) {
                getLoginBehavior().onUnBindSuccess();
            }

            Logger2.info(TAG, "unBind end");
        } catch (Exception e) {
            Logger2.error(TAG, "unBind error", e);
        }
    }

    /**
     * 重置登录状态
     **/
    public void resetLoginState() {
        // Sets loggedOut, which makes the disconnect handler ignore marker events until
        // setLoggedOut(false) is called, and turns auto-login off.
        ShopInfoManager.getInstance().setLogin(false);
        ShopInfoManager.getInstance().setActive(false);
        AccountComponent.getInstance().setLoggedOut(true);
        ConnectLocalServerManager.getInstance().setAutoLogin(false);
    }

    /**
     * @return 未支持扫码机型的配置
     */
    public String getZoomUnsupportedModels() {

        return HornConfigCenter.getInstance().businessConfig.notSupportZoomScanModels;
    }

    /**
     * Does nothing when no IConfigSyncServiceWaiter is registered.
     */
    public void stopConfigSync() {
        IConfigSyncServiceWaiter configSyncService = ServiceLocator.getService(IConfigSyncServiceWaiter.class);
        if (configSyncService != null) {
            configSyncService.stopSync();
        }
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setLoggedOut(boolean logout) {
        loggedOut.set(logout);
    }

    /**
     * @return 手持终端连接方式： 0，未连接，1， 希米， 2， 派可
     */
    public int getMobileType() {

        // Xm is checked first, so it wins when both channels report active; 0 means neither is
        // active.
        if (NetworkChannelManager.getInstance().isXm()) {
            return 1;
        } else if (NetworkChannelManager.getInstance().isPike()) {
            return 2;
        }

        return 0;
    }
}
