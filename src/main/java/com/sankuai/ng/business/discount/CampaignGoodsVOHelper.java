/*
 * Builds the CartItem rows that list the goods a campaign level lets the user pick. buildGoodsVos
 * picks one of two paths: in additional-goods mode it turns the level's additional sku ids into
 * rows from goods configuration, trying the sku's goods config first and then a standalone combo
 * sku; otherwise it turns the order goods that the level relates to into rows. Both paths fill
 * each row the same way: price, name note, ids, a price title from buildPriceText, a limit tag
 * from buildLimitText, and a selectable cap from calcMaxSelectable. The helpers keep no state of
 * their own and read from the DataServiceFacade and DealOperations singletons.
 */
package com.sankuai.ng.business.discount;

import com.sankuai.ng.business.discount.utils.CampaignNoticeHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.deal.common.sdk.campaign.AdditionalSkuHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsSpecs;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.sdk.DealOperations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 营销活动商品列表构造
 */
public final class CampaignGoodsVOHelper {

    /**
     * 可对原skuId列表做调整
     */
    public interface SkuIdListFilter {
        /**
         * Receives the ids left after AdditionalSkuHelper.filterSkuIds and returns the list that
         * is turned into rows; it is only applied on the additional-goods path, and for 50 or
         * fewer ids its order is the row order.
         */
        List<Long> filter(List<Long> skuIds);
    }

    private CampaignGoodsVOHelper() {
    }

    /**
     * 构造营销对应的商品列表
     */
    public static List<CartItem> buildGoodsVos(Order order, final ICampaign campaign, final CampaignLevel campaignLevel, SkuIdListFilter filter) {
        // The source is chosen from the campaign's discount mode and sub mode; the filter reaches
        // only the configuration path and is ignored when rows come from the order's goods.
        if (DealConfigProvider.isAdditionalGoodsMode(campaign.getDiscountMode(), campaign.getSubModeValue())) {
            return buildGoodsVosFromConfig(order, campaign, campaignLevel, filter);
        }
        return buildRelatedGoods(order, campaign, campaignLevel);
    }

    private static boolean isPackageCampaign(CampaignType type) {
        // A null type counts as not a package campaign, so describeOptionalCount returns ""
        // instead of throwing.
        if (type == null) {
            return false;
        }
        switch (type) {
            case GOODS_PACKAGE_SPECIAL://特价包
            case GOODS_PACKAGE_DISCOUNT://折扣包
            case GOODS_PACKAGE_REDUCE://减免包
                return true;
            default:
                return false;
        }
    }

    public static String describeOptionalCount(ICampaign campaign, int maxSelectableSkuCount) {
        if (isPackageCampaign(campaign.getCampaignType()) && maxSelectableSkuCount > 0) {
            // The cap is shown as is, e.g. 3 gives "可选3份"; a cap of 0, which calcMaxSelectable
            // returns when nothing limits the sku, gives no text.
            return String.format("可选%d份", maxSelectableSkuCount);
        }
        return "";
    }

    private static List<CartItem> buildRelatedGoods(final Order order, final ICampaign campaign, final CampaignLevel campaignLevel) {
        // Returns an empty list when the level has no additional sku ids, even though the rows
        // themselves come from getRelateGoods.
        if (CollectionUtils2.isEmpty(campaignLevel.getAdditionalSkuIds())) {
            return Collections.emptyList();
        }
        List<IGoods> goodsList = com.annimon.stream.Stream.ofNullable(campaignLevel.getRelateGoods())
                .map(new com.annimon.stream.function.Function<Map.Entry<String, ?>, IGoods>() {
                    @Override
                    public IGoods apply(Map.Entry<String, ?> item) {
                        // Each relate-goods entry key is looked up as a goods key in the order;
                        // the next function maps each goods item to its sku id before the list is
                        // collected.
                        return order.getGoods(item.getKey());
                    }
                }).distinctBy(new com.annimon.stream.function.Function<IGoods, Long>() {
                    @Override
                    public Long apply(IGoods item) {
                        return item.getSkuId();
                    }
                }).toList();

        if (!CollectionUtils2.isEmpty(goodsList)) {
            //按照商品新增时间进行倒序
            Collections.sort(goodsList, new Comparator<IGoods>() {
                @Override
                public int compare(IGoods leftGoods, IGoods rightGoods) {
                    // Right and left are swapped so larger created times come first, e.g. times
                    // 200 and 100 put the 200 item on top.
                    return Long.compare(rightGoods.getCreatedTime(), leftGoods.getCreatedTime());
                }
            });
        }

        return com.annimon.stream.Stream.ofNullable(goodsList).map(new com.annimon.stream.function.Function<IGoods, CartItem>() {
            @Override
            public CartItem apply(IGoods goods) {
                // Fields carry these values: promotionId the goods price, note the display name,
                // cartItemId the sku id, skuId the spu id, refundable whether it is weighed, and
                // price the weight.
                CartItem vo = new CartItem(1, campaignLevel.getConditionMoneyValue(), campaignLevel.getThresholdGoodsCount());
                int maxSelectable = calcMaxSelectable(campaign, campaignLevel, goods.getSkuId());
                vo.setLimit(maxSelectable);
                vo.setSpecDesc(describeOptionalCount(campaign, vo.getLimit()));
                // The price must be set before buildPriceText runs, since that reads
                // getPromotionId.
                vo.setPromotionId(goods.getPrice());
                if (StringUtils2.isEmpty(goods.getSpecs())) {
                    vo.setNote(goods.getName());
                } else {
                    // E.g. name "Tea" with specs "Large" becomes "Tea(Large)"; empty specs leave
                    // only the name.
                    vo.setNote(String.format("%s(%s)", goods.getName(), goods.getSpecs()));
                }

                vo.setMultiSelected(goods.isCombo());
                // Set before buildPriceText and buildLimitText, which read getCartItemId for the
                // campaign value and the remaining count.
                vo.setCartItemId(goods.getSkuId());
                vo.setSkuId(goods.getSpuId());
                vo.setTitle(buildPriceText(campaign, vo));
                vo.setRemark(MoneyUtils.formatMoney(goods.getPrice()));
                vo.setTag(buildLimitText(campaign, vo));
                vo.setMultiplier(1);
                vo.setRefundable(goods.isWeight());
                vo.setPrice(goods.getWeight());
                vo.setHidden(false);
                return vo;
            }
        }).toList();
    }

