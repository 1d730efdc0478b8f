/*
 * 分页圆点指示器：每页一个圆点，当前页的圆点高亮，随 ViewPager 翻页与数据变化重画
 */
package com.sankuai.ng.mobile.table.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;

public class PagerIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and gap are read from dimension resources once, in the constructor.
     */
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    /**
     * Keeps the adapter that was actually registered, so it can be unregistered even if the
     * pager's adapter changes later.
     */
    private PagerAdapter observedAdapter;
    /**
     * Redraws when the adapter's data changes, so the dot count follows the page count.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    /**
     * Redraws on a page selection so the highlight moves to the new page.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = getResources().getDimension(R.dimen.dp_3);
        gap = getResources().getDimension(R.dimen.dp_10);
    }

    /**
     * 可重复调用：先解除上一个 ViewPager 与其适配器的监听
     */
    public void setupWithViewPager(ViewPager pager) {
        // Detaches from the previous pager first; otherwise the old pager would keep invalidating
        // this view.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        // Passing null leaves everything detached, and onDraw then draws nothing.
        if (pager != null) {
            pager.addOnPageChangeListener(pageChangeListener);
            // Only the adapter present at this call is observed, so call this again after the
            // pager gets a new adapter.
            observedAdapter = pager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(dataSetObserver);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reads the pager's current adapter live rather than observedAdapter, so the count always
        // matches what the pager shows.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Zero or one page draws no dots at all.
        if (count <= 1) {
            return;
        }
        // With 3 pages, radius 3 and gap 10, total is 3*6 + 2*10 = 38; at width 100 the first
        // center is (100-38)/2 + 3 = 34, and the next are 50 and 66.
        float total = count * radius * 2 + (count - 1) * gap;
        // If the dots are wider than the view, x starts negative and dots are clipped on both
        // sides.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The color is resolved for each dot on every draw, and only the current item gets the
            // brand color.
            paint.setColor(ContextCompat.getColor(getContext(),
                    i == viewPager.getCurrentItem() ? R.color.NcBrandColor : R.color.NcTextGrayColor));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
