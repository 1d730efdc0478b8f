/*
 * 视图工具：给可能为空的视图设置点击监听。
 */
package com.sankuai.ng.common.utils;

import android.view.View;

public final class ViewUtils2 {

    private ViewUtils2() {
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        // A null view is skipped without error; a null listener clears the view's listener.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Same as setOnClickListener.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }
}
