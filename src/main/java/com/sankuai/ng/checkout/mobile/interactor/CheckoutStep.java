/*
 * Declares a checkout step that can be confirmed, and a listener whose onResult is told whether
 * the result is deemed.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.checkout.Interactor.StepInteractor;
import com.sankuai.ng.checkout.Interactor.StepListener;

public interface CheckoutStep extends StepInteractor {

    interface CheckoutStepListener extends StepListener {
        void onResult(boolean isDeemed);
    }

    public boolean isConfirmed();

    public void confirm();
}
