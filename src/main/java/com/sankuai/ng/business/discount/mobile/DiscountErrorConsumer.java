/*
 * An RxJava Consumer that casts each received item to Throwable and forwards it to the held
 * service's lambda$null$6$BaseDiscountModuleService.
 */
package com.sankuai.ng.business.discount.mobile;

import io.reactivex.functions.Consumer;

class DiscountErrorConsumer implements Consumer {
    private final BaseDiscountModuleService service;

    public DiscountErrorConsumer(BaseDiscountModuleService service) {
        this.service = service;
    }

    @Override
    public void accept(Object object) {
        this.service.lambda$null$6$BaseDiscountModuleService((Throwable) object);
    }
}
