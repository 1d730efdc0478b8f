/*
 * 步骤交互器的回调：提示文案；错误文案默认按提示文案展示（空串表示无提示）。
 */
package com.sankuai.ng.checkout.Interactor;

/**
 * Callback contract where only showMessage must be implemented; showError forwards to it unless
 * overridden.
 */
public interface StepListener extends InteractorCallback {

    void showMessage(String msg);

    default void showError(String msg) {
        showMessage(msg);
    }
}
