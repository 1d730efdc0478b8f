/*
 * RxJava Func1 that unwraps an ApiResponse into its data payload; the shared INSTANCE is stateless
 * and reusable.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import com.sankuai.ng.common.network.ApiResponse;

import rx.functions.Func1;

public final class ResponseDataMapper implements Func1 {
    @Override
    public Object call(final Object data) {
        return ((ApiResponse) data).getData();
    }

    public static final Func1 INSTANCE = new ResponseDataMapper();

}
