/*
 * Fetches the slave-POS on/off switches for a user from the server and writes them into the shared
 * SlavePosConfigStore config. onLoginStatus or a direct fetchConfig call starts the request, and
 * the response is handled on the main thread by handleConfig. handleConfig either writes fixed
 * defaults (version -1) or parses the server JSON. Both paths read the current config from the
 * store, overwrite its switch fields, save it back, and only then post a
 * SlavePosSettingChangedEvent on RxBus. Failed requests and unusable responses are only logged,
 * and the stored config is left as it was.
 */
package com.sankuai.ng.business.setting.biz.slave;

import com.sankuai.ng.business.setting.base.net.api.SlavePosSettingApi;
import com.sankuai.ng.business.setting.base.net.bean.SlavePosSettingReq;
import com.sankuai.ng.business.setting.com.interfaces.slave.SlavePosSettingChangedEvent;
import com.sankuai.ng.business.setting.com.interfaces.slave.SlavePosSettingConfig;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.app.config.model.SlavePosConfigTO;

import io.reactivex.disposables.Disposable;

/**
 * Eager singleton with a private constructor, so getInstance is the only way to reach it and every
 * caller shares one manager.
 */
public final class SlavePosSettingManager {

    private static final String TAG = "SlavePosSettingManager";

    /**
     * A version equal to this value makes handleConfig write the built-in defaults instead of
     * parsing the server JSON.
     */
    private static final int INVALID_VERSION = -1;

    private static final SlavePosSettingManager INSTANCE = new SlavePosSettingManager();

    public static SlavePosSettingManager getInstance() {
        return INSTANCE;
    }

    private SlavePosSettingManager() {
    }


    /**
     * The slave-POS flag is only logged, so the fetch runs on every login whatever the device
     * role.
     */
    public void onLoginStatus(long userId) {

        Logger2.f(TAG, "收银模块监听到了登录状态，准备存取数据，当前是否为副收银 " + ShopInfoManager.getInstance().isSlavePos());
        fetchConfig(userId);
    }

