/*
 * Produces the default user-facing texts for a campaign: an available or applied label built from
 * its discount title, and purchase-limit warnings built from its PurchaseLimit. describeCampaign
 * picks the text by campaign kind and use state, and formatLimit turns the per-order and per-dish
 * counts into one of three messages. Protected helpers pick the highest or lowest level by level
 * key, group goods by SKU and total quantities, so code extending this class can build richer
 * texts from the same campaign data.
 */
package com.sankuai.ng.business.discount.notice;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultCampaignNotice implements CampaignNotice {

    public static final String AVAILABLE_FORMAT = "可参与%s";

    public static final String APPLIED_FORMAT = "已参与%s";

    public static final String GOODS_AND_DISH_LIMIT_FORMAT = "折扣商品每单限%d份，每道菜限%d份，超出部分不享受优惠";

    public static final String GOODS_LIMIT_FORMAT = "折扣商品每单限%d份，超出部分不享受优惠";

    public static final String DISH_LIMIT_FORMAT = "折扣商品每道菜限%d份，超出部分不享受优惠";


    /**
     * A null campaign gives an empty string. Member campaigns go to describeState, which returns
     * an empty string in this class, even when used; others get the applied text when the state is
     * USED and the available text otherwise, e.g. an unused campaign titled X gives 可参与X.
     */
    @Override
    public String describeCampaign(ICampaign campaign) {

        if (campaign == null) {
            return "";
        }

        if (campaign.isMemberCampaign()) {
            return describeState(campaign);
        }
        if (campaign.getState() == DiscountUseStateEnum.USED) {
            return describeUsed(campaign);
        }

        return describeUnused(campaign);
    }

    @Override
    public String describeUnused(ICampaign campaign) {
        return String.format(AVAILABLE_FORMAT, campaign.getDiscountTitle());
    }

    @Override
    public String describeUsed(ICampaign campaign) {
        return String.format(APPLIED_FORMAT, campaign.getDiscountTitle());
    }

    /**
     * Returns the selected level with the largest level key, or an empty CampaignUseLevel when the
     * campaign or its selection is missing. The list is copied before sorting so the campaign's
     * own order is untouched; e.g. keys 3, 1, 2 sort to 1, 2, 3 and the level with key 3 is
     * returned.
     */
    protected CampaignUseLevel getSelectedUseLevel(ICampaign campaign) {
        CampaignUseLevel selectedUseLevel;
        if (campaign == null) {
            selectedUseLevel = new CampaignUseLevel();
        } else {
            List<CampaignUseLevel> selectedLevels = campaign.getSelectedLevels();
            if (CollectionUtils2.isEmpty(selectedLevels)) {
                selectedUseLevel = new CampaignUseLevel();
            } else {
                ArrayList<CampaignUseLevel> levelCache = new ArrayList<>(selectedLevels);
                Collections.sort(levelCache, new Comparator<CampaignUseLevel>() {
                    @Override
                    public int compare(CampaignUseLevel o1, CampaignUseLevel o2) {
                        return (int) (o1.getLevelKey() - o2.getLevelKey());
                    }
                });
                selectedUseLevel = levelCache.get(selectedLevels.size() - 1);
            }
        }
        return selectedUseLevel;
    }

    /**
     * Same ordering as getSelectedUseLevel, over available levels: max picks the largest level
     * key, otherwise the smallest. With keys 5 and 2, max gives 5 and min gives 2; an empty
     * CampaignLevel stands in when nothing is available.
     */
    protected CampaignLevel getAvailableLevel(ICampaign campaign, boolean max) {
        CampaignLevel availableUseLevel;
        if (campaign == null) {
            availableUseLevel = new CampaignLevel();
        } else {
            List<CampaignLevel> availableUseLevels = campaign.getAvailableLevels();
            if (CollectionUtils2.isEmpty(availableUseLevels)) {
                availableUseLevel = new CampaignLevel();
            } else {
                ArrayList<CampaignLevel> levelCache = new ArrayList<>(availableUseLevels);
                Collections.sort(levelCache, new Comparator<CampaignLevel>() {
                    @Override
                    public int compare(CampaignLevel o1, CampaignLevel o2) {
                        return (int) (o1.getLevelKey() - o2.getLevelKey());
                    }
                });
                availableUseLevel = levelCache.get(max ? availableUseLevels.size() - 1 : 0);
            }
        }
        return availableUseLevel;
    }

    /**
     * Buckets goods by SKU id, keeping input order within each bucket; the list must not be null.
     */
    protected Map<Long, List<IGoods>> groupGoodsBySku(List<IGoods> selectedGoods) {
        Map<Long, List<IGoods>> indexedGoods = new HashMap<>();

        for (IGoods sg : selectedGoods) {
            List<IGoods> subGoodsList = indexedGoods.get(sg.getSkuId());
            if (subGoodsList == null) {
                subGoodsList = new ArrayList<>();
                indexedGoods.put(sg.getSkuId(), subGoodsList);
            }
            subGoodsList.add(sg);
        }

        return indexedGoods;
    }

    /**
     * Adds up getCount over the list; a null list gives 0.
     */
    protected int sumGoodsCount(List<IGoods> goodsList) {
        int count = 0;
        if (goodsList != null) {
            for (IGoods sg : goodsList) {
                count += sg.getCount();
            }
        }
        return count;
    }

    /**
     * Resolves the keys of the selected-goods map through GoodsManager; the campaign must not be
     * null, and an empty map gives an immutable empty list without any lookup.
     */
    protected List<IGoods> getSelectedGoods(ICampaign campaign) {
        List<IGoods> selectedGoods;
        if (CollectionUtils2.isEmpty(campaign.getSelectedGoodsMap())) {
            selectedGoods = Collections.emptyList();
        } else {
            ArrayList<String> itemKeys = new ArrayList<>(campaign.getSelectedGoodsMap().keySet());
            selectedGoods = GoodsManager.getInstance().getGoodsList(itemKeys);
        }
        return selectedGoods;
    }

    /**
     * Totals the quantities stored as map values instead of looking the goods up; e.g. values 2
     * and 3 give 5.
     */
    protected int sumSelectedGoodsCount(ICampaign campaign) {
        Map<String, Integer> selectedGoodsMap = campaign.getSelectedGoodsMap();
        if (CollectionUtils2.isEmpty(selectedGoodsMap)) {
            return 0;
        }

        int count = 0;
        for (Integer sg : selectedGoodsMap.values()) {
            count += sg;
        }
        return count;
    }

    /**
     * Member campaigns reach this from describeCampaign, so in this class they get no text.
     */
    @Override
    public String describeState(ICampaign campaign) {
        return "";
    }

    /**
     * A limit of 0 means no limit; the Integer arguments are converted with NumberUtils.toInt and
     * default 0. With both set, e.g. 5 per order and 2 per dish, the combined text is produced
     * with 5 and 2; with only one set its own text is produced; with neither, an empty string.
     */
    @Override
    public String formatLimit(Integer goodsLimit, Integer dishLimit, String goodsName) {
        int goodsMax = NumberUtils.toInt(goodsLimit, 0);
        int dishMax = NumberUtils.toInt(dishLimit, 0);

        if (goodsMax != 0 && dishMax != 0) {
            return String.format(GOODS_AND_DISH_LIMIT_FORMAT, goodsMax, dishMax);
        } else if (goodsMax != 0) {
            return String.format(GOODS_LIMIT_FORMAT, goodsMax);
        } else if (dishMax != 0) {
            return String.format(DISH_LIMIT_FORMAT, dishMax);
        }

        return "";
    }

    /**
     * Passes the per-order count as goodsLimit and the per-same-dish count as dishLimit; a null
     * campaign, inner campaign or limit gives an empty string.
     */
    @Override
    public String describeLimit(ICampaign campaign, long goodsKey, String goodsName) {
        if (campaign == null || campaign.getCampaign() == null || campaign.getCampaign().getPurchaseLimit() == null) {
            return "";
        }

        PurchaseLimit purchaseLimit = campaign.getCampaign().getPurchaseLimit();

        return formatLimit(purchaseLimit.getGoodsCountForOrder(),
                purchaseLimit.getGoodsCountForSame(),
                goodsName);
    }

    /**
     * The campaign must not be null. When the inner campaign has a purchase limit, the per-dish
     * limit is returned in place of skuCount, falling back to skuCount through the
     * NumberUtils.toInt default; e.g. limit 2 with skuCount 5 gives 2, and no limit gives 5.
     */
    @Override
    public int getMaxSkuCount(ICampaign campaign, long goodsKey, int skuCount) {
        AbstractCampaign campaignVo = campaign.getCampaign();
        return (campaignVo != null && campaignVo.hasPurchaseLimit()) ?
                NumberUtils.toInt(campaignVo.getPurchaseLimit().getGoodsCountForSame(), skuCount) :
                skuCount;
    }

    /**
     * No rule value exists in this class, so callers receive null.
     */
    @Override
    public Long getRuleValue(ICampaign campaign, long itemKey) {
        return null;
    }

}
