/*
 * Builds the rows of the list of orders still being called, on top of the base order binding. Each
 * row gets a state area whose content depends on the order's call state; a click on it asks the
 * presenter to call the number. Each row also gets a take-meal button that asks the presenter to
 * record pickup. The button's visibility is decided on every bind from the refund flag, the
 * product status and a take-meal setting fetched through ServiceLocator. Both RecyclerView
 * callbacks go through createCallingHolder and bindOrderHolder.
 */
package com.sankuai.ng.business.callnumber.call;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.CallNumberContract;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderCallStateEnum;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderProductStatusEnum;
import com.sankuai.ng.business.callnumber.config.ICfnSettingProvider;
import com.sankuai.ng.business.callnumber.util.CallViewUtils;
import com.sankuai.ng.common.service.ServiceLocator;

import java.util.Locale;

/**
 * 叫号中订单列表Adapter
 */
public class CallingOrderAdapter extends CallOrderAdapter {

    /**
     * Null is allowed; both click handlers then do nothing.
     */
    private CallNumberContract.PresenterContract listener;

    public CallingOrderAdapter(CallNumberContract.PresenterContract listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public OrderViewHolder createOrderHolder(@NonNull ViewGroup parent, int viewType) {
        return createCallingHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CallingViewHolder, which is an
        // OrderViewHolder.
        bindOrderHolder((OrderViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCallingHolder(parent, viewType);
    }

    @NonNull
    public CallingViewHolder createCallingHolder(@NonNull ViewGroup parent, int viewType) {
        return CallingViewHolder.create(parent);
    }

    @Override
    public void bindOrderHolder(@NonNull OrderViewHolder holder, int position) {
        // The base binding runs first so the shared order fields are filled before the state area
        // and the button are set up.
        super.bindOrderHolder(holder, position);
        final CNOrder order = getOrders().get(position);
        if (holder instanceof CallingViewHolder) {
            CallingViewHolder callingViewHolder = (CallingViewHolder) holder;
            bindStateView(callingViewHolder.stateLayout, order);
            styleTakeButton(callingViewHolder.takeButton, order);
            // Styling only sets text, colors and the listener; whether the button shows is decided
            // here alone.
            updateTakeVisibility(callingViewHolder.takeButton, order);
        }
    }

    /**
     * Refund orders always hide the button. Other orders show it only when the product status is
     * not FINISH and the take-meal setting is on. Example: a non-refund order not yet FINISH with
     * the setting on is VISIBLE; the same order with the setting off, or with no provider
     * registered, is GONE.
     */
    public void updateTakeVisibility(TextView view, CNOrder order) {
        if (order.isRefundOrder()) {
            view.setVisibility(View.GONE);
        } else {
            ICfnSettingProvider cfnSettingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
            // A missing provider counts as the setting being off, so the button stays hidden.
            boolean enablePrintPickNos = null != cfnSettingProvider? cfnSettingProvider.isTakeMealEnabled(): false;
            if (order.getProductStatus() != OrderProductStatusEnum.FINISH && enablePrintPickNos) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

    }

    private void styleTakeButton(TextView view, final CNOrder order) {
        Context context = view.getContext();
        CallViewUtils.setTextSize(view, R.dimen.xn20);
        view.setTextColor(ContextCompat.getColor(context, R.color.cfn_color_1A2C43));
        // Vertical gradient from the first color at the top to the second at the bottom.
        GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ContextCompat.getColor(context, R.color.cfn_color_FFD000),
                        ContextCompat.getColor(context, R.color.cfn_color_FFBD00)});

        backgroundDrawable.setCornerRadius(CallViewUtils.getDimension(context, R.dimen.xn4));
        view.setText("取餐");
        view.setBackground(backgroundDrawable);
        // Replaced on every bind so it always reports the trade number of the order currently
        // shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.takeNumber(order.getTradeNo());
                }
            }
        });
    }

    private void bindStateView(FrameLayout stateLayout, final CNOrder order) {
        Context context = stateLayout.getContext();
        stateLayout.removeAllViews();
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.WHITE);
        backgroundDrawable.setCornerRadius(CallViewUtils.getDimension(context, R.dimen.xn4));
        // Calling equals on the constant keeps a null call state from throwing; such an order
        // falls through to the last branch and shows the enabled call label.
        if (OrderCallStateEnum.WAITING.equals(order.getCallState())) {
            // A disabled view does not dispatch clicks, so the call listener set at the end has no
            // effect while the order is waiting.
            stateLayout.setEnabled(false);
            TextView textView = new TextView(context);
            stateLayout.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setGravity(Gravity.CENTER);
            CallViewUtils.setTextSize(textView, R.dimen.xn20);
            backgroundDrawable.setStroke(1, ContextCompat.getColor(context, R.color.cfn_color_B6BBC2));
            textView.setTextColor(ContextCompat.getColor(context, R.color.cfn_sub_title_text_color));
            textView.setText("等待叫号");
            textView.setBackground(backgroundDrawable);
        } else if (OrderCallStateEnum.CALLING.equals(order.getCallState())) {
            stateLayout.setEnabled(false);
            // The calling state stacks the label and the call count vertically, centred, inside a
            // bordered LinearLayout that fills the state area.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            stateLayout.addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            backgroundDrawable.setStroke(1, ContextCompat.getColor(context, R.color.cfn_color_B6BBC2));
            linearLayout.setBackground(backgroundDrawable);
            TextView callTextView = new TextView(context);
            callTextView.setGravity(Gravity.CENTER);
            CallViewUtils.setTextSize(callTextView, R.dimen.xn20);
            callTextView.setTextColor(ContextCompat.getColor(context, R.color.cfn_sub_title_text_color));
            callTextView.setText("叫号中");
            linearLayout.addView(callTextView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView timesView = new TextView(context);
            timesView.setGravity(Gravity.CENTER);
            CallViewUtils.setTextSize(timesView, R.dimen.xn18);
            timesView.setTextColor(ContextCompat.getColor(context, R.color.cfn_sub_title_text_color));
            // The count is formatted with Locale.CHINESE; for example, a call count of 3 shows
            // "3次".
            timesView.setText(String.format(Locale.CHINESE, "%d次", order.getCallTimes()));
            linearLayout.addView(timesView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            TextView textView = new TextView(context);
            stateLayout.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only this branch enables the state area, which is what lets the call listener fire.
            stateLayout.setEnabled(true);
            textView.setGravity(Gravity.CENTER);
            CallViewUtils.setTextSize(textView, R.dimen.xn20);
            backgroundDrawable.setStroke(1, Color.BLACK);
            textView.setTextColor(ContextCompat.getColor(context, R.color.cfn_title_text_color));
            textView.setText("叫号");
            textView.setBackground(backgroundDrawable);
        }
        // Set in every branch; it captures the bound order so the presenter receives that order's
        // trade number.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.callNumber(order.getTradeNo());
                }
            }
        });
    }

    public static class CallingViewHolder extends OrderViewHolder {

        protected FrameLayout stateLayout;
        protected TextView takeButton;

        public CallingViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up in the inflated cfn_calling_order_item_info layout; binding
            // relies on both ids being present there.
            stateLayout = itemView.findViewById(R.id.cfn_order_item_call_state);
            takeButton = itemView.findViewById(R.id.cfn_order_item_take);
        }

        public static CallingViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cfn_calling_order_item_info, parent, false);
            return new CallingViewHolder(view);
        }
    }
}
