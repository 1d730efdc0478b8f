/*
 * Builds a display table name from either table model. Both public overloads funnel into one
 * private formatter, so the format stays the same for both.
 */
package com.sankuai.sjst.rms.ls.order.util;

import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

/**
 * 桌台名称：拼桌的单（拼桌序号大于 0）在桌台名后加 "-序号"，如 A1-1；错误提示与取餐号用它指明是哪一单。
 */
public class TableUtil {

    private TableUtil() {
    }

    public static String getFullTableName(SimpleTableTO table) {
        return table == null ? "" : getFullTableName(table.getName(), table.getVirtualNum());
    }

    public static String getFullTableName(TableComboTO table) {
        return table == null ? "" : getFullTableName(table.getName(), table.getVirtualNum());
    }

    /**
     * A null name becomes empty, and a virtual number of zero or less adds no suffix. For example,
     * name A1 with 2 gives A1-2, A1 with 0 gives A1, and a null name with 3 gives -3.
     */
    private static String getFullTableName(String name, int virtualNum) {
        String tableName = name == null ? "" : name;
        return virtualNum > 0 ? tableName + "-" + virtualNum : tableName;
    }
}
