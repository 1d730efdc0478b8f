/*
 * Snapshot pairing an offline dish voucher's rule with its deduction; equals, hashCode and
 * toString also cover superclass fields.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * function:菜品券快照
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class OfflineVoucherDishPayDetail extends AbstractOrderPayDetail {

    /**
     * The Lombok all-args constructor takes only these two fields, rule first.
     */
    private OfflineVoucherDishPayRule orderPayRule;
    private PayDeduction payDeduction;

}
