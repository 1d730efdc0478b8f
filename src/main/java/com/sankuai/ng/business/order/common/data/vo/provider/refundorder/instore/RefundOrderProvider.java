/*
 * Turns an in-store refund order detail into a GoodsContainerVO for display. provide falls back to
 * a placeholder with a zero count and amount when the order or its goods are missing. Otherwise
 * buildRefundVo first rebuilds the flat RefundOrderGoods list into a tree of roots with combo,
 * side and box children. It then marks discounted goods in that tree with a title and discount
 * number, and hands the pickup number, comment and tree to RefundGoodsProvider. The lookup helpers
 * at the end walk the same tree, so discounts must be applied after the tree is built.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.instore;

import com.sankuai.ng.business.order.common.data.to.common.CommonGoodsBase;
import com.sankuai.ng.business.order.common.data.to.refundorder.instore.RefundOrderGoodsExtra;
import com.sankuai.ng.business.order.common.data.vo.common.GoodsContainerVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.business.order.common.data.vo.provider.common.RefundGoodsProvider;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.business.order.utils.RefundOrderExtraParser;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.DiscountTitleUtils;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderBase;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.RefundOrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsPackEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.RefundOrderDetail;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds the goods section of an in-store refund order.
 */
public class RefundOrderProvider implements Converter<RefundOrderDetail, GoodsContainerVO> {
    /**
     * Tag used for every Logger2 error this provider writes.
     */
    private static final String LOG_TAG = "refund_order_provider";

    @Override
    public GoodsContainerVO provide(RefundOrderDetail input) {
        // A null detail, a null order and an order with an empty goods list all get the
        // placeholder instead of an exception. Past this check buildRefundVo can rely on order and
        // goods being present.
        if (input == null || input.order == null || CollectionUtils2.isEmpty(input.order.goods)) {
            Logger2.e(LOG_TAG, "provide: detail is null");
            return buildPlaceholder(input);
        }

        return buildRefundVo(input);
    }

    private GoodsContainerVO buildPlaceholder(RefundOrderDetail input) {
        GoodsContainerVO goodsContainer = new GoodsContainerVO();
        goodsContainer.displayType = 1;
        // The summary is filled with a count of 0 and the amount "¥0", so an empty section still
        // shows a total.
        goodsContainer.summary = OrderDisplayUtils.formatString("共%1$d项，合计%2$s", 0, "¥0");

        // The pickup number prefixes the title only when every link to it is non-null and it is
        // non-empty. For example, pickUpNo "A12" gives "A12-菜品信息"; any other case gives the bare
        // "菜品信息". This can happen when the order exists but has no goods.
        if (input != null && input.order != null && input.order.base != null
                && !StringUtils2.isEmpty((CharSequence) input.order.base.pickUpNo)) {
            goodsContainer.title = input.order.base.pickUpNo + "-菜品信息";
        } else {
            goodsContainer.title = "菜品信息";
        }

        return goodsContainer;
    }

    private GoodsContainerVO buildRefundVo(RefundOrderDetail input) {
        RefundOrderBase orderBase = input.order.base;

        List<IGoods> goodsList = transferGoods(input.order.goods);

        // Must run after transferGoods, because the discount lookup walks the combo and side
        // children that transferGoods attaches to each root.
        applyDiscounts(input, goodsList);

        CommonGoodsBase base = new CommonGoodsBase();
        base.setComment(orderBase.getComment());
        // Every refund section uses the NORMAL adjust type, whatever the order holds.
        base.setAdjustType(AdjustTypeEnum.NORMAL);
        base.setPickupNo(orderBase.getPickUpNo());

        Pair<CommonGoodsBase, List<IGoods>> pair = new Pair<>(base, goodsList);
        // RefundGoodsProvider produces the whole container from the base and the goods tree. Only
        // its title is replaced afterwards.
        GoodsContainerVO vo = ProviderFactory.getProvider(RefundGoodsProvider.class).provide(pair);

        // The title comes from the same pickup number placed on base above. "A12" gives
        // "A12-退菜信息", and an empty one gives "退菜信息".
        vo.title = StringUtils2.isEmpty((CharSequence) pair.first.getPickupNo()) ? "退菜信息" : pair.first.getPickupNo() + "-退菜信息";

        return vo;
    }

