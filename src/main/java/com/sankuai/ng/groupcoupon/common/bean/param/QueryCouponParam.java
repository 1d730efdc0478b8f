/*
 * Query request that adds no fields; toString defers to the parent so the inherited values print.
 */
package com.sankuai.ng.groupcoupon.common.bean.param;

import lombok.Data;

@Data
public class QueryCouponParam extends CouponCommonParam {

    @Override
    public String toString() {
        return super.toString();
    }
}
