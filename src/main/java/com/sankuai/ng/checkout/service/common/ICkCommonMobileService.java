/*
 * Declares cashier operations: running a ResultLoader asynchronously to get an Observable of its result,
 * checking whether an int type is enabled or allowed, and listing pay methods as PaymentConfig
 * entries.
 */
package com.sankuai.ng.checkout.service.common;

import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;

import io.reactivex.Observable;

import java.util.List;

public interface ICkCommonMobileService extends CashierSelfService {
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;

    <T> Observable<T> runAsync(ResultLoader<T> loader);

    boolean isTypeEnabled(int type);

    boolean isTypeAllowed(int type);

    List<PaymentConfig> getPayMethods();
}
