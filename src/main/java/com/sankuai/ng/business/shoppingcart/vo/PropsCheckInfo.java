/*
 * Pairs a message with a PropsControlCheckResult so the two travel together; both fields are null
 * until set.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

public class PropsCheckInfo {

    private String message;
    private PropsControlCheckResult checkResult;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PropsControlCheckResult getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(PropsControlCheckResult checkResult) {
        this.checkResult = checkResult;
    }
}
