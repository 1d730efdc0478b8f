/*
 * Sends each save error to LsSaveOrderCommand.handleError through one shared stateless instance,
 * so API errors are reported and then re-emitted.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

class LsErrorMapper implements Function<Throwable, SingleSource<Boolean>> {
    public static final LsErrorMapper INSTANCE = new LsErrorMapper();

    @Override
    public SingleSource<Boolean> apply(Throwable t) throws Exception {
        return LsSaveOrderCommand.handleError(t);
    }
}
