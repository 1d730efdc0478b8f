/*
 * Drives the waiter app's loading screen. Each load step is an RxJava 1 Observable<Boolean>, and
 * combineChain links the steps with flatMap so each starts after the previous one emits,
 * subscribing off the main thread and delivering results on it. setLoading, runChain and the
 * connect callbacks subscribe such pipelines and keep them in one CompositeSubscription, which
 * showNoNetwork tears down. Public methods report progress, errors, found server IPs and routes to
 * the LoadContract.View, and static ones bind devices and search for the server IP. Each method
 * with a body first asks PatchProxy whether a redirect is registered in quickRedirect and, if so,
 * dispatches the call there instead of running its body.
 */
package com.sankuai.erp.waiter.ng.load;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.entry.login.logic.PoiUserPersistHelper;
import com.sankuai.erp.waiter.ng.event.action.FlagAction;
import com.sankuai.erp.waiter.ng.load.helper.NgLoadingHelper;
import com.sankuai.erp.waiter.ng.load.log.LoadTimer;
import com.sankuai.erp.waiter.ng.scanbind.ConnectPosManager;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.net.NetConfig;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsAccountService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.Retry;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.ng.component.devicesdk.DeviceSdkConfig;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

public class NgLoadingPresenter implements LoadContract.Presenter {

