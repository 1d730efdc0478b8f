/*
 * Buy-and-get-free campaign holding a purchase threshold, condition sku and combo ids, a present
 * count and the sku ids that can be given. Matching checks only the present skus and rejects
 * combos. Whether presents are limited follows the parent's purchase-limit check. clone adds fresh
 * copies of the two sku lists to the parent's copy.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品买赠部分
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@Data
public class GoodsBuyFreeCampaign extends AbstractCampaign{

    /**
     * countThreshold 免费赠送的条件
     */
    private int countThreshold;

    private List<Long> skuIdList;

    private int presentCount;

    private List<Long> presentSkuIdList;

    /**
     * 条件套餐 id
     */
    private List<Long> comboIdList;

    /**
     * 买赠方式
     */
    private Integer goodsBuyFreeType;

    @Override
    public boolean isGoodsMatchCampaign(GoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return false;
        }
        if (goodsInfo.isCombo()) {
            return false;
        }
        // Requires presentSkuIdList to be non-null; clone always gives copies at least an empty
        // list.
        return presentSkuIdList.contains(goodsInfo.getSkuId());
    }

    /**
     * 赠送是否限量：活动设置了限购时，赠送的份数随之受限
     */
    public boolean isLimitPresent() {
        // True exactly when either the per-order or the per-same-goods purchase count is non-null
        // and non-zero.
        return hasPurchaseLimit();
    }

    @Override
    public boolean validateCampaignRule() {
        // Both counts must be positive and both sku lists non-empty; comboIdList and
        // goodsBuyFreeType are not checked.
        return countThreshold > 0 && presentCount > 0 &&
                CollectionUtils.isNotEmpty(skuIdList) &&
                CollectionUtils.isNotEmpty(presentSkuIdList);
    }

    @Override
    public GoodsBuyFreeCampaign clone() throws CloneNotSupportedException {
        GoodsBuyFreeCampaign goodsBuyFreeCampaign = (GoodsBuyFreeCampaign) super.clone();

        // A null or empty source becomes a new empty list; comboIdList stays shared with the
        // original.
        if (CollectionUtils.isEmpty(skuIdList)) {
            goodsBuyFreeCampaign.setSkuIdList(new ArrayList<>());
        } else {
            goodsBuyFreeCampaign.setSkuIdList(Lists.newArrayList(skuIdList));
        }

        if (CollectionUtils.isEmpty(presentSkuIdList)) {
            goodsBuyFreeCampaign.setPresentSkuIdList(new ArrayList<>());
        } else {
            goodsBuyFreeCampaign.setPresentSkuIdList(Lists.newArrayList(presentSkuIdList));
        }

        return goodsBuyFreeCampaign;
    }
}
