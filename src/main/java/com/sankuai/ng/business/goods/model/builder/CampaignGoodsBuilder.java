/*
 * Collects the goods that have a goods-special-price campaign into a separate block headed by the
 * special goods category. For each goods item, every SKU of a regular goods is checked against the
 * SKU campaign map, and a combo's id against the combo map. Campaign lookup goes through
 * GoodsCampaignUtils, and only the special-price campaign type counts. Set enabled, campaigns and
 * goods through the setters before calling buildSpecialGoods.
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.model.utils.GoodsCampaignUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 特价活动数据的构建
 * 展示规则：开启特价商品特殊展示规则，将已配置特价商品的活动，加在特殊显示的特价商品分类下；
 * build后有两种数据：1,主分类 2，特价商品
 */
public final class CampaignGoodsBuilder {

    /**
     * Items in the result are these same objects, not copies.
     */
    private List<GoodsItemVO> goodsItems;
    private boolean enabled;
    private CampaignsForSkuCollection campaigns;

    private CampaignGoodsBuilder() {
    }

    public static CampaignGoodsBuilder create() {
        return new CampaignGoodsBuilder();
    }

    /**
     * Returns null when disabled, when there are no campaigns or no goods, or when both campaign
     * maps are empty. It returns an empty list when the checks ran but nothing matched.
     */
    public List<GoodsItemVO> buildSpecialGoods() {
        //未开启或没有商品、活动数据时不构建
        if (!enabled
                || campaigns == null
                || CollectionUtils3.isEmpty(goodsItems)
                || (CollectionUtils3.isEmpty(campaigns.getComboIdToCampaignMap()) && CollectionUtils3.isEmpty(campaigns.getSkuIdToCampaignMap()))) {
            return null;
        }
        return collectSpecialGoods();
    }

    private List<GoodsItemVO> collectSpecialGoods() {
        List<GoodsItemVO> specialGoodsItems = new ArrayList<>();
        // Null items and items without a GoodsVO, such as category headers, are skipped.
        for (GoodsItemVO goodsItem : goodsItems) {
            if (goodsItem == null || goodsItem.getGoodsVO() == null) {
                continue;
            }
            if (hasSpecialCampaign(goodsItem)) {
                specialGoodsItems.add(goodsItem);
            }
        }

        // The header is added only if at least one goods matched.
        if (!CollectionUtils3.isEmpty(specialGoodsItems)) {
            GoodsItemVO categoryItem = new GoodsItemVO();
            categoryItem.setMainCategory(MainCategoryVO.createSpecialGoodsCategory());
            specialGoodsItems.add(0, categoryItem);
        }
        return specialGoodsItems;
    }

    private boolean hasSpecialCampaign(GoodsItemVO goodsItem) {
        if (goodsItem == null || goodsItem.getGoodsVO() == null) {
            return false;
        }

        GoodsConfig goodsSpu = goodsItem.getGoodsVO().getGoodsSpu();
        // One matching SKU is enough; e.g. a goods with SKUs 11 and 12 qualifies when only 12 has
        // a special-price campaign. SKUs with a non-positive id are skipped.
        if (goodsSpu != null && !CollectionUtils3.isEmpty(campaigns.getSkuIdToCampaignMap())) {
            for (SkuInfo skuInfo : goodsSpu.getSkus()) {
                if (skuInfo != null && skuInfo.getSkuId() > 0 && hasSpecialPriceCampaign(goodsItem, skuInfo.getSkuId())) {
                    return true;
                }
            }
        }

        ComboSkuConfig comboSpu = goodsItem.getGoodsVO().getComboSpu();
        // Checked only after the SKU loop finds no match, so an item qualifies through either its
        // SPU or its combo.
        return comboSpu != null
                && !CollectionUtils3.isEmpty(campaigns.getComboIdToCampaignMap())
                && hasSpecialPriceCampaign(goodsItem, comboSpu.getComboId());
    }

    private boolean isCountable(GoodsVO goodsVO) {
        return goodsVO != null && !goodsVO.isWeight();
    }

    private boolean hasSpecialPriceCampaign(GoodsItemVO goodsItem, long skuId) {
        List<ConfigGoodsCampaignInfo> campaignInfos = GoodsCampaignUtils.getCampaignInfos(campaigns, goodsItem, skuId);
        if (!CollectionUtils3.isEmpty(campaignInfos)) {
            for (ConfigGoodsCampaignInfo info : campaignInfos) {
                // Other campaign types returned for the id are ignored.
                if (info != null && info.getCampaignType() == CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public CampaignGoodsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CampaignGoodsBuilder setCampaigns(CampaignsForSkuCollection campaigns) {
        this.campaigns = campaigns;
        return this;
    }

    public CampaignGoodsBuilder setGoodsItems(List<GoodsItemVO> goodsItems) {
        this.goodsItems = goodsItems;
        return this;
    }
}
