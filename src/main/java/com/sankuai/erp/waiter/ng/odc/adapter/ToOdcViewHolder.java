/*
 * Shows one order in a list row. bind fills the name, member icon, status label, dish count and
 * amount, then tags the row and its accept and reject views with the order and prepares a
 * countdown. Each tick of the countdown rewrites orderCountDown through taskCallback. When it
 * finishes, the OdcDetailView listener is asked to clear its order items. Clicks on the tagged
 * views reach onClick, which passes the tagged order to the listener. The ticker lives across
 * binds until cancelCountDown drops it.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.waiter.ng.odc.view.OdcDetailView;
import com.sankuai.erp.waiter.ng.tech.task.CountDownTicker;
import com.sankuai.erp.waiter.utils.MoneyUtils;

public class ToOdcViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect quickRedirect;
    @BindView(2131494158)
    public TextView orderName;
    @BindView(2131494160)
    public TextView orderStatus;
    @BindView(2131494157)
    public TextView orderInfo;
    @BindView(2131494155)
    public TextView orderAccept;
    @BindView(2131494159)
    public TextView orderReject;
    @BindView(2131494156)
    public TextView orderCountDown;
    /**
     * Null until a bind with more than 1000 remaining creates it, and null again after
     * cancelCountDown.
     */
    private CountDownTicker countDownTask;
    /**
     * Built once per holder and handed to each ticker built here, so every tick updates this
     * holder's orderCountDown.
     */
    private CountDownTicker.TickListener taskCallback;
    /**
     * Receives order actions from onClick and the clear request from onFinished. Assigning it
     * after taskCallback is fine because the callback reads it only when it fires.
     */
    private OdcDetailView listener;

    public ToOdcViewHolder(@NonNull View view, OdcDetailView listener) {
        super(view);
        // When PatchProxy.isSupport returns true, the constructor returns here, before
        // taskCallback, listener and the view fields are set.
        if (PatchProxy.isSupport(new Object[]{view, listener}, this, quickRedirect, false, "938a053417e3ae6a25b2c740bc0a4573", 4611686018427387904L, new Class[]{View.class, OdcDetailView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, listener}, this, quickRedirect, false, "938a053417e3ae6a25b2c740bc0a4573", new Class[]{View.class, OdcDetailView.class}, Void.TYPE);
            return;
        }
        this.taskCallback = new CountDownTicker.TickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override // com.sankuai.erp.waiter.ng.tech.task.CountDownTicker.TickListener
            public void onTick(long leftTime, String millisUntilFinishedDesc) {
                SpannableString orderCountdownText;
                if (PatchProxy.isSupport(new Object[]{new Long(leftTime), millisUntilFinishedDesc}, this, quickRedirect, false, "7a5186680c7fbedce08f7024d996b997", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(leftTime), millisUntilFinishedDesc}, this, quickRedirect, false, "7a5186680c7fbedce08f7024d996b997", new Class[]{Long.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // A tick that arrives after unbind has nulled orderCountDown, or one with an empty
                // description, is dropped instead of failing.
                if (ToOdcViewHolder.this.orderCountDown == null || TextUtils.isEmpty(millisUntilFinishedDesc)) {
                    return;
                }
                String desc = "剩余：" + millisUntilFinishedDesc;
                if (!millisUntilFinishedDesc.contains("分")) {
                    // Under a minute left: the remaining time is shown in the warning color
                    orderCountdownText = new SpannableString(desc);
                    // The prefix "剩余：" is 3 characters, so the warning span covers index 3 to
                    // the end of desc.
                    orderCountdownText.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down)), 0, "剩余：".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    orderCountdownText.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down_warn)), "剩余：".length(), desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // When the description contains 分, one span from 0 to desc.length() colours
                    // the prefix and the time alike in nw_odc_count_down.
                    orderCountdownText = new SpannableString(desc);
                    orderCountdownText.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down)), 0, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                ToOdcViewHolder.this.orderCountDown.setText(orderCountdownText);
            }

            @Override // com.sankuai.erp.waiter.ng.tech.task.CountDownTicker.TickListener
            public void onFinished() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d347cef688c4a6bcb680c8b1dbe7f677", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d347cef688c4a6bcb680c8b1dbe7f677", new Class[0], Void.TYPE);
                } else if (ToOdcViewHolder.this.listener != null) {
                    ToOdcViewHolder.this.listener.clearOrderItems();
                }
            }
        };
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    @OnClick({2131493755, 2131494159, 2131494155})
    public void onClick(View view) {
        OdcOrderItem item;
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "37e7b7f261edc9ee4f420215d0af7297", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "37e7b7f261edc9ee4f420215d0af7297", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only a view whose tag holds an OdcOrderItem acts. bind sets that tag on itemView,
        // orderAccept and orderReject, so a click before the first bind does nothing.
        if (view.getTag() instanceof OdcOrderItem) {
            item = (OdcOrderItem) view.getTag();
        } else {
            item = null;
        }
        if (item == null) {
            return;
        }
        int id = view.getId();
        // A click on the odc_content view passes the tag check and then ends here.
        if (R.id.odc_content == id) {
            return;
        }
        // Accept hands the order to listener.removeOrderItem and reject hands it to
        // listener.updateOrderItem. Any other id does nothing.
        if (R.id.to_odc_order_accept == id) {
            this.listener.removeOrderItem(item);
        } else if (R.id.to_odc_order_reject == id) {
            this.listener.updateOrderItem(item);
        }
    }

    public void bind(OdcOrderItem odcOrderItem) {
        ForegroundColorSpan color;
        String title;
        String info;
        if (PatchProxy.isSupport(new Object[]{odcOrderItem}, this, quickRedirect, false, "9cf753cf64ab2e81bc6ddcd602c89880", 4611686018427387904L, new Class[]{OdcOrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcOrderItem}, this, quickRedirect, false, "9cf753cf64ab2e81bc6ddcd602c89880", new Class[]{OdcOrderItem.class}, Void.TYPE);
            return;
        }
        // A null order returns before any view changes, so the row keeps what it showed last.
        if (odcOrderItem == null) {
            return;
        }
        // Read before any view changes and used only at the end, to hide or show orderCountDown.
        boolean timeout = OdcOrderUtils.isTimeout(odcOrderItem);
        this.orderName.setText(OdcOrderUtils.prefixWithAction(odcOrderItem.getAction(), odcOrderItem.getTableName()));
        // A positive vip card id puts the member drawable to the right of the name.
        // setCompoundDrawables needs bounds already set, so they come from the dp_18 and dp_15
        // dimensions. The else branch clears the icon because a recycled holder may still show it
        // from an earlier member order.
        if (odcOrderItem.getVipCardId() > 0) {
            Drawable member = AppUtils.getDrawable(R.drawable.nw_odc_member);
            member.setBounds(0, 0, AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_18), AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            this.orderName.setCompoundDrawables(null, null, member, null);
            this.orderName.setCompoundDrawablePadding(AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        } else {
            this.orderName.setCompoundDrawables(null, null, null, null);
        }
        // The first matching case wins. An order over the limit shows 超额 in gray even when its
        // status is 1. Status 1 alone shows 待接单 in gray. Anything else shows 异常 in the warning
        // colour.
        if (OdcOrderUtils.isOverLimit(odcOrderItem.getAmount())) {
            title = "超额";
            color = new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextGrayColor));
        } else if (odcOrderItem.getStatus() == 1) {
            title = "待接单";
            color = new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextGrayColor));
        } else {
            title = "异常";
            color = new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down_warn));
        }
        SpannableString ss2 = new SpannableString(title);
        ss2.setSpan(color, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        this.orderStatus.setText(ss2);
        // The nw_odc_order_info string receives the dish count and the amount formatted with its
        // money symbol.
        info = AppUtils.getString(R.string.nw_odc_order_info, Integer.valueOf(odcOrderItem.getDishesCount()), MoneyUtils.formatMoneyWithSymbol(odcOrderItem.getAmount(), false));
        this.orderInfo.setText(info);
        startCountDown(odcOrderItem);
        // These tags let onClick recover this order from whichever of the three views is clicked.
        this.itemView.setTag(odcOrderItem);
        this.orderAccept.setTag(odcOrderItem);
        this.orderReject.setTag(odcOrderItem);
        // A timed-out order shows no countdown.
        this.orderCountDown.setVisibility(timeout ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the ticker when none is held and otherwise only resets its duration, so one holder
     * never owns more than one ticker.
     */
    private void startCountDown(OdcOrderItem odcOrderItem) {
        if (PatchProxy.isSupport(new Object[]{odcOrderItem}, this, quickRedirect, false, "fb4b2a883cd3b97d1dfbdadf07e46a5a", 4611686018427387904L, new Class[]{OdcOrderItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcOrderItem}, this, quickRedirect, false, "fb4b2a883cd3b97d1dfbdadf07e46a5a", new Class[]{OdcOrderItem.class}, Void.TYPE);
        } else if (odcOrderItem == null) {
        } else {
            long leftTime = OdcOrderUtils.getRemainingAcceptTime(odcOrderItem.getCreatedTime());
            // With 1000 or less remaining, for example 800, it returns before creating or
            // resetting anything, so a ticker kept from an earlier bind is left as it was.
            if (leftTime <= 1000) {
                return;
            }
            if (this.countDownTask != null) {
                this.countDownTask.setDuration(leftTime);
            } else {
                this.countDownTask = new CountDownTicker.Builder().setDuration(leftTime).setListener(this.taskCallback).build();
            }
        }
    }

    public void setCountDownRunning(boolean run) {
        if (PatchProxy.isSupport(new Object[]{new Byte(run ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "cf9b9266bd9fc3a6e4fd82aee36fddb5", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(run ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "cf9b9266bd9fc3a6e4fd82aee36fddb5", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.countDownTask == null) {
        } else {
            // Reached only when a ticker exists. Without one, the call does nothing.
            if (run) {
                this.countDownTask.disable();
            } else {
                this.countDownTask.enable();
            }
        }
    }

    /**
     * Stops the ticker and drops it: a stopped ticker no longer has a listener, so a later bind
     * builds a new one.
     */
    public void cancelCountDown() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f5f6d80a39952f96fe8f555652cdb4cd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f5f6d80a39952f96fe8f555652cdb4cd", new Class[0], Void.TYPE);
        } else if (this.countDownTask == null) {
        } else {
            // stop runs before the field is cleared, so the ticker is halted and not just
            // forgotten, and the next startCountDown with enough time builds a new one.
            this.countDownTask.stop();
            this.countDownTask = null;
        }
    }
}
