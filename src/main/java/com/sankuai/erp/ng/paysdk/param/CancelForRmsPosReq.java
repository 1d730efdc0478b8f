/*
 * Cancel request wrapping one payment trade number that is passed to the constructor. There is no
 * setter, though the public field can still be written directly.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.annotation.Keep;

/**
 * Description : 取消Req
 *
 */
@Keep
public class CancelForRmsPosReq {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 支付交易号
     */
    public long tradeno;

    public CancelForRmsPosReq(long tradeno) {
        // When PatchProxy handles construction, the dispatched call runs instead and the
        // assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Long(tradeno)}, this, changeQuickRedirect, false, "3d594075693a82d93eed8f76246faa8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tradeno)}, this, changeQuickRedirect, false, "3d594075693a82d93eed8f76246faa8d");
            return;
        }

        this.tradeno = tradeno;
    }

    /**
     * The getter and toString use the spelling tradeNo, while the field itself is tradeno.
     */
    public long getTradeNo() {
        return tradeno;
    }

    @Override
    public String toString() {
        return "CancelForRmsPosReq{" +
                "tradeNo=" + tradeno +
                '}';
    }
}
