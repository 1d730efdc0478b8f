/*
 * 修改桌台信息（就餐人数、桌台流水号）弹窗的回调：确认后交回修改结果
 */
package com.sankuai.ng.business.table.common;

import com.sankuai.ng.business.table.common.bean.ModifyResult;

public interface ModifyResultCallback {

    /**
     * The single abstract method lets a lambda implement this callback.
     */
    void onModifyResult(ModifyResult modifyResult);
}
