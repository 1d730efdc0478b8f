/*
 * Shows the paged list of processed orders in a RecyclerView with pull-to-refresh, an empty view
 * and a network-error view, and serves as the view for ProcessedOrderPresenter. A reload can start
 * from onViewCreated, a pull-down, RxBus ToggleAction or ConfirmAction events, or local-server
 * push messages. Bursts of pushes, and requests made while a refresh is already running, are
 * routed through a Handler that delays MSG_REFRESH by 1200 ms. Stopping a scroll with a status-1
 * FooterView at the bottom requests the next page. The presenter answers through showOrderItems or
 * showError, which end the spinner, clear isLoadingMore and choose which view is visible.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.app.Activity;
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
import com.sankuai.erp.base.service.utils.NetUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.event.action.ConfirmAction;
import com.sankuai.erp.waiter.ng.event.action.ToggleAction;
import com.sankuai.erp.waiter.ng.odc.adapter.OdcedOrderAdapter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.erp.waiter.ng.odc.event.OdcStatusChangeEvent;
import com.sankuai.erp.waiter.ng.odc.presenter.ProcessedOrderPresenter;
import com.sankuai.erp.waiter.ng.odc.view.FooterView;
import com.sankuai.erp.waiter.ng.odc.view.OdcListView;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpFragment;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.widget.NetErrorLayout;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 描述：处理完成的订单列表Fragment
 */
public class OdcedFragment extends MvpFragment<ProcessedOrderPresenter> implements OdcListView {
    private static final String TAG = "OdcedFragment";
    private static final int MSG_REFRESH = 1;
    /**
     * Delay for a postponed MSG_REFRESH; each new postponement restarts the full wait.
     */
    private static final int REFRESH_DELAY_MS = 1200;

    @BindView(R.id.odced_rv)
    public RecyclerView mRecyclerView;

    @BindView(R.id.odced_empty)
    public View mEmptyView;

