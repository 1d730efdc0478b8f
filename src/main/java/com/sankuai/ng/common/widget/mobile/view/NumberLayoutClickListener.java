/*
 * Forwards every click it receives to NumberLayout.onDecreaseClick (the minus button's
 * listener).
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.view.View;

class NumberLayoutClickListener implements View.OnClickListener {
    private final NumberLayout numberLayout;

    public NumberLayoutClickListener(NumberLayout numberLayout) {
        this.numberLayout = numberLayout;
    }

    @Override
    public void onClick(View view) {
        numberLayout.onDecreaseClick(view);
    }
}
