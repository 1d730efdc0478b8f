/*
 * 交互器结果回调：完成或失败（带提示文案）。
 */
package com.sankuai.ng.checkout.Interactor.base;

public interface InteractorContract {

    /**
     * Reports an outcome with no result value; onFailed carries only the text to show.
     */
    interface Callback {
        void onComplete();

        void onFailed(String msg);
    }
}