    /**
     * 同时存在新商品和单独售卖的套餐类商品，需要取两个数据源再判空
     */
    private static CartItem buildGoodsVo(ICampaign campaign, CampaignLevel campaignLevel, long skuId) {
        // Stays null when neither source knows the sku; both callers drop null rows.
        CartItem cartItem = null;
        //1.优先取新商品
        SkuInfo skuInfo = DataServiceFacade.getInstance().getSkuInfo(skuId);
        // Fetched before the source is known, but only the goods-config branch uses it.
        GoodsPrice2<SkuInfo> goodsPrice2 = DealOperations.getInstance().getSkuPrice(skuId);
        if (skuInfo != null) {
            GoodsConfig goodsConfig = DataServiceFacade.getInstance().getGoodsConfig(skuInfo.getSpuId());
            if (goodsConfig != null) {
                // The row is returned even if goodsPrice2 is null; fillComboVo then leaves it
                // without price, note or ids, holding only threshold values, extra key, limit and
                // spec text.
                cartItem = new CartItem(1, campaignLevel.getConditionMoneyValue(), campaignLevel.getThresholdGoodsCount());
                cartItem.setExtraKey(campaignLevel.getExtraMoneyValue());
                //2.重新组装商品明细
                fillComboVo(campaign, cartItem, goodsConfig, goodsPrice2);
                int maxSelectable = calcMaxSelectable(campaign, campaignLevel, skuId);
                cartItem.setLimit(maxSelectable);
                cartItem.setSpecDesc(describeOptionalCount(campaign, cartItem.getLimit()));
                return cartItem;
            }
        }
        //3.新商品找不到再试试单品售卖套餐类商品
        GoodsPrice2<ComboSkuConfig> comboSkuConfigGoodsPrice2 = DealOperations.getInstance().getComboSkuPrice(skuId);
        if (comboSkuConfigGoodsPrice2 != null) {
            cartItem = new CartItem(1, campaignLevel.getConditionMoneyValue(), campaignLevel.getThresholdGoodsCount());
            cartItem.setExtraKey(campaignLevel.getExtraMoneyValue());
            //2.重新组装商品明细
            fillGoodsVo(campaign, cartItem, comboSkuConfigGoodsPrice2);
            int maxSelectable = calcMaxSelectable(campaign, campaignLevel, skuId);
            cartItem.setLimit(maxSelectable);
            cartItem.setSpecDesc(describeOptionalCount(campaign, cartItem.getLimit()));
        }
        return cartItem;
    }

