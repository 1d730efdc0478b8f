/*
 * Builds the request body for querying expiry times of controlled URLs: buildReq turns each page
 * constant into one resource entry carrying that page's url and method.
 */
package com.sankuai.ng.business.common.control.beans;

import com.sankuai.ng.business.common.control.enums.SaasControlPage;
import com.sankuai.ng.common.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class QueryControlUrlExpiredTimeReq {

    public List<ControlUrlResourceReqTO> controlUrlResources;

    public static QueryControlUrlExpiredTimeReq buildReq(SaasControlPage[] pages) {
        QueryControlUrlExpiredTimeReq req;
        // A null or empty array still returns a request, but controlUrlResources is left null
        // rather than set to an empty list.
        if (pages == null || pages.length == 0) {
            req = new QueryControlUrlExpiredTimeReq();
        } else {
            req = new QueryControlUrlExpiredTimeReq();
            List<ControlUrlResourceReqTO> list = new ArrayList<>();

            for (SaasControlPage page : pages) {
                ControlUrlResourceReqTO to = new ControlUrlResourceReqTO();
                to.method = page.method;
                to.url = page.url;
                list.add(to);
            }
            req.controlUrlResources = list;
        }
        return req;
    }
}
