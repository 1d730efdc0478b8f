/*
 * 记录菜品退菜的敏感操作（如不打印退菜单）：写入应用日志，含操作说明与各菜品的退菜数量。
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;

import java.util.Map;

public final class GoodsOperationLogHelper {
    private static final String TAG = "GoodsOperationLogHelper";

    private GoodsOperationLogHelper() {
    }

    public static void logRetreat(Map<String, GoodsRetreatCountBean> counts, String action) {
        Logger2.info(TAG, action + "不打印退菜单, counts=" + JsonUtils.toJson(counts));
    }
}
