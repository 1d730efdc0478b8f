/*
 * 结账页任务执行器：在 io 线程跑任务、主线程回调，订阅交给所属 Presenter 管理，失败把错误提示交给任务的 Callback；
 * 结账交互器直接执行。
 */
package com.sankuai.ng.checkout.Interactor.executor;

import com.sankuai.ng.checkout.Interactor.base.ICheckoutInteractor;
import com.sankuai.ng.checkout.Interactor.base.TaskBase;
import com.sankuai.ng.checkout.contract.base.BaseContract;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.Schedulers;

public class TaskExecutor {

    private final BaseContract.Presenter presenter;

    public TaskExecutor(BaseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 结账交互器（权限校验、撤券、结账流程等）自己管订阅与回调，这里直接执行
     */
    public void execute(ICheckoutInteractor interactor) {
        // Runs on the calling thread with no scheduler change and no subscription handed to the
        // presenter.
        interactor.run();
    }

    public void execute(final TaskBase task) {
        final TaskBase.Callback callback = task.getCallback();
        // The Disposable from subscribe goes to the presenter's addSubscription, so the presenter
        // holds it.
        presenter.addSubscription(task.run()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                    // Values emitted by the task are ignored above; only the error or completion
                    // signal reaches the callback.
                    if (callback != null) {
                        // An ApiException supplies its getErrorMsg text, and any other throwable
                        // supplies getMessage, which can be null.
                        callback.onError(throwable instanceof ApiException
                                ? ((ApiException) throwable).getErrorMsg() : throwable.getMessage());
                    }
                }, () -> {
                    // Runs on the main thread because of observeOn, as does the error branch.
                    if (callback != null) {
                        callback.onComplete();
                    }
                }));
    }
}
