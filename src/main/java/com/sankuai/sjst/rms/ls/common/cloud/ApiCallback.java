/*
 * Adapts a Retrofit callback for ApiResponse bodies into two abstract hooks. Transport failures
 * and empty bodies go to onFailure as a CloudTimeoutException. Every non-null body goes to
 * onResponse with its data, plus a CloudBusinessException when the code is nonzero.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;

public abstract class ApiCallback<T> implements Callback<ApiResponse<T>> {
    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        // The HTTP status is not checked here. A null body (error status or empty reply)
        // is reported through onFailure.
        ApiResponse<T> body = response.body();
        if (body == null) {
            onFailure(new CloudTimeoutException(new IllegalStateException("Empty response body")));
            return;
        }
        // The data is passed even with the exception. Unlike ApiCall.get, codes 50000 and -1 get
        // no special handling; every nonzero code is a business error.
        if (body.getCode() != ApiCall.STATUS_OK) {
            onResponse(new CloudBusinessException(body.getCode(), body.getMessage()), body.getData());
        } else {
            onResponse(null, body.getData());
        }
    }

    /**
     * Wraps the transport throwable as the cause.
     */
    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        onFailure(new CloudTimeoutException(t));
    }

    public abstract void onFailure(CloudTimeoutException exception);

    public abstract void onResponse(CloudBusinessException exception, T data);
}
