/*
 * Unwraps a call into its Thrift payload or an exception: get() calls execute() on the wrapped
 * call. When the response's isSuccessful() is true, it reads the RestThriftResponse from body()
 * and returns its data only for status code STATUS_OK.
 */
package com.sankuai.sjst.rms.ls.common.cloud.thrift;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

import org.apache.thrift.TBase;

/**
 * Thrift RPC Call.
 *
 */
@Slf4j
public class ThriftCall<T extends TBase> {

    /**
     * 服务端定义状态码，0：成功
     */
    public static final int STATUS_OK = 0;

    private Call<RestThriftResponse<T>> call;

    public ThriftCall(Call<RestThriftResponse<T>> call) {
        this.call = call;
    }

    public T get() throws CloudTimeoutException, CloudBusinessException {
        try {
            Response<RestThriftResponse<T>> response = call.execute();
            if (response.isSuccessful()) {
                RestThriftResponse<T> body = response.body();
                if (body.getStatus().getCode() == STATUS_OK) {
                    return body.getData();
                } else {
                    // A non-zero code becomes CloudBusinessException carrying the server's code
                    // and message.
                    throw new CloudBusinessException(body.getStatus().getCode(), body.getStatus().getMessage());
                }
            } else {
                throw new CloudTimeoutException();
            }
        } catch (IOException | RuntimeException e) {
            log.warn("请求云端接口失败", e);
            throw new CloudTimeoutException();
        }
    }
}
