/*
 * 连接主收银的提示弹窗：手动输入的 IP 连不上时，提示确认主收银已开启且与本机在同一网络。
 */
package com.sankuai.erp.waiter.ng.tech.util;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;

public final class ConnectDialogUtils {

    /**
     * Passed straight to ConfirmDialogUtils.showDialog.
     */
    private static final int DIALOG_PRIORITY = 10;

    /**
     * Static helpers only; no instances.
     */
    private ConnectDialogUtils() {
    }

    /**
     * The text comes from the given context's string resources: the message and a single
     * acknowledging button label, with null as the last argument.
     */
    public static void showConnectIpFailDialog(Context context, FragmentManager fragmentManager) {
        ConfirmDialogUtils.showDialog(context, DIALOG_PRIORITY, context.getString(R.string.account_input_ip_connect_failed),
                context.getString(R.string.nw_messages_button_i_know), null);
    }
}