    @BindView(R.id.odced_srl)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.odced_neterror)
    public NetErrorLayout mNetErrorLayout;

    @BindView(R.id.empty_content)
    public TextView mEmptyText;

    /**
     * Created in initViews, but set on mRecyclerView only the first time showOrderItems shows rows
     * or a load-more footer.
     */
    private OdcedOrderAdapter adapter;

    /**
     * True while a next-page request started by refreshList has not yet returned.
     */
    private boolean isLoadingMore;

    /**
     * Handler bound to the looper of the thread that builds the fragment; its only message,
     * MSG_REFRESH, runs refreshData, and returning false lets the Handler's own handleMessage run
     * as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    refreshData();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Merges bursts of pushes: with nothing queued, a push refreshes at once, but if a delayed
     * refresh is queued it is pushed back another 1200 ms, so three pushes 500 ms apart during a
     * wait give one refresh 1200 ms after the last.
     */
    private MessageHandler socketListener = new MessageHandler() {
        @Override
        public void handleMessage(com.sankuai.ng.common.websocket.Message message) {
            if (handler.hasMessages(MSG_REFRESH)) {
                handler.removeMessages(MSG_REFRESH);
                handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY_MS);
            } else {
                handler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    };

    /**
     * A pull-down goes straight to the presenter, because the layout has already turned on its own
     * spinner.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getPresenter().refreshMenu();
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Remembers the last state handled, so repeated callbacks with the same state are ignored.
        private int lastScrollState = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            if (newState == lastScrollState) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            // Recorded only after the null check, so a state first seen without a layout manager
            // is handled again the next time it arrives.
            lastScrollState = newState;
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:// 停止滚动
                    // The last attached child is the bottom-most view laid out; the next page is
                    // requested only when it is exactly a FooterView, not a subclass, and reports
                    // status 1.
                    int count = layoutManager.getChildCount();
                    View footerView = layoutManager.getChildAt(count - 1);
                    if (footerView != null && footerView.getClass() == FooterView.class &&
                            ((FooterView) footerView).getStatus() == 1) {
                        refreshList();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @NonNull
    @Override
    public ProcessedOrderPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nw_fragment_odced, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be set up before refreshData, which returns early while mSwipeRefreshLayout
        // is null, and before any presenter callback uses the adapter.
        initViews();
        subscribeEvents();
        refreshData();

        // Registers for four push types, and each one feeds the merged refresh in socketListener.
        LocalServerPushManager.addListener(socketListener,
                MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType(),
                MessageEnum.ODC_AUTO_ACCEPT_SUCCESS.getType(),
                MessageEnum.ODC_REJECT_SUCCESS.getType(),
                MessageEnum.ODC_REFRESH_PAGE.getType()
        );

    }

    private void subscribeEvents() {

        // Both subscriptions go into disposables and are observed on the main thread because the
        // handlers touch views; errors are only printed.
        disposables.add(RxBus.getDefault().toObservable(ToggleAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRefreshAction, Throwable::printStackTrace));

        disposables.add(RxBus.getDefault().toObservable(ConfirmAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderChangedAction, Throwable::printStackTrace));

    }

    public final void onRefreshAction(ToggleAction toggleAction) throws Exception {
        // Only an enabled toggle reloads the list; a null or disabled one is ignored.
        if (toggleAction != null && toggleAction.getEnabled()) {
            refreshData();
        }
    }

    public final void onOrderChangedAction(ConfirmAction action) throws Exception {
        refreshData();
    }

    private void refreshData() {
        // Skips calls that arrive before the views are bound, after they are cleared, or when
        // there is no presenter.
        if (mSwipeRefreshLayout == null || getPresenter() == null) {
            return;
        }
        // A running refresh is not started twice: the request is retried through MSG_REFRESH after
        // 1200 ms, replacing any retry already queued, and it loads once the spinner is off.
        if (mSwipeRefreshLayout.isRefreshing()) {
            handler.removeMessages(MSG_REFRESH);
            handler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_DELAY_MS);
        } else {
            LoganLogger.log("\u5237\u65b0\u5df2\u5904\u7406\u5217\u8868...");
            // The spinner is turned on first, so later calls take the delayed branch until
            // showOrderItems or showError turns it off.
            mSwipeRefreshLayout.setRefreshing(true);
            getPresenter().refreshMenu();
        }
    }

    @Override
    public void refreshList() {
        // The footer switches to mode 2 and redraws before the request; isLoadingMore lets
        // showError put back mode 1 if the page fails.
        adapter.setFooterMode(2);
        adapter.notifyDataSetChanged();
        isLoadingMore = true;
        getPresenter().loadMoreProcessedOrders();
    }

    private void initViews() {
        Activity topActivity = AppUtils.getTopActivity();

        // Uses the top activity as the context for the adapter and layout manager.
        adapter = new OdcedOrderAdapter(topActivity, this);
        adapter.setItemClickListener(this::openOrderDetail);

        LinearLayoutManager layoutManager = new LinearLayoutManager(topActivity,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(scrollListener);

        mSwipeRefreshLayout.setColorSchemeColors(AppUtils.getColor(R.color.NcStandardYellow));
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        mEmptyText.setText(R.string.nw_odc_to_odced);
    }

    public final void openOrderDetail(OdcOrderItem orderItem) {
        if (getActivity() == null || orderItem == null) {
            return;
        }
        OdcOrderActivity.launch(getActivity(), orderItem);
    }

    @NonNull
    public ProcessedOrderPresenter newPresenter() {
        return new ProcessedOrderPresenter();
    }

    @Override
    public void showOrderItems(OdcOrderItemList orderItemList, boolean isLoadMore) {
        // Any response, full list or next page, ends the spinner and the pending load-more state.
        dismissLoading();
        isLoadingMore = false;

        mSwipeRefreshLayout.setRefreshing(false);
        // Broadcasts the total count, or 0 for a null list, before the items are checked, so
        // listeners are updated even when the result is empty.
        RxBus.getDefault().post(new OdcStatusChangeEvent(orderItemList == null ? 0 : orderItemList.getTotalCount()));
        if (orderItemList == null || CollectionUtils2.isEmpty(orderItemList.getItemList())) {
            // An empty next page keeps the rows already shown and only sets footer mode 3; an
            // empty first load, or an empty page on an empty adapter, shows the empty view
            // instead.
            if (isLoadMore && !adapter.isEmpty()) {
                adapter.setFooterMode(3);
                if (mRecyclerView.getAdapter() == null) {
                    mRecyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mNetErrorLayout.hide();
            }
            return;
        }

        // The second argument is true only for a fresh load, not for a next page.
        adapter.updateItems(orderItemList, !isLoadMore);
        // With totalCount 25, an item count of 22 gives 25 > 20, so mode 1; an item count of 27
        // gives 25 <= 25, so mode 3.
        adapter.setFooterMode(orderItemList.getTotalCount() <= adapter.getItemCount() - 2
                ? 3
                : 1);

        // The adapter is attached on the first visible response; after that only a full redraw is
        // requested.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mNetErrorLayout.hide();
    }

    @Override
    public void showError(int code, String message) {
        dismissLoading();

        mSwipeRefreshLayout.setRefreshing(false);
        // A failed next page puts the footer back from the mode 2 set in refreshList to mode 1.
        if (isLoadingMore) {
            isLoadingMore = false;
            adapter.setFooterMode(1);
            adapter.notifyDataSetChanged();
        }
        // The full-page network error appears only when nothing is listed and the device is
        // offline; otherwise the current rows stay and any non-empty message is shown as a toast.
        if (adapter.isEmpty() && !NetUtils.isConnected(AppUtils.getTopActivity())) {
            mNetErrorLayout.show();
            mNetErrorLayout.setRefreshClickListener(this::onRetryClick);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastUtils.show(message);
    }

    /**
     * Goes through refreshData, so a retry is postponed if a refresh is already running.
     */
    public final void onRetryClick(View view) {
        refreshData();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        ToastUtils.show(message);
    }

    @Override
    public void onDestroy() {
        // Drops any queued MSG_REFRESH so refreshData does not run after destruction.
        handler.removeCallbacksAndMessages(null);
        LocalServerPushManager.removeListener(socketListener, MessageEnum.ODC_REFRESH_PAGE.getType());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears pending refreshes and all four push registrations before the views are released,
        // so pushes stop starting refreshes once the views are gone.
        handler.removeCallbacksAndMessages(null);
        LocalServerPushManager.removeListener(socketListener, MessageEnum.ODC_MANUAL_ACCEPT_SUCCESS.getType());
        LocalServerPushManager.removeListener(socketListener, MessageEnum.ODC_AUTO_ACCEPT_SUCCESS.getType());
        LocalServerPushManager.removeListener(socketListener, MessageEnum.ODC_REJECT_SUCCESS.getType());
        LocalServerPushManager.removeListener(socketListener, MessageEnum.ODC_REFRESH_PAGE.getType());
        super.onDestroyView();
    }
}
