/*
 * 本地服务请求的签名（LsSignInterceptor，旧版 BaseNetProvider 装上它）：url 加上按秒计的 token，再加上 sign——
 * JSON 的 POST 按请求体加 token 签，其他按查询串签（40 位十六进制的 HmacSHA1）；方法与请求体不变。
 */
package com.sankuai.ng.common.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.RequestBodyBuilder;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs LsSignInterceptor on hand-built requests without a network and reads the signed URL it
 * passes on.
 */
@RunWith(RobolectricTestRunner.class)
public class LsSignInterceptorTest {

    /**
     * A fixed clock of 12345678 ms makes the token predictable: 12345678 / 1000 truncates to 12345
     * seconds.
     */
    private final LsSignInterceptor interceptor = new LsSignInterceptor(new BaseProvider() {
        @Override
        public String getHost() {
            return "http://127.0.0.1:8080";
        }

        @Override
        public long getCurrentTime() {
            return 12345678L;
        }
    });

    /**
     * Runs the interceptor with a stub chain that records the request given to proceed instead of
     * sending it, and returns that rewritten request; proceed returns null, so nothing after the
     * request rewrite is exercised.
     */
    private Request send(final Request request) throws IOException {
        // A one-slot array, because the anonymous chain can only capture effectively final locals.
        final Request[] sent = new Request[1];
        interceptor.intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response proceed(Request r) {
                sent[0] = r;
                return null;
            }
        });
        return sent[0];
    }

    /**
     * Same URL as the GET case with a JSON body, so only the choice of signing input differs.
     */
    private static Request post(String body) {
        return new Request.Builder().url("http://127.0.0.1:8080/api/v1/orders?id=1")
                .method("POST", RequestBodyBuilder.build(body.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8")).build();
    }

    @Test
    public void queryOrJsonBodyIsSignedWithTheSecondsToken() throws IOException {
        // A GET without a body, so the sign is computed over the query string.
        Request get = send(new Request.Builder().url("http://127.0.0.1:8080/api/v1/orders?id=1").method("GET", null).build());
        HttpUrl url = HttpUrl.parse(get.url());
        assertEquals("12345", url.queryParameter("token"));
        // The sign itself is the failure message, so a mismatch shows the actual value.
        assertTrue(url.queryParameter("sign"), url.queryParameter("sign").matches("[0-9A-Fa-f]{40}"));
        assertEquals("GET", get.method());

        // Two bodies that differ in one value must give different signs, showing the JSON body is
        // part of the signed input.
        String signA = HttpUrl.parse(send(post("{\"a\":1}")).url()).queryParameter("sign");
        String signB = HttpUrl.parse(send(post("{\"a\":2}")).url()).queryParameter("sign");
        assertNotEquals(signA, signB);
        // The GET sign and the POST sign differ even though the URL is the same.
        assertNotEquals(url.queryParameter("sign"), signA);
    }
}
