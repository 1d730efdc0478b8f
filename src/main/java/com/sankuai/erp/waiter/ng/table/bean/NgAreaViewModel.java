/*
 * 分区标题的展示数据：由 NgAreaVO 生成，只带分区名。
 */
package com.sankuai.erp.waiter.ng.table.bean;

import com.sankuai.erp.waiter.ng.table.base.ViewModel2;

public class NgAreaViewModel implements ViewModel2 {

    /**
     * Null until assigned; the class never sets it itself.
     */
    public String areaName;
}
