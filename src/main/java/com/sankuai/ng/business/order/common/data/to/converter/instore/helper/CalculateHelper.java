/*
 * Links an in-store order's discounts to the goods they apply to. Each discount detail lists goods
 * numbers, and getGoods resolves each number by searching the top-level goods, their union
 * members, their side dishes and their combo contents. mapGoodsWithDiscount writes the discount
 * title and number onto the matched goods in place and respects the title-visibility switches.
 * filterGoodsWithDiscounts only collects goods-number-to-title pairs into a map and applies no
 * visibility check. All methods are static and share no state.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore.helper;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.order.DiscountTitleFormatter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CalculateHelper {

    private CalculateHelper() {
    }


    /**
     * 获取订单中有优惠的商品及其优惠标题
     */
    public static Map<String, String> filterGoodsWithDiscounts(OrderInStoreDetail data) {
        // When either list is empty the result is Collections.emptyMap(), which cannot be
        // modified, while the other path returns a modifiable HashMap.
        if (CollectionUtils2.isEmpty(data.getGoods()) || CollectionUtils2.isEmpty(data.getDiscounts())) {
            return Collections.emptyMap();
        }

        return filterGoodsWithDiscounts(data.getGoods(), data.getDiscounts());
    }

    public static void mapGoodsWithDiscount(OrderInStoreDetail orderData) {
        // Returns nothing; the result is the titles and numbers written onto the goods objects,
        // and nothing is written when goods or discounts are empty.
        if (!CollectionUtils2.isEmpty(orderData.getGoods()) && !CollectionUtils2.isEmpty(orderData.getDiscounts())) {
            mapGoodsWithDiscount(orderData.getGoods(), orderData.getDiscounts());
        }
    }

    /**
     * Discounts are processed in list order, so when two discounts cover the same goods, the later
     * one overwrites the title and discount number set by the earlier one. Callers pass lists that
     * the public overload has already checked for emptiness.
     */
    public static void mapGoodsWithDiscount(List<IGoods> goods, List<OrderDiscount> discounts) {
        for (OrderDiscount discount : discounts) {
            // Discounts without a discount number are ignored, because that number is what gets
            // stamped onto the goods.
            if (StringUtils2.isBlank(discount.getDisCountNo())) {
                continue;
            }
            AbstractDiscountDetail discountDetail = discount.getDetail();
            // Whether a title may be shown comes from DealConfigProvider, keyed by discount mode
            // and sub-type; a null detail makes the flag false without consulting the config.
            boolean hasDiscountTitle = discountDetail != null
                    && DealConfigProvider.isDiscountNameVisible(DiscountMode.valueOf(discountDetail.getDiscountMode()),
                    discountDetail.getSubDiscountTypeOfMode());
            // Coupon details override the config lookup: their own isDisplayName flag decides,
            // even when the config would have hidden the title.
            if (discountDetail instanceof CouponDetail) {
                hasDiscountTitle = ((CouponDetail) discountDetail).isDisplayName();
            }
            // Goods are only touched when the detail exists, lists at least one goods number and
            // its title may be shown.
            if (discountDetail == null || CollectionUtils2.isEmpty(discountDetail.getDiscountGoodsNoList())
                    || !hasDiscountTitle) {
                continue;
            }

            // A goods number that matches no goods at any nesting level is skipped rather than
            // treated as an error.
            for (String goodsNo : discountDetail.getDiscountGoodsNoList()) {
                IGoods goodsData = getGoods(goodsNo, goods);
                if (Objects.isNull(goodsData)) {
                    continue;
                }
                // The title is formatted per goods, so one discount can give different titles to
                // different goods.
                goodsData.setDiscountTitle(DiscountTitleFormatter.getDiscountTitle(discountDetail, goodsData));
                goodsData.setDiscountNo(discount.getDisCountNo());
            }
        }
    }


    /**
     * Keys are the goods numbers from the discount details, so a later discount replaces an
     * earlier one's title for the same number. Example: discounts A then B both listing g1 give
     * {g1: title from B}. No goods object is changed.
     */
    private static Map<String, String> filterGoodsWithDiscounts(List<IGoods> goods, List<OrderDiscount> discounts) {
        Map<String, String> filteredGoods = new HashMap<>();
        for (OrderDiscount discount : discounts) {
            if (StringUtils2.isBlank(discount.getDisCountNo())) {
                continue;
            }
            AbstractDiscountDetail discountDetail = discount.getDetail();
            if (discountDetail == null || CollectionUtils2.isEmpty(discountDetail.getDiscountGoodsNoList())) {
                continue;
            }

            for (String goodsNo : discountDetail.getDiscountGoodsNoList()) {
                IGoods goodsData = getGoods(goodsNo, goods);
                if (Objects.isNull(goodsData)) {
                    continue;
                }
                filteredGoods.put(goodsNo, DiscountTitleFormatter.getDiscountTitle(discountDetail, goodsData));
            }
        }
        return filteredGoods;
    }

    /**
     * 根据UUID查询商品
     *
     * @param goodsUUID 商品UUID
     * @return 对应的商品，若不属于任何一票商品明细，则为NULl
     */
    private static IGoods getGoods(String goodsUUID, List<IGoods> goods) {
        // Returns the first goods whose UUID matches, or null for an empty list or no match.
        if (CollectionUtils2.isEmpty(goods)) {
            return null;
        }

        // For each top-level goods the checks run in this order: the goods itself, each union
        // member, its side dishes, then its combo contents. The first match wins.
        for (IGoods comboGoods : goods) {
            if (StringUtils2.isSameString(comboGoods.getUUID(), goodsUUID)) {
                return comboGoods;
            } else if (!CollectionUtils2.isEmpty(comboGoods.getUnions())) {
                for (IGoods unionGoods : comboGoods.getUnions()) {
                    if (StringUtils2.isSameString(unionGoods.getUUID(), goodsUUID)) {
                        return unionGoods;
                    }

                    // Inside the union loop, the side-dish and combo searches run on the outer
                    // goods rather than on the union member, so a match there returns before later
                    // union members are compared.
                    if (!CollectionUtils2.isEmpty(comboGoods.getSideGoodsList())) {
                        IGoods sideGoods = getSideGoods(goodsUUID, comboGoods.getSideGoodsList());
                        if (sideGoods != null) {
                            return sideGoods;
                        }
                    }
                    if (comboGoods.isCombo()) {
                        IGoods goodsCombo = getComboGoods(goodsUUID, comboGoods.getComboGoodsList());
                        if (goodsCombo != null) {
                            return goodsCombo;
                        }
                    }
                }
            }
            // Reached for goods with no union members, or when the union loop found no match.
            if (!CollectionUtils2.isEmpty(comboGoods.getSideGoodsList())) {
                IGoods sideGoods = getSideGoods(goodsUUID, comboGoods.getSideGoodsList());
                if (sideGoods != null) {
                    return sideGoods;
                }
            }
            // Combo contents are searched only when isCombo is true, whatever getComboGoodsList
            // holds.
            if (comboGoods.isCombo()) {
                IGoods goodsCombo = getComboGoods(goodsUUID, comboGoods.getComboGoodsList());
                if (goodsCombo != null) {
                    return goodsCombo;
                }
            }
        }
        return null;
    }

    /**
     * 根据UUID查询商品
     *
     * @param goodsUUID      商品UUID
     * @param sideGoodsLists 商品列表
     * @return 对应的商品，若不属于任何一票商品明细，则为NULl
     */
    private static IGoods getSideGoods(String goodsUUID, List<IGoods> sideGoodsLists) {
        if (CollectionUtils2.isEmpty(sideGoodsLists)) {
            return null;
        }

        // Searches each side dish and, for UnionGoods side dishes, their direct union members
        // only; deeper nesting is not visited.
        for (IGoods sideGoods : sideGoodsLists) {
            if (StringUtils2.isSameString(sideGoods.getUUID(), goodsUUID)) {
                return sideGoods;
            }
            if (sideGoods instanceof UnionGoods) {
                List<IGoods> unionGoodsList = ((UnionGoods) sideGoods).getUnions();
                if (!CollectionUtils2.isEmpty(unionGoodsList)) {
                    for (IGoods goods : unionGoodsList) {
                        if (StringUtils2.isSameString(goods.getUUID(), goodsUUID)) {
                            return goods;
                        }
                    }
                }
            }

        }

        return null;
    }

    /**
     * 根据UUID查询商品
     *
     * @param goodsUUID      商品UUID
     * @param comboGoodsList 商品列表
     * @return 对应的商品，若不属于任何一票商品明细，则为NULl
     */
    private static IGoods getComboGoods(String goodsUUID, List<IGoods> comboGoodsList) {
        if (CollectionUtils2.isEmpty(comboGoodsList)) {
            return null;
        }

        // For each combo item, checks the item itself, then its side dishes, then, for UnionGoods,
        // its union members, those members' side dishes and those side dishes' union members.
        // Example: a UUID on a union member of a side dish of a union member of a combo item is
        // found, but the same depth under a non-union combo item is not.
        for (IGoods goods : comboGoodsList) {
            if (StringUtils2.isSameString(goods.getUUID(), goodsUUID)) {
                return goods;
            }

            //遍历单品配菜
            if (!CollectionUtils2.isEmpty(goods.getSideGoodsList())) {
                for (IGoods side : goods.getSideGoodsList()) {
                    if (StringUtils2.isSameString(side.getUUID(), goodsUUID)) {
                        return side;
                    }
                }
            }

            if (goods instanceof UnionGoods) {
                for (IGoods union : ((UnionGoods) goods).getUnions()) {
                    if (StringUtils2.isSameString(union.getUUID(), goodsUUID)) {
                        return union;
                    }
                    if (!CollectionUtils2.isEmpty(union.getSideGoodsList())) {
                        for (IGoods side : union.getSideGoodsList()) {
                            if (StringUtils2.isSameString(side.getUUID(), goodsUUID)) {
                                return side;
                            }
                            if (side instanceof UnionGoods) {
                                List<IGoods> unionOfSide = ((UnionGoods) side).getUnions();
                                if (!CollectionUtils2.isEmpty(unionOfSide)) {
                                    for (IGoods unionGoods : unionOfSide) {
                                        if (StringUtils2.isSameString(unionGoods.getUUID(), goodsUUID)) {
                                            return unionGoods;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


}
