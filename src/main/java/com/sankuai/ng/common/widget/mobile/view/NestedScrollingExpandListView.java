/*
 * 可嵌套滚动的分组列表：开启嵌套滚动的 ExpandableListView，放在支持嵌套滚动的父布局中时随之联动。
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that turns on nested scrolling in its constructor; each shorter
 * constructor chains into the three-argument one, so every path enables it.
 */
public class NestedScrollingExpandListView extends ExpandableListView {

    public NestedScrollingExpandListView(Context context) {
        this(context, null);
    }

    public NestedScrollingExpandListView(Context context, AttributeSet attrs) {
        // Passes the platform expandable-list style as the default, so the view is styled like a
        // plain ExpandableListView.
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public NestedScrollingExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }
}
