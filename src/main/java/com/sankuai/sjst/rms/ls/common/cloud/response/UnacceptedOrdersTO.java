/*
 * Holds the count and total amount of orders not yet accepted, with Lombok-generated accessors,
 * builder and constructors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.google.common.base.MoreObjects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UnacceptedOrdersTO {

    /**
     * 未接单数量
     */
    private Integer unAckCount;

    /**
     * 未接单金额
     */
    private Long unAckAmount;

    /**
     * Replaces the Lombok getter so an unset count reads as 0, while unAckAmount's getter can
     * still return null.
     */
    public Integer getUnAckCount() {
        return MoreObjects.firstNonNull(unAckCount, 0);
    }
}
