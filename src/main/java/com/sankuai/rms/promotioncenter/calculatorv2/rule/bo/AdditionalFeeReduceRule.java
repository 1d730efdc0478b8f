/*
 * 附加费（配送费）直减规则：减免金额，单位分。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.rule.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Rule data that holds a single reduction value.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AdditionalFeeReduceRule extends AbstractRule {

    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    private long value;
}
