/*
 * RxJava function that holds the supplier for one chain link. apply casts the upstream value to
 * Boolean and passes it to BooleanChainHelper.proceedIfTrue, which calls the supplier only when
 * the value is true.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Supplier;
import io.reactivex.functions.Function;

final class BooleanChainMapper implements Function {
    private final Supplier observableSupplier;

    private BooleanChainMapper(Supplier supplier) {
        this.observableSupplier = supplier;
    }

    public static Function create(Supplier supplier) {
        return new BooleanChainMapper(supplier);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return BooleanChainHelper.proceedIfTrue(this.observableSupplier, (Boolean) obj);
    }
}
