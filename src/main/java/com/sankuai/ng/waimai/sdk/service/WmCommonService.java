/*
 * 外卖公共服务：查询外卖平台服务包的卡控状态（true 为卡控中），并给出最近一次查询到的结果
 */
package com.sankuai.ng.waimai.sdk.service;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface WmCommonService {

    /**
     * 批量查询卡控状态
     * @param bizTypes 业务类型，见 WmServiceBusinessEnum
     * @return 业务类型 -> 是否卡控中
     */
    Observable<Map<Integer, Boolean>> getWmControlStatus(List<Integer> bizTypes);

    /**
     * 查询一个业务类型的卡控状态；结果里没有该业务类型时不发值直接结束
     */
    Observable<Boolean> getWmControlStatus(int bizType);

    /**
     * 最近一次查询到的卡控状态；未查询到时为 false
     */
    boolean isControlForWmPlatform(int bizType);
}
