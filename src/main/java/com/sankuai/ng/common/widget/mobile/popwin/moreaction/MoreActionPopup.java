/*
 * Shows a bubble popup anchored to a view, whose content is a grid of action items at most five
 * columns wide. The constructor works out item size and grid shape, builds the adapter and styles
 * the bubble. updateSize then turns columns and rows into an exact popup size. The popup registers
 * itself as the adapter's listener, so a tap closes it and then informs the optional item listener
 * and action callback.
 */
package com.sankuai.ng.common.widget.mobile.popwin.moreaction;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.common.widget.mobile.popwin.transformerstip.BasePopup;

import java.util.ArrayList;
import java.util.List;

public class MoreActionPopup extends BasePopup implements MoreActionListener {

    private static final int MAX_SPAN_COUNT = 5;

    private ActionCallback dismissCallback;

    private int columnCount;
    private int rowCount;
    private int itemWidth;
    private int itemHeight;

    private RecyclerView recyclerView;
    private MoreActionAdapter adapter;

    private MoreActionListener onItemClickListener;

    /**
     * @param fixedWidth 是否固定item宽度
     */
    public MoreActionPopup(View view, boolean fixedWidth, List<MoreActionItem> items) {
        super(view, new RecyclerView(view.getContext()));
        // A null list becomes an empty one, so the column and row math below and the adapter
        // always have a list.
        items = items != null ? items : new ArrayList<MoreActionItem>();

        recyclerView = (RecyclerView) getContentView();

        if (fixedWidth) {
            itemWidth = ResourceUtils.getDimensionPixelSize(R.dimen.dp_69);
        } else {
            // Flexible width splits the screen width, less a margin, into five equal parts, even
            // when fewer items are shown.
            itemWidth = (ResourceUtils.getResources().getDisplayMetrics().widthPixels - ResourceUtils.getDimensionPixelSize(R.dimen.dp_10)) / MAX_SPAN_COUNT;
        }
        itemHeight = ResourceUtils.getDimensionPixelSize(R.dimen.dp_74);

        columnCount = Math.min(items.size(), MAX_SPAN_COUNT);
        // With no items the column count falls back to five, so the division below never divides
        // by zero.
        if (columnCount == 0) {
            columnCount = MAX_SPAN_COUNT;
        }
        // Ceiling division: 7 items give 5 columns and (6 / 5) + 1 = 2 rows; an empty list gives
        // (-1 / 5) + 1 = 1 row, since Java integer division truncates toward zero.
        rowCount = (items.size() - 1) / columnCount + 1;


        recyclerView.setPadding(0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_10), 0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_15));
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), columnCount));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new MoreActionAdapter(items, view.getContext());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        setBackgroundDimEnabled(false);
        setOutsideTouchDismiss(true);
        setBubbleColor(Color.parseColor("#F2222333"));
        setShadowColor(Color.parseColor("#0F000000"));
        setRadiusRes(R.dimen.dp_6);
        setShadowRadiusRes(R.dimen.dp_6);

    }

    public MoreActionPopup setActionCallback(ActionCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public MoreActionPopup setOnItemClickListener(MoreActionListener listener) {
        onItemClickListener = listener;
        return this;
    }

    @Override
    public void onClick(MoreActionItem item) {
        // dismissTip runs before the item listener and the action callback are told.
        dismissTip();
        if (onItemClickListener != null) {
            onItemClickListener.onClick(item);
        }

        if (dismissCallback != null) {
            dismissCallback.onAction(item.title);
        }
    }

    @Override
    protected void updateSize() {
        int width = columnCount * itemWidth;
        int height = rowCount * itemHeight;

        // Padding is added because the exact measure spec covers the whole RecyclerView, padding
        // included.
        height += recyclerView.getPaddingTop();
        height += recyclerView.getPaddingBottom();

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        recyclerView.measure(widthMeasureSpec, heightMeasureSpec);

        setWidth(width);
        setHeight(height);
    }

    public int getItemWidth() {
        return itemWidth;
    }
}
