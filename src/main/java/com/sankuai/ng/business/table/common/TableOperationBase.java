package com.sankuai.ng.business.table.common;

import io.reactivex.Observable;

/**
 * 桌位基础操作接口
 */
public interface TableOperationBase {
    /**
     * 判断桌子是否加锁
     *
     * @param tableId 台位id
     * @param tableName 台位名称
     * @return
     */
    Observable<Boolean> checkTableLock(long tableId, String tableName);

    /**
     * 判断台位是否存在
     * @param name 台位名称
     *
     * @return 可以预订 true; 不可预订 false ;不存在 空 empty
     */
    Observable<Boolean> checkTableExists(String name);

    /**
     * 去除台位名称空字符和小写转大写
     *
     * @param tableName 台位名称
     * @return
     */
    String normalizeName(String tableName);
}
