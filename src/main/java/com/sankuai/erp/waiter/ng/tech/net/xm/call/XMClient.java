/*
 * Turns an asynchronous send through XmApi into a blocking call. execute() registers a callback,
 * sends a copy of the call's original request, and then waits on a one-count latch until a
 * callback fires or twice the configured timeout passes. The reply comes back through the XMCall's
 * response field, and a missing reply is reported as a 504 timeout.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.call;

import com.sankuai.erp.waiter.ng.tech.net.xm.RawResponse2;
import com.sankuai.erp.waiter.ng.tech.net.xm.RequestCallback;
import com.sankuai.erp.waiter.ng.tech.net.xm.XMException;
import com.sankuai.erp.waiter.ng.tech.net.xm.XMRequest;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmApi;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmLogger;
import com.sankuai.ng.retrofit2.raw.Response;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.CountDownLatch;

public final class XMClient {

    /**
     * Read as milliseconds by execute(), which waits for up to twice this value.
     */
    private int timeout;//超时时间

    public final int getTimeout() {
        return timeout;
    }

    //初始化 超时时间
    public XMClient(int timeout) {
        this.timeout = timeout;
    }

    /**
     * 执行请求
     */
    public Response execute(final XMCall call) {
        final long beginTime = System.currentTimeMillis();
        XmLogger.logInfo("---------------------------------------------------------");
        XmLogger.logInfo("XMClient start request：time=" + System.currentTimeMillis());
        // Count of one: the first callback to fire releases the waiting thread, and a later
        // countDown has no further effect.
        final CountDownLatch latch = new CountDownLatch(1);
        // Both paths wake the waiting caller, but only success stores a response. A failure
        // therefore reads as a timeout below.
        RequestCallback callBack = new RequestCallback() {
            @Override
            public void onResponse(RawResponse2 response) {
                call.setResponse(response);
                latch.countDown();
            }

            @Override
            public void onFailure(Throwable t) {
                XmLogger.logInfo("XMClient Exception:" + (t == null ? "" : t.getMessage()));
                latch.countDown();
            }
        };
        XmApi.sendRequest(new XMRequest.XMRequestBuilder().copyFrom(call.request()).build(), callBack);
        // Waits up to twice the timeout, so 10000 ms becomes 20000 ms. If a callback counts down
        // first, the wait returns at once.
        final long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeout * 2L);
        // After an interrupt the wait resumes against the same deadline, so interrupts do not
        // shorten it. Once the deadline has passed, await returns at once. The interrupt flag is
        // restored afterward so callers still see it.
        boolean interrupted = false;
        while (true) {
            try {
                latch.await(deadline - System.nanoTime(), TimeUnit.NANOSECONDS);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        XmLogger.logInfo("XMClient end, time=" + (System.currentTimeMillis() - beginTime));
        XmLogger.logInfo("---------------------------------------------------------");

        // The result of await is not used; only the stored response decides the outcome. A real
        // timeout and an onFailure callback both leave it null, so both reach the caller as
        // XMException 504.
        if (call.getResponse() == null) {
            throw new XMException(504, "request time out");
        } else {
            return call.getResponse();
        }
    }
}
