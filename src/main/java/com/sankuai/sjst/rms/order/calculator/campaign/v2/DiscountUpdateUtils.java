/*
 * Writes a promotion calculation result (OrderInfo) back onto an order in place.
 * updateOrderAccordingToInfo is the entry point: it checks that the order numbers match, then sets
 * the receivable amount and updates goods matched by goods number. It then merges discount details
 * by discount number. A matching discount record is overwritten through decorateDiscount, and an
 * unmatched one is built by transfer and added with STORAGE status. Goods, attribute values and
 * discounts that have no counterpart on the other side are left as they are, and nothing is
 * removed from the order.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.v2;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsAttr;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 更新订单信息工具类
 *
 */
public class DiscountUpdateUtils {

    /**
     * 更新订单信息
     *
     * @param outerOrder
     * @param info
     */
    public static void updateOrderAccordingToInfo(Order outerOrder, OrderInfo info) {

        // A null result changes nothing, not even the receivable; outerOrder and its base are
        // dereferenced without checks, so they must be non-null.
        if (info == null) {
            return;
        }

        OrderBase orderBase = outerOrder.getBase();
        // 两者都为空时视为同一订单，否则订单号不一致则不处理
        if (!(orderBase.getOrderId() == null && info.getOrderNo() == null)
                && (orderBase.getOrderId() == null || !orderBase.getOrderId().equals(info.getOrderNo()))) {
            // Reached when exactly one number is null or the two differ, e.g. order id "A1"
            // against info number "A2", so a result for another order never touches this one.
            return;
        }

        // Receivable is the calculated actual total plus the goods voucher amount taken from the
        // order, e.g. 9000 + 1000 = 10000.
        orderBase.setReceivable(info.getActualTotalPrice() + OrderPayUtil.calculateGoodsVoucherAllAmount(outerOrder));

        // The goods info list is iterated without a null check, so the result must carry a list,
        // even an empty one.
        updateOrderGoodsRespectively(outerOrder.getGoods(), info.getGoodsInfoList());

        // 更新营销信息
        List<AbstractDiscountDetail> discountDetailList = new ArrayList<>();
        // Copying into a fresh list turns null details into an empty list; the merge then returns
        // early and existing discounts stay unchanged.
        if (CollectionUtils.isNotEmpty(info.getDiscountDetails())) {
            discountDetailList.addAll(info.getDiscountDetails());
        }
        // The list must exist because processEveryCampaign adds new records to it directly.
        if (outerOrder.getDiscounts() == null) {
            outerOrder.setDiscounts(new ArrayList<>());
        }
        updateOrderDiscountRespectively(outerOrder.getDiscounts(), discountDetailList);
    }

    /**
     * 更新订单营销信息
     *
     * @param outerDiscounts
     * @param discountDetailList
     */
    private static void updateOrderDiscountRespectively(List<OrderDiscount> outerDiscounts, List<AbstractDiscountDetail> discountDetailList) {
        if (CollectionUtils.isEmpty(discountDetailList)) {
            return;
        }
        processEveryCampaign(outerDiscounts, discountDetailList);
    }

    /**
     * 订单中已有的营销，按返回结果更新活动详情信息
     * 订单中没有的营销，创建新的营销流水
     *
     * @param outerDiscounts
     * @param discountDetailList
     */
    private static void processEveryCampaign(List<OrderDiscount> outerDiscounts, List<AbstractDiscountDetail> discountDetailList) {
        // The map is looked up by discount number below; records in outerDiscounts that have no
        // detail in the result are kept untouched.
        Map<String, OrderDiscount> actualMap = OrderGoodsHelper.buildDiscountMap(outerDiscounts);

        for (AbstractDiscountDetail abstractDiscountDetail : discountDetailList) {
            if (!actualMap.containsKey(abstractDiscountDetail.getDiscountNo())) {
                // 无，创建一个
                OrderDiscount transfer = transfer(abstractDiscountDetail);
                if (transfer == null) {
                    continue;
                }
                // Only newly created records get a status; the existing record updated below keeps
                // whatever status it had.
                transfer.setStatus(OrderDiscountStatusEnum.STORAGE.getStatus() );
                outerDiscounts.add(transfer);
            } else {
                decorateDiscount(abstractDiscountDetail, actualMap.get(abstractDiscountDetail.getDiscountNo()));
            }
        }
    }

