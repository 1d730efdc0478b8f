/*
 * 结账页任务的基类：run 给出任务的 Observable，结果经 Callback 回报（失败带提示，完成无参）。
 */
package com.sankuai.ng.checkout.Interactor.base;

import io.reactivex.Observable;

public abstract class TaskBase {

    public interface Callback {
        void onError(String message);

        void onComplete();
    }

    /**
     * May be null; TaskExecutor checks it before every callback call.
     */
    protected final Callback callback;

    protected TaskBase(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Only builds the Observable; the work runs when TaskExecutor subscribes to it.
     */
    public abstract Observable<?> run();
}
