/*
 * Builds and immediately shows a dropdown list anchored to a view. The builder collects the
 * anchor, adapter, listeners, size limits and placement. build() inflates a container holding a
 * RecyclerView, attaches the adapter with the preselected item, sizes the window from the anchor
 * width and item count, and calls showAsDropDown. The window class adds nothing to PopupWindow and
 * can only be created through the builder, so the caller receives a popup that is already on
 * screen.
 */
package com.sankuai.ng.common.posui.widgets.view;

import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeAdapter;

public class SpinnerPopupWindow<T> extends PopupWindow {

    private SpinnerPopupWindow() {
    }

    public static class SpinnerPopupBuilder<T> {

        private View anchorView;
        private T selectedItem;
        private SpinnerAdapter<T> adapter;
        private MultiTypeAdapter.OnItemClickListener itemListener;
        private OnDismissListener dismissListener;
        /**
         * A negative value means no fixed width, so build() follows the anchor's measured width
         * instead.
         */
        private int fixedWidth = -1;
        private int offsetX;
        private int offsetY;
        private int gravity = Gravity.START | Gravity.TOP;
        /**
         * Caller's cap in pixels; Integer.MAX_VALUE means none, and build() still applies the
         * default cap unless fullHeight is set.
         */
        private int maxHeight = Integer.MAX_VALUE;
        private boolean fullHeight = false;

        public SpinnerPopupBuilder<T> setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public SpinnerPopupBuilder<T> setSelectedItem(T t) {
            selectedItem = t;
            return this;
        }

        public SpinnerPopupBuilder<T> setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public SpinnerPopupBuilder<T> setFullHeight(boolean fullHeight) {
            this.fullHeight = fullHeight;
            return this;
        }

        public SpinnerPopupBuilder<T> setFixedWidth(int fixedWidth) {
            this.fixedWidth = fixedWidth;
            return this;
        }

        public SpinnerPopupBuilder<T> setAdapter(SpinnerAdapter<T> adapter) {
            this.adapter = adapter;
            return this;
        }

        public SpinnerPopupBuilder<T> setItemListener(MultiTypeAdapter.OnItemClickListener itemListener) {
            this.itemListener = itemListener;
            return this;
        }

        public SpinnerPopupBuilder<T> setDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public SpinnerPopupBuilder<T> setOffset(int x, int y) {
            offsetX = x;
            offsetY = y;
            return this;
        }

        public SpinnerPopupBuilder<T> setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        @Nullable
        public SpinnerPopupWindow<T> build() {
            // Anchor and adapter are required; a missing one throws NullPointerException before
            // any view is inflated.
            if (anchorView == null) {
                throw new NullPointerException("targetView is null");
            }
            if (adapter == null) {
                throw new NullPointerException("spinnerAdapter is null");
            }
            int defaultMaxHeight = anchorView.getContext().getResources().getDimensionPixelSize(R.dimen.yn300);
            int finalMaxHeight = fullHeight ? Integer.MAX_VALUE : defaultMaxHeight;
            // The effective cap is the smaller of the caller's value and the default. With a
            // caller value of 500px and a default of 300px the list gets 300px, or 500px with
            // fullHeight. The result is written back into the field, so a later build on the same
            // builder starts from the already reduced cap.
            maxHeight = Math.min(maxHeight, finalMaxHeight);
            SpinnerPopupWindow<T> popupWindow = new SpinnerPopupWindow<>();
            // Inflated without a parent, so the window size comes only from setWidth and setHeight
            // below.
            View containerView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.posui_popup_window_container, null);
            RecyclerView recyclerView = containerView.findViewById(R.id.spinner_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(anchorView.getContext()));
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            // This wrapper is replaced by itemListener alone just before the adapter is attached,
            // so reusing one adapter for every popup does not stack listeners; the caller keeps
            // the selection, which the next build passes in again.
            MultiTypeAdapter.OnItemClickListener clickListener = adapter.getItemClickListener();
            adapter.setItemListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                    if (clickListener != null) {
                        clickListener.onItemClick(v, holder, position);
                    }
                    adapter.setSelectedItem(adapter.getItems().get(position));
                    if (itemListener != null) {
                        itemListener.onItemClick(v, holder, position);
                    }
                }

                @Override
                public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                    if (clickListener != null) {
                        clickListener.onItemLongClick(v, holder, position);
                    }
                    if (itemListener != null) {
                        return itemListener.onItemLongClick(v, holder, position);
                    }
                    return false;
                }
            });
            // Border added on each side of the list; getDimension is truncated to whole pixels.
            int xMargin = (int) anchorView.getContext().getResources().getDimension(R.dimen.xn6);
            adapter.setSelectedItem(selectedItem);
            adapter.setItemListener(itemListener);
            recyclerView.setAdapter(adapter);
            popupWindow.setContentView(containerView);
            // Example: an anchor measured at 200px with a 6px margin gives 212px. An anchor that
            // has not been measured yet reports 0, leaving only the two margins.
            popupWindow.setWidth(fixedWidth >= 0 ? fixedWidth + xMargin * 2 : anchorView.getMeasuredWidth() + xMargin * 2);
            // Height follows content up to the cap: 10 items of 40px with a 300px cap give
            // min(300, 400) + 12 = 312px. An empty adapter gives just the two margins.
            popupWindow.setHeight(Math.min(maxHeight, adapter.getItemHeight() * adapter.getItemCount()) + xMargin * 2);
            // Focusable plus outside-touchable with a non-null background lets an outside tap or
            // the back key dismiss the popup. The fully transparent drawable supplies that
            // background without drawing anything.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // With clipping disabled the window may extend past the screen edges instead of being
            // pushed back inside.
            popupWindow.setClippingEnabled(false);
            popupWindow.setOnDismissListener(dismissListener);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
            // The offsets are pulled back by one margin, so the border added to width and height
            // sits around the anchor-aligned position.
            popupWindow.showAsDropDown(anchorView, offsetX - xMargin, offsetY - xMargin, gravity);
            return popupWindow;
        }
    }
}
