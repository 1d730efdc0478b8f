/*
 * 平台列表的行间线：与 DividerDecoration 相同的分隔线，由它的 Builder 构建。
 */
package com.sankuai.erp.platform.ui.recyclerview.decoration;

import android.content.Context;

/**
 * Cannot be instantiated; only its nested Builder is used.
 */
public final class LineDecoration {

    private LineDecoration() {
    }

    /**
     * Adds nothing, so build returns a plain DividerDecoration.
     */
    public static class Builder extends DividerDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
