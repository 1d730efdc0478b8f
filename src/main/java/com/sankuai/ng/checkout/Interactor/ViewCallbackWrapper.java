/*
 * 交互链的末端：前面的步骤都通过后，通知界面继续。
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseInteractor;
import com.sankuai.ng.checkout.Interactor.base.ICheckoutInteractor;

/**
 * Final link of a chain: when run, it calls onContinue on the view callback it was built with.
 * That callback is also attached as the base view, so dispose releases it.
 */
public class ViewCallbackWrapper extends BaseInteractor {

    private final ICheckoutInteractor.InteractorViewCallback viewCallback;

    public ViewCallbackWrapper(ICheckoutInteractor.InteractorViewCallback viewCallback) {
        this.viewCallback = viewCallback;
        attachView(viewCallback);
    }

    @Override
    protected void onRun() {
        if (viewCallback != null) {
            viewCallback.onContinue();
        }
    }

    @Override
    protected String getTag() {
        return "ViewCallbackWrapper";
    }
}
