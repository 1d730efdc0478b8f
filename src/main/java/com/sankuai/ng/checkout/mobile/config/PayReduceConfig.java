/*
 * Configures the amount-entry panel PayNumberInputLayout for cash payment, limited reduction and
 * member payment. Each nested config fills a PayNumberInputLayout.Builder in attach with
 * titles, a starting amount and a summary line. It rebuilds that summary in onPriceChange as the
 * amount changes, and answers isCommitEnabled to allow or block confirmation. Summaries are always
 * rebuilt from the current field values, so setters take effect only at the next rebuild.
 */
package com.sankuai.ng.checkout.mobile.config;

import android.content.Context;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.pay.cash.PayNumberInputLayout;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

public class PayReduceConfig {

    /**
     * Cash panel with a caller-supplied title. It always passes false for autoOddmentEnabled, so
     * no oddment note appears, and it starts with the input row hidden; setInputVisible can still
     * change that before attach.
     */
    public static class TitledCashPayConfig extends CashPayConfig {

        private final String titleText;


        public TitledCashPayConfig(Context context, long originalAmount, long payableAmount, long inputAmount, List<String> discountItems, boolean preTitleFlag, String title) {
            super(context, originalAmount, payableAmount, inputAmount, discountItems, preTitleFlag, false);
            this.titleText = title;
            this.customTitle = false;
            this.inputVisible = false;
        }

        @Override
        public void attach(PayNumberInputLayout.Builder builder) {
            super.attach(builder);
            // Must follow super.attach, which also sets a title; this later call replaces it
            // with titleText.
            builder.setTitleText(titleText);
        }

        @Override
        protected boolean isCommitEnabled(boolean confirmAllowed, boolean amountMatched, boolean inputChanged, long payAmount) {
            return !amountMatched && inputChanged;
        }
    }

    /**
     * Cash panel showing the original total, an editable amount prefilled with discountAmount plus
     * quick-pick amounts, and a summary comparing the paid amount with the difference. The
     * optional listener sees every edited amount.
     */
    public static class CashPayConfig extends PayNumberInputLayout.Listener {

        protected boolean inputVisible = true;
        private final Context context;
        private ReduceChangeListener listener;
        private boolean preTitleFlag;
        private long totalAmount;
        private long paidAmount;
        private long discountAmount;
        private List<String> discountItems;
        protected boolean customTitle;
        /**
         * Signed adjustment shown as an auto-oddment note, hidden when zero. The sign is inverted
         * on screen: -50 prints +¥ with MoneyUtils.format(50), and 50 prints -¥.
         */
        private long oddment;
        protected boolean autoOddmentEnabled = true;

        public CashPayConfig(Context context, long originalAmount, long payableAmount, long inputAmount, List<String> discountItems, boolean preTitleFlag, boolean autoOddmentEnabled) {
            this.context = context;
            // Arguments are stored under other names: originalAmount becomes totalAmount,
            // payableAmount becomes paidAmount, and inputAmount becomes discountAmount.
            // discountAmount also seeds the input text and amount in attach.
            this.totalAmount = originalAmount;
            this.paidAmount = payableAmount;
            this.discountAmount = inputAmount;
            this.discountItems = discountItems;
            this.preTitleFlag = preTitleFlag;
            this.autoOddmentEnabled = autoOddmentEnabled;
            this.customTitle = true;
        }

        public void setInputVisible(boolean inputVisible) {
            this.inputVisible = inputVisible;
        }

        public void setOddment(long s) {
            this.oddment = s;
        }

        public void setListener(ReduceChangeListener listener) {
            this.listener = listener;
        }

        public void setTotalAmount(long total) {
            this.totalAmount = total;
        }

        public void setPaidAmount(long paid) {
            this.paidAmount = paid;
        }

        /**
         * Takes an int, so unlike the constructor it cannot set a value outside the int range.
         */
        public void setDiscountAmount(int discount) {
            this.discountAmount = discount;
        }

        @Override
        public void attach(PayNumberInputLayout.Builder builder) {
            String totalPriceDesc = NumberUtils.formatPrice(totalAmount);
            String correctPriceDesc = NumberUtils.formatPrice(discountAmount);
            builder.setShowHeader(false).setPreTitleVisible(true)
                    .setUpperResId(preTitleFlag ? R.string.na_pay_theme_real_cash_pre_title : R.string.na_pay_theme_real_cash_pre_title1)
                    .setUpperText(totalPriceDesc)
                    .setResultText(correctPriceDesc)
                    .setResultVisible(true)
                    .setResultResId(R.string.na_pay_theme_real_cash_result_title)
                    .setHintVisible(false)
                    .setAutoSelect(true)
                    .setNoteResId(R.string.na_pay_theme_real_cash_post_title_less)
                    .setInitPrice(discountAmount)
                    .setGuessPrices(discountItems)
                    .setTitleText(context.getString(R.string.na_pay_theme_real_cash_result_title))
                    .setInputVisible(inputVisible)
                    .setContentText(buildResultText());
        }

