/*
 * Lets the request proceed and gives chain.proceed's result a Func1 through r. That function
 * passes each Response, with the captured request, to NetworkReporter.report and returns the same
 * Response it received.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.RxInterceptor;

import rx.functions.Func1;

public class RxReportInterceptor implements RxInterceptor {

    @Override
    public rx.e<Response> intercept(Chain chain) {
        final Request request = chain.request();
        return chain.proceed(request).r(new Func1<Response, Response>() {
            @Override
            public Response call(Response response) {
                return reportResponse(response);
            }

            public Response reportResponse(Response response) {
                return NetworkReporter.report(request, response);
            }
        });
    }
}
