/*
 * Runs when the save stream ends, by success or by error, and calls TitleBlock.hideLoading so that
 * loading is cleared on either outcome.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import io.reactivex.functions.Action;

class SaveTerminateAction implements Action {
    private final TitleBlock block;
    public SaveTerminateAction(TitleBlock block) {
        this.block = block;
    }
    public void run(){
        block.hideLoading();}
}
