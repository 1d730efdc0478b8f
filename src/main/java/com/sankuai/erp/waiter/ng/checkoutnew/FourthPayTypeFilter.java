/*
 * Accepts a pay type only when PayTypeHelper reports it as a bank card pay type. The filter holds
 * no state, so the single INSTANCE can be shared.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;

/**
 * ***************************************************<br>
 * <p/>
 * 功能描述: 银行卡支付类型过滤器<br>
 *
 */

public final class FourthPayTypeFilter implements PayResultUtils.PayTypeFilter {
    public  static final PayResultUtils.PayTypeFilter INSTANCE = new FourthPayTypeFilter();

    @Override
    public boolean accept(int payType) {
        return PayTypeHelper.isBankPayType(payType);
    }
}
