/*
 * Casts the error to Throwable and passes it to TitleBlock.onSaveError, which logs its message and
 * still navigates to the table list.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import io.reactivex.functions.Consumer;

class SaveErrorConsumer implements Consumer {
    private final TitleBlock block;
    public SaveErrorConsumer(TitleBlock block) {
        this.block = block;
    }
    public void accept(Object o) throws Exception {
        block.onSaveError((Throwable) o);
    }
}