    /**
     * Rebuilds the parent-child structure from a flat list. Roots are goods that are not inner
     * dishes. An inner dish hangs under the goods whose UUID equals its parent UUID.
     */
    private List<IGoods> transferGoods(List<RefundOrderGoods> refundOrderGoodsList) {
        // An empty input yields the immutable Collections.emptyList, so callers must not add to
        // the result.
        if (CollectionUtils2.isEmpty(refundOrderGoodsList)) {
            Logger2.e(LOG_TAG, "transferRefundGoodsToIGoods: ");
            return Collections.emptyList();
        }

        // rootGoods is keyed by each goods' own UUID, and the other three maps by the parent UUID
        // of the children they hold. ConcurrentHashMap rejects null keys, so a goods with a null
        // UUID or null parent UUID throws NullPointerException while being distributed.
        Map<String, IGoods> rootGoods = new ConcurrentHashMap<>();
        Map<String, List<IGoods>> comboGoodsMap = new ConcurrentHashMap<>();
        Map<String, List<IGoods>> sideGoodsMap = new ConcurrentHashMap<>();
        Map<String, List<IGoods>> boxGoodsMap = new ConcurrentHashMap<>();

        // Distribution is one pass that only files goods into maps. Children are linked
        // afterwards, so a child may come before or after its parent in the input.
        for (RefundOrderGoods refundOrderGood : refundOrderGoodsList) {
            distributeGoods(rootGoods, comboGoodsMap, sideGoodsMap, boxGoodsMap, refundOrderGood);
        }

        // Each root takes its combo, side and box lists straight from the maps. A root with no
        // children of a kind gets null, not an empty list.
        for (Map.Entry<String, IGoods> entry : rootGoods.entrySet()) {
            entry.getValue().setComboGoodsList(comboGoodsMap.get(entry.getKey()));
            entry.getValue().setSideGoodsList(sideGoodsMap.get(entry.getKey()));
            entry.getValue().setBoxes(boxGoodsMap.get(entry.getKey()));
        }

        // combo items carry their own side goods and boxes
        for (Map.Entry<String, List<IGoods>> entry : comboGoodsMap.entrySet()) {
            List<IGoods> refundGoodsVOS = entry.getValue();
            List<IGoods> refundGoodsVOS2;
            Iterator iterator = refundGoodsVOS.iterator();

            while (iterator.hasNext()) {
                IGoods refundGoodsVO = (IGoods) iterator.next();
                refundGoodsVOS2 = sideGoodsMap.get(refundGoodsVO.getUUID());
                refundGoodsVO.setSideGoodsList(refundGoodsVOS2);

                List<IGoods> refundGoodsVOS1 = boxGoodsMap.get(refundGoodsVO.getUUID());
                refundGoodsVO.setBoxes(refundGoodsVOS1);
            }
        }

        // Only roots are returned, so an inner dish whose parent UUID matches no root is grouped
        // but never reaches the result. The values of a ConcurrentHashMap come back in no defined
        // order, so the copy is sorted by the goods' own compareTo to get a repeatable order.
        List<IGoods> result = new ArrayList(rootGoods.values());

        Collections.sort(result);

        return result;
    }

