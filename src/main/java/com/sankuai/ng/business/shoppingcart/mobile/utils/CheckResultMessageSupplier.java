/*
 * SafeCall action that yields the check result's message text by passing the stored result to
 * DiscountUtils2.formatCheckResult.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.commonutils.SafeCall;

class CheckResultMessageSupplier implements SafeCall.Action {

    private final CheckResult result;

    public CheckResultMessageSupplier(CheckResult result) {
        this.result = result;
    }

    @Override
    public Object call() {
        return DiscountUtils2.formatCheckResult(result);
    }
}
