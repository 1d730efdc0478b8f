/*
 * A bus event carrying one int status value, given to the constructor and readable or replaceable
 * afterwards.
 */
package com.sankuai.erp.waiter.ng.odc.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.rxbus.BusEvent;

public class OdcStatusChangeEvent implements BusEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mutable after posting: setValue changes the very object that subscribers received.
     */
    private int value;

    public OdcStatusChangeEvent(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a803757ebaba01c4a8f7eabef403f96a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // When PatchProxy handles the call, the early return skips the assignment and value
            // keeps its default of 0.
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a803757ebaba01c4a8f7eabef403f96a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int i) {
        this.value = i;
    }
}
