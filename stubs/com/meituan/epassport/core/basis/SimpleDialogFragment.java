/*
 * 替身（stand-in）：旧版登录中心 SDK 的对话框基类；对话框里的改动（如改好的用户）本交给 OnChangedListener，这里不留它
 */
package com.meituan.epassport.core.basis;

import android.support.v4.app.DialogFragment;

public class SimpleDialogFragment extends DialogFragment {

    public void setOnChangedListener(OnChangedListener onChangedListener) {
    }

    public interface OnChangedListener {
        void onChanged(Object changedObj);
    }
}
