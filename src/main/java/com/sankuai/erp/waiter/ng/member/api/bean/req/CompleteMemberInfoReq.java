/*
 * Holds one member id and turns it into a one-entry map of query parameters.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.req;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询会员完整信息的参数：会员 id 以十进制字符串放在 memberId 下。
 */
public class CompleteMemberInfoReq {
    public long memberId;

    public CompleteMemberInfoReq(long memberId) {
        this.memberId = memberId;
    }

    /**
     * Builds a new map on each call; memberId 88 yields {memberId="88"}, and a negative id keeps
     * its sign.
     */
    public Map<String, String> convertToMap() {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", Long.toString(memberId));
        return map;
    }
}
