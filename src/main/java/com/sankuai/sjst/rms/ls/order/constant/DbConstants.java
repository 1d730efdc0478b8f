package com.sankuai.sjst.rms.ls.order.constant;

/**
 * @description : db约束
 */
public interface DbConstants {

    // 最大查询数量
    int MAX_QUERY_NUM = 500;

}
