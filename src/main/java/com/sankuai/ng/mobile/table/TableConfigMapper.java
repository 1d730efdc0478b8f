/*
 * Rx mapping function that hands each object to TableAdapter.initTableConfig, attaching display
 * configs to tables; one stateless shared instance is reused.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.business.table.common.bean.BaseTableObject;

import io.reactivex.functions.Function;

/**
 * 桌台配置初始化映射器
 *
 */
class TableConfigMapper implements Function<BaseTableObject, BaseTableObject> {

    public static final TableConfigMapper INSTANCE = new TableConfigMapper();

    @Override
    public BaseTableObject apply(BaseTableObject baseTableObject) throws Exception {
        return TableAdapter.initTableConfig(baseTableObject);
    }
}
