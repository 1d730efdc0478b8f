/*
 * Hosts a table-selection screen with two linked lists: a horizontal indicator strip of areas, and
 * a table list in which area rows (isArea) mark where each area's tables begin. Once the view
 * exists, setupViews wires both adapters, starts the bound presenter and attaches an
 * IndicatorScrollHelper, fed by TableIndexMapper, so that scrolling either list moves the other to
 * the same area. showTables, the view callback, fills the adapters and refreshes the title, which
 * counts the checked tables. Tapping a table toggles its checked flag, the right toolbar text
 * toggles select-all, and save hands the checked ids to the presenter.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.table.base.TableRecyclerView;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class TableManagerFragment extends WaiterBaseFragment implements TableManagerContract.TableManagerView {
    @BindView(R.id.recycler_view_table)
    public TableRecyclerView mTableRecyclerView;
    @BindView(R.id.rv_indicator)
    public RecyclerView indicatorView;
    /**
     * 指示区
     */
    private IndicatorAdapter indicatorAdapter;
    /**
     * 餐桌列表
     */

    private TableManagerAdapter tableAdapter;
    /**
     * Null until setupViews builds it; detached in onDestroy, and DeskSelectionListener checks it
     * for null before scrolling.
     */
    private IndicatorScrollHelper selectionManager;
    /**
     * Stored only by bindPresenter; setupViews and onSave dereference it without a check.
     */
    private TableManagerContract.SelectionCallback presenter;
    public TableManagerFragment() {
        // Built in the constructor, not in setupViews, so showTables can set indicator items with
        // no null check, while tableAdapter stays null until the view is set up.
        this.indicatorAdapter = new IndicatorAdapter();
    }

    /**
     * 设置presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(@NonNull TableManagerContract.SelectionCallback presenter) {
        // Only stores the reference through bindPresenter; start is called later, from setupViews.
        bindPresenter((TableManagerContract.SelectionCallback) presenter);
    }

    @OnClick(R.id.btn_save)
    public void onSave() {
        // A save before setupViews has built the adapter does nothing.
        if (this.tableAdapter == null) {
            return;
        }
        List<Integer> selectedTableIds = tableAdapter.getCheckedTableIds();
        // In this class canSelectTables always returns true, so only a subclass override can stop
        // the save here.
        if (!canSelectTables(selectedTableIds)) {
            return;
        }
        // The presenter receives the ids of all checked tables, and the save event is reported
        // only after that call returns.
        this.presenter.onSelectionChanged(tableAdapter.getCheckedTableIds());
        trackEvent("b_eco_01zrdd2i_mc");
    }

    public static TableManagerFragment newInstance() {
        // The bundle is empty; nothing in this class reads fragment arguments.
        Bundle args = new Bundle();
        TableManagerFragment fragment = new TableManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because a fragment's content view is attached to the container by
        // the caller.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    /**
     * The presenter must be bound before this runs, because start is called on it with no
     * null check.
     */
    public void setupViews() {
        /*
         * 设置指示区
         */
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        // DeskSelectionListener receives the indicator selections and, for those not made by
        // touch, scrolls the table list to match.
        indicatorAdapter.setListener(new IndicatorAdapter.CenterScrollListener(indicatorLayoutManager,
                indicatorAdapter, new DeskSelectionListener()));
        indicatorView.setLayoutManager(indicatorLayoutManager);
        indicatorView.setAdapter(indicatorAdapter);
        // With no item animator, a change in the selected indicator redraws at once instead of
        // animating.
        indicatorView.setItemAnimator(null);

        /*
         * 设置餐桌列表
         */
        this.tableAdapter = createTableAdapter();
        mTableRecyclerView.setAdapter(this.tableAdapter);
        this.tableAdapter.setItemClickListener(new TableManagerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TableItem table) {
                // The TableItem is changed in place, then the whole adapter is redrawn rather than
                // a single row.
                table.setChecked(!table.isChecked());
                getTableAdapter(TableManagerFragment.this).notifyDataSetChanged();
            }
        });
        // Each data change recomputes both the selected-count title and the select-all label
        // through updateSelectionTitle.
        this.tableAdapter.setChangeListener(new TableManagerAdapter.DataChangedListener() {
            @Override
            public void onDataChanged() {
                if (getTableAdapter(TableManagerFragment.this) != null) {
                    refreshSelectionTitle(TableManagerFragment.this);
                }
            }
        });

        /*
         * 设置全选按钮
         */
        setRightText(R.string.nw_table_manage_full_selection_desk, new TableManagerClickListener(this));

        /*
         * 加载餐桌列表
         */
        presenter.start();

        /*
         * 绑定选中区和指示区联动关系
         */
        selectionManager = new IndicatorScrollHelper(mTableRecyclerView.getInnerRecyclerView(),
                new TableIndexMapper(tableAdapter, indicatorAdapter));
        // Attached after presenter.start(); the mapper reads the adapters' current lists on every
        // callback, so tables that arrive later are still used.
        selectionManager.attach();

        AnalyticsUtils.reportPageEvent(getPageName(), "c_eco_c20tht7n", null);
    }

    @LayoutRes
    public int getLayoutId() {
        return R.layout.nw_fragment_table_manager;
    }


    /**
     * Toggles select-all: if every table is already checked (isEditing), all are unchecked,
     * otherwise all are checked; the event reported depends on the state before the toggle.
     */
    public final void removeFromParent(View view) {
        if (tableAdapter == null) {
            return;
        }
        boolean isSelectAll = isEditing();
        this.tableAdapter.setAllSelected(!isSelectAll);
        if (isSelectAll) {
            trackEvent("b_eco_sogfb2xi_mc");
        } else {
            trackEvent("b_eco_q7mz7u85_mc");
        }
    }

    /**
     * Overridable factory; the list starts empty and is replaced by showTables.
     */
    public TableManagerAdapter createTableAdapter() {
        return new TableManagerAdapter(new ArrayList<TableItem>());
    }


    /**
     * whether the user may select these tables.
     *
     * @param tableIds selected table ids
     * @return true if the tables could be selected, otherwise false
     */
    public boolean canSelectTables(@NonNull List<Integer> tableIds) {
        // for sub class
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectionManager != null) {
            // Pairs with attach in setupViews; the null check covers a fragment destroyed before
            // its view was set up.
            selectionManager.detach();
        }
    }

    @Override
    public void showError(@NonNull String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public boolean shouldWrapContent() {
        return true;
    }

    @Override
    public void finishActivity() {
        super.finishActivity();
        // The exit event is reported after the base class has finished the activity.
        trackEvent("b_eco_1v5ckm7c_mc");
    }

    @Override
    public boolean isTransparentToolbar() {
        return true;
    }

    private void trackEvent(String event) {
        // Each click event is reported under this page name and the same page id used for the page
        // view in setupViews.
        AnalyticsUtils.reportEvent(getPageName(), event, null, "c_eco_c20tht7n");
    }

    public void bindPresenter(@NonNull TableManagerContract.SelectionCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTables(List<IndicatorAdapter.IndicatorItem> indicators, List<TableItem> tables) {
        // An empty table list leaves both adapters and the title untouched and only shows a toast.
        if (CollectionUtils2.isEmpty(tables)) {
            Logger.print("TableManagerPresenter", "[start] tables empty");
            ToastUtils.show(R.string.nw_tables_empty);
            return;
        }

        // Indicators are optional: an empty list keeps the previous indicator items.
        if (!CollectionUtils2.isEmpty(indicators)) {
            this.indicatorAdapter.setItems(indicators);
        }

        // If the view is not set up yet the tables are dropped, and updateSelectionTitle below
        // also returns early.
        if (this.tableAdapter != null) {
            this.tableAdapter.setTables(tables);
            mTableRecyclerView.notifyDataChanged();
        }

        updateSelectionTitle();
    }

    @Override
    public void refresh() {
        // Closes the hosting activity instead of reloading; getActivity() is used without a check,
        // so this must run while the fragment is attached.
        getActivity().finish();
    }

    public static TableManagerAdapter getTableAdapter(TableManagerFragment fragment) {
        return fragment.tableAdapter;
    }

    private void updateSelectionTitle() {
        if (tableAdapter == null) {
            return;
        }
        List<Integer> selectedTables = tableAdapter.getCheckedTableIds();
        // Example: three checked tables put 3 in the title string; an empty list puts 0.
        String tip = getString(R.string.nw_table_manage_selected_tables, CollectionUtils.isEmpty(selectedTables) ? 0 : selectedTables.size());
        setTitle(tip);
        // While every table is checked, the right text offers cancelling select-all; otherwise it
        // offers selecting all.
        setRightTextRes(isEditing() ? R.string.nw_table_manage_cancel_full_selection_desk : R.string.nw_table_manage_full_selection_desk);
    }

    @Override
    public boolean isEditing() {
        if (tableAdapter == null) {
            return false;
        }
        // Here "editing" means every table is checked, as the adapter reports it.
        return tableAdapter.isAllSelected();
    }

    public static void logEvent(TableManagerFragment fragment, String eventId) {
        fragment.trackEvent(eventId);
    }

    public static void refreshSelectionTitle(TableManagerFragment fragment) {
        fragment.updateSelectionTitle();
    }


    public static IndicatorScrollHelper getSelectionManager(TableManagerFragment fragment) {
        return fragment.selectionManager;
    }

    /**
     * Maps positions between the table list and the indicator strip; an indicator's index field
     * holds an area id, which is compared with TableItem.getAreaId().
     */
    private static class TableIndexMapper implements IndicatorScrollHelper.ScrollCallback {
        private TableManagerAdapter tableAdapter;
        private IndicatorAdapter indicatorAdapter;

        public TableIndexMapper(TableManagerAdapter tableAdapter, IndicatorAdapter indicatorAdapter) {
            this.tableAdapter = tableAdapter;
            this.indicatorAdapter = indicatorAdapter;
        }

        @Override
        public int computeTargetPosition(int firstPosition, int secondPosition) {
            List<TableItem> tables = tableAdapter.getTables();
            if (CollectionUtils2.isEmpty(tables)) {
                return 0;
            }
            for (int i = firstPosition; i >= 0; i--) {
                TableItem table = tables.get(i);
                if (table.isArea()) {
                    return findIndicatorPosition(table.getAreaId());
                }
            }
            return 0;
        }

        @Override
        public void scrollTo(int curPosition) {
            indicatorAdapter.selectPosition(curPosition);
        }

        @Override
        public int toLayoutPosition(int adapterIndex) {
            List<IndicatorAdapter.IndicatorItem> items = indicatorAdapter.getItems();
            if (CollectionUtils2.isEmpty(items)) {
                return 0;
            }
            if (adapterIndex < 0 || adapterIndex >= items.size()) {
                return 0;
            }
            IndicatorAdapter.IndicatorItem cur = items.get(adapterIndex);
            return findTablePosition(cur.index);
        }

        private int findTablePosition(int areaId) {
            List<TableItem> tables = tableAdapter.getTables();
            if (CollectionUtils2.isEmpty(tables)) {
                return 0;
            }
            for (int index = 0; index < tables.size(); index++) {
                // Returns the first row with this area id, scanning from the top.
                if (tables.get(index).getAreaId() == areaId) {
                    return index;
                }
            }
            return 0;
        }

        private int findIndicatorPosition(int index) {
            List<IndicatorAdapter.IndicatorItem> indicators = indicatorAdapter.getItems();
            if (CollectionUtils2.isEmpty(indicators)) {
                return 0;
            }

            for (int i = 0; i < indicators.size(); i++) {
                if (indicators.get(i).index == index) {
                    return i;
                }
            }
            // An area id with no indicator falls back to the first indicator.
            return 0;
        }
    }


    private class DeskSelectionListener implements IndicatorAdapter.OnIndicatorSelectListener {
        @Override
        public void onItemSelected(int position, boolean isTouch) {
            // Selections made by touch are ignored here; only those with isTouch false scroll the
            // table list and report the event.
            if (isTouch) return;
            if (getSelectionManager(TableManagerFragment.this) != null) {
                getSelectionManager(TableManagerFragment.this).scrollToPosition(position);
            }
            logEvent(TableManagerFragment.this, "b_eco_5ibr48gr_mc");
        }
    }


}
