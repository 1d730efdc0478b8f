/*
 * Answer of the controlled-URL expiry query: one entry for each URL asked about.
 */
package com.sankuai.ng.business.common.control.beans;

import com.sankuai.ng.common.annotation.Keep;

import java.util.List;

@Keep
public class QueryControlUrlExpiredTimeResp {

    public List<ControlUrlResourceRespTO> controlUrlResources;
}
