/*
 * Negative button handler for PadTableWelcomeDialogFragment; a click calls noOp, which dismisses
 * the dialog.
 */
package com.sankuai.ng.pad.table;

import android.view.View;

class WelcomeDialogClickListener implements View.OnClickListener {
    private final PadTableWelcomeDialogFragment fragment;

    public WelcomeDialogClickListener(PadTableWelcomeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.noOp(v);
    }
}
