/*
 * 阶梯的条件商品限制：按条件圈出的商品，其门槛属性之和须达到门槛值。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import com.sankuai.rms.promotioncenter.calculatorv2.properties.Property;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ConditionGoodsLimit {

    /**
     * 不限门槛
     */
    public static final BigDecimal NO_LIMIT_THRESHOLD_VALUE = BigDecimal.ZERO;

    private List<ICondition> conditionList;

    private List<Property> thresholdProperty;

    /**
     * Reaching zero, NO_LIMIT_THRESHOLD_VALUE, means no threshold applies; BigDecimal values
     * should be compared with compareTo, because equals also checks scale.
     */
    private BigDecimal thresholdValue;
}
