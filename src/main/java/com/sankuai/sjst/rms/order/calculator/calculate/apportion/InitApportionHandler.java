/*
 * Seeds the shared OrderApportion before the other handlers run. The service fee share is set to
 * the order's base service fee, and each remaining goods line gets a GoodsApportion keyed by goods
 * number. Normal combo children, combo feeding items with a side price, and cancelled lines are
 * left out, so later discounts never land on them. Each record's base, attribute and total amounts
 * come from the goods prices, and any paid dish voucher amounts on that line are subtracted before
 * the record is stored.
 */
package com.sankuai.sjst.rms.order.calculator.calculate.apportion;

import com.google.common.collect.Maps;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.bo.GoodsApportion;
import com.sankuai.sjst.rms.order.calculator.bo.OrderApportion;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;
import java.util.Map;

public class InitApportionHandler extends AbstractApportionHandler {
    @Override
    public void handle(Order order, OrderApportion orderApportion, OrderCalculateContext context) {
        orderApportion.setServiceFeeApportion(order.getBase().getServiceFee());
        // This replaces any existing map, which is why this handler must run first.
        orderApportion.setGoodsApportionMap(initGoodsApportion(order));
    }

    private Map<String, GoodsApportion> initGoodsApportion(Order order) {
        List<OrderGoods> orderGoodsList = order.getGoods();
        // Insertion order follows the order's goods list, and a repeated goods number overwrites
        // the earlier record.
        Map<String, GoodsApportion> goodsApportionMap = Maps.newLinkedHashMap();
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return goodsApportionMap;
        }
        // Holds the paid dish voucher details grouped by goods number, as returned by
        // OrderPayUtil.
        Map<String, List<AbstractOrderPayDetail>> payGoodsMap = OrderPayUtil.getDishVoucherPayGoodsMapWithPayed(order);
        for (OrderGoods orderGoods : orderGoodsList) {
            //跳过套餐子菜、含侧价的套餐加料以及已取消的菜品
            if (OrderGoodsUtils.isComboChildNormalGoods(orderGoods) ||
                    (OrderGoodsUtils.isComboChildFeedingGoods(orderGoods) && orderGoods.isIsComboContainSidePrice()) ||
                    GoodsStatusEnum.CANCEL.getType().intValue() == orderGoods.getStatus() || GoodsStatusEnum.ORDERCANCEL.getType().intValue() == orderGoods.getStatus()) {
                continue;
            }
            GoodsApportion goodsApportion = new GoodsApportion();
            goodsApportion.setGoodsNo(orderGoods.getNo());
            goodsApportion.setCreatedTime(orderGoods.getCreatedTime());
            // Boxes on combo mains or children, and combo feeding items, use the original total
            // price times the spu count with no attribute part. Example: price 300 and spu count 2
            // give a base and total of 600.
            if (OrderGoodsUtils.isBoxOnComboMainGoodsOrChildGoods(orderGoods) || OrderGoodsUtils.isComboChildFeedingGoods(orderGoods)) {
                goodsApportion.setGoodsApportionPrice(orderGoods.getOriginalTotalPrice() * orderGoods.getSpuCount());
                goodsApportion.setAttrApportionPrice(0);
                goodsApportion.setTotalApportionPrice(goodsApportion.getGoodsApportionPrice());
            } else {
                // Other lines take the total from the original total price and split off the
                // attribute price, so base = total - attr. For example, total 1000 and attr 200
                // give a base of 800.
                goodsApportion.setAttrApportionPrice(orderGoods.getAttrPrice());
                goodsApportion.setTotalApportionPrice(orderGoods.getOriginalTotalPrice());
                goodsApportion.setGoodsApportionPrice(goodsApportion.getTotalApportionPrice() - goodsApportion.getAttrApportionPrice());
            }
            handleGoodsVoucher(payGoodsMap, goodsApportion);
            goodsApportionMap.put(orderGoods.getNo(), goodsApportion);
        }
        return goodsApportionMap;
    }

    /**
     * Subtracts the sum of the paid amounts of every voucher detail for this goods number from
     * both the base and the total, leaving the attribute part unchanged. For example, base 800,
     * total 1000 and vouchers of 500 give 300 and 500. No match, or an empty map, leaves the
     * record untouched.
     */
    private void handleGoodsVoucher(Map<String, List<AbstractOrderPayDetail>> payGoodsMap, GoodsApportion goodsApportion) {
        if (CollectionUtils.isEmpty(payGoodsMap)) {
            return;
        }
        if (!payGoodsMap.containsKey(goodsApportion.getGoodsNo())) {
            return;
        }
        List<AbstractOrderPayDetail> payDetails = payGoodsMap.get(goodsApportion.getGoodsNo());
        long totalVoucherAmount = 0;
        for (AbstractOrderPayDetail abstractOrderPayDetail : payDetails) {
            totalVoucherAmount += abstractOrderPayDetail.getPayed();
        }
        goodsApportion.setGoodsApportionPrice(goodsApportion.getGoodsApportionPrice() - totalVoucherAmount);
        goodsApportion.setTotalApportionPrice(goodsApportion.getTotalApportionPrice() - totalVoucherAmount);
    }
}