    private static CartItem fillGoodsVo(ICampaign campaign, CartItem cartItem, GoodsPrice2<ComboSkuConfig> goodsPrice2) {
        // Without combo data the row is returned unchanged.
        if (cartItem == null || goodsPrice2 == null || goodsPrice2.data == null) {
            return cartItem;
        }

        ComboSkuConfig comboSkuConfig = goodsPrice2.data;
        String note = comboSkuConfig.getName();
        cartItem.setPromotionId(comboSkuConfig.getPrice());
        cartItem.setNote(note);
        // Combo rows are always multi-selected, never refundable and always hidden.
        cartItem.setMultiSelected(true);
        cartItem.setCartItemId(comboSkuConfig.getSkuId());
        cartItem.setSkuId(comboSkuConfig.getSpuId());
        cartItem.setTitle(buildPriceText(campaign, cartItem));
        cartItem.setRemark(MoneyUtils.formatMoney(cartItem.getPromotionId()));
        cartItem.setTag(buildLimitText(campaign, cartItem));
        cartItem.setMultiplier(1);
        cartItem.setRefundable(false);

        cartItem.setHidden(true);
        return cartItem;
    }

    private static CartItem fillComboVo(ICampaign campaign, CartItem cartItem, GoodsConfig goodsConfig, GoodsPrice2<SkuInfo> goodsPrice2) {
        if (cartItem == null || goodsPrice2 == null || goodsConfig == null) {
            return cartItem;
        }
        String note = "";
        // One sku gives the plain name, several give "name(spec)" with this sku's spec name, and
        // no skus leave the note empty.
        if (!CollectionUtils2.isEmpty(goodsConfig.getSkus())) {
            if (goodsConfig.getSkus().size() == 1) {
                note = goodsConfig.getName();
            } else {
                note = goodsConfig.getName() + "(" + goodsPrice2.data.getSpecName() + ")";
            }
        }

        // The price comes from the price lookup, not from the goods config, and must precede
        // buildPriceText.
        cartItem.setPromotionId(goodsPrice2.price);
        cartItem.setNote(note);
        cartItem.setCartItemId(goodsPrice2.data.getSkuId());
        cartItem.setSkuId(goodsConfig.getSpuId());
        cartItem.setTitle(buildPriceText(campaign, cartItem));
        cartItem.setRemark(MoneyUtils.formatMoney(goodsPrice2.price));
        cartItem.setTag(buildLimitText(campaign, cartItem));
        cartItem.setMultiplier(1);
        // Weigh-priced goods are refundable and get extraInfo of "1" plus the unit, e.g. unit "kg"
        // gives "1kg"; other goods get null.
        cartItem.setRefundable(goodsConfig.getSpuType() == GoodsSpuType.WEIGH_PRICE);
        cartItem.setExtraInfo(cartItem.isRefundable() ? "1" + goodsConfig.getUnit() : null);
        // Hidden whenever the goods has any addon group or method group.
        cartItem.setHidden(!CollectionUtils2.isEmpty(goodsConfig.getAddonGroups()) || !CollectionUtils2.isEmpty(goodsConfig.getMethodGroups()));
        cartItem.setCategory(goodsConfig.getUnit());
        return cartItem;
    }

    /**
     * 商品可参与营销时返回限购份数文案，否则返回null
     */
    private static String buildLimitText(ICampaign campaign, CartItem vo) {
        // Eligibility is checked with cartItemId, which holds the sku id, and skuId, which holds
        // the spu id, with 0 as the third value.
        boolean canUserBuy = CampaignNoticeHelper.isGoodsEligible(campaign, new GoodsSpecs(vo.getCartItemId(), vo.getSkuId(), 0L));
        if (canUserBuy) {
            // E.g. a count of 2 gives "限2份"; a null count or an ineligible goods gives no tag.
            Integer canSaleCount = CampaignNoticeHelper.getRemainingPurchaseCount(campaign, vo.getCartItemId());
            if (canSaleCount != null) {
                return String.format("限%d份", canSaleCount);
            }
        }
        return null;
    }

    static String buildPriceText(ICampaign campaign, CartItem vo) {
        String title = "";
        // Switching on the enum needs a non-null campaign type, since a null one throws
        // NullPointerException; types not listed give an empty title.
        switch (campaign.getCampaignType()) {
            case GOODS_NTH_DISCOUNT:
                // The campaign's discount rate is applied to promotionId, which holds the row's
                // price.
                title = MoneyUtils.formatMoney(GoodsHelper.calcDiscountAmount(campaign.getDiscountRate(), vo.getPromotionId()));
                break;
            case ORDER_FULL_ADDITION:
                title = MoneyUtils.formatMoney(vo.getExtraKey());
                break;
            case GOODS_PACKAGE_DISCOUNT:
                // The rate is looked up by the row's level and unboxed to int, so the map must
                // hold an entry for that level.
                int discountRate = campaign.getDiscountRateMap().get(Long.valueOf(vo.getLevel()));
                title = MoneyUtils.formatMoney(GoodsHelper.calcDiscountAmount(discountRate, vo.getPromotionId()));
                break;
            case GOODS_FULL_ADDITION:
                // This case uses formatAmount on the campaign value for the sku, not formatMoney.
                title = MoneyUtils.formatAmount(CampaignNoticeHelper.getCampaignValue(campaign, vo.getCartItemId()));
                break;
            case GOODS_BUY_FREE:
            case ORDER_FULL_FREE:
                // Free campaigns always show zero money.
                title = MoneyUtils.formatMoney(0L);
                break;
            default:
                break;
        }
        return title;
    }

