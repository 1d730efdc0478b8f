/*
 * Drives the scan-to-order control panel. loadControl subscribes to table-count, order-count and
 * SCAN config events, sets the controls from local settings, then calls refreshControl.
 * refreshControl zips the server control status, the local scan switch and the mini-program status
 * into handleStatus, which updates the view. Every subscription goes through addDisposable so the
 * base presenter can release it.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.OdcCountEvent;
import com.sankuai.ng.waiter.business.ordertaking.common.event.OdcTableCountEvent;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.contracts.ControlContract;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiService;
import com.sankuai.ng.waiter.ordertaking.model.OrderTakingApiServiceImpl;
import com.sankuai.ng.waiter.ordertaking.utils.OdcConfigUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class OdcContainerPresenter extends BasePresenter<ControlContract.View2> implements ControlContract.Presenter {
    public static final String LOG_TAG = "OdcContainerPresenter";

    /**
     * Each presenter owns its own service instance, and every refreshControl call issues new
     * network requests through it.
     */
    private OrderTakingApiService orderTakingApiService = new OrderTakingApiServiceImpl();

    @Override
    public void loadControl() {
        addDisposable(RxBus.getInstance().toObservable(OdcTableCountEvent.class)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<OdcTableCountEvent>() {
                    @Override
                    public void accept(OdcTableCountEvent event) throws Exception {
                        getView().showTableCount(event.getCount());
                    }
                }));

        addDisposable(RxBus.getInstance().toObservable(OdcCountEvent.class)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<OdcCountEvent>() {
                    @Override
                    public void accept(OdcCountEvent event) throws Exception {
                        getView().showCount(event.getCount());
                    }
                }));

        // Only SCAN config updates pass the filter, so other config changes never re-query the
        // control state.
        addDisposable(RxBus.getInstance().toObservable(ConfigUpdateEvent.class)
                .filter(ConfigUpdateScanFilter.INSTANCE)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<ConfigUpdateEvent>() {
                    @Override
                    public void accept(ConfigUpdateEvent configUpdateEvent) throws Exception {
                        refreshControl();
                    }
                }));
        //初始化控件
        getView().setControlsEnabled(isScanCodeEnabled(), isOdcEnabled());
        // Runs after the three event subscriptions, so count events posted while the status
        // requests are in flight are already received.
        refreshControl();
    }

    /**
     * Static so ConfigUpdateScanFilter can call it. It logs every event name but returns true only
     * for ConfigUpdateEvent.SCAN.
     */
    static boolean isConfigScanUpdate(ConfigUpdateEvent event) throws Exception {
        Logger2.debug(LOG_TAG, "config update -> " + event.name());
        return ConfigUpdateEvent.SCAN == event;
    }

    @Override
    public void refreshControl() {
        // Zip waits for one item from each source. Observable.just reads isScanCodeEnabled right
        // now, when refreshControl is called, not at subscription. If either request fails,
        // onError runs instead and handleStatus is skipped.
        Observable.zip(orderTakingApiService.getControlStatus(),
                Observable.just(isScanCodeEnabled()),
                orderTakingApiService.getMiniProgramStatus(),
                new ControlStatusCombiner(this))
                .subscribe(new ApiObserver<Boolean>() {

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        Logger2.info(LOG_TAG, "扫码点餐状态为:" + (aBoolean ? "开启" : "关闭"));
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        //请求异常
                        Logger2.error(LOG_TAG, e);
                        Logger2.info(LOG_TAG, "获取扫码点餐状态异常");
                        // The fallback after an error shows AVAILABLE and enables the scan control
                        // only when the local odSwitch is on.
                        getView().showControlStatus(SaasControlStatus.AVAILABLE);
                        getView().setControlsEnabled(isScanCodeEnabled(), isOdcEnabled());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the disposable lets the presenter cancel the in-flight
                        // requests when it is torn down.
                        addDisposable(d);
                    }
                });
    }

    Boolean handleStatus(SaasControlStatus status, Boolean isScanCodeEnabled, Boolean isMiniProgramControlEnabled) throws Exception {

        Boolean result = false;

        Logger2.info(LOG_TAG, "管控状态:" + status.name() + " 扫码点餐开关：" + isScanCodeEnabled + " 示例品牌小程序包状态:" + isMiniProgramControlEnabled);
        // The mini-program status alone is enough to enable the control. For example, mini-program
        // true with EXPIRED gives AVAILABLE, enabled, and a true result.
        if (isMiniProgramControlEnabled || (status == SaasControlStatus.AVAILABLE && isScanCodeEnabled)) {
            getView().showControlStatus(SaasControlStatus.AVAILABLE);
            getView().setControlsEnabled(true, isOdcEnabled());
            result = true;
        } else if (status != SaasControlStatus.AVAILABLE) {
            getView().showControlStatus(status);
            getView().setControlsEnabled(false, isOdcEnabled());
        } else {
            getView().showControlStatus(SaasControlStatus.AVAILABLE);
            getView().setControlsEnabled(false, isOdcEnabled());
        }

        return result;
    }

    /**
     * 读取配置中的扫码点餐开关 odSwitch
     */
    private boolean isScanCodeEnabled() {
        IConfigService configService = OdcConfigUtils.getConfigService();
        // A missing config or switch config counts as switched off.
        if (configService.getScan() == null || configService.getScan().getConfig() == null) {
            return
                    false;
        }
        Map<String, String> map = configService.getScan().getConfig().getConfigMap();
        // Only an odSwitch entry equal to "true" enables scan ordering. Any other value, or a
        // missing entry, falls through to false.
        if (StringUtils2.isEqual("true", map.get("odSwitch"))) {
            return true;
        }

        return false;
    }

    public boolean isOdcEnabled() {
        return ShopInfoManager.getInstance().isBusinessTest();
    }
}
