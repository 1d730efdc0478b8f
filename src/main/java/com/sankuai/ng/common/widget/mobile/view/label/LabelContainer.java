/*
 * 标签容器：按行排开、放不下时换行的标签流式布局，标签视图由 LabelController 放进来。
 */
package com.sankuai.ng.common.widget.mobile.view.label;

import android.content.Context;
import android.util.AttributeSet;

import com.sankuai.ng.common.widget.mobile.view.FlowLayout;

/**
 * Adds nothing beyond the two constructors, so measuring, wrapping and child handling come
 * unchanged from FlowLayout.
 */
public class LabelContainer extends FlowLayout {

    public LabelContainer(Context context) {
        super(context);
    }

    public LabelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