    /**
     * 计算可选limit
     *
     * @return 无上限时为0
     */
    static int calcMaxSelectable(ICampaign campaign, CampaignLevel campaignLevel, Long skuId) {
        // ORDER_FULL_GOODS_REDUCE skips both caps and returns Integer.MAX_VALUE as is, not 0.
        int limit = Integer.MAX_VALUE;
        if (campaign.getCampaignType() != CampaignType.ORDER_FULL_GOODS_REDUCE) {
            int campaignLimit;
            int configLimit;

            // Each cap falls back to Integer.MAX_VALUE when its map is empty or has no value for
            // the sku; e.g. skuCountMap {101=3} and maxSelectAbleSkuCount {101=5} give min(3, 5) =
            // 3 for sku 101.
            campaignLimit = CollectionUtils2.isEmptyMap(campaignLevel.getSkuCountMap()) ? Integer.MAX_VALUE : NumberUtils.toInt(campaignLevel.getSkuCountMap().get(skuId), Integer.MAX_VALUE);
            configLimit = CollectionUtils2.isEmptyMap(campaign.getMaxSelectAbleSkuCount()) ? Integer.MAX_VALUE : NumberUtils.toInt(campaign.getMaxSelectAbleSkuCount().get(skuId), Integer.MAX_VALUE);
            limit = Math.min(campaignLimit, configLimit);
            // MAX_VALUE here means neither map limited the sku, so it becomes 0, as the Javadoc
            // says.
            if (limit == Integer.MAX_VALUE) {
                limit = 0;
            }
        }
        return limit;
    }

    private static List<CartItem> buildGoodsVosFromConfig(final Order order, final ICampaign campaign, final CampaignLevel campaignLevel, SkuIdListFilter filter) {
        long beginTime = System.currentTimeMillis();
        // Candidates are the level's additional sku ids narrowed by AdditionalSkuHelper with a
        // calculator built for this campaign.
        List<Long> skuIds = AdditionalSkuHelper.filterSkuIds(campaignLevel.getAdditionalSkuIds(), ConfigGoodsCampaignHelper.createCampaignCalculator(campaign));
        if (filter != null) {
            skuIds = filter.filter(skuIds);
        }
        List<CartItem> goodsVos = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(skuIds)) {
            //结果是要按照skuId排序的
            if (skuIds.size() > 50) {
                try {
                    goodsVos = io.reactivex.Flowable.fromIterable(skuIds).parallel().runOn(io.reactivex.schedulers.Schedulers.computation()).map(new io.reactivex.functions.Function<Long, CartItem>() {
                        @Override
                        public CartItem apply(Long skuId) throws Exception {
                            return buildGoodsVo(campaign, campaignLevel, skuId);
                        }
                    }).filter(new io.reactivex.functions.Predicate<CartItem>() {
                        @Override
                        public boolean test(CartItem cartItem) throws Exception {
                            return cartItem != null;
                        }
                    }).sequential().toList().blockingGet();

                } catch (Exception e) {
                    // On any exception the error is logged and goodsVos keeps the empty list
                    // created above, so the caller gets no rows instead of an exception.
                    Logger2.e("CampaignGoodsVOHelper", "generateGoodsFromConfig err", e);
                }
                // Sorts by cartItemId, which both fill methods set to the sku id, to give the
                // ascending sku order the comment above asks for, e.g. 305, 102, 210 becomes 102,
                // 210, 305; the smaller path keeps skuIds order.
                Collections.sort(goodsVos, new Comparator<CartItem>() {
                    @Override
                    public int compare(CartItem o1, CartItem o2) {
                        return Long.compare(o1.getCartItemId(), o2.getCartItemId());
                    }
                });
            } else {
                goodsVos = com.annimon.stream.Stream.ofNullable(skuIds).map(new com.annimon.stream.function.Function<Long, CartItem>() {
                    @Override
                    public CartItem apply(Long skuId) {
                        return buildGoodsVo(campaign, campaignLevel, skuId);
                    }
                }).filter(new com.annimon.stream.function.Predicate<CartItem>() {
                    @Override
                    public boolean test(CartItem cartItem) {
                        return cartItem != null;
                    }
                }).toList();
            }
        }
        // Logs the elapsed milliseconds for both paths, including the case where no ids remain.
        Logger2.info("CampaignGoodsVOHelper", "generateGoodsFromConfig cost " + (System.currentTimeMillis() - beginTime));
        return goodsVos;
    }
}
