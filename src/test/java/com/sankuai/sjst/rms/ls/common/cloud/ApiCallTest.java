/*
 * Checks how ApiCall.get turns the outcome of a wrapped retrofit Call into a result or an
 * exception. The call helper builds a stub Call whose execute either throws the given IOException
 * or returns a successful response carrying an envelope with the chosen code, the message "msg-"
 * plus that code, and the data "data". Each test then calls get() on one such stub: code 0, a
 * nonzero business code, and a network failure.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.Callback;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Response;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * 云端调用结果的映射（ApiCall.get）：code 0 取数据；业务错误码按业务异常带回错误码；网络失败按超时
 */
public class ApiCallTest {

    private static ApiCall<String> call(final int code, final IOException failure) {
        final ApiResponse<String> body = new ApiResponse<>();
        body.setCode(code);
        body.setMessage("msg-" + code);
        body.setData("data");
        return new ApiCall<>(new Call<ApiResponse<String>>() {
            @Override
            public Response<ApiResponse<String>> execute() throws IOException {
                // The failure takes priority: when it is non-null, execute throws before any
                // response exists, so the code passed in is never seen.
                if (failure != null) {
                    throw failure;
                }
                // The raw response always reports HTTP 200 "OK", so the cases differ only in the
                // envelope's code or the thrown IOException.
                return Response.success(body, new com.sankuai.ng.retrofit2.raw.Response() {
                    public String url() {
                        return "http://127.0.0.1/api";
                    }

                    public int code() {
                        return 200;
                    }

                    public String reason() {
                        return "OK";
                    }

                    public List<Header> headers() {
                        return Collections.emptyList();
                    }

                    public ResponseBody body() {
                        return null;
                    }
                });
            }

            public void enqueue(Callback<ApiResponse<String>> callback) {
            }

            public boolean isExecuted() {
                return false;
            }

            public void cancel() {
            }

            public boolean isCanceled() {
                return false;
            }

            public Call<ApiResponse<String>> clone() {
                return this;
            }

            public Request request() {
                return null;
            }
        });
    }

    @Test
    public void okCodeGivesTheDataAndABusinessCodeComesBackAsBusinessError() {
        // With code 0, get returns the envelope's data unchanged.
        assertEquals("data", call(0, null).get());
        try {
            // A nonzero code must make get throw; fail() is reached only if it returns normally,
            // and the catch checks that the envelope's 3907 comes back on the exception.
            call(3907, null).get();
            fail();
        } catch (CloudBusinessException e) {
            assertEquals(3907, e.getCode());
        }
    }

    @Test(expected = CloudTimeoutException.class)
    public void networkFailureIsATimeout() {
        // Code 0 would succeed, so the expected CloudTimeoutException can only come from the
        // IOException thrown by execute.
        call(0, new IOException("unreachable")).get();
    }
}
