/*
 * Forwards every click it receives to NumberLayout.onClick, letting that layout act as a
 * View.OnClickListener.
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
        numberLayout.onClick(view);
    }
}
