/*
 * Builds short-circuit chains of asynchronous Boolean checks. chain hands each result to
 * BooleanChainMapper, which calls proceedIfTrue. The next supplier's Single is therefore created
 * only after a true result, and a false skips every later supplier.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Supplier;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;

public final class BooleanChainHelper {
    private BooleanChainHelper() {
    }

    private static Single<Boolean> falseObservable() {
        return Single.just(false);
    }

    // Runs the next check only when the previous one passed; otherwise the chain stays false.
    static SingleSource proceedIfTrue(Supplier supplier, Boolean bool) throws Exception {
        if (bool.booleanValue()) {
            return (SingleSource) supplier.get();
        }
        return falseObservable();
    }

    public static Single<Boolean> chain(@NonNull Single<Boolean> single, @NonNull Supplier<Single<Boolean>> supplier) {
        return single.flatMap(BooleanChainMapper.create(supplier));
    }

    @SafeVarargs
    public static Single<Boolean> chainAll(@NonNull Single<Boolean> single, Supplier<Single<Boolean>>... suppliers) {
        int length = suppliers.length;
        if (length != 0) {
            // Links are wrapped left to right, so suppliers a and b give chain(chain(single, a),
            // b). An empty array returns single unchanged.
            for (int i = 0; i < length; i++) {
                single = chain(single, suppliers[i]);
            }
        }
        return single;
    }
}
