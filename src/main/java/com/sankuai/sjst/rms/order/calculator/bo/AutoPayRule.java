/*
 * Holds a cap on the amount an automatic payment may use.
 */
package com.sankuai.sjst.rms.order.calculator.bo;

import lombok.Data;

@Data
public class AutoPayRule {

    /**
     * 最大可使用金额
     */
    private long maxCanUseAmount;
}
