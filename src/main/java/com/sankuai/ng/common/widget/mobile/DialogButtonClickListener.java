/*
 * 弹窗按钮的点击监听：按钮被点时转给 onButtonClick
 */
package com.sankuai.ng.common.widget.mobile;

import android.view.View;

public abstract class DialogButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Forwards every click unchanged, with no repeat-click interval, unlike ViewClickListener.
        onButtonClick(v);
    }

    public abstract void onButtonClick(View v);
}
