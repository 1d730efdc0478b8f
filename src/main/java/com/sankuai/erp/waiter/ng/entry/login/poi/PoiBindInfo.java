/*
 * Plain data holder for a store the user is already bound to, built from either a login UserTO or
 * a PoiInfoTo by one of two static factories that copy the id, merchant number and name. Fields
 * are public and mutable, and the no-arg constructor leaves them at defaults (poiId 0, strings
 * null) until a factory or caller fills them.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.ng.bean.PoiInfoTo;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

/**
 * 用于记录已经登录的门店信息的数据.
 */
@NoProGuard
public class PoiBindInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int poiId;
    public String merchantNo;
    public String poiName;
    public String phone;

    public PoiBindInfo() {
        // If PatchProxy reports a redirect, construction is forwarded and returns early; otherwise
        // the constructor does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b211bc6df74a7c49ae82d03a1225d932", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b211bc6df74a7c49ae82d03a1225d932", new Class[0], Void.TYPE);
            return;
        }
    }

    public static PoiBindInfo create(UserTO userTO) {
        if (PatchProxy.isSupport(new Object[]{userTO}, null, changeQuickRedirect, true, "6c6a2e89fd0dcfb47e5281509ef8a160", 4611686018427387904L, new Class[]{UserTO.class}, PoiBindInfo.class)) {
            return (PoiBindInfo) PatchProxy.accessDispatch(new Object[]{userTO}, null, changeQuickRedirect, true, "6c6a2e89fd0dcfb47e5281509ef8a160", new Class[]{UserTO.class}, PoiBindInfo.class);
        }
        PoiBindInfo poiBindInfo = new PoiBindInfo();
        poiBindInfo.poiId = userTO.getPoiId();
        poiBindInfo.merchantNo = userTO.getMerchantNo();
        poiBindInfo.poiName = userTO.getPoiName();
        // This factory sets phone to an empty string instead of leaving it null, so callers can
        // read it without a null check; only the PoiInfoTo factory copies a real phone.
        poiBindInfo.phone = "";
        return poiBindInfo;
    }

    public static PoiBindInfo create(PoiInfoTo poiInfoTo) {
        if (PatchProxy.isSupport(new Object[]{poiInfoTo}, null, changeQuickRedirect, true, "01976034aaa1d7007a49dd087c3b2c79", 4611686018427387904L, new Class[]{PoiInfoTo.class}, PoiBindInfo.class)) {
            return (PoiBindInfo) PatchProxy.accessDispatch(new Object[]{poiInfoTo}, null, changeQuickRedirect, true, "01976034aaa1d7007a49dd087c3b2c79", new Class[]{PoiInfoTo.class}, PoiBindInfo.class);
        }
        PoiBindInfo poiBindInfo = new PoiBindInfo();
        poiBindInfo.poiId = poiInfoTo.getPoiId();
        poiBindInfo.merchantNo = poiInfoTo.getMerchantNo();
        poiBindInfo.poiName = poiInfoTo.getPoiName();
        // Unlike the UserTO variant, phone is copied from the source as-is, so it is whatever
        // getPhone returns, null included.
        poiBindInfo.phone = poiInfoTo.getPhone();
        return poiBindInfo;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6240d4d7f17ffd3e2fd06f83e0e5473", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6240d4d7f17ffd3e2fd06f83e0e5473", new Class[0], String.class);
        }
        // Produces for example PoiBindInfo{poiId=12, merchantNo='M01', poiName='Shop', phone=''}
        // for poiId 12 built from a UserTO; null strings print as null inside the quotes.
        return "PoiBindInfo{" +
                "poiId=" + poiId +
                ", merchantNo='" + merchantNo + '\'' +
                ", poiName='" + poiName + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
