/*
 * Shows the waiter's home table screen: a list of tables grouped under area headers, a horizontal
 * area indicator, a filter bar, and the actions a waiter can take on a table. A TablePresenter
 * built in onCreate pushes data back through the TableContract.TableView callbacks. Those
 * callbacks feed the filtered TableListAdapter, and the adapter's loaded data refreshes area
 * indexes and filter counts. An IndicatorScrollHelper links the two lists so that scrolling the
 * tables moves the indicator selection, and tapping an indicator scrolls the tables. Table taps
 * open a TableOperationDialog whose options come from status flag bits, and each option hands off
 * to TableOperationManager, the presenter or a network call, usually ending in a reload. RxBus
 * events open the table menu and show or hide the offline banner.
 */
package com.sankuai.erp.waiter.ng.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.app.PopupWindowFragment;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OrderNoteAction;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.menu.DishActivity;
import com.sankuai.erp.waiter.ng.dish.menu.DishMvpActivity;
import com.sankuai.erp.waiter.ng.event.action.TableAction;
import com.sankuai.erp.waiter.ng.event.action.ToggleAction;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.table.base.TableDataCallback;
import com.sankuai.erp.waiter.ng.table.base.TableItemListener;
import com.sankuai.erp.waiter.ng.table.base.TableRecyclerView;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.ng.table.bean.NgAreaVO;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.erp.waiter.ng.table.dialog.TableOperationDialog;
import com.sankuai.erp.waiter.ng.table.filter.TableFilterWidget;
import com.sankuai.erp.waiter.ng.table.helper.TableOperationLogger;
import com.sankuai.erp.waiter.ng.table.manager.IndicatorAdapter;
import com.sankuai.erp.waiter.ng.table.manager.IndicatorScrollHelper;
import com.sankuai.erp.waiter.ng.table.manager.TableManagerActivity;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.DialogUtil;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterTablePopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.WelcomeDialogFragment;
import com.sankuai.erp.waiter.ng.widget.tips.TipsHandler;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.table.common.TableType;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页餐桌界面
 */

