/*
 * An RxJava Consumer that casts each received item to CampaignApplyEvent and hands it to the held
 * service's lambda$null$5$BaseDiscountModuleService.
 */
package com.sankuai.ng.business.discount.mobile;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import io.reactivex.functions.Consumer;

class DiscountEventConsumer implements Consumer {
    private final BaseDiscountModuleService service;

    public DiscountEventConsumer(BaseDiscountModuleService service) {
        this.service = service;
    }

    @Override
    public void accept(Object object) {
        this.service.lambda$null$5$BaseDiscountModuleService((CampaignApplyEvent) object);
    }
}
