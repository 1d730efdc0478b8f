package com.sankuai.ng.retrofit2;

import com.sankuai.ng.retrofit2.raw.RawCall;

import java.io.IOException;
import java.util.List;

/**
 * Call 的实现：组装请求，依次经过 Retrofit 的拦截器，最后由 RawCall 发出，再转换响应
 */
final class HttpCall<T> implements Call<T> {

    private final Retrofit retrofit;
    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private boolean executed;
    private volatile RawCall rawCall;
    private Request request;

    HttpCall(Retrofit retrofit, ServiceMethod serviceMethod, Object[] args) {
        this.retrofit = retrofit;
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public synchronized Request request() {
        if (request == null) {
            try {
                request = serviceMethod.toRequest(args);
            } catch (IOException e) {
                throw new RuntimeException("Unable to create request.", e);
            }
        }
        return request;
    }

    @Override
    public Response<T> execute() throws IOException {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        if (canceled) {
            throw new IOException("Canceled");
        }
        com.sankuai.ng.retrofit2.raw.Response raw = new RealChain(0, request()).proceed(request());
        return parseResponse(raw);
    }

    @SuppressWarnings("unchecked")
    private Response<T> parseResponse(com.sankuai.ng.retrofit2.raw.Response raw) throws IOException {
        int code = raw.code();
        if (code < 200 || code >= 300) {
            return Response.error(raw.body(), raw);
        }
        if (code == 204 || code == 205 || raw.body() == null) {
            if (raw.body() != null) {
                raw.body().close();
            }
            return Response.success(null, raw);
        }
        return Response.success((T) serviceMethod.toResponse(raw.body()), raw);
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        retrofit.callbackExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Response<T> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    callback.onFailure(HttpCall.this, t);
                    return;
                }
                callback.onResponse(HttpCall.this, response);
            }
        });
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        canceled = true;
        RawCall call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Call<T> clone() {
        return new HttpCall<>(retrofit, serviceMethod, args);
    }

    /**
     * 拦截器链：index 超出拦截器个数时交给 RawCall
     */
    private final class RealChain implements Interceptor.Chain {
        private final int index;
        private final Request request;

        RealChain(int index, Request request) {
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public com.sankuai.ng.retrofit2.raw.Response proceed(Request request) throws IOException {
            if (canceled) {
                throw new IOException("Canceled");
            }
            List<Interceptor> interceptors = retrofit.interceptors();
            if (index < interceptors.size()) {
                com.sankuai.ng.retrofit2.raw.Response response =
                        interceptors.get(index).intercept(new RealChain(index + 1, request));
                if (response == null) {
                    throw new NullPointerException("interceptor " + interceptors.get(index) + " returned null");
                }
                return response;
            }
            RawCall call = retrofit.callFactory().get(request);
            rawCall = call;
            return call.execute();
        }
    }
}
