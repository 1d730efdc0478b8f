/*
 * Sets up the deal host and its data SDK at startup, then defers stock and deal work until
 * configuration has synced. runInit first fixes the business type, page and action. It copies the
 * remote config switches for KMP stock and pick count. It then builds the deal SDK with pad or
 * assistant settings chosen by the app flavor. Next it subscribes to two RxBus streams: each
 * INIT_SYNC_COMPLETE event triggers stock, deal operation and discount initialisation, and account
 * status events are logged. release runs the base release and then tears down the DealDataHelper
 * singleton.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.common.flavor.FlavorChecker;
import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.deal.host.common.constants.ActionType;
import com.sankuai.ng.business.deal.host.common.constants.BusinessStyleEnum;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.deal.host.common.constants.PageType;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.events.ConfigSyncEvent;
import com.sankuai.ng.deal.common.sdk.stock.StockManager;
import com.sankuai.ng.deal.data.sdk.AppType;
import com.sankuai.ng.deal.data.sdk.DealSdkManager;
import com.sankuai.ng.deal.data.sdk.util.DealDataHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

/**
 * 容器模块初始化
 */
public class HostInitializer extends BaseInit {
    public static final String HOST_INIT_NAME = "HostInit";

    @Override
    public void runInit() {
        // 业务类型配置
        com.sankuai.ng.business.deal.host.DealHostManager.getInstance().configure(BusinessType.DINNER, PageType.ORDER, ActionType.DEFAULT, BusinessStyleEnum.NORMAL);

        // 库存是否切换Kmp
        StockManager.kmpEnable = HornConfigCenter.getInstance().businessConfig.kmpStockEnable;

        // The flag is read once, at init time, and handed to the SDK builder below as a plain
        // boolean. The net logger threshold in that builder falls back to 0 when businessConfig is
        // null.
        boolean kmpPickCountEnable = HornConfigCenter.getInstance().businessConfig.kmpPickCountEnable;

        // 初始化餐饮数据SDK
        DealSdkManager.getInstance()
                .setDebug(false)
                .setKmpPickCountEnable(kmpPickCountEnable)
                .setPad(FlavorChecker.isFlavorOne())
                .setCartEnable(true)
                .setStockEnable(true)
                .setAppType(FlavorChecker.isFlavorOne() ? AppType.PAD_ANDROID : AppType.ASSISTANT_ANDROID)
                .setNetLoggerBytesThreshold(HornConfigCenter.getInstance().businessConfig == null ? 0L : HornConfigCenter.getInstance().businessConfig.netLoggerBytesThreshold)
                .setAssistant(!FlavorChecker.isFlavorOne())
                .setOptConfigProvider(key -> OptConfigManager.getInstance().queryOptConfig(key))
                .init();

        // 首次同步配置完成后初始化库存等数据
        RxBus.getInstance().toObservable(ConfigSyncEvent.class)
                .filter(new Predicate<ConfigSyncEvent>() {
                    @Override
                    public boolean test(ConfigSyncEvent event) throws Exception {
                        // Only INIT_SYNC_COMPLETE passes and other sync events are dropped. Stock
                        // and deal setup therefore waits for a completed sync instead of running
                        // inside runInit.
                        return event == ConfigSyncEvent.INIT_SYNC_COMPLETE;
                    }
                })
                .subscribe(new ApiObserver<ConfigSyncEvent>() {
                    @Override
                    public void onNext(ConfigSyncEvent o) {
                        // This runs for every INIT_SYNC_COMPLETE that arrives, so a repeated event
                        // repeats the whole initialisation below.
                        onInitSyncComplete(o);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Errors arrive as ApiException and are only logged. Under RxJava rules
                        // the stream ends after onError, so later sync events would no longer
                        // trigger initialisation.
                        Logger2.error(HOST_INIT_NAME, e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    public void onInitSyncComplete(ConfigSyncEvent event) {
                        Logger2.info(HOST_INIT_NAME, "首次同步配置成功，StockManager#init");
                        StockManager.getInstance().init();
                        StockSynchronizer.Companion.startAll();

                        DealOperations.getInstance().init();

                        // The discount module is looked up at runtime and may be unregistered; a
                        // null service simply skips the reset.
                        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
                        if (service != null) {
                            service.reset();
                        }
                    }
                });

        // Account status events are handled on their own stream and do not touch the stock or deal
        // setup above.
        RxBus.getInstance().toObservable(AccountStatusEvent.class)
                .filter(new Predicate<AccountStatusEvent>() {
                    @Override
                    public boolean test(AccountStatusEvent accountStatusEvent) throws Exception {
                        // Passes every non-null event whose status is not 1; a null event is
                        // rejected.
                        return isNotLogout(accountStatusEvent);
                    }

                    public boolean isNotLogout(AccountStatusEvent event) throws Exception {
                        if (event == null) {
                            return false;
                        }
                        return event.status != 1;
                    }
                })
                .subscribe(new ApiObserver<AccountStatusEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccountStatusEvent o) {
                        // Receives only the events that passed the filter above; onLogout only
                        // writes a log line.
                        onLogout(o);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(HOST_INIT_NAME, e);
                    }

                    public void onLogout(AccountStatusEvent event) {
                        Logger2.info(HOST_INIT_NAME, "退出登录，StockManager#release");
                    }
                });
    }

    @Override
    public void release() {
        super.release();
        // The base release runs first, and only then is the DealDataHelper singleton released.
        DealDataHelper.getInstance().release();
    }

    @Override
    public String getInitName() {
        return HOST_INIT_NAME;
    }
}
