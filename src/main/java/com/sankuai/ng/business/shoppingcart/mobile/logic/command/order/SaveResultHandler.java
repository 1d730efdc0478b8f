/*
 * 存单结果回到存单命令：按是否存单成功核对订单。
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import io.reactivex.functions.Consumer;

class SaveResultHandler implements Consumer<Boolean> {
    /**
     * This is the command whose order is verified once the save result arrives.
     */
    private final LsSaveOrderCommand command;

    SaveResultHandler(LsSaveOrderCommand command) {
        this.command = command;
    }

    @Override
    public void accept(Boolean saved) {
        // Boolean.TRUE.equals treats a null result as not saved, so unboxing cannot fail.
        command.verifyOrder(Boolean.TRUE.equals(saved));
    }
}
