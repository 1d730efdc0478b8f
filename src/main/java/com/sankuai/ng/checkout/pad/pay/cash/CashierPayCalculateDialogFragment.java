/*
 * Extends the generic payment keypad dialog for cash payment. It adds quick-amount buttons and
 * appends a small-change rounding note to the detail line. Callers build it with newInstance, then
 * set the oddment amount and the show flag before the view is created. The order matters because
 * getDetailText reads both when initViews refreshes the detail line.
 */
package com.sankuai.ng.checkout.pad.pay.cash;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;

/**
 * 点菜宝-扩展的支付收款计算对话框，在明细中附加小额抹零提示
 */
public class CashierPayCalculateDialogFragment extends PayCalculateDialogFragment {

    public static final String TAG = "CashierPayCalculateDialogFragment";
    private boolean showAutoOddment = false;
    private long oddmentAmount;

    /**
     * Negative input is always allowed here, while the base factory takes it as a parameter. All
     * amounts are in cents.
     */
    public static CashierPayCalculateDialogFragment newInstance(String title,
                                                                long receivablePrice,
                                                                long inputPrice,
                                                                long totalPrice) {
        CashierPayCalculateDialogFragment f = new CashierPayCalculateDialogFragment();
        f.titleText.set(title);
        f.allowNegative.set(true);
        f.receivablePrice = receivablePrice;
        f.totalPrice = totalPrice;
        f.inputPrice = inputPrice;
        return f;
    }

    /**
     * 小额抹零信息，正数表示抹零金额，负数表示补零金额
     */
    public void setOddmentAmount(long oddmentAmount) {
        this.oddmentAmount = oddmentAmount;
    }

    public void setShowAutoOddment(boolean showAutoOddment) {
        this.showAutoOddment = showAutoOddment;
    }

    /**
     * @return 待收金额 待找零金额
     */
    @Override
    protected String getDetailText() {
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append(super.getDetailText());
        // Nothing is appended when the flag is off or the amount is zero. A negative amount is
        // written as an addition and a positive one as a deduction. For example, -20 gives "+",
        // the currency text and format(20), while 30 gives "-" and format(30). Both cases sit
        // inside full-width brackets.
        if (showAutoOddment && oddmentAmount != 0) {
            textBuilder.append("（");
            textBuilder.append(ResourceUtils.getString(R.string.nw_pad_order_checkout_auto_reduce));
            if (oddmentAmount < 0) {
                textBuilder.append("+");
                textBuilder.append(ResourceUtils.getString(R.string.nw_ck_rmb));
                textBuilder.append(MoneyUtils.format(-oddmentAmount));
            } else {
                textBuilder.append("-");
                textBuilder.append(ResourceUtils.getString(R.string.nw_ck_rmb));
                textBuilder.append(MoneyUtils.format(oddmentAmount));
            }
            textBuilder.append("）");
        }
        return textBuilder.toString();
    }

    @Override
    protected void initViews() {
        // The base initViews does not fill the quick-amount row, so it is filled here. It must
        // come after the binding and listeners are in place, because updateQuickNumbers reads the
        // binding.
        super.initViews();
        updateQuickNumbers();
    }
}