    /**
     * 转换成OrderDiscount
     *
     * @param discountDetail
     * @return
     */
    public static OrderDiscount transfer(AbstractDiscountDetail discountDetail) {
        // A null detail yields null, which processEveryCampaign skips without adding a record.
        if (discountDetail == null) {
            return null;
        }
        OrderDiscount discount = new OrderDiscount();

        decorateDiscount(discountDetail, discount);
        return discount;
    }

    /**
     * Overwrites amount, mode, sub type, name (stored as discountInfo) and number, and stores the
     * whole detail serialized as JSON in the detail field.
     */
    private static void decorateDiscount(AbstractDiscountDetail discountDetail, OrderDiscount discount) {
        discount.setDiscountAmount(discountDetail.getDiscountAmount());
        discount.setMode(discountDetail.getDiscountMode());
        discount.setType(discountDetail.getSubDiscountTypeOfMode());
        discount.setDiscountInfo(discountDetail.getDiscountName());
        discount.setDiscountNo(discountDetail.getDiscountNo());
        discount.setDetail(CalculateGsonUtil.t2Json(discountDetail));
    }

    /**
     * 更新订单商品信息
     * 当前只更新存在的商品
     *
     * @param orderGoods
     * @param goodsInfoList
     */
    public static void updateOrderGoodsRespectively(List<OrderGoods> orderGoods, List<GoodsInfo> goodsInfoList) {
        // Lookup is by goods number; result goods missing from the order are ignored, and order
        // goods missing from the result keep their old prices.
        Map<String, OrderGoods> map = OrderGoodsHelper.buildOrderGoodsMap(orderGoods);
        for (GoodsInfo goodsInfo : goodsInfoList) {
            if (map.containsKey(goodsInfo.getGoodsNo())) {
                updateOrderGoods(map.get(goodsInfo.getGoodsNo()), goodsInfo);
            }
        }
    }


    /**
     * 更新实收金额
     * 更新营销总信息
     */
    private static void updateOrderGoods(OrderGoods orderGoods, GoodsInfo goodsInfo) {
        // Prices and discount count are set before the attribute checks, so they update even when
        // either side has no attributes.
        orderGoods.setActualPrice(goodsInfo.getActualPrice());
        orderGoods.setTotalPrice(goodsInfo.getSubTotal());
        orderGoods.setDiscountCount(goodsInfo.getDiscountCount());

        List<OrderGoodsAttr> orderGoodsAttrs = orderGoods.getAttrs();
        if (CollectionUtils.isEmpty(orderGoods.getAttrs())) {
            return;
        }
        if (CollectionUtils.isEmpty(goodsInfo.getGoodsAttrList())) {
            return;
        }
        // 按属性值id匹配
        Map<Object, OrderGoodsAttrValue> orderAttrMap = new HashMap<>();
        for (OrderGoodsAttr orderGoodsAttr : orderGoodsAttrs) {
            // Every attribute's value list is iterated directly, so it must be non-null.
            for (OrderGoodsAttrValue orderGoodsAttrValue : orderGoodsAttr.getValues()) {
                orderAttrMap.put(orderGoodsAttrValue.getId(), orderGoodsAttrValue);
            }
        }
        for (GoodsAttr goodsAttr : goodsInfo.getGoodsAttrList()) {
            if (orderAttrMap.containsKey(goodsAttr.getId())) {
                // Only the actual price is copied from a matched attribute; values not present in
                // the result keep their old actual price.
                orderAttrMap.get(goodsAttr.getId()).setActual(goodsAttr.getActualPrice());
            }

        }
    }

    @Data
    private static class AttrKey {

        private String name;
        private String value;
        private long id;
    }

}
