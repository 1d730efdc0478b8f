/*
 * Reactive mapping step that casts each input to io.reactivex.z and returns
 * OrderSaver.mapSaveOrderSource called with the held saver.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import io.reactivex.functions.Function;

class OwnerScopeMapper implements Function {
    private final OrderSaver saver;

    public OwnerScopeMapper(OrderSaver saver) {
        this.saver = saver;
    }

    @Override
    public Object apply(Object obj) {
        return OrderSaver.mapSaveOrderSource(saver, (io.reactivex.z) obj);
    }
}
