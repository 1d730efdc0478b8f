/*
 * Validator linking a WeightNumberInputDialog to PickNormalGoodsDialog: each entered number is
 * passed with the input dialog to validateWeight, which dismisses the input when the value is
 * accepted or writes a corrected value back and keeps it open.
 */
package com.sankuai.ng.business.shoppingcart.pad.single;

import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.dialog.WeightNumberInputDialog;

class WeightInputCallback implements NumberInputDialog.Validator2 {
    private final PickNormalGoodsDialog dialog;
    private final WeightNumberInputDialog weightDialog;

    public WeightInputCallback(PickNormalGoodsDialog dialog, WeightNumberInputDialog weightDialog2) {
        this.dialog = dialog;
        this.weightDialog = weightDialog2;
    }

    @Override
    public boolean validate(double number) {
        return dialog.validateWeight(weightDialog, number);

    }
}
