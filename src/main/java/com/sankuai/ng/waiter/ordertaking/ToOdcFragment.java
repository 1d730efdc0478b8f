/*
 * Shows the tab of orders waiting to be accepted: it asks its ToOdcOrderPresenter for items and
 * renders them in a RecyclerView, with a pull-to-refresh spinner, an empty view and a
 * network-error view. The presenter calls back through the View2 methods (showItems, showMessage,
 * showControlStatus, removeItem and the dialog methods), while item clicks and retries come in
 * through small forwarding listeners. A Handler holds delayed MSG_LOAD messages so that
 * overlapping refresh requests collapse into one retry. A Timer periodically re-binds the visible
 * rows. Every list result or removal posts the pending count as an OrderCountEvent on RxBus.
 */
package com.sankuai.ng.waiter.ordertaking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.stock.common.interfaces.IStockModule;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogAdapter;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.NetErrorLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.ordertaking.adapter.OdcOrderListAdapter;
import com.sankuai.ng.waiter.ordertaking.adapter.OdcedViewHolder;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.contracts.OrderItemContract;
import com.sankuai.ng.waiter.ordertaking.dialog.ConfirmDialog;
import com.sankuai.ng.waiter.ordertaking.interfaces.OdcOrderActionListener;
import com.sankuai.ng.waiter.ordertaking.interfaces.OrderItemListener;
import com.sankuai.ng.waiter.ordertaking.interfaces.Refreshable;
import com.sankuai.ng.waiter.ordertaking.presenters.ToOdcOrderPresenter;
import com.sankuai.ng.waiter.ordertaking.utils.NetworkUtils;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.ng.waiter.ordertaking.utils.WaitingTimeUtils;
import com.sankuai.ng.waiter.ordertaking.view.FooterView;
import com.sankuai.ng.waiter.business.ordertaking.common.event.OrderCountEvent;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 待接单页签
 */
public class ToOdcFragment extends MobileMvpFragment implements OrderItemContract.View2, OrderItemListener, Refreshable {
    private static final String TAG = "ToOdcFragment";

    /**
     * MSG_LOAD re-enters setRefreshing(false) on the handler thread and is only ever sent delayed
     * or singly, so it acts as a debounced reload; MSG_NOTIFY_ADAPTER comes from the timer task
     * and only re-binds rows.
     */
    private static final int MSG_LOAD = 1;
    private static final int MSG_NOTIFY_ADAPTER = 2;
    /**
     * Action names for the monitoring metric: the start action is reported once the view is
     * created, and the end action is reported each time showItems receives a result.
     */
    private static final String ACTION_REQUEST_START = "MOBILE_ORDER_TAKING_REQUEST_START";
    private static final String ACTION_REQUEST_END = "MOBILE_ORDER_TAKING_END";

    OdcOrderItemList itemList;

    private RecyclerView recyclerView;
    private View emptyView;
    private SwipeRefreshLayout refreshLayout;
    private NetErrorLayout netErrorLayout;
    private TextView emptyContentView;

    private OdcOrderListAdapter adapter;
    /**
     * Last total reported by showItems, or 0 when the data was null; removeItem decrements it
     * locally, so it can drift below the server total until the next load.
     */
    private int totalCount;

    private OdcOrderActionListener listener;
    /**
     * Created lazily on the first AVAILABLE result in showItems; null means no periodic re-binding
     * is scheduled yet, and onDestroy cancels it and resets it to null.
     */
    private Timer refreshTimer;
    /**
     * Starts as AVAILABLE so the first results are shown before any status arrives; while it is
     * anything else, showItems and showMessage leave the status text on screen untouched.
     */
    private SaasControlStatus controlStatus = SaasControlStatus.AVAILABLE;

    @NonNull
    @Override
    public OrderItemContract.Presenter createPresenter() {
        return newPresenter();
    }

