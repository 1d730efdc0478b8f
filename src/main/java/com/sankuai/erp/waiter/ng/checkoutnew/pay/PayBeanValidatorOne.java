/*
 * Adapts PayHelper.validateOne to PayHelper.OrderPayBeanFilter, so the shared stateless INSTANCE
 * can be passed wherever a filter is expected.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;

public final class PayBeanValidatorOne implements PayHelper.OrderPayBeanFilter {
    public static final PayHelper.OrderPayBeanFilter INSTANCE = new PayBeanValidatorOne();

    @Override
    public boolean accept(OrderPayBean payBean) {
        return PayHelper.validateOne(payBean);
    }
}
