/*
 * Static helpers about the main POS device: whether valid device info is available, and which
 * store id to use, preferring the logged-in user's store over the device's. Both read
 * LocalServerUtil.getMainPosDevInfo() afresh on each call, so results follow the device info as it
 * is at that moment.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.ng.common.info.UserCenter;

public final class PoiDeviceHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiDeviceHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b08cf74a03009d534e3a792ee8f5653c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b08cf74a03009d534e3a792ee8f5653c", new Class[0], Void.TYPE);
            return;
        }
    }

    public static boolean hasValidDevice() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "52b5bd8191a386fe724c4d8d267d63d6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "52b5bd8191a386fe724c4d8d267d63d6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        final DeviceInfo deviceInfo = LocalServerUtil.getMainPosDevInfo();
        // A missing device info object counts as invalid rather than throwing.
        return deviceInfo != null && deviceInfo.isValid();
    }

    /**
     * 优先取当前用户的门店 id，否则取主 POS 设备信息中的门店 id.
     */
    public static int resolvePoiId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f43efc01af1fefef93b86bc06bc19c7c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f43efc01af1fefef93b86bc06bc19c7c", new Class[0], Integer.TYPE)).intValue();
        }
        final int poiId = UserCenter.getInstance().getPoiId();
        // Only a positive id wins; 0 or a negative id falls through. Example: user poiId 0 with
        // device poiId 42 yields 42, and with no device info yields 0.
        if (poiId > 0) {
            return poiId;
        }

        final DeviceInfo deviceInfo = LocalServerUtil.getMainPosDevInfo();
        return deviceInfo != null ? deviceInfo.poiId : 0;
    }
}
