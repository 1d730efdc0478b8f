/*
 * Routes each click from the views it is attached to into the WeightNumberInputDialog's own
 * onClick handler.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.view.View;

class WeightNumberInputClickListener implements View.OnClickListener {

    private final WeightNumberInputDialog dialog;

    public WeightNumberInputClickListener(WeightNumberInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClick(v);
    }
}
