package com.sankuai.erp.waiter.ng.tech.net.xm.call;

import android.os.Looper;

import com.sankuai.erp.waiter.ng.tech.net.xm.XMException;
import com.sankuai.erp.waiter.ng.tech.net.xm.XMRequest;
import com.sankuai.ng.retrofit2.o;
import com.sankuai.ng.retrofit2.u;

import java.io.IOException;

/**
 * Adapts one retrofit request to XMClient. It runs at most once and blocks the calling thread
 * until a response arrives or the wait ends.
 */
public final class XMCall implements o.a, com.sankuai.ng.retrofit2.raw.a, Cloneable {

    private XMClient client;
    private XMRequest request;
    private u originalRequest;
    private boolean executed;
    private volatile boolean canceled;

    /**
     * Set from the callback; stays null on failure or timeout.
     */
    private com.sankuai.ng.retrofit2.raw.b response;//返回的结果

    public XMCall(u originalRequest, XMClient client) {
        this.originalRequest = originalRequest;
        this.client = client;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneCall();
    }

    public com.sankuai.ng.retrofit2.raw.a cloneCall() throws CloneNotSupportedException {
        Object clone;
        clone = super.clone();

        if (!(clone instanceof com.sankuai.ng.retrofit2.raw.a)) {
            return new XMCall(originalRequest, client);
        } else {
            return (com.sankuai.ng.retrofit2.raw.a) clone;
        }
    }

    @Override
    public u e() {
        return originalRequest;
    }

    public XMRequest getRequest() {
        return request;
    }

    public com.sankuai.ng.retrofit2.raw.b getResponse() {
        return response;
    }

    public void setResponse(com.sankuai.ng.retrofit2.raw.b response) {
        this.response = response;
    }

    @Override
    public com.sankuai.ng.retrofit2.raw.b h() throws IOException {
        // Check-and-set under the lock, so two threads cannot both execute the same call.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        // Cancellation is honored only before sending; calling d() while execute() waits does not
        // interrupt it.
        if (this.canceled) {
            throw new IOException("Already canceled");
        }
        // Execution parks the thread, so a call on the main thread is refused with code 600.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new XMException(600, "Plese don't set httpExecutor of Retrofit on UI thread,it may be block");
        }

        // This copy is kept for getRequest(); client.execute builds its own copy from e().
        request = new XMRequest.XMRequestBuilder().copyFrom(originalRequest).build();
        return client.execute(this);
    }

    @Override
    public void d() {
        this.canceled = true;
    }

    /**
     * Chain entry: chainRequest is ignored and the original request is sent.
     */
    @Override
    public com.sankuai.ng.retrofit2.raw.b a(u chainRequest) throws IOException {
        return h();
    }

    @Override
    public boolean b() {
        return executed;
    }

    @Override
    public boolean c() {
        return canceled;
    }
}
