/*
 * Builds member prices, special-campaign prices and price labels for an order dish bean, covering
 * combos, weighed goods and single- or multi-SKU goods. The campaign helpers read the bean's
 * available campaigns, or its first applied discount, and match rule SKU ids against the SPU's SKU
 * list. The label builders call findLowestSpecialRule to pick the cheapest special rule and show
 * it with " 起" or a struck-through original price. Member-price helpers use -1 to mean no member
 * price. Most methods first ask PatchProxy whether patchRedirect takes the call; if so, the
 * dispatched result is returned instead of the body.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.dish.menu.factory.GoodsFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品相关的一些工具类
 */
public final class DishPriceUtils {

    /**
     * Passed to each PatchProxy.isSupport and accessDispatch call in this class. Because it is
     * public and static, it can be assigned from outside the class.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Returned only by buildPriceText, when bean.extra is neither a combo nor an SPU. It is plain
     * text with no spans, unlike the builder's other results.
     */
    private static final String ZERO_PRICE_TEXT = "￥0.00";

    /**
     * All other members are static; this constructor's body only routes through PatchProxy and has
     * no state of its own to set up.
     */
    public DishPriceUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false,
                "ff9b0a71db14db4c5d33b6bf3d4d9bbe", 4611686018427387904L,
                new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "ff9b0a71db14db4c5d33b6bf3d4d9bbe",
                    new Class[0],
                    void.class);
            return;
        }
    }

    /**
     * 判断订单菜品中，是否有特价活动参与的SKU
     *
     * @param bean OrderDishBean
     */
    public static boolean hasSpecialCampaignSku(OrderDishBean bean) {
        // When PatchProxy reports that patchRedirect supports this call, the dispatched result
        // replaces the whole body below. The same guard, with its own key and signature, opens the
        // other patchable methods.
        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "9b88326e15996d42f5408f458c77c2de", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "9b88326e15996d42f5408f458c77c2de",
                    new Class[]{OrderDishBean.class},
                    boolean.class);
        }
        // Only SPU goods can match. A combo or null extra gives null here, and the method returns
        // false, as it does for an SPU with an empty SKU list.
        PosGoodsSpuV1TO posGoodsSpuV1TO = bean.extra instanceof PosGoodsSpuV1TO ? (PosGoodsSpuV1TO) bean.extra : null;
        if (posGoodsSpuV1TO == null || CollectionUtils2.isEmpty(posGoodsSpuV1TO.goodsSkuList)) {
            return false;
        }

        // An unavailable dish never counts, even when a campaign rule names one of its SKUs.
        if (OrderDishUtils.isDishUnavailable(bean)) {
            return false;
        }

        // Every SKU of the SPU is tried, not only the dish's chosen SKU. For example, with SKUs 11
        // and 12 and a single rule for SKU 12, the result is true even when the dish itself is SKU
        // 11.
        GoodsSpecialCampaign campaign = CampaignUtil.findSpecialCampaign(bean.availableCampaigns);
        if (campaign != null) {
            for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule : campaign.getElementCampaignRuleList()) {
                for (PosGoodsSkuV1TO sku : posGoodsSpuV1TO.goodsSkuList) {
                    if (rule.getSkuId() == sku.id) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 订单菜品是否有参与特价活动
     *
     * @param bean OrderDishBean
     */
    public static boolean isDishInSpecialCampaign(OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "cae642332dae0243cf9218b6cafa4b04", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "cae642332dae0243cf9218b6cafa4b04",
                    new Class[]{OrderDishBean.class},
                    boolean.class);
        }
        // Unlike hasSpecialCampaignSku, this check looks only at the dish's own skuId, so
        // bean.dish must be set when a special campaign is present.
        if (OrderDishUtils.isDishUnavailable(bean)) {
            return false;
        }
        if (CollectionUtils2.isEmpty(bean.availableCampaigns)) {
            return false;
        }
        if (CampaignUtil.findSpecialCampaign(bean.availableCampaigns) == null) {
            return false;
        }
        //寻找出当前订单菜品可用的特价活动
        for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule : CampaignUtil.findSpecialCampaign(bean.availableCampaigns).getElementCampaignRuleList()) {
            // First match wins. With dish skuId 12 and rules for 11 and 12 the result is true;
            // with only a rule for 11 it is false.
            if (rule.getSkuId() == bean.dish.skuId) {
                return true;
            }
        }

        return false;
    }

    /**
     * 返回订单菜品会员价
     *
     * @param bean OrderDishBean
     * @return 存在的会员价, >=0, 否则返回-1
     */
    public static long getMemberPrice(OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "d45fcc5a82956e427aa05a48ce281683", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "d45fcc5a82956e427aa05a48ce281683",
                    new Class[]{OrderDishBean.class},
                    long.class);
        }
        // 订单对象包含会员价
        if (bean.dish != null) {
            // Any value above -1 counts as set, so 0 is a valid member price. The order dish's own
            // value takes priority over the catalog SKU values below.
            if (bean.dish.memberPrice > -1) {
                return bean.dish.memberPrice;
            }
        }

        // 套餐没有SKU概念
        if (PosComboV1TO.class.isInstance(bean.extra)) {
            // Combos have no SKU list, so only the dish-level member price can apply.
            return bean.dish != null && bean.dish.memberPrice > -1 ? bean.dish.memberPrice : -1;
        } else if (PosGoodsSpuV1TO.class.isInstance(bean.extra)) {
            // 具体sku, 如果存在
            PosGoodsSpuV1TO posGoodsSpuV1TO = PosGoodsSpuV1TO.class.cast(bean.extra);
            PosGoodsSkuV1TO skuV1TO = null;
            // Looks up the catalog SKU whose id equals bean.dish.skuId. This path reads bean.dish,
            // so it needs a dish on the bean.
            for (PosGoodsSkuV1TO temp : posGoodsSpuV1TO.goodsSkuList) {
                if (temp.id == bean.dish.skuId) {
                    skuV1TO = temp;
                    break;
                }
            }
            // Example: dish memberPrice -1, and the SKU matching skuId has memberPrice 1800, so
            // 1800 is returned. A SKU member price of 0 is accepted as well.
            if (skuV1TO != null && skuV1TO.memberPrice >= 0) {
                return skuV1TO.memberPrice;
            }
        }

        // -1 is the sentinel for no member price on either the dish or its SKU.
        return -1;
    }

    /**
     * 返回订单菜品会员价（元）
     */
    public static double getMemberPriceValue(OrderDishBean bean) {
        // Converts the cent value from getMemberPrice. The -1 sentinel is converted too, with no
        // separate check.
        return MoneyUtils.centsToYuan(getMemberPrice(bean));
    }

    /**
     * 返回菜品的会员价格列表
     *
     * @param bean OrderDishBean
     * @return 会员价列表
     */
    public static List<Long> getMemberPrices(OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "07e8ba4617d69f22e9f77ae4336cafb3", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, List.class)) {
            return (List<Long>) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "07e8ba4617d69f22e9f77ae4336cafb3",
                    new Class[]{OrderDishBean.class},
                    List.class);
        }
        // The list is never null. It stays empty when extra is neither a combo nor an SPU, or when
        // no member price is set.
        List<Long> list = new ArrayList<>();

        // 套餐没有SKU概念
        if (PosComboV1TO.class.isInstance(bean.extra)) {
            // A combo contributes at most one entry, taken from the dish.
            if (bean.dish != null && bean.dish.memberPrice > -1) {
                list.add(bean.dish.memberPrice);
            }
        } else if (PosGoodsSpuV1TO.class.isInstance(bean.extra)) {
            // 添加具体sku会员价
            PosGoodsSpuV1TO posGoodsSpuV1TO = PosGoodsSpuV1TO.class.cast(bean.extra);
            for (final PosGoodsSkuV1TO skuV1TO : posGoodsSpuV1TO.goodsSkuList) {
                // Adds one entry per SKU with a member price, in SKU list order, keeping
                // duplicates. For example, SKU member prices 1800, -1 and 2200 give [1800, 2200].
                if (skuV1TO.memberPrice > -1) {
                    list.add((long) skuV1TO.memberPrice);
                }
            }
        }

        return list;
    }

    /**
     * Renders the lowest special price across all SKUs of the SPU. It returns null when extra is
     * null or when no SKU has a positive special price below the starting bound.
     */
    private static CharSequence buildLowestPriceText(OrderDishBean bean) {

        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "8c05df273a1cd8167df0e6d349f8c196", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "8c05df273a1cd8167df0e6d349f8c196",
                    new Class[]{OrderDishBean.class},
                    CharSequence.class);
        }

        if (bean.extra == null) {
            return null;

        }
        // Class.cast throws ClassCastException for a non-SPU extra such as a combo, so only SPU
        // beans belong here.
        PosGoodsSpuV1TO spu = PosGoodsSpuV1TO.class.cast(bean.extra);
        if (spu == null) {
            return null;
        }

        long minSpecialPrice;

        long minSpecialSkuPrice;
        // The bound starts at the dish's own price, so a special price wins only when strictly
        // below it. Without a dish, the bound is Long.MAX_VALUE and any positive special price
        // qualifies.
        if (bean.dish != null) {
            minSpecialSkuPrice = bean.dish.price;
        } else {
            minSpecialSkuPrice = Long.MAX_VALUE;
        }

        boolean findMinPriceSku = false;

        // 特价须低于菜品原价才算有效
        minSpecialPrice = minSpecialSkuPrice;

        // Example: dish price 3000, SKU A priced 3200 with special 2800, and SKU B priced 3000
        // with special 2500. A gives min 2800 with original 3200; then B gives min 2500 with
        // original 3000.
        for (PosGoodsSkuV1TO skuV1TO : spu.goodsSkuList) {

            long specialPrice = getSpecialPriceBySku(bean, skuV1TO.id);
            // getSpecialPriceBySku returns 0 when no rule applies, so zero and negative values are
            // skipped here.
            if (specialPrice > 0 && specialPrice < minSpecialPrice) {
                minSpecialSkuPrice = skuV1TO.price;
                minSpecialPrice = specialPrice;
                findMinPriceSku = true;
            }
        }

        // Without a qualifying SKU there is nothing to show, and the caller gets null rather than
        // an empty text.
        if (!findMinPriceSku) {
            return null;
        }

        if (minSpecialPrice <= 0) {
            return null;
        }


        SpannableBuilder builder = new SpannableBuilder();
        //有多规格
        if (OrderDishUtils.hasMultipleSkus(bean)) {
            // Span sizes here match the other builders: currency sign sp_11, price sp_16, suffix
            // sp_12 and struck-through original sp_14.
            builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                    new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                    new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                    .appendSpans(NumberUtils.formatPrice(minSpecialPrice),
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack))

                    )
                    .appendSpans(" 起",
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)),
                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)));
        } else {
            builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                    new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                    new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                    .appendSpans(NumberUtils.formatPrice(minSpecialPrice),
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                    .append("  ")
                    .appendSpans(NumberUtils.formatOriginalPrice(minSpecialSkuPrice),
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_14)),
                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)),
                            new StrikethroughSpan());
        }
        return builder;


    }

    /**
     * 在指定bean的情况下使用指定sku的计算结果
     */
    public static long getSpecialPriceBySku(OrderDishBean bean, long skuId) {
        // Returns the special price of the rule for skuId. It returns 0 when the SKU is not in the
        // SPU, the dish is unavailable, no special campaign is found or no rule names the SKU.
        if (PatchProxy.isSupport(new Object[]{bean, skuId}, null, patchRedirect, true,
                "b69cc8c6fbca7284cf685c72ea730b6a", 4611686018427387904L,
                new Class[]{OrderDishBean.class, long.class}, long.class)) {
            return (long) PatchProxy.accessDispatch(new Object[]{bean, skuId}, null, patchRedirect, true,
                    "b69cc8c6fbca7284cf685c72ea730b6a",
                    new Class[]{OrderDishBean.class, long.class},
                    long.class);
        }
        // bean.extra must be an SPU; Class.cast throws ClassCastException for any other non-null
        // type.
        PosGoodsSpuV1TO spu = PosGoodsSpuV1TO.class.cast(bean.extra);
        PosGoodsSkuV1TO targetSku = null;
        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (skuId == sku.id) {
                targetSku = sku;
                break;
            }
        }
        if (targetSku == null) {
            return 0;
        }

        if (OrderDishUtils.isDishUnavailable(bean)) {
            return 0;
        }
        GoodsSpecialCampaign goodsSpecialCampaign = null;
        // Available campaigns take precedence. Applied discounts are read only when that list is
        // empty, and only the first one is transformed. Example: no available campaigns and a
        // goods special-price discount first in applyDiscounts, so that discount's campaign is
        // used.
        if (!CollectionUtils2.isEmpty(bean.availableCampaigns)) {
            goodsSpecialCampaign = CampaignUtil.findSpecialCampaign(bean.availableCampaigns);
        } else if (!CollectionUtils2.isEmpty(bean.applyDiscounts)) {
            AbstractDiscountDetail detail = DiscountTransformUtils.transform(bean.applyDiscounts.get(0));
            // The campaign type check guards the cast to GoodsSpecialCampaignDetail. Any other
            // type leaves the campaign null, and the method returns 0.
            if (((AbstractCampaignDetail) detail).getCampaignType() == CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
                goodsSpecialCampaign = ((GoodsSpecialCampaignDetail) detail).getCampaign();
            }
        }
        if (goodsSpecialCampaign == null) {
            return 0;
        }
        GoodsSpecialCampaign.GoodsSpecialCampaignElementRule trueSpecialRule = null;
        // Takes the first rule whose SKU id equals skuId; targetSku.id holds the same value, since
        // the SKU was found by that id.
        for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule : goodsSpecialCampaign.getElementCampaignRuleList()) {
            if (rule.getSkuId() == targetSku.id) {
                if (rule.getSkuId() == skuId) {
                    trueSpecialRule = rule;
                    break;
                }
            }

        }
        if (trueSpecialRule != null){
            // A rule whose special price is 0 yields 0, which buildLowestPriceText treats the same
            // as having no rule.
            return trueSpecialRule.getSpecialPrice();
        }
        return 0;
    }

    /**
     * Returns the rule with the smallest special price among rules whose SKU belongs to the bean's
     * SPU. Ties keep the earlier rule because the comparison is strict. Example: rules for SKU 11
     * at 2800, SKU 12 at 2500 and SKU 99 (not in the SPU) at 1000 give the rule for SKU 12. Dish
     * availability and applied discounts are not consulted.
     */
    public static GoodsSpecialCampaign.GoodsSpecialCampaignElementRule findLowestSpecialRule(OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "77ab744fd3ce738de478f3e83fc2cd67", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, GoodsSpecialCampaign.GoodsSpecialCampaignElementRule.class)) {
            return (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "77ab744fd3ce738de478f3e83fc2cd67",
                    new Class[]{OrderDishBean.class},
                    GoodsSpecialCampaign.GoodsSpecialCampaignElementRule.class);
        }

        // The campaign found below is used without a null check, so this gate relies on
        // containsSpecialCampaign and findSpecialCampaign agreeing on the same list.
        if (!CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {
            return null;
        }
        //查询特价活动
        GoodsSpecialCampaign goodsSpecialCampaign = CampaignUtil.findSpecialCampaign(bean.availableCampaigns);
        // A non-SPU extra gives null here, so no rule can match and the method returns null.
        PosGoodsSpuV1TO spuV1TO = PosGoodsSpuV1TO.class.isInstance(bean.extra) ? (PosGoodsSpuV1TO) bean.extra : null;
        GoodsSpecialCampaign.GoodsSpecialCampaignElementRule matchedRule = null;
        for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule specialCampaignElementRule : goodsSpecialCampaign.getElementCampaignRuleList()) {
            //spu不是null并且包含好该sku
            if (spuV1TO != null && DishCart.getInstance().findSkuInSpu(spuV1TO, specialCampaignElementRule.getSkuId()) != null) {
                if (matchedRule == null) {
                    matchedRule = specialCampaignElementRule;
                } else {
                    //筛选出价格最低的
                    if (specialCampaignElementRule.getSpecialPrice() < matchedRule.getSpecialPrice()) {
                        matchedRule = specialCampaignElementRule;
                    }
                }

            }
        }
        return matchedRule;
    }

    /**
     * 构建价格显示字符串
     *
     * @param bean OrderDishBean
     * @return 价格显示字符串
     */
    public static CharSequence buildPriceText(OrderDishBean bean) {

        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "cd2f6f217158465bd906df99cc467479", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "cd2f6f217158465bd906df99cc467479",
                    new Class[]{OrderDishBean.class},
                    CharSequence.class);
        }
        // A null bean or extra gives null, which is distinct from ZERO_PRICE_TEXT returned at the
        // end.
        if (bean == null || bean.extra == null) {
            return null;
        }
        if (bean.dish == null) {
            // The missing dish is built from the bean itself and written back onto it, so the
            // caller's bean is changed. Later branches read bean.dish.price and bean.dish.unit.
            bean.dish = new GoodsFactory.GoodsFactoryBuilder().setDish(bean).build().create();
        }

        if (PosComboV1TO.class.isInstance(bean.extra)) {
            // Combos show the catalog combo price rather than bean.dish.price, with no campaign
            // handling.
            long price = PosComboV1TO.class.cast(bean.extra).price;

            SpannableBuilder builder = new SpannableBuilder();
            return builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                    new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                    new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                    .appendSpans(NumberUtils.formatPrice(price),
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)));


        } else if (PosGoodsSpuV1TO.class.isInstance(bean.extra)) {
            //称重
            if (OrderDishUtils.isWeighed(bean)) {
                SpannableBuilder builder = new SpannableBuilder();
                return builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                        new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                        new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                        .appendSpans(NumberUtils.formatPrice(bean.dish.price),
                                new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                                new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                        .appendSpans(" /",
                                new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)),
                                new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)))
                        .appendSpans(bean.dish.unit,
                                new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)),
                                new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)));


            }
            //多规格
            if (OrderDishUtils.hasMultipleSkus(bean)) {
                //参加特价
                if (CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {

                    // Example: rules for SKU 11 at 2800 and SKU 12 at 2500, with SKU 12 priced
                    // 3000, show 2500 with " 起", then 3000 struck through.
                    GoodsSpecialCampaign.GoodsSpecialCampaignElementRule matchedRule = findLowestSpecialRule(bean);
                    SpannableBuilder builder = new SpannableBuilder();
                    if (matchedRule != null) {
                        PosGoodsSkuV1TO matchSku = DishCart.getInstance().findSkuInSpu((PosGoodsSpuV1TO) bean.extra, matchedRule.getSkuId());
                        if (matchSku != null) {
                            return builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                                    new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                                    new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                                    .appendSpans(NumberUtils.formatPrice(matchedRule.getSpecialPrice()),
                                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                                    .appendSpans(" 起",
                                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)),
                                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)))
                                    .append("  ")
                                    .appendSpans(NumberUtils.formatPrice(matchSku.price),
                                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_14)),
                                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)),
                                            new StrikethroughSpan());
                        }
                    }
                    // When no rule matches, or its SKU is not found, an empty builder is returned
                    // rather than null or ZERO_PRICE_TEXT.
                    return builder;
                } else {
                    // 获取实际的最便宜的sku
                    PosGoodsSkuV1TO lowestSku = OrderDishUtils.getCheapestSku((PosGoodsSpuV1TO) bean.extra);
                    // 拼接显示字符串
                    SpannableBuilder builder = new SpannableBuilder();
                    return builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                            new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                            new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                            .appendSpans(NumberUtils.formatSkuPrice(lowestSku.price),
                                    new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                                    new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                            .appendSpans(" 起",
                                    new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12)),
                                    new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)));

                }
            } else {
                //非多规格商品
                if (CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {
                    // A single-SKU special shows the rule's special price followed by the dish's
                    // own price, struck through.
                    GoodsSpecialCampaign.GoodsSpecialCampaignElementRule matchedRule = findLowestSpecialRule(bean);
                    SpannableBuilder builder = new SpannableBuilder();
                    if (matchedRule != null) {
                        return builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                                new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                                new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                                .appendSpans(NumberUtils.formatPrice(matchedRule.getSpecialPrice()),
                                        new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                                        new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                                .append("  ")
                                .appendSpans(NumberUtils.formatOriginalPrice(bean.dish.price),
                                        new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_14)),
                                        new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcButtonColor)),
                                        new StrikethroughSpan());
                    }
                    // As in the multi-SKU branch, an empty builder is returned when no rule
                    // matches.
                    return builder;
                }
                // Reached only for a single-SKU, non-weighed dish without a special campaign; the
                // plain dish price is shown.
                SpannableBuilder builder = new SpannableBuilder();
                return builder.appendSpans(NumberUtils.MONEY_UNIT.RMB.unit,
                        new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_11)),
                        new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)))
                        .appendSpans(NumberUtils.formatPrice(bean.dish.price),
                                new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)),
                                new ForegroundColorSpan(AppUtils.getResources().getColor(R.color.NcTextBlack)));
            }

        }

        // Reached only when bean.extra is neither a combo nor an SPU.
        return ZERO_PRICE_TEXT;
    }

    /**
     * 获取spu展示价格
     */
    public static CharSequence buildPriceDisplay(OrderDishBean bean, int hasOption) {
        // A plain-text version of buildPriceText. hasOption decides whether attached options add "
        // 起" to a single-SKU price; only 0 adds it.
        if (PatchProxy.isSupport(new Object[]{bean, hasOption}, null, patchRedirect, true,
                "e5550583071caf4738ec6ae39f8efd6f", 4611686018427387904L,
                new Class[]{OrderDishBean.class, int.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{bean, hasOption}, null, patchRedirect, true,
                    "e5550583071caf4738ec6ae39f8efd6f",
                    new Class[]{OrderDishBean.class, int.class},
                    CharSequence.class);
        }
        if (bean == null || bean.extra == null) {
            return null;
        }
        if (bean.dish == null) {
            // As in buildPriceText, the dish is filled in on the caller's bean before any branch
            // reads it.
            bean.dish = new GoodsFactory.GoodsFactoryBuilder().setDish(bean).build().create();
        }

        if (PosComboV1TO.class.isInstance(bean.extra)) {
            long price = PosComboV1TO.class.cast(bean.extra).price;

            StringBuilder builder = new StringBuilder(NumberUtils.formatPrice(price));
            // A combo whose price can be modified gets " 起" after its price.
            if (OrderDishUtils.isPriceModifiable(bean)) {
                builder.append(" ").append("起");
            }
            return builder.toString();
        } else if (PosGoodsSpuV1TO.class.isInstance(bean.extra)) {
            //称重
            if (OrderDishUtils.isWeighed(bean)) {
                // Weighed goods show the dish price per unit, ahead of any campaign checks.
                StringBuilder builder = new StringBuilder(NumberUtils.formatPrice(bean.dish.price));
                builder.append(" /").append(bean.dish.unit);
                return builder.toString();
            }
            //非多规格
            if (!OrderDishUtils.hasMultipleSkus(bean)) {
                StringBuilder builder = new StringBuilder();
                //特价
                if (CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {
                    GoodsSpecialCampaign.GoodsSpecialCampaignElementRule specialRule = findLowestSpecialRule(bean);
                    // With a special campaign but no matching rule, the builder stays empty. The
                    // length checks below then skip both suffixes, and an empty result is
                    // returned.
                    if (specialRule != null) {
                        builder.append(NumberUtils.formatPrice(specialRule.getSpecialPrice()));
                    }
                } else {
                    builder.append(NumberUtils.formatPrice(bean.dish.price));

                }
                // A modifiable price takes priority over options. Otherwise attached options add "
                // 起" only when hasOption is 0. Example: a single-SKU dish priced 2000, not
                // modifiable, with attached options, gets " 起" when hasOption is 0 and no suffix
                // when it is 1.
                if (builder.length() > 0 && OrderDishUtils.isPriceModifiable(bean)) {
                    builder.append(" 起");
                } else if (builder.length() > 0 && OrderDishUtils.hasAttachedOptions((PosGoodsSpuV1TO) bean.extra, true) && hasOption == 0) {
                    builder.append(" 起");
                } else {
                    builder.append("");
                }
                // This branch returns the StringBuilder itself, while the other branches return a
                // String.
                return builder;
            }
            //多规格
            //特价
            if (CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {

                GoodsSpecialCampaign.GoodsSpecialCampaignElementRule matchedRule = findLowestSpecialRule((OrderDishBean) bean);

                // The lowest rule is shown only if its SKU is found in the SPU; otherwise control
                // falls through to the final null.
                if (matchedRule != null && DishCart.getInstance().findSkuInSpu((PosGoodsSpuV1TO) bean.extra, matchedRule.getSkuId()) != null) {
                    return new StringBuilder(NumberUtils.formatPrice(matchedRule.getSpecialPrice()))
                            .append(" 起")
                            .toString();
                }
            } else {
                PosGoodsSkuV1TO lowestSku = OrderDishUtils.getCheapestSku((PosGoodsSpuV1TO) bean.extra);
                // With no cheapest SKU, control falls through to the final null.
                if(lowestSku != null) {
                    return new StringBuilder(NumberUtils.formatSkuPrice(lowestSku.price))
                            .append(" 起")
                            .toString();
                }
            }
        }


        // Null also covers a non-weighed multi-SKU dish whose special campaign has no matching
        // rule.
        return null;
    }

    /**
     * 获取spu和sku的相关价格
     */
    public static CharSequence getSpuSkuPriceText(OrderDishBean bean) {
        // Returns the original price of the SKU behind the lowest special rule, so a caller can
        // show it next to the special price. It returns null when no special rule applies.
        if (PatchProxy.isSupport(new Object[]{bean}, null, patchRedirect, true,
                "ae9067b831e4eb7f184f593fdcd61594", 4611686018427387904L,
                new Class[]{OrderDishBean.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{bean}, null, patchRedirect, true,
                    "ae9067b831e4eb7f184f593fdcd61594",
                    new Class[]{OrderDishBean.class},
                    CharSequence.class);
        }
        if (bean == null || bean.extra == null) {
            return null;
        }
        if (bean.dish == null) {
            bean.dish = new GoodsFactory.GoodsFactoryBuilder().setDish(bean).build().create();
        }
        if (PosGoodsSpuV1TO.class.isInstance(bean.extra)) {
            if (CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {

                GoodsSpecialCampaign.GoodsSpecialCampaignElementRule matchedRule = findLowestSpecialRule((OrderDishBean) bean);

                if (matchedRule != null) {
                    PosGoodsSkuV1TO matchSku = DishCart.getInstance().findSkuInSpu((PosGoodsSpuV1TO) bean.extra, matchedRule.getSkuId());
                    if (matchSku != null) {
                        // Uses formatSkuPrice on the catalog SKU price, not bean.dish.price, so a
                        // multi-SKU dish shows the price of the SKU that has the cheapest special.
                        return NumberUtils.formatSkuPrice(matchSku.price);
                    }
                }
            }
        } else {
            if (CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {
                GoodsSpecialCampaign.GoodsSpecialCampaignElementRule matchedRule = findLowestSpecialRule((OrderDishBean) bean);
                if (matchedRule != null) {
                    return NumberUtils.formatPrice(bean.dish.price);
                }
            }

        }
        // Null when there is no special campaign or no matching rule.
        return null;
    }

}
