/*
 * 叫号取餐弹窗服务：打开叫号弹窗
 */
package com.sankuai.ng.business.callnumber.call.service;

import android.content.Context;

public interface ICallNumberDialogService {

    /**
     * context is the page the dialog opens on.
     */
    void showCallNumberDialog(Context context);
}
