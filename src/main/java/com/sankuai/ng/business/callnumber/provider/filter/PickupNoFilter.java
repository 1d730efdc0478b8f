/*
 * Keeps an order only when its pickup number contains the keyword. An empty keyword keeps every
 * order, while an order with no pickup number is dropped whenever a keyword is set. For example,
 * keyword "12" keeps pickup "A123" and drops "A45".
 */
package com.sankuai.ng.business.callnumber.provider.filter;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.commonutils.CollectionUtils3;

/**
 * 取餐码过滤器
 */
public class PickupNoFilter implements OrderFilter {

    private final String pickupKeyword;

    public PickupNoFilter(String pickupKeyword) {
        this.pickupKeyword = pickupKeyword;
    }

    @Override
    public CNOrder filter(CNOrder cfnOrder) {
        if (!CollectionUtils3.isEmpty(pickupKeyword) && (CollectionUtils3.isEmpty(cfnOrder.getPickupNo()) || !cfnOrder.getPickupNo().contains(pickupKeyword))) {
            return null;
        }
        return cfnOrder;
    }
}
