/*
 * Success callback for one poll fetch. It carries the seconds value that fetch used into
 * onPollSuccess, so the full-load check compares against the value actually sent rather than
 * recomputing it.
 */
package com.sankuai.ng.business.callnumber.pull;

import io.reactivex.functions.Consumer;

class PollSuccessConsumer implements Consumer<Boolean> {
    private final CallNumberPullingTask task;
    private final int pollIntervalSeconds;

    public PollSuccessConsumer(CallNumberPullingTask task, int pollIntervalSeconds) {
        this.task = task;
        this.pollIntervalSeconds = pollIntervalSeconds;
    }

    @Override
    public void accept(Boolean isSuccess) throws Exception {
        task.onPollSuccess(pollIntervalSeconds, isSuccess);
    }
}
