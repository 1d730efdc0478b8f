/*
 * RxJava consumer for the error path: each Throwable is passed unchanged to handleCallError on the
 * GoodsSearchActivity$8 it was created with.
 */
package com.sankuai.ng.business.goods.pad.search;

import io.reactivex.functions.Consumer;

/**
 * Consumer for the failed result callback.
 */
class SearchResultErrorConsumer implements Consumer<Throwable> {
    private final GoodsSearchActivity$8 owner;

    public SearchResultErrorConsumer(GoodsSearchActivity$8 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) {
        owner.handleCallError(throwable);
    }
}
