/*
 * Right-button listener, bound to the same emitter as the left button. A click calls
 * SpecialsLimitHelper.onConfirmClicked, which completes the emitter with true, and
 * handleDialogResult returns that value unchanged.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.business.discount.common.bean.Button;
import io.reactivex.SingleEmitter;

final class ConfirmButtonListener implements Button.OnButtonClickListener {
    private final SingleEmitter emitter;

    private ConfirmButtonListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public static Button.OnButtonClickListener create(SingleEmitter emitter) {
        return new ConfirmButtonListener(emitter);
    }

    @Override
    public void onButtonClicked(Button button) {
        SpecialsLimitHelper.onConfirmClicked(this.emitter, button);
    }
}
