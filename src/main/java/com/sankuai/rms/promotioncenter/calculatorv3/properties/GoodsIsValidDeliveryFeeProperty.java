/*
 * 属性：商品是否为有效配送费。无状态，全局一份。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.properties;

import com.sankuai.rms.promotioncenter.calculatorv2.properties.Property;

public class GoodsIsValidDeliveryFeeProperty implements Property {

    /**
     * This is the one shared instance; the class holds no state.
     */
    public static final GoodsIsValidDeliveryFeeProperty INSTANCE = new GoodsIsValidDeliveryFeeProperty();

    /**
     * A private constructor means INSTANCE is the only object of this class, so every use refers
     * to the same property.
     */
    private GoodsIsValidDeliveryFeeProperty() {
    }
}
