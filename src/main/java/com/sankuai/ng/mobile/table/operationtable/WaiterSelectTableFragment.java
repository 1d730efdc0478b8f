/*
 * Shows a dialog that lists candidate tables for a merge, transfer or dish transfer and reports
 * which one the user picks. The caller builds it with newInstance and registers a
 * TableSelectListener. It then passes candidates to setTables, which copies them into the inner
 * TableAdapter behind the grid. Tapping a cell toggles selectedPosition, redraws the grid to move
 * the highlight and recolours the confirm button. Confirming hands the selected TableTO to the
 * listener and dismisses the dialog, and every dismissal clears the selection and calls
 * onDismissed.
 */
package com.sankuai.ng.mobile.table.operationtable;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.mobile.table.TableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 换台/并台 界面
 */
public class WaiterSelectTableFragment extends BaseDialogFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    public static final String TAG = "WaiterSelectTableFragment";
    /**
     * Sentinel for "no cell selected"; grid positions start at 0, so -1 never matches a real
     * index.
     */
    public static final int INVALID_POSITION = -1;
    /**
     * Created with the fragment, so setTables can fill it before onCreateView has built the grid.
     */
    private TableAdapter adapter = new TableAdapter();
    private ViewGroup container;
    private TextView titleView;
    private GridView gridView;
    private TextView emptyView;
    private TextView confirmButton;
    private TableSelectListener listener;
    /**
     * Chooses the title and confirm label in updateTitle; any value other than MERGE, TRANSFER or
     * TRANSFER_DISH leaves both blank.
     */
    private TableSelectEnum selectEnum;
    private String tableNameArg;
    private String selectedTableName;
    /**
     * Index into the adapter's list, or INVALID_POSITION; bindView reads it for the highlight and
     * onClick reads it for the result.
     */
    private int selectedPosition = INVALID_POSITION;
    private long selectedId = -1;
    private List<TableTO> tables = new ArrayList<>();

    /**
     * Arguments go into plain fields, and tableName only fills the title for merge and transfer.
     */
    public static WaiterSelectTableFragment newInstance(TableSelectEnum selectEnum, String tableName) {
        WaiterSelectTableFragment fragment = new WaiterSelectTableFragment();
        fragment.selectEnum = selectEnum;
        fragment.tableNameArg = tableName;
        return fragment;
    }

    @Override
    public boolean isBackgroundDismissible() {
        // Returning true asks the base dialog to close on a tap outside it, which still runs
        // onDismiss.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.nw_popup_window_change_table, container, false);
        emptyView = (TextView) view.findViewById(R.id.no_selectable_table);
        confirmButton = (TextView) view.findViewById(R.id.bt_confirm);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        gridView = (GridView) view.findViewById(R.id.gv_table);
        confirmButton.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        // The grid shows emptyView in place of itself whenever the adapter reports zero items.
        gridView.setEmptyView(emptyView);
        gridView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views; the button starts in its disabled colour
        // because nothing is selected yet.
        updateTitle();
        updateConfirmButton();
    }

    private void updateTitle() {
        String title = "";
        String confirmButtonContent = "";
        if (selectEnum == TableSelectEnum.MERGE) {
            // Merge and transfer titles take the source table name as a format argument; the
            // dish-transfer title takes none.
            title = getString(R.string.nw_table_merge_title, tableNameArg);
            confirmButtonContent = getString(R.string.nw_table_merge_confirm);
        } else if (selectEnum == TableSelectEnum.TRANSFER) {
            title = getString(R.string.nw_table_transfer_title, tableNameArg);
            confirmButtonContent = getString(R.string.nw_table_transfer_confirm);
        } else if (selectEnum == TableSelectEnum.TRANSFER_DISH) {
            title = getString(R.string.nw_table_transfer_dish_title);
            confirmButtonContent = getString(R.string.nw_table_transfer_dish_confirm);
        }
        titleView.setText(title);
        confirmButton.setText(confirmButtonContent);
    }

    @Override
    protected int getDialogHeight() {
        Resources res = getResources();
        // The resource holds a percentage, e.g. 60 gives ratio 0.6, so a 1920-pixel-tall screen
        // gets a 1152-pixel dialog; zero or a negative value falls back to the base default
        // height.
        double ratio = res.getInteger(R.integer.table_dialog_height_size_percent) / 100D;
        return ratio <= 0 ? super.getDialogHeight()
                : (int) (res.getDisplayMetrics().heightPixels * ratio);
    }

    @Override
    public void onResume() {
        Logger2.debug(TAG, "{method = onResume}");
        super.onResume();
        // Visibility is set from the adapter's current count on each resume, so a list delivered
        // before the view existed is reflected.
        if (adapter == null || adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the selection and disables the button so nothing carries over to the next
        // showing.
        selectedPosition = INVALID_POSITION;
        confirmButton.setEnabled(false);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public void setListener(TableSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view == confirmButton) {
            // With candidates listed but none chosen, only a warning toast appears and the dialog
            // stays open; with an empty list the button just closes the dialog.
            if (adapter != null && adapter.getCount() > 0 && selectedPosition == INVALID_POSITION) {
                ToastUtils.show(R.string.nw_warning_select_table);
            } else {
                // The listener receives a table only when a cell is selected, looked up by
                // position in the adapter's own copy.
                if (listener != null && adapter != null && selectedPosition != INVALID_POSITION) {
                    listener.onTableSelected(adapter.getTable(selectedPosition));
                }
                // The state-loss variant avoids an exception when dismissing after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the selected cell again clears the choice: with 2 selected, tapping 2 gives -1
        // and tapping 5 gives 5.
        selectedPosition = position == selectedPosition ? INVALID_POSITION : position;
        // A full redraw lets bindView move the highlight from the old cell to the new one.
        adapter.notifyDataSetChanged();
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        // Only the text colour shows whether a selection exists; onClick enforces the rule itself.
        boolean allowConfirm = selectedPosition != INVALID_POSITION;
        int textColor = allowConfirm ? R.color.nw_button_text_enable : R.color.nw_button_text_disable;
        confirmButton.setTextColor(ResourceUtils.getColor(textColor));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    /**
     * May be called before the view exists; the list is copied at once, and the grid is only
     * notified once the fragment has a host.
     */
    public void setTables(List<TableTO> tables) {
        if (adapter == null) {
            return;
        }
        adapter.setTables(tables);
        selectedPosition = INVALID_POSITION;
        if (confirmButton != null) {
            updateConfirmButton();
        }
        if (getHost() != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public boolean shouldShowLoading() {
        return false;
    }

    /**
     * onTableSelected fires at most once per confirm, and onDismissed fires on every dismissal,
     * including right after a confirm.
     */
    public interface TableSelectListener {
        void onTableSelected(TableTO table);

        void onDismissed();
    }

    /**
     * Holds its own copy of the candidates, so later changes to the caller's list do not reach the
     * grid until setTables runs again.
     */
    private class TableAdapter extends BaseAdapter {
        private final List<TableTO> tables = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getTable(position);
        }

        /**
         * Replaces the whole contents; null leaves the list empty, which makes the grid show its
         * empty view.
         */
        void setTables(List<TableTO> tables) {
            this.tables.clear();
            if (tables != null) {
                this.tables.addAll(tables);
            }
        }

        @Override
        public int getCount() {
            return tables.size();
        }

        public TableTO getTable(int position) {
            // An invalid position throws IndexOutOfBoundsException, which is why callers check
            // selectedPosition first.
            return tables.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Falls back to the application context when the fragment is detached, so a cell
                // can still be inflated.
                LayoutInflater inflater = (LayoutInflater) (getContext() != null ? getContext() : AppContext.getContext())
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.table_item_change_table, parent, false);
            }
            bindView(convertView, position);
            return convertView;
        }

        private void bindView(View convertView, int position) {
            // The direct cast requires the cell layout's root to be a TextView.
            TextView tableView = (TextView) convertView;
            Resources resources = getContext() != null ?
                    getResources() : ResourceUtils.getResources();
            // The selected cell differs by its background drawable and bold type.
            if (position == selectedPosition) {
                tableView.setBackgroundResource(R.drawable.nw_table_select_window_selected);
                tableView.setTextColor(resources.getColor(R.color.NcContentColor));
                tableView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tableView.setBackgroundResource(R.drawable.nw_table_select_window_normal);
                tableView.setTextColor(resources.getColor(R.color.NcContentColor));
                tableView.setTypeface(Typeface.DEFAULT);
            }
            TableTO table = tables.get(position);
            // Shows the shortened name from TableUtil, not the full table name.
            String tableName = TableUtil.abbreviateTableName(table.getName());
            ((TextView) convertView).setText(tableName);
        }
    }
}
