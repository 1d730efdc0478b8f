/*
 * Lookup contract for payment configs and the wrappers that group them, by pay number, by config,
 * by first-level code or as full lists; getPayConfig may return null.
 */
package com.sankuai.ng.deal.data.sdk.converter.pay;

import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.annotations.Nullable;

import java.util.List;

public interface PayWrapperSource {
    @Nullable
    PaymentConfig getPayConfig(Integer payNo);

    PayConfigWrapper getWrapper(int payNo);

    PayConfigWrapper getWrapper(PaymentConfig payConfig);

    PayConfigWrapper getWrapperByFirstLevelCode(String firstLevelCode);

    List<PaymentConfig> getPayConfigs();

    List<PayConfigWrapper> getWrappers();
}
