/*
 * 移动端弹窗的基类：返回键是否关闭弹窗由 isBackEnabled 决定（默认可以）；显示时窗口宽度取 getDialogWidth
 * （默认随内容），高度随内容。setLevel 记下层级（调用方传 1 为确认类弹窗、2 为提示/重试类弹窗），显示不随它变。
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.Window;

import com.sankuai.erp.rms.waiter.pad.R;

public class BaseDialog extends Dialog {

    protected int level;

    public BaseDialog(@NonNull Context context) {
        // Every instance uses the commonColorDialog style; this constructor offers no way to pick
        // another theme.
        super(context, R.style.commonColorDialog);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isBackEnabled() {
        return true;
    }

    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // Applied on each start; the height is always wrap content, so only the width can be
            // changed through getDialogWidth.
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onBackPressed() {
        // When isBackEnabled is false, the back key is consumed and the dialog stays open; outside
        // touches are not handled here.
        if (isBackEnabled()) {
            super.onBackPressed();
        }
    }
}
