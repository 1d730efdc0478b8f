/*
 * Converts the point-of-sale order model (Order, OrderGoods, OrderDiscount) into the promotion
 * calculator's model (OrderInfo, GoodsInfo, AbstractDiscountDetail) and back again. Two static
 * tables, filled once in the static block and only read afterwards, drive the conversion: a (mode,
 * type) Key picks the detail class that stored discount JSON is parsed into, and a CampaignType
 * picks a shared handler instance. transform(Order) first strips the goods paid by dish vouchers,
 * then converts discounts and goods. The other helpers index discounts by goods number, remove or
 * look up discounts in an order, and build a storable OrderDiscount from a detail.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.v2;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsAttr;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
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
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberGoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberOrderDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberOrderMultiDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsChangePriceEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.AbstractCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.GoodsAdditionCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.GoodsBuyFreeCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.GoodsDiscountCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.GoodsNthDiscountCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.GoodsSpecialCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.OrderDiscountCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.OrderFullAdditionCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.OrderFullFreeCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.OrderFullReduceCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.OrderMultiDiscountCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

public class DiscountTransformUtils {
    /**
     * Value of OrderGoods.getPriceModified that marks goods as price changeable; any other value
     * converts to priceChangeable false.
     */
    private static final int PRICE_MODIFIED = 1;

    /**
     * Maps a (discount mode, sub type) pair to the concrete class its stored JSON is deserialized
     * into. Several pairs share one class, and a pair not registered here looks up to null.
     */
    private static Map<Key, Class<? extends AbstractDiscountDetail>> campaignDetailMap = new HashMap<>();
    /**
     * One handler instance per campaign type, keyed by the enum itself, so every caller of
     * getCampaignHandlerInstance gets the same shared object.
     */
    private static Map<CampaignType, AbstractCampaignHandler> campaignHandlerMap = Maps.newHashMap();

    static {
        // Member (VIP) sub types each map to their own member detail class.
        campaignDetailMap.put(Key.get(DiscountMode.VIP.getValue(), MemberDiscountType.MEMBER_PRICE.getValue()), MemberPriceDiscountDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.VIP.getValue(), MemberDiscountType.DISCOUNT.getValue()), MemberDiscountDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.VIP.getValue(), MemberDiscountType.GOODS_DISCOUNT.getValue()), MemberGoodsDiscountDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.VIP.getValue(), MemberDiscountType.ORDER_DISCOUNT.getValue()), MemberOrderDiscountDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.VIP.getValue(), MemberDiscountType.ORDER_MULTI_DISCOUNT.getValue()), MemberOrderMultiDiscountDetail.class);


        // The three coupon types all parse into CouponDetail; the coupon type stays in the
        // OrderDiscount's type field, not in the class.
        campaignDetailMap.put(Key.get(DiscountMode.COUPON.getValue(), CouponType.CASH.getValue()), CouponDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.COUPON.getValue(), CouponType.GOODS.getValue()), CouponDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.COUPON.getValue(), CouponType.DISCOUNT.getValue()), CouponDetail.class);


        // Goods-level custom types share GoodsCustomDetail, and order-level custom types,
        // including order free, share OrderCustomDetail.
        campaignDetailMap.put(Key.get(DiscountMode.CUSTOM.getValue(), CustomType.GOODS_PRESENT.getValue()), GoodsCustomDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CUSTOM.getValue(), CustomType.GOODS_CUSTOM.getValue()), GoodsCustomDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CUSTOM.getValue(), CustomType.ORDER_FREE.getValue()), OrderCustomDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CUSTOM.getValue(), CustomType.ORDER_CUSTOM.getValue()), OrderCustomDetail.class);


        // Campaign sub types map one to one onto campaign detail classes, and each has a handler
        // registered below.
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.ORDER_DISCOUNT.getValue()), OrderDiscountCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.ORDER_MULTI_DISCOUNT.getValue()), OrderMultiDiscountCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.ORDER_FULL_REDUCE.getValue()), OrderFullReduceCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.ORDER_FULL_FREE.getValue()), OrderFullFreeCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.ORDER_FULL_ADDITION.getValue()), OrderFullAdditionCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.GOODS_BUY_FREE.getValue()), GoodsBuyFreeCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.GOODS_SPECIAL_PRICE.getValue()), GoodsSpecialCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.GOODS_NTH_DISCOUNT.getValue()), GoodsNthDiscountCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.GOODS_FULL_ADDITION.getValue()), GoodsAdditionCampaignDetail.class);
        campaignDetailMap.put(Key.get(DiscountMode.CAMPAIGN.getValue(), CampaignType.GOODS_DISCOUNT.getValue()), GoodsDiscountCampaignDetail.class);

        // Handlers are keyed by the CampaignType enum, not its int value;
        // getCampaignHandlerInstance converts the int with valueOf before lookup.
        campaignHandlerMap.put(CampaignType.ORDER_FULL_REDUCE, new OrderFullReduceCampaignHandler());
        campaignHandlerMap.put(CampaignType.ORDER_FULL_FREE, new OrderFullFreeCampaignHandler());
        campaignHandlerMap.put(CampaignType.ORDER_FULL_ADDITION, new OrderFullAdditionCampaignHandler());
        campaignHandlerMap.put(CampaignType.GOODS_BUY_FREE, new GoodsBuyFreeCampaignHandler());
        campaignHandlerMap.put(CampaignType.GOODS_SPECIAL_PRICE, new GoodsSpecialCampaignHandler());
        campaignHandlerMap.put(CampaignType.GOODS_NTH_DISCOUNT, new GoodsNthDiscountCampaignHandler());
        campaignHandlerMap.put(CampaignType.GOODS_FULL_ADDITION, new GoodsAdditionCampaignHandler());
        campaignHandlerMap.put(CampaignType.GOODS_DISCOUNT, new GoodsDiscountCampaignHandler());
        campaignHandlerMap.put(CampaignType.ORDER_DISCOUNT, new OrderDiscountCampaignHandler());
        campaignHandlerMap.put(CampaignType.ORDER_MULTI_DISCOUNT, new OrderMultiDiscountCampaignHandler());

    }


    /**
     * 消除餐券对应餐品
     */
    public static OrderInfo transform(Order order) {
        // Voucher goods are removed first, so the totals, discounts and goods read below come from
        // the reduced order. newOrder is the very same object as order when no dish voucher was
        // paid.
        Order newOrder = getNewOrderByGoodsVoucher(order);
        OrderInfo orderInfo = new OrderInfo();
        // Order amount becomes the calculator's total price, and receivable becomes the actual
        // total price.
        orderInfo.setTotalPrice(newOrder.getBase().getAmount());
        orderInfo.setServiceFee(newOrder.getBase().getServiceFee());
        orderInfo.setActualTotalPrice(newOrder.getBase().getReceivable());
        orderInfo.setOrderNo(newOrder.getBase().getOrderId());
        orderInfo.setDiscountDetails(getDiscountDetailList(newOrder.getDiscounts()));
        orderInfo.setGoodsInfoList(convertToGoodsInfo(newOrder.getGoods()));
        return orderInfo;
    }

    /**
     * Returns the input order itself when no dish voucher payments exist. Otherwise it copies the
     * order, removes every goods group whose root number is paid by a voucher, and subtracts the
     * removed goods' amount from both amount and receivable. Example: amount 5000, receivable
     * 4500, removed goods worth 1200 gives amount 3800 and receivable 3300.
     */
    public static Order getNewOrderByGoodsVoucher(Order order) {
        final Map<String, List<AbstractOrderPayDetail>> goodsNoPayDetailMap = OrderPayUtil.getDishVoucherPayGoodsMap(order);
        if (CollectionUtils.isEmpty(goodsNoPayDetailMap)) {
            return order;
        }
        final Order newOrder = new Order(order);
        // Goods are grouped by root number, so each voucher key removes the whole group under that
        // root, not just one line.
        final Map<String, List<OrderGoods>> goodsNoMap = OrderGoodsUtils.mapGoodsGroupByRootNo(order.getGoods());
        List<OrderGoods> needDeleteGoodsList = Lists.newArrayList();
        // Voucher goods numbers with no matching group in the order are skipped and remove
        // nothing.
        for (String goodsNo : goodsNoPayDetailMap.keySet()) {
            if (goodsNoMap.containsKey(goodsNo)) {
                needDeleteGoodsList.addAll(goodsNoMap.get(goodsNo));
            }
        }
        // Removal is applied to the copy, while the group lists were read from the original
        // order's goods.
        OrderGoodsUtils.removeGoods(newOrder, needDeleteGoodsList);

        // 重新计算总价
        long deleteGoodsAmount = OrderGoodsUtils.calculateGoodsAmount(needDeleteGoodsList);
        // The same deleted amount comes off both total and receivable, so their difference is
        // unchanged by the removal.
        newOrder.getBase().setAmount(newOrder.getBase().getAmount() - deleteGoodsAmount);
        newOrder.getBase().setReceivable(newOrder.getBase().getReceivable() - deleteGoodsAmount);
        return newOrder;
    }

    /**
     * Null or empty input gives a new empty list. Discounts with status PLACE_INVALID are dropped,
     * and so are those whose detail parses to null.
     */
    public static List<AbstractDiscountDetail> getDiscountDetailList(List<OrderDiscount> discountList) {
        if (CollectionUtils.isEmpty(discountList)) {
            return Lists.newArrayList();
        }
        final List<AbstractDiscountDetail> discountDetails = Lists.newArrayList();
        for (OrderDiscount discount : discountList) {
            // 无效的营销活动移除
            if (OrderDiscountStatusEnum.PLACE_INVALID.getStatus() == discount.getStatus()) {
                continue;
            }
            AbstractDiscountDetail discountDetail = transform(discount);
            if (discountDetail != null) {
                discountDetails.add(discountDetail);
            }
        }
        return discountDetails;
    }

    /**
     * 转换订单商品信息
     */
    public static List<GoodsInfo> convertToGoodsInfo(List<OrderGoods> goodsList) {
        // Null or empty goods give a new empty list rather than null.
        if (CollectionUtils.isEmpty(goodsList)) {
            return Lists.newArrayList();
        }
        final List<GoodsInfo> goodsInfoList = new ArrayList<>();
        // 转换后的商品map
        final Map<String, GoodsInfo> goodsNoMap = new HashMap<>();
        // Extra price per combo main goods, looked up by goods number in transform; it is computed
        // over the full list, cancelled goods included.
        final Map<String, Long> addPriceMap = OrderGoodsUtils.getMainGoodsAdditionPrice(goodsList);
        for (OrderGoods orderGoods : goodsList) {
            // Cancelled and order-cancelled goods get no GoodsInfo, so they are also missing from
            // goodsNoMap and the linking pass below skips them.
            if (GoodsStatusEnum.CANCEL.getType() == orderGoods.getStatus() || GoodsStatusEnum.ORDERCANCEL.getType() == orderGoods.getStatus()) {
                continue;
            }
            final GoodsInfo goods = transform(orderGoods, addPriceMap);
            // If two goods share a number, the later one wins in this map, though both stay in the
            // returned list.
            goodsNoMap.put(goods.getGoodsNo(), goods);
            goodsInfoList.add(goods);
        }
        // 添加父商品信息
        for (OrderGoods orderGoods : goodsList) {
            // 子商品
            if (!orderGoods.getNo().equals(orderGoods.getParentNo())) {
                // For a child line (number differs from parent number), the child is linked to its
                // parent's GoodsInfo; if either side was cancelled, one lookup is null and no link
                // is made.
                GoodsInfo parentGoods = goodsNoMap.get(orderGoods.getParentNo());
                GoodsInfo childGoods = goodsNoMap.get(orderGoods.getNo());
                if (parentGoods != null && childGoods != null) {
                    childGoods.setParentGoods(parentGoods);
                }
            }
            // 套餐
            if (GoodsTypeEnum.COMBO.getType() == orderGoods.getType() && orderGoods.getNo().equals(orderGoods.getParentNo())) {
                // A combo root line (number equals parent number) gets a second, freshly converted
                // GoodsInfo of itself as its parent; that copy is not in the returned list.
                GoodsInfo parentGoods = goodsNoMap.get(orderGoods.getNo());
                if (parentGoods != null) {
                    parentGoods.setParentGoods(transform(orderGoods, addPriceMap));
                }
            }
        }

        return goodsInfoList;
    }

    /**
     * 订单商品转换, 套餐主商品价格包含附加价格
     */
    public static GoodsInfo transform(OrderGoods goods, Map<String, Long> addPriceMap) {
        // useDiscount always starts false here; weightCount is only set for weighed goods and is
        // otherwise left at its default.
        final GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setGoodsNo(goods.getNo());
        goodsInfo.setActualPrice(goods.getActualPrice());
        goodsInfo.setCateId(goods.getCateId());
        goodsInfo.setCombo(goods.isIsCombo());
        goodsInfo.setUseDiscount(false);
        goodsInfo.setWeight(goods.isIsWeight());
        goodsInfo.setCount(goods.getCount());
        if (goodsInfo.isWeight()) {
            goodsInfo.setWeightCount(BigDecimal.valueOf(goods.getWeight()));
        }

        // 套餐主商品附加价格
        goodsInfo.setUnitPrice(OrderGoodsUtils.isComboMainGoods(goods) ? goods.getPrice() + addPriceMap.get(goods.getNo()) : goods.getPrice());
        // The combo extra is added to the member price only when member price is 0 or more and
        // actual price is above 0. Otherwise the raw member price is kept, e.g. -1 stays -1.
        goodsInfo.setMemberPrice(OrderGoodsUtils.isComboMainGoods(goods) && (goods.getMemberPrice() >= 0 && goods.getActualPrice() > 0) ? goods.getMemberPrice() + addPriceMap.get(goods.getNo())
                : goods.getMemberPrice());


        goodsInfo.setSpuId(goods.getSpuId());
        goodsInfo.setSkuId(goods.getSkuId());

        // Only attribute values with a change type other than NONE are carried over.
        goodsInfo.setGoodsAttrList(transformToGoodsAttr(goods.getAttrs()));

        goodsInfo.setDiscountCount(goods.getDiscountCount());
        goodsInfo.setSubTotal(goods.getTotalPrice());

        // Price is changeable only when priceModified equals PRICE_MODIFIED (1).
        goodsInfo.setPriceChangeable(PRICE_MODIFIED == (goods.getPriceModified()));


        // Feeding goods and box-on goods are both flagged as side goods.
        goodsInfo.setSide(GoodsTypeEnum.FEEDING.getType() == goods.getType() || OrderGoodsUtils.isBoxOnGoods(goods));

        return goodsInfo;
    }

    /**
     * Flattens every attribute's values into one list, skipping attributes with no values and
     * values whose change type is NONE. It always returns a non-null list, empty when nothing
     * qualifies.
     */
    private static List<GoodsAttr> transformToGoodsAttr(List<OrderGoodsAttr> attrs) {
        List<GoodsAttr> goodsAttrs = new ArrayList<>();
        if (CollectionUtils.isEmpty(attrs)) {
            return goodsAttrs;
        }
        for (OrderGoodsAttr goodsAttr : attrs) {
            if (CollectionUtils.isEmpty(goodsAttr.getValues())) {
                continue;
            }
            for (OrderGoodsAttrValue value : goodsAttr.getValues()) {
                if (GoodsChangePriceEnum.NONE.getType() == value.getChangeType()) {
                    continue;
                }
                GoodsAttr attr = new GoodsAttr();
                attr.setId(value.getId());
                attr.setPrice(value.getPrice());
                attr.setActualPrice(value.getActual());
                attr.setChangeType(value.getChangeType());
                goodsAttrs.add(attr);
            }
        }
        return goodsAttrs;
    }

    /**
     * OrderDiscount -> AbstractDiscountDetail
     */
    public static AbstractDiscountDetail transform(OrderDiscount discount) {
        if (discount == null) {
            return null;
        }
        // The (mode, type) pair of the stored discount selects the class the JSON detail is parsed
        // into; a null result ends here with null.
        final AbstractDiscountDetail discountDetail = CalculateGsonUtil.json2T(discount.getDetail(), campaignDetailMap.get(new Key(discount.getMode(), discount.getType())));
        if (discountDetail == null) {
            return null;
        }
        // Time checks are switched off only for status PLACE; every other status keeps
        // needCheckTime true.
        discountDetail.setNeedCheckTime(!(OrderDiscountStatusEnum.PLACE.getStatus() == discount.getStatus()));
        return discountDetail;
    }

    /**
     * 按mode和type将明细json转为AbstractDiscountDetail
     */
    public static AbstractDiscountDetail transform(int mode, int type, String detail) {
        // Null or empty JSON returns null without attempting a parse.
        if (detail == null || "".equals(detail)) {
            return null;
        }
        return CalculateGsonUtil.json2T(detail, campaignDetailMap.get(new Key(mode, type)));
    }

    /**
     * Builds a new OrderDiscount from a detail, with STORAGE status. Mode and type come from the
     * detail itself, so transform(OrderDiscount) can later find the same class and parse the
     * serialized JSON back. Null input gives null.
     */
    public static OrderDiscount buildOrderDiscount(AbstractDiscountDetail discountDetail, String reason) {
        if (discountDetail == null) {
            return null;
        }
        OrderDiscount discount = new OrderDiscount();
        discount.setDiscountNo(discountDetail.getDiscountNo());
        discount.setDetail(CalculateGsonUtil.t2Json(discountDetail));
        discount.setDiscountInfo(discountDetail.getDiscountName());
        discount.setDiscountAmount(discountDetail.getDiscountAmount());
        discount.setMode(discountDetail.getDiscountMode());
        discount.setType(discountDetail.getSubDiscountTypeOfMode());
        discount.setReason(reason);
        discount.setStatus(OrderDiscountStatusEnum.STORAGE.getStatus());
        return discount;
    }


    public static AbstractCampaignHandler getCampaignHandlerInstance(int campaignType) {
        // The int is turned into a CampaignType first; a type that valueOf cannot resolve, or one
        // with no registered handler, yields null.
        return campaignHandlerMap.get(CampaignType.valueOf(campaignType));
    }

    /**
     * Builds a map from goods number to the details that discount that goods, keeping discount
     * order in each list. It returns an empty map when either list is null or empty and skips
     * PLACE_INVALID discounts. Every other discount must parse to a detail, since its goods list
     * is read without a null check.
     */
    public static Map<String, List<AbstractDiscountDetail>> getGoodsDiscountList(List<String> goodsNoList, List<OrderDiscount> discountList) {
        if (CollectionUtils.isEmpty(goodsNoList) || CollectionUtils.isEmpty(discountList)) {
            return Maps.newHashMap();
        }
        final Map<String, List<AbstractDiscountDetail>> discountMap = Maps.newHashMap();
        for (OrderDiscount orderDiscount : discountList) {
            // 跳过已失效的优惠
            if (OrderDiscountStatusEnum.PLACE_INVALID.getStatus() == orderDiscount.getStatus()) {
                continue;
            }
            AbstractDiscountDetail discountDetail = transform(orderDiscount);
            // The set removes duplicate goods numbers within one detail, so a detail is added at
            // most once per goods.
            Set<String> goodsNoLimitList = Sets.newHashSet();
            goodsNoLimitList.addAll(discountDetail.getDiscountGoodsNoList());
            for (String goodsNo : goodsNoLimitList) {
                if (discountMap.containsKey(goodsNo)) {
                    discountMap.get(goodsNo).add(discountDetail);
                } else {
                    discountMap.put(goodsNo, Lists.newArrayList(discountDetail));
                }
            }
        }
        return discountMap;
    }


    /**
     * Works like getGoodsDiscountList, but a goods is also indexed under a detail when it is only
     * a condition goods. Example: discount goods {A} and condition goods {A, B} put the detail
     * once under A and once under B.
     */
    public static Map<String, List<AbstractDiscountDetail>> getGoodsAllDiscountList(List<String> goodsNoList, List<OrderDiscount> discountList) {
        if (CollectionUtils.isEmpty(goodsNoList) || CollectionUtils.isEmpty(discountList)) {
            return Maps.newHashMap();
        }
        final Map<String, List<AbstractDiscountDetail>> discountMap = Maps.newHashMap();
        for (OrderDiscount orderDiscount : discountList) {
            // 跳过已失效的优惠
            if (OrderDiscountStatusEnum.PLACE_INVALID.getStatus() == orderDiscount.getStatus()) {
                continue;
            }
            AbstractDiscountDetail discountDetail = transform(orderDiscount);
            Set<String> goodsNoLimitList = Sets.newHashSet();
            goodsNoLimitList.addAll(discountDetail.getDiscountGoodsNoList());
            goodsNoLimitList.addAll(discountDetail.getConditionGoodsNoList());
            for (String goodsNo : goodsNoLimitList) {
                if (discountMap.containsKey(goodsNo)) {
                    discountMap.get(goodsNo).add(discountDetail);
                } else {
                    discountMap.put(goodsNo, Lists.newArrayList(discountDetail));
                }
            }
        }
        return discountMap;
    }

    /**
     * Removes, in place, every discount whose number is in the list, going through the iterator so
     * removal during traversal does not throw ConcurrentModificationException. An empty or null
     * number list returns at once; otherwise the order's discount list must be non-null.
     */
    public static void removeDiscountByNo(Order order, List<String> discountNoList) {
        if (CollectionUtils.isEmpty(discountNoList)) {
            return;
        }
        final Iterator<OrderDiscount> discountIterator = order.getDiscounts().iterator();
        while (discountIterator.hasNext()) {
            OrderDiscount discount = discountIterator.next();
            if (discountNoList.contains(discount.getDiscountNo())) {
                discountIterator.remove();
            }
        }
    }

    /**
     * Scans the order's discounts in list order and returns the first campaign detail with the
     * given campaign id, or null. Unlike the indexing helpers, PLACE_INVALID discounts are not
     * skipped here.
     */
    public static AbstractCampaignDetail queryDiscountByCampaignId(Order order, long campaignId) {
        List<OrderDiscount> discountList = order.getDiscounts();
        if (CollectionUtils.isEmpty(discountList)) {
            return null;
        }
        for (OrderDiscount orderDiscount : discountList) {
            AbstractDiscountDetail discountDetail = transform(orderDiscount);
            // Only campaign details (member-only campaigns in VIP mode included) whose sub-type
            // resolves to a CampaignType reach the cast to AbstractCampaignDetail.
            if (discountDetail instanceof AbstractCampaignDetail && isCampaignDiscount(discountDetail.getSubDiscountTypeOfMode())) {
                AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail) discountDetail;
                // The first match wins, so a later discount with the same campaign id is never
                // returned.
                if (campaignDetail.getCampaignId() == campaignId) {
                    return campaignDetail;
                }
            }
        }
        return null;
    }


    /**
     * True when valueOf resolves the int to a CampaignType, false when it gives null; the result
     * is a boxed Boolean.
     */
    public static Boolean isCampaignDiscount(int discountType) {
        if (CampaignType.valueOf(discountType) != null) {
            return true;
        }
        return false;
    }


    /**
     * True as soon as any discount is a custom order-free discount, whatever its status; no
     * discounts gives false.
     */
    public static boolean isOrderFree(Order order) {
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return false;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (DiscountMode.CUSTOM.getValue() == discount.getMode() && CustomType.ORDER_FREE.getValue() == discount.getType()) {
                return true;
            }
        }
        return false;
    }


    /**
     * Lookup key for campaignDetailMap. Lombok's generated equals and hashCode compare mode and
     * type by value, which the HashMap needs because each lookup builds a new Key instead of
     * reusing the instances stored in the static block.
     */
    @Setter
    @Getter
    @ToString
    @EqualsAndHashCode
    private static class Key {
        int mode;
        int type;

        Key(int mode, int type) {
            this.mode = mode;
            this.type = type;
        }

        /**
         * Factory that behaves the same as the constructor; the static block uses it to register
         * entries.
         */
        static Key get(int mode, int type) {
            return new Key(mode, type);
        }

    }
}
