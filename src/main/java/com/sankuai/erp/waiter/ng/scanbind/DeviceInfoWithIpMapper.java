/*
 * RxJava mapping step that carries the fromInput flag and IP of one connect call. It hands them,
 * together with each DeviceInfoTO, to ConnectPosManager.toDeviceInfo. connect builds a new
 * instance for each call, because these values differ per call.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import rx.functions.Func1;

public final class DeviceInfoWithIpMapper implements Func1 {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Decides in toDeviceInfo whether ipAddress or the local server IP is recorded.
     */
    private final boolean fromInput;
    private final String ipAddress;

    public DeviceInfoWithIpMapper(final boolean fromInput, final String ipAddress) {
        this.fromInput = fromInput;
        this.ipAddress = ipAddress;
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeRedirect, false, "e7fe0db853e5010fd1a857dd17db3795", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeRedirect, false, "e7fe0db853e5010fd1a857dd17db3795", new Class[]{Object.class}, Object.class);
        }
        return ConnectPosManager.toDeviceInfo(this.fromInput, this.ipAddress, (DeviceInfoTO) o);
    }
}
