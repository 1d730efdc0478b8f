/*
 * Abstract base for checkout screens: it reads order, table, member-card and calculation data from
 * a CheckoutViewModel shared with the host activity, and turns a chosen payment method into an
 * amount-entry popup, a scan, voucher or group activity, or a direct offline payment record.
 * Payment starts in pay(), which checks permission and the outstanding amount (receivable minus
 * paid) and then dispatches by payment type. Amount-entry popups call back into payWithAmount,
 * which builds an OrderPay and hands it to CheckoutActivity.payOfflineSave. checkout2() is the
 * settlement path: it requires paid to cover receivable and no pending payments or refunds, then
 * lets OrderUtils.changeCheck decide how change is handled before calling
 * CheckoutActivity.checkout. onCreate must run before any accessor, because checkoutViewModel is
 * assigned there.
 */
package com.sankuai.erp.waiter.ng.checkoutnew;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;
import com.sankuai.erp.waiter.ng.checkoutnew.group.GroupCodeScanActivity;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.checkoutnew.ng.CheckoutViewModel;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.ScanPayRedirectHolder;
import com.sankuai.erp.waiter.ng.checkoutnew.scan.QrScanPlusActivity;
import com.sankuai.erp.waiter.ng.checkoutnew.voucher.VoucherPayFlow;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.PayNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.actions.pay.PayNumberInputConfigs;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.SuggestionUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckBlockPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结账基类
 */

public abstract class BaseCheckoutFragment extends WaiterBaseFragment implements CheckoutActivity.CheckoutObserver {

    /**
     * Log tag used by checkout2 and its dialogs, separate from LOG_TAG, which pay() uses.
     */
    public static final String CHECKOUT_TAG = "checkout";

    /**
     * 日志打印的tag
     */
    protected static final String LOG_TAG = "BaseCheckoutFragment";

    protected static final String REDUCE_TAG = "tag_reduce";

    protected static final String DETAILS_TAG = "tag_details";

    private static final String COUPON_TAG = "tag_counpou";

    /**
     * 前台码支付使用前提示 true 表示不再提示
     */
    public static final String FRONT_DESK_HINT_KEY = "front_desk_code_use_hint";

    protected static final String EMPTY_STRING = "";

    /**
     * Value that getPaymentType2 can return; showChangeInputPay asks for a bill only in this mode,
     * and updateChangeDialog recalculates amounts only in this mode.
     */
    public static final int PAY_MODE_CASHIER = 1;

    /**
     * 默认支付
     */
    public static final int PAY_MODE_DEFAULT = 2;

    /**
     * Scoped to the activity, so every fragment of the same activity shares one checkoutManager
     * and sees the same order state; it is null until onCreate runs.
     */
    private CheckoutViewModel checkoutViewModel;

    /**
     * Static entry points that let anonymous listeners reach the private payment methods of a
     * given fragment instance.
     */
    public static void forwardPay(BaseCheckoutFragment baseCheckoutFragment, PosPaymentTO to) {
        baseCheckoutFragment.showNumberInputPay(to);
    }

