/*
 * Casts the emitted value to Boolean and passes it to TitleBlock.onSaveSuccess, which logs the
 * outcome and then navigates to the table list.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import io.reactivex.functions.Consumer;

class SaveSuccessConsumer implements Consumer {
    private final TitleBlock block;
    public SaveSuccessConsumer(TitleBlock block) {
        this.block = block;
    }
    public void accept(Object o) throws Exception {
        block.onSaveSuccess((Boolean) o);
    }
}
