/*
 * SafeCall action that yields the stored check result's confirm flag, boxed, which
 * checkGoodsCustomDiscount casts back to Boolean.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.commonutils.SafeCall;

class CheckResultConfirmSupplier implements SafeCall.Action {
    private final CheckResult result;
    public CheckResultConfirmSupplier(CheckResult result) {
        this.result = result;
    }

    @Override
    public Object call() {
        return result.isConfirm();
    }
}
