/*
 * Reads payment configurations, either all at once or by Integer code; findById may return null.
 */
package com.sankuai.ng.config.sdk.pay;

import io.reactivex.annotations.Nullable;

import java.util.Collection;

public interface PayConfigRepository {
    Collection<PaymentConfig> getAll();

    @Nullable
    PaymentConfig findById(Integer code);
}
