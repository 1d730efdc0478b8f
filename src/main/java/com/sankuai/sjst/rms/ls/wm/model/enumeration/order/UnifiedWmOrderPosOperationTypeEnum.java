/*
 * Lists the actions the POS side can perform on an order, such as accepting, preparing,
 * delivering, refunding, cancelling and printing, each keyed by an integer code. Codes are grouped
 * in hundreds per action family, for example 400–490 for refunds and 500–590 for cancellations.
 */
package com.sankuai.sjst.rms.ls.wm.model.enumeration.order;

import com.sankuai.sjst.rms.ls.wm.model.enumeration.DescribableEnum;

import lombok.Getter;

/**
 * 美团外卖订单POS操作类型：
 *
 */
@Getter
public enum UnifiedWmOrderPosOperationTypeEnum implements DescribableEnum {


    ORDER_ACCEPTANCE_CONFIRM(10, "接单"),
    ORDER_ACCEPTANCE_REJECT(90, "拒单"),
    ORDER_PREPARATION_START(100, "订单开始制作/备餐"),
    ORDER_PREPARATION_COMPLETE(180, "订单制作完成/出餐"),
    ORDER_SELF_DELIVERY_START(200, "订单自配送发起"),
    ORDER_SELF_DELIVERY_COMPLETE(280, "订单自配送完成"),
    ORDER_ZB_DELIVERY_CALL_START(300, "订单众包配送发起呼叫"),
    ORDER_ZB_DELIVERY_CALL_CANCEL(350, "订单众包配送取消呼叫"),
    ORDER_ZB_DELIVERY_CANCEL(390, "订单众包配送取消"),
    ORDER_REFUNDING_DIRECT(400, "商家直接发起订单退款"),
    ORDER_REFUNDING_AGREE(450, "商家同意订单全部退款"),
    ORDER_REFUNDING_REJECT(490, "商家拒绝订单全部退款"),
    ORDER_CANCELLATION_DIRECT(500, "商家直接取消订单"),
    ORDER_CANCELLATION_AGREE(550, "商家同意取消订单"),
    ORDER_CANCELLATION_REJECT(590, "商家拒绝取消订单"),
    ORDER_PRINT_REQUIRED(600, "订单打印");

    private final int code;

    private final String description;

    UnifiedWmOrderPosOperationTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * 通过Code获取对应的枚举值
     * @param code
     * @return
     */
    public static UnifiedWmOrderPosOperationTypeEnum getByCode(Integer code) {
        // Returns null for a null code and for codes with no constant, such as 0 or 150.
        return DescribableEnum.Helper.getByCode(UnifiedWmOrderPosOperationTypeEnum.class, code);
    }

    /**
     * Returns true only when getByCode would find a constant for the code.
     */
    public static boolean isValid(Integer code) {
        return DescribableEnum.Helper.isValid(UnifiedWmOrderPosOperationTypeEnum.class, code);
    }
}
