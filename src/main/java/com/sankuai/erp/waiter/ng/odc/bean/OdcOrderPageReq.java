/*
 * Describes a paged request for orders filtered by status, with 0 and 1 as the two named status
 * values. Page defaults to 1 and size to 20. Both constructors write those defaults before
 * applying any arguments, and the setters allow later changes without checks.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OdcOrderPageReq {
    /**
     * The size that both constructors assign; only setSize replaces it.
     */
    private static final int DEFAULT_PAGE_SIZE = 20;
    public static final int STATUS_ODCED = 1;
    /**
     * The no-arg constructor never sets status, so such a request starts with this value, 0.
     */
    public static final int STATUS_TO_ODC = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int page;
    private int size;
    private int status;

    public OdcOrderPageReq() {
        // When PatchProxy takes this call, the method returns before the defaults are set, so page
        // and size stay at 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32f41b8921ce72a2d0edcaa83f68002e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32f41b8921ce72a2d0edcaa83f68002e", new Class[0], Void.TYPE);
            return;
        }
        this.page = 1;
        this.size = DEFAULT_PAGE_SIZE;
    }

    /**
     * status and page are taken as given, while size keeps the default of 20. Example: (1, 3) gives
     * status 1, page 3, size 20.
     */
    public OdcOrderPageReq(int status, int page) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), new Integer(page)}, this, changeQuickRedirect, false, "d57e137603bc922924050f7f40f2c9cd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), new Integer(page)}, this, changeQuickRedirect, false, "d57e137603bc922924050f7f40f2c9cd", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Page is set to 1 here and then replaced by the argument a few lines below, so the
        // caller's page always wins.
        this.page = 1;
        this.size = DEFAULT_PAGE_SIZE;
        this.status = status;
        this.page = page;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
