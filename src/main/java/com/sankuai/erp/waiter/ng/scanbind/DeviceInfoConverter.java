/*
 * Stateless RxJava function in the connect chain. It casts each emitted value to DeviceInfoTO and
 * passes it through requireDeviceInfo, so a null reply becomes a ConnectionException error while
 * any other value continues unchanged. The one shared instance is exposed as INSTANCE.
 */
package com.sankuai.erp.waiter.ng.scanbind;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import rx.functions.Func1;

public final class DeviceInfoConverter implements Func1 {
    public static ChangeQuickRedirect changeRedirect;
    public static Func1 INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeRedirect, true, "2d3c664dfb2dbaaf69a69876b6c57411", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeRedirect, true, "2d3c664dfb2dbaaf69a69876b6c57411", new Class[0], Void.TYPE);
        } else {
            // Assigned only when no patch handles the static initializer.
            INSTANCE = new DeviceInfoConverter();
        }
    }

    @Override
    public Object call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeRedirect, false, "da62eeb218b2c3ecd8f3e5850335b2d7", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{o}, this, changeRedirect, false, "da62eeb218b2c3ecd8f3e5850335b2d7", new Class[]{Object.class}, Object.class);
        }
        // A null value gets through the cast and reaches the null check in requireDeviceInfo.
        return ConnectPosManager.requireDeviceInfo((DeviceInfoTO) o);
    }
}
