/*
 * 活动选菜委托的共同部分：持有选菜参数、活动与活动的可用档位（按档位键）。每个档位是弹框里的一个分组，分组的键（getHashKey）
 * 即档位键，组里的行是该档位可选的菜品（CampaignGoodsVOHelper.buildGoodsVos），行的份数就是已选份数。已选的档位按分组里的
 * 选择（规格 id -> 份数）生成；库存用 DiscountStockHelper 为弹框订单取的库存，选中 / 取消的菜品记入或移出它。
 * 标题、标签、描述等文字的默认值在这里，商品包、满赠等类型的文字由子类给出。
 */
package com.sankuai.ng.business.discount.delegates;

import com.sankuai.ng.business.discount.CampaignGoodsVOHelper;
import com.sankuai.ng.business.discount.DiscountStockHelper;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDiscountDelegate implements DiscountStrategy {

    protected final DiscountGoodsChooseParam param;
    protected final ICampaign campaign;
    protected final Order order;
    /**
     * Level key to level, in the order the campaign lists its available levels; selectItems makes
     * one group per entry in this order, and getUseLevelsOf, getLevelCount and getLevelById look
     * levels up here.
     */
    protected final Map<Long, CampaignLevel> levelMap = new LinkedHashMap<>();

    /**
     * Reads campaign and order once, so param and its campaign must be non-null; a null level list
     * leaves levelMap empty, and two levels with the same key keep the later level at the earlier
     * one's position.
     */
    protected BaseDiscountDelegate(DiscountGoodsChooseParam param) {
        this.param = param;
        this.campaign = param.getCampaign();
        this.order = param.getOrder();
        if (campaign.getAvailableLevels() != null) {
            for (CampaignLevel level : campaign.getAvailableLevels()) {
                levelMap.put(level.getLevelKey(), level);
            }
        }
    }

    @Override
    public boolean isEnabled() {
        // Asks the handler that getStockManager picks at call time, so the answer follows
        // whichever handler is current.
        return getStockManager().isEnabled(KtStockSettingType.GOODS);
    }

    @Override
    public StockResult getStock(CartItem selectItem) {
        // Same as getStockOf, checking the row's count against SKU stock.
        return getStockOf(selectItem);
    }

    /**
     * 已选的档位：活动上记着的（打开弹框时订单里的选择）
     */
    @Override
    public List<CampaignUseLevel> getUseLevels() {
        // A null list from the campaign becomes an immutable empty list, so callers may iterate
        // the result but not add to it.
        List<CampaignUseLevel> levels = campaign.getSelectedLevels();
        return levels == null ? Collections.<CampaignUseLevel>emptyList() : levels;
    }

    /**
     * 按分组里的选择生成已选档位：有已选行的分组一个档位，带该档位的条件、优惠值与规格 id -> 份数
     */
    @Override
    public List<CampaignUseLevel> getUseLevelsOf(List<ComboCartGroup> selectItemList) {
        // Example: a group whose hash key is level 7 with rows (cart item 101, count 2), (101, 1)
        // and (102, 0) yields one level-7 entry with {101: 3}; the result follows selectItemList's
        // order.
        List<CampaignUseLevel> useLevels = new ArrayList<>();
        for (ComboCartGroup group : selectItemList) {
            Map<Long, Integer> skuCounts = new LinkedHashMap<>();
            for (CartItem item : items(group)) {
                if (item.getCount() > 0) {
                    // Repeated cart item ids have their counts summed, and the cart item id is the
                    // key used for the sku count map.
                    Integer count = skuCounts.get(item.getCartItemId());
                    skuCounts.put(item.getCartItemId(), (count == null ? 0 : count) + item.getCount());
                }
            }
            CampaignLevel level = levelMap.get(group.getHashKey());
            // A group with no positive counts, or whose hash key matches no level in levelMap,
            // produces no use level.
            if (skuCounts.isEmpty() || level == null) {
                continue;
            }
            useLevels.add(new CampaignUseLevel.Builder()
                    .setLevelKey(level.getLevelKey())
                    .setConditionMoneyValue(level.getConditionMoneyValue())
                    .setThresholdGoodsCount(level.getThresholdGoodsCount())
                    .setExtraMoneyValue(level.getExtraMoneyValue())
                    .setDiscountRate(level.getDiscountRate())
                    .setAdditionalSkuIds(skuCounts)
                    .build());
        }
        return useLevels;
    }

    /**
     * 弹框订单的库存；还没有时用点菜的库存
     */
    @Override
    public StockHandler getStockManager() {
        // Looked up on every call rather than cached, so a handler that DiscountStockHelper holds
        // later is used from then on; every stock method here goes through this.
        StockHandler handler = DiscountStockHelper.getInstance().getStockHandler();
        return handler != null ? handler : DealOperations.getStockOperations().getStockHandler();
    }

    @Override
    public StockResult getStockOf(CartItem item) {
        // The row's cart item id is checked as a SKU id, with its int count turned into an exact
        // BigDecimal.
        return createStockBean(item.getCartItemId(), BigDecimal.valueOf(item.getCount()));
    }

    @Override
    public boolean hasUseLevel(List<CampaignUseLevel> useLevelList) {
        // Only whether the list has entries counts; the levels in it are not inspected.
        return !CollectionUtils2.isEmpty(useLevelList);
    }

    @Override
    public int countByLevelMap(Map<Long, Map<Long, Integer>> levelGoods, CartItem selectedItem) {
        // Outer key is the row's composite key and inner key its cart item id; a miss at either
        // level gives 0, so {k: {101: 2}} gives 2 for row (k, 101) and 0 for (k, 102).
        Map<Long, Integer> counts = levelGoods.get(selectedItem.getCompositeKey());
        Integer count = counts == null ? null : counts.get(selectedItem.getCartItemId());
        return count == null ? 0 : count;
    }

    @Override
    public String getTitle() {
        return campaign.getDiscountTitle();
    }

    @Override
    public String buildDescription(List<ComboCartGroup> selectedItems) {
        // Default texts are an empty description, a fixed label, empty per-row text and empty
        // optional-count text whatever the arguments; subclasses replace them for their campaign
        // type.
        return "";
    }

    @Override
    public String getDiscountLabel() {
        return "优惠";
    }

    @Override
    public String getItemDiscountText(CartItem item) {
        return "";
    }

    @Override
    public String formatOptionalCount(int optionalCount) {
        return "";
    }

    @Override
    public String getGoodsTip(CartItem select) {
        // fillItems writes whatever this returns into the row's warning, so an override changes
        // both.
        return select.getTag();
    }

    /**
     * 每个档位一个分组，组里是该档位可选的菜品行
     */
    @Override
    public List<ComboCartGroup> selectItems(CampaignGoodsVOHelper.SkuIdListFilter filter) {
        List<ComboCartGroup> groups = new ArrayList<>();
        for (CampaignLevel level : levelMap.values()) {
            ComboCartGroup group = createCampaignItem(campaign.getCampaignType(), level);
            // Key is the level key minus 31 times the new group's weight, for example level key 5
            // and weight 2 give 5 - 62 = -57; the weight read here is what createCampaignItem just
            // gave the group.
            group.setKey(level.getLevelKey() - group.getWeight() * 31);
            // Rows come from CampaignGoodsVOHelper.buildGoodsVos for this level, narrowed by
            // filter.
            group.setItems(CampaignGoodsVOHelper.buildGoodsVos(order, campaign, level, filter));
            groups.add(group);
        }
        return groups;
    }

    /**
     * 刷新一行：行的提示写上库存与限购
     */
    @Override
    public void fillItems(CartItem add, List<ComboCartGroup> items, int count) {
        // items and count are not read by this default.
        add.setWarning(getGoodsTip(add));
    }

    /**
     * 选中的菜记入（正数）或移出（负数）弹框订单的库存
     */
    @Override
    public void setGoodsCount(IGoods item, int count) {
        // A null item is skipped without touching stock.
        if (item != null) {
            getStockManager().reduceGoodsStock(item, BigDecimal.valueOf(count));
        }
    }

    @Override
    public void markGoods(List<IGoods> answer, boolean selected) {
        // An empty list returns before the stock handler is reached.
        if (CollectionUtils2.isEmpty(answer)) {
            return;
        }
        if (selected) {
            // Each call hands the handler a fresh ArrayList, so it cannot add to or remove from
            // the caller's list through the argument.
            getStockManager().syncGoodsList(new ArrayList<IGoods>(answer));
        } else {
            getStockManager().removeGoodsList(new ArrayList<IGoods>(answer));
        }
    }

    @Override
    public int getLevelCount(CampaignLevel newLevel, Long levelId) {
        // Prefers the level stored under levelId; a null or unknown id falls back to newLevel, so
        // id 9 absent from levelMap returns newLevel's available goods count.
        CampaignLevel level = levelMap.get(levelId);
        return level != null ? level.getAvailableGoodsCount() : newLevel.getAvailableGoodsCount();
    }

    /**
     * 已到上限（活动最多可选份数，或这一行的限购）时不能再加
     */
    @Override
    public boolean canAddItem(CartItem select, int remain, List<ComboCartGroup> currentItemList) {
        // True means adding would pass a cap, for example remain 5 with 4 already chosen across
        // groups and multiplier 2 gives 6 > 5; remain of 0 or less sets no total cap.
        boolean overTotal = remain > 0 && countItems(currentItemList) + select.getMultiplier() > remain;
        // A limit of 0 or less means the row has no cap; for example limit 3, count 2 and
        // multiplier 2 gives 4 > 3.
        boolean overItem = select.getLimit() > 0 && select.getCount() + select.getMultiplier() > select.getLimit();
        return overTotal || overItem;
    }

    @Override
    public CartItem adjustGoods(CartItem select, GoodsConfig goodsConfig, GoodsPrice2<SkuInfo> goodsPrice) {
        select.setSkuId(goodsConfig.getSpuId());
        // The config's name goes into the note, which getGoodsTitle returns as the row title.
        select.setNote(goodsConfig.getName());
        // With no price the row's price-related fields keep what they had, since only the price
        // path writes the remark formatted by MoneyUtils.
        if (goodsPrice != null) {
            select.setPromotionId(goodsPrice.price);
            select.setRemark(MoneyUtils.formatMoney(goodsPrice.price));
        }
        return select;
    }

    /**
     * 已锁定的行（订单里已选好的称重菜）只提示活动规则，不再加
     */
    @Override
    public boolean isApplicable(CartItem select, List<ComboCartGroup> itemList) {
        // The default is only the row's locked flag; itemList is not read.
        return select.isLocked();
    }

    @Override
    public ComboCartGroup findItemById(long selectKey, List<ComboCartGroup> itemList) {
        // Returns the first group whose hash key equals selectKey, or null; countById reads a miss
        // as 0.
        for (ComboCartGroup group : itemList) {
            if (group.getHashKey() == selectKey) {
                return group;
            }
        }
        return null;
    }

    @Override
    public int getThreshold() {
        // A campaign with no max count gives 0, which canAddItem and calculateSaving treat as no
        // total cap when passed to them.
        Integer maxCount = campaign.getMaxCount();
        return maxCount == null ? 0 : maxCount;
    }

    @Override
    public int countById(long selectKey, List<ComboCartGroup> itemList) {
        ComboCartGroup group = findItemById(selectKey, itemList);
        return group == null ? 0 : group.getTotalWeight();
    }

    /**
     * 这一行还能选的份数：不超过活动的上限与这一行的限购
     */
    @Override
    public int calculateSaving(CartItem item, List<ComboCartGroup> sumDiscountItemList, int newDiscountCount) {
        // Example: newDiscountCount 6 with 4 chosen leaves 2, and a row with limit 3 and count 2
        // allows 1, so min gives 1; a count of 0 or less starts from Integer.MAX_VALUE, meaning no
        // total cap.
        int remain = newDiscountCount > 0 ? newDiscountCount - countItems(sumDiscountItemList) : Integer.MAX_VALUE;
        if (item.getLimit() > 0) {
            remain = Math.min(remain, item.getLimit() - item.getCount());
        }
        // Clamped at 0 so an over-full selection never reports a negative count.
        return Math.max(0, remain);
    }

    @Override
    public String getGoodsTitle(CartItem cartItem) {
        return cartItem.getNote();
    }

    @Override
    public int countItems(List<ComboCartGroup> itemList) {
        // Sums each group's total weight; canAddItem and calculateSaving compare this sum with
        // their total cap.
        int count = 0;
        for (ComboCartGroup group : itemList) {
            count += group.getTotalWeight();
        }
        return count;
    }

    @Override
    public CampaignLevel getLevelById(long id) {
        return levelMap.get(id);
    }

    @Override
    public void refreshItemText(ComboCartGroup selectedItem) {
    }

    /**
     * 清空所有分组的选择，选过的菜移出库存
     */
    @Override
    public void refreshItems(List<ComboCartGroup> selectedItemList) {
        for (ComboCartGroup group : selectedItemList) {
            for (CartItem item : items(group)) {
                // Stock is released before the goods list is replaced, since clearing first would
                // leave nothing to remove; each row then ends with count 0 and a new empty list.
                markGoods(item.getGoodsList(), false);
                item.setCount(0);
                item.setGoodsList(new ArrayList<IGoods>());
            }
        }
    }

    @Override
    public String getCampaignName() {
        // Same text as getTitle.
        return campaign.getDiscountTitle();
    }

    @Override
    public boolean isGoodsPackage() {
        // False in this default.
        return false;
    }

    @Override
    public StockResult createStockBean(long skuId, BigDecimal weight) {
        // Every stock check here is a SKU-type StockCheckParam sent to the handler current at call
        // time.
        return getStockManager().checkStock(new StockCheckParam(KtStockType.SKU, skuId, weight));
    }

    @Override
    public Iterable<CampaignLevel> getLevels() {
        // A live view of levelMap's values in level order, not a copy.
        return levelMap.values();
    }

    @Override
    public List<IGoods> getGoods(CartItem select) {
        // A row with no goods list gets a new empty list that is not stored on the row, so adding
        // to it leaves the row unchanged.
        return select.getGoodsList() == null ? new ArrayList<IGoods>() : select.getGoodsList();
    }

    /**
     * 为这一行新建一份未下单的菜（规格取行的规格 id，菜品取行的菜品 id）
     */
    @Override
    public IGoods findGoods(CartItem select) {
        // Makes a new goods object on every call from the row's skuId and cart item id with a
        // count of 1; nothing here adds it to stock or to the row.
        return DealOperations.getGoodsOperation().createGoods(select.getSkuId(), select.getCartItemId(), 1);
    }

    private static List<CartItem> items(ComboCartGroup group) {
        // Treats a group with null items as empty, so the loops that use this need no null check.
        return group.getItems() == null ? Collections.<CartItem>emptyList() : group.getItems();
    }
}
