/*
 * 结账时载入当前订单的交互器：loadOrder 载入后经回调告知是否载入成功，提示文案经 showMessage 给出。
 */
package com.sankuai.ng.checkout.Interactor;

/**
 * Loading contract: loadOrder starts the load, and the callback receives the outcome as a boolean.
 */
public interface OrderLoadInteractor extends IInteractor {

    void loadOrder();

    interface Callback extends StepListener {

        void onOrderLoaded(boolean loaded);
    }
}
