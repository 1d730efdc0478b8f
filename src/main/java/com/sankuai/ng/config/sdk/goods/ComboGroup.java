/*
 * 套餐分组（菜单定价用）：分组类型与组内 SKU。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

public class ComboGroup {
    private ComboSkuGroupType type;
    /**
     * skus has no default, so getSkus returns null until setSkus is called. setSkus keeps the
     * caller's list reference, so later changes to that list show through here.
     */
    private List<ComboSku> skus;

    public ComboSkuGroupType getType() {
        return type;
    }

    public void setType(ComboSkuGroupType type) {
        this.type = type;
    }

    public List<ComboSku> getSkus() {
        return skus;
    }

    public void setSkus(List<ComboSku> skus) {
        this.skus = skus;
    }
}