        @Override
        public void onPriceChange(long newAmount, PayNumberInputLayout layout) {
            // The listener runs first and receives this config. Any setter it calls, such as
            // setPaidAmount or setOddment, is therefore already reflected in the text built next.
            // A null listener is skipped.
            if (listener != null) {
                listener.onAmountChanged(newAmount, this);
            }
            layout.setContentTextView(buildChangeText(newAmount));
        }

        /**
         * Rebuilds the summary for an amount without notifying the listener.
         */
        public void refreshText(long amount, PayNumberInputLayout layout) {
            layout.setContentTextView(buildChangeText(amount));
        }

        /**
         * Initial summary: the pre title, ¥ and the paid amount, then the less post title and
         * totalAmount minus discountAmount. For example, totalAmount 10000 and discountAmount 9800
         * show MoneyUtils.format(200) after the post title.
         */
        private String buildResultText() {
            String paidText = MoneyUtils.format(paidAmount);
            StringBuilder sb = new StringBuilder();
            if (preTitleFlag) {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title));
            } else {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title1));
            }
            sb.append("¥").append(paidText).append("，");
            sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_less));
            sb.append("¥").append(MoneyUtils.format(totalAmount - discountAmount));
            if (autoOddmentEnabled && oddment != 0) {
                sb.append("（").append(context.getString(R.string.na_pay_theme_auto_oddment));
                sb.append((oddment < 0) ? "+¥" : "-¥").append(MoneyUtils.format(Math.abs(-oddment)));
                sb.append("）");
            }
            return sb.toString();
        }

        private String buildChangeText(long newAmount) {
            String paidText = MoneyUtils.format(paidAmount);
            StringBuilder sb = new StringBuilder();
            if (preTitleFlag) {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title));
            } else {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title1));
            }
            sb.append("¥").append(paidText).append("，");
            // Amounts at or above the total take the more post title and lower ones the less
            // title, followed by the absolute difference. With totalAmount 10000: 10500 gives more
            // and format(500), 9800 gives less and format(200), and 10000 gives more and
            // format(0).
            if (newAmount >= totalAmount) {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_more));
            } else {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_less));
            }
            sb.append("¥").append(MoneyUtils.format(Math.abs(totalAmount - newAmount)));
            if (autoOddmentEnabled && oddment != 0) {
                sb.append("（").append(context.getString(R.string.na_pay_theme_auto_oddment));
                sb.append((oddment < 0) ? "+¥" : "-¥").append(MoneyUtils.format(Math.abs(-oddment)));
                sb.append("）");
            }
            return sb.toString();
        }

        /**
         * Confirmable only when the amount does not already match and the input has changed;
         * confirmAllowed and payAmount are ignored.
         */
        @Override
        protected boolean isCommitEnabled(boolean confirmAllowed, boolean amountMatched, boolean inputChanged, long payAmount) {
            return !amountMatched && inputChanged;
        }

    }

    /**
     * Same panel and text as UpperLimitReduceConfig, but isCommitEnabled always returns true, so
     * neither the limits nor the inherited check block confirmation.
     */
    public static class FixedLimitReduceConfig extends UpperLimitReduceConfig {

        public FixedLimitReduceConfig(String requiredAmount, long requiredAmountloat, long originAmount) {
            super(requiredAmount, requiredAmountloat, originAmount);
        }

        @Override
        protected boolean isCommitEnabled(boolean confirmAllowed, boolean amountMatched, boolean inputChanged, long payAmount) {
            return true;
        }
    }

    /**
     * Reduction panel with the input row hidden and a hint naming the upper limit.
     */
    public static class UpperLimitReduceConfig extends PayNumberInputLayout.Listener {

        private static final int MAX_LIMIT = 9999900;//固定上限

        private long limit;
        private String limitText;
        private long payableAmount;

        /**
         * requiredAmount is only hint text. requiredAmountloat is the numeric limit used for
         * checks and for the remaining amount. originAmount is the starting amount given to the
         * builder.
         */
        public UpperLimitReduceConfig(String requiredAmount, long requiredAmountloat, long originAmount) {
            this.limit = requiredAmountloat;
            this.limitText = "上限(¥" + requiredAmount + ")";
            this.payableAmount = originAmount;
        }

        @Override
        public void attach(PayNumberInputLayout.Builder builder) {
            // The first content line formats limit minus the starting payableAmount, as
            // onPriceChange does for later amounts, until onPriceChange replaces it.
            String correctPriceDesc = "减免后应收：" + NumberUtils.formatPrice(limit - payableAmount);
            builder.setShowHeader(false).setPreTitleVisible(false).setResultVisible(true)
                    .setResultHint(limitText).setHintVisible(true)
                    .setBackText(R.string.na_pay_theme_reduce_back).setResultResId(R.string.na_pay_theme_reduction_title)
                    .setInitPrice(payableAmount)
                    .setPostTitleVisible(true).setNoteResId(R.string.na_pay_theme_reduction_post_title)
                    .setInputVisible(false)
                    .setContentText(correctPriceDesc);
        }

        @Override
        public void onPriceChange(long newAmount, PayNumberInputLayout layout) {
            // The remaining amount is limit minus the entered reduction: limit 5000 and newAmount
            // 1200 show formatPrice(3800).
            String text = "减免后应收：" + NumberUtils.formatPrice(limit - newAmount);
            layout.setContentTextView(text);
        }

        @Override
        protected boolean isCommitEnabled(boolean confirmAllowed, boolean amountMatched, boolean inputChanged, long payAmount) {
            // All three must hold: the inherited check, payAmount not above limit, and payAmount
            // not above MAX_LIMIT. With limit 5000, an amount of 5000 passes and 5001 fails.
            return super.isCommitEnabled(confirmAllowed, amountMatched, inputChanged, payAmount) && payAmount <= limit && payAmount <= MAX_LIMIT;
        }
    }

    /**
     * Member payment panel with the input row hidden. Its summary shows the benefit balance and
     * limit when benefitLimit is zero or more; otherwise it shows the required amount and the gap
     * to the input.
     */
    public static class MemberPayConfig extends PayNumberInputLayout.Listener {

        private final Context context;
        private long inputAmount;
        private long requiredAmount;
        private long benefitBalance;
        private long benefitLimit;

        public MemberPayConfig(Context context, long requiredAmount, long inputAmount, long benefitBalance, long benefitLimit) {
            this.context = context;
            this.requiredAmount = requiredAmount;
            this.inputAmount = inputAmount;
            this.benefitBalance = benefitBalance;
            this.benefitLimit = benefitLimit;
        }

        public void setRequiredAmount(int requiredAmount) {
            this.requiredAmount = requiredAmount;
        }

        public void setInputAmount(int inputAmount) {
            this.inputAmount = inputAmount;
        }

        @Override
        public void attach(PayNumberInputLayout.Builder builder) {
            String requiredMoneyText = NumberUtils.formatPrice(requiredAmount);
            builder.setShowHeader(false).setPreTitleVisible(true)
                    .setResultText(NumberUtils.formatPrice(inputAmount)).setResultVisible(true)
                    .setResultResId(R.string.na_pay_theme_real_member).setHintVisible(false).setAutoSelect(true)
                    .setInitPrice(inputAmount).setTitleText(context.getString(R.string.na_pay_theme_real_member))
                    .setInputVisible(false)
                    .setContentText(buildRequiredText());
        }

        @Override
        public void onPriceChange(long newAmount, PayNumberInputLayout layout) {
            layout.setContentTextView(buildProgressText(newAmount));
        }

        /**
         * Without benefit text, it shows requiredAmount and then the less post title with
         * requiredAmount minus inputAmount: 3000 and 1000 give format(2000).
         */
        private String buildRequiredText() {
            String benefitText = buildBenefitText();
            if (StringUtils2.isEmpty(benefitText)) {
                String requiredMoneyText = MoneyUtils.format(requiredAmount);
                benefitText = context.getString(R.string.na_pay_theme_real_member_need) + "¥" + requiredMoneyText + "，" +
                        context.getString(R.string.na_pay_theme_real_cash_post_title_less) + "¥" + MoneyUtils.format(requiredAmount - inputAmount);
            }
            return benefitText;
        }

        private String buildProgressText(long dealAmount) {
            String benefitText = buildBenefitText();
            if (StringUtils2.isEmpty(benefitText)) {
                String requiredMoneyText = MoneyUtils.format(requiredAmount);
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.na_pay_theme_real_member_need))
                        .append("¥").append(requiredMoneyText).append("，");
                // With requiredAmount 3000, dealAmount 3500 shows the more title and format(500),
                // while 2000 shows less and format(1000).
                if (dealAmount >= requiredAmount) {
                    sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_more));
                } else {
                    sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_less));
                }
                sb.append("¥").append(MoneyUtils.format(Math.abs(requiredAmount - dealAmount)));
                benefitText = sb.toString();
            }
            return benefitText;
        }

        /**
         * An empty result makes both callers fall back to the required-amount text; any limit of
         * zero or more yields the balance and limit message.
         */
        private String buildBenefitText() {
            // 限额为负时不显示
            if (benefitLimit < 0) {
                return "";
            }

            return ResourceUtils.getString(R.string.nw_checkout_theme_benefit_current_remainder_limit, MoneyUtils.format(benefitBalance), MoneyUtils.format(benefitLimit));
        }

    }

    /**
     * Called by CashPayConfig.onPriceChange with the new amount and the calling config, before
     * the summary text is rebuilt.
     */
    public interface ReduceChangeListener {
        void onAmountChanged(long changedAmount, CashPayConfig config);
    }
}
