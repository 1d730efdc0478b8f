/*
 * Puts an order and the result into a starting state for the pricing steps. It validates each
 * line's count or weight, clears line totals, restores each line's and each attribute value's
 * actual price to list price, and zeroes base amounts, sub-order amounts and result totals.
 * preHandle turns off automatic oddment on the param when the order's extra JSON carries the hasDc
 * flag. preHandle reads the param's order, while the reset applies to the result's order.
 */
package com.sankuai.sjst.rms.order.calculator.calculate;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.order.calculator.exception.CalcException;
import com.sankuai.sjst.rms.order.calculator.exception.ExceptionCode;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.List;
import java.util.Map;

/**
 * 计算器初始化
 **/
public class InitCalculator implements ICalculator {

    /**
     * Key in the base's extra JSON, and below it the string value that turns automatic oddment
     * off.
     */
    private static final String BASE_HAS_DC = "hasDc";

    private static final String HAS_DC = "1";

    @Override
    public void calculate(OrderCalculateParam param, OrderCalculateResult result, OrderCalculateContext context) {
        preHandle(param);
        Order order = result.getOrder();
        // Each line is validated as it is reset, so a bad count or weight throws a CalcException
        // partway through, leaving earlier lines already reset.
        checkGoods(order);

        // 基础返回信息
        order.getBase().setReceivable(0);
        order.getBase().setAmount(0);
        order.getBase().setPayed(0);
        order.getBase().setOddment(0);
        order.getBase().setAutoOddment(0);
        order.getBase().setServiceFee(0);

        // 子单信息
        initSubOrder(order.getSubs());
        // 返回参数初始化
        result.setGoodsDiscountTotalPrice(0);
        result.setOrderDiscountTotalPrice(0);
        result.setGoodsAmount(0);
        result.setChangeOddment(0);

    }

    /**
     * An absent or empty extra leaves the param alone. Otherwise the extra is parsed as a map, and
     * only the exact string "1" under hasDc zeroes both the oddment type and the pay type, which
     * OddmentCalculator reads as oddment off. A bare JSON number 1 does not match, because the
     * comparison is against a String.
     */
    public static void preHandle(OrderCalculateParam param){
        // 订单扩展信息中标记 hasDc 时不做自动抹零
        String extra = param.getOrder().getBase().getExtra();
        if (extra == null || "".equals(extra)){
            return;
        } else {
            Map<String, Object> map = CalculateGsonUtil.json2Map(extra, Object.class);
            if(map.containsKey(BASE_HAS_DC) && HAS_DC.equals(map.get(BASE_HAS_DC))){
                param.setAutoOddmentType(0);
                param.setAutoOddmentPayType(0);
            }
        }
    }

    private void initSubOrder(List<SubOrder> subOrders){
        if(CollectionUtils.isEmpty(subOrders)){
            return;
        }
        // Each sub-order's amount and fee restart at 0, since AmountCalculator adds line totals
        // onto the sub-order amount.
        for (SubOrder sub : subOrders){
            sub.getBase().setAmount(0);
            sub.getBase().setServiceFee(0);
        }
    }


    /**
     * 商品初始化
     *
     * @param order
     */
    private void checkGoods(Order order) {
        if (CollectionUtils.isNotEmpty(order.getGoods())) {
            for (OrderGoods goodsItem : order.getGoods()) {
                checkGood(goodsItem);

                // 初始化状态
                goodsItem.setTotalPrice(0);
                goodsItem.setOriginalTotalPrice(0);
                // Actual price restarts at list price; combo pricing later lowers it to 0 for
                // ordinary children.
                goodsItem.setActualPrice(goodsItem.getPrice());
                goodsItem.setAttrPrice(0);
                goodsItem.setAttrActualPrice(0);
                goodsItem.setDiscountCount(0);

                if (CollectionUtils.isEmpty(goodsItem.getAttrs())) {
                    continue;
                }
                initGoodsAttr(goodsItem);
            }
        }
    }

    /**
     * 商品属性初始化
     *
     * @param goodsItem
     */
    private void initGoodsAttr(OrderGoods goodsItem) {
        for (OrderGoodsAttr attr : goodsItem.getAttrs()) {
            if (CollectionUtils.isEmpty(attr.getValues())) {
                continue;
            }
            for (OrderGoodsAttrValue attrValue : attr.getValues()) {
                // Each attribute value's actual price restarts at its list price, with totals
                // cleared.
                attrValue.setActual(attrValue.getPrice());
                attrValue.setTotalPrice(0);
                attrValue.setOriginalTotalPrice(0);
            }
        }
    }


    /**
     * Weighed lines need a weight above 0 and others a count above 0; the negated comparison also
     * rejects a NaN weight.
     */
    private void checkGood(OrderGoods goodsItem) {
        if (goodsItem.isIsWeight()) {
            if (!(goodsItem.getWeight() > 0.0)) {
                throw new CalcException(ExceptionCode.WRONG_GOODS_ARGUMENT_WEIGHT);
            }
        } else {
            if (goodsItem.getCount() <= 0) {
                throw new CalcException(ExceptionCode.WRONG_GOODS_ARGUMENT_COUNT);
            }
        }
    }

}
