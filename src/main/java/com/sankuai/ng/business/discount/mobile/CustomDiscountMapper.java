/*
 * Adapts an RxJava Function so that each CheckResult emitted upstream, together with the
 * CustomDiscountReq captured at construction, goes to the service's
 * lambda$applyCustomDiscount$2$BaseDiscountModuleService, whose return value becomes the mapped
 * item.
 */
package com.sankuai.ng.business.discount.mobile;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;

import io.reactivex.functions.Function;

class CustomDiscountMapper implements Function {
    private final BaseDiscountModuleService service;
    private final CustomDiscountReq request;

    public CustomDiscountMapper(BaseDiscountModuleService service, CustomDiscountReq request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public Object apply(Object t) {
        // An upstream item that is not a CheckResult fails the cast with ClassCastException.
        return this.service.lambda$applyCustomDiscount$2$BaseDiscountModuleService(this.request,
                (CheckResult) t);
    }
}
