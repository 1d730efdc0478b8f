/*
 * Shows the list of already-processed orders in a swipe-to-refresh RecyclerView and acts as the
 * view side of a SaasStatusContract presenter, which it creates as a ProcessedOrderPresenter. On
 * view creation it binds the widgets, asks the presenter to loadStatus and starts a refresh; the
 * presenter answers through showControlStatus, showItems, showMessage and showEmpty2. A Handler
 * posting MSG_REFRESH keeps refreshes from overlapping: while the spinner is already showing, a
 * new request is retried after the configured odcRefreshDelayDuration. The shared controlStatus
 * field gates the list: while it is not AVAILABLE, incoming results are dropped and a
 * status-specific empty text is shown.
 */
package com.sankuai.ng.waiter.ordertaking;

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
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.common.widget.mobile.view.NetErrorLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waiter.business.ordertaking.common.event.OdcCountEvent;
import com.sankuai.ng.waiter.ordertaking.adapter.OdcOrderListAdapter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItemList;
import com.sankuai.ng.waiter.ordertaking.bean.SaasControlStatus;
import com.sankuai.ng.waiter.ordertaking.contracts.SaasStatusContract;
import com.sankuai.ng.waiter.ordertaking.interfaces.OdcOrderActionListener;
import com.sankuai.ng.waiter.ordertaking.interfaces.Refreshable;
import com.sankuai.ng.waiter.ordertaking.presenters.ProcessedOrderPresenter;
import com.sankuai.ng.waiter.ordertaking.utils.NetworkUtils;
import com.sankuai.ng.waiter.ordertaking.view.FooterView;

public class OdcedFragment extends MobileMvpFragment implements SaasStatusContract.View2, Refreshable {
    private static final String TAG = "OdcedFragment";

    /**
     * 延迟刷新消息
     */
    private static final int MSG_REFRESH = 1;

    RecyclerView recyclerView;

    View emptyView;

    SwipeRefreshLayout refreshLayout;

    NetErrorLayout netErrorLayout;

    TextView emptyContentView;

    @Override
    @NonNull
    public SaasStatusContract.Presenter createPresenter() {
        return createOdcedPresenter();
    }

    /**
     * Every visibility change, whether shown or hidden, requests a refresh through setRefreshing
     * with loading false.
     */
    @Override
    protected void onUserVisibleChanged(boolean enable) {
        super.onUserVisibleChanged(enable);
        this.setRefreshing(false);
    }

    private OdcOrderListAdapter adapter;

    private OdcOrderActionListener listener;

    private MessageHandler webSocketClient;

    private SaasControlStatus controlStatus = SaasControlStatus.AVAILABLE;

