/*
 * Collects the current value of each backup-capable setting and hands it to the settings backup
 * helper. isBackupEnabled drives the flow. It calls getBackupValue, whose switch maps each
 * BackupConfigType to a private getter, and each getter reads live state from the matching
 * manager, storage or located service. The resulting object is then passed with its type to the
 * backup helper from SettingsInitializer. Each getter returns the class that RestoreService later
 * parses from the stored JSON, so a change to one side needs the same change on the other.
 */
package com.sankuai.ng.business.setting.services;

import com.sankuai.ng.business.setting.backup.SettingsInitializer;
import com.sankuai.ng.business.setting.biz.device.card.CardReader;
import com.sankuai.ng.business.setting.biz.device.card.CardReaderManager;
import com.sankuai.ng.business.setting.biz.device.customershow.core.CustomerShowBackupData;
import com.sankuai.ng.business.setting.biz.device.customershow.core.CustomerShowManager;
import com.sankuai.ng.business.setting.biz.device.scale.SettingEScale;
import com.sankuai.ng.business.setting.biz.device.scale.core.ScaleStorage;
import com.sankuai.ng.business.setting.biz.device.smartplate.base.SmartPlateConfigManager;
import com.sankuai.ng.business.setting.biz.device.smartplate.config.SmartPlatePageData;
import com.sankuai.ng.business.setting.biz.ordercheckout.OrderCheckoutManager;
import com.sankuai.ng.business.setting.biz.payment.quick.QuickPaymentTypeStorage;
import com.sankuai.ng.business.setting.biz.payment.voucher.VoucherConfigStorage;
import com.sankuai.ng.business.setting.biz.autologin.AutoLoginConfigProvider;
import com.sankuai.ng.business.setting.biz.pos.lockscreen.LockScreenManager;
import com.sankuai.ng.business.setting.biz.pos.screen.ConfigSwitchStore;
import com.sankuai.ng.business.setting.biz.pos.voice.VoiceConfigStorage;
import com.sankuai.ng.business.setting.com.interfaces.autologin.AutoLoginConfig;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingConfigSwitchService;
import com.sankuai.ng.business.setting.common.interfaces.backup.module.ShoppingCartConfigService;
import com.sankuai.ng.business.setting.common.interfaces.checkout.NoCheckoutDisplayConfig;
import com.sankuai.ng.business.setting.common.interfaces.checkout.SettingCheckOutPrintOrderListConfig;
import com.sankuai.ng.business.setting.common.interfaces.checkout.SettingDishSortDisplayLinesConfig;
import com.sankuai.ng.business.setting.common.interfaces.lockscreen.SettingLockScreenConfig;
import com.sankuai.ng.business.setting.common.interfaces.payment.BackupPayment;
import com.sankuai.ng.business.setting.common.interfaces.payment.OfflineVoucherConfig;
import com.sankuai.ng.business.setting.common.interfaces.screen.SecondaryScreenConfig;
import com.sankuai.ng.business.setting.common.interfaces.voice.BackupVoiceConfig;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

/**
 * 该类是备份相关接口的实现类，提供备份相关操作
 */
@ServiceInterface(interfaceClass = IBackupService.class, key = "KEY_SETTING_BACK_UP_SERVICE")
public class BackupService implements IBackupService {

    /**
     * Performs the backup rather than only checking it: it builds the value for the type and
     * writes it through the backup helper. It returns true only when both steps finish without
     * throwing. Any Throwable, whether from a getter or from the helper, is swallowed and reported
     * as false, so callers learn only success or failure and never the cause.
     */
    @Override
    public boolean isBackupEnabled(BackupConfigType type) {
        boolean flag;
        try {
            /**
             * 保存
             */
            SettingsInitializer.getInstance().getBackupHelper().backup(getBackupValue(type), type);
            flag = true;
        } catch (Throwable throwable) {
            flag = false;
        }
        return flag;
    }

    /**
     * 获取想备份的value值
     *
     * @param type
     * @return
     */
    @Override
    public Object getBackupValue(BackupConfigType type) {
        // Stays null for any type without a case below; the default branch only logs, so
        // isBackupEnabled then passes null on to the backup helper.
        Object object = null;
        switch (type) {
            case POS_LOCK_SCREEN:
                object = getLockScreenConfig();
                break;
            case PAYMENT_QUICK_SET:
                object = getPaymentQuickConfig();
                break;
            case DEVICE_VOICE:
                object = getVoiceConfig();
                break;
            case DEVICE_CARD_READER:
                object = getCardReaderConfig();
                break;
            case DEVICE_SCALE:
                object = getScaleConfig();
                break;
            case DEVICE_CUSTOMER_SHOW:
                // The customer show is wrapped in CustomerShowBackupData instead of being stored
                // bare, because RestoreService parses the item data back as that wrapper class.
                object = buildCustomerShowData();
                break;
            case POS_SECONDARY_SCREEN:
                object = getSecondaryScreenConfig();
                break;
            case DEVICE_SMART_PLATE:
                object = getSmartPlateData();
                break;
            case PAYMENT_OFFLINE_VOUCHER:
                object = getOfflineVoucherConfig();
                break;
            case POS_AUTO_LOGIN:
                object = getAutoLoginConfig();
                break;
            case POS_PRINT_ORDERLIST:
                object = getPrintOrderListConfig();
                break;
            case POS_NOCHECKOUT_DISPLAY:
                object = getNoCheckoutDisplayConfig();
                break;
            case POS_DISH_SORT_DISPLAY_LINES:
                object = getDishSortConfig();
                break;
            default:
                Logger2.e("不支持的配置类型" + type);
                break;
        }
        return object;
    }

