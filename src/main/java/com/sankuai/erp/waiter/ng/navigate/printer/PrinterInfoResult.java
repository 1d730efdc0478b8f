/*
 * Holds one printer's details as public fields, with identity defined by puid alone. Two results
 * with the same puid are equal and hash alike whatever their other fields hold, so hash sets and
 * equals-based lookups treat them as one printer. A new instance starts with status true.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.platform.util.ObjectUtil;

/**
 * 打印机信息
 */
@NoProGuard
public class PrinterInfoResult {
    /**
     * Static hook consulted through PatchProxy; when a patch is reported for a method, it runs
     * instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 打印机 id
    public String puid;
    // 打印机名称
    public String name;
    // 打印机型
    public int type;
    // 打印机宽度
    public int width;
    // 设备 id
    public String deviceID;
    // 打印机状态是否正常
    public boolean status;
    // 是否绑定
    public boolean isBind;

    /**
     * Only status is given a start value; the other fields keep Java defaults: null strings, zero
     * ints and false isBind.
     */
    public PrinterInfoResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f20b953592af222b23f205e92bad7dbc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f20b953592af222b23f205e92bad7dbc", new Class[0], Void.TYPE);
            return;
        }
        this.status = true;
    }

    /**
     * Only puid is compared; name, type, width and the flags are ignored. Any other object, null
     * included, goes to Object.equals, which is false for it.
     */
    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "4641c7754a55f200d40d79a95785aaf1", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "4641c7754a55f200d40d79a95785aaf1", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (obj instanceof PrinterInfoResult) {
            PrinterInfoResult to = (PrinterInfoResult) obj;
            return ObjectUtil.equalsSafe((Object) this.puid, (Object) to.puid);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * A null puid hashes to zero, matching equals for results without a puid.
     */
    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21192bc312076f72ea88ac0c0b238f9f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21192bc312076f72ea88ac0c0b238f9f", new Class[0], Integer.TYPE)).intValue();
        }
        // Example: two results with puid "p1" both hash to "p1".hashCode(), which keeps equal
        // objects in the same hash bucket.
        return puid != null ? puid.hashCode() : 0;
    }
}
