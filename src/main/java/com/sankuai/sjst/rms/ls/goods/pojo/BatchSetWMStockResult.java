/*
 * Carries a batch stock operation's outcome: an overall success flag, true until set otherwise,
 * plus per-item WaiMaiBatchOperateStockResult entries.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import com.sankuai.sjst.rms.ls.common.cloud.response.stock.WaiMaiBatchOperateStockResult;

import java.util.List;

import lombok.Data;

@Data
public class BatchSetWMStockResult {

    /**
     * 是否成功
     */
    private boolean success = true;

    /**
     * 批量结果
     */
    private List<WaiMaiBatchOperateStockResult> waiMaiBatchOperateStockResultList;
}