    /**
     * Redirect target consulted by PatchProxy.isSupport at the top of each method with a body;
     * while it reports support, that method's own body is skipped and the redirected result is
     * returned.
     */
    public static ChangeQuickRedirect quickRedirect;
    private static final String tag = "NgLoadingPresenter";
    /**
     * Receives every progress, routing and manual-IP call made by this presenter; assigned only in
     * the constructor.
     */
    private LoadContract.View view;
    /**
     * Single retry policy whose createRetryFunc is used by both the showConnectSuccess and
     * showConnectFailed pipelines.
     */
    private Retry retry;
    /**
     * Holds every subscription started through addSubscription; it is null until the first one is
     * added and is replaced once it has been unsubscribed.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public NgLoadingPresenter(LoadContract.View view) {
        // When the call is redirected, the constructor returns before assigning retry and view, so
        // both stay null on this instance.
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{LoadContract.View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "", new Class[]{LoadContract.View.class}, Void.TYPE);
            return;
        }
        this.retry = new Retry("all connect retry");
        this.view = view;
        // view must be non-null here, since setPresenter is called on it at once, registering this
        // presenter before any chain can be started.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // showConnecting has an empty body, so start has no effect beyond the redirect check.
            showConnecting();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // The loading flag is not read. Every call starts the same two-step chain: a config
            // fetch that waits (wait = true), then routing to route_table. Each call adds another
            // subscription.
            runChain(loadConfig(true), loadRoute("route_table"));
        }
    }

    private rx.Observable<Boolean> checkNetwork() {
        // Passes a true value through BooleanConvertMapper, then on the main thread times the
        // step, hands values to StringConsumer and errors to ErrorConsumer, and maps back with
        // StringMapper. doOnError does not swallow the error, so it still ends any chain this step
        // is part of.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], rx.Observable.class) : rx.Observable.just(Boolean.valueOf(true)).flatMap(BooleanConvertMapper.INSTANCE).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(LoadTimer.create("")).doOnNext(new StringConsumer(this)).doOnError(new ErrorConsumer(this)).map(StringMapper.INSTANCE);
    }

    private rx.Observable<Boolean> loadConfig(boolean wait) {
        // The wait flag goes straight to ConfigLoader.fetchConfig. StartAccountAction runs on
        // subscription, which in combineChain happens when the previous step emits, not when
        // loadConfig is called.
        return PatchProxy.isSupport(new Object[]{new Byte(wait ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Byte(wait ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "", new Class[]{Boolean.TYPE}, rx.Observable.class) : ConfigLoader.fetchConfig(wait).doOnSubscribe(new StartAccountAction(this)).compose(LoadTimer.create(""));
    }

    private rx.Observable<Boolean> loadScanBind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], rx.Observable.class);
        }
        // Results of connectLocal are observed on the main thread, passed to DeviceInfoConsumer,
        // then flatMapped to Boolean by DeviceInfoMapper. A connection error reaches
        // ThrowableConsumer and then ends the enclosing chain.
        return ConnectPosManager.getInstance().connectLocal().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new StartDeviceAction(this)).compose(LoadTimer.create("")).doOnNext(DeviceInfoConsumer.INSTANCE).doOnError(new ThrowableConsumer(this)).flatMap(DeviceInfoMapper.INSTANCE);
    }

    private rx.Observable<Boolean> checkLocalServer() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], rx.Observable.class);
        }
        // DelegatingBooleanMapper is given this presenter to do the check, and errors then pass
        // through the default RxErrorTransformer. StartHeartbeatAction fires only when this step
        // is subscribed, that is, after the previous step has emitted.
        return rx.Observable.just(Boolean.valueOf(true)).flatMap(new DelegatingBooleanMapper(this)).compose(RxErrorTransformer.<Boolean>defaultErrorTransformer()).doOnSubscribe(new StartHeartbeatAction(this)).compose(LoadTimer.create(""));
    }

    private rx.Observable<Boolean> loadRoute(String url) {
        // Emits a single true on the main thread and hands it, together with url, to
        // StringBooleanConsumer. Callers pass route keys such as route_table or route_back.
        return PatchProxy.isSupport(new Object[]{url}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{url}, this, quickRedirect, false, "", new Class[]{String.class}, rx.Observable.class) : rx.Observable.just(Boolean.valueOf(true)).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new StringBooleanConsumer(this, url));
    }

    // Runs the given steps one after another, each starting when the previous one has emitted.
    private rx.Observable<?> combineChain(@NonNull rx.Observable<?>... chains) {
        if (PatchProxy.isSupport(new Object[]{chains}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{rx.Observable[].class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{chains}, this, quickRedirect, false, "", new Class[]{rx.Observable[].class}, rx.Observable.class);
        }
        // The seed just(true) means the first step is subscribed as soon as the whole chain is.
        rx.Observable chain = rx.Observable.just(Boolean.valueOf(true));
        for (rx.Observable ob : chains) {
            // Each flatMap subscribes to ob once per value the chain so far emits. With steps A, B
            // and C each emitting one true, B starts after A emits and C after B. If a step
            // completes without emitting, later steps never start, and an error in any step
            // terminates the whole chain.
            chain = chain.flatMap(new SourceMapper(ob));
        }
        // Subscribing and unsubscribing happen on a new thread, and results arrive on the main
        // thread. An empty chains array lets only the seed true reach ValueMapper.
        return chain.flatMap(ValueMapper.INSTANCE).subscribeOn(rx.schedulers.Schedulers.newThread()).unsubscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void runChain(@NonNull rx.Observable<?>... chains) {
        if (PatchProxy.isSupport(new Object[]{chains}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{rx.Observable[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chains}, this, quickRedirect, false, "", new Class[]{rx.Observable[].class}, Void.TYPE);
        } else {
            // The outcome goes to the empty subscriber from SubscriberFactory; the Subscription is
            // kept so that showNoNetwork can cancel the chain.
            addSubscription(combineChain(chains).subscribe(SubscriberFactory.createEmpty()));
        }
    }

    private void addSubscription(rx.Subscription subscription) {
        if (PatchProxy.isSupport(new Object[]{subscription}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{rx.Subscription.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscription}, this, quickRedirect, false, "", new Class[]{rx.Subscription.class}, Void.TYPE);
        } else {
            // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it,
            // so after showNoNetwork a fresh one is created before adding.
            if (this.subscriptions == null || this.subscriptions.isUnsubscribed()) {
                this.subscriptions = new rx.subscriptions.CompositeSubscription();
            }
            this.subscriptions.add(subscription);
        }
    }

    private UserTO buildLoginRequest() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], UserTO.class)) {
            return (UserTO) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], UserTO.class);
        }
        // Filled from the current WaiterUser held by the component graph, the device SDK union id
        // and the merchant number of the scan-bound shop; force is always set to true.
        UserTO request = new UserTO();
        request.setAccountName(ComponentHolder.getComponent().getWaiterUser().getStaffName());
        request.setLogin(ComponentHolder.getComponent().getWaiterUser().getLoginName());
        request.setDeviceId(AppHelper.getLoginStatus());
        request.setPoiId(ComponentHolder.getComponent().getWaiterUser().getPoiId());
        request.setUnionId(DeviceSdkConfig.getUnionId());
        request.setPoiName(ComponentHolder.getComponent().getWaiterUser().getPoiName());
        request.setToken(ComponentHolder.getComponent().getWaiterUser().getToken());
        request.setAccountId(ComponentHolder.getComponent().getWaiterUser().getId());
        request.setMerchantNo(ScanBindManager.getInstance().getShopIdString());
        request.setPassword(ComponentHolder.getComponent().getWaiterUser().getValidation());
        request.setForce(true);
        LoganLogger.log(tag, String.format("", request));
        return request;
    }

    public final rx.Observable loadBack(Boolean active) {
        // active is not read. Builds a two-step chain, scan binding then routing to route_back,
        // and returns it unsubscribed for the caller to subscribe.
        return PatchProxy.isSupport(new Object[]{active}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{active}, this, quickRedirect, false, "", new Class[]{Boolean.class}, rx.Observable.class) : combineChain(loadScanBind(), loadRoute("route_back"));
    }

    public final rx.Observable loadAll(Boolean active) {
        // active is not read. The startup order is network check, scan bind, local-server check,
        // config fetch without waiting (wait = false), then route_table, so routing happens only
        // once each earlier step has emitted.
        return PatchProxy.isSupport(new Object[]{active}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{active}, this, quickRedirect, false, "", new Class[]{Boolean.class}, rx.Observable.class) : combineChain(checkNetwork(), loadScanBind(), checkLocalServer(), loadConfig(false), loadRoute("route_table"));
    }

    public static final rx.Observable prepareAll(Boolean active) {
        // active is not read here or in prepareBack. Both only return an Observable from the
        // NgLoadingHelper singleton: this one from prepareOfflineCheck, prepareBack from
        // startOfflineCheck.
        return PatchProxy.isSupport(new Object[]{active}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{Boolean.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{active}, null, quickRedirect, true, "", new Class[]{Boolean.class}, rx.Observable.class) : NgLoadingHelper.getInstance().prepareOfflineCheck();
    }

    public static final rx.Observable prepareBack(Boolean active) {
        return PatchProxy.isSupport(new Object[]{active}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{Boolean.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{active}, null, quickRedirect, true, "", new Class[]{Boolean.class}, rx.Observable.class) : NgLoadingHelper.getInstance().startOfflineCheck();
    }

    public final void onScanBindError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, quickRedirect, false, "", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The throwable is not inspected. Any scan-bind failure lets the user type the server
            // IP by hand, just as onIpSearchError does.
            this.view.manualInputIpAvailable();
        }
    }

    public final void onIpSearchError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, quickRedirect, false, "", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            this.view.manualInputIpAvailable();
        }
    }

    public final void onServerIpFound(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, quickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(url)) {
            this.view.manualInputIpAvailable();
        } else {
            NetConfig.setHost(url);
        }
    }

    public static final void bindDevice(DeviceInfo device) {
        if (PatchProxy.isSupport(new Object[]{device}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{DeviceInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{device}, null, quickRedirect, true, "", new Class[]{DeviceInfo.class}, Void.TYPE);
            return;
        }
        // The device is bound first, then its merchant number is stored under the current login
        // name, and only then is FlagAction(true) posted on RxBus. device must be non-null,
        // because merchantNo is read directly.
        ScanBindManager.getInstance().bindPosDevice(device);
        PoiUserPersistHelper.addMerchant(WaiterUser.getInstance().getLoginName(), device.merchantNo);
        RxBus.getInstance().post(new FlagAction(true));
    }

    public static final rx.Observable deviceBound(DeviceInfo device) {
        // device is not read; the method always emits a single true, so it works as a pass-through
        // step.
        return PatchProxy.isSupport(new Object[]{device}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{DeviceInfo.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{device}, null, quickRedirect, true, "", new Class[]{DeviceInfo.class}, rx.Observable.class) : rx.Observable.just(Boolean.valueOf(true));
    }

    /**
     * Progress step sizes passed to the view are 1 here and for the back and scan-bind steps, 2
     * for login and 4 for config. How the number is applied is up to LoadContract.View.
     */
    public final void advanceProgressOne() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.view.progress(1);
        }
    }

    public final void advanceBackProgress() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.view.progress(1);
        }
    }

    public final void advanceLoginProgress() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.view.progress(2);
        }
    }

    public final void advanceConfigProgress() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.view.progress(4);
        }
    }

    public final void advanceScanBindProgress() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.view.progress(1);
        }
    }

    @Override
    public void showConnecting() {
    }

    @Override
    public void showConnectSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // ProgressAction advances progress by one unit on each subscription. retryWhen
            // resubscribes upstream on failure, so every retry runs doOnSubscribe again and
            // advances progress once more. The mappers run on an io thread, and the subscription
            // joins subscriptions, so showNoNetwork also stops the retries.
            addSubscription(rx.Observable.just(Boolean.valueOf(true)).doOnSubscribe(new ProgressAction(this)).observeOn(rx.schedulers.Schedulers.io()).flatMap(OfflineFlagMapper.INSTANCE).flatMap(new BooleanMapper(this)).retryWhen(this.retry.createRetryFunc()).subscribe(SubscriberFactory.createEmpty()));
        }
    }

    @Override
    public void showNoNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Cancels every chain and retry pipeline added so far. The composite is kept, and
        // addSubscription later sees isUnsubscribed and creates a new one.
        if (this.subscriptions != null && !this.subscriptions.isUnsubscribed()) {
            this.subscriptions.unsubscribe();
        }
        // Local server discovery is stopped even when there were no subscriptions to cancel.
        LocalServerDiscovery.stopSearch();
    }

    @Override
    public void showConnectFailed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // Mirrors showConnectSuccess. InitAction runs on each subscription and retry,
            // BooleanFlagMapper and BooleanCheckMapper run on an io thread, and the same Retry
            // instance supplies the retry function.
            addSubscription(rx.Observable.just(Boolean.valueOf(true)).doOnSubscribe(new InitAction(this)).observeOn(rx.schedulers.Schedulers.io()).flatMap(BooleanFlagMapper.INSTANCE).flatMap(new BooleanCheckMapper(this)).retryWhen(this.retry.createRetryFunc()).subscribe(SubscriberFactory.createEmpty()));
        }
    }

    // Emits the server IP to use; an empty one when the Daxiang signalling channel is active.
    public static final rx.Observable searchServerIp(Boolean it) {
        if (PatchProxy.isSupport(new Object[]{it}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{Boolean.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{it}, null, quickRedirect, true, "", new Class[]{Boolean.class}, rx.Observable.class);
        }
        if (NetChannelManager.getInstance().isXmChannel()) {
            LoganLogger.log(tag, "\u4f7f\u7528\u5927\u8c61\u4fe1\u4ee4\uff0c\u65e0\u9700\u641c\u7d22IP");
            return rx.Observable.just("");
        }
        String ip = LocalServerUtil.getLocalServerIp();
        // A null or empty IP from LocalServerUtil becomes an error with the message "empty ip", so
        // subscribers get onError rather than a blank value.
        return TextUtils.isEmpty(ip) ? rx.Observable.error(new RuntimeException("empty ip")) : rx.Observable.just(ip);
    }

    public static final Boolean ipToResult(String ip) {
        // Any ip, including an empty one, maps to true; the value serves only as a success signal.
        return PatchProxy.isSupport(new Object[]{ip}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{String.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{ip}, null, quickRedirect, true, "", new Class[]{String.class}, Boolean.class) : true;
    }

    public final rx.Observable login(Boolean datainfos) {
        // datainfos is not read. buildLoginRequest runs when login is called, not on subscribe, so
        // the request captures user and merchant data at that moment before going to loginControl
        // of the routed LsAccountService.
        return PatchProxy.isSupport(new Object[]{datainfos}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{datainfos}, this, quickRedirect, false, "", new Class[]{Boolean.class}, rx.Observable.class) : WaiterNetworkManager.getRoutedService(LsAccountService.class).loginControl(buildLoginRequest());
    }

    public final void routeTo(String route, Boolean it) {
        if (PatchProxy.isSupport(new Object[]{route, it}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{route, it}, this, quickRedirect, false, "", new Class[]{String.class, Boolean.class}, Void.TYPE);
        } else {
            // The Boolean is not read; only the route key is passed on to the view.
            this.view.route(route);
        }
    }

    public static final rx.Observable chainDone(Object value) {
        // value is discarded; emits one true, so it can end a chain with a fixed result.
        return PatchProxy.isSupport(new Object[]{value}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{Object.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{value}, null, quickRedirect, true, "", new Class[]{Object.class}, rx.Observable.class) : rx.Observable.just(Boolean.valueOf(true));
    }

    public static final rx.Observable nextChain(rx.Observable chain, Object value) {
        // Ignores the value produced so far and returns chain itself, so a flatMap using it swaps
        // the previous result for the next step.
        return PatchProxy.isSupport(new Object[]{chain, value}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{rx.Observable.class, Object.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{chain, value}, null, quickRedirect, true, "", new Class[]{rx.Observable.class, Object.class}, rx.Observable.class) : chain;
    }
}
