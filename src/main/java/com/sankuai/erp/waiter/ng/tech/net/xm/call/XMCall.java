/*
 * Represents one request sent through XMClient and acts as both a raw call and an interceptor
 * chain. execute() runs at most once per instance and refuses a call that was already canceled or
 * is on the main thread. It then passes itself to the client, which sends the original request and
 * stores the reply back here through setResponse. Clones share the original request and client but
 * start with reset state, so they can run again.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.call;

import android.os.Looper;

import com.sankuai.erp.waiter.ng.tech.net.xm.XMException;
import com.sankuai.erp.waiter.ng.tech.net.xm.XMRequest;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.RawCall;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

public final class XMCall implements Interceptor.Chain, RawCall, Cloneable {

    private XMClient client;
    private XMRequest request;
    private Request originalRequest;
    private boolean executed;
    /**
     * Volatile so that a cancel() from another thread is seen by the check in execute().
     */
    private volatile boolean canceled;

    private Response response;//返回的结果

    public XMCall(Request originalRequest, XMClient client) {
        this.originalRequest = originalRequest;
        this.client = client;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneCall();
    }

    /**
     * super.clone() copies fields shallowly, so the clone keeps the same originalRequest and
     * client; the reset fields let the clone run execute() again.
     */
    public RawCall cloneCall() throws CloneNotSupportedException {
        Object clone;
        clone = super.clone();
        if (clone instanceof XMCall) {
            XMCall call = (XMCall) clone;
            call.executed = false;
            call.canceled = false;
            call.response = null;
            call.request = null;
        }

        if (!(clone instanceof RawCall)) {
            return new XMCall(originalRequest, client);
        } else {
            return (RawCall) clone;
        }
    }

    @Override
    public Request request() {
        return originalRequest;
    }

    public XMRequest getRequest() {
        return request;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @Override
    public Response execute() throws IOException {
        // The lock makes check-and-set atomic, so of two threads calling execute() only one gets
        // through and the other gets IllegalStateException. The flag is set before the cancel
        // check, so a canceled call also counts as executed.
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        // Cancellation is honored only before sending; calling cancel() while execute() waits does not
        // interrupt it.
        if (this.canceled) {
            throw new IOException("Already canceled");
        }
        // client.execute blocks for up to twice the client timeout, so a call from the main thread
        // is refused with code 600.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            throw new XMException(600, "Plese don't set httpExecutor of Retrofit on UI thread,it may be block");
        }

        // This copy is kept for getRequest(); client.execute builds its own copy from request().
        request = new XMRequest.XMRequestBuilder().copyFrom(originalRequest).build();
        return client.execute(this);
    }

    @Override
    public void cancel() {
        this.canceled = true;
    }

    @Override
    public Response proceed(Request chainRequest) throws IOException {
        // chainRequest is ignored and the original request is executed, so proceed works only once
        // per call and fails after execute().
        return execute();
    }

    public boolean isExecuted() {
        return executed;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
