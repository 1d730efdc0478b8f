/*
 * 网络异常提示框：在网络图标下方说明当前的异常（断网、连不上本地服务），hide 关闭
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.ng.net.status.status.NetNotifyStatus;

/**
 * Popup whose only content is a TextView; the same window is reused across show and hide calls.
 */
public class NetStatusPopupWindow extends PopupWindow {

    private final TextView textView;

    public NetStatusPopupWindow(Context context, View anchor) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView = (TextView) getContentView();
        setOutsideTouchable(true);
    }

    public void show(View anchor, NetNotifyStatus status) {
        // Only CONNECT_LS_ERROR gets the local-service text. Every other status, null included,
        // shows the disconnected text.
        textView.setText(status == NetNotifyStatus.CONNECT_LS_ERROR ? "连接本地服务失败" : "网络连接已断开");
        // When the popup is already visible, only the text changes; the window is not shown again
        // and does not move to the new anchor.
        if (!isShowing()) {
            showAsDropDown(anchor);
        }
    }

    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }
}
