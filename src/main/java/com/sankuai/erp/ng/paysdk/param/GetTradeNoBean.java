/*
 * Pre-order bean holding a customer order id and total price, kept in plain fields with getters
 * and setters, for requesting a trade number.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.annotation.Keep;

/**
 * 类描述：预下订单bean，支付生成tradeNo
 *
 */
@Keep
public class GetTradeNoBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 客户订单号
     */
    public String outOrderId;

    /**
     * 总价格
     */
    public int totalFee;

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    @Override
    public String toString() {
        // A redirected call returns the dispatched String instead of building one.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4f13ee04b9c2eb979c1c13a399ce638", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4f13ee04b9c2eb979c1c13a399ce638");
        }

        // For id A1 and fee 100 this gives GetTradeNoBean{outOrderId='A1', totalFee=100}; the
        // closing quote after the id comes from the next literal.
        return "GetTradeNoBean{" +
                "outOrderId='" + outOrderId +
                "', totalFee=" + totalFee +
                "}";
    }
}
