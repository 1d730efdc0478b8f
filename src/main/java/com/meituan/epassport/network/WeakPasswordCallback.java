/*
 * Adapts an Action1 to the dialog's change listener, forwarding each changed object to it as a
 * User; create and of only construct a new instance.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.modules.login.model.User;

import rx.functions.Action1;

public final class WeakPasswordCallback implements SimpleDialogFragment.OnChangedListener {

    private final Action1 callback;

    private WeakPasswordCallback(Action1 callback) {
        this.callback = callback;
    }

    public static SimpleDialogFragment.OnChangedListener create(Action1 callback) {
        return of(callback);
    }

    private static SimpleDialogFragment.OnChangedListener of(Action1 callback) {
        return new WeakPasswordCallback(callback);
    }

    @Override
    public void onChanged(Object changedObj) {
        // The cast lets null through and throws ClassCastException for any other non-User object.
        callback.call((User) changedObj);
    }
}
