/*
 * ConfirmDialogFragment 取消按钮的点击：交给对话框的 onCancelClick（先跑调用方的取消回调，再关闭）。
 */
package com.sankuai.ng.checkout.mobile.dialog;

import android.view.View;

/**
 * Package-private, and it keeps a strong reference to the fragment for as long as a view holds the
 * listener.
 */
class CancelClickListener implements View.OnClickListener {
    private final ConfirmDialogFragment fragment;

    public CancelClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view through unchanged.
        fragment.onCancelClick(v);
    }
}
