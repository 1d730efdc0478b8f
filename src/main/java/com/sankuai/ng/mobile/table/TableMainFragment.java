/*
 * Shows a waiter's tables as one flat, scrollable list in which area header items (AreaVO) sit
 * between the tables, with a horizontal area indicator above it. AreaScrollHelper and
 * AreaPositionHelper keep the indicator and the list position in step in both directions. The
 * presenter pushes data in through the TableContract.TableView methods: showAreaTables fills the
 * adapter, refreshTables shows the empty state, and onTablesSelected and showReservations handle
 * booked tables. Taps, long presses, scan results and the table-operation sheet all lead to
 * routing, open or share dialogs, or calls to TableOperationProcessor and IOrderCommonService.
 * initViews must run before onResume uses the filter widget, and the three CompositeDisposable
 * groups are all disposed in onDestroy.
 */
package com.sankuai.ng.mobile.table;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.metrics.speedmeter.SpeedMeter;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.service.event.FlagEvent;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperateResult;
import com.sankuai.ng.business.table.common.OpenTableCallback;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.business.table.common.bean.waitermanage.AreaItem;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.common.widget.mobile.view.TipView;
import com.sankuai.ng.common.widget.mobile.view.TipsView;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.deal.common.events.TableRefreshEvent;
import com.sankuai.ng.mobile.table.base.TableClickListener;
import com.sankuai.ng.mobile.table.base.TableDataListener;
import com.sankuai.ng.mobile.table.base.TableFooterListener;
import com.sankuai.ng.mobile.table.base.TableRecyclerView;
import com.sankuai.ng.mobile.table.callback.ConfirmCallback;
import com.sankuai.ng.mobile.table.dialog.TableOperationDialog;
import com.sankuai.ng.mobile.table.dialog.WaiterTablePopupWindowFragment;
import com.sankuai.ng.mobile.table.dialog.WelcomeDialogFragment;
import com.sankuai.ng.mobile.table.filter.TableFilterWidget;
import com.sankuai.ng.mobile.table.managetable.AreaIndicatorAdapter;
import com.sankuai.ng.mobile.table.managetable.AreaScrollHelper;
import com.sankuai.ng.mobile.table.managetable.TableManagerActivity;
import com.sankuai.ng.mobile.table.open.ClickMemberLoginEvent;
import com.sankuai.ng.mobile.table.open.ManualOpenFragment;
import com.sankuai.ng.mobile.table.open.WaiterOpenFragment;
import com.sankuai.ng.mobile.table.operationtable.TableOperationProcessor;
import com.sankuai.ng.mobile.table.scanopen.TableScanActivity;
import com.sankuai.ng.mobile.table.util.SubscriberFactory;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.utils.BizCallbackUtils;
import com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;
import com.sankuai.sjst.rms.ls.table.common.TableType;
import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 桌台主页面
 */
public class TableMainFragment extends MobileMvpFragment implements TableDataListener, TableFooterListener, TableClickListener, TableContract.TableView {
    /**
     * Request codes for startActivityForResult. Of these, onActivityResult here only handles
     * REQUEST_CODE_SCAN, which carries a scanned table list, and REQUEST_CODE_MANAGE, which arms
     * the request-end report.
     */
    public static final int REQUEST_CODE_ORDER = 111;
    public static final int REQUEST_CODE_SHARE = 112;
    public static final int REQUEST_CODE_SCAN = 120;
    public static final int REQUEST_CODE_MANAGE = 121;
    public static final String MEMBER_NAME_INTENT_KEY = "INTENT_MEMBER_NAME";
    public static final String MEMBER_ID_INTENT_KEY = "INTENT_MEMBER_ID";
    private static final String TAG = TableMainFragment.class.getSimpleName();
    /**
     * Action name that reportRequestEnd sends to MonitorManager the first time showAreaTables runs
     * after the manager screen returns RESULT_OK.
     */
    private static final String REQUEST_END_ACTION = "TABLE_MAIN_FRAGMENT_REQUEST_END";
    private TableRecyclerView tableRecyclerView;
    private ViewStub emptyViewStub;
    private View offlineView;
    private View toolbarRightTextView;
    private View toolbarBackView;
    private RecyclerView indicatorRecyclerView;
    private ContentLoadingProgressBar loadingProgressBar;
    private TableFilterWidget tableFilterWidget;
    /**
     * A single instance shared by the indicator RecyclerView, CenteringSelectListener and
     * AreaPositionHelper, so a selection made through any of them shows up in all three.
     */
    private final AreaIndicatorAdapter areaAdapter = new AreaIndicatorAdapter();
    private AreaScrollHelper dragHelper;
    /**
     * Built in a field initializer through the overridable createTableAdapter. A subclass override
     * therefore runs before that subclass's own field initializers and constructor body, and must
     * not read its own fields.
     */
    private final TableAdapter tableListAdapter = createTableAdapter();
    //弹窗列表
    private WaiterTablePopupWindowFragment popupWindowFragment;
    private TableListAdapter waiterTableList;
    /**
     * The table last tapped or long-pressed. showReservations' confirm button passes it back to
     * the presenter to carry on opening after a reservation-conflict warning.
     */
    private TableTO selectedTable = null;
    private long pendingTableId = -1;
    /**
     * Together with pendingKey, filled from the id and name of the last ClickMemberLoginEvent. -1
     * and an empty string mean no event has arrived yet.
     */
    private int pendingOpType = -1;
    private String pendingKey = "";
    /**
     * openEventSubscriptions holds the member-login bus subscription that initViews registers.
     * requestSubscriptions collects every in-flight operation request made from the action sheet.
     * lifecycleSubscriptions holds the onCreate subscriptions. All three are disposed in
     * onDestroy, so late results never reach a destroyed fragment.
     */
    private final CompositeDisposable openEventSubscriptions = new CompositeDisposable();
    protected final CompositeDisposable requestSubscriptions = new CompositeDisposable();
    protected final CompositeDisposable lifecycleSubscriptions = new CompositeDisposable();
    //标题栏
    protected RelativeLayout toolbarLayout;
    protected ImageView toolbarBackIcon;
    protected TipView leftTipView;
    protected ImageView toolbarRightIcon;
    protected TextView toolbarRightText;
    protected TextView titleView;
    protected TipsView anchorPopup;
    /**
     * The open or share-table dialog shown last. The OpenTableCallback instances dismiss whatever
     * this field holds at the moment they fire, not the dialog they were created with.
     */
    BaseDialogFragment currentDialogFragment;
    protected List<BaseTableObject> tableObjects;
    /**
     * Set when the table manager returns RESULT_OK. The next showAreaTables reports the request
     * end once and then clears the flag, so each return from the manager gives at most one report.
     */
    private boolean requestEndPending = false;
    private boolean tableFlag = false;
    /**
     * Mirrors the last value passed to onVisibleChanged. onNetworkChanged refreshes the list only
     * while this is true, so hidden pages do not react to connectivity changes.
     */
    private boolean visibleToUser = false;

    @Override
    public TableContract.TablePresenter createPresenter() {
        // Goes through the public newTablePresenter so a subclass can supply a different
        // TableContract.TablePresenter. Every later getPresenter() call in this class casts to
        // that interface.
        return newTablePresenter();
    }

    /**
     * Overridable hook for the list adapter. It is called while the fields are being initialized,
     * before any subclass constructor body runs.
     */
    protected TableAdapter createTableAdapter() {
        return new TableAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.table_fragment_main;
    }

    /**
     * Maps between adapter positions in the flat table list and indexes in the area indicator,
     * always matching areas by id. It is static and holds only the two adapters, not the fragment.
     * Each lookup that fails falls back to 0, which means the first indicator item or the top of
     * the list.
     */
    private static class AreaPositionHelper implements AreaScrollHelper.AreaScrollCallback {
        private TableAdapter tableAdapter;
        private AreaIndicatorAdapter areaAdapter;

