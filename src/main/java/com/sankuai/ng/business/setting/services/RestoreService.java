/*
 * Applies backed-up setting items delivered as RestoreDataEvent and reports each outcome as a
 * RestoreDataResponseEvent on RxBus. onRestore splits on the type's masterPosOnly flag. Ordinary
 * items are parsed from the event.itemData JSON inside restoreByConfigType and written locally by
 * a per-type helper. Master-only items are sent to the server through SettingsBackupApi and
 * reported asynchronously. The helpers parse the same classes BackupService produces and save
 * through the matching manager or storage; some then reconnect devices or post change events so
 * screens pick up the restored values.
 */
package com.sankuai.ng.business.setting.services;

import com.sankuai.erp.hid.callback.CardStateListener;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.erp.hid.ICReaderSdk;
import com.sankuai.ng.business.common.screenlock.IScreenLockSettingNotifyService;
import com.sankuai.ng.business.setting.base.net.api.SettingsBackupApi;
import com.sankuai.ng.business.setting.base.net.bean.LSBackupRestore;
import com.sankuai.ng.business.setting.biz.autologin.AutoLoginManager;
import com.sankuai.ng.business.setting.biz.device.card.CardReader;
import com.sankuai.ng.business.setting.biz.device.card.CardReaderManager;
import com.sankuai.ng.business.setting.biz.device.customershow.CustomerShowVO;
import com.sankuai.ng.business.setting.biz.device.customershow.core.CustomerShowBackupData;
import com.sankuai.ng.business.setting.biz.device.customershow.core.CustomerShowManager;
import com.sankuai.ng.business.setting.biz.device.scale.SettingEScale;
import com.sankuai.ng.business.setting.biz.device.scale.core.ScaleConfigManager;
import com.sankuai.ng.business.setting.biz.device.smartplate.base.SmartPlateConfigManager;
import com.sankuai.ng.business.setting.biz.device.smartplate.base.SmartPlateManager;
import com.sankuai.ng.business.setting.biz.device.smartplate.config.SmartPlateConfig;
import com.sankuai.ng.business.setting.biz.device.smartplate.config.SmartPlateConfigChangedEvent;
import com.sankuai.ng.business.setting.biz.device.smartplate.config.SmartPlatePageData;
import com.sankuai.ng.business.setting.biz.ordercheckout.OrderCheckoutManager;
import com.sankuai.ng.business.setting.biz.payment.quick.QuickPaymentTypeStorage;
import com.sankuai.ng.business.setting.biz.payment.voucher.VoucherConfigStorage;
import com.sankuai.ng.business.setting.biz.pos.lockscreen.LockScreenManager;
import com.sankuai.ng.business.setting.biz.pos.screen.ConfigSwitchStore;
import com.sankuai.ng.business.setting.biz.pos.screen.SecondaryScreenChangedEvent;
import com.sankuai.ng.business.setting.biz.pos.voice.VoiceConfigStorage;
import com.sankuai.ng.business.setting.com.interfaces.autologin.AutoLoginConfig;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IRestoreService;
import com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingConfigSwitchService;
import com.sankuai.ng.business.setting.common.interfaces.backup.module.SettingRestoreEvent;
import com.sankuai.ng.business.setting.common.interfaces.backup.module.ShoppingCartConfigService;
import com.sankuai.ng.business.setting.common.interfaces.checkout.NoCheckoutDisplayConfig;
import com.sankuai.ng.business.setting.common.interfaces.checkout.SettingCheckOutPrintOrderListConfig;
import com.sankuai.ng.business.setting.common.interfaces.checkout.SettingDishSortDisplayLinesConfig;
import com.sankuai.ng.business.setting.common.interfaces.lockscreen.SettingLockScreenConfig;
import com.sankuai.ng.business.setting.common.interfaces.payment.BackupPayment;
import com.sankuai.ng.business.setting.common.interfaces.payment.OfflineVoucherConfig;
import com.sankuai.ng.business.setting.common.interfaces.screen.SecondaryScreenConfig;
import com.sankuai.ng.business.setting.common.interfaces.voice.BackupVoiceConfig;
import com.sankuai.ng.business.usercenter.common.backup.RestoreDataEvent;
import com.sankuai.ng.business.usercenter.common.backup.RestoreDataResponseEvent;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

@ServiceInterface(interfaceClass = IRestoreService.class, key = "KEY_SETTING_RESTORE_SERVICE")
public class RestoreService implements IRestoreService {

    private static final String TAG = "RestoreService";

