/*
 * Decides which table actions are allowed by mapping each table display status to a bitmask of
 * single-bit flags and testing a requested flag with bitwise AND. Two lookup tables are filled
 * once in the static initializer: one for tables whose manual record type is NORMAL, and a
 * narrower one for every other record type. hasAction(TableTO) picks the table, strips some bits
 * for charged-back or struck orders, then tests the flag. The status overload and the isNonAction
 * checks read only the normal table. A status absent from a table falls back to FLAG_BIT_1 alone.
 */
package com.sankuai.ng.mobile.table;

import android.util.SparseIntArray;

import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;

/**
 * 桌台Action检查工具类。
 * <p>
 * 将桌台状态对应的 action 映射为 bit 标识，使用与运算判断 action。
 */
public final class TableActionUtils {

    public static final String TAG = "TableActions";

    /** Action标识 bit 值 */
    public static final int FLAG_BIT_1 = 1;
    /**
     * Each flag is a distinct power of two, from 1 to 512, so flags can be OR-ed into one mask and
     * tested independently.
     */
    public static final int FLAG_BIT_2 = 1 << 1;
    public static final int FLAG_BIT_4 = 1 << 2;
    public static final int FLAG_BIT_8 = 1 << 3;
    public static final int FLAG_BIT_16 = 1 << 4;
    public static final int FLAG_BIT_32 = 1 << 5;
    public static final int FLAG_BIT_64 = 1 << 6;
    public static final int FLAG_BIT_128 = 1 << 7;
    public static final int FLAG_BIT_256 = 1 << 8;
    public static final int FLAG_BIT_512 = 1 << 9;
    public static final int ACTION_DEFAULT_MASK = FLAG_BIT_4;
    public static final int UNLIMITED_LIMIT = 9999;
    /** 桌台状态对应的 Action */
    private static final SparseIntArray STATUS_ACTION_MASKS = new SparseIntArray();

    /** 细分类型的 Action */
    private static final SparseIntArray SPECIAL_ACTION_MASKS = new SparseIntArray();

    static {
        // key 桌台状态，值 action bit 标识
        STATUS_ACTION_MASKS.put(TableShowStatus.FREE.getStatus(), FLAG_BIT_1);
        // OPEN allows 1|2|4|8|16|256|512 = 799, and it is the only normal status that carries
        // FLAG_BIT_2.
        STATUS_ACTION_MASKS.put(TableShowStatus.OPEN.getStatus(),
                FLAG_BIT_1 | FLAG_BIT_2 | FLAG_BIT_4 | FLAG_BIT_8 | FLAG_BIT_16
                        | FLAG_BIT_256 | FLAG_BIT_512);
        // ORDER and PREPAY share mask 1021, which is all ten flags (1023) minus FLAG_BIT_2.
        STATUS_ACTION_MASKS.put(TableShowStatus.ORDER.getStatus(),
                FLAG_BIT_1 | FLAG_BIT_4 | FLAG_BIT_8 | FLAG_BIT_16
                        | FLAG_BIT_32 | FLAG_BIT_64 | FLAG_BIT_128 | FLAG_BIT_256 | FLAG_BIT_512);
        STATUS_ACTION_MASKS.put(TableShowStatus.PREPAY.getStatus(),
                FLAG_BIT_1 | FLAG_BIT_4 | FLAG_BIT_8 | FLAG_BIT_16
                        | FLAG_BIT_32 | FLAG_BIT_64 | FLAG_BIT_128 | FLAG_BIT_256 | FLAG_BIT_512);
        // FREE and PAY carry only FLAG_BIT_1, the same value as the fallback for unmapped
        // statuses; isNonActionStatus keys on exactly this value.
        STATUS_ACTION_MASKS.put(TableShowStatus.PAY.getStatus(), FLAG_BIT_1);

        // 细分类型的 Action bit 标识
        SPECIAL_ACTION_MASKS.put(TableShowStatus.FREE.getStatus(), FLAG_BIT_1);
        // For each status the special mask is a subset of the normal one; for example, OPEN keeps
        // only 1|2|512 = 515.
        SPECIAL_ACTION_MASKS.put(TableShowStatus.OPEN.getStatus(),
                FLAG_BIT_1 | FLAG_BIT_2 | FLAG_BIT_512);
        // ORDER here is 1|128|512 = 641, compared with 1021 in the normal table.
        SPECIAL_ACTION_MASKS.put(TableShowStatus.ORDER.getStatus(),
                FLAG_BIT_1 | FLAG_BIT_128 | FLAG_BIT_512);
        SPECIAL_ACTION_MASKS.put(TableShowStatus.PREPAY.getStatus(),
                FLAG_BIT_1 | FLAG_BIT_128 | FLAG_BIT_512);
        SPECIAL_ACTION_MASKS.put(TableShowStatus.PAY.getStatus(), FLAG_BIT_1);
    }