    /**
     * Each call issues its own request. Responses are handled one at a time on the main thread, so
     * when two requests overlap, the one handled last is what stays saved.
     */
    public void fetchConfig(long userId) {
        // observeOn moves the callbacks to the main thread, so the store write and the event post
        // happen there rather than on the network thread.
        ApiClient.create(SlavePosSettingApi.class).getSlavePosConfig(userId).compose(ApiTransformers.transformer()).observeOn(
                Schedulers.mainThread()).subscribe(new ApiObserver<SlavePosConfigTO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SlavePosConfigTO slavePosConfigTO) {
                handleConfig(slavePosConfigTO);
            }

            // Three-way dispatch: empty or null-version responses are logged and dropped, version
            // -1 writes defaults, and any other version, including 0, parses the JSON. Example:
            // version 5 goes to applyConfig, and version -1 goes to applyDefaultConfig.
            public void handleConfig(SlavePosConfigTO slavePosConfigTO) {
                // The null-version check has to come before the -1 comparison, because that
                // comparison unboxes the version and would throw on null.
                if (CollectionUtils3.isEmpty(slavePosConfigTO)) {
                    Logger2.e(TAG, "当前slavePosConfigTO是空的，请检查");
                    return;
                } else if (slavePosConfigTO.getVersion() == null) {
                    Logger2.e(TAG, "当前slavePosConfigTO中的Version是空的，请检查");
                    return;
                } else if (slavePosConfigTO.getVersion() == INVALID_VERSION) {
                    // 版本为-1时，应用默认值
                    applyDefaultConfig();
                } else {
                    // 有有效版本号时，应用服务端返回的配置
                    applyConfig(slavePosConfigTO);
                }
            }

            // Only logs the failure; no config is saved and no change event is posted.
            @Override
            public void onApiError(ApiException e) {
                Logger2.e(TAG, "同步失败", e);
            }
        });
    }

    /**
     * 应用默认配置（INVALID_VERSION时）
     */
    private void applyDefaultConfig() {
        // Every switch that applyConfigSwitches and applyOrderTakingSwitches write is also
        // assigned here, so values from an earlier server config don't survive into the default
        // state.
        SlavePosSettingConfig newSlavePosSettingConfig = SlavePosConfigStore.getInstance().getConfig();
        newSlavePosSettingConfig.checkTableOn = true;
        newSlavePosSettingConfig.checkOrderingOn = true;
        newSlavePosSettingConfig.checkOnAccountOn = true;
        newSlavePosSettingConfig.checkVipOn = true;
        newSlavePosSettingConfig.checkStockOn = true;
        newSlavePosSettingConfig.checkOrdersOn = true;
        newSlavePosSettingConfig.checkReportOn = true;
        newSlavePosSettingConfig.checkBanquetOn = true;
        newSlavePosSettingConfig.checkDepositOn = true;
        newSlavePosSettingConfig.checkDinnerReservationOn = true;
        newSlavePosSettingConfig.checkDinnerWithCheckoutOn = true;
        newSlavePosSettingConfig.checkVipChargeOn = true;
        // 配置的版本置为0
        newSlavePosSettingConfig.configVersion = 0L;
        // configData is cleared so the stored JSON no longer holds the last server payload once
        // the defaults are in place.
        newSlavePosSettingConfig.configData = "";
        // From here the order-taking group, gift card, stash, third-party ordering, self-take,
        // daily settlement and cash-check-form switches default to off.
        newSlavePosSettingConfig.checkOrderTakingOn = false;
        newSlavePosSettingConfig.checkOrderTakingWaimaiOn = false;
        newSlavePosSettingConfig.checkOrderTakingSelfOn = false;
        newSlavePosSettingConfig.checkOrderTakingScanOn = false;
        newSlavePosSettingConfig.checkOrderTakingPreOn = false;
        newSlavePosSettingConfig.checkGiftCardOn = false;
        // The gift coupon switch defaults to on, unlike its neighbours, and matches the fallback
        // used when the server JSON lacks a giftCoupon section.
        newSlavePosSettingConfig.checkGiftCouponOn = true;
        newSlavePosSettingConfig.checkStashOn = false;
        newSlavePosSettingConfig.checkOrderThirdPartyAppOn = false;
        newSlavePosSettingConfig.checkSelfTake = false;
        newSlavePosSettingConfig.checkDailySettlement = false;
        newSlavePosSettingConfig.checkCashCheckForm = false;
        SlavePosConfigStore.getInstance().saveConfig(newSlavePosSettingConfig);
        // Posted only after saveConfig returns, so listeners are told of the change once the new
        // values have been stored.
        RxBus.getInstance().post(new SlavePosSettingChangedEvent());
    }

    /**
     * 应用服务端返回的配置
     */
    private void applyConfig(SlavePosConfigTO slavePosConfigTO) {
        // The store's current config object is updated in place. If JsonUtils.fromJson yields
        // null, the method ends after logging the payload: nothing is saved and no event is
        // posted.
        SlavePosSettingConfig newSlavePosSettingConfig = SlavePosConfigStore.getInstance().getConfig();
        SlavePosSettingReq settingReq = JsonUtils.fromJson(slavePosConfigTO.getConfig(), SlavePosSettingReq.class);
        Logger2.f(TAG, "********************返回来的slavePosConfigTO数据是*****************" + slavePosConfigTO.toString());
        if (null != settingReq) {
            applyConfigSwitches(settingReq, newSlavePosSettingConfig, slavePosConfigTO);
        }
    }

    /**
     * 应用配置开关
     */
    private void applyConfigSwitches(SlavePosSettingReq settingReq, SlavePosSettingConfig newSlavePosSettingConfig,
            SlavePosConfigTO slavePosConfigTO) {
        // Each switch takes switchOn from its JSON section when that section is present. A missing
        // section falls back to the value applyDefaultConfig writes. For example, no table section
        // gives checkTableOn true, and no giftCard section gives checkGiftCardOn false.
        newSlavePosSettingConfig.checkTableOn = settingReq.table != null ? settingReq.table.switchOn : true;
        newSlavePosSettingConfig.checkOrderingOn = settingReq.ordering != null ? settingReq.ordering.switchOn : true;
        newSlavePosSettingConfig.checkOnAccountOn = settingReq.onAccount != null ? settingReq.onAccount.switchOn : true;
        newSlavePosSettingConfig.checkVipOn = settingReq.vip != null ? settingReq.vip.switchOn : true;
        newSlavePosSettingConfig.checkStockOn = settingReq.stock != null ? settingReq.stock.switchOn : true;
        newSlavePosSettingConfig.checkOrdersOn = settingReq.orders != null ? settingReq.orders.switchOn : true;
        newSlavePosSettingConfig.checkReportOn = settingReq.report != null ? settingReq.report.switchOn : true;
        newSlavePosSettingConfig.checkBanquetOn = settingReq.banquet != null ? settingReq.banquet.switchOn : true;
        newSlavePosSettingConfig.checkDepositOn = settingReq.deposit != null ? settingReq.deposit.switchOn : true;
        newSlavePosSettingConfig.checkDinnerReservationOn =
                settingReq.dinnerReservation != null ? settingReq.dinnerReservation.switchOn : true;
        newSlavePosSettingConfig.checkDinnerWithCheckoutOn =
                settingReq.dinnerWithCheckout != null ? settingReq.dinnerWithCheckout.switchOn : true;
        newSlavePosSettingConfig.checkVipChargeOn = settingReq.vipCharge != null ? settingReq.vipCharge.switchOn : true;
        newSlavePosSettingConfig.checkGiftCardOn = settingReq.giftCard != null ? settingReq.giftCard.switchOn : false;
        newSlavePosSettingConfig.checkGiftCouponOn =
                settingReq.giftCoupon != null ? settingReq.giftCoupon.switchOn : true;
        newSlavePosSettingConfig.checkStashOn = settingReq.stash != null ? settingReq.stash.switchOn : false;
        // 副收日结开关
        newSlavePosSettingConfig.checkDailySettlement =
                settingReq.dailySettlement != null ? settingReq.dailySettlement.switchOn : false;
        // 交班表单开关
        newSlavePosSettingConfig.checkCashCheckForm =
                settingReq.cashCheckForm != null ? settingReq.cashCheckForm.switchOn : false;
        // 若无版本号，版本记为0
        newSlavePosSettingConfig.configVersion =
                slavePosConfigTO.getVersion() == null ? 0L : slavePosConfigTO.getVersion();
        // A null config string keeps the configData stored earlier, while the switches above are
        // still overwritten.
        if (slavePosConfigTO.getConfig() != null) {
            newSlavePosSettingConfig.configData = slavePosConfigTO.getConfig();
        }

        // This must run before saveConfig, because it only writes into the same object and never
        // saves it.
        applyOrderTakingSwitches(settingReq, newSlavePosSettingConfig, slavePosConfigTO);

        SlavePosConfigStore.getInstance().saveConfig(newSlavePosSettingConfig);

        // The event is posted here, after both switch groups are written, so one successful update
        // produces exactly one event.
        RxBus.getInstance().post(new SlavePosSettingChangedEvent());
    }

    /**
     * 处理接单配置
     */
    private void applyOrderTakingSwitches(SlavePosSettingReq settingReq, SlavePosSettingConfig newSlavePosSettingConfig,
            SlavePosConfigTO slavePosConfigTO) {
        // 接单相关开关缺省为false
        newSlavePosSettingConfig.checkOrderTakingOn =
                settingReq.orderTaking != null ? settingReq.orderTaking.switchOn : false;
        // Only fields are written here; saving and the change event are left to
        // applyConfigSwitches, which calls this method.
        newSlavePosSettingConfig.checkOrderTakingWaimaiOn =
                settingReq.orderTakingWaimai != null ? settingReq.orderTakingWaimai.switchOn : false;
        newSlavePosSettingConfig.checkOrderTakingSelfOn =
                settingReq.orderTakingSelf != null ? settingReq.orderTakingSelf.switchOn : false;
        newSlavePosSettingConfig.checkOrderTakingScanOn =
                settingReq.orderTakingScan != null ? settingReq.orderTakingScan.switchOn : false;
        newSlavePosSettingConfig.checkOrderTakingPreOn =
                settingReq.orderTakingPre != null ? settingReq.orderTakingPre.switchOn : false;

        // 三方点单配置
        newSlavePosSettingConfig.checkOrderThirdPartyAppOn =
                settingReq.orderThirdPartyApp != null ? settingReq.orderThirdPartyApp.switchOn : false;

        // 自取开关
        newSlavePosSettingConfig.checkSelfTake = settingReq.selfTake != null ? settingReq.selfTake.switchOn : false;

    }

}
