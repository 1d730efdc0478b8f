/*
 * Stores per-SKU time prices in the preference file named by PREFERENCE_NAME, keyed by the SKU id
 * written as a decimal string, through a lazily created singleton.
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;

public final class TimePricePreference {

    public static final String PREFERENCE_NAME = "TimePrice.pf";

    private static class Holder {
        private static final TimePricePreference INSTANCE = new TimePricePreference();
    }

    public static TimePricePreference getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 查询商品当前时价
     * @param skuId
     * @return
     */
    public long getTimePrice(long skuId) {
        // Returns -1 when no price has been stored for this SKU, so callers can tell an unset
        // price from a price of zero.
        return PreferenceFactory.getInstance().getPreference(PREFERENCE_NAME).getLong(String.valueOf(skuId), -1L);
    }

    /**
     * 设置商品的时价
     * @param skuId
     * @param price
     */
    public void setTimePrice(long skuId, long price){
        Preference2 preference = PreferenceFactory.getInstance().getPreference(PREFERENCE_NAME);
        preference.putLong(String.valueOf(skuId), price);
        preference.commit();
    }

    private TimePricePreference() {
    }
}
