/*
 * Error callback for one poll fetch. It hands the throwable to onPollFailure, which logs it and
 * counts it.
 */
package com.sankuai.ng.business.callnumber.pull;

import io.reactivex.functions.Consumer;

class PollFailureConsumer implements Consumer<Throwable> {
    private final CallNumberPullingTask task;

    public PollFailureConsumer(CallNumberPullingTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        task.onPollFailure(t);
    }
}
