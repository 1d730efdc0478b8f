/*
 * 套餐分组内的 SKU：SKU id、是否默认选中。
 */
package com.sankuai.ng.config.sdk.goods;

public class ComboSku {
    private long skuId;
    private boolean defaultSku;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public boolean isDefaultSku() {
        return defaultSku;
    }

    public void setDefaultSku(boolean defaultSku) {
        this.defaultSku = defaultSku;
    }

    /**
     * isDefault and isDefaultSku read the same field, so setDefaultSku drives both.
     */
    public boolean isDefault() {
        return defaultSku;
    }
}
