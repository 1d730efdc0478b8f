/*
 * 按商品的布尔属性圈定商品：属性值与取值列表按操作类型（ConditionOperationTypeEnum）比较。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.conditions.biz;

import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import com.sankuai.rms.promotioncenter.calculatorv2.properties.Property;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-args constructor takes property, operationType and valueList in declaration order;
 * operationType is a primitive and reads 0 when unset.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GoodsBooleanCharacterDistributeCondition implements ICondition {

    private Property property;

    /**
     * 操作类型 {@link com.sankuai.sjst.rms.promotioncenter.calculator.enums.ConditionOperationTypeEnum}
     */
    private int operationType;

    /**
     * The entries are boxed Booleans, so the list can hold true, false or null entries.
     */
    private List<Boolean> valueList;
}
