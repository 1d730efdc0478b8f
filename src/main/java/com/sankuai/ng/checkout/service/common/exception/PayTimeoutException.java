/*
 * 会员支付超时：云端没有给出结果，带上未决的支付流水号，调用方按流水号再查支付状态。
 */
package com.sankuai.ng.checkout.service.common.exception;

import com.sankuai.ng.common.network.exception.ApiException;

import java.util.List;

/**
 * Extends ApiException rather than PayBaseException, so it has neither flag.
 */
public class PayTimeoutException extends ApiException {

    private List<String> tradeNos;

    public List<String> getTradeNos() {
        return tradeNos;
    }

    /**
     * Stores the list reference as given; the field stays null until this is called.
     */
    public void setTradeNos(List<String> tradeNos) {
        this.tradeNos = tradeNos;
    }
}
