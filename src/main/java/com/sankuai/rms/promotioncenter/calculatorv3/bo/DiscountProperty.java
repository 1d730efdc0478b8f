/*
 * 优惠目标：取哪一份商品明细（GoodsDetailTypeEnum）上的哪些属性。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.properties.Property;
import lombok.Data;

import java.util.List;

@Data
public class DiscountProperty {

    /**
     * Holds a GoodsDetailTypeEnum code as a plain int, for example 1 for CURRENT_GOODS, and it is
     * 0 when unset.
     */
    private int type;

    private List<Property> propertyList;
}
