/*
 * Click listener whose subclass also receives the confirm request's success or failure.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

/**
 * 欢迎弹窗"管理全部桌台"按钮的点击监听：确认请求的成功与失败结果由
 * WelcomeDialogBooleanAction / WelcomeDialogErrorAction 交回给它。
 */
public abstract class WelcomeDialogConfirmListener implements View.OnClickListener {

    public abstract void onConfirmSuccess(Boolean success);

    public abstract void onConfirmError(Throwable error);
}
