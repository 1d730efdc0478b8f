/*
 * Bean pairing a trade number with a refund fee, both primitives, so values never set read as 0.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.annotation.Keep;

/**
 * Description : 退款Bean
 *
 */
@Keep
public class GetRefundNoBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long tradeno;

    public int refundFee;

    public long getTradeno() {
        return tradeno;
    }

    public void setTradeno(long tradeno) {

        // Only setTradeno consults PatchProxy; when redirected, the field is not written here,
        // whereas setRefundFee always writes its field.
        if (PatchProxy.isSupport(new Object[]{new Long(tradeno)}, this, changeQuickRedirect, false, "2a26e08821cf220b4508101f9a0a12d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tradeno)}, this, changeQuickRedirect, false, "2a26e08821cf220b4508101f9a0a12d4");
            return;
        }

        this.tradeno = tradeno;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }

}
