/*
 * 选择框：标题、可勾选的条目列表（ChoiceAdapter）、取消与确认按钮；确认时把勾选的条目交给回调再关闭，取消只关闭。
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.ChoiceAdapter;

import java.util.List;

/**
 * The adapter is stored as given, so the selection lives in the adapter, and reusing an adapter in
 * another dialog carries its selection over.
 */
public class ChoiceDialog<T> extends Dialog {

    /**
     * 确认时回调勾选的条目（按列表顺序）
     */
    public interface OnChoiceListener<T> {
        void onChoice(List<T> items);
    }

    private final ChoiceAdapter<T> adapter;
    private final OnChoiceListener<T> listener;
    private CharSequence title;

    /**
     * @param selectedPositions 默认勾选的位置，可为 null
     */
    public ChoiceDialog(Activity activity, ChoiceAdapter<T> adapter, @Nullable List<Integer> selectedPositions,
                        OnChoiceListener<T> listener) {
        super(activity, R.style.commonColorDialog);
        this.adapter = adapter;
        this.listener = listener;
        // A null list leaves the adapter's current selection as it is.
        if (selectedPositions != null) {
            adapter.setSelectedPositions(selectedPositions);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_mobile_choice_dialog);
        ((TextView) findViewById(R.id.widget_choice_dialog_title)).setText(title);
        RecyclerView listView = findViewById(R.id.widget_choice_dialog_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        findViewById(R.id.widget_choice_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.widget_choice_dialog_confirm).setOnClickListener(this::onConfirm);
    }

    private void onConfirm(View v) {
        if (listener != null) {
            // The listener runs before dismiss, while the dialog is still showing; with a null
            // listener the dialog just closes.
            listener.onChoice(adapter.getSelectedItems());
        }
        dismiss();
    }

    public void setMultiChoice(boolean multiChoice) {
        // Changes the adapter's mode directly; the dialog keeps no copy of it.
        adapter.setMultiSelect(multiChoice);
    }

    @Override
    public void setTitle(@StringRes int titleRes) {
        // Does not call super, so the window title stays unset. The text is written to the
        // layout's title view only in onCreate, so this must be called before the dialog is first
        // shown.
        title = getContext().getString(titleRes);
    }
}
