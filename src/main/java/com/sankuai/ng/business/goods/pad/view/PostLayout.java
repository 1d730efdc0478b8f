/*
 * Lays out cards at positions given as fractions. Its height is always its width divided by 1.283.
 * Child i is sized and placed by the start and end points of the adapter's item i, taken as
 * fractions of that width and height. setAdapter registers an observer whose onChanged rebuilds
 * every child, reusing views the previous adapter can hand back by view type.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.business.goods.common.bean.PostPosition;

/**
 * 整个pos的宽进行动态变化，高则跟着缩放
 */
public class PostLayout extends ViewGroup {


    /**
     * Ratio of width to height: a layout 1283 px wide is 1000 px tall.
     */
    private static final float ASPECT_RATIO = 1.283f;
    private BasePostCardAdapter adapter;
    /**
     * Adapter replaced by the last setAdapter call, kept only so refreshViews can ask it for
     * recycled views.
     */
    private BasePostCardAdapter oldAdapter;
    private AdapterDataObserver adapterObserver;

    public PostLayout(Context context) {
        super(context);
    }

    public PostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PostLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the width spec is used. The height spec is ignored, so the height
        // follows the width even under an exact height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * 1.0f / ASPECT_RATIO);
        int size = getChildCount();
        for (int i = 0; i < size; i++) {
            View view = getChildAt(i);
            // Children with no adapter, or no matching item, are skipped and keep their previous
            // measurement.
            if (view == null || adapter == null) {
                continue;
            }
            PostPosition postPosition = adapter.getItemAt(i);
            if (postPosition == null) {
                continue;
            }
            // Example: width 1283, height 1000, points (0.1, 0.2) to (0.5, 0.6): the child is
            // measured at exactly 513 by 400 px.
            int childWidth = (int) ((postPosition.getEndPoint().x - postPosition.getStartPoint().x) * width);
            int childHeight = (int) ((postPosition.getEndPoint().y - postPosition.getStartPoint().y) * height);
            view.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = getChildCount();
        int pagerWidth = getMeasuredWidth();
        int pagerHeight = getMeasuredHeight();
        for (int i = 0; i < size; i++) {
            View child = getChildAt(i);
            if (child == null || adapter == null) {
                continue;
            }
            PostPosition postPosition = adapter.getItemAt(i);
            if (postPosition == null) {
                continue;
            }
            PostPosition.Point startPoint = postPosition.getStartPoint();
            PostPosition.Point endPoint = postPosition.getEndPoint();
            if (startPoint == null || endPoint == null) {
                continue;
            }
            // The same example is placed at left 128, top 200, right 641, bottom 600. The layout's
            // own measured size is used here, not l, t, r, b.
            int startL = (int)(startPoint.x * pagerWidth);
            int startT = (int)(startPoint.y * pagerHeight);
            int endL = (int)(endPoint.x * pagerWidth);
            int endT = (int)(endPoint.y * pagerHeight);
            child.layout(startL, startT, endL, endT);
        }
    }

    /**
     * The new adapter must be non-null. No views are built here; they appear once the adapter
     * reports a change and the observer calls refreshViews.
     */
    public void setAdapter(BasePostCardAdapter adapter) {
        oldAdapter = this.adapter;
        if (oldAdapter != null && adapterObserver != null) {
            oldAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.adapter = adapter;
        adapterObserver = new AdapterDataObserver();
        this.adapter.registerDataSetObserver(adapterObserver);
    }

    void refreshViews() {
        // Every child is removed and rebuilt, one per adapter item in index order, matching the
        // lookups by index in onMeasure and onLayout.
        removeAllViews();
        int size = adapter.getCount();
        for (int i = 0; i < size; i++) {
            View view = null;
            if (oldAdapter != null) {
                // The previous adapter is asked for a view of the same type, which may be null;
                // getView may reuse it as its convert view.
                view = oldAdapter.findRecycledView(adapter.getItemViewType(i));
            }
            view = adapter.getView(i, view, this);
            // An item the adapter gives no view for gets an empty placeholder, so child i still
            // lines up with item i.
            if (view == null) {
                view = new View(getContext());
            }
            // Default params are enough because the child's size always comes from the item's
            // points in onMeasure.
            LayoutParams lp = generateDefaultLayoutParams();
            addView(view, lp);
        }
    }

    private class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            refreshViews();
        }
    }
}
