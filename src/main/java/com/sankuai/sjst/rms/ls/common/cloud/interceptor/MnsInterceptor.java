/*
 * Adds merchantNo and loginToken headers, both drawn from MasterPosContext's delayed user, to each
 * request and passes the rebuilt Request down the chain.
 */
package com.sankuai.sjst.rms.ls.common.cloud.interceptor;

import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.raw.Response;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;

import java.io.IOException;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class MnsInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request.Builder newBuilder = chain.request().newBuilder();
        // Requires a delayed user: nothing here checks getDelayedUser() for null, so a missing one
        // throws NullPointerException before any send.
        newBuilder.addHeader("merchantNo", com.google.common.base.MoreObjects.firstNonNull(MasterPosContext.getDelayedUser().getMerchantNo(), ""));
        // A login token on RequestContext takes precedence over the delayed user's token.
        newBuilder.addHeader("loginToken", com.google.common.base.MoreObjects.firstNonNull(RequestContext.getLoginToken() != null ? RequestContext.getLoginToken() : MasterPosContext.getDelayedUser().getToken(), ""));
        Request request = newBuilder.build();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // The IOException passes through as is; no online status is recorded here.
            throw e;
        }
    }
}
