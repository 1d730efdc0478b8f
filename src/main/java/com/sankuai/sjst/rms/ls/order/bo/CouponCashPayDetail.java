/*
 * Snapshot pairing a cash coupon's rule with its deduction; equals, hashCode and toString also
 * cover the superclass fields.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * function: 现金券快照
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CouponCashPayDetail extends AbstractOrderPayDetail {

    /**
     * The Lombok all-args constructor takes only the two fields declared here, rule first.
     */
    private CouponCashPayRule orderPayRule;
    private PayDeduction payDeduction;

}