        public AreaPositionHelper(TableAdapter tableAdapter, AreaIndicatorAdapter areaAdapter) {
            this.tableAdapter = tableAdapter;
            this.areaAdapter = areaAdapter;
        }

        @Override
        public int resolveAreaIndex(int adapterPosition, int count) {
            List<BaseTableObject> items = tableAdapter.getTables();
            if (CollectionUtils2.isEmpty(items)) {
                return 0;
            }
            for (int i = adapterPosition; i >= 0; i--) {
                BaseTableObject item = items.get(i);
                if (item instanceof AreaVO) {
                    AreaVO area = (AreaVO) item;
                    //根据area.getId找出对应的index
                    return findAreaItemPosition(area.getId());
                }
            }
            return 0;
        }


        @Override
        public void onAreaChanged(int areaIndex) {
            areaAdapter.selectPosition(areaIndex);
        }

        @Override
        public int areaStartPosition(int areaIndex) {
            List<AreaItem> areaItems = areaAdapter.getAreaItems();
            if (CollectionUtils2.isEmpty(areaItems) || areaIndex < 0 || areaIndex >= areaItems.size()){
                return 0;
            }
            return findAreaVOPosition(areaItems.get(areaIndex).id);
        }

        /**
         * Linear search for the first AreaVO whose id matches. If the id is missing it returns 0,
         * so scrolling to an unknown area goes to the top.
         */
        private int findAreaVOPosition(int id) {
            List<BaseTableObject> items = tableAdapter.getTables();
            if (CollectionUtils2.isEmpty(items)) {
                return 0;
            }
            for (int i = 0; i < items.size(); i++) {
                BaseTableObject table = items.get(i);
                if (table instanceof AreaVO) {
                    AreaVO area = (AreaVO) table;
                    if (area.getId() == id) {
                        return i;
                    }
                }
            }
            return 0;
        }

