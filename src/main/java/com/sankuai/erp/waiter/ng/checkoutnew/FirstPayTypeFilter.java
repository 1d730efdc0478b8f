/*
 * Accepts a pay type only when PayTypeHelper reports it as a scan pay type. The filter holds no
 * state, so the single INSTANCE can be shared.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;

/**
 * ***************************************************<br>
 * <p/>
 * 功能描述: 扫码支付类型过滤<br>
 *
 */

public final class FirstPayTypeFilter implements PayResultUtils.PayTypeFilter {
    public static final PayResultUtils.PayTypeFilter INSTANCE = new FirstPayTypeFilter();

    @Override
    public boolean accept(int payType) {
        return PayTypeHelper.isScanPayType(payType);
    }
}
