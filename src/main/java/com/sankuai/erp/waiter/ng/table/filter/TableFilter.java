/*
 * Turns table display statuses into bit flags, so one filter value can combine several statuses
 * and be tested with hasFlag. getStatusFlags ORs the flag of a single table, or the flags of every
 * table in its shared group, so a shared table carries the status of each of its members.
 */
package com.sankuai.erp.waiter.ng.table.filter;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TableFilter {

    /**
     * Each status has its own bit, starting at 0x2, so the flags combine with OR without clashing.
     */
    public static final int FLAG_FREE = 0x00000002;/**空闲*/
    public static final int FLAG_TO_BE_ORDER = 0x00000004;/**待下单*/
    public static final int FLAG_TO_BE_CHECKOUT = 0x00000008;/**待结账*/
    public static final int FLAG_TO_BE_CLEAR = 0x00000010;/**待翻台*/
    public static final int FLAG_PRE_CHECKOUT = 0x00000020;/**预结账请求*/
    public static final int FLAG_ALL = FLAG_FREE | FLAG_TO_BE_ORDER | FLAG_TO_BE_CHECKOUT | FLAG_TO_BE_CLEAR | FLAG_PRE_CHECKOUT;

    @IntDef(flag = true, value = {FLAG_FREE,FLAG_TO_BE_ORDER,FLAG_TO_BE_CHECKOUT,FLAG_TO_BE_CLEAR,FLAG_PRE_CHECKOUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterValue {}
    public TableFilter() {}

    public static boolean hasFlag(@FilterValue int filterValue, @FilterValue int targetFlag) {
        // A combined target needs only one matching bit, so FLAG_FREE | FLAG_TO_BE_CLEAR tested
        // against FLAG_FREE gives true.
        return (filterValue & targetFlag) != 0;
    }

    public static @FilterValue int getStatusFlags(@NonNull NgTableVO table) {
        @FilterValue int flags = 0;
        if (!table.isShared()) {
            flags |= getStatusFlag(table);
        } else {
            // Only the members' statuses count here; the parent table's own showStatus adds no
            // bit.
            for (NgTableVO sharedTable : table.shared) {
                flags |= getStatusFlag(sharedTable);
            }
        }
        return flags;
    }

    private static @FilterValue int getStatusFlag(@NonNull NgTableVO table) {
        switch (table.showStatus) {
            case STATUS_FREE: {
                return FLAG_FREE;
            }
            case STATUS_TO_BE_ORDER: {
                return FLAG_TO_BE_ORDER;
            }
            case STATUS_TO_BE_CHECKOUT: {
                return FLAG_TO_BE_CHECKOUT;
            }
            case STATUS_TO_BE_CLEAR: {
                return FLAG_TO_BE_CLEAR;
            }
            case STATUS_PRE_CHECKOUT: {
                return FLAG_PRE_CHECKOUT;
            }
            default: {
                // A status outside the five known ones adds no bit, so hasFlag on that table is
                // false for every flag.
                return 0;
            }
        }
    }
}
