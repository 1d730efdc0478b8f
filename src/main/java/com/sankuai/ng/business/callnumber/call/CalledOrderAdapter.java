/*
 * Builds the rows of the list of orders that have already been called. It reuses the base order
 * binding and adds a styled button on each row that asks the presenter to call that order's number
 * again. RecyclerView's create and bind callbacks are routed through createOrderHolder and
 * bindOrderHolder. The base class therefore fills the shared order fields first, and this class
 * then sets up the button.
 */
package com.sankuai.ng.business.callnumber.call;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.CallNumberContract;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.util.CallViewUtils;

/**
 * 已叫订单列表Adapter
 */
public class CalledOrderAdapter extends CallOrderAdapter {

    /**
     * May be null; clicks on the button then do nothing.
     */
    private CallNumberContract.PresenterContract listener;

    public CalledOrderAdapter(CallNumberContract.PresenterContract listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder createOrderHolder(@NonNull ViewGroup parent, int viewType) {
        return CallAgainViewHolder.create(parent);
    }

    @Override
    public void bindOrderHolder(@NonNull OrderViewHolder holder, int position) {
        super.bindOrderHolder(holder, position);
        // position indexes the getOrders list directly, so it must be in range.
        final CNOrder order = getOrders().get(position);
        // Only holders built by createOrderHolder get the button; any other OrderViewHolder keeps
        // just the base binding.
        if (holder instanceof CallAgainViewHolder) {
            CallAgainViewHolder callAgainViewHolder = (CallAgainViewHolder) holder;
            bindCallAgainButton(callAgainViewHolder.callAgainButton, order);
        }
    }

    private void bindCallAgainButton(TextView view, final CNOrder order) {
        Context context = view.getContext();
        CallViewUtils.setTextSize(view, R.dimen.xn20);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.WHITE);
        backgroundDrawable.setCornerRadius(CallViewUtils.getDimension(context, R.dimen.xn4));
        // The stroke width is 1 pixel rather than a dimension resource, so it does not scale with
        // screen density.
        backgroundDrawable.setStroke(1, Color.BLACK);
        view.setTextColor(Color.BLACK);
        view.setText("再次叫号");
        view.setBackground(backgroundDrawable);
        // Each bind replaces the previous listener, so a recycled row's click reports the trade
        // number of the order it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.recallNumber(order.getTradeNo());
                }
            }
        });
    }

    public static class CallAgainViewHolder extends OrderViewHolder {

        protected TextView callAgainButton;

        public CallAgainViewHolder(View itemView) {
            super(itemView);
            callAgainButton = itemView.findViewById(R.id.cfn_order_item_call_again);
        }

        public static CallAgainViewHolder create(ViewGroup parent) {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cfn_called_order_item_info, parent, false);
            return new CallAgainViewHolder(view);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns holders built by
        // createOrderHolder.
        bindOrderHolder((OrderViewHolder) holder, position);
    }
}
