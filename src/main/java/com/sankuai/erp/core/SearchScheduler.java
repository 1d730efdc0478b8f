/*
 * Counts the probe tasks of one sweep and turns their results into callbacks: onResult for each
 * result, onComplete once every submitted task has reported, and onCancel when the sweep is
 * cancelled. State moves between RUNNING, CANCELLED and DONE. previousState lets onResult tell a
 * fresh cancel apart from results that arrive after it.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.SearchPrintTO;

import java.util.concurrent.ThreadPoolExecutor;

class SearchScheduler {

    private static final int STATE_RUNNING = 0;
    private static final int STATE_CANCELLED = 1;
    private static final int STATE_DONE = 2;

    private int previousState;
    private int state;

    private SearchCallback callback;
    private int pendingCount = 0;
    private int finishedCount = 0;
    private ThreadPoolExecutor executor;

    SearchScheduler(ThreadPoolExecutor executor) {
        this.executor = executor;
        reset();
    }

    public void setExecutor(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    protected void setCallback(SearchCallback callback) {
        this.callback = callback;
        reset();
        cancel();
    }

    protected int getThreadCount() {
        return isExecutorAlive(executor) ? executor.getCorePoolSize() : 0;
    }

    private void reset() {
        pendingCount = 0;
        finishedCount = 0;
    }

    protected synchronized void submit(AsyncTask task) {
        if (isExecutorAlive(executor)) {
            pendingCount++;
            setState(STATE_RUNNING);
            executor.execute(task);
        }
    }

    private synchronized void setState(int state) {
        this.previousState = this.state;
        this.state = state;
    }

    protected synchronized void onResult(SearchPrintTO result) {
        if (state == STATE_RUNNING) {
            finishedCount++;
        }
        // cancel() sets CANCELLED and then calls onResult(null). previousState is RUNNING, so
        // onCancel fires, and setState(CANCELLED) makes previousState CANCELLED as well. Later
        // results from running tasks then match neither branch and are ignored, as are results
        // after DONE.
        if (pendingCount == 0 || (state == STATE_CANCELLED && previousState == STATE_RUNNING)) {
            setState(STATE_CANCELLED);
            callback.onCancel();
        } else if (state == STATE_RUNNING) {
            setState(STATE_RUNNING);
            callback.onResult(result);
            // Example: with 253 submitted tasks, the 253rd result makes finishedCount equal
            // pendingCount, so the state becomes DONE and onComplete runs once.
            if (finishedCount == pendingCount) {
                setState(STATE_DONE);
                callback.onComplete();
            }
        }
    }

    protected void cancel() {
        if (isExecutorAlive(executor)) {
            setState(STATE_CANCELLED);
            onResult(null);
            // Clearing the queue drops probes that have not started. Tasks already running still
            // call onResult and are ignored.
            executor.getQueue().clear();
        }
    }

    protected void shutdown() {
        if (isExecutorAlive(executor)) {
            executor.shutdown();
        }
    }

    private boolean isExecutorAlive(ThreadPoolExecutor executor) {
        return executor != null && !executor.isShutdown() && !executor.isTerminated() && !executor.isTerminating();
    }

    interface SearchCallback {

        void onResult(SearchPrintTO result);

        void onCancel();

        void onComplete();
    }
}
