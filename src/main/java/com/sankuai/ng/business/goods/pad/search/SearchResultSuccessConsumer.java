/*
 * RxJava consumer for the success path: each emitted Boolean is passed unchanged to
 * handleCallResult on the GoodsSearchActivity$8 it was created with.
 */
package com.sankuai.ng.business.goods.pad.search;

import io.reactivex.functions.Consumer;

/**
 * Consumer for the successful result callback.
 */
class SearchResultSuccessConsumer implements Consumer<Boolean> {
    private final GoodsSearchActivity$8 owner;

    public SearchResultSuccessConsumer(GoodsSearchActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Boolean aBoolean) {
        owner.handleCallResult(aBoolean);
    }
}
