/*
 * Snapshot pairing a dish coupon's rule with its deduction; equals, hashCode and toString also
 * cover the superclass fields.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * function:内购券快照
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class CouponDishPayDetail extends AbstractOrderPayDetail {

    /**
     * The Lombok all-args constructor takes only these two fields, rule first.
     */
    private CouponDishPayRule orderPayRule;
    private PayDeduction payDeduction;

}