public class TableFragment extends WaiterBaseFragment implements
        TableDataCallback, TableItemListener, TableContract.TableView {

    /**
     * Log tag for every LoganLogger call here; getLogTag exposes it to other classes.
     */
    private static final String tag = TableFragment.class.getSimpleName();
    private static final String numberInputFragmentTag = "number_input_fragment";
    /**
     * Child-fragment tag passed to PopupWindowFragment.findOrCreate in initViews for the
     * shared-table popup.
     */
    private static final String tablesPopFragmentTag = "tables_pop_fragment";

    /**
     * ButterKnife binds these views from the layout given by getLayoutResId, so they are only
     * usable after the view exists.
     */
    @BindView(R.id.recycler_view_table)
    public TableRecyclerView mTableRecyclerView;
    @BindView(R.id.view_loading)
    public ContentLoadingProgressBar loadingView;
    @BindView(R.id.view_table_filter)
    public TableFilterWidget tableFilterView;
    @BindView(R.id.rv_indicator)
    public RecyclerView indicatorView;
    /**
     * A ViewStub inflates its layout the first time it is made visible, which setListVisible(true)
     * does; the inflate listener set in initViews then wires the add-table button.
     */
    @BindView(R.id.rl_empty_view)
    public ViewStub emptyViewStub;

    @BindView(R.id.iv_toolbar_back)
    public View viewMenu;
    /**
     * Offline banner, hidden or shown by ToggleAction events in onOfflineStatusChanged.
     */
    @BindView(R.id.view_offline)
    public View viewOffline;

    @BindView(R.id.iv_toolbar_right_text)
    public View viewManageTable;

    /**
     * Assigned only through setPresenterCallback; most methods use it without a null check, and
     * only reloadTables and onDestroy guard against null.
     */
    private TableContract.TablePresenter presenter;
    private WaiterTablePopupWindowFragment tablesPopupFragment;
    /**
     * Built in the constructor, so it outlives any single view and still holds tables when the
     * view is recreated.
     */
    private TableListAdapter tableAdapter;
    private IndicatorAdapter indicatorAdapter;
    /**
     * Created lazily by the first showTables call; until then showSharedTables ignores updates.
     */
    private TableAdapter popupAdapter;
    /**
     * Table whose guest count is being asked for in showTableMenu; setCustomersCount writes the
     * count into whichever table was stored last.
     */
    private TableInfo selectedTable;
    /**
     * Null until setupRecyclerViews runs, which is why IndicatorSelectListener checks it.
     */
    private IndicatorScrollHelper managerHelper;

    public static String getLogTag() {
        return tag;
    }

    public TableFragment() {
        // Both adapters are created here, not in onViewCreated, so list state survives view
        // destruction; initViews relies on this when it decides whether to show the spinner.
        indicatorAdapter = new IndicatorAdapter();
        // createTableAdapter is overridable and is called from this constructor, so an override
        // runs before the subclass's own field initialisers and must not rely on them.
        tableAdapter = createTableAdapter();
    }

    @Override
    public void setPresenter(@NonNull TableContract.TablePresenter presenter) {
        // Delegates to setPresenterCallback, the only place the presenter field is assigned.
        setPresenterCallback((TableContract.TablePresenter) presenter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The new TablePresenter is not stored here, so presenter.start() on the next line only
        // works if that constructor has already handed itself to setPresenter.
        new TablePresenter(this);
        presenter.start();
        // Each TableAction posted on the RxBus opens the guest-count prompt for its table; the
        // subscription goes into disposables.
        disposables.add(RxBus.getDefault().toObservable(TableAction.class).subscribe(this::onTableNumberEvent));
        // Toggle events are moved to the main thread because the handler changes view visibility;
        // errors are only printed, not passed on.
        disposables.add(RxBus.getDefault().toObservable(ToggleAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOfflineStatusChanged, Throwable::printStackTrace));
    }

    public final void onTableNumberEvent(TableAction event) throws Exception {
        showTableMenu(event.table);
    }

    /**
     * Both null checks let the event arrive harmlessly before the view is bound; an enabled toggle
     * hides the banner and a disabled one shows it.
     */
    public final void onOfflineStatusChanged(ToggleAction event) throws Exception {
        if (event != null && viewOffline != null) {
            viewOffline.setVisibility(event.getEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Hook for subclasses to supply a different list adapter; see the constructor note about when
     * it runs.
     */
    public TableListAdapter createTableAdapter() {
        return new TableListAdapter();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initViews must run first: it sets the adapter's filter type and spinner state before
        // setupRecyclerViews attaches the adapter and scroll helper.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupRecyclerViews();
        AnalyticsUtils.reportPageEvent(getPageName(), "c_eco_n9oyc09n", null);
    }

    private void setupRecyclerViews() {
        // The indicator row scrolls horizontally; CenterScrollListener receives the same layout
        // manager so it can position the selected area chip, and it reports choices to
        // IndicatorSelectListener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        indicatorAdapter.setListener(new IndicatorAdapter.CenterScrollListener(layoutManager,
                indicatorAdapter, new IndicatorSelectListener()));
        indicatorView.setLayoutManager(layoutManager);
        indicatorView.setAdapter(indicatorAdapter);
        indicatorView.setItemAnimator(null);
        // The helper watches the table list's inner RecyclerView and uses AreaIndicatorCallback to
        // translate positions in both directions between the tables and the indicator.
        managerHelper = new IndicatorScrollHelper(mTableRecyclerView.getInnerRecyclerView(),
                new AreaIndicatorCallback(tableAdapter, indicatorAdapter));
        managerHelper.attach();

        mTableRecyclerView.setAdapter(tableAdapter);
        // The fragment is both click and change listener, so table taps reach onItemClick and
        // loaded data reaches onDataLoaded.
        tableAdapter.setClickListener(this);
        tableAdapter.setChangeListener(this);
    }

    /**
     * Maps between table-list positions and indicator positions by matching an NgAreaVO header's
     * areaId against an IndicatorItem's index; every lookup that finds nothing falls back to
     * position 0.
     */
    private static class AreaIndicatorCallback implements IndicatorScrollHelper.ScrollCallback {

        private TableListAdapter tableAdapter;
        private IndicatorAdapter indicatorAdapter;

        public AreaIndicatorCallback(TableListAdapter tableAdapter,
                                     IndicatorAdapter indicatorAdapter) {
            this.tableAdapter = tableAdapter;
            this.indicatorAdapter = indicatorAdapter;
        }

        @Override
        public int computeTargetPosition(int first, int dy) {
            List<ViewModelHolder> tables = tableAdapter.getTables();
            if (CollectionUtils2.isEmpty(tables)) {
                return 0;
            }
            // 从当前位置向前查找最近的区域标题
            for (int i = first; i >= 0; i--) {
                ViewModelHolder holder = tables.get(i);
                if (!holder.isArea) {
                    continue;
                }
                if (holder instanceof NgAreaVO) {
                    return findIndicatorPosition(((NgAreaVO) holder).areaId);
                }
            }
            return 0;
        }

        @Override
        public void scrollTo(int target) {
            // Moves the indicator selection to the target computed by computeTargetPosition.
            indicatorAdapter.selectPosition(target);
        }

        @Override
        public int toLayoutPosition(int indicatorPosition) {
            List<IndicatorAdapter.IndicatorItem> items = indicatorAdapter.getItems();
            if (CollectionUtils2.isEmpty(items)) {
                return 0;
            }
            if (indicatorPosition < 0 || indicatorPosition >= items.size()) {
                return 0;
            }
            IndicatorAdapter.IndicatorItem item = items.get(indicatorPosition);
            return findTableAreaPosition(item.index);
        }

        /**
         * Returns the first header row whose areaId matches, so when two headers share an id the
         * later one is never reached.
         */
        private int findTableAreaPosition(int areaId) {
            List<ViewModelHolder> tables = tableAdapter.getTables();
            if (CollectionUtils2.isEmpty(tables)) {
                return 0;
            }
            for (int i = 0; i < tables.size(); i++) {
                ViewModelHolder holder = tables.get(i);
                if (!holder.isArea) {
                    continue;
                }
                if (holder instanceof NgAreaVO && ((NgAreaVO) holder).areaId == areaId) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * Linear search for the indicator whose index equals the area id; returns 0 if there is
         * none.
         */
        private int findIndicatorPosition(int index) {
            List<IndicatorAdapter.IndicatorItem> items = indicatorAdapter.getItems();
            if (CollectionUtils2.isEmpty(items)) {
                return 0;
            }
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).index == index) {
                    return i;
                }
            }
            return 0;
        }
    }

    private class IndicatorSelectListener implements IndicatorAdapter.OnIndicatorSelectListener {

        /**
         * Only acts when the callback reports selected as false: it then scrolls the table list
         * through managerHelper to the chosen position and records the tap.
         */
        @Override
        public void onItemSelected(int position, boolean selected) {
            if (selected) {
                return;
            }
            if (managerHelper != null) {
                managerHelper.scrollToPosition(position);
            }
            trackEvent("b_eco_lx2dep47_mc");
        }
    }

    public void initViews() {
        setTitleRes(R.string.nw_my_table);
        setBackVisible(false);
        // ThrottledClickListener debounces repeated taps so a double tap does not start two
        // manager screens.
        setRightText(R.string.nw_table_manager, new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                startTableManager();
                trackEvent("b_eco_hggsxyu5_mc");
            }
        });

        // 初始化PopupWindow
        tablesPopupFragment = PopupWindowFragment.findOrCreate(getChildFragmentManager(),
                tablesPopFragmentTag, WaiterTablePopupWindowFragment.class);

        // The listener runs once, when the stub inflates, and makes the empty view's add-table
        // button lead to the table manager.
        emptyViewStub.setOnInflateListener((stub, inflated) -> inflated.findViewById(R.id.tv_add_table)
                .setOnClickListener(v -> onManageTable()));
        // The spinner is shown only while the adapter holds no tables; after view recreation the
        // adapter may already hold tables because it outlives the view.
        if (CollectionUtils2.isEmpty(tableAdapter.getTables())) {
            loadingView.show();
        } else {
            loadingView.hide();
        }
        // Syncs the adapter with the filter widget's current selection before any data arrives;
        // refreshFilter repeats this whenever the selection changes.
        tableAdapter.setFilterType(tableFilterView.getSelectedType());
        tableFilterView.setListener(this::refreshFilter);
    }

    private void refreshFilter() {
        tableAdapter.setFilterType(tableFilterView.getSelectedType());
    }

    private void startTableManager() {
        Intent intent = createManagerIntent();
        // The manager screen receives the adapter's table ids under the key "table_ids".
        intent.putIntegerArrayListExtra("table_ids", getSelectedTableIds());
        startActivity(intent);
    }

    public Intent createManagerIntent() {
        return new Intent(getActivity(), TableManagerActivity.class);
    }

    /**
     * The adapter is set in the constructor, so this is not normally null.
     */
    private ArrayList<Integer> getSelectedTableIds() {
        return tableAdapter != null ? tableAdapter.getTableIds() : null;
    }

    //---------- Lifecycle Start ----------//
    @Override
    public void onStart() {
        super.onStart();
        // The presenter's start and stop callbacks are paired with the fragment's visible
        // lifetime.
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so changes made on other screens show up: the filter is enabled
        // by the dish setting, and the loadTypes argument is the negation of the auto-clean-table
        // config.
        tableFilterView.setEnable(DishSettingsStore.isDishSettingEnabled());
        tableFilterView.loadTypes(!ConfigCenter2.getInstance().isAutoCleanTable());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showAreaTables(List<IndicatorAdapter.IndicatorItem> indicatorItems, List<ViewModelHolder> tables) {
        // Shows the list and hides the empty view before filling it; the indicator is then shown
        // only when there are at least two areas, since a single chip adds nothing.
        setListVisible(false);
        if (CollectionUtils2.size(indicatorItems) > 1) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorAdapter.setItems(indicatorItems);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
        // Filtering is asynchronous, and its result is ignored here; refreshed counts and indexes
        // come back through onDataLoaded.
        tableAdapter.filterAsync(tables).subscribe(SubscriberFactory.createEmpty());
    }

    @Override
    public void onDataLoaded(TableListAdapter adapter) {
        // Re-indexes area header positions for the scroll sync and pushes per-type counts to the
        // filter bar; the null checks cover a callback that arrives while no view is bound.
        refreshTableViews();
    }

    private void refreshTableViews() {
        if (mTableRecyclerView != null) {
            mTableRecyclerView.refreshAreaIndexes();
        }
        if (tableFilterView != null) {
            tableFilterView.setCounts(tableAdapter.getCountByType());
        }
    }

    public final void onDialogDismissed(WaiterBaseDialogFragment dialog) {
        // Any dismissal of the welcome dialog reloads the tables.
        reloadTables();
    }

    @Override
    public void hideTableMenu() {
        // Shows the welcome dialog only if it is not already attached, so repeated calls do not
        // stack dialogs; its dismissal routes to onDialogDismissed.
        WelcomeDialogFragment.showIfNotAdded(getChildFragmentManager(), this::onDialogDismissed);
    }

    /**
     * 重新拉取台位
     */
    public void reloadTables() {
        // Ignored until a presenter is set, so delayed callbacks before onCreate do not fail.
        if (presenter == null) {
            return;
        }
        presenter.onRefresh();
    }

    @Override
    public void showLoading2() {
        // Posted to the main thread because the presenter may call this from elsewhere and the tip
        // creates a window.
        AppHelper.runOnMainThread(this::showTablePickHint);
    }

    //---------- 操作台位相关 ----------//

    /**
     * 显示管理桌台的小贴士
     */
    public final void showTablePickHint() {
        Activity activity = getActivity();
        // Skips the tip when the activity is gone or finishing, because a popup window needs a
        // live activity. Closing this tip may trigger the personalised-settings tip.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            showTipsAtManage(new TipsHandler.Builder()
                    .setText(new String[]{"您可以在这里选择要管理的桌台"})
                    .setWindow(activity)
                    .setStyle(2)
                    .setDismissListener(this::showTipsIfNeeded)
                    .build());
        }
    }

    /**
     * 显示台位相关Tips
     */
    public void showTipsAtMenu(@NonNull TipsHandler tips) {
        // The negative offset lifts the tip above its anchor by TipsHandler.DP5_PX.
        tips.show(viewMenu, 6, 0, -1 * TipsHandler.DP5_PX);
    }

    public void showTipsAtManage(@NonNull TipsHandler tips) {
        // Same anchor offsets as showTipsAtMenu, but anchored to the manage-table button.
        tips.show(viewManageTable, 6, 0, -1 * TipsHandler.DP5_PX);
    }

    private void showTipsIfNeeded() {
        // The second tip appears only when TableGuide says the settings guide should be shown, and
        // it is posted to the main thread.
        if (TableGuide.shouldShowSettings()) {
            AppHelper.runOnMainThread(this::showPersonalizedTip);
        }
    }

    public final void showPersonalizedTip() {
        showTipsAtMenu(new TipsHandler.Builder()
                .setText(new String[]{"这里的个性化设置可以重新设置点菜模式哦～"})
                .setWindow(getActivity())
                .setStyle(2)
                .build());
    }

    @Override
    public void onTableClick(NgTableVO shareTable) {
        // The shared-table popup closes first, so it also closes when the login check below stops
        // the action.
        dismissPopup();
        if (ConfigLoader.checkLoginState()) {
            return;
        }
        presenter.onSharedTableSelected(shareTable);
        trackEvent("b_eco_1b41qs8z_mc");
    }

    private void dismissPopup() {
        if (tablesPopupFragment != null && tablesPopupFragment.isShowing()) {
            tablesPopupFragment.dismissWindow();
        }
    }

    @Override
    public void onItemClick(View view, NgTableVO table) {
        if (table.isShared() || table.isUnion()) {
            return;
        }
        if (TableStatusFlags.isFreeStatus(table.showStatus)) {
            return;
        }
        if (ConfigLoader.checkLoginState()) {
            return;
        }
        // Options are grouped by the first argument (0 to 4); group 2 collects up to four
        // table-movement options in the order they are added.
        TableOperationDialog dialog = new TableOperationDialog();
        // Every item except the one with index 4 closes the shared-table popup once it is
        // selected.
        dialog.setOperationListener(item -> {
            if (item.index == 4) {
                return;
            }
            dismissPopup();
        });
        // Converted once and captured by every option below, so all of them act on the same
        // snapshot of the tapped table.
        TableInfo info = TableInfo.convertBean(table);
        // Each option is added only when its status flag bit is set on the table, so a table may
        // show any subset of options, including none.
        if (TableStatusFlags.hasStatusFlag(table, 32)) {
            dialog.addOperationToGroup(0, getString(R.string.nw_print_prepay), v -> onPrintPrepayClick(info, v));
        }
        if (TableStatusFlags.hasStatusFlag(table, 64)) {
            dialog.addOperationToGroup(1, "催菜", v -> onUrgeDishClick(info, v));
        }
        if (TableStatusFlags.hasStatusFlag(table, 4)) {
            dialog.addOperationToGroup(2, getString(R.string.nw_merge_table), v -> onMergeTableClick(info, v));
        }
        if (TableStatusFlags.hasStatusFlag(table, 8)) {
            dialog.addOperationToGroup(2, "转台", v -> onTransferClick(info, v));
        }
        if (TableStatusFlags.hasStatusFlag(table, 16)) {
            dialog.addOperationToGroup(2, "并台", v -> onUnionClick(info, v));
        }
        if (TableStatusFlags.hasStatusFlag(table, 2)) {
            dialog.addOperationToGroup(2, "撤台", v -> onRevokeClick(info, v));
        }
        if (TableStatusFlags.hasStatusFlag(table, 128)) {
            dialog.addOperationToGroup(3, getString(R.string.nw_cancel_order), v -> onCancelOrderClick(info, table, v));
        }
        if (TableStatusFlags.hasStatusFlag(table, 256)) {
            // This option only dismisses the dialog and records the tap.
            dialog.addOperationToGroup(4, "取消", v -> onDismissClick(dialog, v));
        }
        dialog.show(getChildFragmentManager(), "table_operation_dialog");
    }

    public final void onPrintPrepayClick(TableInfo info, View view) {
        // Printing a prepay bill first loads the order, because a running time-based fee must be
        // stopped before printing.
        loadOrder(info);
    }

    public final void onUrgeDishClick(TableInfo info, View view) {
        // Fire-and-forget: the result is dropped, and the list is not reloaded.
        TableOperationManager.getInstance().urgeDish(info).subscribe(SubscriberFactory.createEmpty());
        trackEvent("b_eco_dxp8yivn_mc");
    }

    public final void onMergeTableClick(TableInfo info, View view) {
        // A successful join returns a combined table, which is opened straight away through
        // showOpenTable.
        TableOperationManager.getInstance().joinTable(getActivity(), info)
                .subscribe(SubscriberFactory.create(this::onMergeTableDone));
        trackEvent("b_eco_rwr49o59_mc");
    }

    public final void onMergeTableDone(TableComboTO combo) {
        showOpenTable(TableInfo.convertBean(combo));
    }

    public final void onTransferClick(TableInfo info, View view) {
        // Both success and failure reload the list, so the screen reflects whatever the server
        // state ended up being.
        TableOperationManager.getInstance().transferTable(getActivity(), info)
                .subscribe(SubscriberFactory.create(this::onTransferDone, this::onTransferError));
        trackEvent("b_eco_y5iccl5z_mc");
    }

    public final void onTransferDone(TableComboTO combo) {
        reloadTables();
    }

    public final void onTransferError(Throwable throwable) {
        reloadTables();
    }

    public final void onUnionClick(TableInfo info, View view) {
        // Only a successful union reloads the list.
        TableOperationManager.getInstance().mergeTable(getActivity(), info)
                .subscribe(SubscriberFactory.create(this::onUnionDone));
        trackEvent("b_eco_cux3bzmj_mc");
    }

    public final void onUnionDone(TableComboTO combo) {
        reloadTables();
    }

    public final void onRevokeClick(TableInfo info, View view) {
        // Only a successful revoke reloads the list.
        TableOperationManager.getInstance().revokeTable(info).subscribe(SubscriberFactory.create(this::onRevokeDone));
        trackEvent("b_eco_2uyvfhlp_mc");
    }

    public final void onRevokeDone(Boolean result) {
        reloadTables();
    }

    public final void onCancelOrderClick(TableInfo info, NgTableVO table, View view) {
        // Members and cancel reasons are handled in showCancelDialog before any cancel request is
        // sent.
        showCancelDialog(info, table);
        trackEvent("b_eco_pmd0avhn_mc");
    }

    public final void onDismissClick(TableOperationDialog dialog, View view) {
        dialog.dismiss();
        trackEvent("b_eco_sgmc1ta3_mc");
    }

    private void trackEvent(String eventId) {
        // Every action event is reported under this screen's page name and the same page id.
        AnalyticsUtils.reportEvent(getPageName(), eventId, null, "c_eco_n9oyc09n");
    }

    /**
     * 加载订单
     *
     * @param info
     */
    private void loadOrder(@NonNull TableInfo info) {
        // Shows the loading dialog when the subscription starts, runs the request on the io
        // scheduler, and dismisses the dialog on both completion and error.
        fetchOrder(info.getOrderId())
                .doOnSubscribe(() -> LoadingDialogManager.showLoading())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnTerminate(() -> LoadingDialogManager.postDismissDialogs())
                .subscribe(new rx.Observer<OrderTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure is logged and, when an exception is present, its message is
                        // shown as a toast; the table is not opened.
                        LoganLogger.error(tag, "订单拉取失败:");
                        if (throwable != null) {
                            ToastUtils.showError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OrderTO orderTO) {
                        onOrderLoaded(orderTO);
                    }

                    private void onOrderLoaded(OrderTO detail) {
                        LoganLogger.info(tag, "订单拉取成功");
                        // Without an order body nothing happens and no message is shown.
                        if (detail == null || null == detail.getOrder()) {
                            // 没有数据
                            return;
                        }
                        // An order with a time-based fee that is still running needs the user to
                        // confirm stopping it; otherwise the flow goes straight to the presenter.
                        if (OrderUtil2.hasNonStopTimeFee(detail.getOrder())) {
                            showStopTimeFeeDialogInternal(info);
                        } else {
                            openTableFromPresenter(info);
                        }
                    }
                });
    }

    private void showStopTimeFeeDialogInternal(TableInfo info) {
        LoganLogger.info(tag, "有未停止的服务费，展示停止计时确认弹窗");
        // Without a context the dialog cannot be built, so the flow ends here after logging.
        if (getContext() == null) {
            LoganLogger.info(tag, "停止计时确认弹窗context为空!!!");
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage(AppUtils.getString(R.string.nw_order_print_prepay_stop_time_service_fee_warning,
                new Object[0]));
        dialog.setProgress(1);
        dialog.setConfirmTextResId(R.string.nw_order_stop_time_service_fee_print_prepay);
        DialogUtils2.showDialog(dialog);
        // Only the confirm button continues the flow; cancelling leaves the fee running and
        // nothing else happens.
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openTableFromPresenter(info);
            }
        });
    }

    private void openTableFromPresenter(TableInfo info) {
        // Hands the table to the presenter's changeTableRemark with a null second argument, then
        // reports the event.
        presenter.changeTableRemark(info, null);
        trackEvent("b_eco_ypbf02kr_mc");
    }

    /**
     * 查询订单
     */
    private rx.Observable<OrderTO> fetchOrder(@NonNull String orderId) {
        // Queries the order through the routed local-server API, with the flag set to true, and
        // passes the result through the shared error and connection-lost transformers.
        return WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .queryOrder(orderId, true)
                .compose(RxErrorTransformer.<OrderTO>defaultErrorTransformer())
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer());
    }

    /**
     * 显示取消订单窗口
     *
     * @param info
     */
    private void showCancelDialog(TableInfo info, NgTableVO table) {
        // A table with a logged-in member cannot be cancelled from here; the user only sees a
        // notice.
        if (table != null && table.member) {
            ConfirmDialogUtils.showDialog(getActivity(), 50,
                    ResourceUtils.getString(R.string.nw_table_has_member_login_tip),
                    ResourceUtils.getString(R.string.nw_messages_button_i_know), null);
            return;
        }
        CancelOrderDialog dialog = CancelOrderDialog.newInstance(info.getTableName());
        dialog.show(getChildFragmentManager(), CancelOrderDialog.class.getSimpleName());
        // Closing the reason dialog passes the chosen reason on to cancelOrder, which asks for
        // confirmation again before sending anything.
        dialog.setDismissListener((view, reason) -> cancelOrder(info, view, reason));
    }

    /**
     * 取消订单
     *
     * @param info
     * @param view
     * @param reason
     */
    public final void cancelOrder(TableInfo info, View view, String reason) {
        // Nothing is sent until the user confirms in this second dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setMessage("确认撤单？");
        confirmDialog.show();
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Captured at the moment of confirmation and given to both logger calls, so each
                // log entry measures from confirmation to result.
                long startTime = TableOperationLogger.currentServerTime();
                ActionManager.start(new OrderNoteAction(info, info.getOrderId(),
                        Integer.valueOf(WaiterUser.getInstance().getId()), reason) {
                    @Override
                    public void onData(OrderTO data) {
                        ToastUtils.showSuccess("撤单成功");
                        TableFragment.this.reloadTables();
                        TableOperationLogger.cancelTableOrder(info, startTime);
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        ToastUtils.showError("撤单失败:" + message);
                        TableOperationLogger.cancelTableOrderWithReason(info, code, message, startTime);
                    }
                });
            }
        });
    }

    @Override
    public void showOpenTable(TableInfo info) {
        // Union-type tables cannot be opened for ordering; the user gets a warning toast instead.
        if (info.getTableType() == TableType.UNION.getType()) {
            ToastUtils.show(R.string.nw_order_union_warning);
            return;
        }
        onTableOpen(info);
    }

    @Override
    public void showTableInfo(TableInfo info) {
        // Stops here when the Wi-Fi or local-server check fails, and checkLinkAndShowToast already
        // shows the toast.
        if (!LocalServerUtil.checkWifiAndShowToast()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", info);
        // Uses the top context as the component context, while startActivity is still called on
        // this fragment.
        intent.setClass(AppUtils.getTopContext(), OrderActivity.class);
        startActivity(intent);
    }

    //---------- 显示台位操作菜单 ----------//
    @Override
    public void showTableMenu(TableInfo table) {
        // Stored before the prompt is shown, because setCustomersCount reads it when the count
        // comes back; if a second call comes first, the count goes to the newer table.
        selectedTable = table;
        TableOperationManager.getInstance().showDiningCountForTable(getActivity(), table.getTableName(), table)
                .subscribe(SubscriberFactory.create(this::setCustomersCount));
        AnalyticsUtils.reportView(getPageName(), "b_eco_ffhnfr08_mv", null, "c_eco_n9oyc09n");
    }

    public final void setCustomersCount(Integer count) {
        // Writes the entered guest count into the stored table, then asks the presenter to release
        // it.
        selectedTable.setCustomersCount(count);
        presenter.onTableRelease(selectedTable);
    }

    public void showPopupLater(@NonNull String message) {
        // new Handler() posts to the calling thread's looper, so the message is shown after the
        // current work on that thread finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showMessage(TableFragment.this.getChildFragmentManager(), message);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is created in the constructor, so it is released here at fragment
        // destruction, not when the view is torn down.
        tableAdapter.release();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showTableCheckout(TableInfo table) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setMessage("确认清台么？");
        confirmDialog.setCancelText("暂不清台");
        confirmDialog.setConfirmText("立即清台");
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only confirmation reaches the presenter; "not now" just closes the dialog.
                presenter.onTableSelected(table);
            }
        });
        DialogUtils2.showDialog(confirmDialog);
    }

    @LayoutRes
    public int getLayoutResId() {
        return R.layout.nw_fragment_table;
    }

    public void setPresenterCallback(@NonNull TableContract.TablePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean shouldWrapContent() {
        return true;
    }

    public void loadData() {

    }

    public boolean showRightButton() {
        return true;
    }

    public boolean isMainPage() {
        return true;
    }

    //---------- 数据回调 ----------//
    @Override
    public void showError() {
        // Shows the empty view, which inflates the stub the first time, and clears the adapter so
        // stale tables do not reappear.
        setListVisible(true);
        tableAdapter.clearTables();
    }

    @Override
    public void showTables(List<NgTableVO> shareTables) {
        // The first call creates the popup adapter and attaches it to the popup; later calls
        // replace its contents. Either way the popup is shown afterwards.
        if (popupAdapter == null) {
            popupAdapter = new TableAdapter(shareTables);
            popupAdapter.setListener(this);
            tablesPopupFragment.setContentAdapter(popupAdapter);
        } else {
            popupAdapter.replaceTables(shareTables);
        }
        tablesPopupFragment.isInManager(getChildFragmentManager());
        tablesPopupFragment.showWindow();
    }

    @Override
    public void showSharedTables(List<NgTableVO> tables) {
        // Updates the popup contents without showing it, and only after showTables has created the
        // adapter.
        if (popupAdapter != null) {
            popupAdapter.replaceTables(tables);
        }
    }

    private void setListVisible(boolean empty) {
        // The empty view and the list are always opposite; an empty state also resets the filter
        // bar.
        emptyViewStub.setVisibility(empty ? View.VISIBLE : View.GONE);
        mTableRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        indicatorView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            tableFilterView.reset();
        }
    }

    public void onManageTable() {
        startTableManager();
        // Reported under a different page id from trackEvent's, because this comes from the empty
        // view's button.
        AnalyticsUtils.reportEvent(getPageName(), "b_eco_j7n1w92e_mc", null,
                "c_eco_c20tht7n");
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    public void onTableOpen(TableInfo tableInfo) {
        // The downgrade flag in the business config picks the older DishActivity; otherwise
        // DishMvpActivity is launched with the same table info.
        if (ConfigCenter.getInstance().businessConfig.dinnerDowngrade) {
            //降级使用旧版点餐页
            DishActivity.launch(getContext(), tableInfo);
            LoganLogger.debug(tag, "降级使用老的点餐页");
        } else {
            DishMvpActivity.launch(getContext(), tableInfo);
            LoganLogger.debug(tag, "使用新的点餐页");
        }
    }
}
