/*
 * Maps table statuses to single-bit flags and matches them against a filter value. statusMask ORs
 * the bits of a table, or of all its sub-tables, into one mask, and intersects tests that mask
 * against a filter.
 */
package com.sankuai.ng.mobile.table.filter;

import android.support.annotation.NonNull;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 桌台过滤筛选工具
 *
 */
public final class TableFilter {

    /**
     * 全部
     */
    public static final int ALL = 62;

    /**
     * 空台
     */
    public static final int FREE = 2;
    /**
     * 已开台
     */
    public static final int OPEN = 1 << 2;
    /**
     * 已下单
     */
    public static final int ORDER = 1 << 3;
    /**
     * 待清台
     */
    public static final int PAY = 1 << 4;
    /**
     * 已预结
     */
    public static final int PREPAY = 1 << 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterValue {
    }

    private TableFilter() {
    }

    /**
     * 取得筛选标签
     *
     * @param table 桌台
     * @return 筛选标签
     */
    public static int statusMask(@NonNull TableTO table) {
        // Sub-tables replace the parent's own status: sub-tables in OPEN and ORDER give 4 | 8 =
        // 12, whatever the parent's status is.
        int flag = 0;
        if (CollectionUtils2.isEmpty(table.getSubTables())) {
            flag |= toStatusFlag(table);
        } else {
            for (TableTO subTable : table.getSubTables()) {
                flag |= toStatusFlag(subTable);
            }
        }
        return flag;
    }

    /**
     * 判断桌台的标签位是否含有筛选标签的状态
     *
     * @param mask   桌台的标签位
     * @param filter 筛选标签
     * @return 是否包含
     */
    public static boolean intersects(int mask, int filter) {
        // ALL is 62 = 2 + 4 + 8 + 16 + 32, so any nonzero mask matches it, while a mask of 0
        // matches nothing, not even ALL. For example, intersects(12, ORDER) is true and
        // intersects(12, PAY) is false.
        return (mask & filter) != 0;
    }

    /**
     * Status values are compared with the flag constants themselves and returned unchanged; any
     * other status yields 0.
     */
    private static int toStatusFlag(@NonNull TableTO table) {
        switch (table.getStatus()) {
            case OPEN:
                return TableFilter.OPEN;
            case ORDER:
                return TableFilter.ORDER;
            case FREE:
                return TableFilter.FREE;
            case PAY:
                return TableFilter.PAY;
            case PREPAY:
                return TableFilter.PREPAY;
            default:
                // do nothing
        }
        return 0;
    }
}
