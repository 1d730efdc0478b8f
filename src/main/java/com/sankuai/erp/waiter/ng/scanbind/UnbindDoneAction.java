/*
 * Rx action that casts each item to Boolean and forwards it to the owner's onPosUnbound, which
 * clears the POS device binding.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import rx.functions.Action1;

public final class UnbindDoneAction implements Action1<Object> {
    private final ScanBindManager owner;

    public UnbindDoneAction(ScanBindManager owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object o) {
        owner.onPosUnbound((Boolean) o);
    }
}
