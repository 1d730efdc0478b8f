/*
 * One controlled URL in the expiry-time answer: the API path and the time (ms) its paid service
 * expires; callers compare it with the current time.
 */
package com.sankuai.ng.business.common.control.beans;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class ControlUrlResourceRespTO {

    public String url;

    public long expiredTime;
}
