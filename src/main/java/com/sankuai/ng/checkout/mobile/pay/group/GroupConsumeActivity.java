/*
 * Shows one group-buying coupon held by GroupCouponManager, lets the user choose how many to
 * redeem with a NumberPeekLayout, and hands redemption to the presenter. The presenter is a
 * GroupCouponPresenter given the same before-pay flag that this view uses to pick its count
 * limits. The presenter reports back through the ConsumeView methods: success, failure, unknown
 * result, or one of several dialogs. Every final outcome posts a PayResultEvent on RxBus and then
 * goes through consumeComplete, which closes the screen and releases the manager's coupon.
 * initCouponInfo relies on isBeforePay having been read from the intent in createPresenter.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.bean.CommonDialogParams;
import com.sankuai.ng.checkout.mobile.CheckoutMobileBaseActivity;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.pay.event.PayResultEvent;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.contract.GroupConsumeContract;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter.GroupCouponPresenter;
import com.sankuai.ng.checkout.mobile.pay.helper.ConsumeTimeoutHelper;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.mobile.util.TextSizeUtils;
import com.sankuai.ng.checkout.mobile.view.MaxHeightRecyclerView;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.widget.mobile.DismissCallback;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.sdk.groupcoupon.bean.CouponPayNum;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;

import java.util.List;

/**
 * 团购核销界面
 */
