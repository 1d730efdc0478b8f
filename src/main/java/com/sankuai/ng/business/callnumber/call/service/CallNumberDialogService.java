/*
 * 叫号取餐弹窗服务（callnumber_dialog）：在给定页面上打开取餐叫号弹窗 CfnDialogFragment
 */
package com.sankuai.ng.business.callnumber.call.service;

import android.content.Context;

import com.sankuai.ng.business.callnumber.call.CfnDialogFragment;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

/**
 * The annotation binds this class to ICallNumberDialogService under the key callnumber_dialog.
 */
@ServiceInterface(interfaceClass = ICallNumberDialogService.class, key = "callnumber_dialog")
public class CallNumberDialogService implements ICallNumberDialogService {

    @Override
    public void showCallNumberDialog(Context context) {
        // Only forwards the context; opening the dialog is left entirely to
        // CfnDialogFragment.show.
        CfnDialogFragment.show(context);
    }
}
