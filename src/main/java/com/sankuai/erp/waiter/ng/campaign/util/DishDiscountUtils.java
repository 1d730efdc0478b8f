/*
 * Decides which order discounts apply to which dishes and turns discounts and available campaigns
 * into short display tags. refreshDishDiscounts pairs every discount with every dish and runs a
 * chain of per-type matchers. Each matcher decodes the discount with
 * DiscountTransformUtils.transform, checks mode and type, looks the dish's goods number up in the
 * decoded lists and attaches the discount through addApplyDiscount. A dish's isCampaign flag is
 * the shared state: matchers set it on benefit dishes, and later discounts then skip them.
 * buildPromotionTags builds tags from discounts already on an order, while buildDishTags builds
 * them from availableCampaigns, filtered by sku ids and server time.
 */
package com.sankuai.erp.waiter.ng.campaign.util;

import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsAdditionCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsNthDiscountCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsBuyFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullAdditionCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullFreeCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderMultiDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Matches order discounts and campaigns to dishes and builds their promotion tags.
 */
public final class DishDiscountUtils {

    /**
     * Public label that buildSpecialPriceTag returns. appendSpecialPriceTag also starts its tag
     * with it and may add a purchase-limit suffix after a space.
     */
    public static final String specialPriceLabel = "特价";
    public static final String memberPriceLabel = "会员价";
    private static final String tag = DishDiscountUtils.class.getSimpleName();
    /**
     * In DecimalFormat notation, 0.# means one required integer digit and at most one optional
     * fraction digit. Every rate handed over with it has already been divided by ten.
     */
    private static final String decimalPattern = "0.#";
    /**
     * Takes a single string argument, the already formatted rate. buildDiscountTag and
     * buildCustomTag both use it.
     */
    private static final String discountLabelFormat = "%s折";
    private static final String presentLabel = "赠";
    /**
     * Uses explicit positional arguments: %1$d receives the campaign's count threshold and %2$d
     * its present count, so both must be integral values.
     */
    private static final String buyPresentFormat = "买%1$d赠%2$d";
    /**
     * Label for dishes named in the discount goods list of an ORDER_FULL_FREE discount.
     */
    private static final String fullPresentLabel = "满赠";
    /**
     * The first slot is the integer threshold count and the second is the formatted rate string.
     * Both the order-discount builder and the available-campaign appender use it, so equal
     * campaigns yield equal text.
     */
    private static final String nthDiscountFormat = "第%1$d份%2$s折";
    /**
     * Tag for dishes listed by an ORDER_FULL_ADDITION discount. It is kept apart from
     * dishAdditionLabel, which covers goods-level addition discounts and campaigns.
     */
    private static final String fullAdditionLabel = "满额加价购";
    /**
     * Tag for GOODS_FULL_ADDITION discounts and for GoodsAdditionCampaign entries in a dish's
     * available campaigns.
     */
    private static final String dishAdditionLabel = "菜品加价购";
    /**
     * Base text of the tag that appendDishDiscountTag adds. A purchase-limit text may follow after
     * a space.
     */
    private static final String dishDiscountLabel = "菜品折扣";
    /**
     * Limit for the same goods. buildPurchaseLimitText prefers it over perOrderLimitFormat
     * whenever its count is present and positive.
     */
    private static final String limitFormat = "限%d份";
    /**
     * Per-order limit text. It is used only when the same-goods count is missing or not positive.
     */
    private static final String perOrderLimitFormat = "每单限%d份";

    public DishDiscountUtils() {
    }

