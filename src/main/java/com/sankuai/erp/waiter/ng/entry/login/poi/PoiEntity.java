/*
 * Serializable value for one selectable store, carrying its display name, merchant number and an
 * IP filled in after selection, so it can travel back to the caller as an Intent extra.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

@NoProGuard
public class PoiEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0x0001L;

    public String name;
    public String merchantNo;
    public String ip;

    public PoiEntity(String name, String merchantNo) {
        if (PatchProxy.isSupport(new Object[]{name, merchantNo}, this, changeQuickRedirect, false, "ef58a4a257b029e2996e07b96e5f8d83", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, merchantNo}, this, changeQuickRedirect, false, "ef58a4a257b029e2996e07b96e5f8d83", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // ip starts as an empty string, not null; PoiSelectActivity overwrites it with a scanned
        // address when one matches the merchant number.
        this.ip = "";
        this.name = name;
        this.merchantNo = merchantNo;
    }

    /**
     * Target of PoiSelectActivity.toPoiEntity, so every store in the loaded list is created
     * through here.
     */
    public static PoiEntity create(String name, String merchantNo) {
        return PatchProxy.isSupport(new Object[]{name, merchantNo}, null, changeQuickRedirect, true, "9762bbeebfa19151bf8c85c1ba0a6884", 4611686018427387904L, new Class[]{String.class, String.class}, PoiEntity.class) ? (PoiEntity) PatchProxy.accessDispatch(new Object[]{name, merchantNo}, null, changeQuickRedirect, true, "9762bbeebfa19151bf8c85c1ba0a6884", new Class[]{String.class, String.class}, PoiEntity.class) : new PoiEntity(name, merchantNo);
    }
}
