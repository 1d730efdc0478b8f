/*
 * Holds one card id and turns it into a one-entry map of query parameters.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.req;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询会员卡完整信息的参数：卡 id 以十进制字符串放在 cardId 下。
 */
public class CompleteCardInfoReq {
    public long cardId;

    public CompleteCardInfoReq(long cardId) {
        this.cardId = cardId;
    }

    /**
     * Builds a new map on each call; cardId 1024 yields {cardId="1024"}.
     */
    public Map<String, String> convertToMap() {
        Map<String, String> map = new HashMap<>();
        map.put("cardId", Long.toString(cardId));
        return map;
    }
}
