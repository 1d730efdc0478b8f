/*
 * Totals an order's goods into the goods amount, order amount and receivable, pricing combo lines
 * before ordinary ones. Goods are read from the param's order, totals are written to the result's
 * order, and each line's prices are set on the goods objects themselves. handleComboGoods first
 * prices combo main lines and pushes child attribute and add prices into them. The main loop then
 * prices the remaining lines and sums everything except ordinary combo children and cancelled
 * lines. Afterwards each line's original price is recorded, and for joined-table orders the goods
 * totals are added to their sub-orders.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.order.calculator.util.CalculateNumberUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class AmountCalculator implements ICalculator {


    @Override
    public void calculate(OrderCalculateParam param, OrderCalculateResult result, OrderCalculateContext context) {
        Order order = result.getOrder();
        Order paramOrder = param.getOrder();
        List<OrderGoods> orderGoodsList;
        // Null or empty goods become an empty list so the later loops run without null checks.
        if (CollectionUtils.isEmpty(paramOrder.getGoods())) {
            orderGoodsList = Lists.newArrayList();
        } else {
            orderGoodsList = paramOrder.getGoods();
        }

        // 处理套餐
        handleComboGoods(orderGoodsList);

        // Ordinary combo children are skipped because the combo main line carries their price;
        // cancelled lines still get their total recalculated but are not added to the sum.
        long goodsAmount = 0;
        for (OrderGoods orderGoods : orderGoodsList) {
            // 套餐普通子商品不单独计价
            if (OrderGoodsUtils.isComboChildNormalGoods(orderGoods)) {
                continue;
            }
            // 已退的商品
            if (isRetreatDish(orderGoods)) {


                calcAndUpdatePrice(orderGoods);
                continue;
            }
            // 计算总价
            calcAndUpdatePrice(orderGoods);

            goodsAmount += calcPrice(orderGoods);
        }

        result.setGoodsAmount(goodsAmount);


        // Amount and receivable are both set to goods total plus the base's current service fee,
        // so 3000 of goods and a 300 fee give 3300 for each.
        OrderBase base = order.getBase();
        // 订单金额=商品总金额+服务费
        base.setAmount(goodsAmount + base.getServiceFee());
        base.setReceivable(goodsAmount + base.getServiceFee());

        // 将原始价格存入到order中
        fillOriginalGoodsPrice(orderGoodsList);
        // 拼桌订单，计算子单菜品金额
        handleSubOrderDishAmount(order);
    }


    /**
     * 填充商品原始总价与属性价格
     *
     * @param orderGoodsList
     */
    private void fillOriginalGoodsPrice(List<OrderGoods> orderGoodsList) {
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return;
        }
        for (OrderGoods goods : orderGoodsList) {
            // Ordinary combo children get a standalone figure from calcOriginalPrice, built from
            // list price, attributes and add price; every other line copies its computed total.
            goods.setOriginalTotalPrice(OrderGoodsUtils.isComboChildNormalGoods(goods) ? calcOriginalPrice(goods) : goods.getTotalPrice());

            // 主商品是没有属性费用的
            if (!OrderGoodsUtils.isComboMainGoods(goods)) {
                // Combo main lines are skipped so the attribute price accumulated onto them from
                // their children is not overwritten.
                goods.setAttrPrice(CalculateUtil.calculateAttrTotalPrice(goods));
            }
        }
    }


    /**
     * 处理子单菜品金额
     *
     * @param order
     */
    private void handleSubOrderDishAmount(Order order) {
        // Adds each non-cancelled line's total onto the amount its sub-order already holds,
        // matching the line's sub-order id against each sub-order's order id; lines with no
        // matching sub-order are ignored.
        if (CollectionUtils.isEmpty(order.getSubs())) {
            return;
        }
        if (CollectionUtils.isEmpty(order.getGoods())) {
            return;
        }
        Map<String, SubOrder> subOrderMap = Maps.newHashMap();
        for (SubOrder sub : order.getSubs()) {
            subOrderMap.put(sub.getBase().getOrderId(), sub);
        }
        for (OrderGoods item : order.getGoods()) {
            if (GoodsStatusEnum.CANCEL.getType().intValue() != item.getStatus() && GoodsStatusEnum.ORDERCANCEL.getType().intValue() != item.getStatus()) {
                SubOrder subOrder = subOrderMap.get(item.getSubOrderId());
                if (null == subOrder) continue;
                long amount = subOrder.getBase().getAmount();
                // Non-combo lines add their total. Inside a combo only the main line, child
                // feeding lines and boxes add, the last two multiplied by spu count as in
                // calcPrice, while ordinary children add nothing.
                if (!item.isIsCombo()) {
                    amount += item.getTotalPrice();
                } else {
                    if (OrderGoodsUtils.isComboMainGoods(item)) {
                        amount += item.getTotalPrice();
                    }

                    if (isComboChildFeedingGoods(item) || isComboBox(item)) {
                        amount += item.getTotalPrice() * item.getSpuCount();
                    }
                }
                subOrderMap.get(item.getSubOrderId()).getBase().setAmount(amount);
            }
        }
    }

    /**
     * 计算套餐中的菜品价格
     *
     * @param orderGoodsList
     */
    private void handleComboGoods(List<OrderGoods> orderGoodsList) {

        if (CollectionUtils.isEmpty(orderGoodsList)) {
            return;
        }

        // comboNoMap maps a main line's no to that line; mainFeedingGoodsMap maps an ordinary
        // child's no to its combo main line, so a feeding line whose parentNo names that child can
        // reach the combo.
        Map<String, OrderGoods> comboNoMap = Maps.newHashMap();
        Map<String, OrderGoods> mainFeedingGoodsMap = Maps.newHashMap();


        // 处理主商品
        for (OrderGoods item : orderGoodsList) {
            if (OrderGoodsUtils.isComboMainGoods(item)) {
                // Main lines start at list price times count, before any child adjustments are
                // added on.
                item.setActualPrice(item.getPrice());
                item.setTotalPrice(item.getActualPrice() * item.getCount());
                comboNoMap.put(item.getNo(), item);
            }
        }

        // With no main line there is nothing to attach children to, so child pricing is skipped.
        if (CollectionUtils.isEmpty(comboNoMap.values())) {
            return;
        }

        // 构置一棵商品树 （临时）
        for (OrderGoods item : orderGoodsList) {
            if (OrderGoodsUtils.isComboChildNormalGoods(item)) {
                // Ordinary children cost nothing on their own inside a combo.
                item.setActualPrice(0);
                mainFeedingGoodsMap.put(item.getNo(), comboNoMap.get(item.getParentNo()));
            }
        }

        // 处理其他子商品
        for (OrderGoods item : orderGoodsList) {
            // The order of steps matters: the attribute step overwrites the child's total, the box
            // and add-price steps add onto it, and the feeding step finally overwrites both actual
            // and total price.
            if (item.isIsCombo()) {
                handleAttrInCombo(comboNoMap, item);
                handleBoxInCombo(item);
                handleComboChildAdditionPrice(comboNoMap, item);
                // 区分出主菜，赠菜
                if (GoodsTypeEnum.FEEDING.getType().intValue() == item.getType()) {
                    handleFeedingInCombo(mainFeedingGoodsMap, item);
                }
            }
        }
    }

    private void handleFeedingInCombo(Map<String, OrderGoods> mainFeedingGoodsMap, OrderGoods item) {
        // A feeding line's parent is an ordinary child, so this lookup yields the combo main line.
        // If that combo includes side prices, the feeding line is free; otherwise it costs list
        // price times count.
        OrderGoods mainFeeding = mainFeedingGoodsMap.get(item.getParentNo());
        item.setIsComboContainSidePrice(mainFeeding.isIsComboContainSidePrice());
        if (mainFeeding.isIsComboContainSidePrice()) {
            item.setActualPrice(0);
            item.setTotalPrice(0);
            return;
        }
        item.setActualPrice(item.getPrice());
        item.setTotalPrice(item.getActualPrice() * item.getCount());
    }

    /**
     * 处理套餐中餐盒价格
     *
     * @param item
     */
    private void handleBoxInCombo(OrderGoods item) {
        if (!isComboBox(item)) {
            return;
        }
        item.setActualPrice(item.getPrice());
        // Box cost is added to the line's running total rather than replacing it.
        item.setTotalPrice(item.getTotalPrice() + item.getActualPrice() * item.getCount());
    }

    /**
     * 处理套餐中商品属性
     *
     * @param comboNoMap
     * @param item
     */
    private void handleAttrInCombo(Map<String, OrderGoods> comboNoMap, OrderGoods item) {
        if (CollectionUtils.isEmpty(item.getAttrs())) {
            return;
        }

        OrderGoods parentGoods = comboNoMap.get(item.getParentNo());

        // 判断套餐是否包含属性
        if (parentGoods.isIsComboContainMethodPrice()) {
            for (OrderGoodsAttr attrItem : item.getAttrs()) {
                if (CollectionUtils.isEmpty(attrItem.getValues())) {
                    continue;
                }

                for (OrderGoodsAttrValue attrValueItem : attrItem.getValues()) {
                    attrValueItem.setActual(0);
                }
            }

            return;
        }

        // 计算属性价格
        long attrTotalPrice = CalculateUtil.calculateAttrTotalPrice(item);
        // The child's total becomes its attribute price, and the main line gains that price times
        // its own count in both total and attribute price: attributes of 200 under a main line of
        // count 2 add 400 to each.
        item.setTotalPrice(attrTotalPrice);

        // 将属性价格刷入到主商品中
        parentGoods.setTotalPrice(parentGoods.getTotalPrice() + parentGoods.getCount() * attrTotalPrice);
        parentGoods.setAttrPrice(parentGoods.getAttrPrice() + attrTotalPrice * parentGoods.getCount());

    }


    private void handleComboChildAdditionPrice(Map<String, OrderGoods> comboNoMap, OrderGoods item) {
        if (item.getComboAddPrice() <= 0) {
            return;
        }

        // The main line's actual price rises by add price times child count, and its total rises
        // by that amount again times the main count: an add price of 500 with child count 1 and
        // main count 2 adds 500 to actual and 1000 to total.
        item.setActualPrice(item.getComboAddPrice());
        item.setTotalPrice(item.getTotalPrice() + item.getActualPrice() * item.getCount());

        OrderGoods parentGoods = comboNoMap.get(item.getParentNo());
        parentGoods.setActualPrice(parentGoods.getActualPrice() + item.getActualPrice() * item.getCount());
        parentGoods.setTotalPrice(parentGoods.getTotalPrice() + item.getActualPrice() * item.getCount() * parentGoods.getCount());
    }



    /**
     * 判断是否是套餐子赠菜
     *
     * @param item
     * @return
     */
    private boolean isComboChildFeedingGoods(OrderGoods item) {
        // A child is any combo line whose no differs from its parentNo.
        return item.isIsCombo()
                // 子商品 （非主商品）
                && !item.getNo().equals(item.getParentNo())
                // 包含赠菜
                && GoodsTypeEnum.FEEDING.getType().intValue() == item.getType();
    }

    private boolean isComboBox(OrderGoods item) {
        return item.isIsCombo()
                // 子商品 （非主商品）
                && !item.getNo().equals(item.getParentNo())
                // 包含餐盒
                && GoodsTypeEnum.BOX.getType().intValue() == item.getType();
    }


    private void calcAndUpdatePrice(OrderGoods orderGoods) {
        if(orderGoods.isIsCombo()){
            // 套餐商品的价格已在套餐处理中计算
            return ;
        }
        // 总价
        orderGoods.setTotalPrice(calcPrice(orderGoods));
    }

    private boolean isRetreatDish(OrderGoods orderGoods) {
        // Both the goods-level cancel status and the order-level cancel status count as returned.
        return GoodsStatusEnum.CANCEL.getType().equals(orderGoods.getStatus()) || GoodsStatusEnum.ORDERCANCEL.getType().equals(orderGoods.getStatus());
    }

    /**
     * Main lines, child feeding lines and boxes return their stored total, the last two multiplied
     * by spu count; all other lines are priced here from actual price.
     */
    private long calcPrice(OrderGoods goods) {

        // 主商品
        if (OrderGoodsUtils.isComboMainGoods(goods)) {
            return goods.getTotalPrice();
        }

        // 子赠品
        if (OrderGoodsUtils.isComboChildFeedingGoods(goods)) {
            return goods.getTotalPrice() * goods.getSpuCount();
        }


        // 盒子
        if(isComboBox(goods)){
            return  goods.getTotalPrice() * goods.getSpuCount();
        }

        // 常规商品 , 单价 * 数量/重量+属性价格
        long currentPrice = goods.isIsWeight() ? CalculateNumberUtils.multiplyWithLongResult(new BigDecimal(String.valueOf(goods.getWeight())), goods.getActualPrice()) :
                goods.getActualPrice() * goods.getCount();
        // Attribute totals are added to the unit-price part above. Weighed goods use weight times
        // actual price through BigDecimal built from the weight's string form, so 1.5 at 2000
        // gives 3000; counted goods use actual price times count.
        currentPrice += CalculateUtil.calculateAttrTotalPrice(goods);
        return currentPrice;
    }

    /**
     * 计算原始价格
     *
     * @param item
     * @return
     */
    private long calcOriginalPrice(OrderGoods item) {
        // Uses list price rather than actual price, so an ordinary combo child zeroed to 0 still
        // gets a figure; add price counts per unit, so price 1000, count 2 and add 300 give 2000 +
        // 600 = 2600 plus attributes.
        long currentPrice = item.isIsWeight() ? CalculateNumberUtils.multiplyWithLongResult(new BigDecimal(String.valueOf(item.getWeight())), item.getPrice()) :
                item.getPrice() * item.getCount();
        currentPrice += CalculateUtil.calculateAttrTotalPrice(item);
        return item.getComboAddPrice() > 0 ? currentPrice + item.getComboAddPrice() * item.getCount() : currentPrice;
    }
}
