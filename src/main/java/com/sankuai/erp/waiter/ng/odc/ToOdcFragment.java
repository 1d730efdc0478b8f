/*
 * Shows a pull-to-refresh list of pending orders, fed page by page by a PendingOrderPresenter, and
 * lets the user open, accept or reject each one through confirm dialogs. A refresh comes from the
 * swipe gesture, from regained network, from ConfirmAction bus events, or from four local-server
 * push types, and every path except the swipe goes through refreshOrders. A Handler batches these:
 * if a refresh is already spinning, another is posted with a 1200 ms delay instead of starting
 * now. The presenter calls back showOrderItems or showError, which stop the spinner and clear the
 * load-more flag. They then switch between the list, the empty view and the network error view,
 * and post the total count on RxBus.
 */
package com.sankuai.erp.waiter.ng.odc;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.NetUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.event.action.ConfirmAction;
import com.sankuai.erp.waiter.ng.event.action.ToggleAction;
import com.sankuai.erp.waiter.ng.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.ng.odc.adapter.OdcOrderAdapter;
import com.sankuai.erp.waiter.ng.odc.adapter.ToOdcViewHolder;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.event.OdcCountChangeEvent;
import com.sankuai.erp.waiter.ng.odc.presenter.PendingOrderPresenter;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.waiter.ng.odc.view.FooterView;
import com.sankuai.erp.waiter.ng.odc.view.OdcDetailView;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpFragment;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.NetErrorLayout;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ToOdcFragment extends MvpFragment implements OdcDetailView {

    private static final String TAG = "ToOdcFragment";

    @BindView(R.id.empty_content)
    public TextView mEmptyText;

    @BindView(R.id.to_odc_empty)
    public View mEmptyView;

    @BindView(R.id.to_odc_rv)
    public RecyclerView mRecyclerView;

    @BindView(R.id.to_odc_srl)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.to_odc_neterror)
    public NetErrorLayout mNetErrorLayout;

    /**
     * Created in initViews, so every callback that touches it needs onViewCreated to have run
     * first.
     */
    private OdcOrderAdapter orderAdapter;

    /**
     * Total count from the last page result, lowered by one in addOrderItem, and posted on RxBus
     * as OdcCountChangeEvent.
     */
    private int totalCount;

    // 下一页请求未返回时为 true
    private boolean isLoadingMore;

    private static final int REFRESH_DELAY_MS = 1200;

    private static final int REFRESH_WHAT = 1;

    /**
     * Created with no Looper, so it runs on the looper of the thread that builds the fragment. Its
     * only job is to turn a REFRESH_WHAT message into refreshOrders.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == REFRESH_WHAT) {
                refreshOrders();
                return false;
            }
            return false;
        }
    });

    /**
     * The swipe gesture already shows the spinner, so this calls the presenter straight away
     * instead of going through refreshOrders.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            ((PendingOrderPresenter) getPresenter()).refreshMenu();
        }
    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nw_fragment_to_odc, container, false);
    }

    /**
     * initViews must run before refreshOrders, because the result callbacks use orderAdapter and
     * the refresh needs the spinner set up.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();

        bindRxEvents();

        refreshOrders();

        // The same four message types are unregistered in onDestroyView, so push refreshes only
        // arrive while the view exists.
        LocalServerPushManager.addListener(socketListener,
                MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(),
                MessageEnum.ODC_REJECT_SUCCESS.getType(),
                MessageEnum.ODC_NEW_ORDER.getType(),
                MessageEnum.ODC_REFRESH_PAGE.getType());
    }

    /**
     * Both subscriptions go into disposables and deliver on the main thread, so the handlers can
     * touch views. Errors are only logged.
     */
    private void bindRxEvents() {
        // 监听网络的变化
        disposables.add(RxBus.getInstance().toObservable(ToggleAction.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (Consumer<ToggleAction>) this::onNetworkStateChanged,
                consumer -> LoganLogger.error(TAG, "rx  ToOdcClassFragment onNetworkStateChanged()", consumer)));
        disposables.add(RxBus.getInstance().toObservable(ConfirmAction.class).observeOn(AndroidSchedulers.mainThread()).subscribe(
                (Consumer<ConfirmAction>) this::onSessionEvent,
                consumer -> LoganLogger.error(TAG, "rx  ToOdcClassFragment onSessionEvent()", consumer)));
    }

    /**
     * A null event counts as disconnected. Only a connected event triggers a refresh; losing the
     * network does nothing here.
     */
    public final void onNetworkStateChanged(ToggleAction toggleEvent) throws Exception {
        boolean connected = toggleEvent != null && toggleEvent.getEnabled();
        LoganLogger.info(TAG, "收到网络监听变化广播，是否连接：" + connected);
        if (connected) {
            refreshOrders();
        }
    }

    /**
     * Skipped while NavigateMainActivity is the top activity, judged by AppUtils.getTopActivity
     * rather than by this fragment's own host.
     */
    public final void onSessionEvent(ConfirmAction confirmAction) throws Exception {
        // 导航主页在前台时不刷新
        Activity activity = AppUtils.getTopActivity();
        if (NavigateMainActivity.class.isInstance(activity)) {
            return;
        }
        refreshOrders();
    }

    /**
     * Does nothing until the swipe layout is bound and a presenter exists. Otherwise it either
     * starts a refresh now or pushes a pending one 1200 ms out.
     */
    private void refreshOrders() {
        if (mSwipeRefreshLayout != null && getPresenter() != null) {
            // Removing first keeps at most one delayed refresh queued. A second call during the
            // same spin resets the 1200 ms timer instead of adding another.
            if (mSwipeRefreshLayout.isRefreshing()) {
                // 正在刷新时延后再刷新
                refreshHandler.removeMessages(REFRESH_WHAT);
                refreshHandler.sendEmptyMessageDelayed(REFRESH_WHAT, REFRESH_DELAY_MS);
            } else {
                LoganLogger.info(TAG, "");
                mSwipeRefreshLayout.setRefreshing(true);
                ((PendingOrderPresenter) getPresenter()).refreshMenu();
            }
        }
    }

    /**
     * Requests the next page. It sets footer mode 2 and the isLoadingMore flag, which
     * showOrderItems clears and showError resets to footer mode 1.
     */
    @Override
    public void refreshList() {
        orderAdapter.setFooterMode(2);
        orderAdapter.notifyDataSetChanged();
        isLoadingMore = true;
        ((PendingOrderPresenter) getPresenter()).loadMorePendingOrders();
    }

    /**
     * Pauses the item count-downs while the list moves, and loads the next page when scrolling
     * stops on a footer in status 1.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Starts at -1 so the first real state change always gets handled. Repeated reports of the
        // same state are ignored.
        private int lastScrollState = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState != lastScrollState) {
                final RecyclerView.LayoutManager layoutManger = recyclerView.getLayoutManager();
                if (layoutManger == null) {
                    return;
                }

                lastScrollState = newState;

                // Walks only the attached children. A holder scrolled off screen keeps whatever
                // count-down state it last had.
                for (int i = 0; i < layoutManger.getChildCount(); i++) {
                    View itemView = layoutManger.getChildAt(i);
                    ToOdcViewHolder viewHolder = null;
                    if (itemView != null && recyclerView.getChildViewHolder(itemView) instanceof ToOdcViewHolder) {
                        viewHolder = (ToOdcViewHolder) recyclerView.getChildViewHolder(itemView);
                    }
                    if (viewHolder != null) {
                        viewHolder.setCountDownRunning(newState == RecyclerView.SCROLL_STATE_IDLE);
                    }
                }

                // Only the last attached child is checked, so a page load starts only when the
                // footer view is actually on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View lastView = layoutManger.getChildAt(layoutManger.getChildCount() - 1);
                    if (lastView != null &&
                            lastView.getClass() == FooterView.class &&
                            ((FooterView) lastView).getStatus() == 1) {
                        refreshList();
                    }
                }
            }
        }
    };

    /**
     * Uses the top activity rather than getActivity() as the adapter and layout-manager context.
     * The adapter is given to the RecyclerView only once showOrderItems gets a non-empty list.
     */
    private void initViews() {
        Activity activity = AppUtils.getTopActivity();

        orderAdapter = new OdcOrderAdapter(activity, this);
        // Item clicks go to openOrderDetail, which ignores clicks once the fragment is detached.
        orderAdapter.setItemClickListener(this::openOrderDetail);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.NcStandardYellow));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);

        mEmptyText.setText(R.string.nw_odc_to_odc_empty);
    }

    public final void openOrderDetail(OdcOrderItem data) {
        if (getActivity() == null || data == null) {
            return;
        }
        OdcOrderActivity.launch(getActivity(), data);
    }

    @NonNull
    public PendingOrderPresenter newPresenter() {
        return new PendingOrderPresenter();
    }

    /**
     * Handles both a fresh refresh (isAppend false) and a next page (isAppend true).
     */
    @Override
    public void showOrderItems(OdcOrderItemList orderList, boolean isAppend) {
        dismissLoading();
        mSwipeRefreshLayout.setRefreshing(false);
        isLoadingMore = false;

        // A null list counts as zero here, and that zero is also posted to listeners.
        totalCount = orderList == null ? 0 : orderList.getTotalCount();
        RxBus.getInstance().post(new OdcCountChangeEvent(totalCount));

        // 如果不为空，则使用 adapter 显示
        if (orderList != null && !CollectionUtils2.isEmpty(orderList.getItemList())) {
            // The second argument is the inverse of isAppend, so a fresh refresh and a next page
            // are told apart for the adapter.
            orderAdapter.updateItems(orderList, !isAppend);
            // Compares the server total with the adapter count minus two. For example, a total of
            // 20 with 22 adapter entries gives 20 <= 20, so mode 3; with 12 entries it gives mode
            // 1, so the footer can trigger another page.
            orderAdapter.setFooterMode(orderList.getTotalCount() <= orderAdapter.getItemCount() - 2 ? 3 : 1);
            // The first non-empty result attaches the adapter; later ones just notify it.
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(orderAdapter);
            } else {
                orderAdapter.notifyDataSetChanged();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mNetErrorLayout.hide();
        } else if (isAppend && !orderAdapter.isEmpty()) {
            orderAdapter.setFooterMode(3);
            if (mRecyclerView.getAdapter() == null) {
                mRecyclerView.setAdapter(orderAdapter);
            } else {
                orderAdapter.notifyDataSetChanged();
            }
        } else {
            // orderList 为空时，显示 空视图
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mNetErrorLayout.hide();
        }
    }

    /**
     * Always stops the spinner. A failed next page puts the footer back to mode 1, so scrolling to
     * it again retries.
     */
    @Override
    public void showError(int code, String message) {
        dismissLoading();

        mSwipeRefreshLayout.setRefreshing(false);
        if (isLoadingMore) {
            isLoadingMore = false;
            orderAdapter.setFooterMode(1);
            orderAdapter.notifyDataSetChanged();
        }
        // The full network error view replaces everything only when nothing is listed and the
        // device is offline. In any other case a non-empty message goes to a dialog, and an empty
        // message shows nothing.
        if (orderAdapter.isEmpty() && !NetUtils.isConnected(AppUtils.getTopActivity())) {
            // 显示网络异常视图
            mNetErrorLayout.show();
            mNetErrorLayout.setRefreshClickListener(this::onRetryClicked);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(message)) {
            // For code 1044 a fixed resource string is shown in place of the server message.
            if (code == 1044) {
                showErrorDialog(ResourceUtils.getString(R.string.nw_odc_no_stock));
            } else {
                showErrorDialog(message);
            }
        }
    }

    public final void onRetryClicked(View view) {
        //执行原来列表为空时的重新加载
        refreshOrders();
    }


    /**
     * Skipped when the text is empty or the fragment has no context.
     */
    public void showErrorDialog(String errInfo) {
        Context context = getContext();

        if (!TextUtils.isEmpty(errInfo) && context != null) {
            ConfirmDialogUtils.showDialog(context, 50, errInfo,
                    ResourceUtils.getString(R.string.nw_messages_button_i_know), null);
        }
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        ToastUtils.show(message);
    }

    /**
     * Does not clear the adapter directly; it starts a full refresh through refreshOrders.
     */
    @Override
    public void clearOrderItems() {
        refreshOrders();
    }

    /**
     * Matches holders by reference equality between the row tag and the item. Only attached rows
     * are checked, and each match has its count-down cancelled.
     */
    private void refreshItemHolder(OdcOrderItem item) {
        RecyclerView.LayoutManager layoutManger = mRecyclerView.getLayoutManager();
        if (layoutManger == null || layoutManger.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < layoutManger.getChildCount(); i++) {
            View itemView = layoutManger.getChildAt(i);
            ToOdcViewHolder viewHolder = null;
            if (itemView != null && mRecyclerView.getChildViewHolder(itemView) instanceof ToOdcViewHolder) {
                viewHolder = (ToOdcViewHolder) mRecyclerView.getChildViewHolder(itemView);
            }
            if (viewHolder != null &&
                    viewHolder.itemView != null &&
                    viewHolder.itemView.getTag() != null &&
                    viewHolder.itemView.getTag() == item) {
                viewHolder.cancelCountDown();
            }
        }
    }

    /**
     * Cancels the row's count-down before removing the item, so it stops before the row goes away.
     * It then shows the empty view if no rows are left.
     */
    @Override
    public void addOrderItem(OdcOrderItem item) {

        refreshItemHolder(item);

        orderAdapter.removeItem(item);

        if (orderAdapter.isEmpty() && mEmptyView != null && mRecyclerView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        // The field can go below zero, but the posted value is clamped. A count of 0 becomes -1
        // here and 0 is posted.
        totalCount--;
        RxBus.getInstance().post(new OdcCountChangeEvent(Math.max(totalCount, 0)));
    }

    /**
     * Shows an accept confirmation. Accepting goes to the presenter's acceptOrder with the same
     * item, and Cancel only dismisses.
     */
    @Override
    public void removeOrderItem(OdcOrderItem item) {

        if (item == null) {
            return;
        }

        // When the amount is over the limit, both the message and the confirm button text switch
        // to their over-limit strings.
        final boolean isOverLimit = OdcOrderUtils.isOverLimit(item.getAmount());

        String orderMessage = isOverLimit ?
                AppUtils.getString(R.string.nw_odc_accept_over_loading, new Object[]{}) :
                AppUtils.getString(R.string.nw_odc_confirm_accept, new Object[0]);

        ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setMessage(orderMessage);
        dialog.setCancelTextResId(R.string.nw_cancel);
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmTextResId(isOverLimit ?
                R.string.nw_odc_confirm_continue_accept_btn : R.string.nw_odc_confirm_accept_btn);
        // ThrottledClickListener debounces repeated taps, so one tap makes one presenter call.
        // This listener does not dismiss the dialog itself.
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ((PendingOrderPresenter) getPresenter()).acceptOrder(item);
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Shows a reject confirmation for the item, and confirming calls the presenter's rejectOrder
     * with it.
     */
    @Override
    public void updateOrderItem(OdcOrderItem item) {
        ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setTitle(R.string.nw_odc_confirm_reject);
        dialog.setCancelTextResId(R.string.nw_cancel);
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmTextResId(R.string.nw_odc_confirm_reject_btn);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ((PendingOrderPresenter) getPresenter()).rejectOrder(item);
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Drops pending refresh messages and unregisters two of the push types.
     */
    @Override
    public void onDestroy() {
        refreshHandler.removeCallbacksAndMessages(null);
        LocalServerPushManager.removeListener(socketListener,
                MessageEnum.ODC_NEW_ORDER.getType(),
                MessageEnum.ODC_REFRESH_PAGE.getType());
        super.onDestroy();
    }

    /**
     * Clears pending refreshes and all four push registrations before the view goes, so no refresh
     * touches views that are being destroyed.
     */
    @Override
    public void onDestroyView() {
        refreshHandler.removeCallbacksAndMessages(null);
        LocalServerPushManager.removeListener(socketListener,
                MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(),
                MessageEnum.ODC_REJECT_SUCCESS.getType(),
                MessageEnum.ODC_NEW_ORDER.getType(),
                MessageEnum.ODC_REFRESH_PAGE.getType());
        super.onDestroyView();
    }

    // 频繁推送时合并为一次延迟刷新
    private MessageHandler socketListener = new MessageHandler() {
        @Override
        public void handleMessage(com.sankuai.ng.common.websocket.Message message) {
            // Without a queued message it sends one for now, and refreshOrders itself delays it if
            // a refresh is still spinning.
            if (refreshHandler.hasMessages(REFRESH_WHAT)) {
                refreshHandler.removeMessages(REFRESH_WHAT);
                refreshHandler.sendEmptyMessageDelayed(REFRESH_WHAT, REFRESH_DELAY_MS);
            } else {
                refreshHandler.sendEmptyMessage(REFRESH_WHAT);
            }
        }
    };

}
