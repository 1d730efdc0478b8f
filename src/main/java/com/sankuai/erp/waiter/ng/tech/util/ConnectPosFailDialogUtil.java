/*
 * Shows a fixed failure dialog, tagged ConnectPosFail, when connecting to a POS by IP address
 * fails. The message body comes from a string resource, and the single static method is the only
 * entry point.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.actions.views.DialogLauncher;

public class ConnectPosFailDialogUtil {

    /**
     * Read by each PatchProxy.isSupport check below; while a check passes, the call goes to
     * PatchProxy.accessDispatch instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConnectPosFailDialogUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "829184bc00ef47c22f947fa8a4133283", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "829184bc00ef47c22f947fa8a4133283", new Class[0], Void.TYPE);
        }
    }

    public static void showConnectFailedDialog(Context context, FragmentManager fragmentManager) {
        // When PatchProxy takes the call, it is dispatched with both arguments and the method
        // returns without showing anything.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, null, changeQuickRedirect, true, "3517630b5b7f7bfb0087eda855219b42", 4611686018427387904L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, null, changeQuickRedirect, true, "3517630b5b7f7bfb0087eda855219b42", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // The context argument is not read here. AppUtils resolves the resource text, and the same
        // acknowledgement label is passed in two argument slots.
        DialogLauncher.showDialog(fragmentManager, "ConnectPosFail", "IP地址连接失败", AppUtils.getString(R.string.nw_input_ip_connect_failed, new Object[0]), "我知道了", "我知道了", null, true, null, null, null);
    }
}