    /**
     * The key is parsed here only to choose the path, and both paths parse it again. One response
     * event is posted per call: synchronously for local items, and from the network callback for
     * remote ones.
     */
    @Override
    public void onRestore(final RestoreDataEvent event) {
        Logger2.i("还原备份数据--> " + event);
        BackupConfigType type = BackupConfigType.parseFromKey(event.itemKey);
        // Items marked masterPosOnly are never written on this device; they are forwarded to the
        // server instead.
        if (!type.masterPosOnly) {
            restoreByConfigType(event);
        } else {
            restoreRemotely(event);
        }
    }

    private void restoreByConfigType(final RestoreDataEvent event) {
        boolean result = false;
        String reason = "";

        // Type names are read before the try so the response can still carry them when a helper
        // throws.
        BackupConfigType type = BackupConfigType.parseFromKey(event.itemKey);
        String itemName = type.name;
        String moduleName = type.module.name;
        // Matching is by key string, with one helper per type. result becomes true only when the
        // chosen helper returns without throwing. A helper that returns early after logging, as
        // the customer-show and smart-plate helpers do on null data, still counts as success.
        try {

            if (BackupConfigType.DEVICE_SCALE.key.equals(event.itemKey)) {
                restoreScale(event);
                result = true;
            } else if (BackupConfigType.DEVICE_CUSTOMER_SHOW.key.equals(event.itemKey)) {
                restoreCustomerShow(event);
                result = true;
            } else if (BackupConfigType.DEVICE_VOICE.key.equals(event.itemKey)) {
                restoreVoice(event);
                result = true;
            } else if (BackupConfigType.DEVICE_CARD_READER.key.equals(event.itemKey)) {
                restoreCardReader(event);
                result = true;
            } else if (BackupConfigType.PAYMENT_QUICK_SET.key.equals(event.itemKey)) {
                restoreQuickPayment(event);
                result = true;
            } else if (BackupConfigType.PAYMENT_OFFLINE_VOUCHER.key.equals(event.itemKey)) {
                restoreVoucher(event);
                result = true;
            } else if (BackupConfigType.POS_SECONDARY_SCREEN.key.equals(event.itemKey)) {
                restoreSecondaryScreen(event);
                result = true;
            } else if (BackupConfigType.POS_LOCK_SCREEN.key.equals(event.itemKey)) {
                restoreLockScreen(event);
                result = true;
            } else if (BackupConfigType.POS_AUTO_LOGIN.key.equals(event.itemKey)) {
                restoreAutoLogin(event);
                result = true;
            } else if (BackupConfigType.POS_PRINT_ORDERLIST.key.equals(event.itemKey)) {
                restorePrintOrderList(event, BackupConfigType.POS_PRINT_ORDERLIST);
                result = true;
            } else if (BackupConfigType.DEVICE_SMART_PLATE.key.equals(event.itemKey)) {
                restoreSmartPlate(event);
                result = true;
            } else if (BackupConfigType.POS_NOCHECKOUT_DISPLAY.key.equals(event.itemKey)) {
                restoreNoCheckoutDisplay(event,BackupConfigType.POS_NOCHECKOUT_DISPLAY);
                result = true;
            } else if (BackupConfigType.POS_DISH_SORT_DISPLAY_LINES.key.equals(event.itemKey))  {
                restoreDishSortDisplayLines(event);
                result = true;
            } else {
                // Unmatched keys leave result false and reason empty.
                itemName = "未知模块";
                moduleName = "未知类型";
            }

        } catch (Throwable throwable) {
            // Any Throwable becomes a failed result whose reason is the exception message, which
            // can itself be null. This includes a NullPointerException from reading a field of a
            // null parse result.
            reason = throwable.getMessage();
        }

        event.result = result;
        event.itemName = itemName;
        event.moduleName = moduleName;
        event.reason = reason;
        // Posted after the try in every case, so listeners get a response for failures and unknown
        // keys as well as successes.
        RxBus.getInstance().post(new RestoreDataResponseEvent(event));
    }

    /**
     * 打印订单列表开关还原
     * @param event
     */
    private void restorePrintOrderList(RestoreDataEvent event, BackupConfigType type){
        // If parsing yields null, reading isSwitchOn throws and the caller reports the item as
        // failed.
        SettingCheckOutPrintOrderListConfig config = JsonUtils.fromJson(event.itemData, SettingCheckOutPrintOrderListConfig.class);
        boolean isSwitchOn = config.isSwitchOn;
        Logger2.i("restorePrintOrderList : " + isSwitchOn);
        ShoppingCartConfigService service = ServiceLocator.getService(ShoppingCartConfigService.class);
        // A missing ShoppingCartConfigService only logs; the SettingRestoreEvent below is still
        // posted.
        if (service != null) {
            service.setSwitchOn(type, isSwitchOn, false);
        }else{
            Logger2.i("restorePrintOrderList failed, ISettingShoppingCartConfigService is null");
        }
        // Carries the type and the parsed value so subscribers can refresh this switch; it is
        // posted after the save attempt.
        RxBus.getInstance().post(new SettingRestoreEvent(type, isSwitchOn));
    }

