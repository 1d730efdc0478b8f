/*
 * 替身（stand-in）：旧版登录中心 SDK 弹出它的对话框：按类新建，带上参数和改动回调后显示；新建不了时抛出
 * EpassportException。
 */
package com.meituan.epassport.core.error;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.core.basis.SimpleDialogFragment;

public final class ErrorDialogHelper {

    private ErrorDialogHelper() {
    }

    public static void showDialog(FragmentManager fragmentManager, Class<? extends SimpleDialogFragment> dialogClass,
            SimpleDialogFragment.OnChangedListener listener, Bundle data) throws EpassportException {
        SimpleDialogFragment dialog;
        try {
            dialog = dialogClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new EpassportException(false, e.getMessage());
        }
        dialog.setArguments(data);
        dialog.setOnChangedListener(listener);
        dialog.show(fragmentManager, dialogClass.getSimpleName());
    }
}
