/*
 * 旧版本地服务请求的监控（LsInterceptor 及其基类 AbstractMonitorInterceptor，LocalNetProvider 装上它）：每次请求报一条
 * Cat 记录，地址的主机换成固定名 waiter.ng.ls；业务码为响应头 Response-Code 加 100000，请求失败记 101020 并照常抛出。
 */
package com.sankuai.erp.waiter.ng.tech.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sankuai.ng.business.common.monitor.cat.CatInfo;
import com.sankuai.ng.business.common.monitor.cat.CatManager;
import com.sankuai.ng.business.common.monitor.cat.CatReporter;
import com.sankuai.ng.business.common.monitor.cat.NoopCatReporter;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.RawResponse;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LsInterceptorTest {

    private static Interceptor.Chain chain(final Response answer) {
        final Request request = new Request.Builder().url("http://127.0.0.1:8080/api/v1/orders?id=1").method("GET", null).build();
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
    public void eachRequestReportsOneRecordUnderTheFixedHost() throws IOException {
        final List<CatInfo> reported = new ArrayList<>();
        // Each report is collected in order, so index 0 is the successful call and index 1 is the
        // failed one.
        CatManager.getInstance().setReporter(new CatReporter() {
            @Override
            public void report(CatInfo catInfo) {
                reported.add(catInfo);
            }
        });
        // The provider's host has the same host and port as the chain's request.
        LsInterceptor interceptor = new LsInterceptor(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:8080";
            }
        });

        // A Response-Code header of 5 must be reported as 100005, the header value plus 100000.
        interceptor.intercept(chain(new RawResponse("", 200, "OK",
                Collections.singletonList(new Header("Response-Code", "5")), null)));
        try {
            // A null answer makes proceed throw, and the interceptor must still report the call
            // and then rethrow.
            interceptor.intercept(chain(null));
            fail();
        } catch (IOException expected) {
            // 失败照常抛出
        }

        assertEquals(2, reported.size());
        // The reported api is parsed back into a URL, and only its host is checked.
        assertEquals("waiter.ng.ls", com.sankuai.ng.retrofit2.HttpUrl.parse(reported.get(0).getApi()).host());
        assertEquals(200, reported.get(0).getStatusCode());
        assertEquals(100005, reported.get(0).getCode());
        // The failed call has no response, so its record carries 101020.
        assertEquals(101020, reported.get(1).getCode());
        // The no-op reporter is put back so later tests don't report into this list.
        CatManager.getInstance().setReporter(new NoopCatReporter());
    }
}
