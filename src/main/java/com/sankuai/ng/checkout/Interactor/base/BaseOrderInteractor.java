/*
 * 订单交互器基类：持有订单门面 orderOperation 与交互器界面，名称即日志标签；
 * startInteractor 接着启动下一个交互器；ResultCallback 回报失败（带提示）或完成。
 */
package com.sankuai.ng.checkout.Interactor.base;

import com.sankuai.ng.deal.order.sdk.OrderFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * Adds a name-based log tag and a second order-facade field, orderOperation, obtained from
 * DealOperations in the same way as the inherited orderFacade. setInteractorView and
 * startInteractor simply forward to attachView and runNext.
 */
public abstract class BaseOrderInteractor extends BaseInteractor {

    protected OrderFacade orderOperation = DealOperations.getOrderFacade();

    protected abstract String getName();

    @Override
    protected String getTag() {
        // Subclasses supply only getName, which becomes the tag printed by run and handleError.
        return getName();
    }

    protected void setInteractorView(InteractorView view) {
        attachView(view);
    }

    protected void startInteractor(BaseInteractor interactor) {
        runNext(interactor);
    }

    public interface InteractorView extends ICheckoutInteractor.InteractorView {
    }

    public interface ResultCallback {
        void onFailed(String message);

        void onFinished();
    }
}
