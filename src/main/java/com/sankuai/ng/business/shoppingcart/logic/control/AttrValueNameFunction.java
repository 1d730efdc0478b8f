/*
 * 菜品的做法取其名称（做法值）。
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;

/**
 * Raw Function that casts its input to IGoodsAttrValue and returns getValue; input of any other
 * type throws ClassCastException. Instances come from of().
 */
final class AttrValueNameFunction implements Function {

    private AttrValueNameFunction() {
    }

    public static Function of() {
        return new AttrValueNameFunction();
    }

    @Override
    public Object apply(Object value) {
        return ((IGoodsAttrValue) value).getValue();
    }
}
