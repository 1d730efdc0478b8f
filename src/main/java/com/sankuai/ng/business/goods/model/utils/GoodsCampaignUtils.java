/*
 * Builds the campaign labels shown for a goods item. collectCampaignLabels reads the shared
 * campaign collection from IDiscountModuleService and calls getCampaignInfos once for a combo's
 * combo id or once per SKU of a normal goods. getCampaignInfos adds the item's effective price and
 * asks the discount service for the matching campaign infos. toCampaignLabels then merges these
 * into deduplicated text/color pairs. In the price helpers, Long.MAX_VALUE means no price was
 * found.
 */
package com.sankuai.ng.business.goods.model.utils;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfoParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品活动相关信息提取工具类
 *
 */
public final class GoodsCampaignUtils {

    /**
     * 时价商品展示 label
     */
    public static final String TIME_PRICE_LABEL = "时价";

    private GoodsCampaignUtils() {
        // 私有化空参构造函数避免类被实例化
    }

    /**
     * 获取商品所有的活动标签
     *
     * @param itemVO 商品
     * @return 所有活动标签
     */
    public static List<Pair<String, Integer>> getCampaignLabels(GoodsItemVO itemVO) {
        // collectCampaignLabels returns null when nothing matches, so copying its result into a
        // fresh list means callers always get a non-null, possibly empty list.
        List<Pair<String, Integer>> allData = new ArrayList<>();

        final List<Pair<String, Integer>> campaignInfos = collectCampaignLabels(itemVO);
        if (!CollectionUtils3.isEmpty(campaignInfos)) {
            allData.addAll(campaignInfos);
        }

        return allData;
    }

    /**
     * 查询商品的活动标签
     * @param campaignsForSkuCollection 数据依赖
     * @param itemVO 商品
     * @param id SkuId 或组合商品 id
     * @return 活动信息
     */
    public static List<ConfigGoodsCampaignInfo> getCampaignInfos(CampaignsForSkuCollection campaignsForSkuCollection,
                                                                 GoodsItemVO itemVO, long id) {
        // A non-positive id counts as invalid, and the method returns null rather than an empty
        // list when it cannot look anything up.
        if ((itemVO == null || itemVO.getGoodsVO() == null) || campaignsForSkuCollection == null || id <= 0
                || (CollectionUtils3.isEmpty(campaignsForSkuCollection.getSkuIdToCampaignMap())
                && CollectionUtils3.isEmpty(campaignsForSkuCollection.getComboIdToCampaignMap()))) {
            return null;
        }

        List<AbstractCampaign> detailCampaigns = null;
        long spuId = 0;
        boolean weight = false;
        // A combo takes precedence: its id is looked up in the combo map and weight stays false.
        // Only the normal-goods branch reads isWeight and uses the SKU map. With neither spu set,
        // detailCampaigns stays null and the method returns null below.
        if (itemVO.getGoodsVO().getComboSpu() != null) {
            spuId = itemVO.getGoodsVO().getComboSpu().getSpuId();
            detailCampaigns = campaignsForSkuCollection.getComboIdToCampaignMap().get(id);
        } else if (itemVO.getGoodsVO().getGoodsSpu() != null) {
            spuId = itemVO.getGoodsVO().getGoodsSpu().getSpuId();
            weight = itemVO.getGoodsVO().isWeight();
            detailCampaigns = campaignsForSkuCollection.getSkuIdToCampaignMap().get(id);
        }

        if (CollectionUtils3.isEmpty(detailCampaigns)) {
            return null;
        }

        // The campaigns are sent together with price context: whether the price can be changed,
        // whether the item is sold by weight, both ids, and the price resolved for this id.
        ConfigGoodsCampaignInfoParam param = new ConfigGoodsCampaignInfoParam.Builder()
                .setCampaigns(detailCampaigns)
                .setTimePrice(itemVO.getGoodsVO().isSupportChangePrice())
                .setWeight(weight)
                .setSkuId(id)
                .setSpuId(spuId)
             .setPrice(getEffectivePrice(itemVO, id)).build();

        return ServiceLocator.getService(IDiscountModuleService.class).listConfigGoodsCampaigns(param);
    }

