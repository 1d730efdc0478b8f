/*
 * A stateless map step that unwraps the ApiResponse of the voucher call into its data, shared
 * through one instance.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.presenter;

import com.sankuai.ng.common.network.ApiResponse;

import rx.functions.Func1;

/**
 * 取出抵用券支付响应中的数据
 */
public final class VoucherResponseMapper implements Func1 {
    public static final Func1 instance = new VoucherResponseMapper();

    @Override
    public final Object call(Object o) {
        return VoucherPayPresenter.extractResponse((ApiResponse) o);
    }
}
