/*
 * Keeps one random UUID string per business key in a concurrent map, shared through a lazily
 * created singleton; getBidIdByKey returns the stored id and only creates one when the key has
 * none or it is empty, while refreshBizIdByKey always replaces it.
 */
package com.sankuai.ng.business.common.monitor.bean.utls;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 生成bizId的helper类
 *
 */
public final class BizIdHelper {

    private Map<String, String> bizIdMap = new ConcurrentHashMap<>();

    private BizIdHelper() {}

    public static BizIdHelper getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * 重新生成一个全局唯一的id
     */
    public String refreshBizIdByKey(String bizKey) {
        // Replaces any earlier id for this key, so later lookups return the new one.
        String bizId = UUID.randomUUID().toString();
        bizIdMap.put(bizKey, bizId);
        return bizId;
    }

    /**
     * 获取一个全局唯一的id，不存在时重新生成
     */
    public synchronized String getBidIdByKey(String bizKey) {
        String bizId = bizIdMap.get(bizKey);
        if (StringUtils2.isEmpty(bizId)) {
            bizId = refreshBizIdByKey(bizKey);
        }
        return bizId;
    }

    private static final class HOLDER {
        private static final BizIdHelper INSTANCE = new BizIdHelper();
    }
}