    /**
     * 查询商品的活动标签信息
     *
     * @param itemVO 商品
     * @return 活动标签，无活动时为 null
     */
    public static List<Pair<String, Integer>> collectCampaignLabels(GoodsItemVO itemVO) {
        // Every early exit passes an empty list to toCampaignLabels, which turns it into null.
        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        List<ConfigGoodsCampaignInfo> campaignInfos = new ArrayList<>();
        if (discountModuleService == null) {
            return toCampaignLabels(campaignInfos);
        }

        // itemVO is dereferenced without a check, so it must be non-null.
        final GoodsVO goods = itemVO.getGoodsVO();
        if (goods == null) {
            return toCampaignLabels(campaignInfos);
        }

        final CampaignsForSkuCollection campaignsForSkuCollection = discountModuleService.getAllCampaignsForSku();
        if (campaignsForSkuCollection == null) {
            return toCampaignLabels(campaignInfos);
        } else if (CollectionUtils3.isEmpty(campaignsForSkuCollection.getComboIdToCampaignMap())
                && CollectionUtils3.isEmpty(campaignsForSkuCollection.getSkuIdToCampaignMap())) {
            return toCampaignLabels(campaignInfos);
        }

        // For a combo, the result for the combo id replaces the starting list instead of being
        // appended to it.
        if (goods.getComboSpu() != null && !CollectionUtils3.isEmpty(campaignsForSkuCollection.getComboIdToCampaignMap())) {
            campaignInfos = getCampaignInfos(campaignsForSkuCollection, itemVO, goods.getComboSpu().getComboId());
        }

        if (goods.getGoodsSpu() != null && !CollectionUtils3.isEmpty(campaignsForSkuCollection.getSkuIdToCampaignMap())
                && !CollectionUtils3.isEmpty(goods.getGoodsSpu().getSkus())) {
            // Each SKU is queried separately and the results are concatenated. Null SKUs add
            // nothing, and labels repeated across SKUs are merged later in toCampaignLabels.
            for (SkuInfo skuInfo : goods.getGoodsSpu().getSkus()) {
                if (skuInfo == null) {
                    continue;
                }
                final List<ConfigGoodsCampaignInfo> details = getCampaignInfos(campaignsForSkuCollection, itemVO, skuInfo.getSkuId());
                if (!CollectionUtils3.isEmpty(details)) {
                    campaignInfos.addAll(details);
                }
            }
        }
        return toCampaignLabels(campaignInfos);
    }

    /**
     * 获取商品价格：优先取组合商品价格，无效时取普通商品对应 SKU 的价格
     * @param itemVO 选择的商品
     * @param skuId 商品的skuId
     * @return 价格，取不到时为 Long.MAX_VALUE
     */
    private static long getEffectivePrice(GoodsItemVO itemVO, final long skuId) {
        long comboPrice = getComboPrice(itemVO, skuId);
        // A combo price is used only when it lies in 0..Long.MAX_VALUE-1. An item without comboSpu
        // gets MAX_VALUE from getComboPrice, so the SKU price is looked up instead, and a
        // comboSpuPrice of -1 also falls through.
        return comboPrice < 0 || comboPrice >= Long.MAX_VALUE ? getGoodsPrice(itemVO, skuId) : comboPrice;
    }

