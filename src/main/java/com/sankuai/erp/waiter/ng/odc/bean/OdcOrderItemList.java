/*
 * A mutable holder for a list of order items and a separate total count, both filled only through
 * the setters.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OdcOrderItemList {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setItemList is called, since the constructor assigns nothing.
     */
    private List<OdcOrderItem> itemList;
    /**
     * Defaults to 0 and is never derived from itemList, so it can differ from the list's size.
     */
    private int totalCount;

    public OdcOrderItemList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3209391c67ed8644e024c186b92edec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3209391c67ed8644e024c186b92edec", new Class[0], Void.TYPE);
        }
    }

    public List<OdcOrderItem> getItemList() {
        return this.itemList;
    }

    public void setItemList(List<OdcOrderItem> list) {
        this.itemList = list;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int i) {
        this.totalCount = i;
    }
}
