/*
 * Wraps an Action1 as a dialog change listener: each onChanged call casts the changed object to
 * User and passes it to the wrapped action.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.modules.login.model.User;

import rx.functions.Action1;

public final class SensitiveModifyCallback implements SimpleDialogFragment.OnChangedListener {

    private final Action1 callback;

    private SensitiveModifyCallback(Action1 callback) {
        this.callback = callback;
    }

    public static SimpleDialogFragment.OnChangedListener create(Action1 callback) {
        return of(callback);
    }

    private static SimpleDialogFragment.OnChangedListener of(Action1 callback) {
        return new SensitiveModifyCallback(callback);
    }

    @Override
    public void onChanged(Object changedObj) {
        // A null object passes the cast as null; any non-User object throws ClassCastException
        // here.
        callback.call((User) changedObj);
    }

}