        /**
         * Linear search over the indicator items by id. If none matches it returns 0, which
         * selects the first indicator entry.
         */
        private int findAreaItemPosition(int areaId) {
            List<AreaItem> areaItems = areaAdapter.getAreaItems();
            if (CollectionUtils2.isEmpty(areaItems)) {
                return 0;
            }
            for (int i = 0; i < areaItems.size(); i++) {
                AreaItem areaItem = areaItems.get(i);
                if (areaItem.id == areaId) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * The indicator scrolls horizontally, and CenteringSelectListener wraps AreaSelectListener so
     * the selected chip is centred before the fragment reacts. Setting the item animator to null
     * turns off change animations, so the selection highlight redraws at once. dragHelper is
     * created and attached before any selection can happen, but AreaSelectListener still
     * null-checks it. The last three calls register the fragment as the adapter's click, footer
     * and data listener.
     */
    private void setupTableList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        areaAdapter.setSelectListener(new AreaIndicatorAdapter.CenteringSelectListener(layoutManager, areaAdapter, new AreaSelectListener()));
        indicatorRecyclerView.setLayoutManager(layoutManager);
        indicatorRecyclerView.setAdapter(areaAdapter);
        indicatorRecyclerView.setItemAnimator(null);
        dragHelper = new AreaScrollHelper(tableRecyclerView.getInnerRecyclerView(), new AreaPositionHelper(tableListAdapter, areaAdapter));
        dragHelper.attach();
        tableRecyclerView.setAdapter(tableListAdapter);
        tableListAdapter.setClickListener(this);
        tableListAdapter.setFooterClickListener(this);
        tableListAdapter.setDataChangeListener(this);
    }

    private class AreaSelectListener implements AreaIndicatorAdapter.AreaSelectListener{
        @Override
        public void onAreaSelected(int areaIndex, boolean isUserSelected) {
            if (!isUserSelected) {
                if (dragHelper != null) {
                    dragHelper.scrollToArea(areaIndex);
                }
                writeMc("b_eco_lx2dep47_mc");
            }
        }
    }

    @Override
    public void reloadOrder() {

    }

    @Override
    public void reloadLSOrder() {

    }

    @Override
    public void onMsgOperation(EventMsg eventMsg) {
        Logger2.info(TAG, "{method = onMsgOperation, eventMsg = }" + eventMsg);
        if (eventMsg != null && eventMsg.getOps() == 64) {
            ((TableContract.TablePresenter) getPresenter()).onPause();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.warn(TAG, "{method = onCreate} 进入桌台页面之前先清空现有桌台数据缓存");
        TableDataRepository.clearAll();
        //监听网络可用性
        lifecycleSubscriptions.add(RxBus.getDefault().toObservable(FlagEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<FlagEvent>() {
                    @Override
                    public void accept(FlagEvent flagEvent) throws Exception {
                        updateOfflineView(flagEvent);
                    }

                    private void updateOfflineView(FlagEvent flagEvent) {
                        if (offlineView != null) {
                            offlineView.setVisibility(flagEvent.getFlag() ? View.GONE : View.VISIBLE);
                        }
                    }
                })
                .map(FlagEvent::getFlag)
                .distinctUntilChanged()
                .subscribe(this::onNetworkChanged, TableMainFragment::onMemberLoginError));
        //更新角标数量
        IOrderTakingComponent orderTakingComponent = ServiceLocator.getService(IOrderTakingComponent.class);
        // Both the badge-count stream and the TableRefreshEvent subscription are set up only when
        // IOrderTakingComponent is registered. Without it, the badge never appears and refresh
        // events are not received here.
        if (orderTakingComponent != null) {
            lifecycleSubscriptions.add(orderTakingComponent.getToOdcCount()
                    .observeOn(Schedulers.mainThread())
                    .subscribe(this::updateTipCount, TableMainFragment::onMemberLoginError));
            // There is no observeOn here, so onDealEvent runs on whatever thread posts the event.
            // This is fine because it only touches TableDataRepository, not views.
            lifecycleSubscriptions.add(RxBus.getDefault().toObservable(TableRefreshEvent.class).subscribe(TableMainFragment::onDealEvent));
        }
    }

    /**
     * Reacts to connectivity flips delivered on the main thread. Refreshes only while the page is
     * visible; a hidden page ignores the change.
     */
    private void onNetworkChanged(Boolean online) throws Exception {
        Logger2.info(TAG, "method = NetworkEvent} 当前网络是否可用 " + online);
        if (visibleToUser) {
            refreshTableList();
        }
    }

    /**
     * Counts above zero show the badge with the number. Zero or negative counts hide it. Nothing
     * happens if the toolbar has not been inflated yet.
     */
    private void updateTipCount(Integer count) throws Exception {
        if (leftTipView != null) {
            if (count > 0) {
                leftTipView.setVisibility(View.VISIBLE);
                leftTipView.setTip(String.valueOf(count), true);
            } else {
                leftTipView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A table id of 0 is treated as "no specific table" and ignored. Any other id makes
     * TableDataRepository fetch that single table again.
     */
    private static void onDealEvent(TableRefreshEvent event) throws Exception {
        if (event.getTableId() != 0) {
            TableDataRepository.fetchTableTO(event.getTableId());
        }

    }

    /**
     * Asks the account module, if one is registered, for its control view. A non-null view is
     * given full width and 40dp height and inserted at index 0 of the container, above anything
     * already there. A null view hides the container. If the module is missing, the container is
     * left as the layout defines it.
     */
    protected void initAccountModule() {
        IAccountServiceControlModule accountModule = ServiceLocator.getService(IAccountServiceControlModule.class);
        if (accountModule != null) {
            accountModule.showServiceControlTip(new IAccountServiceControlModule.ServiceControlTipBarShowListener() {
                @Override
                public void onTipBarShow(Object accountView) {
                    LinearLayout container = (LinearLayout) findView(R.id.service_control_container_waiter);
                    if (accountView != null) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_40));
                        ((View) accountView).setLayoutParams(layoutParams);
                        if (container != null) {
                            container.setVisibility(View.VISIBLE);
                            container.addView((View) accountView, 0);
                        }
                    } else {
                        if (container != null) {
                            container.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initViews() {
        initToolbar();
        tableRecyclerView = (TableRecyclerView) findView(R.id.recycler_view_table);
        emptyViewStub = (ViewStub) findView(R.id.rl_empty_view);
        offlineView = findView(R.id.view_offline);
        toolbarRightTextView = findView(R.id.iv_toolbar_right_text);
        toolbarBackView = findView(R.id.iv_toolbar_back);
        indicatorRecyclerView = (RecyclerView) findView(R.id.rv_indicator);
        loadingProgressBar = (ContentLoadingProgressBar) findView(R.id.view_loading);
        tableFilterWidget = (TableFilterWidget) findView(R.id.view_table_filter);
        popupWindowFragment = new WaiterTablePopupWindowFragment();
        // ViewStub inflates the first time it is made visible, and this listener then binds the
        // add-table button in the inflated layout. After that, later visibility changes never call
        // it again.
        emptyViewStub.setOnInflateListener((stub, inflated) -> bindEmptyView(stub, inflated));
        // The progress bar is shown when the adapter has no tables yet and hidden when it already
        // has some. registerEvents is the only other place in this class that hides it.
        if (CollectionUtils2.isEmpty(tableListAdapter.getTables())) {
            loadingProgressBar.show();
        } else {
            loadingProgressBar.hide();
        }
        tableListAdapter.loadTables(tableFilterWidget.getSelectedValue());
        // Every change of filter selection reloads the adapter with the widget's new value through
        // refreshTableFilter.
        tableFilterWidget.setListener(() -> refreshTableFilter());
        setupTableList();
        registerOpenEvent();
        initAccountModule();
    }

    /**
     * The add-table button in the empty state leads to the same path as the footer action: open
     * the table manager and log the click.
     */
    private void bindEmptyView(ViewStub stub, View inflated) {
        View addTableView = inflated.findViewById(R.id.tv_add_table);
        addTableView.setOnClickListener(this::onEmptyAddClick);
    }

    private void onEmptyAddClick(View view) {
        onAddTableClick();
    }

    /**
     * Re-applies the widget's selected filter value to the adapter. It is used as the filter
     * widget's change listener and can be called from subclasses, but not overridden.
     */
    final void refreshTableFilter() {
        tableListAdapter.loadTables(tableFilterWidget.getSelectedValue());
    }

    private void initToolbar() {
        toolbarLayout = (RelativeLayout) findView(R.id.rl_toolbar);
        toolbarBackIcon = (ImageView) findView(R.id.iv_toolbar_back);
        leftTipView = (TipView) findView(R.id.iv_toolbar_left_tip);
        toolbarRightIcon = (ImageView) findView(R.id.iv_toolbar_right);
        toolbarRightText = (TextView) findView(R.id.iv_toolbar_right_text);
        titleView = (TextView) findView(R.id.tv_toolbar_title);
        titleView.setText(R.string.nw_my_table_title);
        toolbarBackIcon.setVisibility(View.VISIBLE);
        // The back arrow routes to "/launcher/main" instead of finishing the activity.
        // ViewClickListener's onNoDoubleClick drops rapid repeat taps. Both success and failure
        // are written at error log level, and with no context nothing happens.
        toolbarBackIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //跳转主页
                if (getContext() != null) {
                    new DefaultUriRequest(getContext(), "/launcher/main")
                            .onComplete(new OnCompleteListener() {
                                @Override
                                public void onSuccess(@NonNull UriRequest result) {
                                    Logger2.error(TAG, "{method = mIvToolbarBack.setOnClickListener} 点餐助手跳转launcher成功");
                                }

                                @Override
                                public void onError(@NonNull UriRequest result, int code) {
                                    Logger2.error(TAG, "{method = mIvToolbarBack.setOnClickListener} 点餐助手跳转launcher失败" + code);
                                }
                            }).start();
                }
            }
        });
        toolbarRightIcon.setVisibility(View.VISIBLE);
        toolbarRightIcon.setImageResource(R.drawable.nw_ic_title_bar_scan);
        // The scan icon logs a click and starts TableScanActivity for a result. The scanned table
        // comes back through onActivityResult with REQUEST_CODE_SCAN; with no context it only
        // logs.
        toolbarRightIcon.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                TableMainFragment.this.writeMC("b_eco_njcawtjb_mc");
                Context context = TableMainFragment.this.getContext();
                if (context == null) {
                    Logger2.error(TAG, "{method = onNoDoubleClick, 点击扫码开台, 上下文为空}");
                } else {
                    Intent intent = new Intent(context, TableScanActivity.class);
                    TableMainFragment.this.startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
            }
        });
    }

    /**
     * Each call adds a new member-login subscription to openEventSubscriptions. It is called from
     * initViews, and the group is disposed only in onDestroy.
     */
    private void registerOpenEvent() {
        final Disposable disposable = RxBus.getDefault().toObservable(ClickMemberLoginEvent.class)
                .subscribe(this::onMemberLoginEvent, TableMainFragment::onMemberLoginError);
        openEventSubscriptions.add(disposable);
    }

    /**
     * Keeps the event's id and name as the pending operation type and key. A null event leaves the
     * earlier values in place.
     */
    private void onMemberLoginEvent(ClickMemberLoginEvent event) throws Exception {
        Logger2.info(TAG, "{method = registerClickMemberLoginEvent, 收到rxbus = }" + event);
        if (event != null) {
            pendingOpType = event.id;
            pendingKey = event.name;
        }
    }

    /**
     * Shared error handler for every bus and badge subscription in this class; it only logs. By
     * RxJava rules a stream that delivers onError is over, so the subscription that failed
     * receives no more events.
     */
    private static void onMemberLoginError(Throwable throwable) throws Exception {
        String message = ErrorMessageUtils.getErrorMessage(throwable);
        Logger2.error(TAG, "{method = registerClickMemberLoginEvent.error, msg: }" + message);
    }

    /**
     * Disposes only the member-login group. In RxJava, once a CompositeDisposable is disposed,
     * anything added to it later is disposed straight away.
     */
    private void disposeSubscriptions() {
        if (openEventSubscriptions != null) {
            openEventSubscriptions.dispose();
        }
    }

    /**
     * Sends the ids of the tables currently in the adapter under "table_ids", so the manager knows
     * which tables this page shows. A RESULT_OK return sets requestEndPending.
     */
    protected void openTableManager() {
        Intent intent = createTableManagerIntent();
        ArrayList<Integer> tableIds = getTableIds();
        intent.putIntegerArrayListExtra("table_ids", tableIds);
        startActivityForResult(intent, REQUEST_CODE_MANAGE);
    }

    /**
     * Overridable so a subclass can send the manager request to another activity while keeping the
     * table_ids extra and the request code.
     */
    protected Intent createTableManagerIntent() {
        return new Intent(getActivity(), TableManagerActivity.class);
    }

    /**
     * Delegates to the adapter for the ids of its current tables.
     */
    private ArrayList<Integer> getTableIds() {
        return tableListAdapter != null ? tableListAdapter.getTableIds() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TableContract.TablePresenter) getPresenter()).unregisterEvents();
    }

    @Override
    protected void onVisibleChanged(boolean isVisibleToUser) {
        visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            Logger2.info(TAG, "{method= onVisibleToUserChanged");
            ((TableContract.TablePresenter) getPresenter()).onPause();
            ((TableContract.TablePresenter) getPresenter()).onPause();
            boolean isOnLine = LocalServerPushManager.isSocketConnected();
            Logger2.info(TAG, "{method= onVisibleToUserChanged} isOnLine:" + isOnLine);
            if (offlineView != null) {
                offlineView.setVisibility(isOnLine ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Sends one metrics event under the "TABLE" key with REQUEST_END_ACTION. It is called only
     * from showAreaTables while requestEndPending is set.
     */
    protected void reportRequestEnd() {
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("TABLE")
                .withAction(REQUEST_END_ACTION)
                .withDesc("请求桌台页面结束")
                .build());
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TableContract.TablePresenter) getPresenter()).registerEvents();
        tableFilterWidget.setEnable(isFilterEnabled());
        tableFilterWidget.initFilterItems(!com.sankuai.ng.mobile.table.TableConfigUtils.isCheckTimeEnabled());
    }

    /**
     * When AppInfo.appCode equals 58, filtering is always allowed. For any other app code it
     * follows PoiPreferenceUtil.isTableFilterEnable.
     */
    private boolean isFilterEnabled() {
        if (58 == AppInfo.appCode) {
            return true;
        }
        return PoiPreferenceUtil.isTableFilterEnable();
    }

    @Override
    public void onStop() {
        if (anchorPopup != null && anchorPopup.isShowing()) {
            anchorPopup.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean validScanToOpen = requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null
                && data.getSerializableExtra("key_table_combo_list") != null;
        if (validScanToOpen) {
            // 处理扫码返回数据
            TableComboTOList tableComboTOList = (TableComboTOList) data.getSerializableExtra("key_table_combo_list");
            if (CollectionUtils2.isEmpty(tableComboTOList.TableComboTOs)) {
                Logger2.error(TAG, "{method = onActivityResult} 扫码查询到的桌台列表为空！");
                return;
            }
            List<TableTO> groupedTables = TableDataRepository.groupTableCombos(tableComboTOList.TableComboTOs);
            if (!CollectionUtils2.isEmpty(groupedTables)) {
                TableTO table = groupedTables.get(0);
                if (table != null) {
                    onItemClick(table);
                } else {
                    Logger2.error(TAG, "{method = onActivityResult} 扫码传到之前界面桌台转换后为空！");
                }
            } else {
                Logger2.error(TAG, "{method = onActivityResult} 扫码传到之前界面桌台转换后为空！");
            }
        }
        // Kept separate from the scan branch. The early return above fires only for scan results,
        // so this manager check always runs for manager results.
        if (requestCode == REQUEST_CODE_MANAGE && resultCode == Activity.RESULT_OK) {
            requestEndPending = true;
        }
    }

    @Override
    public void showAreaTables(List<AreaItem> areaItems, List<BaseTableObject> tables) {
        Logger2.info(TAG, "{method = showTableList，展示桌台 ");
        setListVisible(false);
        if (CollectionUtils2.isEmpty(areaItems) || areaItems.size() <= 1) {
            indicatorRecyclerView.setVisibility(View.GONE);
        } else {
            indicatorRecyclerView.setVisibility(View.VISIBLE);
            areaAdapter.setAreas(areaItems);
        }
        tableListAdapter.updateTables(tables).subscribe(SubscriberFactory.createEmptyObserver());
        if (requestEndPending) {
            reportRequestEnd();
        }
        requestEndPending = false;
    }

    @Override
    public void selectArea(long tableAreaId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                String bizId = intent.getStringExtra("key_biz_id");
                BizCallbackUtils.notifyResult(bizId, tableAreaId);
                intent.removeExtra("key_biz_id");
            }
        }
    }

    @Override
    public void onTableAdapterChanged(TableAdapter target) {
        refreshTableViews();
    }

    /**
     * Recomputes the list's section indexes so header positions match the new data, and hands the
     * adapter's per-filter counts to the filter widget. Null checks allow calls before the views
     * are bound.
     */
    private void refreshTableViews() {
        if (tableRecyclerView != null) {
            tableRecyclerView.updateSectionIndexes();
        }
        if (tableFilterWidget != null) {
            tableFilterWidget.setCounts(tableListAdapter.getTableCounts());
        }
    }
    @Override
    public void showBaseTables(List<BaseTableObject> tables) {
        if (TableUtil.shouldShowWelcome(tables)) {
            WelcomeDialogFragment.show(getChildFragmentManager(), this::onWelcomeDismissed);
        }
    }

    /**
     * Dismiss callback of the welcome dialog; it calls refreshTableList for the page.
     */
    private void onWelcomeDismissed(DialogInterface dialogInterface) {
        refreshTableList();
    }
    @Override
    public void showConfirmDialog(String messageStr, String doneStr, View.OnClickListener doneListener) {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setButtonMode(2);
        commonDialog.setMessage(messageStr);
        commonDialog.setConfirmText(doneStr);
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (doneListener != null) {
                    doneListener.onClick(v);
                }
            }
        });
        commonDialog.show();
    }

    @Override
    public void showThreeButtonDialog(String messageStr, String negateStr, String doneStr, View.OnClickListener negateListener, View.OnClickListener doneListener) {
        CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setButtonMode(1);
        commonDialog.setMessage(messageStr);
        commonDialog.setCancelText(negateStr);
        commonDialog.setConfirmText(doneStr);
        commonDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (negateListener != null) {
                    negateListener.onClick(v);
                }
            }
        });
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (doneListener != null) {
                    doneListener.onClick(v);
                }
            }
        });
        commonDialog.show();
    }

    /**
     * Used after network flips and after the welcome dialog closes; it calls the presenter's
     * onPause, which is what refreshes the list from this page.
     */
    protected void refreshTableList() {
        ((TableContract.TablePresenter) getPresenter()).onPause();
    }

    @Override
    public void isEventEnabled() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Anchors the tip below the back arrow, shifted up by one DEFAULT_MARGIN through the negated
     * offset. rightTip below does the same under the right toolbar text.
     */
    protected void showBackTip(@NonNull TipsView leftTip) {
        leftTip.showWithOffset(toolbarBackView, 6, 0, TipsView.DEFAULT_MARGIN * -1);
    }

    protected void showRightTip(@NonNull TipsView rightTip) {
        rightTip.showWithOffset(toolbarRightTextView, 6, 0, TipsView.DEFAULT_MARGIN * -1);
    }

    @Override
    public void onItemClick(TableTO tableTO) {
        Logger2.info(TAG, "{method = onItemClick, 点击了桌台：}" + tableTO);
        if (tableTO == null) {
            Logger2.error(TAG, "{method = onItemClick, 桌台为空}");
            return;
        }
        reportTableClick(tableTO);
        if (tableTO.isThirdMember() && TableShowStatus.PAY != tableTO.getStatus() && CollectionUtils2.isEmpty(tableTO.getSubTables())) {
            showToast(ResourceUtils.getString(R.string.nw_table_lock_enter_tips_third_member_login));
            return;
        }
        if (tableTO.isOrderChargeBack()) {
            showErrorDialog(ResourceUtils.getString(R.string.nw_table_chargeback_tip));
            return;
        }
        dismissPopupWindow();
        selectedTable = tableTO;// 缓存
        if(tableTO.getStatus() == TableShowStatus.FREE && !CollectionUtils2.isEmpty(tableTO.getBookOrderIds())){
            ((TableContract.TablePresenter) getPresenter()).onTablesSelected(tableTO.getBookOrderIds());
        }else{
            ((TableContract.TablePresenter) getPresenter()).onTableLongPress(tableTO);
        }
    }

    /**
     * Picks the analytics event by manual record type: one id each for WQ_ELM and WQ_MT, and a
     * third for every other type. A null table logs nothing.
     */
    private void reportTableClick(TableTO tableTO) {
        if (tableTO != null) {
            if (tableTO.getManualRecordType() == SpecialTypeEnum.WQ_ELM) {
                writeMc("b_eco_bwrbvn3r_mc");
            } else if (tableTO.getManualRecordType() == SpecialTypeEnum.WQ_MT) {
                writeMc("b_eco_ptjgv3af_mc");
            } else {
                writeMc("b_eco_1b41qs8z_mc");
            }
        }
    }

    @Override
    public void onManageTableClick(View v) {
        writeMC("b_eco_hggsxyu5_mc");
        openTableManager();
    }

    /**
     * Closes the booking-list popup only if it is currently showing, so calling it when hidden is
     * harmless.
     */
    private void dismissPopupWindow() {
        if (popupWindowFragment != null && popupWindowFragment.isShowing2()) {
            popupWindowFragment.dismiss();
        }
    }

    /**
     * Public hook that the long-press sheet calls between slots 0 and 2. It adds the slot-1 item
     * only when action code 64 is present and the order service exists. A subclass or caller can
     * use it to add its own items.
     */
    public void addDialogActions(TableTO tableTO, TableOperationDialog operationDialog, IOrderCommonService orderCommonService) {
        if (TableActionUtils.hasAction(tableTO, 64)) {
            if (orderCommonService != null) {
                operationDialog.addItemAt(1, "催起",
                        v -> showUrgeGoodsDialog(tableTO, v));
            }
        }
    }

    /**
     * Calls ServiceLocator.getService without a null check. This is reached only from the item
     * that addDialogActions adds when the service is present. The disposable joins
     * requestSubscriptions so onDestroy cancels it. Success is only logged, and unhandled API
     * errors open the error dialog.
     */
    final void showUrgeGoodsDialog(TableTO tableTO, View v) {
        ServiceLocator.getService(IOrderCommonService.class)
                .loadOrderHistory(tableTO.getOrderId())
                .subscribe(new ApiObserver<OrderOperateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                        writeMc("b_eco_dxp8yivn_mc");
                    }

                    @Override
                    public void onNext(@NonNull OrderOperateResult history) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->showUrgeGoodsDialog, success:}" + history);
                    }

                    @Override
                    public void onApiError(@NonNull ApiException e) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->showUrgeGoodsDialog, failure:}" + e.getErrorMsg());
                        if (!e.isHandle()) {
                            showErrorDialog(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onItemLongClick(View v, TableTO tableTO) {
        if (!CollectionUtils2.isEmpty(tableTO.getSubTables())
                || (tableTO.getType() == TableType.DINNER_UNION.getType())
                || (tableTO.getType() == TableType.YH_UNION.getType())) {
            return;
        }

        if (tableTO.getManualRecordType() != SpecialTypeEnum.NORMAL) {
            // 非普通桌台需要外卖手工录入权限
            if (!PermissionChecker2.getInstance().checkPermission(Permissions.Table.WAIMAI_MANUAL_RECORD)) {
                return;
            }
        }
        if (tableTO.isThirdMember()) {
            Logger2.info(TAG, "{method = onItemLongClick 桌台登录第三方会员，不允许长按唤起}");
            showToast(ResourceUtils.getString(R.string.nw_table_lock_enter_tips_third_member_login));
            return;
        }

        if (tableTO.isOrderChargeBack()) {
            showErrorDialog(ResourceUtils.getString(R.string.nw_table_chargeback_tip));
            return;
        }
        selectedTable = tableTO;// 缓存
        if (!TableActionUtils.isNonActionTable(tableTO)) {
            final TableOperationDialog operationDialog = new TableOperationDialog();
            // The sheet reports each chosen item to onDialogDismissed, which closes the booking
            // popup for every item except id 5.
            operationDialog.setViewCreatedListener(this::onDialogDismissed);
            // A missing order service is only logged. Items that need it (slots 0, 1, 3, 4) are
            // left out, but transfer, merge, share, cancel-table and dismiss can still appear.
            final IOrderCommonService orderCommonService = ServiceLocator.getService(IOrderCommonService.class);
            if (orderCommonService == null) {
                Logger2.info(TAG, "{method = onItemLongClick ServiceManager.getService(IOrderCommonService.class)为空}");
            }
            // 添加预结单
            if (TableActionUtils.hasAction(tableTO, 32)) {
                if (orderCommonService != null) {
                    operationDialog.addItemAt(0, ResourceUtils.getString(R.string.nw_print_prepay),
                            view -> printPreCheckoutBill(tableTO, view));
                }
            }
            addDialogActions(tableTO, operationDialog, orderCommonService);
            if (TableActionUtils.hasAction(tableTO, 4)) {
                Logger2.info(TAG, "{method = onItemLongClick} 显示拼桌action sheet");
                operationDialog.addItemAt(2, ResourceUtils.getString(R.string.nw_merge_table),
                        view -> onCombineTable(tableTO, view));
            }
            if (TableActionUtils.hasAction(tableTO, 8)) {
                Logger2.info(TAG, "{method = onItemLongClick} 显示转台action sheet");
                operationDialog.addItemAt(2, "转台", view -> onTransferTable(tableTO, view));
            }
            if (TableActionUtils.hasAction(tableTO, 16)) {
                Logger2.info(TAG, "{method = onItemLongClick} 显示并台action sheet");
                operationDialog.addItemAt(2, "并台",
                        view -> onMergeTable(tableTO, view));
            }
            if (TableActionUtils.hasAction(tableTO, 2)) {
                operationDialog.addItemAt(2, "撤台",
                        view -> onCancelTable(tableTO, view));
            }
            if (TableActionUtils.hasAction(tableTO, 128)) {
                if (orderCommonService != null) {
                    operationDialog.addItemAt(3, ResourceUtils.getString(R.string.nw_cancel_order),
                            view -> onCancelOrder(tableTO, view));
                }
            }
            if (TableActionUtils.hasAction(tableTO, 256)) {
                if (orderCommonService != null) {
                    // 添加锁台功能
                    String lockStatusText = TableUtil.lockStatusText(tableTO.getLockOperatorId());
                    if (StringUtils2.isEqual(ResourceUtils.getString(R.string.nw_table_lock), lockStatusText)) {
                        operationDialog.addItemAt(4, lockStatusText,
                                view -> onLockTable(tableTO, view));
                    } else if (StringUtils2.isEqual(ResourceUtils.getString(R.string.nw_table_unlock), lockStatusText)) {
                        operationDialog.addItemAt(4, lockStatusText,
                                view -> onUnlockTable(tableTO, view));
                    }
                }
            }
            if (TableActionUtils.hasAction(tableTO, 512)) {
                operationDialog.addItemAt(5, "取消", view -> onDismissDialogClick(operationDialog, view));
            }
            // Shown under the fixed tag "table_operation_dialog" in the child fragment manager, so
            // it goes away with this fragment.
            operationDialog.show(getChildFragmentManager(), "table_operation_dialog");
        }
    }

    /**
     * Item id 5 is the cancel entry: choosing it keeps the booking popup open. Any other item
     * closes the popup as the action starts.
     */
    private void onDialogDismissed(TableOperationDialog.OperationItem item) {
        // 取消操作这种case，不用把弹窗关闭掉
        if (item.id != 5) {
            dismissPopupWindow();
        }
    }

    /**
     * The request is subscribed on the main thread and its disposable tracked in
     * requestSubscriptions. A successful result asks the presenter to update through onPause and
     * is logged. Unhandled API errors open the error dialog.
     */
    final void printPreCheckoutBill(TableTO tableTO, View v) {
        ServiceLocator.getService(IOrderCommonService.class)
                .loadOrderRefunds(tableTO.getOrderId())
                .subscribeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<OrderOperateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                        writeMc("b_eco_ypbf02kr_mc");
                    }

                    @Override
                    public void onNext(@NonNull OrderOperateResult orderDetail) {
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                        Logger2.info(TAG, "{method = TableOperationProcessor-->printPreCheckoutBill, success:}" + orderDetail);
                    }

                    @Override
                    public void onApiError(@NonNull ApiException exception) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->printPreCheckoutBill, failure:}" + exception.getErrorMsg());
                        if (!exception.isHandle()) {
                            showErrorDialog(exception.getMessage());
                        }
                    }
                });
    }

    /**
     * The analytics click is logged before the null check, so even a null table is counted. The
     * lock-permission check must emit true before the share dialog opens; false ends the flow
     * silently. Unhandled errors show their message.
     */
    final void onCombineTable(TableTO tableTO, View v) {
        Logger2.info(TAG, "{method = TableOperationProcessor-->拼桌, 点击桌台:}" + tableTO);
        writeMc("b_eco_rwr49o59_mc");
        if (tableTO == null) {
            Logger2.info(TAG, "{method = 点击拼桌，校验为null，直接返回}");
            return;
        }
        TableOperationProcessor.getInstance().checkOperationPermissionWithLock(tableTO.getName(), tableTO.getLockOperatorId(), tableTO.getLockOperatorName(), "拼桌")
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull Boolean result) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->checkOperationPermissionWithLock, onNext:}" + result);
                        if (result) {
                            showShareTableDialog(tableTO);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->checkOperationPermissionWithLock, error:}" + e);
                        if (!e.isHandle()) {
                            showErrorDialog(e.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Transfer result handling: both success and API error call the presenter's onPause, so the
     * list is brought up to date either way. The analytics event at the end is written as soon as
     * the request is subscribed, not when it finishes.
     */
    final void onTransferTable(TableTO tableTO, View v) {
        TableOperationProcessor.getInstance().transferTable(tableTO, TableSelectEnum.TRANSFER)
                .subscribe(new ApiObserver<TableTO>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull TableTO result) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->transferTable, success:}" + String.valueOf(tableTO));
                        ToastUtils.show("转台成功");
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->transferTable, error:}" + e);
                        if (!e.isHandle()) {
                            showErrorDialog(e.getErrorMsg());
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }
                });
        writeMc("b_eco_y5iccl5z_mc");
    }

    /**
     * Same pattern as transfer: the list updates after both success and failure, and the analytics
     * event is logged right after the request starts.
     */
    final void onMergeTable(TableTO tableTO, View v) {
        TableOperationProcessor.getInstance()
                .mergeTable(tableTO, TableSelectEnum.MERGE)
                .subscribe(new ApiObserver<TableTO>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull TableTO table) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->mergeTables, onNext:}" + table);
                        ToastUtils.show("并台成功");
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }


                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->mergeTables, error:}" + e);
                        if (!e.isHandle()) {
                            showErrorDialog(e.getErrorMsg());
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }
                });
        writeMc("b_eco_cux3bzmj_mc");
    }

    /**
     * A table with member information cannot be cleared. It gets an info dialog with no action,
     * and no request is sent. Otherwise the Boolean result picks the success or failure toast, and
     * the list updates either way.
     */
    final void onCancelTable(TableTO tableTO, View v) {
        // 如果台次信息 有会员信息 则提示不允许撤台
        if (tableTO != null && tableTO.isMember()) {
            showConfirmDialog(ResourceUtils.getString(R.string.nw_table_has_member_login_tip), ResourceUtils.getString(R.string.table_i_known), null);
            return;
        }
        TableOperationProcessor.getInstance().cancelTable(tableTO)
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                    }


                    @Override
                    public void onNext(@NonNull Boolean result) {
                        Logger2.info(TAG, "{method = 撤台， result = }" + result);
                        if (result) {
                            ToastUtils.show("撤台成功");
                        } else {
                            ToastUtils.show("撤台失败");
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->cancelTable, error:}" + e);
                        // The error dialog appears for any unhandled exception, and also for error
                        // codes 1003, 1021, 1313 and 1112 even when they count as handled. Every
                        // other handled error shows nothing. The list updates in all cases.
                        if (!e.isHandle() || e.getErrorCode() == 1003
                                || e.getErrorCode() == 1021
                                || e.getErrorCode() == 1313
                                || e.getErrorCode() == 1112) {
                            showErrorDialog(e.getErrorMsg());
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }
                });
        writeMc("b_eco_2uyvfhlp_mc");
    }

    /**
     * Logs the click before the request. A success or an API error asks the presenter to update
     * through onPause. The disposable is tracked so destroying the fragment cancels the request.
     */
    private void onCancelOrder(TableTO tableTO, View v) {
        writeMc("b_eco_pmd0avhn_mc");
        ServiceLocator.getService(IOrderCommonService.class)
                .loadOrderDetail(tableTO.getOrderId())
                .subscribe(new ApiObserver<OrderOperateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull OrderOperateResult orderDetail) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->showCancelOrderDialog, success:}" + orderDetail);
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }

                    @Override
                    public void onApiError(@NonNull ApiException exception) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->showCancelOrderDialog, error:}" + exception.getErrorMsg());
                        if (!exception.isHandle()) {
                            showErrorDialog(exception.getMessage());
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }
                });
    }

    /**
     * A success shows TableUtil's lock hint for locking and updates the list. Unhandled errors
     * show a dialog, and the list updates after an error too.
     */
    private void onLockTable(TableTO tableTO, View v) {
        ServiceLocator.getService(IOrderCommonService.class)
                .loadOrderSummary(tableTO.getOrderId())
                .subscribe(new ApiObserver<OrderOperateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull OrderOperateResult orderDetail) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->lockTable, success:}" + orderDetail);
                        ToastUtils.show(TableUtil.lockHint(true));
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }

                    @Override
                    public void onApiError(@NonNull ApiException exception) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->lockTable, error:}" + exception.getErrorMsg());
                        if (!exception.isHandle()) {
                            showErrorDialog(exception.getMessage());
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }
                });
    }

    /**
     * A table counts as self-locked only when the lock operator id is positive and equals the
     * current operator. Example: lockOperator 0 is never self, so unlocking it needs UNLOCK_TABLE;
     * without that permission the method returns without any message.
     */
    private void onUnlockTable(TableTO tableTO, View v) {
        int lockOperator = tableTO.getLockOperatorId();
        final boolean self = lockOperator > 0 && lockOperator == ShopInfoManager.getInstance().getOperatorId();
        TableUtil.LockOptType opType = TableUtil.lockOptType(lockOperator);
        // 非本人锁台且无解锁权限，直接返回
        if (!self && !PermissionChecker2.getInstance().checkPermission(Permissions.Pay.MANAGE_LOCK_TABLE)) {
            return;
        }
        // Two paths. If someone else locked the table and the lock type is PERMISSION_OPT, the
        // chained permission check runs first and its Boolean result decides what
        // getOrderOpenObservable loads. Any other unlock calls loadOrderPayments directly. A false
        // permission result becomes an empty Observable, so onNext never runs and the list is not
        // refreshed.
        Observable<OrderOperateResult> obs = (!self && opType == TableUtil.LockOptType.PERMISSION_OPT)
                ? TableOperationProcessor.getInstance().checkOperationPermissionWithLock(tableTO.getName(), tableTO.getLockOperatorId(), tableTO.getLockOperatorName()
                , ResourceUtils.getString(R.string.nw_table_unlock)).flatMap(result -> getOrderOpenObservable(tableTO, result))
                : ServiceLocator.getService(IOrderCommonService.class).loadOrderPayments(tableTO.getOrderId());
        obs.observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<OrderOperateResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        if (requestSubscriptions != null) {
                            requestSubscriptions.add(disposable);
                        }
                    }

                    @Override
                    public void onNext(@NonNull OrderOperateResult orderDetail) {
                        Logger2.info(TAG, "{method = TableOperationProcessor-->unlockTable, success:}" + orderDetail);
                        // The unlock toast appears only when the result reports success, but the
                        // presenter is asked to update in both cases.
                        if (orderDetail.isSuccess()) {
                            ToastUtils.show(TableUtil.lockHint(false));
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }

                    @Override
                    public void onApiError(@NonNull ApiException exception) {
                        Logger2.error(TAG, "{method = TableOperationProcessor-->lockTable, error:}" + exception.getErrorMsg());
                        if (!exception.isHandle()) {
                            showErrorDialog(exception.getMessage());
                        }
                        ((TableContract.TablePresenter) getPresenter()).onPause();
                    }
                });
    }

    /**
     * Passes the permission check result on: false gives Observable.empty(), which completes with
     * no items, and true loads the order cart through the presenter for the table's order.
     */
    private ObservableSource<OrderOperateResult> getOrderOpenObservable(TableTO tableTO, Boolean pass) throws Exception {
        return !pass ? Observable.empty() : ((TableContract.TablePresenter) getPresenter()).loadOrderCart(tableTO.getOrderId());
    }

    /**
     * Closes the operation sheet directly, and logs the click, for the cancel entry.
     */
    private void onDismissDialogClick(TableOperationDialog dialog, View v) {
        dialog.dismiss();
        writeMc("b_eco_sgmc1ta3_mc");
    }

    /**
     * Built on ActivityUtils.getTopActivity() rather than this fragment's activity, so the dialog
     * attaches to whatever screen is on top. The confirm button closes the dialog it was set on.
     */
    protected void showErrorDialog(String title) {
        CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
        dialog.setMessage(title);
        dialog.setButtonMode(2);
        dialog.setConfirmText(R.string.table_i_known);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Public pass-through to writeMC, so that nested classes and callers outside this class can
     * log analytics events.
     */
    public void writeMc(String eventName) {
        writeMC(eventName);
    }

    @Override
    public String getCid() {
        // Page identifier for the analytics events logged through writeMC and writeMc.
        return "c_eco_n9oyc09n";
    }

    @Override
    public void updateTableStatus(TableTO tableTO, final boolean isTable, boolean refresh) {
        Logger2.info(TAG, "{method = jumpToShoppingCart, 跳转到购物车， tableTO = }" + tableTO);
        if (tableTO == null) {
            return;
        }
        if(tableTO.getType() == TableType.DINNER_UNION.getType()){
            ToastUtils.showRes(R.string.nw_order_union_warning);
            return;
        }

        if(getContext() ==null ){
            return;
        }
        //桌台到点菜开台时间
        Logger2.info(TAG, "{method= jumpToOrder， table = }" + tableTO);
        SpeedMeter.newInstance("tableToGoodsMenu", true).recordStep("table_to_goods_request_start");
        // 获取欢迎页开关
        Integer welcome = 0;
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            PadModel padModel = configService.getPad().getModel();
            if (padModel != null && padModel.getWelcomePage() != null) {
                welcome = padModel.getWelcomePage().getStatus();
                Logger2.info(TAG, "{method= jumpToOrder，" + " 获取欢迎页开关成功 = " + welcome + "}");
            } else {
                Logger2.info(TAG, "{method= jumpToOrder，" + " 获取欢迎页开关失败");
            }
        }

        // Example: updateTableStatus(table, true, true) with welcome status 1 goes to
        // "/goods/pad/welcome". With status 0, or with refresh=false, it goes to "/goods/menu".
        String action = refresh && isTable && welcome == 1 ? "/goods/pad/welcome" : "/goods/menu";
        new DefaultUriRequest(getContext(), action).putExtra("tableTO", tableTO)
                .onComplete(new OnCompleteListener() {
                    @Override
                    public void onSuccess(@NonNull UriRequest result) {
                        Logger2.errorNoTag("跳转点餐列表成功");
                    }

                    @Override
                    public void onError(@NonNull UriRequest result, int code) {
                        Logger2.errorNoTag("跳转点餐列表失败");
                    }
                }).start();
    }

    /**
     * Opens the share-table form once the lock-permission check in onCombineTable has passed. On
     * success it closes the form before routing to the menu with isTable=false. On failure it
     * closes the form and shows the message only if the exception is not already handled.
     */
    private void showShareTableDialog(TableTO tableTO) {
        Logger2.info(TAG, "{method = showOpenSharedTable, 展示拼桌弹窗 table= }" + tableTO);
        currentDialogFragment = WaiterOpenFragment.newInstance(OpenTableStatus.SHARE_TABLE, tableTO, new OpenTableCallback() {
            @Override
            public void onSuccess(TableTO table) {
                Logger2.info(TAG, "{method = onOpenOrShareTableSuccess, 拼桌成功， table = } " + table);
                if (currentDialogFragment != null && currentDialogFragment.isShowing2()) {
                    currentDialogFragment.dismissAllowingStateLoss();
                }
                updateTableStatus(table, false, false);
            }

            @Override
            public void onFailure(ApiException exception) {
                Logger2.info(TAG, "{method = onOpenOrShareTableFailure, 拼桌失败，ex = }" + exception);
                if (currentDialogFragment != null && currentDialogFragment.isShowing2()) {
                    currentDialogFragment.dismissAllowingStateLoss();
                }
                // 提示失败信息
                if (!exception.isHandle()) {
                    showErrorDialog(exception.getErrorMsg());
                }
            }
        });

        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            // showNow adds the dialog at once instead of queuing a transaction, so isShowing() is
            // already reliable when the callbacks above check it.
            currentDialogFragment.showNow(fragmentManager, "WaiterOpenFragment");
        }
    }

    @Override
    public void onTableClick(TableTO tableTO) {
        //选择桌台为空，直接返回
        if (tableTO == null) {
            showToast("获取桌台数据失败，请重试");
            return;
        }
        AnalysisClient.getInstance().getReporter().writeModelView(getClass().getSimpleName(), "b_eco_ffhnfr08_mv", "c_eco_n9oyc09n", null, 0L);
        if (!CollectionUtils2.isEmpty(tableTO.getBookOrderIds()) && tableTO.getStatus() == TableShowStatus.FREE) {
            Logger2.info(TAG, "{method = jumpToOpen, 展示预定冲突弹窗}");
        }
        OpenTableCallback callback = new OpenTableCallback() {
            @Override
            public void onSuccess(TableTO tableTO) {
                Logger2.info(TAG, "{method = onOpenOrShareTableSuccess,开台成功，table = }" + tableTO);
                updateTableStatus(tableTO, true, false);
                if (currentDialogFragment != null && currentDialogFragment.isShowing2()) {
                    currentDialogFragment.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onFailure(ApiException ex) {
                Logger2.info(TAG, "{method = onOpenOrShareTableFailure,开台失败，ex = }" + ex);
                if (currentDialogFragment != null && currentDialogFragment.isShowing2()) {
                    currentDialogFragment.dismissAllowingStateLoss();
                }

                // 提示失败信息
                if (!ex.isHandle()) {
                    showErrorDialog(ex.getErrorMsg());
                }
            }
        };
        if (tableTO.getManualRecordType() == SpecialTypeEnum.NORMAL) {
            currentDialogFragment = WaiterOpenFragment.newInstance(OpenTableStatus.OPEN_TABLE, tableTO, callback);
        } else {
            currentDialogFragment = ManualOpenFragment.newInstance(tableTO, callback);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager != null) {
            currentDialogFragment.showNow(fragmentManager, "WaiterOpenFragment");
        }
    }
    @Override
    public void onTableLongPress(TableTO tableTO) {
        Logger2.info(TAG, "{method = jumpToOrder, 跳转到订单， tableTO = }" + tableTO);
        if (tableTO == null || tableTO == null) {
            return;
        }
        if(getContext() == null){
            return;
        }
        Logger2.info(TAG, "{method= jumpToOrder， table = }" + tableTO);
        new DefaultUriRequest(getContext(), "/order/detail").putExtra("tableTO", tableTO)
                .onComplete(new OnCompleteListener() {
                    @Override
                    public void onSuccess(@NonNull UriRequest result) {
                        Logger2.error(TAG, "{method = jumpToOrder.onSuccess} 跳转点餐列表成功");
                    }

                    @Override
                    public void onError(@NonNull UriRequest result, int code) {
                        Logger2.error(TAG, "{method = jumpToOrder.onError} 跳转点餐列表失败");
                    }
                }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tableListAdapter.release();
        disposeSubscriptions();
        ((TableContract.TablePresenter) getPresenter()).onResume();
        if (requestSubscriptions != null && !requestSubscriptions.isDisposed()) {
            requestSubscriptions.dispose();
        }
        if (lifecycleSubscriptions != null && !lifecycleSubscriptions.isDisposed()) {
            lifecycleSubscriptions.dispose();
        }
    }

    /**
     * Default presenter factory used by createPresenter. A subclass returns its own
     * TableContract.TablePresenter here.
     */
    public TableContract.TablePresenter newTablePresenter() {
        return new TablePresenter();
    }

    @Override
    public void showTableMenu(TableTO tableTO) {
        Logger2.info(TAG, "{method = showClearTableDialog, table = }" + tableTO);
        CommonDialog commonDialog = new CommonDialog(getContext());
        if (tableTO != null && !StringUtils2.isEmpty(tableTO.getName())) {
            commonDialog.setMessage(tableTO.getName() + "确认清台？");
        } else {
            commonDialog.setMessage("确认清台？");
        }

        commonDialog.setCancelText("取消");
        commonDialog.setConfirmText("确认");
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View paramView) {
                ((TableContract.TablePresenter) getPresenter()).onTableClick(tableTO);
            }
        });
        commonDialog.show();
    }

    @Override
    public void refreshTables() {
        setListVisible(true);
        tableListAdapter.clearTables();
    }


    @Override
    public void showReservations(List<ReservationDetailTO> reservationDetailTOList) {
        Logger2.debug(TAG, "{method = showReservationConflict, reservationDetailTOList = }" + reservationDetailTOList);
        if (reservationDetailTOList == null || reservationDetailTOList.size() == 0) {
            ToastUtils.show("获取桌台的预订信息为空");
            return;
        }
        final String title = ResourceUtils.formatString(R.string.nw_table_open_confirm_title, reservationDetailTOList.get(0).getMealSegment());
        StringBuilder contentBuilder = new StringBuilder();
        for (ReservationDetailTO reservationDetailTO : reservationDetailTOList) {
            if (reservationDetailTO != null) {
                contentBuilder.append(reservationDetailTO.getWaiterConflictDescription())
                        .append("\n");
            }
        }
        contentBuilder.append("\n")
                .append(ResourceUtils.getString(R.string.nw_table_banquet_warning));
        final String message = contentBuilder.toString();
        final CommonDialog commonDialog = new CommonDialog(ActivityUtils.getTopActivity());
        commonDialog.setButtonMode(1);
        commonDialog.setTitle(title);
        commonDialog.setMessage(message);
        commonDialog.setConfirmText(R.string.nw_table_open_confirm);
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Logger2.info(TAG, "{method = onNoDoubleClick, 预定冲突弹窗点击继续开台}");
                ((TableContract.TablePresenter) getPresenter()).onTableLongPress(selectedTable);
            }
        });
        commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger2.info(TAG, "{method = onDismiss, 预定冲突弹窗消失}");
            }
        });
        commonDialog.show();
    }

    @Override
    public void onTablesSelected(List<TableTO> tables) {
        if (waiterTableList == null) {
            waiterTableList = new TableListAdapter(tables);
            waiterTableList.setListener(this);
            // 设置数据
            popupWindowFragment.setAdapter(waiterTableList);
        } else {
            waiterTableList.setTables(tables);
        }
        popupWindowFragment.show(getChildFragmentManager(), "WaiterTablePopupWindowFragment");
        popupWindowFragment.moveToFirstPage();
    }

    @Override
    public void updateTableList(List<TableTO> tables) {
        if (waiterTableList != null) {
            // 设置数据
            waiterTableList.setTables(tables);
        }
    }

    /**
     * The parameter means "empty": true shows the empty view and hides the list and indicator,
     * false does the opposite. Only the empty state resets the filter, so a later reload starts
     * with no filter left over.
     */
    private void setListVisible(boolean empty) {
        emptyViewStub.setVisibility(empty ? View.VISIBLE : View.GONE);
        tableRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        indicatorRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            tableFilterWidget.reset();
        }
    }

    /**
     * Shared by the empty-view button; opens the table manager first, then logs the click.
     */
    public void onAddTableClick() {
        openTableManager();
        writeMC("b_eco_j7n1w92e_mc");
    }

    @Override
    public void registerEvents() {
        loadingProgressBar.hide();
    }

    @Override
    public void showError(String title, Exception ex) {
        if (ex != null) {
            if (!(ex instanceof ApiException) || !((ApiException) ex).isHandle()) {
                CommonDialog commonDialog = new CommonDialog(AppContext.getContext());
                commonDialog.setButtonMode(2);
                commonDialog.setMessage(String.format("%s失败，请检查网络", title));
                commonDialog.setConfirmText(R.string.table_i_known);
                commonDialog.show();
            }
        } else {
            ToastUtils.show(String.format("%s成功", title));
        }
    }

    @Override
    public void showChangeGoodsDialog(String nameStr, List<String> couponVOList, List<ChangeGoods> changedGoodsDOList, ConfirmCallback confirmCallback, ConfirmCallback cancelCallback) {
        // When both the coupon list and the changed-goods list are empty, no dialog is shown.
        // cancelCallback runs at once, if present, and the method returns.
        if (CollectionUtils2.isEmpty(couponVOList) && CollectionUtils2.isEmpty(changedGoodsDOList)) {
            if (cancelCallback != null) {
                cancelCallback.onCall();
            }
            return;
        }
        // The dialog is built on the application context, cannot be closed by tapping outside, and
        // shows TableUtil's change message highlighted in the warning colour, under a title naming
        // the target.
        CommonDialog dialog = new CommonDialog(AppContext.getContext());
        String message = ResourceUtils.formatString(R.string.nw_order_action_change_table_warning, nameStr);
        dialog.setTitle(message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(TableUtil.buildChangeMessage(couponVOList, changedGoodsDOList));
        dialog.setContentTextColor(R.color.NcAssistOrange);
        dialog.setContentScrollable(true);
        //左侧按钮
        dialog.setCancelText(R.string.na_dialog_cancel);
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.onCall();
                }
            }
        });
        //右侧按钮
        dialog.setConfirmText(R.string.nw_confirm_use);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (cancelCallback != null) {
                    cancelCallback.onCall();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showPromptMessage(String msg) {
        super.showLoading(msg);
    }
    /**
     * 关闭加载框
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }
}