    /**
     * 获取组合商品的价格，有 comboSpuPrice 时以其为准，否则取配置价格
     * @param itemVO 选择的商品
     * @param skuId 商品的skuId
     * @return 价格，取不到时为 Long.MAX_VALUE
     */
    private static long getComboPrice(GoodsItemVO itemVO, final long skuId) {
        // skuId is only validated here: a combo has one price, taken from comboSpuPrice when
        // present, otherwise from the combo config.
        if (itemVO == null || itemVO.getGoodsVO() == null || skuId <= 0) {
            return Long.MAX_VALUE;
        }

        final GoodsVO vo = itemVO.getGoodsVO();
        final ComboSkuConfig comboSkuConfig = vo.getComboSpu();

        if (comboSkuConfig == null) {
            return Long.MAX_VALUE;
        }

        final GoodsPrice2 goodsPrice2 = vo.getComboSpuPrice();
        return goodsPrice2 != null ? goodsPrice2.price : comboSkuConfig.getPrice();
    }

    /**
     * 获取普通商品指定 SKU 的价格，优先取价格列表中的有效价格，否则取 SKU 配置价格
     * @param itemVO 选择的商品
     * @param skuId 商品的skuId
     * @return 价格，取不到时为 Long.MAX_VALUE
     */
    private static long getGoodsPrice(GoodsItemVO itemVO, final long skuId) {
        if (itemVO == null || itemVO.getGoodsVO() == null || skuId <= 0) {
            return Long.MAX_VALUE;
        }

        final GoodsVO vo = itemVO.getGoodsVO();
        final GoodsConfig goodsConfig = vo.getGoodsSpu();

        if (goodsConfig == null || CollectionUtils3.isEmpty(goodsConfig.getSkus())) {
            return Long.MAX_VALUE;
        }

        // Price-list entries win over config prices. Negative entries are skipped, so a later
        // entry for the same SKU can still match; for example [(sku 7, -1), (sku 7, 1200)] yields
        // 1200 for sku 7.
        List<GoodsPrice2<SkuInfo>> prices = vo.getGoodsSpuPriceList();
        if (!CollectionUtils3.isEmpty(prices)) {
            for (GoodsPrice2<SkuInfo> price2 : prices) {
                if (price2.data == null || price2.data.getSkuId() != skuId) {
                    continue;
                }
                if (price2.price >= 0) {
                    return price2.price;
                }
            }
        }
        // 以下兜底
        List<SkuInfo> skus = goodsConfig.getSkus();
        // The configured price of the first SKU with this id is returned as is; MAX_VALUE means
        // the id is not among the SKUs.
        for (SkuInfo skuInfo : skus) {
            if (skuInfo == null || skuInfo.getSkuId() != skuId) {
                continue;
            }
            return skuInfo.getPrice();
        }
        return Long.MAX_VALUE;
    }

    /**
     * 将营销计算服务返回对象转换为显示标签列表
     */
    private static List<Pair<String, Integer>> toCampaignLabels(List<ConfigGoodsCampaignInfo> configGoodsCampaignInfoList) {
        if (CollectionUtils3.isEmpty(configGoodsCampaignInfoList)) {
            return null;
        }

        List<Pair<String, Integer>> goodsCampaignLabels = new ArrayList<>();

        for (ConfigGoodsCampaignInfo goodsCampaignInfo : configGoodsCampaignInfoList) {
            if (goodsCampaignInfo == null) {
                continue;
            }

            // The limit text is appended after a space: des "10% off" with limit "max 2" gives
            // "10% off max 2". A null description with a limit leaves a leading space.
            String label = goodsCampaignInfo.getDes();
            String limitStr = goodsCampaignInfo.getLimitStr();
            if (!CollectionUtils3.isEmpty(limitStr)) {
                label = (label == null ? "" : label) + " " + limitStr;
            }

            if (CollectionUtils3.isEmpty(label)) {
                continue;
            }

            // Deduplication matches exact text, so the first info with a given text decides its
            // color, and the list keeps the order of first appearance.
            boolean found = false;
            for (Pair<String, Integer> pair : goodsCampaignLabels) {
                if (pair == null) {
                    continue;
                }

                if (label.equals(pair.first)) {
                    found = true;
                }
            }

            if (!found) {
                goodsCampaignLabels.add(new Pair<>(label, goodsCampaignInfo.getCampaignColor()));
            }
        }

        return goodsCampaignLabels;
    }
}
