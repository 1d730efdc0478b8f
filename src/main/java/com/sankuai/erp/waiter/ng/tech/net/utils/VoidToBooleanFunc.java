/*
 * Stateless mapper used by requestConnect that turns each Void success item into true through
 * NetTypeUtils.toConnected.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import rx.functions.Func1;

public final class VoidToBooleanFunc implements Func1<Void, Boolean> {
    public static final Func1<Void, Boolean> TO_BOOLEAN = new VoidToBooleanFunc();

    @Override
    public Boolean call(Void aVoid) {
        return NetTypeUtils.toConnected(aVoid);
    }
}
