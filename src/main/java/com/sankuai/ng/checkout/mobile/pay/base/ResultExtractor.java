/*
 * Stateless Rx flat-map step that replaces a presenter with its queryPayResult() Observable; the
 * shared INSTANCE can be reused because it holds no fields.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ResultExtractor implements Function<PayContract.PayPresenter, ObservableSource<? extends PayResult>> {
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    public ResultExtractor() {
    }

    @Override
    public ObservableSource<? extends PayResult> apply(PayContract.PayPresenter presenter) throws Exception {
        return presenter.queryPayResult();
    }
}