    /**
     * Only the customerShow field of the holder is filled, taken from the CustomerShowManager
     * singleton at the moment of backup.
     */
    private CustomerShowBackupData buildCustomerShowData() {
        CustomerShowBackupData data = new CustomerShowBackupData();
        data.customerShow = CustomerShowManager.getInstance().getCustomerShow();
        return data;
    }

    /**
     * Read from the OrderCheckoutManager singleton; the restore side writes the parsed value back
     * through the same singleton.
     */
    private SettingDishSortDisplayLinesConfig getDishSortConfig() {
        return OrderCheckoutManager.getInstance().getDishSortDisplayLinesConfig();
    }

    /**
     * 获取锁屏配置信息
     *
     * @return
     */
    private SettingLockScreenConfig getLockScreenConfig() {
        // A new LockScreenManager is created for each read, and the restore path likewise creates
        // its own instance to save the parsed config.
        return new LockScreenManager().getConfig();
    }

    /**
     * The loaded payment types are wrapped in BackupPayment so they serialize as one object;
     * restore reads them back from its list field.
     */
    private BackupPayment getPaymentQuickConfig() {
        return new BackupPayment(new QuickPaymentTypeStorage().loadPaymentTypes());
    }

    /**
     * The loaded voice configs are wrapped the same way; restore passes config.list back to
     * VoiceConfigStorage.
     */
    private BackupVoiceConfig getVoiceConfig() {
        return new BackupVoiceConfig(new VoiceConfigStorage().loadConfigs());
    }

    private CardReader getCardReaderConfig() {
        return new CardReaderManager().loadCardReader();
    }

    private SettingEScale getScaleConfig() {
        return new ScaleStorage().loadScale();
    }

    /**
     * Only the enabled flag of the switch store is captured, wrapped so it serializes as an
     * object; restore reads it back as useSecondaryScreen.
     */
    private SecondaryScreenConfig getSecondaryScreenConfig() {
        return new SecondaryScreenConfig(new ConfigSwitchStore().isEnabled());
    }

    /**
     * Captures both the plate configuration and the enabled flag from one manager instance.
     * Restore saves the flag first and skips the config and reconnection when mPlateConfig is
     * null.
     */
    private SmartPlatePageData getSmartPlateData() {
        SmartPlatePageData pageData = new SmartPlatePageData();
        SmartPlateConfigManager manager = new SmartPlateConfigManager();
        pageData.mPlateConfig = manager.getPlateConfig();
        pageData.enable = manager.isEnabled();
        return pageData;
    }

    private OfflineVoucherConfig getOfflineVoucherConfig() {
        return VoucherConfigStorage.getInstance().loadConfig();
    }

    /**
     * The provider's config is wrapped in AutoLoginConfig; restore reads only its useAutoLogin
     * field.
     */
    private AutoLoginConfig getAutoLoginConfig() {
        return new AutoLoginConfig(AutoLoginConfigProvider.getInstance().getConfig());
    }

    /**
     * 获取结算单打印订单列表开关配置信息
     * @return
     */
    private SettingCheckOutPrintOrderListConfig getPrintOrderListConfig() {
        // The service is looked up on every call and may be absent, in which case the switch is
        // backed up as off (false).
        ShoppingCartConfigService service = ServiceLocator.getService(ShoppingCartConfigService.class);
        boolean isSwitchOn = service != null ? service.isSwitchOn(BackupConfigType.POS_PRINT_ORDERLIST) : false;
        return new SettingCheckOutPrintOrderListConfig(isSwitchOn);
    }

    /**
     * 获取未结账禁止展示信息
     * @return
     */
    private NoCheckoutDisplayConfig getNoCheckoutDisplayConfig() {
        // Starts as true (on), so a missing TABLE_CONFIG_SERVICE lookup backs the switch up as on,
        // the opposite default to the print-order-list switch.
        boolean isSwitchOn = true;
        ISettingConfigSwitchService service = ServiceLocator.getService(ISettingConfigSwitchService.class, "TABLE_CONFIG_SERVICE");
        if (service != null) {
            isSwitchOn = service.isSwitchOn(BackupConfigType.POS_NOCHECKOUT_DISPLAY);
        }
        NoCheckoutDisplayConfig config = new NoCheckoutDisplayConfig(isSwitchOn);
        Logger2.i("POS_NOCHECKOUT_DISPLAY","backup SettingNoCheckoutDisplayConfig isSwitchOn："+config.isSwitchOn);
        return config;
    }
}
