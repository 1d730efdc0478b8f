/*
 * Wraps a Retrofit call whose body is an ApiResponse and turns the result into either the payload
 * or a cloud exception. get runs the call synchronously and maps the envelope code. An HTTP
 * failure or code 50000 becomes a timeout. Codes -1 and 50001 to 59999 become business errors,
 * with a generic message when online. Any other nonzero code is a business error with the server
 * message, and 0 returns the data. asyncGet hands the call to an ApiCallback, which does its own
 * mapping.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.rms.ls.common.context.CloudSysExceptionContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudAuthException;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudOfflineException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class ApiCall<T> {
    /**
     * Package-private so ApiCallback checks against the same success code.
     */
    static final int STATUS_OK = 0;
    private static final int SYSTEM_ERROR = -1;
    private static final int TIME_OUT = 50000;
    private static final int GATEWAY_CODE_MAX = 60000;
    private final Call<ApiResponse<T>> call;

    public ApiCall(Call<ApiResponse<T>> call) {
        this.call = call;
    }

    /**
     * 获取返回数据
     *
     * @return response data
     */
    public T get() throws CloudTimeoutException, CloudBusinessException {
        try {
            // Blocks on the current thread until the response arrives.
            Response<ApiResponse<T>> resp = call.execute();
            if (!resp.isSuccessful()) {
                throw new CloudTimeoutException();
            }
            ApiResponse<T> body = resp.body();
            if (body.getCode() == TIME_OUT) {
                log.warn("请求云端接口超时, response={}", body);
                throw new CloudTimeoutException();
            }
            // For example, code 50404 is in the range: online callers get the generic message,
            // other environments get the server's message.
            if (body.getCode() == SYSTEM_ERROR || (body.getCode() > TIME_OUT && body.getCode() < GATEWAY_CODE_MAX)) {
                if (HostContext.getAppEnv().getEnv().isOnline()) {
                    log.warn("请求云端接口异常, response={}", body);
                    throw new CloudBusinessException(body.getCode(), "网络异常，请稍后重试");
                } else {
                    throw new CloudBusinessException(body.getCode(), body.getMessage());
                }
            }
            // Stores the auth failure in CloudSysExceptionContext for other code to read;
            // execution then continues to the nonzero check below.
            if (ExceptionCode.UNAUTHORIZED_ACCESS.getCode() == body.getCode()) {
                CloudSysExceptionContext.set(new CloudAuthException(body.getCode(), body.getMessage()));
            }
            if (body.getCode() != STATUS_OK) {
                throw new CloudBusinessException(body.getCode(), body.getMessage());
            }
            // Reached only for code 0.
            return body.getData();
        } catch (CloudOfflineException e) {
            // 离线时不返回数据
            return null;
        } catch (CloudTimeoutException | CloudBusinessException e) {
            // The timeout and business errors thrown above reach the caller as they are.
            throw e;
        } catch (IOException | RuntimeException e) {
            // Other IOExceptions and runtime failures, including a null body, surface as timeouts.
            log.warn("请求云端接口失败", e);
            throw new CloudTimeoutException(e);
        }
    }

    /**
     * 异步获取数据
     *
     * @param callback 回调
     */
    public void asyncGet(ApiCallback<T> callback) {
        // No code mapping happens here; ApiCallback.onResponse does it on completion.
        call.enqueue(callback);
    }
}
