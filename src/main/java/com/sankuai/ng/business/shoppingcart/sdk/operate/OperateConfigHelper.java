/*
 * Static read-only queries over business and goods configuration for shopping-cart operations.
 * Pop-up size and business mode come from the DataServiceFacade business config. Service-fee flags
 * come from the IConfigService found through ServiceLocator. Sellability combines the goods config
 * with TimeManager's current time. A missing config level resolves to false or NONE instead of
 * throwing, but the goodsConfig argument and the located service are dereferenced directly.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.IngredientsPopUpsConfig;
import com.sankuai.ng.config.sdk.business.IngredientsPopUpsDisplayType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

public final class OperateConfigHelper {

    private OperateConfigHelper() {
    }

    /**
     * 配菜弹框是否为大尺寸显示
     */
    public static boolean isBigIngredientsPopUpEnabled() {
        // If the business config or its pop-up config is missing, the result is false, so the
        // non-big display is the default.
        BusinessConfig3 config = DataServiceFacade.getInstance().getBusinessConfig();
        if (config != null) {
            IngredientsPopUpsConfig ingredientsPopUpsConfig = config.getIngredientsPopUps();
            if (ingredientsPopUpsConfig != null) {
                return ingredientsPopUpsConfig.getDisplayType() == IngredientsPopUpsDisplayType.BIG;
            }
        }

        return false;
    }

    /**
     * 商品是否可售：在售且当前时间未过停售时间
     */
    public static boolean isGoodsSellable(GoodsConfig goodsConfig) {
        // Passes only when the status is ON_SALE and the time status is anything other than
        // AFTER_STOP_SALE; goodsConfig must not be null.
        if (goodsConfig.getSellStatus() == GoodsSellStatusType.ON_SALE &&
                SpuTimeStatus.AFTER_STOP_SALE != GoodsPriceUtils2.getSpuTimeStatus(goodsConfig, TimeManager.getInstance().currentTimeMillis())) {
            return true;
        }
        return false;
    }

    /**
     * 获取业态，无配置时返回 NONE
     */
    public static BusinessModeType getBusinessMode() {
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        if (businessConfig == null) {
            return BusinessModeType.NONE;
        }
        return businessConfig.getModeType();
    }

    /**
     * 获取服务费权限
     */
    public static boolean isServiceFlagEnabled() {
        BusinessConfig2 businessConfig2 = ServiceLocator.getService(IConfigService.class).getBusiness();
        // A null or empty business config, settings or service flags all give false; the flag is
        // read only when every level is present.
        return CollectionUtils3.isEmpty(businessConfig2) ||
                CollectionUtils3.isEmpty(businessConfig2.getSettings()) ||
                CollectionUtils3.isEmpty(businessConfig2.getSettings().getServiceFlags()) ?
                false : businessConfig2.getSettings().getServiceFlags().isEnabled();
    }

    /**
     * 获取次级服务费权限
     */
    public static boolean isServiceFlagSecondaryEnabled() {
        BusinessConfig2 businessConfig2 = ServiceLocator.getService(IConfigService.class).getBusiness();
        // Uses the same guard chain as isServiceFlagEnabled but reads the secondary flag.
        return CollectionUtils3.isEmpty(businessConfig2) ||
                CollectionUtils3.isEmpty(businessConfig2.getSettings()) ||
                CollectionUtils3.isEmpty(businessConfig2.getSettings().getServiceFlags()) ?
                false : businessConfig2.getSettings().getServiceFlags().isSecondaryEnabled();
    }
}
