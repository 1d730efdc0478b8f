/*
 * Loading dialog whose icon is switched on in the constructor, so instances start with the spinner
 * shown.
 */
package com.sankuai.ng.common.widget.mobile.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;

/**
 * 通用加载框：带转圈图标与提示文字的 LoadingDialog，供 LoadingDialogHelper 与各页面直接创建
 */
public class BaseLoadingDialog extends LoadingDialog {

    public BaseLoadingDialog(@NonNull Context context) {
        super(context);
        setShowIcon(true);
    }
}