    /**
     * 未结账禁止展示，关闭为false，打开为true
     * @param event
     * @param type
     */
    private void restoreNoCheckoutDisplay(RestoreDataEvent event, BackupConfigType type){
        // A null parse result throws on isSwitchOn and surfaces as a failed restore.
        NoCheckoutDisplayConfig config = JsonUtils.fromJson(event.itemData, NoCheckoutDisplayConfig.class);
        boolean isSwitchOn = config.isSwitchOn;
        Logger2.i("POS_NOCHECKOUT_DISPLAY", "restoreNoCheckoutDisplay SettingNoCheckoutDisplayConfig isSwitchOn："+ isSwitchOn);

        // Looked up under the same TABLE_CONFIG_SERVICE key the backup side reads from. Unlike the
        // print-order-list restore, nothing is posted afterwards.
        ISettingConfigSwitchService service = ServiceLocator.getService(ISettingConfigSwitchService.class, "TABLE_CONFIG_SERVICE");
        if (null != service) {
            service.setSwitchOn(type, isSwitchOn, false);
        } else {
            Logger2.i("POS_NOCHECKOUT_DISPLAY", "restoreNoCheckoutDisplay failed, ISettingTableConfigService is null");
        }
    }

    private void restoreDishSortDisplayLines(RestoreDataEvent event) {
        SettingDishSortDisplayLinesConfig config = JsonUtils.fromJson(event.itemData, SettingDishSortDisplayLinesConfig.class);
        // The parsed config goes straight to the manager without a null check, with the same false
        // flag the other helpers pass.
        OrderCheckoutManager.getInstance().saveDishSortDisplayLinesConfig(false, config);
    }

    private void restoreAutoLogin(RestoreDataEvent event) {
        // Only useAutoLogin is taken from the parsed config, and a null parse result throws here.
        AutoLoginConfig config = JsonUtils.fromJson(event.itemData, AutoLoginConfig.class);
        boolean autoLogin = config.useAutoLogin;

        // Saved under the shop id that ShopInfoManager holds at restore time.
        AutoLoginManager.getInstance().saveAutoLogin(false, ShopInfoManager.getInstance().getShopId(), autoLogin);
        Logger2.i("restoreAutoLogin : " + autoLogin);
    }

    private void restoreCardReader(RestoreDataEvent event) {
        // Only HIDException is caught and logged here, so a failure to register the listener still
        // lets restoreByConfigType report success. Other exceptions propagate to the caller.
        try {
            CardReader cardReader = JsonUtils.fromJson(event.itemData, CardReader.class);
            new CardReaderManager().saveCardReader(false, cardReader);
            // The reader is saved before this check, even when parsing produced null. The listener
            // is registered only for a non-null reader, keyed by its cardType, and its callback
            // ignores state changes.
            if (null != cardReader) {
                ICReaderSdk.setConnectStatusListener2(cardReader.cardType, new CardStateListener() {
                    @Override
                    public void onCardStateChanged(boolean b) {
                    }
                });
            }
        } catch (HIDException e) {
            Logger2.w("恢复读卡器", e);
        }

    }

    private void restoreSecondaryScreen(RestoreDataEvent event) {
        SecondaryScreenConfig config = JsonUtils.fromJson(event.itemData, SecondaryScreenConfig.class);
        // A null parse result throws here, before anything is saved.
        boolean value = config.useSecondaryScreen;

        new ConfigSwitchStore().saveEnabled(false, value);
        // Posted only after the enabled flag has been saved.
        RxBus.getInstance().post(new SecondaryScreenChangedEvent(false));
    }

    private void restoreLockScreen(RestoreDataEvent event) {
        SettingLockScreenConfig config = JsonUtils.fromJson(event.itemData, SettingLockScreenConfig.class);
        new LockScreenManager().saveConfig(false, config);
        // The notify service is looked up after the config is saved, so notifySettingChanged runs
        // against the stored value.
        IScreenLockSettingNotifyService service = ServiceLocator.getService(IScreenLockSettingNotifyService.class);
        service.notifySettingChanged();
    }

