/*
 * Reads single business settings from the config service and turns each into a plain value for
 * order screens: the order time type, a commission staff name, and several feature switches. Each
 * method falls back to a fixed default (PLACED, "" or false) when the config object it reads last
 * is absent. Every call looks the service up again through ServiceLocator, so nothing is cached
 * between calls.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.business.order.constants.enums.OrderTimeTypeEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig;
import com.sankuai.ng.config.sdk.business.IBusinessConfigProvider;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;

import java.util.Collection;

public final class OrderSettingUtils {

    private static final String LOG_TAG = "SettingUtils";

    private OrderSettingUtils() {
    }


    public static OrderTimeTypeEnum getOrderTimeType() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            Logger2.error(LOG_TAG, "configService is null");
            return OrderTimeTypeEnum.PLACED;
        }
        BusinessConfig businessConfig = configService.getBusiness().getBusinessConfig();
        if (businessConfig == null || businessConfig.getPosOrderTimeSetting() == null) {
            Logger2.error(LOG_TAG, "businessConfig is null or PosOrderTimeSetting is null");
            return OrderTimeTypeEnum.PLACED;
        }
        // Maps the configured type code: 1 is PLACED, 2 is CHECKOUT, 3 is BUSINESS_DATE. Any other
        // code, for example 7, falls back to PLACED, as missing config does.
        switch (businessConfig.getPosOrderTimeSetting().getType()) {
            case 1:
                return OrderTimeTypeEnum.PLACED;
            case 2:
                return OrderTimeTypeEnum.CHECKOUT;
            case 3:
                return OrderTimeTypeEnum.BUSINESS_DATE;
            default:
                return OrderTimeTypeEnum.PLACED;
        }
    }


    public static String getStaffName(int staffId) {
        // Scans all commission staff in turn and widens the int id to long to compare it with
        // getId. Null entries are skipped and the first match wins.
        Collection<CommissionStaff> staffData = ServiceLocator.getService(IConfigService.class).getCommission().getStaffs();
        if (CollectionUtils.isEmpty(staffData)) {
            Logger2.error(LOG_TAG, "getStaffNameById: staffData is empty");
            return "";
        }
        for (CommissionStaff data : staffData) {
            if (data != null && data.getId() == (long) staffId) {
                return data.getName();
            }
        }
        // "" means both an empty staff list and no matching id, so callers cannot tell the two
        // apart.
        return "";
    }

    /**
     * 配菜功能开关
     *
     * @return 是否开启了配菜功能
     */
    public static boolean isPosFeatureEnabled() {
        // False unless the service, business config and feature setting all exist; then the
        // setting's own flag decides.
        final IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            final BusinessConfig businessConfig = configService.getBusiness().getBusinessConfig();
            if (businessConfig != null && businessConfig.getPosFeatureSetting() != null) {
                return businessConfig.getPosFeatureSetting().isEnabled();
            }
        }
        return false;
    }


    /**
     * 打印退款的默认值
     *
     * @return 默认是否打印
     */
    public static boolean getPrintRefundDefault() {
        // Returns the print-refund setting's flag when it exists, otherwise false. The value is
        // logged only when it comes from config.
        final IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            final BusinessConfig businessConfig = configService.getBusiness().getBusinessConfig();
            if (businessConfig != null && businessConfig.getPrintRefundSetting() != null) {
                final boolean defaultValue = businessConfig.getPrintRefundSetting().isEnabled();
                Logger2.info(LOG_TAG, "getPrintRefundDefaultValue default is " + defaultValue);
                return defaultValue;
            }
        }
        return false;
    }


    /**
     * 存酒功能开关
     *
     * @return 是否开启了存酒功能
     */
    public static boolean isWineStorageEnabled() {
        // 检查服务是否可用
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        // Short-circuits on the first missing link. The provider is fetched again for each check.
        if (configService == null
                || configService.getBusiness() == null
                || configService.getBusiness().getBusinessConfig() == null) {
            return false;
        }

        BusinessConfig businessConfig = configService.getBusiness().getBusinessConfig();
        // True only when the wine storage setting exists and its flag is set.
        return businessConfig != null
                && businessConfig.getWineStorageSetting() != null
                && businessConfig.getWineStorageSetting().isEnabled();
    }

    /**
     * 任一:(退菜和加菜)功能开关
     *
     * @return 是否开启
     */
    public static boolean isEitherFeatureEnabled() {
        // 检查服务是否可用
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            return false;
        }
        IBusinessConfigProvider businessProvider = configService.getBusiness();
        // Both settings must exist even though only one has to be on: a missing add/back setting
        // returns false even when order change is enabled.
        if (businessProvider == null
                || businessProvider.getBusinessConfig() == null
                || businessProvider.getBusinessConfig().getOrderChangeSetting() == null
                || businessProvider.getBusinessConfig().getAddBackGoodsSetting() == null) {
            return false;
        }

        boolean addBackGoods = businessProvider.getBusinessConfig().getAddBackGoodsSetting().isEnabled();
        boolean orderChange = businessProvider.getBusinessConfig().getOrderChangeSetting().isEnabled();
        // Example: add/back on and order change off gives true; both off gives false.
        return addBackGoods || orderChange;
    }

    /**
     * (反结账)功能开关
     *
     * @return 是否开启
     */
    public static boolean isAntiCheckoutEnabled() {
        // 检查服务是否可用
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            return false;
        }
        IBusinessConfigProvider businessProvider = configService.getBusiness();
        if (businessProvider == null
                || businessProvider.getBusinessConfig() == null
                || businessProvider.getBusinessConfig().getAntiCheckoutSetting() == null) {
            return false;
        }

        // Reached only when the anti-checkout setting exists, so its flag alone decides.
        return businessProvider.getBusinessConfig().getAntiCheckoutSetting().isEnabled();
    }

}
