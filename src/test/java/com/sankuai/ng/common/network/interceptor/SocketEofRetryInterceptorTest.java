/*
 * 连接 EOF/超时重试（SocketEofRetryInterceptor，RetrofitClientFactory 给每个客户端装一个）：次数按每个请求计，
 * 一个请求用满默认的 3 次重试后，同一拦截器上的下一个请求仍会重试。
 */
package com.sankuai.ng.common.network.interceptor;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.EOFException;
import java.io.IOException;

import org.junit.Test;

/**
 * Checks that retry counting starts fresh for each request on one shared interceptor.
 */
public class SocketEofRetryInterceptorTest {

    /**
     * One interceptor for both sends, so a retry count kept on the instance would carry over and
     * show up as missing retries.
     */
    private final SocketEofRetryInterceptor interceptor = new SocketEofRetryInterceptor();

    /** Sends one request whose first {@code failures} attempts end in EOF; returns the attempts made. */
    private int send(final int failures) throws IOException {
        final Request request = new Request.Builder().url("http://127.0.0.1:8080/api/v1/orders").method("GET", null).build();
        // One-slot array so the anonymous chain can count attempts.
        final int[] attempts = new int[1];
        interceptor.intercept(new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response proceed(Request r) throws IOException {
                // The first `failures` attempts throw EOFException; the next one returns a null
                // response and ends the call.
                if (attempts[0]++ < failures) {
                    throw new EOFException();
                }
                return null;
            }
        });
        return attempts[0];
    }

    @Test
    public void eachRequestGetsItsOwnRetries() throws IOException {
        // Three failures plus one success make 4 attempts, using all three retries; the next
        // request, with one failure, still gets a retry and makes 2 attempts.
        assertEquals(4, send(3));
        assertEquals(2, send(1));
    }
}
