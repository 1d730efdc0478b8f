/*
 * Answers sale-plan questions: whether combo stock is switched on in the business config, and
 * which stock and limit-sell mode an int plan type encodes. The plan-type checks delegate to
 * GoodsSalePlanTypeUtil. They pair a stock kind (total stock, limit sell, or both combined) with a
 * time mode (business day or meal section).
 */
package com.sankuai.ng.business.stock.util;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanTypeUtil;

/**
 * 销售方案类型判断工具类
 */
public final class PlanTypeUtil {

    private PlanTypeUtil() {
    }

    public static final String TAG = "PlanTypeUtil";

    //组合售卖库存
    public static boolean isComboStockEnabled() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        BusinessConfig2 businessConfig2 = null;
        boolean b=false;
        try {
            businessConfig2 = configService.getBusinessConfig();
            // Any exception thrown in this config chain is logged, and the method returns false.
            b= businessConfig2.getStockConfig().getComboStockSwitch().isOpen();
        } catch (Exception e) {
            Logger2.e(TAG, "get comboStockEnable failed -> " + e);
        }
        return b;
    }

    public static boolean isTotalStock(int planType) {
        return GoodsSalePlanTypeUtil.isTotalStock(planType);
    }

    public static boolean isLimitSellBusinessDay(int planType) {
        // Both conditions must hold: the plan type is limit-sell, and it is counted per business
        // day.
        return GoodsSalePlanTypeUtil.isLimitSell(planType)
                && GoodsSalePlanTypeUtil.isBusinessDayMode(planType);
    }

    public static boolean isLimitSellMealSection(int planType) {
        return GoodsSalePlanTypeUtil.isLimitSell(planType)
                && GoodsSalePlanTypeUtil.isMealSectionMode(planType);
    }

    public static boolean isTotalStockLimitBusinessDay(int planType) {
        // Uses the combined total-stock-and-limit-sell test rather than isTotalStock or
        // isLimitSell alone, and pairs it with business-day mode.
        return GoodsSalePlanTypeUtil.isTotalStockAndLimitSell(planType)
                && GoodsSalePlanTypeUtil.isBusinessDayMode(planType);
    }

    public static boolean isTotalStockLimitMealSection(int planType) {
        return GoodsSalePlanTypeUtil.isTotalStockAndLimitSell(planType)
                && GoodsSalePlanTypeUtil.isMealSectionMode(planType);
    }
}
