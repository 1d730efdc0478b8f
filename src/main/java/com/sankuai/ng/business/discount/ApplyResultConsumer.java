/*
 * Passes each value it receives to the post method of the manager it was built with; one instance
 * per manager.
 */
package com.sankuai.ng.business.discount;

import io.reactivex.functions.Consumer;

final class ApplyResultConsumer implements Consumer<Object> {
    private final CampaignAutoUseManager manager;

    private ApplyResultConsumer(CampaignAutoUseManager manager) {
        this.manager = manager;
    }

    public static ApplyResultConsumer of(CampaignAutoUseManager manager) {
        return new ApplyResultConsumer(manager);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The value is forwarded as a plain Object, so the manager must handle whatever type the
        // stream sends.
        manager.post(value);
    }
 }
