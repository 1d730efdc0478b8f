/*
 * Composite view that pairs a RecyclerView with an overlaid container of previous/next flip
 * buttons. The line limit picks the layout manager: more than one line installs
 * PagingFlowLayoutManager, otherwise PagingHorizontalLinearLayoutManager, and the chosen one is
 * held as layoutHelper for every paging call. onMeasure measures the flip container first so its
 * width reaches the helper before the list is measured. The helper's overflow result then decides,
 * after a post, whether the buttons show. Scrolls and button clicks refresh the buttons' enabled
 * state from the helper.
 */
package com.sankuai.ng.common.posui.widgets.paging;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PagingFlowLayout extends ViewGroup {

    private RecyclerView recyclerView;
    /**
     * Always the same object as the RecyclerView's current layout manager; setMaxFixDisplayLines
     * replaces both together.
     */
    private IPagingLayoutHelper layoutHelper;
    private ViewGroup flipContainer;
    private ImageView prevButton;
    private ImageView nextButton;

    private int itemGapHorizontal;
    private int itemGapVertical;
    @FlipButtonGravity
    private int flipButtonGravity = Gravity.CENTER;

    private OnFlipButtonClickListener flipButtonClickListener;
    /**
     * Kept here so that a horizontal manager created by a later setMaxFixDisplayLines call
     * receives the flag again.
     */
    private boolean hideLastItem;

    public PagingFlowLayout(Context context) {
        super(context);
        initView(context);
    }

    public PagingFlowLayout(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PagingFlowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.posui_view_paging_flow_layout, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        flipContainer = (ViewGroup) findViewById(R.id.container_flip);
        prevButton = (ImageView) findViewById(R.id.iv_prev);
        nextButton = (ImageView) findViewById(R.id.iv_next);

        // Runs at construction so that layoutHelper is non-null before any other method uses it;
        // none of them check it for null.
        setMaxFixDisplayLines(1);

        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        recyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateFlipButtons();
            }
        });
        recyclerView.a(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets the gap on both sides, so two neighbours sit twice
                // itemGapHorizontal apart. The setters only store the values, which take effect on
                // the next layout.
                outRect.set(itemGapHorizontal, itemGapVertical, itemGapHorizontal, itemGapVertical);
            }
        });

        prevButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutHelper.scrollToPrevPage();

                // Posted so that the enabled state is read after the page scroll has been
                // processed, not before it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateFlipButtons();
                    }
                });

                if (flipButtonClickListener != null) {
                    flipButtonClickListener.onPreviousClick(v);
                }
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutHelper.scrollToNextPage();

                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        updateFlipButtons();
                    }
                });

                if (flipButtonClickListener != null) {
                    flipButtonClickListener.onNextClick(v);
                }
            }
        });

    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.a(itemDecoration);
    }

    public void setItemGapHorizontal(int itemGapHorizontal) {
        this.itemGapHorizontal = itemGapHorizontal;
    }

    public void setItemGapVertical(int itemGapVertical) {
        this.itemGapVertical = itemGapVertical;
    }

    /**
     * The flow manager ignores this flag; only the horizontal manager uses it.
     */
    public void setHideLastItemIfSingleLineNoScrollable(boolean hideLastItem) {
        this.hideLastItem = hideLastItem;
        layoutHelper.setHideLastItem(this.hideLastItem);
    }

    public void setMaxFixDisplayLines(int maxLines) {
        if (maxLines > 1) {
            PagingFlowLayoutManager layoutManager = new PagingFlowLayoutManager(getContext(), recyclerView);
            // The adapter is detached before the new manager is set and reattached afterwards, so
            // existing items are bound again under the new manager. A fresh manager is built on
            // every call, even for an unchanged line count.
            RecyclerView.Adapter oldAdapter = recyclerView.getAdapter();
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(layoutManager);
            layoutHelper = layoutManager;
            recyclerView.setAdapter(oldAdapter);

            nextButton.setImageResource(R.drawable.widget_ic_page_down_selector);
            prevButton.setImageResource(R.drawable.widget_ic_page_up_selector);

            int padding_xn12 = getResources().getDimensionPixelSize(R.dimen.xn12);
            int padding_yn15 = getResources().getDimensionPixelSize(R.dimen.yn15);
            prevButton.setPadding(padding_xn12, padding_yn15, padding_xn12, padding_yn15);
        } else {
            PagingHorizontalLinearLayoutManager layoutManager = new PagingHorizontalLinearLayoutManager(getContext(), recyclerView);
            layoutManager.setHideLastItem(hideLastItem);
            RecyclerView.Adapter oldAdapter = recyclerView.getAdapter();
            recyclerView.setAdapter(null);
            recyclerView.setLayoutManager(layoutManager);
            layoutHelper = layoutManager;
            recyclerView.setAdapter(oldAdapter);

            nextButton.setImageResource(R.drawable.widget_ic_next_page_selector);
            prevButton.setImageResource(R.drawable.widget_ic_pre_page_selector);

            int padding_xn12 = getResources().getDimensionPixelSize(R.dimen.xn12);
            int padding_yn11 = getResources().getDimensionPixelSize(R.dimen.yn11);
            prevButton.setPadding(padding_xn12, padding_yn11, padding_xn12, padding_yn11);
        }
        // Both managers start at one line, so maxLines 1 changes nothing here, while 3 makes the
        // flow manager store 3. Values below 2, including 0, select the horizontal manager.
        layoutHelper.setMaxDisplayLines(maxLines);
    }

    public int getMaxFixDisplayLines() {
        return layoutHelper.getMaxDisplayLines();
    }

    private void updateFlipButtons() {
        prevButton.setEnabled(layoutHelper.hasPreviousPage());
        nextButton.setEnabled(layoutHelper.hasNextPage());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int paddedWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int paddedHeight = heightSize - getPaddingTop() - getPaddingBottom();

        // The flip container must be measured before the list, because the helper subtracts its
        // width from the list's width when items overflow.
        measureChild(flipContainer, widthMeasureSpec, heightMeasureSpec);
        layoutHelper.setFlipContainerWidth(flipContainer.getMeasuredWidth());
        measureChild(recyclerView, widthMeasureSpec, heightMeasureSpec);

        // Width is always the given size. Under AT_MOST, height is the taller child capped to the
        // padded space: 200 with 10/10 padding, flip 60 and list 80 gives min(180, 80) + 20 = 100.
        setMeasuredDimension(widthSize, heightMode == MeasureSpec.AT_MOST ?
                Math.min(paddedHeight, Math.max(flipContainer.getMeasuredHeight(), recyclerView.getMeasuredHeight())) + getPaddingTop() + getPaddingBottom() : heightSize);
        // Overflow is only known after the list's measure pass has run, so visibility is set
        // afterwards; INVISIBLE keeps the container laid out but unseen.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                flipContainer.setVisibility(layoutHelper.isFlipVisible() ? View.VISIBLE : View.INVISIBLE);
                updateFlipButtons();
            }
        });

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childWidth = r - l - getPaddingLeft() - getPaddingRight();
        int childHeight = b - t - getPaddingBottom() - getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        //layout recyclerView
        int left = paddingLeft;
        // The list is left-aligned at the left padding and centred vertically in the padded
        // height; a padded height of 100 and a list of 80 put its top at 10 plus the top padding.
        int top = (childHeight - recyclerView.getMeasuredHeight()) / 2 + paddingTop;
        int right = left + recyclerView.getMeasuredWidth();
        int bottom = top + recyclerView.getMeasuredHeight();
        recyclerView.layout(left, top, right, bottom);

        //layout flip button

        int flipContainerTop = flipButtonGravity == Gravity.TOP ?
                getResources().getDimensionPixelSize(R.dimen.yn5) :
                (getMeasuredHeight() - flipContainer.getMeasuredHeight()) / 2;
        // The container is right-aligned inside the right padding. With TOP gravity it sits at a
        // fixed yn5 offset; otherwise it is centred in the full measured height, ignoring padding.
        int flipContainerLeft = getMeasuredWidth() - flipContainer.getMeasuredWidth() - getPaddingRight();
        flipContainer.layout(flipContainerLeft, flipContainerTop, flipContainerLeft + flipContainer.getMeasuredWidth(), flipContainerTop + flipContainer.getMeasuredHeight());
    }

    /**
     * Goes straight to the list; setMaxFixDisplayLines carries whatever adapter is set across
     * manager swaps.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @IPagingLayoutHelper.Orientation
    public int getOrientation() {
        return layoutHelper.getLayoutOrientation();
    }

    /**
     * Only Gravity.TOP changes placement; any other value centres the buttons.
     */
    public void setFlipButtonGravity(@FlipButtonGravity int gravity) {
        flipButtonGravity = gravity;
        requestLayout();
    }

    public void scrollToFirstItem() {
        // These four methods call e() or d_() only while N() is positive, so index 0 and N() - 1
        // are never used when N() is 0.
        if (recyclerView.getLayoutManager().N() > 0) {
            recyclerView.e(0);
        }
    }

    public void scrollToLastItem() {
        int count = recyclerView.getLayoutManager().N();
        if (count > 0) {
            recyclerView.e(count - 1);
        }
    }

    public void smoothScrollToFirstItem() {
        if (recyclerView.getLayoutManager().N() > 0) {
            recyclerView.d_(0);
        }
    }

    public void smoothScrollToLastItem() {
        int count = recyclerView.getLayoutManager().N();
        if (count > 0) {
            recyclerView.d_(count - 1);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FlipButtonGravity {
    }

    /**
     * The listener runs after the page scroll request for either button; null turns notification
     * off.
     */
    public void setOnFlipButtonClickListener(OnFlipButtonClickListener listener) {
        flipButtonClickListener = listener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public interface OnFlipButtonClickListener {
        void onPreviousClick(View view);

        void onNextClick(View view);
    }
}
