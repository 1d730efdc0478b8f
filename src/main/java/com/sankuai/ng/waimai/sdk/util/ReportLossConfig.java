/*
 * Reads the return-dish continue-sell type by walking from the config service to the business
 * provider, business config, setting and finally the sale type. At whichever level a value is
 * missing, it logs a warning and falls back to ALL_AUTO_ENABLED.
 */
package com.sankuai.ng.waimai.sdk.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.config.sdk.business.ReturnDishSellConfig;

import io.reactivex.annotations.NonNull;

import java.text.MessageFormat;

/**
 * 报损配置工具类
 *
 */
public final class ReportLossConfig {

    private static final String LOG_TAG = "WM_LOG_WmReportLossConfig";

    private ReportLossConfig() {
    }

    /**
     * Never returns null: every null link in the chain ends in the ALL_AUTO_ENABLED default, so
     * callers need no null check.
     */
    @NonNull
    public static ReturnDishContinueSellCanSaleType getReturnDishContinueSellType() {
        // The default is set before any lookup, so each early return can hand it back unchanged.
        ReturnDishContinueSellCanSaleType canSale = ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            Logger2.warn(LOG_TAG, "IConfigService is null");
            return canSale;
        }
        BusinessConfig2 businessConfigProvider = configService.getBusiness();
        if (businessConfigProvider == null) {
            Logger2.warn(LOG_TAG, "businessConfigProvider is null");
            return canSale;
        }
        BusinessConfig3 businessConfig = businessConfigProvider.getBusinessConfig();
        if (businessConfig == null) {
            Logger2.warn(LOG_TAG, "businessConfig is null");
            return canSale;
        }
        ReturnDishSellConfig returnDishContinueSellSetting = businessConfig.getReturnDishContinueSellSetting();
        if (returnDishContinueSellSetting == null) {
            Logger2.warn(LOG_TAG, "returnDishContinueSellSetting is null");
            return canSale;
        }
        // This reassigns the variable, so a null from the setting has to be replaced with the
        // default again below.
        canSale = returnDishContinueSellSetting.getCanSaleType();
        if (canSale == null) {
            canSale = ReturnDishContinueSellCanSaleType.ALL_AUTO_ENABLED;
            Logger2.warn(LOG_TAG, "canSale is null");
        } else {
            // Only a non-null sale type reaches this log.
            Logger2.info(LOG_TAG, MessageFormat.format("canSale is {0}", canSale));
        }
        return canSale;
    }

}
