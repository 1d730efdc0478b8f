/*
 * Base for the order-list pages. setupViews binds a RecyclerView, a count label and an empty label
 * from the shared cfn_order_fragment layout, then asks the subclass for its adapter and opens a
 * fresh order detail dialog when a row is tapped. Subclasses switch views with showEmptyState and
 * showListState, which dereference the bound views and so need setupViews to have run first.
 */
package com.sankuai.ng.business.callnumber.call;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.call.dialog.CfnOrderDetailDialog;
import com.sankuai.ng.business.callnumber.call.view.OrderItemDecoration;

/**
 * 订单列表基类
 */
public abstract class CfnBaseOrderFragment extends CfnSubFragment {
    /**
     * The last detail dialog opened, kept so that a later tap can dismiss it before a new one is
     * shown.
     */
    protected CfnOrderDetailDialog orderDetailDialog;
    protected RecyclerView recyclerView;
    protected TextView countView;
    protected TextView emptyView;
    protected CallOrderAdapter adapter;

    @Override
    public void setupViews() {
        recyclerView = (RecyclerView) findView(R.id.cfn_order_fragment_recyclerview);
        recyclerView.addItemDecoration(new OrderItemDecoration());
        countView = (TextView) findView(R.id.cfn_order_fragment_count);
        emptyView = (TextView) findView(R.id.cfn_order_fragment_empty);
        adapter = createAdapter();
        adapter.setOnOrderClickListener(new CallOrderAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(CNOrder order) {
                // Closes any dialog that is still visible so that two detail dialogs never stack.
                if (orderDetailDialog != null && orderDetailDialog.isShowing()) {
                    orderDetailDialog.dismiss();
                }
                orderDetailDialog = new CfnOrderDetailDialog();
                orderDetailDialog.setOrder(order)
                        .show(getFragmentManager(), CfnOrderDetailDialog.TAG);
            }
        });
        recyclerView.setAdapter(adapter);
        // Null turns off RecyclerView's default item animations when rows change.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Package-private hook: each subclass returns its own adapter, which then receives the
     * row-click listener.
     */
    abstract CallOrderAdapter createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.cfn_order_fragment;
    }

    protected void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    protected void showListState() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getEmptyView() {
        return emptyView;
    }
}
