/*
 * Shows a four-column grid of TableComboTO items. Tapping an item stores it as the single
 * selection and redraws the grid; the confirm button reports that item to the listener and
 * dismisses. Title and confirm text go through the arguments bundle, while tables and listener are
 * plain fields that must be set before onCreateView builds the adapter. Closing by any path calls
 * the listener's onDismiss, so a confirmed choice reaches onTableSelected first and onDismiss
 * after it.
 */
package com.sankuai.erp.waiter.ng.table.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 选桌弹窗（并台、转台、转菜的目标桌台）：标题、桌台网格（点选一张）、确认按钮。确认时把选中的桌台交给
 * OnTableSelectListener.onTableSelected 并关闭，关闭时回调 onDismiss。
 */
public class NgSelectTablePopupWindowFragment extends WaiterBaseDialogFragment {

    private static final String TITLE_KEY = "KEY_TITLE";
    private static final String CONFIRM_KEY = "KEY_CONFIRM_TEXT";

    /**
     * Never null, because setTables turns null into an empty list; the adapter is built from
     * whatever list this field holds at onCreateView.
     */
    private List<TableComboTO> tables = new ArrayList<>();
    /**
     * convert compares items with this by identity, so only one item is marked at a time.
     */
    private TableComboTO selected;
    private OnTableSelectListener listener;

    public static NgSelectTablePopupWindowFragment newInstance(String title, String confirmText) {
        NgSelectTablePopupWindowFragment fragment = new NgSelectTablePopupWindowFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the texts come back if the fragment is recreated.
        bundle.putString(TITLE_KEY, title);
        bundle.putString(CONFIRM_KEY, confirmText);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setTables(List<TableComboTO> tables) {
        this.tables = tables == null ? new ArrayList<>() : tables;
    }

    public void setOnTableSelectListener(OnTableSelectListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nw_fragment_select_table, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString(TITLE_KEY));
        TextView confirmView = view.findViewById(R.id.tv_confirm);
        confirmView.setText(getArguments().getString(CONFIRM_KEY));
        confirmView.setOnClickListener(v -> onConfirmClick());
        TableAdapter adapter = new TableAdapter(tables);
        adapter.setOnItemClickListener((baseQuickAdapter, itemView, position) -> {
            selected = adapter.getItem(position);
            // Redraw every row so the previously marked cell loses its highlight.
            adapter.notifyDataSetChanged();
        });
        RecyclerView tableList = view.findViewById(R.id.rv_tables);
        tableList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tableList.setAdapter(adapter);
        return view;
    }

    private void onConfirmClick() {
        // Without a selection the warning toast shows and the dialog stays open.
        if (selected == null) {
            showToast(getString(R.string.nw_warning_select_table));
            return;
        }
        if (listener != null) {
            // The listener may be null; the dialog still closes.
            listener.onTableSelected(selected);
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every close, confirmed or not.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private class TableAdapter extends BaseQuickAdapter<TableComboTO, BaseViewHolder> {

        TableAdapter(List<TableComboTO> data) {
            super(R.layout.nw_select_table_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TableComboTO item) {
            holder.setText(R.id.tv_table_name, item.name);
            // The identity check against selected picks the highlighted or the normal background.
            holder.getView(R.id.tv_table_name).setBackgroundResource(item == selected
                    ? R.drawable.nw_table_select_window_selected : R.drawable.nw_table_select_window_normal);
        }
    }

    public interface OnTableSelectListener {
        void onTableSelected(TableComboTO combo);

        void onDismiss();
    }
}
