/*
 * Maps each table status to an int of bit flags and tests whether a table or a status carries any
 * bit of a requested mask. The map is filled once in the static block and only read afterwards; an
 * unmapped status counts as FLAG_1 alone. The NgTableVO overload also strips FLAG_4, FLAG_8,
 * FLAG_16 and FLAG_128 from struck tables, while the TableStatus overload and isFreeStatus ignore
 * strike.
 */
package com.sankuai.erp.waiter.ng.table;

import android.util.SparseIntArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;

/**
 * 该类定义桌台状态标识；
 * 每种桌台状态对应一组按位组合的整数标识
 */

public final class TableStatusFlags {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Each constant is a distinct single bit, so masks built with | never overlap.
     */
    public static final int FLAG_1 = 0x01;
    public static final int FLAG_2 = 0x02;
    public static final int FLAG_4 = 0x04;
    public static final int FLAG_8 = 0x08;
    public static final int FLAG_16 = 0x10;
    public static final int FLAG_32 = 0x20;
    public static final int FLAG_64 = 0x40;
    public static final int FLAG_128 = 0x80;
    public static final int FLAG_256 = 0x100;

    /**
     * Keyed by TableStatus.getValue(), and every read supplies FLAG_1 as the default.
     */
    private static final SparseIntArray statusFlags = new SparseIntArray();

    static {
        statusFlags.put(NgTableVO.TableStatus.STATUS_FREE.getValue(), FLAG_1);
        // 0x100+0x10+0x08+0x04+0x02+0x01 gives 0x11F, the only entry holding FLAG_2.
        statusFlags.put(NgTableVO.TableStatus.STATUS_TO_BE_ORDER.getValue(), FLAG_256 | FLAG_16 | FLAG_8 | FLAG_4 | FLAG_2 | FLAG_1);
        // 0x1FD holds every flag except FLAG_2, and the pre-checkout entry below gets the same
        // value.
        statusFlags.put(NgTableVO.TableStatus.STATUS_TO_BE_CHECKOUT.getValue(), FLAG_256 | FLAG_128 | FLAG_64 | FLAG_32 | FLAG_16 | FLAG_8 | FLAG_4 | FLAG_1);
        statusFlags.put(NgTableVO.TableStatus.STATUS_PRE_CHECKOUT.getValue(), FLAG_256 | FLAG_128 | FLAG_64 | FLAG_32 | FLAG_16 | FLAG_8 | FLAG_4 | FLAG_1);
        statusFlags.put(NgTableVO.TableStatus.STATUS_TO_BE_CLEAR.getValue(), FLAG_1);
    }


    public static boolean hasStatusFlag(NgTableVO ngTableVO, int statusFlag) {
        if (PatchProxy.isSupport(new Object[]{ngTableVO, new Integer(statusFlag)}, null, patchRedirect, true, "b433781c5f5ce2934d11854c828601b8", 4611686018427387904L, new Class[]{NgTableVO.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ngTableVO, new Integer(statusFlag)}, null, patchRedirect, true, "b433781c5f5ce2934d11854c828601b8", new Class[]{NgTableVO.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // A null ngTableVO or showStatus throws NullPointerException here.
        int flag = statusFlags.get(ngTableVO.showStatus.getValue(), FLAG_1);
        // strike 的桌台去掉部分标识
        if (ngTableVO.strike) {
            // Example: a struck STATUS_TO_BE_CHECKOUT table goes from 0x1FD to 0x161, while a
            // struck STATUS_TO_BE_ORDER table goes from 0x11F to 0x103, since FLAG_128 was never
            // set.
            flag = clearBits(flag, FLAG_16);
            flag = clearBits(flag, FLAG_8);
            flag = clearBits(flag, FLAG_4);
            flag = clearBits(flag, FLAG_128);
        }
        // True if any requested bit is present, not all of them; a mask of 0 is always false.
        return (flag & statusFlag) != 0;
    }

    /**
     * No strike adjustment here, so a status can report bits that the NgTableVO overload would
     * clear.
     */
    public static boolean hasStatusFlag(NgTableVO.TableStatus tableStatus, int statusFlag) {
        if (PatchProxy.isSupport(new Object[]{tableStatus, new Integer(statusFlag)}, null, patchRedirect, true, "9c6c79e9db24de55df9b7ffa11ecaecc", 4611686018427387904L, new Class[]{NgTableVO.TableStatus.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tableStatus, new Integer(statusFlag)}, null, patchRedirect, true, "9c6c79e9db24de55df9b7ffa11ecaecc", new Class[]{NgTableVO.TableStatus.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        int flag = statusFlags.get(tableStatus.getValue(), FLAG_1);
        return (flag & statusFlag) != 0;
    }

    public static boolean isFreeStatus(NgTableVO.TableStatus status) {
        if (PatchProxy.isSupport(new Object[]{status}, null, patchRedirect, true, "8b9af2b9548f05d7b66b3451b527d6e7", 4611686018427387904L, new Class[]{NgTableVO.TableStatus.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{status}, null, patchRedirect, true, "8b9af2b9548f05d7b66b3451b527d6e7", new Class[]{NgTableVO.TableStatus.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Exact equality, not a bit test: the free and to-be-clear entries and any unmapped
            // status count as free.
            return statusFlags.get(status.getValue(), FLAG_1) == FLAG_1;
        }
    }

    public TableStatusFlags() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5b37335391c2b43150ea7878141565f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5b37335391c2b43150ea7878141565f7", new Class[0], Void.TYPE);
        }
    }

    // 若已设置该标识位则将其清除
    private static int clearBits(int flag, int align) {
        if (PatchProxy.isSupport(new Object[]{new Integer(flag), new Integer(align)}, null, patchRedirect, true, "5cb059d5f1167d05365c8e8c6e1d8a72", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(flag), new Integer(align)}, null, patchRedirect, true, "5cb059d5f1167d05365c8e8c6e1d8a72", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // XOR clears the bit only because align is a single set bit here; for example, 0x1FD with
        // 0x10 gives 0x1ED.
        if ((flag & align) != 0) {
            return flag ^ align;
        }
        return flag;
    }

}
