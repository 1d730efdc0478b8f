/*
 * Stateless error handler that casts the received object to Throwable and passes it to
 * CampaignPickPresenter2.logRoleCheckError; INSTANCE is the shared instance.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import io.reactivex.functions.Consumer;

class LoadErrorConsumer implements Consumer {
    public static final LoadErrorConsumer INSTANCE = new LoadErrorConsumer();

    public LoadErrorConsumer() {
    }

    @Override
    public void accept(Object e) {
        CampaignPickPresenter2.logRoleCheckError((Throwable) e);
    }
}
