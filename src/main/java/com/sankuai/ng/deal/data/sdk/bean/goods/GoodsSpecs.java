/*
 * 菜品规格键：规格 skuId、所属菜品/套餐 spuId 与套餐分组 groupId；三者都相同即为同一规格，可作 Map 的键。
 * 也是算价器的菜品信息（带规格与菜品 id），可拿去判断菜品是否参与活动。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;

/**
 * Equality and hashing use only the three final fields here, not any other state inherited from
 * GoodsInfo, so instances can be map keys.
 */
public class GoodsSpecs extends GoodsInfo {

    private final long skuId;

    private final long spuId;

    private final long groupId;

    public GoodsSpecs(long skuId, long spuId, long groupId) {
        this.skuId = skuId;
        this.spuId = spuId;
        this.groupId = groupId;
        // Copies skuId and spuId into GoodsInfo as well, so calculator code that reads the
        // GoodsInfo getters sees the same ids. groupId is not passed to GoodsInfo.
        setSkuId(skuId);
        setSpuId(spuId);
    }

    public long getSkuId() {
        return skuId;
    }

    public long getSpuId() {
        return spuId;
    }

    public long getgroupId() {
        return groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoodsSpecs)) {
            return false;
        }
        GoodsSpecs that = (GoodsSpecs) o;
        // All three ids must match; for example, the same sku and spu in two combo groups are
        // different keys.
        return skuId == that.skuId && spuId == that.spuId && groupId == that.groupId;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR with its upper 32 bits, then the three are
        // combined with multiplier 31. Equal ids always give equal hashes, which matches equals.
        int result = (int) (skuId ^ (skuId >>> 32));
        result = 31 * result + (int) (spuId ^ (spuId >>> 32));
        result = 31 * result + (int) (groupId ^ (groupId >>> 32));
        return result;
    }
}
