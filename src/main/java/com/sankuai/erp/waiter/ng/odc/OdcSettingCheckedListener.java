/*
 * Provides a stateless, shared check-change listener. It routes every toggle of a CompoundButton
 * to the static OdcSettingActivity.onVoiceSwitchChecked, passing the button and its new state
 * through unchanged, and Robust patch checks guard both setup and callback.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OdcSettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block. It is null if the patch branch runs during class
     * initialisation, so a view given it would get no listener.
     */
    public static final CompoundButton.OnCheckedChangeListener INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b2c9a390a672f62937461c5122851e39", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b2c9a390a672f62937461c5122851e39", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            INSTANCE = new OdcSettingCheckedListener();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The boolean goes into the argument array boxed as a Byte while the type array declares
        // Boolean.TYPE: turning a switch on sends Byte 1 and turning it off sends Byte 0. A
        // successful check dispatches and returns.
        if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3586ad90195b94810be163fef906a865", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3586ad90195b94810be163fef906a865", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Because the target is a static method, the listener holds no activity instance and one
        // object can serve every switch.
        OdcSettingActivity.onVoiceSwitchChecked(buttonView, isChecked);
    }
}
