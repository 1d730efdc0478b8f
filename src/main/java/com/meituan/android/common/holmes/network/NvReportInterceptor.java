/*
 * Lets the nvnetwork chain proceed, passes the request and its response to NetworkReporter, then
 * returns the response unchanged.
 */
package com.meituan.android.common.holmes.network;

import com.dianping.nvnetwork.Interceptor;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

public class NvReportInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request request = chain.request();
        Response response = chain.proceed(request);
        NetworkReporter.report(request, response);
        return response;
    }
}
