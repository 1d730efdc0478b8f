/*
 * Response carrying the generated trade numbers as a list of Long; toString prints the list
 * directly, so a null list shows as tradeNos=null.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.common.annotation.Keep;

import java.util.List;

/**
 * Description : result
 *
 */
@Keep
public class BatchTradeNoResp {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<Long> tradeNos;

    public List<Long> getTradeNos() {
        return tradeNos;
    }

    public void setTradeNos(List<Long> tradeNos) {
        this.tradeNos = tradeNos;
    }

    @Override
    public String toString() {
        return "BatchTradeNoResp{" +
                "tradeNos=" + tradeNos +
                '}';
    }
}
