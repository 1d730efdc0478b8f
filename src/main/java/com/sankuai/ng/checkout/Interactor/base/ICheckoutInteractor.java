/*
 * 结账交互器：run 执行本步骤，dispose 取消本步骤及其后续步骤的订阅；InteractorView 为交互器持有的界面。
 */
package com.sankuai.ng.checkout.Interactor.base;

public interface ICheckoutInteractor {

    void run();

    void dispose();

    interface InteractorView {
    }

    /**
     * Extends the empty InteractorView marker with the two calls an interactor can make on its
     * screen: show a message and continue.
     */
    interface InteractorViewCallback extends InteractorView {
        void showMessage(String msg);

        void onContinue();
    }
}
