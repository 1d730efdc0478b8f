/*
 * Shows a bottom-anchored sheet of tappable rows built from generic items, arranged in blocks,
 * with an optional cancel block at the end. Callers set it up through setGroups or setItems plus
 * the listener and cancel setters before it is shown, because onCreateView reads that state once
 * to build the rows. Each row's text comes from its item's toString, and a tap hands the original
 * item to the item-click listener. The background and the cancel row both dismiss with state loss
 * allowed. After layout, onViewCreated pins the window to the bottom and passes the content
 * container to an optional listener.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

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
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作表
 * <p>
 * 页面操作底部菜单，点击其中一项即可执行对应操作
 */
public class ActionSheetDialogFragment<T> extends BaseDialogFragment {

    private LinearLayout contentLayout;
    /**
     * Each inner list becomes one visual block. Null or empty inner lists are skipped, so
     * [[a,b],[],[c]] gives two blocks.
     */
    private List<List<T>> groups = new ArrayList<>();
    private OnViewCreatedListener viewCreatedListener;
    private OnItemClickListener<T> itemClickListener;
    /**
     * Defaults to true, so a cancel block is appended unless a caller turns it off before the view
     * is built.
     */
    private boolean showCancelItem = true;
    private View rootView;

    @Override
    protected boolean isFullWidth(){
        return true;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so populateItems can attach the background-dismiss click to it.
        rootView = inflater.inflate(R.layout.widget_mobile_dialog_fragment_action_sheet,
                container, false);
        contentLayout = rootView.findViewById(R.id.content_layout);
        populateItems();
        return rootView;
    }

    private void onBackgroundClick(View target) {
        dismissAllowingStateLoss();
    }

    private void populateItems() {
        // A tap that lands on the root view itself dismisses the sheet.
        rootView.setOnClickListener(this::onBackgroundClick);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            List<T> items = groups.get(groupIndex);
            if (CollectionUtils2.isEmpty(items)) {
                continue;
            }
            LinearLayout groupView = (LinearLayout) inflater.inflate(R.layout.widget_mobile_dialog_fragment_action_sheet_group,
                    contentLayout, false);
            for (int itemIndex = 0; itemIndex < items.size(); itemIndex++) {
                T item = items.get(itemIndex);
                TextView tv = (TextView) inflater.inflate(R.layout.widget_mobile_dialog_fragment_action_sheet_item,
                        groupView, false);
                // The label is item.toString(), so T needs a readable toString. A null item throws
                // a NullPointerException here.
                tv.setText(item.toString());
                // The lambda captures this iteration's item, so each row reports its own item.
                tv.setOnClickListener(target -> onItemClick(item, target));
                groupView.addView(tv);
            }
            contentLayout.addView(groupView);
        }
        if (showCancelItem) {
            LinearLayout cancelGroupView = (LinearLayout) inflater.inflate(R.layout.widget_mobile_dialog_fragment_action_sheet_group,
                    contentLayout, false);
            TextView cancelItemView = (TextView) inflater.inflate(R.layout.widget_mobile_dialog_fragment_action_sheet_item,
                    cancelGroupView, false);
            cancelItemView.setText(R.string.na_dialog_cancel);
            cancelItemView.setOnClickListener(this::onCancelClick);
            cancelGroupView.addView(cancelItemView);
            contentLayout.addView(cancelGroupView);
        }
    }

    private void onItemClick(T content, View target) {
        if (itemClickListener != null) {
            // An item tap does not dismiss the sheet. The listener receives the dialog and can
            // dismiss it if needed.
            itemClickListener.onItemClick(this, content);
        }
    }

    private void onCancelClick(View target) {
        dismissAllowingStateLoss();
    }

    public void setGroups(List<List<T>> groups) {
        // The list is stored by reference. Changes made after onCreateView do not rebuild the
        // rows.
        this.groups = groups;
    }

    public void setItems(List<T> items) {
        // Wraps the single list as the only group and replaces any earlier groups.
        this.groups = new ArrayList<>();
        groups.add(items);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // Touches outside the window and the back key also cancel the sheet.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Runs after populateItems has filled contentLayout, so the listener sees the finished
        // rows and can add or restyle views.
        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated(this, contentLayout);
        }
    }

    public void setShowCancelItem(boolean showCancelItem) {
        this.showCancelItem = showCancelItem;
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setViewCreatedListener(OnViewCreatedListener viewCreatedListener) {
        this.viewCreatedListener = viewCreatedListener;
    }

    protected int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public interface OnViewCreatedListener {

        void onViewCreated(DialogFragment dialog, View contentView);
    }

    public interface OnItemClickListener<T> {

        void onItemClick(DialogFragment dialog, T item);
    }
}
