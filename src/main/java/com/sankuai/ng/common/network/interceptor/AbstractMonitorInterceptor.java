/*
 * Records one monitoring record per request and reports it when the call ends, whether the call
 * returns or throws. intercept creates a CatInfo tagged with the subclass's monitor type. Before
 * proceeding it fills in the start time, the API name (from the subclass's rewriteUrl) and the
 * request size. Afterwards it fills in the cost time, the HTTP status, a code and the response
 * size from the response headers, or an error code if the chain throws. Subclasses supply only
 * getMonitorType and rewriteUrl.
 */
package com.sankuai.ng.common.network.interceptor;

import com.sankuai.ng.business.common.monitor.cat.CatInfo;
import com.sankuai.ng.business.common.monitor.cat.CatManager;
import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.retrofit2.Header;
import com.sankuai.ng.retrofit2.Interceptor2;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import java.io.IOException;

public abstract class AbstractMonitorInterceptor implements Interceptor2 {
    /**
     * Provider given at construction; this class does not read it itself, subclasses do, for
     * example for the debug flag.
     */
    protected NetworkProvider config;

    public AbstractMonitorInterceptor(NetworkProvider networkProvider) {
        this.config = networkProvider;
    }

    /**
     * Value stored as the record's network type; called once per request, before anything else is
     * recorded.
     */
    protected abstract int getMonitorType();

    /**
     * Maps the request URL to the string recorded as the API name; only the record sees this
     * value, and the request proceeds with its own URL.
     */
    protected abstract String rewriteUrl(String url);

    @Override
    public Response intercept(Chain chain) throws IOException {
        CatInfo catRecord = new CatInfo();
        catRecord.setNetworkType(getMonitorType());
        Request request = chain.request();
        try {
            recordRequest(catRecord, request);
            Response response = chain.proceed(chain.request());
            recordResponse(catRecord, response);

            return response;
        } catch (Exception e) {
            // The error code is set and the same exception is rethrown, so callers still see the
            // failure while the record marks it.
            recordError(catRecord, e);
            throw e;
        } finally {
            // Runs on both paths, so each call reports exactly one record, including when
            // recordRequest or recordResponse throws.
            CatManager.getInstance().getReporter().report(catRecord);
        }
    }

    private void recordError(CatInfo catRecord, Exception e) {
        catRecord.setCode(101020);
    }

    private void recordResponse(CatInfo catRecord, Response response) {
        // Cost is measured from the start time set in recordRequest, which is not set when the
        // request is null.
        catRecord.setCostTime((int) (System.currentTimeMillis() - catRecord.getStartTime()));
        if (response == null) {
            catRecord.setCode(101011);
            return;
        }

        catRecord.setStatusCode(response.code());

        int responseCode = 0;
        int contentLength = 0;
        for (Header header : response.headers()) {
            if ("Response-Code".equals(header.getName())) {
                // A missing Response-Code header leaves responseCode at 0; a value that does not
                // parse yields 101012.
                responseCode = NumberUtils.parseInt(header.getValue(), 101012);
            }
            if ("Content-Length".equals(header.getName())) {
                contentLength = NumberUtils.parseInt(header.getValue(), 0);
            }
        }

        // Example: Response-Code "5" records 100005, a missing header records 100000, and an
        // unparseable one keeps 101012 without the offset.
        catRecord.setCode(responseCode == 101012 ? responseCode : responseCode + 100000);
        catRecord.setResponseBytes(contentLength);
    }

    private void recordRequest(CatInfo catRecord, Request request) {
        if (request == null) {
            return;
        }
        catRecord.setStartTime(System.currentTimeMillis());
        catRecord.setApi(rewriteUrl(request.url()));
        catRecord.setTunnel(0);
        // Request size is recorded only when there is a body; the long length is narrowed to int.
        if (request.body() != null) {
            catRecord.setRequestBytes((int) request.body().contentLength());
        }
    }
}