    /**
     * 恢复客显备份数据，恢复后重新连接客显
     *
     * @param event 还原数据事件
     */
    private void restoreCustomerShow(RestoreDataEvent event) {
        CustomerShowBackupData pageData = JsonUtils.fromJson(event.itemData, CustomerShowBackupData.class);
        Logger2.i(TAG, "触发恢复客显备份数据操作");
        // A null parse result returns without throwing, so restoreByConfigType still reports the
        // item as restored.
        if (pageData == null) {
            Logger2.i(TAG, "客显恢复出现异常 pageData = null");
            return;
        }
        CustomerShowVO customerShow = pageData.customerShow;
        // The customer show is saved first and the same object is then used to connect, so the
        // live connection matches what was stored.
        CustomerShowManager.getInstance().saveCustomerShow(false, customerShow);
        CustomerShowManager.getInstance().connect(customerShow, false);
    }

    /**
     * 恢复智盘备份数据，恢复成功后进行智盘重连
     *
     * @param event 还原数据事件
     */
    private void restoreSmartPlate(RestoreDataEvent event) {
        SmartPlatePageData pageData = JsonUtils.fromJson(event.itemData, SmartPlatePageData.class);
        Logger2.i(TAG, "触发恢复智盘备份数据操作");
        if (pageData == null) {
            Logger2.i(TAG, "智盘恢复出现异常 pageData = null");
            return;
        }
        SmartPlateConfigManager manager = new SmartPlateConfigManager();
        // The enabled flag is saved before the plate config is checked. A backup with a null
        // mPlateConfig therefore still restores the flag but skips saving the config and
        // reconnecting.
        manager.saveEnable(false, pageData.enable);
        SmartPlateConfig plateConfig = pageData.mPlateConfig;
        if (plateConfig == null) {
            Logger2.i(TAG, "智盘恢复出现异常 plateConfig = null");
            return;
        }
        manager.savePlateConfig(false, plateConfig);
        Logger2.i(TAG, "智盘恢复备份成功，进行智盘重连");
        // The device is disconnected before connecting so it reopens with the restored config. The
        // change event follows the reconnection.
        SmartPlateManager.getInstance().disconnect();
        SmartPlateManager.getInstance().connect(plateConfig, true, false);
        RxBus.getInstance().post(new SmartPlateConfigChangedEvent());
    }

    private void restoreVoucher(RestoreDataEvent event) {
        OfflineVoucherConfig config = JsonUtils.fromJson(event.itemData, OfflineVoucherConfig.class);
        // Unlike the other storages here, VoucherConfigStorage takes the false flag as its second
        // argument.
        VoucherConfigStorage.getInstance().saveConfig(config, false);
    }

    private void restoreQuickPayment(RestoreDataEvent event) {
        BackupPayment payment = JsonUtils.fromJson(event.itemData, BackupPayment.class);
        // payment.list is read without a null check, so a null parse result throws and is reported
        // upstream as a failure.
        new QuickPaymentTypeStorage().savePaymentTypes(false, payment.list);
    }

    private void restoreScale(RestoreDataEvent event) {
        SettingEScale scale = JsonUtils.fromJson(event.itemData, SettingEScale.class);
        // Applied through the ScaleConfigManager singleton's setScale, which takes no flag
        // argument.
        ScaleConfigManager.getInstance().setScale(scale);
    }

    private void restoreVoice(RestoreDataEvent event) {
        BackupVoiceConfig config = JsonUtils.fromJson(event.itemData, BackupVoiceConfig.class);
        VoiceConfigStorage storage = new VoiceConfigStorage();
        // A null parse result throws on config.list and becomes a failure response.
        storage.saveConfigs(false, config.list);
    }

    private void restoreRemotely(final RestoreDataEvent event) {
        // The type is held in a final local so both callbacks can fill in the names. reason is
        // never set on this path.
        final BackupConfigType type = BackupConfigType.parseFromKey(event.itemKey);
        // Sends the whole item, including the device id and app identifiers, to the server, which
        // applies it. Subscription and callbacks both run on Schedulers.io().
        ApiClient.getApi(SettingsBackupApi.class)
                .restoreBackup(new LSBackupRestore(event.itemKey, event.moduleKey, event.itemData,
                        event.deviceId, event.appCode, event.appVersionCode))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse<Boolean>>() {
                    @Override
                    public void accept(ApiResponse<Boolean> apiResponse) throws Exception {
                        Logger2.i("还原备份数据--> " + apiResponse);
                        event.itemName = type.name;
                        event.moduleName = type.module.name;
                        // Success requires both a successful response and data equal to true; a
                        // false data value is reported as a failed restore.
                        event.result = apiResponse.isSuccessful() && apiResponse.getData();
                        RxBus.getInstance().post(new RestoreDataResponseEvent(event));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request and server errors become a failed response event instead of
                        // propagating, so the caller still receives an answer.
                        Logger2.i("还原备份数据异常", throwable);
                        event.itemName = type.name;
                        event.moduleName = type.module.name;
                        event.result = false;
                        RxBus.getInstance().post(new RestoreDataResponseEvent(event));
                    }
                });
    }

}
