/*
 * Reads the loyalty integration config from IConfigService to decide whether loyalty features and
 * point redemption are offered at checkout. The two checks default in opposite directions. When
 * the service, config, detail or display config is missing, isLoyaltyAllowed gives true and
 * isLoyaltyRedeemEnabled gives false.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.loyaltyIntegrateConfig.LoyaltyIntegrateConfig;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * 结算显示相关的配置判断
 */
public class DisplayHelper {

    private static final String TAG = "Checkout_DisplayHelper";

    private DisplayHelper() {

    }

    /**
     * 会员积分配置开启且明确不允许时返回false，其余情况返回true
     *
     * @return 是否允许
     */
    public static boolean isLoyaltyAllowed() {
        // An active deal status returns true before any configuration is read, so the config can
        // restrict loyalty only while the deal is not active.
        if (DealOperations.getDealStatus().isActive()) {
            return true;
        }

        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            LoyaltyIntegrateConfig loyaltyConfig = configService.getLoyaltyIntegrate();
            // A closed config, or any missing detail level, leaves the default of true in place.
            if (loyaltyConfig != null && loyaltyConfig.isOpen()
                    && loyaltyConfig.getDetail() != null && loyaltyConfig.getDetail().getDisplayConfig() != null
                    && !loyaltyConfig.getDetail().getDisplayConfig().loyaltyAllowed) {
                return false;
            }
        }

        return true;
    }


    /**
     * 会员积分配置开启且允许兑换时返回true
     *
     * @return 是否允许兑换
     */
    public static boolean isLoyaltyRedeemEnabled() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            LoyaltyIntegrateConfig loyaltyConfig = configService.getLoyaltyIntegrate();
            // Every link must be present and the config open; any missing piece gives false.
            if (loyaltyConfig != null && loyaltyConfig.isOpen()
                    && loyaltyConfig.getDetail() != null && loyaltyConfig.getDetail().getDisplayConfig() != null
                    && loyaltyConfig.getDetail().getDisplayConfig().redeemEnabled) {
                return true;
            }
        }
        return false;
    }

}
