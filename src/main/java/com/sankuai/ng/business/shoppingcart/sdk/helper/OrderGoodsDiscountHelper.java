/*
 * Answers discount questions about a single goods line in an order. It resolves the goods' lookup
 * key, and for a union order that is the first union UUID rather than the goods' own UUID. That
 * key is used to fetch the discount the goods uses and any coupon pays joined to it. From these it
 * decides whether the goods, and recursively its side dishes and combo children, count as
 * discounted. It also decides whether temporary union goods with a custom discount may be operated
 * on, and filters or groups GoodsDiscountInfo lists by their pay number and condition flag. All
 * members are static and stateless.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class OrderGoodsDiscountHelper
{
    private OrderGoodsDiscountHelper()
    {
    }

    /**
     * Returns null when either argument is null; otherwise the lookup uses the key from
     * getGoodsKey, so union goods are found under their first union UUID.
     */
    @Nullable
    public static OrderDiscount findGoodsUsedDiscount(Order order, IGoods goods)
    {
        if (order == null || goods == null)
        {
            return null;
        }
        return order.getGoodsUsedDiscount(OrderGoodsDiscountHelper.getGoodsKey(order, goods));
    }

    /**
     * A null order yields an immutable empty list. A null goods still reaches the order, with a
     * null key from getGoodsKey.
     */
    @NonNull
    public static List<AbstractOrderPayDetail> getGoodsCouponPays(Order order, IGoods goods)
    {
        if (order == null)
        {
            return Collections.emptyList();
        }
        return order.getGoodsJoinCouponPay(OrderGoodsDiscountHelper.getGoodsKey(order, goods));
    }

    /**
     * 联台订单取联台UUID列表中的第一个，否则取菜品UUID
     */
    @Nullable
    public static String getGoodsKey(Order order, IGoods goods)
    {
        if (order == null || goods == null)
        {
            return null;
        }
        if (order.isUnionOrder())
        {
            // Reads element 0 of the union UUID list, so union goods in a union order are expected
            // to carry at least one entry.
            return goods.getUnionsUUidList().get(0);
        }
        return goods.getUUID();
    }

    /**
     * 菜品自身、加料及套餐子菜是否都满足 {@link #isGoodsDiscounted(Order, IGoods)}
     *
     * @return
     * <tt>true</tt> —— 菜品、加料、套餐子菜均满足；
     * <tt>false</tt> —— 菜品为空或任一不满足
     */
    public static boolean isFullyDiscounted(Order order, IGoods goods)
    {
        if (goods == null)
        {
            return false;
        }
        // An inner dish of type FEEDING is judged on itself alone; its side-dish and combo lists
        // are not visited.
        if (goods.isInnerDish() && com.sankuai.ng.commonutils.ObjectUtils2.isEqual(goods.getType(), GoodsTypeEnum.FEEDING))
        {
            return isGoodsDiscounted(order, goods);
        }

        boolean isSelfDiscounted = OrderGoodsDiscountHelper.isGoodsDiscounted(order, goods);
        if (!isSelfDiscounted)
        {
            return false;
        }
        // Side dishes are checked only with isGoodsDiscounted, while combo children below go
        // through isFullyDiscounted. A combo child's own side dishes and nested combos are
        // therefore checked too. A null or empty list is skipped and does not fail the check.
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(goods.getSideGoodsList()))
        {
            for (IGoods side : goods.getSideGoodsList())
            {
                if (!OrderGoodsDiscountHelper.isGoodsDiscounted(order, side))
                {
                    return false;
                }
            }
        }
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(goods.getComboGoodsList()))
        {
            for (IGoods combo : goods.getComboGoodsList())
            {
                if (!OrderGoodsDiscountHelper.isFullyDiscounted(order, combo))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @return
     * <tt>false</tt> —— 菜品为空、使用了菜品券、所用活动不满足条件或关联了券支付；
     * <tt>true</tt> —— 其他情况（包括菜品未参与优惠）
     */
    public static boolean isGoodsDiscounted(Order currentOrder, IGoods goods)
    {
        if (goods == null)
        {
            return false;
        }
        // Goods not flagged as discounted pass immediately, before any discount or coupon-pay
        // lookup.
        if (!goods.isDiscount())
        {
            return true;
        }
        OrderDiscount discount = findGoodsUsedDiscount(currentOrder, goods);
        if (discount != null)
        {
            // For campaign details, the result depends only on the campaign type. Weighed goods
            // also pass for the four goods-discount types, while other goods pass only for the
            // special-price types. For example, GOODS_BUY_FREE gives true for weighed goods but
            // false otherwise, and GOODS_DISCOUNT gives true for both.
            if (discount.getDiscountMode() == DiscountMode.CAMPAIGN)
            {
                boolean isWeightDiscount = (goods.isWeight() && isGoodsDiscountCampaign(
                        DiscountMode.CAMPAIGN,
                        discount.getSubModeValue()));
                return isWeightDiscount || isGoodsSpecialCampaign(DiscountMode.CAMPAIGN, discount.getSubModeValue());
            }
            else if (discount.getDiscountMode() == DiscountMode.COUPON)
            {
                // A coupon discount fails only when its sub-mode is the goods-coupon type; every
                // other coupon type passes.
                return CouponType.GOODS.getValue() != discount.getSubModeValue();
            }
        }
        // 没有券支付关联时为 true
        return com.sankuai.ng.commonutils.CollectionUtils.isEmpty(OrderGoodsDiscountHelper.getGoodsCouponPays(currentOrder, goods));
    }

    /**
     * 是否是菜品折扣活动
     */
    private static boolean isGoodsDiscountCampaign(DiscountMode discountMode, int subModeValue)
    {
        // Both callers in this class always pass DiscountMode.CAMPAIGN, so the mode test only
        // matters for other callers. The sub-mode is decoded with CampaignType.valueOf before the
        // switch.
        if (discountMode == DiscountMode.CAMPAIGN)
        {
            CampaignType type = CampaignType.valueOf(subModeValue);

            switch (type)
            {
                case ORDER_FULL_GOODS_REDUCE:
                case GOODS_BUY_FREE:
                case GOODS_SPECIAL_PRICE:
                case GOODS_DISCOUNT:
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Returns true for GOODS_SPECIAL_PRICE, GOODS_DISCOUNT and GOODS_FULL_SPECIAL when the mode is
     * CAMPAIGN. It shares the first two types with isGoodsDiscountCampaign.
     */
    private static boolean isGoodsSpecialCampaign(DiscountMode discountMode, int subModeValue)
    {
        if (discountMode == DiscountMode.CAMPAIGN)
        {
            CampaignType type = CampaignType.valueOf(subModeValue);
            switch (type)
            {
                case GOODS_SPECIAL_PRICE:
                case GOODS_DISCOUNT:
                case GOODS_FULL_SPECIAL:
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * 临时状态的联台菜品使用了自定义优惠时不可操作，有提示文案时提示先取消优惠
     */
    public static boolean checkGoodsOperable(Order order, IGoods goods, String hintMsg)
    {
        if (goods == null)
        {
            return false;
        }

        // Only UnionGoods in TEMP status can be blocked; every other non-null goods is reported as
        // operable.
        if (goods instanceof UnionGoods)
        {
            UnionGoods unionGoods = (UnionGoods) goods;
            if (goods.getStatus() == GoodsStatusEnum.TEMP)
            {
                CustomType customType = getUnionCustomType(order, unionGoods);
                // The goods is blocked whenever any known custom type is found, even one without a
                // hint text in showCancelHint. A null or empty hintMsg suppresses the toast but
                // still returns false.
                if (customType != null)
                {
                    if (!com.sankuai.ng.commonutils.StringUtils.isEmpty(hintMsg))
                    {
                        showCancelHint(customType, hintMsg);
                    }
                    return false;
                }
            }
        }
        return true;
    }

    private static CustomType getUnionCustomType(Order order, UnionGoods unionGoods)
    {
        // Maps each union member through OrderGoodsMapper for this order and drops results the
        // predicate rejects. It then turns each sub-mode value into a CustomType and discards
        // UNKNOWN. The chain ends with a null default, so a union with no custom discount yields
        // null and checkGoodsOperable treats it as operable.
        return (CustomType) com.annimon.stream.Stream.ofNullable(unionGoods.getUnions())
                .map(OrderGoodsMapper.create(order))
                .filter(com.annimon.stream.function.Predicate.Util.notNull())
                .map(discount -> CustomType.valueOf(((OrderDiscount) discount).getSubModeValue()))
                .filter(customType -> customType != CustomType.UNKNOWN)
                .distinct()
                .findFirst()
                .orElse(null);
    }

    private static void showCancelHint(CustomType customType, String hintMsg)
    {
        // The hint fills "请取消%1$s后%2$s" with the discount label and the caller's text. For
        // example, a present with hintMsg "转菜" shows "请取消赠菜后转菜". Custom and reduce types use "折扣",
        // and any other type shows nothing.
        if (customType == CustomType.GOODS_PRESENT)
        {
            com.sankuai.ng.commonutils.ToastUtils.show(String.format(Locale.getDefault(), "请取消%1$s后%2$s", "赠菜", hintMsg));
        }

        if (customType == CustomType.GOODS_CUSTOM || customType == CustomType.GOODS_REDUCE)
        {
            com.sankuai.ng.commonutils.ToastUtils.show(String.format(Locale.getDefault(), "请取消%1$s后%2$s", "折扣", hintMsg));
        }
    }

    /**
     * 订单中是否有与该优惠支付号相同、且属于指定支付明细类型的支付
     */
    public static boolean isPayDiscountValid(GoodsDiscountInfo discountInfo, Order order)
    {
        // A null order or an empty pay list yields false without reading discountInfo.
        if (order == null || com.sankuai.ng.commonutils.CollectionUtils3.isEmpty(order.getPays()))
        {
            return false;
        }
        // Pays whose number differs from the discount's pay number are skipped. The first matching
        // pay with a Koubei or Douyin card detail type returns true. A matching pay of any other
        // type keeps the scan going.
        for (OrderPay pay : order.getPays())
        {
            if (pay == null || !com.sankuai.ng.commonutils.StringUtils.isEqual(pay.getPayNo(), discountInfo.getPayDiscountNo()))
            {
                continue;
            }
            if (PayHelper.isKoubeiCardDetail(PayDetailTypeEnum.getByType(pay.getPayDetailType())))
            {
                return true;
            }
            if (PayHelper.isDouyinCardDetail(PayDetailTypeEnum.getByType(pay.getPayDetailType())))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 过滤掉 {@link #isPayDiscountValid(GoodsDiscountInfo, Order)} 为 true 的优惠
     */
    public static List<GoodsDiscountInfo> filterPayDiscounts(List<GoodsDiscountInfo> discounts, Order order)
    {
        // Keeps only the infos for which isPayDiscountValid is false, so card-pay discounts that
        // match a pay in the order are removed.
        return com.annimon.stream.Stream.ofNullable(discounts).filter(info -> !isPayDiscountValid(info, order)).toList();
    }

    /**
     * 含有非条件类且描述不为空的优惠信息的 key
     */
    public static Set<String> getDiscountedKeys(Map<String, List<GoodsDiscountInfo>> orderDiscountInfos)
    {
        // Always returns a new mutable set, which is empty for a null or empty map.
        Set<String> discounted = new HashSet<String>();
        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(orderDiscountInfos))
        {
            for (Map.Entry<String, List<GoodsDiscountInfo>> entry : orderDiscountInfos.entrySet())
            {
                String key = entry.getKey();
                // A key is added when at least one of its infos is a non-condition discount with a
                // non-empty description. A null list of infos contributes nothing.
                if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty(com.annimon.stream.Stream.ofNullable(entry.getValue())
                        .filter(info -> info.isNotConditionDiscountInfo() && !com.sankuai.ng.commonutils.StringUtils.isEmpty(info.getDes()))
                        .toList()))
                {
                    discounted.add(key);
                }
            }
        }
        return discounted;
    }
}
