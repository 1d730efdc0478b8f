/*
 * 点一次菜要点的份数：规格按所属菜品的起售数，套餐按套餐的起售数，查不到时为 1 份。
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.math.BigDecimal;

public final class PickCountHelper {

    private PickCountHelper() {
    }

    /**
     * @param partial 是否部分点（整菜转称重时由调用方给出期望份数）
     * @param goodsId 菜品或套餐 id
     * @param skuId   规格 id，没有规格时为 0
     * @return 本次点菜的份数
     */
    public static BigDecimal getPickCount(boolean partial, long goodsId, long skuId) {
        double count;
        // A positive skuId reads that sku's minimum from GoodsPriceUtils2. A zero or negative
        // skuId treats goodsId as a combo and reads the combo's config instead.
        if (skuId > 0) {
            count = GoodsPriceUtils2.getMinCount(skuId);
        } else {
            ComboSkuConfig combo = DataServiceFacade.getInstance().getComboSkuConfig(goodsId);
            // A missing combo config falls back to 1 portion.
            count = combo == null ? 1 : combo.getMinCount();
        }
        // Minimums of zero or less become 1, so the result is always at least 1; for example min 0
        // gives 1 and min 2.5 gives 2.5. BigDecimal.valueOf uses the double's string form, so 2.5
        // stays exactly 2.5.
        return BigDecimal.valueOf(count > 0 ? count : 1);
    }
}
