package com.sankuai.erp.waiter.ng.checkoutnew;

import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;

/**
 * ***************************************************<br>
 * <p/>
 * 功能描述: 扫码支付类型过滤<br>
 *
 */

public final class ThirdPayTypeFilter implements PayResultUtils.PayTypeFilter {
    /**
     * Same rule as FirstPayTypeFilter: accepts only scan pay types. A single shared instance.
     */
    public static final PayResultUtils.PayTypeFilter INSTANCE = new ThirdPayTypeFilter();

    @Override
    public boolean accept(int payType) {
        return PayTypeHelper.isScanPayType(payType);
    }
}
