/*
 * Checks the stored context with NetworkUtils before each request. When no network is available it
 * throws a SocketException, an IOException, without sending anything. Otherwise it passes the
 * request on unchanged.
 */
package com.sankuai.ng.common.network.interceptor;

import android.content.Context;

import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;
import java.net.SocketException;

public class NetworkAvailableInterceptor implements Interceptor2 {

    private Context context;

    public NetworkAvailableInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

            if (!NetworkUtils.isNetworkAvailable(context)) {
                throw new SocketException("The network is not available");
            }
            return chain.proceed(chain.request());

    }
}
