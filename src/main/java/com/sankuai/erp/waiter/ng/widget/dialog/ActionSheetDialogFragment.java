/*
 * Shows a bottom-anchored, full-width action sheet whose rows come from groups of items. Each
 * non-empty group gets its own group layout, and each item becomes a text row labelled with its
 * toString(). An optional cancel group is added last. Rows are built once in onCreateView, so
 * items and the cancel flag must be set before the view is created. A tapped item is only passed
 * to the registered listener, while a tap on the cancel row or on the background dismisses the
 * sheet.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialogFragment<T> extends WaiterBaseDialogFragment {
    private View rootView;
    private LinearLayout contentLayout;

    /**
     * The outer list gives the visual groups in order, and each inner list gives the rows of one
     * group.
     */
    private List<List<T>> itemGroups = new ArrayList<>();

    private boolean showCancel = true;
    private ItemClickListener<T> itemClickListener;
    private ViewCreatedListener viewCreatedListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nw_dialog_fragment_action_sheet, container, false);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);

        buildItemViews();
        return rootView;
    }

    private void buildItemViews() {
        // The root view fills the area behind the sheet, so a tap there closes it.
        rootView.setOnClickListener(v -> onBackgroundClick(v));

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < itemGroups.size(); i++) {
            List<T> group = itemGroups.get(i);
            // Empty groups are skipped, so no blank group block is drawn.
            if(CollectionUtils2.isEmpty(group)){
                continue;
            }
            LinearLayout groupRoot = (LinearLayout) inflater.inflate(R.layout.nw_dialog_fragment_action_sheet_group, contentLayout, false);
            for (int j = 0; j < group.size(); j++) {
                final T item = group.get(j);
                final TextView itemView = (TextView) inflater.inflate(R.layout.nw_dialog_fragment_action_sheet_item, groupRoot, false);
                itemView.setText(item.toString());
                // The lambda captures the item itself, so the listener receives the data object
                // rather than its position.
                itemView.setOnClickListener(v -> onItemClick(item, v));
                groupRoot.addView(itemView);
            }
            contentLayout.addView(groupRoot);
        }

        // The cancel row sits in its own group layout so that it appears visually separate, below
        // every item group.
        if (showCancel) {
            final LinearLayout closeLayout = (LinearLayout) inflater.inflate(R.layout.nw_dialog_fragment_action_sheet_group, contentLayout, false);
            final TextView cancelView = (TextView) inflater.inflate(R.layout.nw_dialog_fragment_action_sheet_item, closeLayout, false);
            cancelView.setText(R.string.na_dialog_cancel);
            cancelView.setOnClickListener(v -> onCloseClick(v));
            closeLayout.addView(cancelView);
            contentLayout.addView(closeLayout);
        }
    }

    public void onBackgroundClick(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * Picking an item does not dismiss the sheet; the listener gets the dialog so it can dismiss
     * it itself.
     */
    public void onItemClick(T item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(this, item);
        }
    }

    public void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }
    
    /**
     * Stores the caller's list as is, without copying it.
     */
    public void setItemGroups(List<List<T>> itemGroups) {
        this.itemGroups = itemGroups;
    }

    /**
     * Wraps the items as a single group, replacing any groups set before.
     */
    public void setItems(List<T> items) {
        this.itemGroups = new ArrayList<>();
        itemGroups.add(items);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // Touching outside the sheet or pressing back cancels it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // This runs after the rows are built and the window is positioned, so the listener can add
        // to or change contentLayout directly.
        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated2(this, contentLayout);
        }
    }

    @Override
    public int getTheme() {
        return R.style.NwBottomSlideDialog;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    @Override
    public int getDialogWidth() {
        // Returns the full screen width in pixels, so the sheet spans edge to edge.
        return getResources().getDisplayMetrics().widthPixels;
    }

    public interface ViewCreatedListener {
        void onViewCreated2(DialogFragment dialog, View contentLayout);
    }

    public interface ItemClickListener<T> {
        void onItemSelected(DialogFragment dialog, T item);
    }

    /**
     * Despite its name, this stores the item-click listener that onItemClick calls.
     */
    public void setDismissListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setViewCreatedListener(ViewCreatedListener viewCreatedListener) {
        this.viewCreatedListener = viewCreatedListener;
    }
}
