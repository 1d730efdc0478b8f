/*
 * Fetches server expiry times for every controlled page and returns them keyed by page. It builds
 * one request from all SaasControlPage values and sends it through ControlUrlApi. The response
 * goes through ApiTransformers.unwrap, and each returned url is then mapped back to its constant
 * with getByUrl.
 */
package com.sankuai.ng.business.common.control.network;

import com.sankuai.ng.business.common.control.beans.ControlUrlResourceRespTO;
import com.sankuai.ng.business.common.control.beans.QueryControlUrlExpiredTimeReq;
import com.sankuai.ng.business.common.control.beans.QueryControlUrlExpiredTimeResp;
import com.sankuai.ng.business.common.control.enums.SaasControlPage;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.CollectionUtils2;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @see QueryControlUrlExpiredTimeReq
 * @see QueryControlUrlExpiredTimeResp
 */
public class ControlUrlExpiredTimeLoader implements ControlUrlExpiredTimeSource {

    @Override
    public Observable<Map<SaasControlPage, Long>> fetchExpiredTimes() {
        // All constants are sent, including those that share a url, so the request can list the
        // same url and method more than once.
        QueryControlUrlExpiredTimeReq req = QueryControlUrlExpiredTimeReq.buildReq(SaasControlPage.values());
        return ApiClient.create(ControlUrlApi.class)
                .queryControlUrlExpiredTime(req)
                .compose(ApiTransformers.unwrap())
                .map(new Function<QueryControlUrlExpiredTimeResp, Map<SaasControlPage, Long>>() {
                    @Override
                    public Map<SaasControlPage, Long> apply(@NonNull QueryControlUrlExpiredTimeResp resp) throws Exception {
                        List<ControlUrlResourceRespTO> controlUrlResources = resp.controlUrlResources;
                        // A null or empty list yields Collections.emptyMap(), which is immutable,
                        // so callers must not add to the result in that case.
                        if (CollectionUtils2.isEmpty(controlUrlResources)) {
                            return Collections.emptyMap();
                        }

                        Map<SaasControlPage, Long> result = new HashMap<>();
                        for (ControlUrlResourceRespTO to : controlUrlResources) {
                            // Urls matching no constant are dropped. A shared url is stored only
                            // under the first constant, so a reserve entry lands under BANQUET and
                            // never DINNER. If the response repeats a url, the later expiry
                            // overwrites the earlier one.
                            SaasControlPage page = SaasControlPage.getByUrl(to.url);
                            if (page != null) {
                                result.put(page, to.expiredTime);
                            }
                        }
                        return result;
                    }
                });
    }
}
