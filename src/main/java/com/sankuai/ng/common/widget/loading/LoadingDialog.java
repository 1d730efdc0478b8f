/*
 * DialogFragment that shows a spinner and a message. The text can be set before or after the view
 * exists. Show and dismiss return quietly instead of throwing when the fragment is already added
 * or not attached, or when the manager has saved its state. Callers create it with newInstance,
 * may call setMessage, then call showDialog; dismiss removes it.
 */
package com.sankuai.ng.common.widget.loading;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;

/**
 * Mvp 页面的加载框：转圈加提示文字；重复显示、页面状态已保存后的显示与关闭都不抛异常
 */
public class LoadingDialog extends DialogFragment {

    private static final String TAG = "LoadingDialog";

    private CharSequence message;

    private TextView messageView;

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.commonColorDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_loading_dialog, container, false);
        messageView = view.findViewById(R.id.widget_loading_message);
        // Applies a message that was set before the view existed.
        applyMessage();
        return view;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        applyMessage();
    }

    private void applyMessage() {
        // getString needs an attached fragment, so the text is set only when the view exists and
        // the fragment is added; a null or empty message shows the default string.
        if (messageView != null && isAdded()) {
            messageView.setText(TextUtils.isEmpty(message) ? getString(R.string.widget_loading_default_message) : message);
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        showDialog(fragmentManager, false);
    }

    public void showDialog(FragmentManager fragmentManager, boolean cancelable) {
        // This runs before the guards, so cancelability changes even when the show is skipped.
        setCancelable(cancelable);
        if (fragmentManager == null || isAdded() || fragmentManager.isStateSaved()) {
            return;
        }
        try {
            show(fragmentManager, TAG);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public void dismiss() {
        if (!isAdded()) {
            return;
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
