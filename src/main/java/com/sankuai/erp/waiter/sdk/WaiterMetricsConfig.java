/*
 * Configuration subclass of com.meituan.metrics.config.a whose overrides return the DeviceInfo2
 * UUID and channel, read on each call, and two string constants. The constructor forwards isOpen
 * to c.a().b(...) unless a Robust patch registered in patchRedirect replaces the constructor body.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

public class WaiterMetricsConfig extends com.meituan.metrics.config.a {
    public static ChangeQuickRedirect patchRedirect;

    public WaiterMetricsConfig(boolean isOpen) {
        // isOpen is boxed as a Byte, 1 for true and 0 for false, for the patch argument array,
        // while the type list names Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d08af307cdfadff52e5bbe41057cfcd6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d08af307cdfadff52e5bbe41057cfcd6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            com.meituan.metrics.c.a().b(isOpen);
        }
    }

    @Override
    public String a() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f6e84d61bffb07ceb54886db409c4ac", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f6e84d61bffb07ceb54886db409c4ac", new Class[0], String.class) : DeviceInfo2.getDeviceUuid();
    }

    @Override
    public String b() {
        return DeviceInfo2.channel;
    }

    @Override
    public String c() {
        return "YOUR_METRICS_TOKEN";
    }

    @Override
    public String m() {
        return "rms_waiter";
    }
}