    /**
     * 判断桌台是否存在指定的 Action
     *
     * @param table  待检查的桌台，为 null 时返回 false
     * @param action 待检查的 action 的 bit 标识
     * @return true 表示有指定的 action，false 表示没有指定的 action
     */
    public static boolean hasAction(final TableTO table, final int action) {
        if (table == null) {
            Logger2.e(TAG, "{method = hasAction} tableTO 为 null");
            return false;
        }
        int actionFlags;
        // Only NORMAL tables can lose bits to the charge-back or strike rule below; every other
        // record type takes its special mask unchanged.
        if (table.getManualRecordType() == SpecialTypeEnum.NORMAL) {
            // getStatus() is dereferenced without a check, so the table must carry a status.
            actionFlags = STATUS_ACTION_MASKS.get(table.getStatus().getStatus(), FLAG_BIT_1);
            // Worked case: a struck ORDER table starts at 1021 and loses 16, 8, 4 and 128, ending
            // at 865. FLAG_BIT_32 still passes, while FLAG_BIT_8 now fails.
            if (table.isOrderChargeBack() || table.isStrike()) {
                // 退单或作废时清除部分 action
                actionFlags = clearBits(actionFlags, FLAG_BIT_16);
                actionFlags = clearBits(actionFlags, FLAG_BIT_8);
                actionFlags = clearBits(actionFlags, FLAG_BIT_4);
                actionFlags = clearBits(actionFlags, FLAG_BIT_128);
            }
        } else {
            actionFlags =
                    SPECIAL_ACTION_MASKS.get(table.getStatus().getStatus(), FLAG_BIT_1);
        }

        // 检查 action 合法
        return actionFlags != -1 && (actionFlags & action) != 0;
    }

    /**
     * 清除指定的 bit 值
     *
     * @param src 原始值
     * @param off 需要清除的对应的 bit 值
     * @return 清除后的值
     */
    private static int clearBits(final int src, final int off) {
        // The AND test stops XOR from setting a bit that was absent. OPEN's 799 has no 128, so
        // clearing 128 must leave 799, whereas 799 ^ 128 would add it.
        return (src & off) == 0 ? src : src ^ off;
    }

    /**
     * 判断桌台是否存在指定的 Action
     *
     * @param status 桌台状态，不可为 null
     * @param action 待检查的 action 的 bit 标识
     * @return true 表示有指定的 action，false 表示没有指定的 action
     */
    public static boolean hasAction(final TableShowStatus status, final int action) {
        // Reads only the normal mask and ignores record type and charge-back state. status is
        // dereferenced without a null check.
        return (STATUS_ACTION_MASKS.get(status.getStatus(), FLAG_BIT_1) & action) != 0;
    }

    /** 判断是否为无 Action 状态 */
    public static boolean isNonActionStatus(TableShowStatus status) {
        if (status == null) {
            Logger2.e(TAG, "{method = nonAction} status 为 null");
            return true;
        }
        // True when the mask is exactly FLAG_BIT_1, which covers FREE, PAY and any unmapped
        // status; OPEN's 799 gives false.
        return STATUS_ACTION_MASKS.get(status.getStatus(), FLAG_BIT_1) == FLAG_BIT_1;
    }

    /**
     * 判断是否为无 Action 状态
     */
    public static boolean isNonActionTable(TableTO to) {
        if (to == null) {
            Logger2.e(TAG, "{method = nonAction} table 为 null");
            return true;
        }
        // A non-NORMAL table that is charged back or struck counts as having no actions before its
        // status is read. A NORMAL table goes straight to the status check, so its charge-back
        // state is ignored here.
        if (SpecialTypeEnum.NORMAL != to.getManualRecordType() && (to.isOrderChargeBack() || to.isStrike())) {
            return true;
        }
        return isNonActionStatus(to.getStatus());
    }

    private TableActionUtils() {
    }
}
