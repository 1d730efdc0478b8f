/*
 * Declares every operation that a campaign goods-choose flow calls on its discount delegate: stock
 * lookups, use-level queries, display texts, item selection and counting, and creating and
 * refreshing campaign groups. DiscountDelegateFactory returns this type, so callers work only
 * against it and never learn which delegate they received. The implementation shown,
 * GoodsPackageDelegate, fixes its campaign and request state at construction and answers
 * differently per campaign type.
 */
package com.sankuai.ng.business.discount.delegates;

import com.sankuai.ng.business.discount.CampaignGoodsVOHelper;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface DiscountStrategy extends DiscountDelegate {

    boolean isEnabled();

    StockResult getStock(CartItem selectItem);

    List<CampaignUseLevel> getUseLevels();

    List<CampaignUseLevel> getUseLevelsOf(List<ComboCartGroup> selectItemList);

    StockHandler getStockManager();

    StockResult getStockOf(CartItem item);

    boolean hasUseLevel(List<CampaignUseLevel> useLevelList);

    int countByLevelMap(Map<Long, Map<Long, Integer>> levelGoods, CartItem selectedItem);

    String getTitle();

    /**
     * GoodsPackageDelegate returns an empty string here for non-package campaigns; otherwise it
     * joins one text per group with semicolons.
     */
    String buildDescription(List<ComboCartGroup> selectedItems);

    String getDiscountLabel();

    String getItemDiscountText(CartItem item);

    /**
     * Yields an empty string when the campaign type has no optional count, as GoodsPackageDelegate
     * does for non-package types.
     */
    String formatOptionalCount(int optionalCount);

    String getGoodsTip(CartItem select);

    List<ComboCartGroup> selectItems(CampaignGoodsVOHelper.SkuIdListFilter filter);

    void fillItems(CartItem add, List<ComboCartGroup> items, int count);

    void setGoodsCount(IGoods item, int count);

    void markGoods(List<IGoods> answer, boolean selected);

    int getLevelCount(CampaignLevel newLevel, Long levelId);

    boolean canAddItem(CartItem select, int remain, List<ComboCartGroup> currentItemList);

    CartItem adjustGoods(CartItem select, GoodsConfig goodsConfig, GoodsPrice2<SkuInfo> goodsPrice);

    boolean isApplicable(CartItem select, List<ComboCartGroup> itemList);

    ComboCartGroup findItemById(long selectKey, List<ComboCartGroup> itemList);

    int getThreshold();

    int countById(long selectKey, List<ComboCartGroup> itemList);

    int calculateSaving(CartItem item, List<ComboCartGroup> sumDiscountItemList, int newDiscountCount);

    /**
     * Builds the group header for one level. GoodsPackageDelegate sizes it by the threshold goods
     * count for packages, or by the condition money for order-full campaigns.
     */
    ComboCartGroup createCampaignItem(CampaignType campaignType, CampaignLevel campaignLevel);

    String getGoodsTitle(CartItem cartItem);

    int countItems(List<ComboCartGroup> itemList);

    CampaignLevel getLevelById(long id);

    /**
     * Rewrites the group's name in place from its current counts, so the title only reflects
     * counts as of the last call.
     */
    void refreshItemText(ComboCartGroup selectedItem);

    void refreshItems(List<ComboCartGroup> selectedItemList);

    String getCampaignName();

    /**
     * True only for the three goods-package campaign types in GoodsPackageDelegate, where it also
     * gates buildDescription.
     */
    boolean isGoodsPackage();

    StockResult createStockBean(long skuId, BigDecimal weight);

    Iterable<CampaignLevel> getLevels();

    List<IGoods> getGoods(CartItem select);

    IGoods findGoods(CartItem select);

}