    private void refreshAdapter() {
        // The adapter exists only after initViews; notifyDataSetChanged re-binds rows from data
        // already held, without a new request.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新定时任务，定时通知列表重新绑定数据
     */
    private TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            // 通知刷新
            Message message = Message.obtain();
            // This runs on the Timer's background thread, so it only posts a message; the adapter
            // is then touched on the thread the handler was built on.
            message.what = MSG_NOTIFY_ADAPTER;
            handler.sendMessage(message);
        }
    };

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Both message types may be handled in one pass, and returning false lets Handler's
            // own handleMessage run afterwards.
            if (msg.what == MSG_NOTIFY_ADAPTER) {
                refreshAdapter();
            }
            if (msg.what == MSG_LOAD) {
                // A delayed reload lands here: setRefreshing(false) starts the spinner, or
                // postpones itself again if a load is still running.
                setRefreshing(false);
            }
            return false;
        }
    });

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because setRefreshing returns early while refreshLayout is
        // null; initViews already calls loadItems, so setRefreshing then issues a second load
        // request with false.
        initViews();
        initData();
        setRefreshing(false);
        //上报开始请求待接单页面指标
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("MOBILE_ORDER_TAKING")
                .withAction(ACTION_REQUEST_START)
                .withDesc("开始请求待接单页面数据")
                .build());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ordertaking_fragment_to_odc;
    }

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            ((OrderItemContract.Presenter) getPresenter()).setLoading(true);
        }
    };

    private void initData() {
    }

    @Override
    public void showControlStatus(SaasControlStatus status) {
        // Status changes are handled entirely in updateControlStatus, which can also trigger a
        // reload.
        updateControlStatus(status);
    }

    @Override
    public void setRefreshing(boolean b) {
        // Returns without effect before the views exist or when no presenter is attached.
        if (refreshLayout == null || getPresenter() == null) {
            return;
        }
        // A visible spinner means a load is already in flight, so no new request is sent; the
        // single pending MSG_LOAD is replaced with one delayed by the configured duration. For
        // example, three calls during one load leave just one MSG_LOAD, and when it fires it
        // retries setRefreshing(false) and defers again if the load still runs.
        if (refreshLayout.isRefreshing()) {
            // 正在刷新时延迟再次刷新
            handler.removeMessages(MSG_LOAD);
            handler.sendEmptyMessageDelayed(MSG_LOAD, HornConfigCenter.getInstance().businessConfig.odcRefreshDelayDuration);
            return;
        }
        Logger2.d(TAG, "刷新待接单列表...");
        // The spinner is always turned on here, whatever b is; b is only passed on to the
        // presenter.
        refreshLayout.setRefreshing(true);
        ((OrderItemContract.Presenter) getPresenter()).setLoading(b);
    }

    @Override
    public void showEmpty3() {
        // If a reload is already pending it is pushed back by the configured delay instead of
        // doubled; otherwise MSG_LOAD is sent at once, which goes through setRefreshing(false).
        if (handler.hasMessages(MSG_LOAD)) {
            handler.removeMessages(MSG_LOAD);
            // 已有待执行的刷新时延迟再次刷新
            handler.sendEmptyMessageDelayed(MSG_LOAD, HornConfigCenter.getInstance().businessConfig.odcRefreshDelayDuration);
            return;
        }
        handler.sendEmptyMessage(MSG_LOAD);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initViews() {
        // The adapter is built here but attached to the RecyclerView only when showItems first
        // needs it; loadItems at the end starts the first request.
        recyclerView = (RecyclerView) findView(R.id.to_odc_rv);
        emptyView = findView(R.id.to_odc_empty);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.to_odc_srl);
        netErrorLayout = (NetErrorLayout) findView(R.id.to_odc_neterror);
        emptyContentView = (TextView) findView(R.id.empty_content);
        Context context = getContext();
        adapter = new OdcOrderListAdapter(context, this);
        adapter.setOnItemClickListener(new ToOdcItemClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.NcStandardYellow));
        refreshLayout.setOnRefreshListener(onRefreshListener);
        emptyContentView.setText(R.string.nw_odc_to_odc_empty);
        ((OrderItemContract.Presenter) getPresenter()).loadItems();
    }

    /**
     * Reached from ToOdcItemClickListener; does nothing for a null item or when the fragment is
     * detached, and records the click event only after the detail screen has been launched.
     */
    void openOrderDetail(OdcOrderItem item) {
        if (getActivity() == null || item == null) {
            return;
        }
        OdcOrderActivity.launch(getActivity(), item);
        writeMC("b_eco_kayytjvp_mc");
    }

    @Override
    public String getCid() {
        return "c_eco_7dp451za";
    }

    @NonNull
    public OrderItemContract.Presenter newPresenter() {
        return new ToOdcOrderPresenter();
    }

    @Override
    public void showItems(OdcOrderItemList data, boolean isRefresh) {
        // Results arriving after the fragment has left its activity are dropped before any view is
        // touched.
        if (getActivity() == null || isDetached()) {
            return;
        }
        //上报请求结束指标
        RmsMonitorManager.getInstance().report(MetricsReportBuilder.aMetricsReportBuilder("MOBILE_ORDER_TAKING")
                .withAction(ACTION_REQUEST_END)
                .withDesc("请求待接单页面数据结束").build());

        dismissLoading();
        refreshLayout.setRefreshing(false);
        //如果当前无法接单，则不显示当前列表
        if (SaasControlStatus.AVAILABLE == controlStatus) {
            // Scheduled only once; later results reuse the running timer.
            if (null == refreshTimer) {
                refreshTimer = WaitingTimeUtils.scheduleDefault(refreshTask);
            }

            // A null result counts as 0 pending orders, and that value is still broadcast.
            totalCount = data == null ? 0 : data.getTotalCount();
            RxBus.getInstance().post(new OrderCountEvent(totalCount));
            if ((null == data) || (CollectionUtils2.isEmpty(data.getItemList()))) {
                // An empty result with isRefresh true while the adapter still holds rows keeps
                // those rows on screen and only re-binds them; any other empty result swaps the
                // list for the empty view and hides the network error.
                if (isRefresh && !adapter.isEmpty()) {
                    if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    netErrorLayout.hideNetError();
                }
                return;
            } else {
                // The adapter receives the inverse of isRefresh as its second argument; it is
                // attached to the RecyclerView on the first non-empty result and only notified
                // after that.
                adapter.setItems(data, !isRefresh);
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                netErrorLayout.hideNetError();
            }
        }
    }

    /**
     * 更新接单状态
     *
     * @param status 接单状态
     */
    private void updateControlStatus(SaasControlStatus status) {
        //从不可用切换为可用之后需要重新刷新数据
        if ((SaasControlStatus.AVAILABLE == status) && (status != controlStatus)) {
            ((OrderItemContract.Presenter) getPresenter()).setLoading(false);
        }
        // Assigned after the comparison above, so that check sees the previous status: UNAVAILABLE
        // followed by AVAILABLE triggers one setLoading(false), while AVAILABLE twice in a row
        // does not.
        controlStatus = status;
        // Both unavailable states hide the list and reuse the empty view with their own text;
        // AVAILABLE brings the list back and restores the normal empty text, and any other value
        // changes nothing.
        switch (status) {
            case UNAVAILABLE:
                netErrorLayout.hideNetError();
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyContentView.setText(R.string.nw_odc_to_odc_unavailable);
                return;
            case EXPIRED:
                netErrorLayout.hideNetError();
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyContentView.setText(R.string.nw_odc_to_odc_expired);
                return;
            case AVAILABLE:
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                emptyContentView.setText(R.string.nw_odc_to_odc_empty);
                return;
            default:
                break;
        }
    }


    /**
     * 滚动停止时检查列表底部的加载状态
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Starts at -1, which no scroll state equals, so the first change is always processed;
        // repeated reports of the same state are ignored.
        private int lastScrollState = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == lastScrollState) {
                return;
            }
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                lastScrollState = newState;

                //遍历当前可见的item
                for (int i = 0; i < layoutManager.getChildCount(); i++) {

                    final View view = layoutManager.getChildAt(i);
                    if (view == null) {
                        continue;
                    }

                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    OdcedViewHolder itemHolder = (holder instanceof OdcedViewHolder) ? (OdcedViewHolder) holder : null;
                }

                //滚动停止后检查最后一个子视图是否为底部加载视图
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                    // The getClass() comparison matches FooterView itself only, not a subclass of
                    // it.
                    if (view != null && view.getClass() == FooterView.class) {
                        FooterView footer = (FooterView) view;
                        if (footer.getStatus() == 1) {
                            hideLoading();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void showItemMessage(OdcOrderItem odcOrderItem, String message) {
        // An empty message or a detached fragment shows nothing, so the presenter is not called
        // back either.
        if (StringUtils2.isEmpty(message) || getContext() == null) {
            return;
        }
        DialogUtils.showConfirmDialog(getContext(), message, ResourceUtils.getString(R.string.nw_common_i_know),
                new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        ((OrderItemContract.Presenter) getPresenter()).updateItem(odcOrderItem, false, false, false, true);
                    }
                });
    }

    @Override
    public void showOrderItem(OrderTO orderTO, OdcOrderItem odcOrderItem) {
        Logger2.i(TAG, "{method = jumpToCheckout , 打开结账页面, orderTO = " + orderTO +
                ", odcOrderItem = " + odcOrderItem);
        // Both arguments are needed for the TableTO passed to the checkout route.
        if (orderTO == null || odcOrderItem == null) {
            return;
        }

        if (AppContext.getContext() == null) {
            Logger2.e(TAG, "{method = jumpToCheckout, context 为空");
            return;
        }

        TableTO tableTO = new TableTO();
        tableTO.setOrderId(orderTO.getOrder().getBase().orderId);
        tableTO.setName(odcOrderItem.getTableName());
        tableTO.setCreatedTime(odcOrderItem.getCreatedTime());
        tableTO.setCustomCount(orderTO.getOrder().base.customerCount);

        Activity activity = this.getActivity();
        // When the fragment is detached, the topmost activity is used as a fallback so the
        // checkout screen can still open; if that is null too, nothing happens.
        if (this.getActivity() == null) {
            activity = ActivityUtils.getTopActivity();
        }

        //跳转结账页面
        if (activity != null) {
            new com.sankuai.waimai.router.common.a(activity, "/checkout/main")
                    .a("tableTO", tableTO)
                    .a(new com.sankuai.waimai.router.core.d() {
                        @Override
                        public void a(@NonNull com.sankuai.waimai.router.core.i request) {
                            Logger2.i(TAG, "跳转结账页面成功");

                        }

                        @Override
                        public void a(@NonNull com.sankuai.waimai.router.core.i request, int resultCode) {
                            Logger2.e(TAG, "跳转结账页面失败");
                        }
                    })
                    .l();
        }
    }

    @Override
    public void showTip(String tip) {
        // An empty tip or a detached fragment shows nothing, as with getContext used elsewhere
        // here.
        Context context = getContext();
        if (TextUtils.isEmpty(tip) || context == null) {
            return;
        }
        ConfirmDialog.showDialogInContext(context,
                tip,
                ResourceUtils.getString(R.string.nw_common_i_know), null);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showMessage(int code, String msg, boolean toast) {
        // Errors are ignored when the view is gone or ordering is not available, so a status
        // message is never replaced by an error.
        if (!isAlive() || SaasControlStatus.AVAILABLE != controlStatus) {
            return;
        }

        dismissLoading();
        refreshLayout.setRefreshing(false);

        // The full-screen network error replaces the list only when nothing is displayed and the
        // device is offline; in every other case the error is shown as a dialog, and only if msg
        // is non-empty and toast is true.
        if (adapter.isEmpty() && !NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            netErrorLayout.showNetError();
            netErrorLayout.setRefreshClickListener(new ToOdcClickListener(this));
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(msg) && toast) {
            // These two codes show the no-stock string instead of the server's text, while
            // ORDER_STATUS_ILLEGAL and all other codes show msg as received.
            if (code == 1044 || code == 22002) {
                showErrorToast(ResourceUtils.getString(R.string.nw_odc_no_stock));
                return;
            }
            if (code == ExceptionCode.ORDER_STATUS_ILLEGAL.getCode()) {
                showErrorToast(msg);
                return;
            }
            showErrorToast(msg);
        }
    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showEmpty() {

    }

    void onRetryClick(View v) {
        // Triggered from the network-error layout through ToOdcClickListener; it goes through the
        // same busy check as any other refresh.
        setRefreshing(true);
    }

    public void showErrorToast(String text) {
        Context context = getContext();
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }
        // Despite its name, this shows a one-button confirm dialog rather than a toast, and it
        // skips empty text and a missing context.
        DialogUtils.showConfirmDialog(context, text, ResourceUtils.getString(R.string.nw_common_i_know), null);
    }

    @Override
    public void removeItem(OdcOrderItem odcOrderItem) {
        adapter.removeItem(odcOrderItem);
        // Once the last row is gone, the list is swapped for the empty view without waiting for
        // the next load.
        if (adapter.isEmpty() && emptyView != null && recyclerView != null) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The field itself can go negative, but the event is clamped: a totalCount of 0 becomes -1
        // and 0 is posted.
        --totalCount;
        RxBus.getInstance().post(new OrderCountEvent(Math.max(totalCount, 0)));
    }

    @Override
    public void onItemChanged(final OdcOrderItem odcOrderItem, final boolean overTime) {
        if (!isAlive() || odcOrderItem == null) {
            return;
        }
        // The over-limit check chooses both the message, which includes the formatted amount, and
        // the confirm button text.
        boolean overLimit = OrderDisplayUtils.isOverLimit(odcOrderItem.getAmount());
        final CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(overLimit ?
                ResourceUtils.getString(R.string.nw_odc_accept_over_loading,
                        MoneyUtils.format(odcOrderItem.getAmount())) :
                ResourceUtils.getString(R.string.nw_odc_confirm_accept));
        dialog.setCancelText(R.string.nw_cancel);
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setConfirmText(overLimit ? R.string.nw_odc_confirm_continue_accept_btn : R.string.nw_odc_confirm_accept_btn);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ((OrderItemContract.Presenter) getPresenter()).updateItem(odcOrderItem, false, true, false, false);
            }
        });
        dialog.show();
        writeMC("b_eco_dlaihe92_mc");
    }

    @Override
    public void onItemSelected(final OdcOrderItem odcOrderItem) {
        if (!isAlive()) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(getContext());
        // The reject dialog's message and button text both depend on the item's action; confirming
        // hands the item to the presenter's selectItem.
        dialog.setMessage(OrderDisplayUtils.getRejectConfirmText(odcOrderItem.getAction()));
        dialog.setCancelText(R.string.nw_cancel);
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmText(OrderDisplayUtils.getRejectButtonText(odcOrderItem.getAction()));
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ((OrderItemContract.Presenter) getPresenter()).selectItem(odcOrderItem);
            }
        });
        dialog.show();
        writeMC("b_eco_4thpexqt_mc");
    }

    @Override
    public void onDestroy() {
        // Pending messages are dropped first so that no reload or re-bind runs after destruction;
        // the timer and its task are then cancelled, and any exception is only logged.
        handler.removeCallbacksAndMessages(null);
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            refreshTimer = null;
            refreshTask.cancel();
        } catch (Exception e) {
            Logger2.w(TAG, e);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The messages touch views, so they are cleared when the view is torn down; the timer
        // itself keeps running until onDestroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void showStockWarning(final OdcOrderItem odcOrderItem, List<GoodsCountCheckResult> resultList) {
        // The stock dialog comes from the IStockModule service; confirming it lets the adapter's
        // default handling run first, then resends the accept request with the first flag set.
        ServiceLocator.getService(IStockModule.class).createShopStockWarningDialog(new WarningDialogParams.Builder().title("接单")
                .checkResults(resultList).listener(new WarningDialogAdapter() {
                    @Override
                    public void onConfirm(WarningDialog dialog) {
                        super.onConfirm(dialog);
                        ((OrderItemContract.Presenter) getPresenter()).updateItem(odcOrderItem, true, true, false, false);
                    }
                }).build()).showDialog();
    }

    public void setListener(OdcOrderActionListener listener) {
        this.listener = listener;
    }
}
