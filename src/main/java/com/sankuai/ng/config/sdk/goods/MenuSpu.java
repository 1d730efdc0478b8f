/*
 * 菜单中的 SPU 价格：SPU 与其 SKU 价格。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Links an SPU id to the price entries of its SKUs on one menu.
 */
public class MenuSpu {
    private long spuId;
    /**
     * One MenuSku per SKU of this SPU that is priced on the menu.
     */
    private List<MenuSku> skus;

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public List<MenuSku> getSkus() {
        return skus;
    }

    public void setSkus(List<MenuSku> skus) {
        this.skus = skus;
    }
}
