/*
 * Adapts NumberPeekLayout.checkInputValue to NumberInputDialog.Validator2, so the dialog accepts a
 * number only when the layout's check returns true.
 */
package com.sankuai.ng.common.widget.mobile.view;

import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;

class NumberPeekListener implements NumberInputDialog.Validator2 {
    private final NumberPeekLayout numberPeekLayout;

    public NumberPeekListener(NumberPeekLayout numberPeekLayout) {
        this.numberPeekLayout = numberPeekLayout;
    }

    @Override
    public boolean validate(double num) {
        return numberPeekLayout.checkInputValue(num);
    }
}
