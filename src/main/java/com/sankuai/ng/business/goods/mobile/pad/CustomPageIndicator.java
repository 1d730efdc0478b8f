/*
 * Draws a row of page dots for a ViewPager, using one drawable and size for the current page and
 * another for every other page, with a fixed gap between dots. Callers set the two IndicatorInfo
 * values and the gap, then bind a pager. setViewPager stores the pager, and the two-argument form
 * also moves it to the initial page, but neither registers this view, so onPageSelected runs only
 * once the view has been added to the pager as a listener.
 * Page callbacks update currentItem, redraw and pass on to an optional extra listener. Measuring
 * fits the view to the row, and the current page is kept through state save and restore.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.sankuai.ng.common.widget.viewpagerindicator.PageIndicator;

public class CustomPageIndicator extends View implements PageIndicator {

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int touchSlop;
    private IndicatorInfo selectedInfo;
    private IndicatorInfo unselectedInfo;
    private int gapWidth;
    private boolean centered;

    private int currentItem;
    private int initialPage;


    /**
     * A drawable plus the pixel size it is drawn at. Measuring and drawing both read width and
     * height.
     */
    public static class IndicatorInfo {
        Drawable drawable;
        float width, height;

        public IndicatorInfo(Drawable drawable, float width, float height) {
            this.drawable = drawable;
            this.width = width;
            this.height = height;
        }
    }


    public CustomPageIndicator(Context context) {
        this(context, null);
    }

    public CustomPageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CustomPageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
    }

    /**
     * Both values must be set before the view is measured or drawn, because measureWidth,
     * measureHeight and onDraw read their fields directly.
     */
    public void setIndicatorInfo(IndicatorInfo selectedInfo, IndicatorInfo unselectedInfo) {
        this.selectedInfo = selectedInfo;
        this.unselectedInfo = unselectedInfo;
    }

    public void setGapWidth(int width) {
        this.gapWidth = width;
    }

    @Override
    public void setViewPager(ViewPager view) {
        viewPager = view;
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        viewPager = view;
        initialPage = initialPosition;
        setCurrentItem(initialPosition);
    }

    /**
     * Throws IllegalStateException when no pager is bound. Otherwise it moves the pager, records
     * the item and redraws.
     */
    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) throw new IllegalStateException("ViewPager has not been bound.");
        viewPager.setCurrentItem(item);
        currentItem = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void refresh() {
        invalidate();
    }

    /**
     * Scroll progress is only passed on. The dots change only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Records the new page so the next onDraw highlights it.
     */
    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        invalidate();

        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * When the mode is not EXACTLY and a pager is bound, the width is one selected slot, count-1
     * unselected slots and count-1 gaps, plus horizontal padding, capped at the spec size under
     * AT_MOST. For example, 3 pages, selected width 20, unselected width 10, gap 5 and no padding
     * give 20 + 20 + 10 = 50. With no pager the spec size is used as it is. The double is rounded
     * up so a fractional width is not cut off.
     */
    private int measureWidth(int measureSpec) {
        double result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY || viewPager == null) {
            result = specSize;
        } else {
            int count = viewPager.getAdapter().getCount();
            result = selectedInfo.width + (getPaddingLeft() + getPaddingRight()) + (count - 1) * unselectedInfo.width
                    + (count - 1) * gapWidth;

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return (int) Math.ceil(result);
    }

    /**
     * Uses the taller of the two drawables plus top and bottom padding, capped under AT_MOST. For
     * example, heights 8 and 6 with 2 px padding on each side give 12.
     */
    private int measureHeight(int measureSpec) {
        float result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = Math.max(selectedInfo.height, unselectedInfo.height) + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return (int) Math.ceil(result);
    }

    /**
     * Only the current position is restored. Layout is requested so the row is measured and drawn
     * again for that position.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        currentItem = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = currentItem;
        return savedState;
    }

    /**
     * Parcels the current page index along with the View's own state. writeToParcel must write
     * fields in the same order the Parcel constructor reads them.
     */
    static class SavedState extends BaseSavedState {
        int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn without a pager or with fewer than two pages.
        if (null != viewPager) {
            final int count = viewPager.getAdapter().getCount();
            if (count > 1) {
                // An index past the end, for example after the adapter shrinks or after a restored
                // position, is clamped to the last page. setCurrentItem invalidates the view, so
                // this pass stops and the next one draws the clamped state.
                if (currentItem >= count) {
                    setCurrentItem(count - 1);
                    return;
                }

                final double totalLength = selectedInfo.width + (count - 1) * unselectedInfo.width + (count - 1) * gapWidth;
                final float paddingY = getPaddingTop();
                final float paddingLeft = getPaddingLeft();
                final float paddingRight = getPaddingRight();
                final float actualHeight = getHeight() - paddingY - getPaddingBottom();
                final float activeY = paddingY + (actualHeight / 2);
                double currentX = paddingLeft;
                // Moves the start so the middle of the row lands on the middle of the content
                // area. For example, 200 px of content and a 50 px row start 75 px after the left
                // padding.
                if (centered) {
                    final float actualWidth = getWidth() - paddingLeft - paddingRight;
                    currentX += actualWidth / 2 - totalLength / 2;
                }
                // indicator positions are laid out in whole pixels
                int left = (int) currentX;
                double currentY;

                // Each dot is centred vertically on activeY using its own height, so a taller
                // selected dot reaches further above and below. left moves on by the dot's width
                // plus the gap. For example, starting at 0, a 20 px selected dot ends at 20 and
                // the next dot starts at 25 when the gap is 5.
                for (int i = 0; i < count; i++) {
                    currentY = activeY - selectedInfo.height / 2;
                    final boolean selected = currentItem == i;
                    final Drawable drawable = (selected ? selectedInfo.drawable : unselectedInfo.drawable);
                    float width = (selected ? selectedInfo.width : unselectedInfo.width);
                    float height = (selected ? selectedInfo.height : unselectedInfo.height);
                    if (!selected) {
                        currentY = activeY - unselectedInfo.height / 2;
                    }
                    int top = (int) currentY;
                    int right = (int) (width + left);
                    drawable.setBounds(left, top, right, (int) (height + top));
                    drawable.draw(canvas);
                    left = gapWidth + right;
                }
            }
        }
    }
}
