/*
 * 旧版本地服务请求的网络异常拦截（NetworkExceptionInterceptor，RmsNetProvider 装上它）：请求失败时，白名单里的路径
 * （健康检查、设备、推送……）得到空结果，其他路径抛 NetworkException；成功的请求原样返回。
 */
package com.sankuai.erp.waiter.ng.tech.net.interceptor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.RawResponse;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkExceptionInterceptorTest {

    /**
     * Builds a fake chain for a GET to url. request() always hands back the same built Request, so
     * the interceptor reads the real path. proceed returns answer, or throws IOException when
     * answer is null, which is how these tests simulate a network failure.
     */
    private static Interceptor.Chain chain(final String url, final Response answer) {
        final Request request = new Request.Builder().url(url).method("GET", null).build();
        return new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response proceed(Request r) throws IOException {
                if (answer == null) {
                    throw new IOException("connection refused");
                }
                return answer;
            }
        };
    }

    @Test
    public void failuresOfWhitelistedPathsGiveNullOthersThrow() throws IOException {
        NetworkExceptionInterceptor interceptor = new NetworkExceptionInterceptor();
        Response ok = new RawResponse("http://127.0.0.1/api/v1/orders", 200, "OK", null, null);
        // A successful call must come back as the very same object (assertSame), so the
        // interceptor may not wrap or replace the response.
        assertSame(ok, interceptor.intercept(chain("http://127.0.0.1:8080/api/v1/orders", ok)));

        // Both the health-check path and a devices path with an id in the middle (/devices/7/bind)
        // give null. The url also carries a port, so the path match has to work with both.
        assertNull(interceptor.intercept(chain("http://127.0.0.1:8080/api/v1/cashier/health-check", null)));
        assertNull(interceptor.intercept(chain("http://127.0.0.1:8080/ls/api/v1/devices/7/bind", null)));
        try {
            // The same failure on a path outside the list must surface as NetworkException; fail()
            // catches the case where intercept returned normally instead.
            interceptor.intercept(chain("http://127.0.0.1:8080/api/v1/orders", null));
            fail();
        } catch (NetworkExceptionInterceptor.NetworkException expected) {
            // 不在白名单
        }
    }
}
