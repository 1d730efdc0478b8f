/*
 * A stateless singleton that passes each Throwable it receives to CampaignAutoUseManager.logError.
 */
package com.sankuai.ng.business.discount;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer<Throwable> {
    private static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();
 
    private ErrorLogConsumer() {

    }

    public static ErrorLogConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable value) throws Exception {
        CampaignAutoUseManager.logError(value);
    }
 }
