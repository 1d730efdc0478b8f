package com.sankuai.erp.waiter.ng.checkoutnew;

import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;

/**
 * ***************************************************<br>
 * <p/>
 * 功能描述: 银行卡支付类型过滤器<br>
 *
 */

public final class SecondPayTypeFilter implements PayResultUtils.PayTypeFilter {
    /**
     * A single shared instance, since the filter holds no state. Accepts only bank card pay types.
     */
    public  static final PayResultUtils.PayTypeFilter INSTANCE = new SecondPayTypeFilter();

    @Override
    public boolean accept(int payType) {
        return PayTypeHelper.isBankPayType(payType);
    }
}