    public static void forwardPayAmount(BaseCheckoutFragment baseCheckoutFragment, PosPaymentTO to, long amount) {
        baseCheckoutFragment.payWithAmount(to, amount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the fragment is not attached yet, this falls back to the tracker's current
        // activity, cast to FragmentActivity. Scoping the provider to the activity is what makes
        // the view model shared.
        checkoutViewModel = ViewModelProviders.of(getActivity() == null ? (FragmentActivity) ActivityTracker.getInstance().getCurrentActivity() : getActivity()).get(CheckoutViewModel.class);
        super.onCreate(savedInstanceState);
    }

    /**
     * 功能描述: 获取TableInfo对象
     */
    public TableInfo getTableInfo() {
        // Like the other accessors, this delegates to the shared checkoutManager and fails if
        // called before onCreate.
        return checkoutViewModel.checkoutManager.getTableInfo();
    }

    public OrderCalculateResult getCalculateResult(){
        return checkoutViewModel.checkoutManager.getCalculateResult();
    }

    /**
     * 功能描述: 获取OrderTo对象
     */
    public OrderTO getOrderTo() {
        return checkoutViewModel.checkoutManager.getOrderTo();
    }

    public Order getOrder2() {
        // Null-safe unwrap: returns null when there is no OrderTO, and otherwise whatever order it
        // holds.
        return getOrderTo() == null ? null : getOrderTo().getOrder();
    }

    public CompleteCardInfoDTO getCompleteCardInfo() {
        return checkoutViewModel.checkoutManager.getCardInfo();
    }

    /**
     * 功能描述: 刷新购物车, 提供给子类
     */
    public void refreshDishes() {
        CheckoutActivity checkoutActivity = getCheckoutActivity();
        if (checkoutActivity != null) {
            checkoutActivity.refreshCheckoutDish();
        }
    }

    /**
     * 功能描述: 获取结账页面对象, 提供给子类
     */
    public CheckoutActivity getCheckoutActivity() {
        // Returns null both when the fragment is detached and when the host is some other
        // activity, so callers that forward work to it skip that work silently.
        FragmentActivity checkoutActivity = getActivity();
        if (checkoutActivity != null && checkoutActivity instanceof CheckoutActivity) {
            return (CheckoutActivity) checkoutActivity;
        }
        return null;
    }

    /**
     * 功能描述: 获取已支付金额
     */
    public long getPayedAmount() {
        // Prefers the manager's cached order base. If there is none but an order exists, it
        // recalculates with the order's current oddment, stores the result in the manager and
        // re-reads the base. Only if the base is still missing does it compute the paid amount
        // from order.base. With no order it returns 0. Calling it can therefore replace the
        // manager's calculate result.
        if (checkoutViewModel.checkoutManager.getOrderBase() != null) {
            return checkoutViewModel.checkoutManager.getOrderBase().payed;
        }
        Order order = checkoutViewModel.checkoutManager.getOrder();
        if (order != null) {
            OrderCalculateResult calculateResult = OrderCalculateHelper.calculateWithReduce(order, order.base.oddment, false);
            checkoutViewModel.checkoutManager.setCalculateResult(calculateResult);
            if (checkoutViewModel.checkoutManager.getOrderBase() != null) return checkoutViewModel.checkoutManager.getOrderBase().payed;
            return PayResultUtils.calculatePayed(order.base);
        }
        return 0L;
    }

    /**
     * 获取支付方式类型, 出错时返回默认支付
     */
    public int getPaymentType2(Order order) {
        // Any exception during oddment resolution, including one caused by a null order, is
        // logged, and PAY_MODE_DEFAULT is returned.
        try {
            return OrderCalculateHelper.resolveOddment(order).getPaymentType();
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return PAY_MODE_DEFAULT;
    }


    public boolean isCashierOnly() {
        // True only when there is exactly one pay and it is of CASHIER type; getOrderTo() must not
        // be null here.
        List<OrderPay> pays = getOrderTo().order.pays;
        return pays != null && pays.size() == 1 && pays.get(0).getPayType() == PayTypeEnum.CASHIER.getTypeId();
    }

    /**
     * 功能描述: 获取应收金额
     */
    public long getReceivable() {
        // Returns 0 when there is no OrderTO, so the outstanding amount computed by callers
        // becomes zero or negative.
        if (getOrderTo() == null) {
            return 0L;
        }
        return getOrderTo().order.base.receivable;
    }

    private boolean checkAmountPositive(long amount) {
        // Zero or negative amounts show an informational dialog (only when the fragment is
        // attached) and return false. For example, receivable 5000 and paid 5000 give 0, so pay()
        // stops here.
        if (amount <= 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setProgress(2);
                dialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
                dialog.setMessageResId(R.string.nw_checkout_no_need_pay);
                DialogUtils2.showDialog(dialog);
            }
            return false;
        }
        return true;
    }

    private void showNumberInputPay(final PosPaymentTO to) {
        // Starts from the remaining amount. If this payment method already has an amount recorded
        // on the order, that amount is added back so the popup shows this method's total. Example:
        // receivable 10000 and paid 6000, of which 2000 came from this method, gives payAmount
        // 6000 with 2000 preset. Otherwise the preset is the whole remaining amount.
        long payAmount = getReceivable() - getPayedAmount();
        long usedVoucherAmount = OrderPayHelper2.getPayedAmount(getOrderTo(), to);
        if (usedVoucherAmount > 0) {
            payAmount += usedVoucherAmount;
        } else {
            usedVoucherAmount = payAmount;
        }
        PayNumberInputPopupWindowFragment payNumberInputPopupWindowFragment = new PayNumberInputPopupWindowFragment();
        // The suggestion helper receives the amount scaled by 0.01.
        PayNumberInputConfigs.SpecialCashPayConfig config = new PayNumberInputConfigs.SpecialCashPayConfig(getActivity(),
                payAmount, getReceivable(),
                usedVoucherAmount, SuggestionUtils.getSuggestions(payAmount * 0.01F, EMPTY_STRING), false, to.getName());
        payNumberInputPopupWindowFragment.setTheme(config);
        // A submit routes through forwardPayAmount to payWithAmount, which records the entered
        // amount as an offline OrderPay; price changes are ignored.
        payNumberInputPopupWindowFragment.setDismissListener(new PayNumberInputPopupWindowFragment.PayListener() {
            @Override
            public void onPaySubmit(long totalAmount, String remark) {
                forwardPayAmount(BaseCheckoutFragment.this, to, totalAmount);
            }

            @Override
            public void onPayPriceChange(long totalAmount, String remark) {

            }
        });
        payNumberInputPopupWindowFragment.showDialog(getChildFragmentManager());
    }

    /**
     * 会员余额支付
     */
    private void showBalancePayDialog() {
        long receivable = getReceivable() - getPayedAmount();
        long balance = 0;
        // If the card info or its assets are missing, the exception is logged and balance stays 0,
        // which caps both the preset and the maximum at 0.
        try {
            balance = checkoutViewModel.checkoutManager.getCardInfo().assets.balance;
        } catch (Exception e) {
            LoganLogger.logException(e);
        }

        // The preset is the smaller of remaining and balance; for example, remaining 8000 and
        // balance 5000 give 5000.
        long realPrice = receivable > balance ? balance : receivable;

        PayNumberInputPopupWindowFragment payNumberInputPopupWindowFragment = new PayNumberInputPopupWindowFragment();
        PayNumberInputConfigs.RealMemberPayConfig config = new PayNumberInputConfigs.RealMemberPayConfig(getActivity(),
                receivable, realPrice);
        payNumberInputPopupWindowFragment.setTheme(config);
        payNumberInputPopupWindowFragment.setMaxPrice(balance);
        payNumberInputPopupWindowFragment.setDismissListener(new PayNumberInputPopupWindowFragment.PayListener() {
            @Override
            public void onPaySubmit(long totalAmount, String remark) {
                // Member-balance submissions go to the activity's passport check instead of
                // payOfflineSave.
                getCheckoutActivity().checkPassportAndPay(totalAmount);
            }

            @Override
            public void onPayPriceChange(long totalAmount, String remark) {
            }
        });
        payNumberInputPopupWindowFragment.showDialog(getChildFragmentManager());


    }

    private OrderPay createOrderPay(Order order, PosPaymentTO to, long amount, String remark) {
        return OrderPayHelper2.recordPaymentResult(order,to,amount,remark);

    }


    /**
     * 功能描述: 根据给定金额和支付方式结账, 不带有支付备注
     *
     * @param to     支付方式
     * @param amount 金额
     */
    private void payWithAmount(PosPaymentTO to, long amount) {
        payWithRemark(to, amount, null);
    }


    /**
     * 功能描述: 根据给定金额和支付方式结账, 带有支付方式备注
     *
     * @param to     支付方式
     * @param amount 金额
     */
    private void payWithRemark(PosPaymentTO to, long amount, String remark) {
        // Builds the pay against the live order, so getOrderTo() must not be null.
        saveOfflinePay(createOrderPay(getOrderTo().order, to, amount, remark));
    }

    private void showChangeInputPay(final PosPaymentTO to) {
        long payedAmount = getPayedAmount();
        long receivableAmount = getReceivable();
        long payableAmount = receivableAmount - payedAmount;
        int payMode = getPaymentType2(getOrder2());
        // needBill is true only when the mode equals PAY_MODE_CASHIER's value.
        boolean needBill = payMode == 1;
        // As in showNumberInputPay, an amount already recorded for this method is added back to
        // the payable amount.
        long myusedMoney = OrderPayHelper2.getPayedAmount(getOrderTo(), to);
        if (myusedMoney > 0) {
            payableAmount += myusedMoney;
        } else {

            // On a cashier-mode order with nothing paid yet, the calculation's auto-oddment amount
            // replaces the remaining amount, but only when a calculate result exists.
            if (payMode == 1 && payedAmount == 0) {

                if (getCalculateResult() != null){
                    payableAmount = (int) getCalculateResult().getAutoOddmentAmount();
                }
            }
            myusedMoney = payableAmount;
        }
        PayNumberInputPopupWindowFragment payNumberInputPopupWindowFragment = new PayNumberInputPopupWindowFragment();
        PayNumberInputConfigs.CashPayConfig config = new PayNumberInputConfigs.CashPayConfig(getActivity(),
                payableAmount, receivableAmount,
                myusedMoney, SuggestionUtils.getSuggestions(payableAmount * 0.01F, EMPTY_STRING), false, needBill);
        // The popup starts from the live order's current autoOddment.
        config.setOddment((int) getOrderTo().order.base.autoOddment);
        // The callback receives a copy of the order, so updateChangeDialog can record trial
        // payments and recalculate without touching the live order.
        Order tempOrder = OrderCopyUtils.copyOrder(getOrderTo().order);
        config.setListener(new CheckoutPayCallback(this, payMode, tempOrder, to));
        payNumberInputPopupWindowFragment.setTheme(config);
        payNumberInputPopupWindowFragment.setDismissListener(new PayNumberInputPopupWindowFragment.PayListener() {
            @Override
            public void onPaySubmit(long totalAmount, String remark) {
                forwardPayAmount(BaseCheckoutFragment.this, to, totalAmount);
            }

            @Override
            public void onPayPriceChange(long totalAmount, String remark) {

            }
        });
        payNumberInputPopupWindowFragment.showDialog(getChildFragmentManager());
    }

    /**
     * Acts only in cashier mode, and only when every pay already on the live order is of cashier
     * type; an empty or null list passes. It records the amount on the passed order (the copy from
     * showChangeInputPay), recalculates with the live order's oddment and rewrites the popup
     * config's total, needed amount and oddment from the result. A failure is logged, and any
     * config values set before it stay in place.
     */
    public final void updateChangeDialog(int payMode,Order order,PosPaymentTO to,long amount,PayNumberInputConfigs.CashPayConfig config){
        if (payMode != PAY_MODE_CASHIER){
            return;
        }

        final List<OrderPay> pays = getOrderTo().getOrder().getPays();
        if (pays != null && !pays.isEmpty()){
            for (OrderPay pay : pays){
                if (pay.getPayType() != PayTypeEnum.CASHIER.getTypeId()){
                    return;
                }
            }
        }

        try {
            OrderPayHelper2.recordPayment(order, to, amount, null);
            OrderCalculateResult calculateResult = OrderCalculateHelper.calculateWithReduce(order,
                    getOrderTo().order.base.oddment, false);
            config.setTotalAmount((int) calculateResult.getOrder().base.receivable);
            config.setNeedAmount((int) calculateResult.getOrder().base.receivable);
            config.setOddment((int) calculateResult.getOrder().base.autoOddment);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
    }


    /**
     * 功能描述: 离线支付, 提供给子类调用
     *
     * @param pay 支付实体
     */
    public void saveOfflinePay(final OrderPay pay) {
        // With no CheckoutActivity host, the pay is dropped without notice.
        CheckoutActivity checkoutActivity = getCheckoutActivity();
        if (checkoutActivity != null) {
            checkoutActivity.payOfflineSave(pay);
        }
    }

    /**
     * 功能描述: 刷新优惠
     */
    public void refreshReduction() {
        CheckoutActivity checkoutActivity = getCheckoutActivity();
        if (checkoutActivity != null) {
            checkoutActivity.updateReductionInfo();
        }
    }

    /**
     * 结账
     */
    public void checkout2() {
        long paid = getPayedAmount();
        long receivable = getReceivable();
        // The order of checks matters: paid must cover receivable, then there must be no pending
        // payments or refunds, then a host activity is needed. Analytics are reported before the
        // order is checked for presence.
        if (receivable > paid) {
            ToastUtils.show(R.string.nw_can_not_checkout);
            return;
        }
        if (hasUnfinishedPayments()) {
            return;
        }
        CheckoutActivity activity = getCheckoutActivity();
        if (activity == null) {
            LoganLogger.error(CHECKOUT_TAG, "checkoutActivity==null");
            return;
        }
        trackCheckout();
        if (getOrderTo() == null || getOrderTo().getOrder() == null) {
            LoganLogger.error(CHECKOUT_TAG, "");
            return;
        }
        // The change check decides from the pays, the receivable and the paid amount. The flag
        // passed to checkout is true on CASH_CHANGE and false on NO_NEED_CHANGE. BLOCK and
        // OTHER_PAY_CHANGE open dialogs, and any other code shows the unsupported-checkout dialog.
        OrderChangeCheckResult orderChangeCheckResult = OrderUtils.changeCheck(getOrderTo().getOrder().getPays(), receivable, paid);
        if (orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode()) {
            LoganLogger.info(CHECKOUT_TAG, "");
            activity.checkout(false);
            return;
        }
        if (orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK.getCode()) {
            showBlockDialog(orderChangeCheckResult);
            return;
        }

        if (orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.CASH_CHANGE.getCode()) {
            LoganLogger.info(CHECKOUT_TAG, "");
            activity.checkout(true);
            return;
        }

        if (orderChangeCheckResult.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.OTHER_PAY_CHANGE.getCode()) {
            showChangeDialog();
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(getCheckoutActivity());
        dialog.setProgress(2);
        dialog.setConfirmTextResId(R.string.nw_dialog_know);
        dialog.setMessage(AppUtils.getString(R.string.nw_checkout_unsupport));
        DialogUtils2.showDialog(dialog);
    }


    /**
     * Lets the user choose: confirm calls checkout(true) and cancel calls checkout(false). Both
     * log the formatted change amount.
     */
    private void showChangeDialog() {
        LoganLogger.info(CHECKOUT_TAG, "\u5176\u4ed6\u65b9\u5f0f\u627e\u96f6");
        ConfirmDialog dialog = new ConfirmDialog(getCheckoutActivity());
        // Needs a non-null calculate result; the formatted change amount is used only in the log
        // lines below.
        String changeText = MoneyUtils.formatMoneyWithSymbol(getCalculateResult().getChangeOddment(), true);
        dialog.setMessage(AppUtils.getString(R.string.nw_checkout_change));
        dialog.setConfirmTextResId(R.string.nw_checkout_change_yes);
        dialog.setCancelTextResId(R.string.nw_checkout_change_no);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                LoganLogger.info(CHECKOUT_TAG, "\u7528\u6237\u70b9\u51fb\u627e\u96f6\uff1a" + changeText);
                getCheckoutActivity().checkout(true);
            }
        });
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                LoganLogger.info(CHECKOUT_TAG, "\u7528\u6237\u70b9\u51fb\u514d\u627e\uff1a" + changeText);
                getCheckoutActivity().checkout(false);
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    private void showBlockDialog(OrderChangeCheckResult orderChangeCheckResult) {
        LoganLogger.info(CHECKOUT_TAG, "");
        ConfirmDialog dialog = new ConfirmDialog(getCheckoutActivity());
        dialog.setProgress(2);
        dialog.setConfirmTextResId(R.string.nw_dialog_know);

        String blockPayTypeDesc = EMPTY_STRING;
        // The last entry of the block list is taken as the blocking pay type. An empty list is
        // only logged as a warning, and the dialog still shows.
        if (!CollectionUtils2.isEmpty(orderChangeCheckResult.getBlockPayTypeList())) {
            int size = orderChangeCheckResult.getBlockPayTypeList().size();
            OrderChangeCheckBlockPayTypeEnum orderChangeCheckBlockPayTypeEnum =
                    OrderChangeCheckBlockPayTypeEnum
                    .getByCode((Integer) orderChangeCheckResult.getBlockPayTypeList().get(size - 1));
            blockPayTypeDesc = orderChangeCheckBlockPayTypeEnum.getDesc();
        } else {
            LoganLogger.warn("[method=checkout]\u627e\u96f6\u8fd4\u56de\u963b\u585e\uff0c\u4f46\u662f\u6ca1\u6709\u963b\u585e\u7684\u652f\u4ed8\u65b9\u5f0f");
        }
        dialog.setMessage(AppUtils.getString(R.string.nw_checkout_must_cancel_pay));
        DialogUtils2.showDialog(dialog);
    }

    private boolean hasUnfinishedPayments() {
        // Returns false when there is no order data, so checkout proceeds.
        OrderTO orderTO = checkoutViewModel.checkoutManager.getOrderTo();
        if (orderTO == null) {
            return false;
        }

        Order order = orderTO.getOrder();
        if (order == null) {
            return false;
        }

        List<OrderPayBean> orderPays = PayResultUtils.getOrderPayBeans(orderTO);
        List<String> unPayIds = PayResultUtils.getUnpaidIds(order);
        List<String> unRefundIds = PayResultUtils.getUnrefundedIds(order);

        List<OrderPayBean> unPaid = PayResultUtils.filterPays(orderPays, FirstPayTypeFilter.INSTANCE);
        List<OrderPayBean> paying = PayResultUtils.filterPays(orderPays, SecondPayTypeFilter.INSTANCE);
        List<OrderPayBean> unRefund = PayResultUtils.filterRefunds(orderPays, ThirdPayTypeFilter.INSTANCE);
        List<OrderPayBean> refunding = PayResultUtils.filterRefunds(orderPays, FourthPayTypeFilter.INSTANCE);

        // The pay count sums unpaid ids, unrefunded ids and the beans matched by the first and
        // second filters; the refund count sums the third and fourth filters. The pay dialog takes
        // precedence when both counts are positive. Example: 1 unpaid id plus 1 paying bean gives
        // a count of 2 and returns true.
        int unFinPayCount = unPayIds.size() + unRefundIds.size() + unPaid.size() + paying.size();
        int unFinRefundCount = unRefund.size() + refunding.size();
        if (unFinPayCount > 0) {
            showUnfinishedDialog(String.format("\u6709%s\u7b14\u672a\u5b8c\u6210\u7684\u652f\u4ed8\uff0c\u8bf7\u5904\u7406\u540e\u518d\u7ed3\u8d26", unFinPayCount), EMPTY_STRING);
            return true;
        } else if (unFinRefundCount > 0) {
            showUnfinishedDialog(String.format("\u6709%s\u7b14\u672a\u5b8c\u6210\u7684\u9000\u6b3e\uff0c\u8bf7\u5904\u7406\u540e\u518d\u7ed3\u8d26", unFinRefundCount), "\u8bf7\u5230\u6536\u94f6\u673a\u4e0a\u5904\u7406");
            return true;
        }

        return false;
    }

    /**
     * Shown on AppUtils.getTopContext() rather than on the fragment's activity; the message is the
     * title, a blank line, then the subtitle.
     */
    private void showUnfinishedDialog(@NonNull String titleText, @NonNull String subtitle) {
        ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setChecked(true);
        dialog.setProgress(2);
        String msg = titleText + "\n" + "\n" + subtitle;
        dialog.setMessage(msg);
        dialog.setConfirmTextResId(R.string.nw_member_ok);
        dialog.show();
    }

    /**
     * 功能描述: 结账数据分析统计
     */
    private void trackCheckout() {
        // The event payload nests customData under "custom": the local order id when table info
        // exists, a dish count when an order exists, and the page duration.
        Map<String, Object> customData = new HashMap<>();
        Map<String, Object> data = new HashMap<>();
        if (getTableInfo() != null) {
            customData.put("local_order_id", getTableInfo().getOrderId());
        }
        OrderTO orderTO = getOrderTo();
        if (orderTO != null && orderTO.order != null) {
            customData.put("", OrderDishUtils.getTotalCount(OrderUtil2.buildDishBeans(orderTO.order)));
        }
        customData.put("duration", getPageDuration());
        data.put("custom", customData);
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", data, "");
    }


    /**
     * Always true here; because the method is public and overridable, subclasses can gate pay()
     * with it.
     */
    public boolean isPermitted() {
        return true;
    }

    /**
     * 功能描述: 付款
     *
     * @param to 支付方式
     */
    public void pay(PosPaymentTO to) {
        if (!isPermitted()) {
            ToastUtils.show(R.string.nw_no_permission_tip);
            return;
        }
        // Everything below needs a positive remaining amount; otherwise checkAmountPositive shows
        // its dialog and pay() stops.
        long countPayAmount = getReceivable() - getPayedAmount();
        if (!checkAmountPositive(countPayAmount)) {
            return;
        }
        // These branches only report analytics; the dispatch happens below.
        if (to.getNo() == PayTypeEnum.WEIXIN_CHARGE.getTypeId()) { //微信充值
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
        } else if (to.getNo() == PayTypeEnum.ALIPAY_CHARGE.getTypeId()) { //支付宝充值
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
        } else if (to.getNo() == PayTypeEnum.SCAN.getTypeId()) {
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
        }
        // Dispatch order matters: member balance first, then cash, then bank payment. A bank
        // payment that ScanPayRedirectHolder does not take falls through to the scan and custom
        // checks below.
        if (to.getNo() == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
            LoganLogger.info(LOG_TAG, "会员余额支付");
            showBalancePayDialog();
            return;
        } else if (PayTypeHelper.isCashierPayType(to.getNo())) {
            //现金
            LoganLogger.info(LOG_TAG, "");
            showChangeInputPay(to);
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");

            return;
        } else if (PayTypeHelper.isBankPayment(to)) { //扫码支付
            if (!checkAmountPositive(countPayAmount)) {
                return;
            }

            OrderTO orderTO = getOrderTo();
            if (orderTO == null) {
                ToastUtils.show("");
                LoganLogger.error(LOG_TAG, "");
                return;
            }

            // A true result means the redirect holder handled the payment and
            // CheckoutRefreshAction will refresh this fragment.
            if (new ScanPayRedirectHolder().tryPay(getChildFragmentManager(), countPayAmount, orderTO, new CheckoutRefreshAction(this))) {
                return;
            }
        }
        // 未被跳转处理时继续按其他支付方式判断
        if (PayTypeHelper.isScanPayment(to)) {
            // Opens the QR scanner with the remaining amount as the amount to collect.
            QrScanPlusActivity.open(getActivity(), countPayAmount, to, getOrderTo());

            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
            return;
        } else if (PayTypeHelper.isCustomPayment(to) || PayTypeHelper.isChargePayType(to.getNo())) {
            showNumberInputPay(to);
            return;
        } else if (PayTypeHelper.isVoucherPayment(to)) {
            payByVoucher(to);
            return;
        } else if (PayTypeHelper.isGroupPayType(to.getNo())) {
            // Assumes getOrderTo() is not null.
            GroupCodeScanActivity.open(getActivity(), getOrderTo().getOrder());
            return;
        } else if (to.getNo() == PayTypeEnum.FRONT_DESK_CODE.getTypeId()) { //前台码
            payByFrontDesk(to);
            return;
        }

        // Any type not matched above shows a toast and logs the payment object.
        ToastUtils.show("不支持的支付方式");
        LogHelper.error(LOG_TAG, "不支持的支付方式:{}", new Object[]{to});
    }

    private void payByVoucher(PosPaymentTO to) {
        new VoucherPayFlow().startPayFlow(getCheckoutActivity(), to, getOrder2());
    }

    private void payByFrontDesk(final PosPaymentTO to) {
        // The flag defaults to false, so the first use shows the hint dialog. Either button goes
        // on to the amount-entry popup, but only the cancel button stores the flag, after which
        // the dialog is skipped for good.
        if (AppPreferences.getPreferences().getBoolean(FRONT_DESK_HINT_KEY, false)) {
            showNumberInputPay(to);
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
            dialog.setTitle(R.string.nw_checkout_front_desk_code_hint_title);
            dialog.setMessageResId(R.string.nw_checkout_front_desk_code_hint);
            dialog.setChecked(true);
            dialog.setCancelTextResId(R.string.nw_checkout_front_desk_code_never);
            dialog.setConfirmTextResId(R.string.nw_checkout_front_desk_code_paid);
            dialog.setProgress(1);
            dialog.setCancelListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    forwardPay(BaseCheckoutFragment.this, to);
                    AppPreferences.getPreferences().edit()
                            .putBoolean(FRONT_DESK_HINT_KEY, true)
                            .apply();
                    dialog.dismiss();
                }
            });
            dialog.setConfirmListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    forwardPay(BaseCheckoutFragment.this, to);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Does nothing here; subclasses override it to react to order updates pushed by the activity.
     */
    @Override
    public void onOrderUpdated(OrderTO orderTO) {

    }
}