    /**
     * Each input goods is converted once. A later root with the same UUID replaces an earlier one
     * in rootGoods.
     */
    private void distributeGoods(Map<String, IGoods> rootGoods, Map<String, List<IGoods>> comboGoodsMap, Map<String, List<IGoods>> sideGoodsMap, Map<String, List<IGoods>> boxGoodsMap, RefundOrderGoods refundOrderGoods) {
        IGoods goods = toIGoods(refundOrderGoods);

        if (!goods.isInnerDish()) {
            rootGoods.put(goods.getUUID(), goods);
            return;
        }
        // Inner dishes are grouped by type: NORMAL as combo children, FEEDING as side goods and
        // BOX as boxes; any other type is dropped. A type left null by toIGoods makes this switch
        // throw NullPointerException.
        switch (goods.getType()) {
            case NORMAL:
                addToGroup(goods, comboGoodsMap);
                break;
            case FEEDING:
                addToGroup(goods, sideGoodsMap);
                break;
            case BOX:
                addToGroup(goods, boxGoodsMap);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the goods to the list for its parent UUID and creates a synchronized list on first
     * use. Children therefore keep their input order within each parent.
     */
    private void addToGroup(IGoods goods, Map<String, List<IGoods>> groupMap) {
        String parentUUID = goods.getParentUUID();
        List<IGoods> groups = groupMap.get(parentUUID);
        if (groups == null) {
            groups = groupMap.get(parentUUID);
            if (groups == null) {
                groups = Collections.synchronizedList(new ArrayList());
                groupMap.put(parentUUID, groups);
            }
        }
        groups.add(goods);
    }


    /**
     * Copies fields into a new Goods. actualPrice is taken from price and name from spuName, so
     * neither has a separate source field.
     */
    private IGoods toIGoods(RefundOrderGoods refundOrderGoods) {
        Goods goods = new Goods();
        goods.setParentNo(refundOrderGoods.getParentNo());
        goods.setCombo(refundOrderGoods.isIsCombo());
        goods.setType(GoodsTypeEnum.getByType(refundOrderGoods.getType()));
        // A type code unknown to GoodsTypeEnum is only logged. The type stays null and conversion
        // continues.
        if (goods.getType() == null) {
            Logger2.e(LOG_TAG, "convert type failed：" + refundOrderGoods.getType());
        }
        goods.setPrice(refundOrderGoods.getPrice());
        goods.setCreatedTime(refundOrderGoods.getCreatedTime());
        goods.setAttrs(OrderConverter.getInstance().safeFromList(refundOrderGoods.getAttrs()));
        goods.setCateId(refundOrderGoods.getCateId());
        goods.setSpuName(refundOrderGoods.getSpuName());
        goods.setActualPrice(refundOrderGoods.getPrice());
        goods.setTotalPrice(refundOrderGoods.getTotalPrice());
        goods.setOriginalTotalPrice(refundOrderGoods.getOriginalTotalPrice());

        goods.setCreator(refundOrderGoods.getCreator());
        goods.setSpuId(refundOrderGoods.getSpuId());
        goods.setModifier(refundOrderGoods.getModifier());
        goods.setSpecs(refundOrderGoods.getSpecName());
        goods.setModifyTime(refundOrderGoods.getModifyTime());
        goods.setSkuId(refundOrderGoods.getSkuId());
        goods.setCount(refundOrderGoods.getCount());
        goods.setWeight(refundOrderGoods.getWeight());
        goods.setName(refundOrderGoods.getSpuName());
        // The boolean setWeight overload receives whether the weight is positive: a weight of 0
        // gives false, and any weight above 0 gives true.
        goods.setWeight(refundOrderGoods.getWeight() > 0);
        goods.setNo(refundOrderGoods.getNo());
        goods.setComment(refundOrderGoods.getComment());
        goods.setComboIncludeSideGoodsPrice(refundOrderGoods.isIsComboContainSidePrice());
        goods.setComboIncludeMethodChangePrice(refundOrderGoods.isIsComboContainMethodPrice());

        // Pack, combo add price and deduction staff are set only when parsing yields an object.
        // Otherwise they keep the defaults of a new Goods.
        RefundOrderGoodsExtra goodsExtra = RefundOrderExtraParser.parseGoodsExtra(refundOrderGoods.getExtra());

        if (goodsExtra != null) {
            // Pack is true only when the pack code maps to GoodsPackEnum.PACK. Any other mapping,
            // null included, gives false.
            goods.setPack(GoodsPackEnum.getByType(goodsExtra.getPack()) == GoodsPackEnum.PACK);
            goods.setComboAddPrice(goodsExtra.getComboAddPrice());
            goods.setDeductionStaffId(goodsExtra.getCommissionStaffIds());
        }

        return goods;
    }

    /**
     * Gives matching goods in the tree a discount title and discount number. Discounts are handled
     * in list order, so when two discounts name the same goods, the later one's title and number
     * win.
     */
    private void applyDiscounts(RefundOrderDetail refundOrderDetailTO, List<IGoods> refundGoodsVOS) {
        // Leaves the goods unchanged when there are no discounts or no goods.
        if (refundOrderDetailTO.order == null || CollectionUtils2.isEmpty(refundOrderDetailTO.order.discounts) || CollectionUtils2.isEmpty(refundGoodsVOS)) {
            return;
        }

        for (RefundOrderDiscount refundOrderDiscount : refundOrderDetailTO.order.discounts) {
            // A discount with an empty discount number is skipped entirely.
            if (!StringUtils2.isEmpty((CharSequence) refundOrderDiscount.discountNo)) {
                AbstractDiscountDetail abstractDiscountDetail = this.transformDiscount(refundOrderDiscount.mode, refundOrderDiscount.type, refundOrderDiscount.detail);
                if (abstractDiscountDetail == null) {
                    continue;
                }
                // Whether the name is shown comes from DealConfigProvider by mode and sub type.
                // Coupons are the exception: their own isDisplayName flag replaces that result.
                boolean displayNameFlag = DealConfigProvider.shouldDisplayName(DiscountMode.valueOf(abstractDiscountDetail.getDiscountMode()), abstractDiscountDetail.getSubDiscountTypeOfMode());
                if (abstractDiscountDetail instanceof CouponDetail) {
                    CouponDetail couponDiscountDetail = (CouponDetail) abstractDiscountDetail;
                    displayNameFlag = couponDiscountDetail.isDisplayName();
                }

                // Goods are marked only when the detail lists goods numbers and the name is to be
                // shown. Each listed number is compared with goods UUIDs in the tree, and a number
                // with no match is ignored.
                if (abstractDiscountDetail != null && !CollectionUtils2.isEmpty(abstractDiscountDetail.getDiscountGoodsNoList()) && displayNameFlag) {
                    for (String discountGoodsUUID : abstractDiscountDetail.getDiscountGoodsNoList()) {
                        IGoods discountGoods = findGoodsByUuid(discountGoodsUUID, refundGoodsVOS);
                        if (discountGoods != null) {
                            discountGoods.setDiscountTitle(DiscountTitleUtils.getDiscountTitle(abstractDiscountDetail, discountGoods));
                            discountGoods.setDiscountNo(refundOrderDiscount.getDiscountNo());
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes mode, type and the detail string to DiscountTransformUtils.transform, in that order.
     */
    private AbstractDiscountDetail transformDiscount(int refundOrderDiscount, int refundOrderDiscount1, String refundOrderDiscount2) {
        return DiscountTransformUtils.transform(refundOrderDiscount, refundOrderDiscount1, refundOrderDiscount2);
    }

    /**
     * Searches the goods tree depth-first and returns the first goods whose UUID equals the given
     * one. For each root it checks the root itself, then its unions, then its side goods through
     * findInUnions, then its combo children through findInComboOrSide. Boxes are never searched.
     * Returns null for an empty list or when nothing matches.
     */
    private static IGoods findGoodsByUuid(String discountGoodsUuid, List<IGoods> refundGoodsList) {
        if (!CollectionUtils2.isEmpty(refundGoodsList)) {
            for (IGoods goods : refundGoodsList) {
                if (StringUtils2.equals((CharSequence) goods.getUUID(), (CharSequence) discountGoodsUuid)) {
                    return goods;
                } else {
                    if (!CollectionUtils2.isEmpty(goods.getUnions())) {
                        // A union is returned as soon as its own UUID matches. Unions nested
                        // inside a union are not searched at this point.
                        for (IGoods unionsGoods : goods.getUnions()) {
                            if (StringUtils2.equals((CharSequence) unionsGoods.getUUID(), (CharSequence) discountGoodsUuid)) {
                                return unionsGoods;
                            }
                            if (!CollectionUtils2.isEmpty(goods.getSideGoodsList())) {
                                IGoods unionSideGoods = findInUnions(discountGoodsUuid, goods.getSideGoodsList());
                                if (unionSideGoods != null) {
                                    return unionSideGoods;
                                }
                            }
                            if (goods.isCombo()) {
                                IGoods comboGoods = findInComboOrSide(discountGoodsUuid, goods.getComboGoodsList());
                                if (comboGoods != null) {
                                    return comboGoods;
                                }
                            }
                        }
                    }

                    if (!CollectionUtils2.isEmpty(goods.getSideGoodsList())) {
                        IGoods sideGoodsInUnion = findInUnions(discountGoodsUuid, goods.getSideGoodsList());
                        if (sideGoodsInUnion != null) {
                            return sideGoodsInUnion;
                        }
                    }

                    // Combo children are searched only when the root reports isCombo. A combo
                    // child under a root that does not report isCombo is never found.
                    if (goods.isCombo()) {
                        IGoods comboGoods = findInComboOrSide(discountGoodsUuid, goods.getComboGoodsList());
                        if (comboGoods != null) {
                            return comboGoods;
                        }
                    }
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Checks each item in the list and one level of nesting, with no deeper search. Example: for
     * the list [A, U] where U is a UnionGoods with unions [B], B is found, but a union inside B
     * would not be.
     */
    private static IGoods findInUnions(String discountGoodsUuid, List<IGoods> unionGoodsList) {
        if (!CollectionUtils2.isEmpty(unionGoodsList)) {
            Iterator iterator = unionGoodsList.iterator();

            while (true) {
                IGoods unionItem;
                // The do-while moves to the next item for plain goods. A UnionGoods leaves it so
                // its unions can be checked, and then the outer loop resumes with the next item.
                // Running out of items is the only way out without a match.
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    unionItem = (IGoods) iterator.next();
                    if (StringUtils2.equals((CharSequence) unionItem.getUUID(), (CharSequence) discountGoodsUuid)) {
                        return unionItem;
                    }
                } while (!(unionItem instanceof UnionGoods));

                UnionGoods unionContainer = (UnionGoods) unionItem;
                List<IGoods> nestedUnions = unionContainer.getUnions();
                if (!CollectionUtils2.isEmpty(nestedUnions)) {
                    Iterator nestedIterator = nestedUnions.iterator();

                    while (nestedIterator.hasNext()) {
                        IGoods nestedUnion = (IGoods) nestedIterator.next();
                        if (StringUtils2.equals((CharSequence) nestedUnion.getUUID(), (CharSequence) discountGoodsUuid)) {
                            return nestedUnion;
                        }
                    }
                }
            }
        } else {
            return null;
        }
    }

    /**
     * For each combo child it checks the child, then the child's side goods. For a UnionGoods it
     * also checks each union, then that union's side goods, and the unions of any side item that
     * is itself a UnionGoods. The first UUID match at any of these spots is returned; null means
     * the list was exhausted.
     */
    private static IGoods findInComboOrSide(String discountGoodsUuid, List<IGoods> containerGoodsList) {
        if (!CollectionUtils2.isEmpty(containerGoodsList)) {
            Iterator iterator = containerGoodsList.iterator();

            containerLoop:
            while (true) {
                IGoods containerItem;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    containerItem = (IGoods) iterator.next();
                    if (StringUtils2.equals((CharSequence) containerItem.getUUID(), (CharSequence) discountGoodsUuid)) {
                        return containerItem;
                    }

                    List<IGoods> sideOfCombo = containerItem.getSideGoodsList();
                    if (!CollectionUtils2.isEmpty(sideOfCombo)) {
                        Iterator sideIterator = sideOfCombo.iterator();

                        while (sideIterator.hasNext()) {
                            IGoods sideItem = (IGoods) sideIterator.next();
                            if (StringUtils2.equals((CharSequence) sideItem.getUUID(), (CharSequence) discountGoodsUuid)) {
                                return sideItem;
                            }
                        }
                    }
                } while (!(containerItem instanceof UnionGoods));

                UnionGoods unionContainer = (UnionGoods) containerItem;
                Iterator unionIterator = unionContainer.getUnions().iterator();

                while (true) {
                    IGoods unionItem;
                    do {
                        if (!unionIterator.hasNext()) {
                            // Finishing one UnionGoods' unions continues the labelled outer loop,
                            // which moves on to the next combo child.
                            continue containerLoop;
                        }

                        unionItem = (IGoods) unionIterator.next();
                        if (StringUtils2.equals((CharSequence) unionItem.getUUID(), (CharSequence) discountGoodsUuid)) {
                            return unionItem;
                        }

                        List<IGoods> sideOfUnion = unionItem.getSideGoodsList();
                        if (!CollectionUtils2.isEmpty(sideOfUnion)) {
                            Iterator unionSideIterator = sideOfUnion.iterator();

                            while (unionSideIterator.hasNext()) {
                                IGoods sideItem = (IGoods) unionSideIterator.next();
                                if (StringUtils2.equals((CharSequence) sideItem.getUUID(), (CharSequence) discountGoodsUuid)) {
                                    return sideItem;
                                }

                                if (sideItem instanceof UnionGoods) {
                                    List<IGoods> nestedUnions = ((UnionGoods) sideItem).getUnions();
                                    if (!CollectionUtils2.isEmpty(nestedUnions)) {
                                        Iterator nestedIterator = nestedUnions.iterator();

                                        while (nestedIterator.hasNext()) {
                                            IGoods nestedUnion = (IGoods) nestedIterator.next();
                                            if (StringUtils2.equals((CharSequence) nestedUnion.getUUID(), (CharSequence) discountGoodsUuid)) {
                                                return nestedUnion;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } while (!(unionItem instanceof UnionGoods));
                }
            }
        } else {
            return null;
        }
    }

}
