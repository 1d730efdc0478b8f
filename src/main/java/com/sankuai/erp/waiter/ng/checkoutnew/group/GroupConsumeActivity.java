/*
 * Group-coupon redemption screen: it reads the coupon looked up earlier from the
 * GroupPurchaseManager singleton and shows its code, value, deal title and usage limit. The user
 * picks how many coupons to use, and the consume button asks the presenter to redeem that many.
 * The presenter then calls back into this view with a result dialog, a discount-conflict dialog or
 * a timeout dialog. Each exit path ends in consumeFinish, which posts CheckoutEvent2, closes the
 * screen and clears the manager.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.event.CheckoutEvent2;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.contract.GroupConsumeContract;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter.GroupCouponPresenter;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.PriceTextHelper;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;

import java.util.List;

public class GroupConsumeActivity extends MvpActivity<GroupConsumeContract.ConsumeView, GroupConsumeContract.ConsumePresenter> implements GroupConsumeContract.ConsumeView {

    /**
     * Robust hot-patch hook checked at the top of each method; when PatchProxy reports that a
     * patch handles a method, the call is dispatched to the patch and the method's own body
     * returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvCouponCode;
    private TextView tvCouponValue;
    private TextView tvCouponUseDesc;
    private TextView tvCouponConsume;

    /**
     * Count stepper whose current value is read when consume is tapped, so it is the number of
     * coupons sent to the presenter.
     */
    private NumberPeekLayoutV2 nplCouponCount;
    private ViewGroup viewCount;
    private TextView tvCouponCashierTitle;
    private TextView tvCouponCashierDesc;
    private ViewGroup viewCashier;
    private TextView tvCouponDishTitle;
    private TextView tvCouponDishDesc;
    private ViewGroup viewDish;

    /**
     * Built in the constructor and attached to the stepper in initCouponInfo; it caps the count
     * against the coupon's allowed pay number.
     */
    private NumberPeekLayoutV2.NumberPeekCallback mOnNumberPeekLayoutCallback;

    public GroupConsumeActivity() {
        // When a patch takes over the constructor, the early return skips building the callback,
        // so the field stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        mOnNumberPeekLayoutCallback = new NumberPeekLayoutV2.NumberPeekCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onPlusIntercept(View view, int count) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(count)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(count)}, this, changeQuickRedirect, false, "", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
                }
                // Returning true blocks the increment. The limit is re-read from the manager on
                // each press, so the coupon info must still be set. Example: with couponPayNum.num
                // = 3, pressing plus at count 3 shows the max toast and blocks; at count 2 it
                // returns false and the step to 3 goes ahead.
                int couponPayNum = GroupPurchaseManager.getInstance().getCouponInfo().couponPayNum.num;
                if (count >= couponPayNum) {
                    shortToast(AppUtils.getString(R.string.nw_checkout_group_coupon_count_max));
                    return true;
                }
                return false;
            }

            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment numInputPopupWindowFragment, View view, double d) {

                if (PatchProxy.isSupport(new Object[]{numInputPopupWindowFragment, view, new Double(d)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{WaiterNumberInputPopupWindowFragment.class, View.class, Double.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{numInputPopupWindowFragment, view, new Double(d)}, this, changeQuickRedirect, false, "", new Class[]{WaiterNumberInputPopupWindowFragment.class, View.class, Double.TYPE}, Boolean.TYPE)).booleanValue();
                }
                int couponPayNum = GroupPurchaseManager.getInstance().getCouponInfo().couponPayNum.num;
                // Typed input is accepted only in the range 0 to couponPayNum.num inclusive.
                // Example with num 3: 3.0 is accepted, 3.5 and -1 are rejected, and both
                // rejections show the same max-count toast. On rejection the popup stays open.
                if (d > couponPayNum) {
                    shortToast(AppUtils.getString(R.string.nw_checkout_group_coupon_count_max));
                    return false;
                } else if (d < 0) {
                    shortToast(AppUtils.getString(R.string.nw_checkout_group_coupon_count_max));
                    return false;
                } else {
                    // The popup fragment may be null; only an accepted value dismisses it.
                    if (numInputPopupWindowFragment != null) {
                        numInputPopupWindowFragment.dismiss();
                    }
                    return true;
                }
            }

            @Override
            public void onCountUpdated(View view, int number) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(number)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(number)}, this, changeQuickRedirect, false, "", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }

                // The updated number is pushed back into the stepper so the displayed count
                // matches what the stepper reported.
                nplCouponCount.setCount(number);
            }

            @Override
            public boolean onReduceIntercept(View view, int count) {
                // Decrements are never blocked here; the lower bound comes from setMinCount(1) on
                // the stepper.
                return false;
            }
        };
    }

    /**
     * Starts the screen with no extras. All data comes from GroupPurchaseManager, so the coupon
     * must be stored there first; if it is missing, initCouponInfo closes the screen straight
     * away.
     */
    public static void open(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, GroupConsumeActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters: the layout must be set before initView can find views, and initView
        // must fill the view fields before initCouponInfo writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_checkout_group_consume);
        initView();
        initCouponInfo();
    }

    @NonNull
    @Override
    public GroupConsumeContract.ConsumePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], GroupConsumeContract.ConsumePresenter.class)) {
            return (GroupConsumeContract.ConsumePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], GroupConsumeContract.ConsumePresenter.class);
        }
        // Each activity gets its own GroupCouponPresenter, which receives the consumeCoupon and
        // setCouponCodes calls made below.
        return new GroupCouponPresenter();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The title bar is styled white with a dark back icon, and the status bar is given the
        // same white colour.
        setTitlebarTheme(false);
        setTitlebarTitle(R.string.nw_checkout_group_consume_title);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.NcWhite));
        setTitlebarBackgroundColor(R.color.NcWhite);
        setTitlebarLeftIcon(R.drawable.nw_ic_back_black);
        tvCouponCode = (TextView) findViewById(R.id.nw_checkout_coupon_code);
        tvCouponValue = (TextView) findViewById(R.id.nw_checkout_coupon_cashier_value);
        tvCouponUseDesc = (TextView) findViewById(R.id.nw_checkout_coupon_max_use);
        tvCouponConsume = (TextView) findViewById(R.id.nw_checkout_coupon_consume);
        nplCouponCount = (NumberPeekLayoutV2) findViewById(R.id.nw_checkout_coupon_count);
        viewCount = (ViewGroup) findViewById(R.id.nw_checkout_coupon_count_view);
        tvCouponCashierTitle = (TextView) findViewById(R.id.nw_checkout_coupon_cashier_title);
        tvCouponCashierDesc = (TextView) findViewById(R.id.nw_checkout_coupon_cashier_desc);
        viewCashier = (ViewGroup) findViewById(R.id.nw_checkout_coupon_cashier_view);
        tvCouponDishTitle = (TextView) findViewById(R.id.nw_checkout_coupon_dish_title);
        tvCouponDishDesc = (TextView) findViewById(R.id.nw_checkout_coupon_dish_desc);
        viewDish = (ViewGroup) findViewById(R.id.nw_checkout_coupon_dish_view);
    }

    @Override
    public void initCouponInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }

        GroupCouponInfo couponInfo = GroupPurchaseManager.getInstance().getCouponInfo();
        // If any of the four parts used below is missing, the screen cannot render. It posts
        // CheckoutEvent2, closes and logs. Unlike consumeFinish, this path does not clear the
        // manager.
        if (couponInfo == null || couponInfo.couponInfo == null || couponInfo.dealInfo == null || couponInfo.couponPayNum == null) {
            RxBus.getInstance().post((Object) new CheckoutEvent2());
            finish();
            shortToast(AppUtils.getString(R.string.nw_checkout_group_error));
            LoganLogger.log("GroupPurchase", "");
            return;
        }

        tvCouponCode.setText(AppUtils.getString(R.string.nw_checkout_group_coupon_code));
        // dealValue is an amount in cents, formatted for display by MoneyUtils.formatCents.
        tvCouponValue.setText(MoneyUtils.formatCents(couponInfo.couponInfo.dealValue, true));
        tvCouponConsume.setOnClickListener(new GroupConsumeClickListener(this));
        // The usage text is filled with the coupon's count and the pay-number limit, in that
        // order.
        tvCouponUseDesc.setText(AppUtils.getString(R.string.nw_checkout_group_coupon_use_desc, couponInfo.couponInfo.count, couponInfo.couponPayNum.num));

        // The stepper's own range is 1 to 9999, but the callback enforces the real upper bound.
        // With couponPayNum.num = 5, plus stops at 5 even though the stepper's maximum is 9999.
        nplCouponCount.setMaxCount(9999);
        nplCouponCount.setMinCount(1);
        nplCouponCount.setInitCount(1);
        nplCouponCount.setCount(1);
        nplCouponCount.setStep(1);
        nplCouponCount.setCallback(mOnNumberPeekLayoutCallback);
        // The count row is shown only when more than one coupon can be used. With num = 1 it stays
        // hidden and the count remains at 1.
        viewCount.setVisibility(couponInfo.couponPayNum.num > 1 ? View.VISIBLE : View.GONE);

        // Deal type 1 fills the cashier panel and re-sets tvCouponValue through PriceTextHelper.
        // Type 2 fills the dish panel. Any other type is logged and ends through consumeFinish, so
        // the manager is cleared without anything being consumed.
        if (couponInfo.dealInfo.dealType == 1) {
            tvCouponCashierTitle.setText(couponInfo.couponInfo.dealTitle);
            tvCouponCashierDesc.setText(AppUtils.getString(R.string.nw_checkout_group_coupon_buy_price));
            PriceTextHelper.setPriceText(MoneyUtils.formatCents(couponInfo.couponInfo.dealValue, true), tvCouponValue, this);
            viewCashier.setVisibility(View.VISIBLE);
            viewDish.setVisibility(View.GONE);

        } else if (couponInfo.dealInfo.dealType == 2) {
            tvCouponDishTitle.setText(couponInfo.couponInfo.dealTitle);
            tvCouponDishDesc.setText(AppUtils.getString(R.string.nw_checkout_group_coupon_buy_price));
            viewCashier.setVisibility(View.GONE);
            viewDish.setVisibility(View.VISIBLE);

        } else {
            shortToast("不支持的团购券类型");
            LoganLogger.log("GroupPurchase", "团购-核销-不支持的团购券类型:" + JsonUtils.toJson(couponInfo));
            consumeFinish();
        }
    }


    public final void onCouponConsumeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // 不使用其他优惠，直接核销
        getPresenter().consumeCoupon(nplCouponCount.getCount(), false);
    }

    @Override
    public void consumeFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Shared by every exit path: a confirmed success, a cancelled conflict, a declined timeout
        // retry and an unsupported deal type. The steps run in this order: the event is posted,
        // then the activity finishes, then the manager is cleared.
        RxBus.getInstance().post((Object) new CheckoutEvent2());
        finish();
        GroupPurchaseManager.getInstance().clear();
        LoganLogger.log("GroupPurchase", "团购-核销完成");
    }

    @Override
    public void showMessageDialog(String title, String message, boolean success) {
        if (PatchProxy.isSupport(new Object[]{title, message, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, message, new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        // The dialog is built on AppUtils.getTopContext() rather than on this activity. The
        // confirm text is always the same resource.
        ConfirmDialog confirmDialog = new ConfirmDialog(AppUtils.getTopContext());
        confirmDialog.setTitleText(title);
        confirmDialog.setMessage(message);
        confirmDialog.setChecked(true);
        confirmDialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
        // Only a successful result wires the confirm button to consumeFinish. On failure, nothing
        // in this method finishes the activity, so the user stays on this screen and can try
        // again.
        if (success) {
            confirmDialog.setConfirmListener(new ThrottledClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    consumeFinish();
                }
            });
        }
        confirmDialog.setProgress(2);
        confirmDialog.show();
    }

    @Override
    public void showConflictDialog(int count, DiscountRecombination discountRecombination) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count), discountRecombination}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, DiscountRecombination.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), discountRecombination}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, DiscountRecombination.class}, Void.TYPE);
            return;
        }

        // The loss dialog compares the coupon against the current order from the manager. It
        // carries the recombination the presenter supplied and the conflict-specific title,
        // buttons and subtitle.
        CheckoutPayDialogs.DiscountLossParams lossParams = new CheckoutPayDialogs.DiscountLossParams();
        lossParams.discountRecombination = discountRecombination;
        lossParams.order = GroupPurchaseManager.getInstance().getOrder();
        lossParams.title = AppUtils.getString(R.string.nw_discount_hint);
        lossParams.negativeText = AppUtils.getString(R.string.ns_cancel);
        lossParams.positiveText = AppUtils.getString(R.string.nw_checkout_group_use);
        lossParams.subtitle = AppUtils.getString(R.string.nw_checkout_group_conflict_tips);
        LoganLogger.log("GroupPurchase", "团购-遇到优惠冲突");
        // The action is built with this activity and the count that hit the conflict, so the same
        // count can be resubmitted once the user answers.
        CheckoutPayDialogs.checkDiscountLoss(lossParams).subscribe(new GroupConsumeConflictDialogAction(this, count));
    }

    public final void onConflictDialogResult(int count, Boolean confirm){
        if (PatchProxy.isSupport(new Object[]{new Integer(count), confirm}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count), confirm}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Boolean.class}, Void.TYPE);
            return;
        }
        // Confirming resubmits the same count with the flag set to true. Cancelling closes the
        // screen through consumeFinish without redeeming anything.
        if (confirm) {
            // 使用其他优惠，经过弹窗确认后需要废弃所选的优惠
            getPresenter().consumeCoupon(count, true);
            LoganLogger.log("GroupPurchase", "");
        } else {
            consumeFinish();
            LoganLogger.log("GroupPurchase", "");
        }
    }

    @Override
    public void showConsumeTimeoutDialog(List<String> couponCodes) {
        if (PatchProxy.isSupport(new Object[]{couponCodes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponCodes}, this, changeQuickRedirect, false, "", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The generic unusual-payment dialog is reused here. The action keeps the coupon codes
        // involved so a retry can refer to them.
        CheckoutPayDialogs.payUnusualObservable().subscribe(new GroupConsumeTimeoutDialogAction(this, couponCodes));
    }


    public final void onConsumeTimeoutResult(List couponCodes, Boolean needRetry) {
        if (PatchProxy.isSupport(new Object[]{couponCodes, needRetry}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponCodes, needRetry}, this, changeQuickRedirect, false, "", new Class[]{List.class, Boolean.class}, Void.TYPE);
            return;
        }

        // 超时补偿
        if (needRetry) {
            // A retry only hands the codes back to the presenter. Declining ends through
            // consumeFinish like the other exit paths.
            getPresenter().setCouponCodes(couponCodes);
        } else {
            consumeFinish();
        }
    }

    /**
     * These three flags tell the MVP base activity to draw a title bar, lay the screen out
     * full-window and use the custom status bar colour set in initView.
     */
    @Override
    public boolean showTitlebar() {
        return true;
    }

    @Override
    public boolean isFitFullWindow() {
        return true;
    }

    @Override
    public boolean showCustomStatusBar() {
        return true;
    }
}
