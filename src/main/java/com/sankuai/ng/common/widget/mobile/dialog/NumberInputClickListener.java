/*
 * Forwards every click on the views it is set on to the given NumberInputDialog's onClick method.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.view.View;

class NumberInputClickListener implements View.OnClickListener {

    private final NumberInputDialog dialog;

    public NumberInputClickListener(NumberInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClick(v);
    }
}
