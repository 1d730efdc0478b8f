/*
 * Runs cart tasks by giving each one a shared view, model and executor just before its run method
 * is called. Every task an executor runs, including tasks started from another task's run, sees
 * the same view and model. Before that, the getters return null and addDisposable and execute do
 * nothing.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.tasks;

import com.google.common.base.Preconditions;
import com.sankuai.ng.business.shoppingcart.mobile.cart.CartContract;
import com.sankuai.ng.business.shoppingcart.mobile.model.CartModel;
import com.sankuai.ng.common.log.Logger2;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

public abstract class CartTask<TView extends CartContract.CartItemView> {

    private CartModel model;
    private TView view;
    private TaskExecutor<TView> executor;

    protected final void addDisposable(Disposable disposable) {
        if (view != null) {
            view.addDisposable(disposable);
        }
    }

    protected void execute(CartTask<TView> task) {
        if (executor != null) {
            executor.execute(task);
        }
    }

    @Nullable
    protected CartModel getModel() {
        return model;
    }

    @Nullable
    protected TView getView() {
        return view;
    }

    protected abstract void run();

    public static class TaskExecutor<TView extends CartContract.CartItemView> {
        public static final String TAG = "TaskExecutor";

        private final TView view;
        private final CartModel model;

        public TaskExecutor(TView view, CartModel model) {
            this.view = view;
            this.model = model;
        }

        /**
         * Each call overwrites the task's fields, so a task reused with another executor switches
         * to that executor's view and model. run executes synchronously, before this method
         * returns.
         */
        public void execute(CartTask<TView> task) {
            Preconditions.checkNotNull(task);

            task.view = view;
            task.model = model;
            task.executor = this;

            Logger2.log(TAG, "execute: " + task.getClass().getName());
            task.run();
        }
    }
}
