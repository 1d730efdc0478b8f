/*
 * Provides static discount lookups for menu goods. queryCampaigns fetches the campaign collection
 * for the clock's current time when flag bit 0x10 is set. getGoodsDiscount uses that collection to
 * gather the discounts configured for one goods, through its combo id or each SKU id, and reduces
 * them to a single GoodsDiscountVO. The discount service is looked up once when the class loads
 * and shared by every call; if the service was missing then, every call yields null. The business
 * config is read on each call. The multi-discount mode in the business config decides whether a
 * lone discount is shown as itself or as a count.
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfoParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsDiscountVO;
import com.sankuai.ng.business.goods.common.bean.GoodsSkuVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.model.converter.CampaignDiscountConverter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.MultiDiscountConfig;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Des:优惠相关操作类
 */
public final class DiscountHelper {
    /**
     * Filled with the number of distinct discounts; for example 3 discounts put 3 in place of %s.
     */
    private static final String DISCOUNT_COUNT_FORMAT = "%s个优惠";
    private static final int MODE_ONE = 1;
    private static final int MODE_TWO = 2;


    /**
     * Id given to every merged count entry in place of a real discount id.
     */
    private static final int MULTI_DISCOUNT_ID = -1556;
    private static final String LOG_TAG = "DiscountHelper";
    /**
     * Resolved once during class initialization; if absent then, it stays null for the life of the
     * class.
     */
    private static final IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);

    private DiscountHelper() {
    }

    /**
     * Des 查询活动列表
     *
     * @param currentClock clock
     * @param flags 操作标志，包含 0x10 时才查询
     * @return 活动集合，未查询时为 null
     */
    public static CampaignsForSkuCollection queryCampaigns(CurrentClock currentClock, int flags) {
        // A null service, a null clock and a cleared 0x10 bit all return null, so callers cannot
        // tell these cases apart.
        if (discountModuleService == null) {
            return null;
        }
        if (currentClock == null) {
            return null;
        }

        if ((flags & 0x10) != 0) {
            // Campaigns are selected by the clock's current time in milliseconds.
            return discountModuleService.getCampaignsForSku(currentClock.getCurrentTimeInMillis());
        }
        return null;
    }

    /**
     * 获取商品优惠信息，如果有多个折扣信息合并为一个
     *
     * @param goodsVO 商品对象
     * @return GoodsDiscountVO
     */
    public static GoodsDiscountVO getGoodsDiscount(GoodsVO goodsVO, CampaignsForSkuCollection campaignsForSkuCollection) {
        GoodsDiscountVO result = null;
        if (goodsVO == null) {
            Logger2.i(LOG_TAG, "GoodsVO == null");
        } else if (!CollectionUtils3.isEmpty(campaignsForSkuCollection)) {
            // A set merges discounts that GoodsDiscountVO equality treats as the same, so the
            // count below reflects distinct entries across SKUs.
            Set<GoodsDiscountVO> results = new HashSet<>();

            if (goodsVO.isCombo()) {
                collectComboDiscounts(goodsVO, campaignsForSkuCollection, results);
            } else {
                collectSkuDiscounts(goodsVO, campaignsForSkuCollection, results);
            }
            if (!CollectionUtils3.isEmpty(results)) {
                // One discount is shown as itself unless multi-discount mode is on, in which case
                // it becomes a count entry reading 1; two or more always collapse into one count
                // entry with the merged id.
                if (results.size() == 1) {
                    if (isMultiDiscountMode()) {
                        result = new GoodsDiscountVO(String.format(DISCOUNT_COUNT_FORMAT, results.size()), MULTI_DISCOUNT_ID);
                    } else {
                        result = results.iterator().next();
                    }
                } else {
                    result = new GoodsDiscountVO(String.format(DISCOUNT_COUNT_FORMAT, results.size()), MULTI_DISCOUNT_ID);
                }
            }
        }

        return result;
    }

    @SuppressWarnings("all")
    private static boolean isMultiDiscountMode() {
        // Any missing level of config counts as not being in multi mode.
        BusinessConfig2 currentConfig = DataServiceFacade.getBusinessRules();
        if (currentConfig == null) {
            return false;
        }

        BusinessConfig3 businessConfig3 = currentConfig.getBusinessConfig();
        if (businessConfig3 == null) {
            return false;
        }

        MultiDiscountConfig multiDiscountConfig = businessConfig3.getMultiDiscountConfig();
        if (multiDiscountConfig == null) {
            return false;
        }

        int mode = multiDiscountConfig.getMode();
        // Only mode 2 enables multi mode; mode 1 and any other value disable it.
        switch (mode) {
            case MODE_ONE:
                return false;
            case MODE_TWO:
                return true;
            default:
                return false;
        }
    }

    private static void collectComboDiscounts(GoodsVO goodsVO, CampaignsForSkuCollection campaignsForSkuCollection, Set<GoodsDiscountVO> results) {
        if (CollectionUtils3.isEmpty(goodsVO)) {
            return;
        }

        if (CollectionUtils3.isEmpty(campaignsForSkuCollection)) {
            return;
        }

        // Combo campaigns are keyed by the GoodsVO id; a missing key leaves a null list for the
        // builder.
        List<AbstractCampaign> abstractCampaigns = (List) campaignsForSkuCollection.getComboIdToCampaignMap().get(goodsVO.getId());

        if (discountModuleService != null) {
            // Combos are never treated as weighed; price and spu id come from the combo config,
            // while the sku id is the GoodsVO id.
            ConfigGoodsCampaignInfoParam param = new ConfigGoodsCampaignInfoParam.Builder()
                    .setCampaigns(abstractCampaigns)
                    .setCombo(true)
                    .setPrice(goodsVO.getComboSpu().getPrice())
                    .setSkuId(goodsVO.getId())
                    .setSpuId(goodsVO.getComboSpu().getSpuId())
                    .setTimePrice(goodsVO.isSupportChangePrice())
                    .setWeight(false)
                    .build();

            results.addAll(CampaignDiscountConverter.convertDiscounts(discountModuleService.listConfigGoodsCampaigns(param)));
        } else {
            Logger2.e(LOG_TAG, "not find IDiscountModuleService");
        }
    }

    private static void collectSkuDiscounts(GoodsVO goodsVO, CampaignsForSkuCollection campaignsForSkuCollection, Set<GoodsDiscountVO> results) {
        if (CollectionUtils3.isEmpty(goodsVO)) {
            return;
        }

        if (CollectionUtils3.isEmpty(campaignsForSkuCollection)) {
            return;
        }
        List<GoodsSkuVO> goodsSkuVOS = goodsVO.getSkus();

        if (CollectionUtils3.isEmpty(goodsSkuVOS)) {
            return;
        }

        // Each SKU is queried against its own campaign list, and all results merge into the same
        // set.
        for (GoodsSkuVO goodsSkuVO : goodsSkuVOS) {
            List<AbstractCampaign> abstractCampaigns = (List) campaignsForSkuCollection.getSkuIdToCampaignMap().get(goodsSkuVO.getSkuId());
            if (discountModuleService != null) {
                // For plain goods the spu id is the GoodsVO id, and weighing follows the goods'
                // own flag.
                ConfigGoodsCampaignInfoParam param = new ConfigGoodsCampaignInfoParam.Builder()
                        .setCampaigns(abstractCampaigns)
                        .setCombo(false)
                        .setPrice(goodsSkuVO.getPrice())
                        .setSkuId(goodsSkuVO.getSkuId())
                        .setSpuId(goodsVO.getId())
                        .setTimePrice(goodsVO.isSupportChangePrice())
                        .setWeight(goodsVO.isWeight())
                        .build();

                results.addAll(CampaignDiscountConverter.convertDiscounts(discountModuleService.listConfigGoodsCampaigns(param)));
            } else {
                Logger2.e(LOG_TAG, "not find IDiscountModuleService");
            }
        }
    }
}
