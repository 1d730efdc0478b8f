/*
 * Null-tolerant emptiness checks for collections and maps, plus a bracketed, comma-separated
 * rendering of a list.
 */
package com.sankuai.erp.wx.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils2 {
    /**
     * Returns true if col or any of the extra collections is null or empty. With no extra
     * arguments, only col is checked.
     */
    public static boolean isAnyEmpty(Collection col, Collection... cols) {
        if (col == null || col.isEmpty()) {
            return true;
        }
        for (Collection c : cols) {
            if (c == null || c.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMapEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    /**
     * A null or empty list gives "[]". Null elements print as "null", as in [1,null,3].
     */
    public static String formatList(List list) {
        if (isAnyEmpty(list)) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0, len = list.size(); i < len; i++) {
            Object o = list.get(i);
            sb.append(o);
            if (i != len - 1) {
                sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
