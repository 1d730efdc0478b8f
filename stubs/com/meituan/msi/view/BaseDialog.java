/*
 * 【替身】MSI 容器 SDK 的对话框基类：宿主 Activity 上的普通 Dialog，页面自己的内容和窗口动画由子类设置。
 */
package com.meituan.msi.view;

import android.app.Activity;
import android.app.Dialog;

public class BaseDialog extends Dialog {

    public BaseDialog(Activity context) {
        super(context);
    }
}
