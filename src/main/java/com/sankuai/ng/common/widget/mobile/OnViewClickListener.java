/*
 * 弹窗按钮的点击回调，传入被点的按钮。
 */
package com.sankuai.ng.common.widget.mobile;

import android.view.View;

public interface OnViewClickListener {

    /**
     * Unlike ViewClickListener, this interface applies no repeat-click interval of its own.
     */
    void onViewClick(View v);
}
