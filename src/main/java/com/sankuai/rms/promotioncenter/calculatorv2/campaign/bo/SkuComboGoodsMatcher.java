/*
 * 按参与的单品与套餐匹配菜品：套餐按套餐 id（GoodsUtil.getComboTotalId）在套餐列表里找，单品按 skuId 在单品列表里找。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;

/**
 * The class is final, package-private and has a private constructor, so only classes in this
 * package call it, and only statically.
 */
final class SkuComboGoodsMatcher {

    private SkuComboGoodsMatcher() {
    }

    static boolean isGoodsMatch(GoodsInfo goodsInfo, List<Long> skuIdList, List<Long> comboIdList) {
        if (goodsInfo == null) {
            return false;
        }
        if (goodsInfo.isCombo()) {
            // A combo never falls back to skuIdList, so a combo whose skuId is listed but whose
            // total id is not listed fails.
            return CollectionUtils.isNotEmpty(comboIdList) && comboIdList.contains(GoodsUtil.getComboTotalId(goodsInfo));
        }
        // List.contains compares by equals, so skuIds match by value.
        return CollectionUtils.isNotEmpty(skuIdList) && skuIdList.contains(goodsInfo.getSkuId());
    }
}
