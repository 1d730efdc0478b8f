/*
 * 叫号订单过滤器：返回null表示过滤掉该订单，否则返回（保留）订单。
 */
package com.sankuai.ng.business.callnumber.provider.filter;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

public interface OrderFilter {

    /**
     * OrderProvider.queryOrders chains a source filter and then a pickup-number filter.
     */
    CNOrder filter(CNOrder cfnOrder);
}
