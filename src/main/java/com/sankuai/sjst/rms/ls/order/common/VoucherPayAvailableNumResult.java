/*
 * Carries the computed count of vouchers that can be applied.
 */
package com.sankuai.sjst.rms.ls.order.common;

import lombok.Data;

@Data
public class VoucherPayAvailableNumResult {

    /**
     * 可用代金券个数
     */
    private int availableNum;
}