    /**
     * MSG_REFRESH re-enters setRefreshing(false), so a deferred refresh keeps retrying until the
     * spinner is no longer showing and then starts. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    OdcedFragment.this.setRefreshing(false);
                    break;
            }
            return false;
        }
    });

    /**
     * If a deferred refresh is already queued, it is pushed back by one more full delay; otherwise
     * a refresh is queued to run on the next pass of the looper.
     */
    @Override
    public void showEmpty2() {
        if (handler.hasMessages(MSG_REFRESH)) {
            handler.removeMessages(MSG_REFRESH);
            handler.sendEmptyMessageDelayed(MSG_REFRESH, HornConfigCenter.getInstance().businessConfig.odcRefreshDelayDuration);
        } else {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    @Override
    public void showControlStatus(SaasControlStatus status) {
        updateStatusView(status);
    }

    /**
     * initViews must run before loadOdcedList and setRefreshing, because both, and the presenter
     * callbacks they lead to, use refreshLayout and adapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadOdcedList();
        setRefreshing(false);
    }

    @Override
    public String getCid() {
        return "c_eco_7dp451za";
    }

    private void loadOdcedList () {
        ((SaasStatusContract.Presenter) getPresenter()).loadStatus();
    }

    /**
     * Does nothing until initViews has set refreshLayout and a presenter exists. Example: two
     * calls in a row, where the first turns the spinner on and hands loading to the presenter, and
     * the second finds it refreshing and replaces any queued retry with one after
     * odcRefreshDelayDuration.
     */
    @Override
    public void setRefreshing(boolean loading) {
        if (refreshLayout == null || getPresenter() == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            // 正在刷新，延迟后再次尝试
            handler.removeMessages(MSG_REFRESH);
            handler.sendEmptyMessageDelayed(MSG_REFRESH, HornConfigCenter.getInstance().businessConfig.odcRefreshDelayDuration);
        } else {
            Logger2.info("刷新已处理列表...");
            refreshLayout.setRefreshing(true);
            ((SaasStatusContract.Presenter) getPresenter()).setLoading(loading);
        }
    }

    /**
     * Reached from scrollListener when the last child is a FooterView in status 1; the adapter is
     * redrawn with page value 2 before refreshStatus runs, so the footer already reflects it while
     * the request is pending.
     */
    @Override
    public void hideLoading() {
        // 底部设为加载中，再请求下一页
        adapter.setCurrentPage(2);
        adapter.notifyDataSetChanged();
        ((SaasStatusContract.Presenter) getPresenter()).refreshStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ordertaking_fragment_odced;
    }

    /**
     * The scroll and refresh listeners are fields initialised when the fragment is constructed, so
     * they are non-null when attached here.
     */
    @Override
    public void initViews() {
        recyclerView = (RecyclerView) findView(R.id.odced_rv);
        emptyView = findView(R.id.odced_empty);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.odced_srl);
        netErrorLayout = (NetErrorLayout) findView(R.id.odced_neterror);
        emptyContentView = (TextView) findView(R.id.empty_content);
        Context context = getContext();
        adapter = new OdcOrderListAdapter(context, this);
        adapter.setOnItemClickListener(this::openOrderDetail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setColorSchemeColors(ResourceUtils.getColor(R.color.NcStandardYellow));
        refreshLayout.setOnRefreshListener(refreshListener);
        emptyContentView.setText(R.string.nw_odc_to_odced);
    }

    /**
     * Ignores clicks while detached from an activity or with a null item; otherwise opens
     * OdcOrderActivity for the item and then records the click through writeMC.
     */
    private void openOrderDetail(OdcOrderItem item) {
        if (getActivity() == null || item == null) {
            return;
        }
        OdcOrderActivity.launch(getActivity(), item);
        writeMC("b_eco_0cb2hxh7_mc");
    }

    /**
     * Public factory used by createPresenter; every getPresenter call in this class casts the
     * result back to SaasStatusContract.Presenter.
     */
    @NonNull
    public SaasStatusContract.Presenter createOdcedPresenter() {
        return new ProcessedOrderPresenter();
    }

    /**
     * Results arriving after the activity is gone are discarded. The spinner is stopped before the
     * controlStatus check, so even results that are ignored end the refresh.
     */
    @Override
    public void showItems(OdcOrderItemList orderItemList, boolean hasMore) {
        if (getActivity() == null || isDetached()) {
            return;
        }
        dismissLoading();
        refreshLayout.setRefreshing(false);
        if (SaasControlStatus.AVAILABLE != controlStatus) {
            return;
        }
        //刷新已处理单数
        RxBus.getDefault().post(new OdcCountEvent(orderItemList == null ? 0 : orderItemList.getTotalCount()));

        if (orderItemList != null && !CollectionUtils2.isEmpty(orderItemList.getItemList())) {
            adapter.setItems(orderItemList, !hasMore);
            // Example: totalCount 10 with getItemCount 12 gives 10 <= 10, so page value 3; with
            // getItemCount 11, 10 <= 9 fails, so page value 1.
            adapter.setCurrentPage(orderItemList.getTotalCount() <= adapter.getItemCount() - 2 ? 3 : 1);
            // The adapter is attached on the first result that reaches this point; later results
            // only notify it.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            netErrorLayout.hideNetError();
        } else {
            // 第一页，展示空态，后面的加载更多不要影响
            if (!hasMore || adapter.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                netErrorLayout.hideNetError();
            } else {
                // 已有数据，进入没有更多的状态
                adapter.setCurrentPage(3);
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Moving into AVAILABLE from any other status reloads the list before controlStatus is
     * updated; a repeated AVAILABLE does not reload. UNAVAILABLE and EXPIRED differ only in text,
     * and AVAILABLE restores the default empty text for later empty results.
     */
    private void updateStatusView(SaasControlStatus status) {
        if (SaasControlStatus.AVAILABLE == status && status != controlStatus) {
            //重新加载列表
            ((SaasStatusContract.Presenter) getPresenter()).setLoading(false);
        }
        controlStatus = status;
        switch (status) {
            case UNAVAILABLE:
                netErrorLayout.hideNetError();
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyContentView.setText(R.string.nw_odc_to_odc_unavailable);
                break;
            case EXPIRED:
                netErrorLayout.hideNetError();
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyContentView.setText(R.string.nw_odc_to_odc_expired);
                break;
            case AVAILABLE:
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyContentView.setText(R.string.nw_odc_to_odc_empty);
                break;
        }
    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    /**
     * When status is not AVAILABLE this returns before the spinner is stopped. The retry button on
     * the network-error layout calls onRetryClick. Otherwise msg is toasted only if it is
     * non-empty, isInit is true and isShopInfoValid holds.
     */
    @Override
    public void showMessage(int code, String msg, boolean isInit) {
        if (getActivity() == null || isDetached()) {
            return;
        }
        dismissLoading();
        if (SaasControlStatus.AVAILABLE != controlStatus) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // 列表为空且无网络时展示网络错误页
        if (adapter.isEmpty() && !NetworkUtils.isNetworkConnected(AppContext.getContext())) {
            netErrorLayout.showNetError();
            netErrorLayout.setRefreshClickListener(this::onRetryClick);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(msg) && isInit && isShopInfoValid()) {
            ToastUtils.show(msg);
        }
    }

    /**
     * Retrying goes through setRefreshing, so it is deferred if a refresh is already showing.
     */
    private void onRetryClick(View view) {
        setRefreshing(true);
    }

    /**
     * Valid means a non-empty shop name and a non-zero shop id.
     */
    public boolean isShopInfoValid(){
        return (!TextUtils.isEmpty(ShopInfoManager.getInstance().getShopName()) && ShopInfoManager.getInstance().getShopId() != 0);
    }

    @Override
    public void showToast(String msg) {
        dismissLoading();
        ToastUtils.show(msg);
    }

    /**
     * A pull by the user passes loading true to the presenter, while the lifecycle and handler
     * paths into setRefreshing pass false.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            ((SaasStatusContract.Presenter) getPresenter()).setLoading(true);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Starts at -1, which no scroll state equals, so the first state is always processed and
        // repeats of the same state are skipped.
        private int lastState = -1;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // 滚动停止后判断是否加载更多
            if (newState == lastState) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            lastState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Only the view at the last index is inspected; the exact class comparison means
                // subclasses of FooterView do not match, and only status 1 triggers hideLoading.
                View lastView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                if (lastView != null && lastView.getClass() == FooterView.class && ((FooterView) lastView).getStatus() == 1) {
                    hideLoading();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pending MSG_REFRESH messages are cleared here and in onDestroyView, so a deferred
        // setRefreshing cannot run against views that are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void setListener(OdcOrderActionListener listener) {
        this.listener = listener;
    }
}
