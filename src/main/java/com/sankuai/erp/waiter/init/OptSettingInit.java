/*
 * Keeps a set of operation switches in sync with the server: init hands OptConfigManager a
 * properties object describing which keys to fetch, where to cache them and how to identify the
 * device, then listens on the RxBus for login and deal-update events. Both listeners funnel into
 * syncOptConfig, which shares lastSyncTime to throttle update-driven syncs to one per five minutes
 * while letting a login sync through at once. The properties object reads app and session values
 * on each call, so the values used are whatever is current when the manager asks.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.deal.common.events.DealEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;
import com.sankuai.sjst.local.server.optconfig.properties.PropertiesBuilder;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OptSettingInit extends com.sankuai.ng.common.init.BaseInit {
    public static final String TAG = "OptSettingInit";

    /**
     * 选项配置缓存文件
     */
    public static final String CONFIG_FILE_NAME = "opt_cache.config";

    /**
     * Wall-clock millis of the last sync that got past the throttle; it starts at 0, so the first
     * update-driven sync is not held back.
     */
    public long lastSyncTime;

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void init() {
        // OptConfigManager is initialised before either subscription exists, so syncs triggered by
        // the events below already have their properties.
        super.init();
        //初始化相关的设置
        OptConfigManager.init(new OptConfigProperties());

        //登录成功后同步一次开关，并更新一次。
        com.sankuai.ng.rxbus.RxBus.getInstance()
                .toObservable(AccountStatusEvent.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(new io.reactivex.functions.Predicate<AccountStatusEvent>() {
                    @Override
                    public boolean test(@NonNull AccountStatusEvent loginEvent) throws Exception {
                        // Only type 1 login events pass, and the sync they cause is forced,
                        // ignoring the throttle.
                        return loginEvent.status == 1;
                    }
                })
                .subscribe(new io.reactivex.Observer<AccountStatusEvent>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull AccountStatusEvent loginEvent) {
                        OptSettingInit.this.syncOptConfig(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //收到更新类型的事件时同步一次开关（受防抖限制）
        com.sankuai.ng.rxbus.RxBus.getInstance()
                .toObservable(DealEvent.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(new io.reactivex.functions.Predicate<DealEvent>() {
                    @Override
                    public boolean test(@NonNull DealEvent event) throws Exception {
                        return event.getEventType() == EventTypeEnum.UPDATE;
                    }
                })
                .subscribe(new io.reactivex.Observer<DealEvent>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DealEvent event) {
                        // Unforced, so a burst of update events within five minutes of a sync
                        // yields no further sync.
                        syncOptConfig(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //操作开关配置
    private void syncOptConfig(boolean force) {
        // Throttles syncs: e.g. last sync at 1,000,000 ms and an update at 1,200,000 gives a gap
        // of 200,000 < 300,000 and returns early; at 1,300,000 the gap equals 300,000, so the sync
        // runs.
        long curr = System.currentTimeMillis();
        //两次同步操作开关配置时间间隔为5分钟，强制同步时不受限制
        if (curr - lastSyncTime < 300000L && !force) {
            com.sankuai.ng.common.log.Logger2.debug(TAG, "syncOptConfig防抖");
            return;
        }
        // Stamped before the sync call and also on forced syncs, so a login sync restarts the
        // five-minute window for update events, even if the sync itself throws.
        lastSyncTime = curr;
        OptConfigManager.getInstance().syncOptConfig();
    }


    /**
     * Supplies OptConfigManager with the switch keys, cache path, server endpoint and device and
     * session identity; every getter reads live values rather than storing them.
     */
    private static class OptConfigProperties implements PropertiesBuilder {

        @Override
        public List<String> getKeys() {
            // Double-brace initialisation builds a fresh anonymous ArrayList subclass holding the
            // twelve keys on every call.
            return new ArrayList<String>() {{
                add("order-operation-style-config");
                add("allow_stop_today_sale");
                add("pos_auto_login_config");
                add("dish_num_calculate_by_supply");
                add("manual_daily_clearing");
                add("print_order_charge_back");
                add("short_account_number_config");
                add("dailyclearing_cash_audit_wq");
                add("rota_stats_detail_wq");
                add("return_dish_log_before_order_config");
                add("manual_order_entry_wq");
                add("manual_order_entry_invoices");
            }};
        }

        @Override
        public String getCacheFile() {
            // The cache file sits directly in AppInfo.rootDir, e.g. rootDir/opt_cache.config.
            return com.sankuai.ng.common.info.AppInfo.rootDir + File.separator + CONFIG_FILE_NAME;
        }

        @Override
        public String getHost() {
            // Host and swimlane both come from the current environment's rmsAPI entry, so
            // switching environment changes where later syncs go.
            return com.sankuai.ng.common.env.EnvManager.getInstance().getCurrentEnv()
                    .getConfigByKey("rmsAPI").url;
        }

        @Override
        public String getSwimlane() {
            return com.sankuai.ng.common.env.EnvManager.getInstance().getCurrentEnv()
                    .getConfigByKey("rmsAPI").swimlane;
        }

        @Override
        public String getAppCode() {
            return String.valueOf(com.sankuai.ng.common.info.AppInfo.appCode);
        }

        @Override
        public int getVersionCode() {
            return com.sankuai.ng.common.info.AppInfo.versionCode;
        }

        @Override
        public String getVersionName() {
            return com.sankuai.ng.common.info.AppInfo.versionName;
        }

        @Override
        public int getDeviceId() {
            return com.sankuai.ng.common.info.ShopInfoManager.getInstance().getDeviceId();
        }

        @Override
        public int getMasterDeviceId() {
            // An empty master device id maps to 0; otherwise it is parsed as an int, e.g. "12"
            // gives 12, and a non-numeric id throws NumberFormatException.
            return com.sankuai.ng.commonutils.StringUtils.isEmpty(com.sankuai.ng.common.info.ShopInfoManager.getInstance().getMasterDeviceId()) ? 0 : Integer.parseInt(com.sankuai.ng.common.info.ShopInfoManager.getInstance().getMasterDeviceId());
        }

        @Override
        public String getUnionId() {
            return com.sankuai.ng.common.info.AppInfo.unionId;
        }

        @Override
        public String getBrand() {
            return com.sankuai.ng.common.info.AppInfo.brand;
        }

        @Override
        public String getModel() {
            return com.sankuai.ng.common.info.AppInfo.model;
        }

        @Override
        public String getMerchantNo() {
            return com.sankuai.ng.common.info.ShopInfoManager.getInstance().getMerchantNo();
        }

        @Override
        public String getLoginToken() {
            return com.sankuai.ng.common.info.ShopInfoManager.getInstance().getLoginToken();
        }
    }
}
