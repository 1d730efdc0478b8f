/*
 * Left-button listener for the over-limit dialog, bound to the dialog Single's emitter. A click
 * calls SpecialsLimitHelper.onCancelClicked, which completes the emitter with false. On normal
 * orders this leads handleDialogResult to a price restore.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.business.discount.common.bean.Button;
import io.reactivex.SingleEmitter;

final class CancelButtonListener implements Button.OnButtonClickListener {
    private final SingleEmitter emitter;

    private CancelButtonListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public static Button.OnButtonClickListener create(SingleEmitter emitter) {
        return new CancelButtonListener(emitter);
    }

    @Override
    public void onButtonClicked(Button button) {
        SpecialsLimitHelper.onCancelClicked(this.emitter, button);
    }
}
