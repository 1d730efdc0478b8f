/*
 * Stateless error handler that casts the received object to Throwable and passes it to
 * CampaignPickPresenter2.logPermissionError; INSTANCE is shared.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public ErrorConsumer() {
    }

    @Override
    public void accept(Object e) {
        CampaignPickPresenter2.logPermissionError((Throwable) e);
    }
}