    /**
     * Attaches a GOODS_SPECIAL_PRICE campaign discount when the dish's goods number is in the
     * decoded discount goods list, and marks the dish as campaign goods. It returns false for any
     * other mode or type, a detail of another class, an empty list or an unlisted dish. Expects
     * goods and goods.dish to be non-null; refreshDishDiscounts checks this before calling.
     */
    private static boolean applySpecialPrice(final OrderDiscount discount, final OrderDishBean goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
            // Decoding happens only after the cheap mode and type test passes, so discounts of
            // other types never reach the transform.
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            // isInstance is false for null, so passing this test means the cast below succeeds.
            if (discountDetail != null && GoodsSpecialCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsSpecialCampaignDetail detail = GoodsSpecialCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        // Membership is decided by the goods number (dish.no), not by sku id.
                        if (benefitList.contains(goods.dish.no)) {
                            goods.addApplyDiscount(discount);
                            // Setting isCampaign makes refreshDishDiscounts skip this dish for
                            // every later discount in the same pass.
                            goods.isCampaign = true;
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles GOODS_NTH_DISCOUNT, which names both condition goods and discount goods. A dish from
     * either list receives the discount, but only discount goods are marked as campaign goods.
     * Unlike the other matchers, it rejects null, group and dish-less goods itself. It also
     * requires the campaign's sku id list to contain the dish's sku id.
     */
    private static boolean applyNthDiscount(final OrderDiscount discount, final OrderDishBean goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_NTH_DISCOUNT.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsNthDiscountCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsNthDiscountCampaignDetail detail = GoodsNthDiscountCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final GoodsNthDiscountCampaign campaign = detail.getCampaign();
                    if (campaign != null) {
                        final List<String> conditionList = detail.getConditionGoodsNoList();
                        if (!CollectionUtils2.isEmpty(conditionList)) {
                            final List<String> benefitList = detail.getDiscountGoodsNoList();
                            if (!CollectionUtils2.isEmpty(benefitList)) {
                                // goods is first dereferenced after this test, so a null or group
                                // entry returns false here instead of reaching the sku and number
                                // lookups.
                                if (goods == null || goods.isGroup() || goods.dish == null) {
                                    return false;
                                }
                                // A dish whose goods number is listed still fails when its sku id
                                // is missing from the campaign's sku ids; both checks must pass.
                                if (!campaign.getSkuIdList().contains(goods.dish.skuId)) {
                                    return false;
                                }
                                // Condition membership is tested first. A dish found in both lists
                                // takes this branch, gets the discount with isCampaign false and
                                // stays open to later discounts.
                                if (conditionList.contains(goods.dish.no)) {
                                    goods.addApplyDiscount(discount);
                                    goods.isCampaign = false;
                                    return true;
                                } else if (benefitList.contains(goods.dish.no)) {
                                    goods.addApplyDiscount(discount);
                                    goods.isCampaign = true;
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also reached when the dish appears in neither list.
        return false;
    }

    /**
     * Attaches a GOODS_DISCOUNT campaign discount to listed dishes without setting isCampaign, so
     * such a dish can still pick up further discounts later in the pass. Only CAMPAIGN mode is
     * accepted here, while buildDiscountTag and isDiscountGoods also accept VIP mode for this
     * type.
     */
    private static boolean applyGoodsDiscount(final OrderDiscount discount, final OrderDishBean goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_DISCOUNT.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsDiscountCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsDiscountCampaignDetail detail = GoodsDiscountCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.dish.no)) {
                            goods.addApplyDiscount(discount);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles GOODS_BUY_FREE: the condition list holds purchased goods and the discount list holds
     * free goods. Both lists must be non-empty before either side can match.
     */
    private static boolean applyBuyFree(final OrderDiscount discount, final OrderDishBean goods, final List<OrderDishBean> goodsList) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_BUY_FREE.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsBuyFreeCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsBuyFreeCampaignDetail detail = GoodsBuyFreeCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final GoodsBuyFreeCampaign campaign = detail.getCampaign();
                    if (campaign != null) {
                        final List<String> mainGoodsList = detail.getConditionGoodsNoList();
                        if (!CollectionUtils2.isEmpty(mainGoodsList)) {
                            final List<String> freeGoodsList = detail.getDiscountGoodsNoList();
                            if (!CollectionUtils2.isEmpty(freeGoodsList)) {
                                // A purchased dish gets the discount and keeps isCampaign
                                // unchanged. If the same number is also among the free goods, this
                                // branch wins and the dish is never marked.
                                if (mainGoodsList.contains(goods.dish.no)) {
                                    goods.addApplyDiscount(discount);
                                    return true;
                                } else if (freeGoodsList.contains(goods.dish.no)) {
                                    goods.addApplyDiscount(discount);
                                    goods.isCampaign = true;
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * GOODS_FULL_ADDITION follows the buy-free pattern. Condition-list dishes get the discount
     * unmarked, and discount-list dishes get it and are marked as campaign goods. Both lists must
     * be non-empty.
     */
    private static boolean applyFullAddition(final OrderDiscount discount, final OrderDishBean goods, final List<OrderDishBean> goodsList) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_FULL_ADDITION.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsAdditionCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsAdditionCampaignDetail detail = GoodsAdditionCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> purchaseGoodsList = detail.getConditionGoodsNoList();
                    if (!CollectionUtils2.isEmpty(purchaseGoodsList)) {
                        final List<String> addGoodsList = detail.getDiscountGoodsNoList();
                        if (!CollectionUtils2.isEmpty(addGoodsList)) {
                            if (purchaseGoodsList.contains(goods.dish.no)) {
                                goods.addApplyDiscount(discount);
                                return true;
                            } else if (addGoodsList.contains(goods.dish.no)) {
                                goods.addApplyDiscount(discount);
                                goods.isCampaign = true;
                                return true;
                            } else {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * ORDER_FULL_ADDITION checks no condition list here. Only dishes named in the discount goods
     * list match, and each match is marked as campaign goods.
     */
    private static boolean applyOrderFullAddition(final OrderDiscount discount, final OrderDishBean goods, final List<OrderDishBean> goodsList) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.ORDER_FULL_ADDITION.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && OrderFullAdditionCampaignDetail.class.isInstance(discountDetail)) {
                final OrderFullAdditionCampaignDetail detail = OrderFullAdditionCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> addGoodsList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(addGoodsList)) {
                        if (addGoodsList.contains(goods.dish.no)) {
                            goods.addApplyDiscount(discount);
                            goods.isCampaign = true;
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * ORDER_FULL_FREE: listed dishes receive the discount and are marked as campaign goods, the
     * same pattern as the special-price matcher.
     */
    private static boolean applyOrderFullFree(final OrderDiscount discount, final OrderDishBean goods, final List<OrderDishBean> goodsList) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.ORDER_FULL_FREE.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && OrderFullFreeCampaignDetail.class.isInstance(discountDetail)) {
                final OrderFullFreeCampaignDetail detail = OrderFullFreeCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.dish.no)) {
                            goods.addApplyDiscount(discount);
                            goods.isCampaign = true;
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * ORDER_MULTI_DISCOUNT attaches to listed dishes without marking them. It belongs to the first
     * group of the chain in refreshDishDiscounts, so it also runs in threshold-only mode.
     */
    private static boolean applyOrderMultiDiscount(final OrderDiscount discount, final OrderDishBean goods, final List<OrderDishBean> goodsList) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.ORDER_MULTI_DISCOUNT.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && OrderMultiDiscountCampaignDetail.class.isInstance(discountDetail)) {
                final OrderMultiDiscountCampaignDetail detail = OrderMultiDiscountCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.dish.no)) {
                            goods.addApplyDiscount(discount);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * ORDER_DISCOUNT attaches to listed dishes without marking them. It is tried only when the
     * threshold-only flag is off.
     */
    private static boolean applyOrderDiscount(final OrderDiscount discount, final OrderDishBean goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.ORDER_DISCOUNT.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && OrderDiscountCampaignDetail.class.isInstance(discountDetail)) {
                final OrderDiscountCampaignDetail detail = OrderDiscountCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.dish.no)) {
                            goods.addApplyDiscount(discount);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * ORDER_FULL_REDUCE is the last matcher in the chain and attaches to listed dishes without
     * marking them. A dish that also fails here is the case that may get cleared.
     */
    private static boolean applyOrderFullReduce(final OrderDiscount discount, final OrderDishBean goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.ORDER_FULL_REDUCE.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && OrderFullReduceCampaignDetail.class.isInstance(discountDetail)) {
                final OrderFullReduceCampaignDetail detail = OrderFullReduceCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.dish.no)) {
                            goods.addApplyDiscount(discount);
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Full refresh: behaves like refreshDishDiscounts with the threshold-only flag off, so all ten
     * matchers are tried.
     */
    public static void applyDiscounts(final List<OrderDishBean> goodsList, final List<OrderDiscount> discountList) {
        refreshDishDiscounts(goodsList, discountList, false);
    }

    /**
     * The outer loop runs over discounts, so earlier discounts get the first chance to mark a dish
     * as campaign goods and shut it out of later ones. For each discount and dish, the chain stops
     * at the first matcher that attaches. Discounts accumulate on a dish through addApplyDiscount
     * with no duplicate check here. Example: with discounts [special price A, order discount B]
     * and a dish listed in both, A marks the dish, so B is never attached to it.
     */
    public static void refreshDishDiscounts(final List<OrderDishBean> goodsList, final List<OrderDiscount> discountList, final boolean onlyCountThresholdDiscount) {
        // An empty goods list leaves everything untouched, even when the discount list is also
        // empty.
        if (CollectionUtils2.isEmpty(goodsList)) {
            return;
        }

        // With no discounts, every entry is cleared directly. The null, group and isCampaign
        // filters used below are not applied here.
        if (CollectionUtils2.isEmpty(discountList)) {
            for (final OrderDishBean goods : goodsList) {
                goods.clearApplyDiscount();
            }
            return;
        }

        // Stays true until the first discount with a non-empty detail has finished its inner loop.
        boolean isFirstDiscount = true;
        for (final OrderDiscount discount : discountList) {
            // Discounts with an empty detail are skipped entirely. They neither attach to nor
            // clear any dish, and they do not end the first-discount phase.
            if (TextUtils.isEmpty(discount.detail)) {
                continue;
            }
            for (final OrderDishBean goods : goodsList) {
                // Group entries and entries without a dish are never matched or cleared. Every
                // matcher except the nth-discount one reads goods.dish.no without its own null
                // check.
                if (goods == null || goods.isGroup() || goods.dish == null) {
                    continue;
                }
                if (goods.isCampaign) {
                    // dish already marked as campaign goods
                    continue;
                }

                // Short-circuit order matters: the first matcher that returns true has already
                // attached the discount, and the remaining matchers are not run for this dish and
                // discount.
                if (applySpecialPrice(discount, goods)
                        || applyNthDiscount(discount, goods)
                        || applyGoodsDiscount(discount, goods)
                        || applyOrderMultiDiscount(discount, goods, goodsList)) {
                    continue;
                }

                // In threshold-only mode the remaining matchers are never tried, and the
                // clearApplyDiscount call after the chain is never reached, so dishes keep what
                // they already had. With the mode off, a dish that none of the ten matchers
                // accepts for the first inspected discount has its applied discounts cleared
                // before any are attached. Later discounts in the pass never clear it.
                if (onlyCountThresholdDiscount) {
                    continue;
                } else if (applyBuyFree(discount, goods, goodsList)) {
                    continue;
                } else if (applyFullAddition(discount, goods, goodsList)) {
                    continue;
                } else if (applyOrderFullAddition(discount, goods, goodsList)) {
                    continue;
                } else if (applyOrderFullFree(discount, goods, goodsList)) {
                    continue;
                } else if (applyOrderDiscount(discount, goods)) {
                    continue;
                } else if (applyOrderFullReduce(discount, goods)) {
                    continue;
                }
                // nothing could be applied
                if (isFirstDiscount) {
                    goods.clearApplyDiscount();
                }
            }
            // Set after the first qualifying discount's inner loop, so clearing can happen during
            // only one discount's pass over the dishes.
            isFirstDiscount = false;
        }
    }

    /**
     * Predicate form of the special-price check, used by applyFirstMatchingDiscount. It reads mode
     * and type from an already decoded detail and never changes the dish. The cast relies on this
     * mode and type decoding to GoodsSpecialCampaignDetail.
     */
    private static boolean isSpecialPriceGoods(final AbstractDiscountDetail detail,
                                               final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                && detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
            final GoodsSpecialCampaignDetail specialPriceDiscountDetail = (GoodsSpecialCampaignDetail) detail;
            // Unlike applySpecialPrice, a detail without a campaign object is rejected here.
            if (specialPriceDiscountDetail.getCampaign() == null) {
                return false;
            }
            final List<String> giftGoodsSkuIdList = specialPriceDiscountDetail.getDiscountGoodsNoList();
            if (CollectionUtils2.isEmpty(giftGoodsSkuIdList)) {
                return false;
            }
            return giftGoodsSkuIdList.contains(goods.no);
        }
        return false;
    }

    /**
     * Matches only the discount goods of a GOODS_NTH_DISCOUNT. Condition goods return false here
     * even though applyNthDiscount attaches the discount to them, and no sku id check is made.
     */
    private static boolean isNthDiscountGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                && detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_NTH_DISCOUNT.getValue()) {
            final GoodsNthDiscountCampaignDetail discountDetail = (GoodsNthDiscountCampaignDetail) detail;
            if (discountDetail.getCampaign() == null) {
                return false;
            }
            final List<String> conditionGoodsList = discountDetail.getConditionGoodsNoList();
            if (CollectionUtils2.isEmpty(conditionGoodsList)) {
                return false;
            }
            final List<String> discountGoodsList = discountDetail.getDiscountGoodsNoList();
            if (CollectionUtils2.isEmpty(discountGoodsList)) {
                return false;
            }
            return discountGoodsList.contains(goods.no);
        }
        return false;
    }

    /**
     * Accepts VIP mode as well as CAMPAIGN mode for GOODS_DISCOUNT, in line with buildDiscountTag
     * rather than applyGoodsDiscount.
     */
    private static boolean isDiscountGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if ((detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                || detail.getDiscountMode() == DiscountMode.VIP.getValue())
                && detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_DISCOUNT.getValue()) {
            final GoodsDiscountCampaignDetail discountDetail = (GoodsDiscountCampaignDetail) detail;
            if (discountDetail.getCampaign() == null) {
                return false;
            }
            final List<String> discountGoodsList = discountDetail.getDiscountGoodsNoList();
            if (CollectionUtils2.isEmpty(discountGoodsList)) {
                return false;
            }
            return discountGoodsList.contains(goods.no);
        }
        return false;
    }

    /**
     * Requires getMainGoodsList to be non-empty, then matches only free goods; purchased goods
     * return false.
     */
    private static boolean isBuyFreeGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                && detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_BUY_FREE.getValue()) {
            final GoodsBuyFreeCampaignDetail discountDetail = (GoodsBuyFreeCampaignDetail) detail;
            if (discountDetail.getCampaign() == null) {
                return false;
            }
            if (CollectionUtils2.isEmpty(discountDetail.getMainGoodsList())) {
                return false;
            }
            final List<String> freeGoodsList = discountDetail.getDiscountGoodsNoList();
            if (CollectionUtils2.isEmpty(freeGoodsList)) {
                return false;
            }
            return freeGoodsList.contains(goods.no);
        }
        return false;
    }

    /**
     * Matches only the add-on goods of a GOODS_FULL_ADDITION. The condition list is not consulted,
     * so purchased goods never match here.
     */
    private static boolean isFullAdditionGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                && detail.getSubDiscountTypeOfMode() == CampaignType.GOODS_FULL_ADDITION.getValue()) {
            final GoodsAdditionCampaignDetail discountDetail = (GoodsAdditionCampaignDetail) detail;
            if (discountDetail.getCampaign() == null) {
                return false;
            }
            final List<String> additionGoodsList = discountDetail.getDiscountGoodsNoList();
            if (CollectionUtils2.isEmpty(additionGoodsList)) {
                return false;
            }
            return additionGoodsList.contains(goods.no);
        }
        return false;
    }

    /**
     * Matches dishes in the discount goods list of an ORDER_FULL_ADDITION whose campaign object is
     * present.
     */
    private static boolean isOrderFullAdditionGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                && detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_ADDITION.getValue()) {
            final OrderFullAdditionCampaignDetail discountDetail = (OrderFullAdditionCampaignDetail) detail;
            if (discountDetail.getCampaign() == null) {
                return false;
            }
            final List<String> additionGoodsList = discountDetail.getDiscountGoodsNoList();
            if (CollectionUtils2.isEmpty(additionGoodsList)) {
                return false;
            }
            return additionGoodsList.contains(goods.no);
        }
        return false;
    }


    /**
     * Same shape for ORDER_FULL_FREE: matches dishes in its discount goods list when the campaign
     * object is present.
     */
    private static boolean isOrderFullFreeGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CAMPAIGN.getValue()
                && detail.getSubDiscountTypeOfMode() == CampaignType.ORDER_FULL_FREE.getValue()) {
            final OrderFullFreeCampaignDetail discountDetail = (OrderFullFreeCampaignDetail) detail;
            if (discountDetail.getCampaign() == null) {
                return false;
            }
            final List<String> additionGoodsList = discountDetail.getDiscountGoodsNoList();
            if (CollectionUtils2.isEmpty(additionGoodsList)) {
                return false;
            }
            return additionGoodsList.contains(goods.no);
        }
        return false;
    }
    /**
     * CUSTOM-mode present discounts name a single goods number rather than a list.
     * TextUtils.equals treats two nulls as equal, so a detail without a goods number would match a
     * dish whose no is null.
     */
    private static boolean isPresentGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CUSTOM.getValue()
                && detail.getSubDiscountTypeOfMode() == CustomType.GOODS_PRESENT.getValue()) {
            final GoodsCustomDetail customDiscountDetail = (GoodsCustomDetail) detail;
            final String presentGoodsNo = customDiscountDetail.getGoodsNo();
            return TextUtils.equals(presentGoodsNo, goods.no);
        }
        return false;
    }

    /**
     * Same single-number comparison, applied to GOODS_CUSTOM custom discounts.
     */
    private static boolean isCustomGoods(final AbstractDiscountDetail detail, final OrderGoods goods) {
        if (detail.getDiscountMode() == DiscountMode.CUSTOM.getValue()
                && detail.getSubDiscountTypeOfMode() == CustomType.GOODS_CUSTOM.getValue()) {
            final GoodsCustomDetail customDiscountDetail = (GoodsCustomDetail) detail;
            final String presentGoodsNo = customDiscountDetail.getGoodsNo();
            return TextUtils.equals(presentGoodsNo, goods.no);
        }
        return false;
    }

    /**
     * Reports whether any VIP-mode discount decodes to a MemberPriceDiscountDetail whose discount
     * goods list has an entry accepted by a GoodsNameFilter built for this goods. Non-VIP
     * discounts are skipped before the instanceof test, and the first hit returns true.
     */
    public static boolean hasMemberPriceGoods(final List<OrderDiscount> discountList, final OrderGoods goods) {
        if (CollectionUtils2.isEmpty(discountList)) {
            return false;
        }
        for (OrderDiscount discount : discountList) {
            final AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
            if (detail.getDiscountMode() != DiscountMode.VIP.getValue()) {
                continue;
            }
            if (detail instanceof MemberPriceDiscountDetail) {
                MemberPriceDiscountDetail memberPriceDiscountDetail = (MemberPriceDiscountDetail) detail;
                if (CollectionUtils2.anyMatch(memberPriceDiscountDetail.getDiscountGoodsNoList(),
                        new GoodsNameFilter(goods))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True exactly when rhs equals goods.no under TextUtils.equals, where null equals null. The
     * ternary only hands back the result of that comparison.
     */
    public static final boolean isSameGoodsNo(OrderGoods goods, String rhs) {
        return !TextUtils.equals(rhs, goods.no) ? false : true;
    }

    /**
     * Walks the discounts in list order, attaches only the first one the dish qualifies for under
     * any of the nine predicates, and returns true. False means nothing was attached. Unlike the
     * matchers used by refreshDishDiscounts, it never sets isCampaign. It reads goods.dish without
     * a null check.
     */
    public static boolean applyFirstMatchingDiscount(final List<OrderDiscount> discountList, final OrderDishBean goods) {
        if (CollectionUtils2.isEmpty(discountList)) {
            return false;
        }
        for (final OrderDiscount discount : discountList) {
            // Decoded once per discount and shared by all nine predicates below.
            final AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
            final OrderGoods dish = goods.dish;
            if (isSpecialPriceGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isNthDiscountGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isDiscountGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isBuyFreeGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isFullAdditionGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isOrderFullAdditionGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isOrderFullFreeGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isPresentGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isCustomGoods(detail, dish)) {
                goods.addApplyDiscount(discount);
                return true;
            }
        }
        return false;
    }

    /**
     * A narrower version covering only nth-discount, buy-free, goods-level addition, order-level
     * addition and order full-free. Special price, goods discount and the two custom kinds are
     * left out. It attaches the first qualifying discount and returns true, otherwise false.
     */
    public static boolean applyRemainingDiscounts(final List<OrderDiscount> discountList, final OrderDishBean goods) {
        if (CollectionUtils2.isEmpty(discountList)) {
            return false;
        }
        // Discount order decides which discount wins when several qualify, since the method
        // returns on the first hit.
        for (final OrderDiscount discount : discountList) {
            final AbstractDiscountDetail detail = DiscountTransformUtils.transform(discount);
            if (isNthDiscountGoods(detail, goods.dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isBuyFreeGoods(detail, goods.dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isFullAdditionGoods(detail, goods.dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isOrderFullAdditionGoods(detail, goods.dish)) {
                goods.addApplyDiscount(discount);
                return true;
            } else if (isOrderFullFreeGoods(detail, goods.dish)) {
                goods.addApplyDiscount(discount);
                return true;
            }
        }
        return false;
    }

    /**
     * Tag counterpart of applySpecialPrice: returns specialPriceLabel for a listed OrderGoods and
     * null otherwise. It reads the goods directly and changes no dish state.
     */
    private static String buildSpecialPriceTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsSpecialCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsSpecialCampaignDetail detail = GoodsSpecialCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.no)) {
                            return specialPriceLabel;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the nth-discount tag for discount goods only, from the campaign's threshold count and
     * discount rate. Condition goods get null.
     */
    private static String buildNthDiscountTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_NTH_DISCOUNT.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsNthDiscountCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsNthDiscountCampaignDetail detail = GoodsNthDiscountCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final GoodsNthDiscountCampaign campaign = detail.getCampaign();
                    if(campaign == null){
                        return null;
                    }
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if(CollectionUtils2.isEmpty(benefitList)){
                        return null;
                    }
                    if (benefitList.contains(goods.no)) {
                        // The rate is truncated to an int and divided by 10.0. For example,
                        // threshold 2 and rate 85 fill the pattern with 2 and the formatting of
                        // 8.5, while rate 80 gives 8.0, which the 0.# pattern needs no fraction
                        // digit to show.
                        return String.format(Locale.getDefault(), nthDiscountFormat,
                                campaign.getThresholdCount(),
                                NumberUtils.format(campaign.getDiscountRate().intValue() / 10.0, decimalPattern));
                    }else{
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Accepts VIP as well as CAMPAIGN mode. The text comes from the first element rule whose sku
     * id equals the goods' sku id, so a listed dish with no matching rule yields null.
     */
    private static String buildDiscountTag(final OrderDiscount discount, final OrderGoods goods) {
        if ((discount.mode == DiscountMode.CAMPAIGN.getValue()
                || discount.mode == DiscountMode.VIP.getValue())
                && discount.type == CampaignType.GOODS_DISCOUNT.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsDiscountCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsDiscountCampaignDetail detail = GoodsDiscountCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final GoodsDiscountCampaign campaign = detail.getCampaign();
                    if(campaign == null){
                        return null;
                    }
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if(CollectionUtils2.isEmpty(benefitList)){
                        return null;
                    }
                    if (benefitList.contains(goods.no)) {
                        for (GoodsDiscountCampaign.GoodsDiscountCampaignElementRule rule : campaign.getElementCampaignRuleList()) {
                            if (rule.getSkuId() == goods.skuId) {
                                // The rule's rate is divided by 10.0 without the intValue
                                // truncation the nth-discount tag uses. For example, rate 75 is
                                // formatted from 7.5.
                                return String.format(Locale.getDefault(), discountLabelFormat,
                                        NumberUtils.format(rule.getDiscountRate() / 10.0, decimalPattern));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Buy-free tag for free goods only, filled from the campaign's count threshold and present
     * count. For example, threshold 2 and present count 1 give the pattern the arguments 2 and 1.
     */
    private static String buildBuyFreeTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_BUY_FREE.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsBuyFreeCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsBuyFreeCampaignDetail detail = GoodsBuyFreeCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final GoodsBuyFreeCampaign campaign = detail.getCampaign();
                    if(campaign == null){
                        return null;
                    }
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if(CollectionUtils2.isEmpty(benefitList)){
                        return null;
                    }
                    if (benefitList.contains(goods.no)) {
                        return String.format(Locale.getDefault(), buyPresentFormat,
                                campaign.getCountThreshold(), campaign.getPresentCount());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns dishAdditionLabel for listed add-on goods. Unlike the nth-discount and buy-free
     * builders, it does not require a campaign object.
     */
    private static String buildFullAdditionTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.GOODS_FULL_ADDITION.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsAdditionCampaignDetail.class.isInstance(discountDetail)) {
                final GoodsAdditionCampaignDetail detail = GoodsAdditionCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.no)) {
                            return dishAdditionLabel;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Order-level addition counterpart, returning fullAdditionLabel for dishes in the discount
     * goods list.
     */
    private static String buildOrderFullAdditionTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.ORDER_FULL_ADDITION.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && OrderFullAdditionCampaignDetail.class.isInstance(discountDetail)) {
                final OrderFullAdditionCampaignDetail detail = OrderFullAdditionCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.no)) {
                            return fullAdditionLabel;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns fullPresentLabel for dishes in the discount goods list of an ORDER_FULL_FREE
     * discount.
     */
    private static String buildOrderFullFreeTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CAMPAIGN.getValue()
                && discount.type == CampaignType.ORDER_FULL_FREE.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && OrderFullFreeCampaignDetail.class.isInstance(discountDetail)) {
                final OrderFullFreeCampaignDetail detail = OrderFullFreeCampaignDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.no)) {
                            return fullPresentLabel;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * CUSTOM-mode present tag, matched against the detail's discount goods list rather than the
     * single goods number that isPresentGoods compares.
     */
    private static String buildPresentTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CUSTOM.getValue()
                && discount.type == CustomType.GOODS_PRESENT.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsCustomDetail.class.isInstance(discountDetail)) {
                final GoodsCustomDetail detail = GoodsCustomDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        if (benefitList.contains(goods.no)) {
                            return presentLabel;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Custom discount tag showing the detail's own discount rate, for dishes in its discount goods
     * list.
     */
    private static String buildCustomTag(final OrderDiscount discount, final OrderGoods goods) {
        if (discount.mode == DiscountMode.CUSTOM.getValue()
                && discount.type == CustomType.GOODS_CUSTOM.getValue()) {
            final AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            if (discountDetail != null && GoodsCustomDetail.class.isInstance(discountDetail)) {
                final GoodsCustomDetail detail = GoodsCustomDetail.class.cast(discountDetail);
                if (detail != null) {
                    final List<String> benefitList = detail.getDiscountGoodsNoList();
                    if (!CollectionUtils2.isEmpty(benefitList)) {
                        // The text is built before the membership test, so an unlisted dish still
                        // formats it and then gets null. getDiscountRate must be non-null here for
                        // intValue. Example: rate 88 is formatted from 8.8.
                        String tag = String.format(Locale.getDefault(), discountLabelFormat,
                                NumberUtils.format(detail.getDiscountRate().intValue() / 10.0, decimalPattern));
                        if (benefitList.contains(goods.no)) {
                            return tag;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Collects tags for one OrderGoods from every discount. All nine builders run for each
     * discount, none stops the others, and each non-empty tag is kept once in first-seen order.
     * Example: two special-price discounts that both list the goods add specialPriceLabel only
     * once. Returns an empty list when no builder matches. The discounts list itself must be
     * non-null.
     */
    public static List<String> buildPromotionTags(final List<OrderDiscount> discounts, final OrderGoods goods) {
        final List<String> tags = new ArrayList<>();
        for (final OrderDiscount discount : discounts) {
            final String specialPriceTag = buildSpecialPriceTag(discount, goods);
            if (!TextUtils.isEmpty(specialPriceTag) && !tags.contains(specialPriceTag)) {
                tags.add(specialPriceTag);
            }
            final String nthDiscountTag = buildNthDiscountTag(discount, goods);
            if (!TextUtils.isEmpty(nthDiscountTag) && !tags.contains(nthDiscountTag)) {
                tags.add(nthDiscountTag);
            }
            final String discountTag = buildDiscountTag(discount, goods);
            if (!TextUtils.isEmpty(discountTag) && !tags.contains(discountTag)) {
                tags.add(discountTag);
            }
            final String buyFreeTag = buildBuyFreeTag(discount, goods);
            if (!TextUtils.isEmpty(buyFreeTag) && !tags.contains(buyFreeTag)) {
                tags.add(buyFreeTag);
            }
            final String fullAdditionTag = buildFullAdditionTag(discount, goods);
            if (!TextUtils.isEmpty(fullAdditionTag) && !tags.contains(fullAdditionTag)) {
                tags.add(fullAdditionTag);
            }
            final String orderFullAdditionTag = buildOrderFullAdditionTag(discount, goods);
            if (!TextUtils.isEmpty(orderFullAdditionTag) && !tags.contains(orderFullAdditionTag)) {
                tags.add(orderFullAdditionTag);
            }
            final String orderFullFreeTag = buildOrderFullFreeTag(discount, goods);
            if (!TextUtils.isEmpty(orderFullFreeTag) && !tags.contains(orderFullFreeTag)) {
                tags.add(orderFullFreeTag);
            }
            final String presentTag = buildPresentTag(discount, goods);
            if (!TextUtils.isEmpty(presentTag) && !tags.contains(presentTag)) {
                tags.add(presentTag);
            }
            final String customTag = buildCustomTag(discount, goods);
            if (!TextUtils.isEmpty(customTag) && !tags.contains(customTag)) {
                tags.add(customTag);
            }
        }
        return tags;
    }

    /**
     * Builds tags from available campaigns, but only when goods.extra is a PosGoodsSpuV1TO with
     * skus. It then passes that spu's distinct sku ids and the flag, which becomes the isRefresh
     * argument of buildCampaignTags. For any other extra, or an spu without skus, it returns null
     * rather than an empty list, so callers must handle both.
     */
    public static List<String> buildDishTags(final OrderDishBean goods, final boolean isIgnoreSpecialPriceDiscount) {
        // isInstance is false for a null extra, so a dish without spu data falls through to the
        // final null return.
        if (PosGoodsSpuV1TO.class.isInstance(goods.extra)) {
            PosGoodsSpuV1TO spuV1TO = PosGoodsSpuV1TO.class.cast(goods.extra);
            if (spuV1TO != null && !CollectionUtils2.isEmpty(spuV1TO.goodsSkuList)) {
                // Duplicate sku ids are dropped, keeping first-seen order.
                final List<Long> skuIdList = new ArrayList<>();
                for (final PosGoodsSkuV1TO skuV1TO : spuV1TO.goodsSkuList) {
                    if (!skuIdList.contains(skuV1TO.id)) {
                        skuIdList.add(skuV1TO.id);
                    }
                }
                return buildCampaignTags(goods, skuIdList, isIgnoreSpecialPriceDiscount);
            }
        }
        return null;
    }

    /**
     * Picks one limit text: the same-goods count when present and positive, otherwise the order
     * count when present and positive, otherwise null. Example: same-goods 0 and per-order 3 give
     * perOrderLimitFormat with 3. Same-goods 2 and per-order 3 give limitFormat with 2.
     */
    private static String buildPurchaseLimitText(final AbstractCampaign campaign) {
        final PurchaseLimit purchaseLimit = campaign.getPurchaseLimit();
        if (purchaseLimit == null) {
            return null;
        }
        if (purchaseLimit.getGoodsCountForSame() != null && purchaseLimit.getGoodsCountForSame().intValue() > 0) {
            return String.format(Locale.getDefault(), limitFormat,
                    purchaseLimit.getGoodsCountForSame());
        }
        if (purchaseLimit.getGoodsCountForOrder() != null && purchaseLimit.getGoodsCountForOrder().intValue() > 0) {
            return String.format(Locale.getDefault(), perOrderLimitFormat,
                    purchaseLimit.getGoodsCountForOrder());
        }
        return null;
    }

    /**
     * Returns true whenever the campaign is a GoodsSpecialCampaign, whether or not a tag was
     * added; buildCampaignTags reads true as "type handled" and moves on. A tag is added only when
     * three conditions hold: the ignore flag is off, a special sku id passes the matcher, and the
     * server time lies within the campaign's time limit.
     */
    private static boolean appendSpecialPriceTag(final AbstractCampaign campaign,
                                                 final List<String> tags,
                                                 final CollectionUtils2.Matcher2<Long> matcher,
                                                 boolean isIgnoreSpecialOrMemberPriceDiscount) {
        final GoodsSpecialCampaign specialCampaign = campaign instanceof GoodsSpecialCampaign ?
                GoodsSpecialCampaign.class.cast(campaign) : null;
        if (specialCampaign == null) {
            return false;
        }
        if (!isIgnoreSpecialOrMemberPriceDiscount
                && CollectionUtils2.anyMatch(specialCampaign.listSpecialSkuIdList(), matcher)) {
            // The current time comes from ServerTimeUtils, and a campaign outside its time window
            // adds nothing.
            if (TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), specialCampaign.getTimeLimit())) {
                String purchaseLimitText = buildPurchaseLimitText(specialCampaign);
                String tag = specialPriceLabel;
                if (!TextUtils.isEmpty(purchaseLimitText)) {
                    // Example: with a same-goods limit of 2, the tag becomes specialPriceLabel, a
                    // space, then limitFormat filled with 2. Different limits produce distinct
                    // tags, and each of them is kept.
                    tag += " " + purchaseLimitText;
                }
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        return true;
    }

    /**
     * Same pattern for GoodsNthDiscountCampaign. It is also held back by the
     * special-or-member-price ignore flag and is tested against the campaign's sku ids.
     */
    private static boolean appendNthDiscountTag(final AbstractCampaign campaign,
                                                final List<String> tags,
                                                final CollectionUtils2.Matcher2<Long> matcher,
                                                boolean isIgnoreSpecialOrMemberPriceDiscount) {
        final GoodsNthDiscountCampaign nthCampaign = campaign instanceof GoodsNthDiscountCampaign ?
                GoodsNthDiscountCampaign.class.cast(campaign) : null;
        if (nthCampaign == null) {
            return false;
        }
        if (!isIgnoreSpecialOrMemberPriceDiscount &&
                CollectionUtils2.anyMatch(nthCampaign.getSkuIdList(), matcher)) {
            if (TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), nthCampaign.getTimeLimit())) {
                // Uses the same truncated-rate formatting as buildNthDiscountTag, so equal
                // threshold and rate produce the same string in both places.
                final String tag = String.format(Locale.getDefault(), nthDiscountFormat,
                        nthCampaign.getThresholdCount(),
                        NumberUtils.format(nthCampaign.getDiscountRate().intValue() / 10.0, decimalPattern));
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        return true;
    }

    /**
     * Buy-free counterpart. It is also held back by the special-or-member-price ignore flag and
     * never adds a purchase-limit suffix.
     */
    private static boolean appendBuyFreeTag(final AbstractCampaign campaign,
                                            final List<String> tags,
                                            final CollectionUtils2.Matcher2<Long> matcher,
                                            boolean isIgnoreSpecialOrMemberPriceDiscount) {
        final GoodsBuyFreeCampaign buyFreeCampaign = campaign instanceof GoodsBuyFreeCampaign ?
                GoodsBuyFreeCampaign.class.cast(campaign) : null;
        if (buyFreeCampaign == null) {
            return false;
        }
        if (!isIgnoreSpecialOrMemberPriceDiscount
                && CollectionUtils2.anyMatch(buyFreeCampaign.getSkuIdList(), matcher)) {
            if (TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), buyFreeCampaign.getTimeLimit())) {
                final String tag = String.format(Locale.getDefault(), buyPresentFormat,
                        buyFreeCampaign.getCountThreshold(), buyFreeCampaign.getPresentCount());
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        return true;
    }

    /**
     * Dish discount counterpart. It is held back not by the ignore flag but by isRefresh, which
     * buildCampaignTags fills from OrderDishUtils.isRefreshDish. It matches against the campaign's
     * discount sku ids and adds dishDiscountLabel, with a purchase-limit suffix unless the dish
     * hides purchase limits.
     */
    private static boolean appendDishDiscountTag(final OrderDishBean goods,
                                                 final AbstractCampaign campaign,
                                                 final List<String> tags,
                                                 final CollectionUtils2.Matcher2<Long> matcher,
                                                 boolean isRefresh) {
        final GoodsDiscountCampaign discountCampaign = campaign instanceof GoodsDiscountCampaign ?
                GoodsDiscountCampaign.class.cast(campaign) : null;
        if (discountCampaign == null) {
            return false;
        }
        if (!isRefresh
                && CollectionUtils2.anyMatch(discountCampaign.listDiscountSkuIdList(), matcher)) {
            if (TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), discountCampaign.getTimeLimit())) {
                String purchaseLimitText = null;
                String tag = dishDiscountLabel;
                // When limits are hidden, purchaseLimitText stays null and the bare label is used.
                if (!OrderDishUtils.isPurchaseLimitHidden(goods)) {
                    purchaseLimitText = buildPurchaseLimitText(discountCampaign);
                }
                if (!TextUtils.isEmpty(purchaseLimitText)) {
                    tag += " " + purchaseLimitText;
                }
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        return true;
    }

    /**
     * Goods-level addition campaigns have no ignore or refresh gate: a matching sku within the
     * time limit adds dishAdditionLabel once.
     */
    private static boolean appendFullAdditionTag(final AbstractCampaign campaign,
                                                 final List<String> tags,
                                                 final CollectionUtils2.Matcher2<Long> matcher) {
        final GoodsAdditionCampaign additionCampaign = campaign instanceof GoodsAdditionCampaign ?
                GoodsAdditionCampaign.class.cast(campaign) : null;
        if (additionCampaign == null) {
            return false;
        }
        if (CollectionUtils2.anyMatch(additionCampaign.getSkuIdList(), matcher)) {
            if (TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), additionCampaign.getTimeLimit())) {
                if (!tags.contains(dishAdditionLabel)) {
                    tags.add(dishAdditionLabel);
                }
            }
        }
        return true;
    }

    /**
     * Runs each available campaign through five appenders in order. The first appender that
     * recognises the campaign's type handles it and the rest are skipped, so each campaign adds at
     * most one tag. Campaigns of other types add nothing. The isRefresh parameter only configures
     * the matcher; the dish-discount gate uses OrderDishUtils.isRefreshDish(goods, false) instead.
     */
    private static List<String> buildCampaignTags(final OrderDishBean goods, final List<Long> skuIdList,
                                                  final boolean isRefresh) {
        List<String> tags = new ArrayList<>();
        // No available campaigns gives a fresh empty list, not null.
        if (CollectionUtils2.isEmpty(goods.availableCampaigns)) {
            return CollectionUtils2.newArrayList();
        }
        // One matcher instance is shared by every appender for this dish.
        final CollectionUtils2.Matcher2<Long> matcher = new DishCampaignFilter(isRefresh, skuIdList, goods);
        // Computed once per dish. It suppresses special-price, nth-discount and buy-free tags, but
        // not dish-discount or addition tags.
        boolean isIgnoreSpecialOrMemberPriceDiscount = OrderDishUtils.isIgnoreSpecialOrMemberPriceDiscount(goods);
        boolean isRefreshDish = OrderDishUtils.isRefreshDish(goods, false);
        for (int i = 0; i < goods.availableCampaigns.size(); i++) {
            final AbstractCampaign campaign = goods.availableCampaigns.get(i);
            if (appendSpecialPriceTag(campaign, tags, matcher, isIgnoreSpecialOrMemberPriceDiscount)) {
                continue;
            } else if (appendNthDiscountTag(campaign, tags, matcher, isIgnoreSpecialOrMemberPriceDiscount)) {
                continue;
            } else if (appendBuyFreeTag(campaign, tags, matcher, isIgnoreSpecialOrMemberPriceDiscount)) {
                continue;
            } else if (appendDishDiscountTag(goods, campaign, tags, matcher, isRefreshDish)) {
                continue;
            } else if (appendFullAdditionTag(campaign, tags, matcher)) {
                continue;
            }
        }
        return tags;
    }

    /**
     * Matches a sku id against the given id list, or against the dish's own sku when the flag is off.
     */
    public static final boolean matchesSku(boolean sourceFlag, List<Long> specialGoodsSkuIdList,
                                           OrderDishBean goodsListSourceGoods, Long lagacyGoodsSkuId) {
        // With the flag set, the id list must be non-null, and contains compares the ids with
        // equals.
        if (sourceFlag) {
            return specialGoodsSkuIdList.contains(lagacyGoodsSkuId);
        } else {
            // Otherwise the id is compared with the dish's own sku id, so goodsListSourceGoods and
            // its dish must be non-null on this path.
            return lagacyGoodsSkuId == goodsListSourceGoods.dish.skuId ? true : false;
        }
    }

    /**
     * Merges goods numbers from any number of detail lists into one list without duplicates,
     * keeping the order in which each number first appears. Inner lists for which
     * CollectionUtils2.isEmpty is true are skipped. Example: lists [a, b] and [b, c] give [a, b,
     * c].
     */
    public static List<String> collectGoodsNos(final List<GoodsDetailBean>... lists) {
        List<String> goodsNos = new ArrayList<>();
        // With no lists passed, a new empty list is returned.
        if (CollectionUtils2.isEmpty(lists)) {
            return CollectionUtils2.newArrayList();
        }
        for (final List<GoodsDetailBean> detailList : lists) {
            if (CollectionUtils2.isEmpty(detailList)) {
                continue;
            }
            for (final GoodsDetailBean detail : detailList) {
                // A null goods number is kept once like any other value, since ArrayList.contains
                // compares with equals and accepts null.
                if (!goodsNos.contains(detail.getGoodsNo())) {
                    goodsNos.add(detail.getGoodsNo());
                }
            }
        }
        return goodsNos;
    }

}