public class GroupConsumeActivity extends CheckoutMobileBaseActivity<GroupConsumeContract.ConsumePresenter>
        implements GroupConsumeContract.ConsumeView {

    /**
     * Tag for every Logger2 entry written by this screen.
     */
    private static final String LOG_TAG = "GROUP_PAY";
    private TextView tvCouponCode;
    private TextView tvCouponName;
    private TextView tvCouponDesc;
    private TextView tvCouponValue;
    private TextView tvCouponValueDesc;
    private LinearLayout llMoreOrLess;
    private TextView tvMoreOrLess;
    private ImageView imgMoreOrLess;
    private LinearLayout llRules;
    private TextView tvRuleLine1;
    private TextView tvRuleLine2;
    private TextView tvRuleLine3;
    private TextView tvUnavailableDateTips;
    private TextView tvCouponCounterDesc;
    private TextView tvCountTitle;
    private NumberPeekLayout nplCouponCount;
    private TextView tvCouponConsume;
    private TextView tvCouponRetry;

    /**
     * Read from the "isBeforePay" extra in createPresenter. It chooses which count limits
     * initCouponInfo applies, and it is passed on to the presenter, the coupon text builder and
     * the rescan screen.
     */
    private boolean isBeforePay = false;
    /**
     * Read from "extra_pay_type" and defaulting to the MT_GROUP type id; it is only used to reopen
     * the scan screen on retry.
     */
    private int payTypeId;

    /**
     * 打开页面
     *
     * @param activity
     */
    public static void open(Context activity, int payType, boolean beforePay) {
        // The extra keys written here must match the ones read back in createPresenter and
        // initView.
        Intent intent = new Intent();
        Context context = activity;
        intent.setClass(context, GroupConsumeActivity.class);
        intent.putExtra("isBeforePay", beforePay);
        intent.putExtra("extra_pay_type", payType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_mobile_checkout_group_consume;
    }

    @NonNull
    @Override
    public GroupConsumeContract.ConsumePresenter createPresenter() {
        // With no intent, isBeforePay stays false. The presenter gets the same flag, so its
        // consume logic and this view's limits follow the same mode.
        if (getIntent() != null) {
            isBeforePay = getIntent().getBooleanExtra("isBeforePay", false);
        }
        GroupCouponPresenter presenter = new GroupCouponPresenter();
        presenter.setBeforeVerify(isBeforePay);
        return presenter;
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // Falls back to the MT_GROUP type id when the extra is absent.
            this.payTypeId = getIntent().getIntExtra("extra_pay_type", PayTypeEnum.MT_GROUP.getTypeId());
        }
        setTitlebarTheme(false);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.NcWhite));
        setTitle(getString(R.string.nw_checkout_group_consume_title));
        tvCouponCode = findViewById(R.id.nw_checkout_coupon_code);
        tvCouponName = findViewById(R.id.tv_coupon_name);
        tvCouponDesc = findViewById(R.id.tv_coupon_desc);
        tvCouponValue = findViewById(R.id.tv_coupon_value);
        tvCouponValueDesc = findViewById(R.id.tv_coupon_value_desc);
        llMoreOrLess = findViewById(R.id.ll_more_or_less);
        llMoreOrLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreOrLess();
            }
        });
        tvMoreOrLess = findViewById(R.id.tv_more_or_less);
        imgMoreOrLess = findViewById(R.id.img_more_or_less);
        llRules = findViewById(R.id.ll_rules);
        tvRuleLine1 = findViewById(R.id.tv_coupon_rule_line1);
        tvRuleLine2 = findViewById(R.id.tv_coupon_rule_line2);
        tvRuleLine3 = findViewById(R.id.tv_coupon_rule_line3);
        tvUnavailableDateTips = findViewById(R.id.tv_unavailable_date_tips);
        tvCouponCounterDesc = findViewById(R.id.tv_coupon_count_desc);
        tvCountTitle = findViewById(R.id.tv_count_title);
        nplCouponCount = findViewById(R.id.nw_checkout_coupon_count);
        tvCouponConsume = findViewById(R.id.nw_checkout_coupon_consume);
        tvCouponRetry = findViewById(R.id.nw_checkout_coupon_retry);

        // Runs only after every view above is bound, because it writes into all of them.
        initCouponInfo();
    }

    @Override
    public void initCouponInfo() {
        // Reads the coupon currently held by the GroupCouponManager singleton; the count callbacks
        // below read it again on each event.
        GroupCouponInfo groupCouponInfo = GroupCouponManager.getInstance().getCouponInfo();
        // If the coupon or any of its three parts is missing, it posts a failure event that asks
        // for a refresh, shows a toast and closes through consumeComplete. The early return keeps
        // the rest from dereferencing null parts.
        if (groupCouponInfo == null || groupCouponInfo.couponInfo == null
                || groupCouponInfo.dealInfo == null || groupCouponInfo.couponPayNum == null) {
            PayResultEvent event = new PayResultEvent(new PayBizException("", false, true));
            RxBus.getInstance().post(event);
            ToastUtils.show(ResourceUtils.getString(R.string.nw_checkout_group_error));
            Logger2.info(LOG_TAG, "");
            consumeComplete();
            return;
        }
        // Only deal types 1, 2 and 3 are accepted further down; any other value is rejected after
        // the views are filled.
        int dealType = groupCouponInfo.dealInfo.dealType;
        if (CouponPlatformEnum.isDouYinCoupon(groupCouponInfo.couponInfo.couponPlatform)) {
            // 抖音无需展示验券码
            tvCouponCode.setVisibility(View.GONE);
        } else {
            tvCouponCode.setText(ResourceUtils.getString(R.string.nw_checkout_group_coupon_code, formatCardNo(groupCouponInfo.couponInfo.couponCode)));
        }
        tvCouponName.setText(groupCouponInfo.couponInfo.dealTitle);
        String equalSignTxt = "";
        // Only deal type 1 shows the formatted deal value; every other type clears the value text.
        if (dealType == 1) {
            String valueText = MoneyUtils.format(groupCouponInfo.couponInfo.dealValue);
            TextSizeUtils.setSpannedText(tvCouponValue, equalSignTxt, valueText);
        } else {
            String valueText = "";
            tvCouponValue.setText(valueText);
        }
        tvCouponValueDesc.setText(ResourceUtils.getString(R.string.nw_checkout_group_coupon_buy_price, MoneyUtils.format(groupCouponInfo.couponInfo.couponBuyPrice)));
        // Deal type 3 gets its own count title string; types 1 and 2 share the other.
        tvCountTitle.setText(dealType == 3 ? R.string.nw_checkout_voucher_use_count_koubei : R.string.nw_checkout_voucher_use_count);

        // Generic bounds of 1 to 9999 in steps of 1; the branches below overwrite max, min and
        // count with coupon-specific values.
        nplCouponCount.setMaxCount(9999);
        nplCouponCount.setMinCount(1);
        nplCouponCount.setInitCount(1);
        nplCouponCount.setStep(1);
        nplCouponCount.setCallback(mOnNumberPeekLayoutCallback);

        tvCouponCounterDesc.setText(GroupPayUtils.buildCouponSpannable(isBeforePay, groupCouponInfo));

        // The upper bound is min(couponInfo.count, couponPayNum.maxNum), and the picker starts at
        // that bound. Example: count 5, maxNum 3 gives max 3 and a starting count of 3.
        if (isBeforePay) {
            nplCouponCount.setMaxCount(Math.min(groupCouponInfo.couponInfo.count, groupCouponInfo.couponPayNum != null ? groupCouponInfo.couponPayNum.maxNum : 0));
            // The minimum comes from minConsume and is raised to at least 1 by setMinCount.
            setMinCount(nplCouponCount, groupCouponInfo.couponInfo.minConsume);
            nplCouponCount.setCount(Math.min(groupCouponInfo.couponInfo.count, groupCouponInfo.couponPayNum != null ? groupCouponInfo.couponPayNum.maxNum : 0));
        } else {
            // After payment the maximum uses the same min(count, maxNum) rule, but the starting
            // count depends on the coupon kind.
            nplCouponCount.setMaxCount(Math.min(groupCouponInfo.couponInfo.count, groupCouponInfo.couponPayNum != null ? groupCouponInfo.couponPayNum.maxNum : 0));
            // 美团代金券
            if (dealType == 1 && CouponPlatformEnum.isMeituanCoupon(groupCouponInfo.couponInfo.getCouponPlatform())) {
                // When effectiveNum is 0 the picker may go down to 0 and stays visible. It then
                // starts at min(count, effectiveNum), which is 0. Example: count 4, maxNum 4,
                // effectiveNum 2 gives max 4 and a start of 2.
                if (groupCouponInfo.couponPayNum != null && groupCouponInfo.couponPayNum.effectiveNum == 0) {
                    // 可核销数量为0时允许最小数量为0
                    nplCouponCount.setIsZeroDismiss(false);
                    setMinCount(nplCouponCount, 0, true);
                }
                // 代金券最大限制可使用次数，受金额限制
                nplCouponCount.setCount(Math.min(groupCouponInfo.couponInfo.count, groupCouponInfo.couponPayNum != null ? groupCouponInfo.couponPayNum.effectiveNum : 0));
            } else {
                // 多人套餐、非美团代金券
                setMinCount(nplCouponCount, groupCouponInfo.couponInfo.minConsume);
                // Same starting rule as in the before-pay branch: min(count, maxNum).
                nplCouponCount.setCount(Math.min(groupCouponInfo.couponInfo.count, groupCouponInfo.couponPayNum != null ? groupCouponInfo.couponPayNum.maxNum : 0));
            }
        }

        // Rules are filled in after the counts. This happens even for an unsupported type, before
        // the screen closes.
        initCouponRules(groupCouponInfo.couponPayNum);
        // For an unsupported type it shows a toast, logs the full coupon as JSON and fails with a
        // refresh request. Neither button listener is attached.
        if (dealType != 1 && dealType != 2 && dealType != 3) {
            String message = "不支持的团购券类型";
            ToastUtils.show(message);
            Logger2.info(LOG_TAG, "团购-核销-不支持的团购券类型:" + JsonUtils.toJson(groupCouponInfo));
            consumeFail(message, false, true);
        } else {
            tvCouponConsume.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Sends the picker's current count to the presenter, which performs the
                    // redemption.
                    getPresenter().startConsume(nplCouponCount.getCount(), false);
                }
            });
            tvCouponRetry.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Opens the scanner again with the same pay type and mode; this screen is not
                    // finished here.
                    GroupCodeScanActivity.open(GroupConsumeActivity.this, payTypeId, isBeforePay);
                }
            });
        }
    }

    /**
     * This overload always keeps the floor at 1 or above.
     */
    private void setMinCount(NumberPeekLayout nplCouponCount, int finalMinCount) {
        setMinCount(nplCouponCount, finalMinCount, false);
    }

    /**
     * Unless zero is allowed, the minimum is clamped up to 1; for example minConsume 0 becomes 1.
     * Only the effectiveNum == 0 path passes true. A null picker is ignored.
     */
    private void setMinCount(NumberPeekLayout nplCouponCount, int count, boolean isZeroDismiss) {
        if (nplCouponCount != null) {
            if (!isZeroDismiss) {
                count = Math.max(count, 1);
            }
            nplCouponCount.setMinCount(count);
        }
    }

    /**
     * Every check reads couponPayNum.num from the manager's current coupon at event time, not the
     * bounds set on the picker.
     */
    private NumberPeekLayout.NumberPeekCallback mOnNumberPeekLayoutCallback = new NumberPeekLayout.NumberPeekCallback() {
        @Override
        public boolean onPlusIntercept(View view, int currentValue) {
            if (GroupCouponManager.getInstance().getCouponInfo() != null) {
                // Returning true blocks the increment. Example: num 3 with the picker at 3 shows
                // the limit toast and the count stays at 3.
                if (currentValue >= GroupCouponManager.getInstance().getCouponInfo().couponPayNum.num) {
                    String couponLimitText = GroupPayUtils.getCouponLimitText(GroupCouponManager.getInstance().getCouponInfo());
                    ToastUtils.show(couponLimitText);
                    return true;
                }
                return false;
            }
            // With no coupon held, every increment is blocked.
            return true;
        }

        @Override
        public boolean onReduceIntercept(View view, int currentValue) {
            // Decrements are never intercepted; the lower bound is left to the picker's min count.
            return false;
        }

        @Override
        public boolean onNumberInput(NumberInputDialog dialog, View view, double currentValue) {
            if (GroupCouponManager.getInstance().getCouponInfo() != null) {
                // Typed values above num or below 0 are rejected with the limit toast, and the
                // input dialog stays open. An accepted value closes the dialog here before
                // returning true.
                if (currentValue > GroupCouponManager.getInstance().getCouponInfo().couponPayNum.num) {
                    String couponLimitText = GroupPayUtils.getCouponLimitText(GroupCouponManager.getInstance().getCouponInfo());
                    ToastUtils.show(couponLimitText);
                    return false;
                } else if (currentValue < 0) {
                    String couponLimitText = GroupPayUtils.getCouponLimitText(GroupCouponManager.getInstance().getCouponInfo());
                    ToastUtils.show(couponLimitText);
                    return false;
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return true;
                }
            }
            // With no coupon held, any typed value is accepted.
            return true;
        }

        @Override
        public void onCountUpdated(View v, int count) {
            // Writes the accepted value back into the picker.
            nplCouponCount.setCount(count);
        }
    };

    /**
     * Without pay rules it hides the rules panel and the tip. The toggle is made INVISIBLE, not
     * GONE, so it keeps its layout space.
     */
    private void initCouponRules(CouponPayNum couponPayNum) {
        if (couponPayNum == null) {
            llMoreOrLess.setVisibility(View.INVISIBLE);
            llRules.setVisibility(View.GONE);
            tvUnavailableDateTips.setVisibility(View.GONE);
            return;
        }
        String ruleDesc = "";
        // The description shows availableTime, or nothing when that field is empty.
        ruleDesc = StringUtils2.isEmpty(couponPayNum.availableTime) ? "" : ruleDesc + couponPayNum.availableTime;
        tvCouponDesc.setText(ruleDesc);
        String ruleLine1 = "";
        // The date line is built only when both start and end dates exist, each formatted as
        // yyyy.MM.dd.
        if (couponPayNum.startDate != null && couponPayNum.endDate != null) {
            ruleLine1 = ruleLine1 + DateFormat.format("yyyy.MM.dd", couponPayNum.startDate) + "" + DateFormat.format("yyyy.MM.dd", couponPayNum.endDate);
        }
        String ruleLine2 = couponPayNum.unavailableDate;
        String ruleLine3 = couponPayNum.availableWeekdays;

        // Each rule line is hidden when empty. The toggle appears only if at least one line has
        // text, and the panel always starts collapsed.
        boolean isRuleLine1Empty = StringUtils2.isEmpty(ruleLine1);
        boolean isRuleLine2Empty = StringUtils2.isEmpty(ruleLine2);
        boolean isRuleLine3Empty = StringUtils2.isEmpty(ruleLine3);
        tvRuleLine1.setText(isRuleLine1Empty ? "" : ruleLine1);
        tvRuleLine1.setVisibility(isRuleLine1Empty ? View.GONE : View.VISIBLE);
        tvRuleLine2.setText(isRuleLine2Empty ? "" : ruleLine2);
        tvRuleLine2.setVisibility(isRuleLine2Empty ? View.GONE : View.VISIBLE);
        tvRuleLine3.setText(isRuleLine3Empty ? "" : ruleLine3);
        tvRuleLine3.setVisibility(isRuleLine3Empty ? View.GONE : View.VISIBLE);
        if (isRuleLine1Empty && isRuleLine2Empty && isRuleLine3Empty) {
            llMoreOrLess.setVisibility(View.INVISIBLE);
        } else {
            llMoreOrLess.setVisibility(View.VISIBLE);
            tvMoreOrLess.setText("");
            imgMoreOrLess.setImageResource(R.drawable.ck_waiter_group_voucher_card_more);
            llRules.setVisibility(View.GONE);
        }
        tvUnavailableDateTips.setText("提示：开店宝如设置“非使用时间不可验券”，券使用条件以设置为准");
        // The tip is shown only when unavailableDate has text; it is hidden otherwise.
        tvUnavailableDateTips.setVisibility(isRuleLine2Empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Flips the rules panel based on its current visibility and swaps the label and the more/less
     * icon to match.
     */
    private void showMoreOrLess() {
        if (llRules.getVisibility() == View.VISIBLE) {
            tvMoreOrLess.setText("");
            imgMoreOrLess.setImageResource(R.drawable.ck_waiter_group_voucher_card_more);
            llRules.setVisibility(View.GONE);
        } else {
            tvMoreOrLess.setText("收起使用规则");
            imgMoreOrLess.setImageResource(R.drawable.ck_waiter_group_voucher_card_less);
            llRules.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void consumeFail(String msg, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        // The message and both flags go into a PayBizException, so the listener of the event
        // receives the failure details.
        PayResultEvent event = new PayResultEvent(new PayBizException(msg, hasBeenHandle, needRefreshCheckoutPage));
        RxBus.getInstance().post(event);
        consumeComplete();
    }

    @Override
    public void consumeSuccess() {
        // An event with no exception is what marks a success.
        PayResultEvent event = new PayResultEvent();
        RxBus.getInstance().post(event);
        consumeComplete();
    }

    @Override
    public void consumeUnknownResult(String msg, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        // Wraps the message in a PayUnknownResultException with both the handled and refresh flags
        // set to true before posting.
        PayUnknownResultException exception = new PayUnknownResultException(msg);
        exception.setHasBeenHandle(true);
        exception.setNeedRefreshCheckoutPage(true);
        PayResultEvent event = new PayResultEvent(exception);
        RxBus.getInstance().post(event);
        consumeComplete();
    }

    /**
     * The outcome methods and the load-error path all end here: it finishes the screen, clears the
     * manager's coupon state and logs completion.
     */
    public void consumeComplete() {
        finish();
        GroupCouponManager.getInstance().release();
        Logger2.info(LOG_TAG, "团购-核销完成");
    }

    @Override
    public void showMessageDialog(String title, final String message, final boolean hasHandleBiz) {
        // With hasHandleBiz, confirming reports a failure with the same message, marked handled
        // and needing refresh, which closes the screen. Without it no confirm listener is set.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setConfirmText(R.string.nw_ck_i_know);
        if (hasHandleBiz) {
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    consumeFail(message, true, true);
                }
            });
        }
        dialog.setButtonMode(2);
        dialog.show();
    }

    @Override
    public void showConsumeTimeoutDialog() {
        // The helper's Boolean result is routed to onConsumeTimeoutResult.
        ConsumeTimeoutHelper.showTimeoutDialog(this)
                .subscribe(this::onConsumeTimeoutResult);
    }

    private void onConsumeTimeoutResult(Boolean isAuthSuccess) throws Exception {
        // Both branches report an unknown result with the same flags; only the message differs.
        if (isAuthSuccess) {
            consumeUnknownResult("", true, true);
        } else {
            consumeUnknownResult("网络超时，未能获取到团购券核销结果", true, true);
        }
    }

    @Override
    public void showPayConflictDialog(final CommonDialogParams commonDialogParams) {
        // Texts come from the params. Confirm only dismisses the dialog and touching outside
        // cancels it, so the screen stays open either way.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(commonDialogParams.getTitle());
        dialog.setSubTitleText(commonDialogParams.getSubTitle());
        dialog.setMessage(commonDialogParams.getContent());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setButtonMode(2);
        dialog.setConfirmText(commonDialogParams.getRightBtnText());
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showDouYinConsumeResultDialog(final List<CouponRevokeItem> data) {
        // Inflates a result list backed by GroupResultAdapter. Confirm dismisses the dialog and
        // reports an unknown result, which closes the screen.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("");
        dialog.setContentLayout(R.layout.ck_mobile_confirm_dialog_group_result, new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                MaxHeightRecyclerView list = inflated.findViewById(R.id.list);
                list.setLayoutManager(new LinearLayoutManager(GroupConsumeActivity.this));
                list.setHasFixedSize(true);
                list.setAdapter(new GroupResultAdapter(data));
            }
        });
        dialog.setButtonMode(2);
        dialog.setConfirmText("");
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                consumeUnknownResult("未完全核销成功", true, true);
            }
        });
        dialog.show();
    }

    @Override
    public void forceConfirm(String message, String title, String leftText, final View.OnClickListener confirmListener, final View.OnClickListener cancelListener, DismissCallback dismissCallBack) {
        // Each caller listener is wrapped so that a null listener is skipped. The dismiss callback
        // is passed through unchanged.
        RepeatPayDialog repeatPayDialog = new RepeatPayDialog(this);
        repeatPayDialog.setLeftText(leftText);
        repeatPayDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        repeatPayDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        repeatPayDialog.setDismissCallback(dismissCallBack);
        repeatPayDialog.setMessage(message);
        repeatPayDialog.setTitleText(title);
        repeatPayDialog.show();
    }

    /**
     * 重新加载订单
     */
    @Override
    public void reloadOrder() {
        // After the base reload, the presenter fetches its redemption data again.
        super.reloadOrder();
        getPresenter().loadConsumeData();
    }

    @Override
    protected boolean needLoadOrder() {
        return false;
    }

    @Override
    public void dismissPayLoading() {
        // The pay loading indicator is the base class's general loading view.
        dismissLoading();
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }

    /**
     * Empty or null input gives "-". Otherwise a space follows every group of four characters:
     * "123456789" becomes "1234 5678 9", and a 12-character code ends with a trailing space.
     */
    private String formatCardNo(String cardNo) {
        if (StringUtils2.isEmpty(cardNo)) {
            return "-";
        }
        return cardNo.replaceAll("(.{4})", "$1 ");

    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }
}
