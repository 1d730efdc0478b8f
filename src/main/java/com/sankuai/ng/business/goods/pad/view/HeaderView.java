/*
 * Plain view with no drawing or state of its own. Its only override, getRootView, returns what
 * View's version returns.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 用于记录 Header 的 view
 */
public class HeaderView extends View {
    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }
}
