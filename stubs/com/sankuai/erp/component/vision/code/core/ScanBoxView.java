package com.sankuai.erp.component.vision.code.core;

import android.content.Context;
import android.view.View;

/**
 * 替身（stand-in for the maker's scan-box overlay）：一个方形扫码框，边长为视图宽度的三分之二，可设离顶部的偏移。
 */
public class ScanBoxView extends View {

    private int topOffset;

    public ScanBoxView(Context context) {
        super(context);
    }

    public int getRectHeight() {
        return getWidth() * 2 / 3;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        invalidate();
    }
}
