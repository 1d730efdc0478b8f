/*
 * Binding runs once in the constructor and writes the three views straight into the target's
 * fields; unbind is valid only once, after which the target's fields are null again.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * ButterKnife binding of NumberPeekLayout (ButterKnife.bind(this, this)): fills mNumber, mReduce and mPlus from
 * nw_inner_numberpeek_layout and clears them in unbind.
 */
public class NumberPeekLayout_ViewBinding implements Unbinder {
    private NumberPeekLayout target;

    @UiThread
    public NumberPeekLayout_ViewBinding(NumberPeekLayout target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, and the message names the field.
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
        target.mReduce = Utils.findRequiredView(source, R.id.reduce, "field 'mReduce'");
        target.mPlus = Utils.findRequiredView(source, R.id.plus, "field 'mPlus'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberPeekLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;
        target.mNumber = null;
        target.mReduce = null;
        target.mPlus = null;
    }
}
