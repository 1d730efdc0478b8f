/*
 * Request giving how many trade numbers to generate in one batch; tradeNoSize is a plain int, so a
 * request that is never set asks for 0.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.common.annotation.Keep;

/**
 * 类描述：生成tradeNo，Req
 *
 */
@Keep
public class BatchTradeNoReq {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int tradeNoSize;

    public int getTradeNoSize() {
        return tradeNoSize;
    }

    public void setTradeNoSize(int tradeNoSize) {
        this.tradeNoSize = tradeNoSize;
    }

    @Override
    public String toString() {
        return "BatchTradeNoReq{" +
                "tradeNoSize=" + tradeNoSize +
                '}';
    }
}
