/*
 * ConfirmDialogFragment 确认按钮的点击：交给对话框的 onConfirmClick（先跑调用方的确认回调，再关闭）。
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.view.View;

/**
 * Package-private, and it keeps a strong reference to the fragment for as long as a view holds the
 * listener.
 */
class ConfirmClickListener implements View.OnClickListener {
    private final ConfirmDialogFragment fragment;

    public ConfirmClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view through unchanged.
        fragment.onConfirmClick(v);
    }
}
