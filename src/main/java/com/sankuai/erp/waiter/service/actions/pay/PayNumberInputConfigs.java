/*
 * Themes that set up a PayNumberInputLayout keypad for three kinds of entry: cash received (plus a
 * locked variant of it), a member amount measured against a threshold, and a reduction. Each
 * theme's configure fills the layout Builder once, using its stored amounts for the titles, the
 * starting amount and the content text. After that, the layout calls onInputChanged with each
 * typed amount so the theme can rebuild the content text, and acceptInput decides whether a
 * keystroke is taken. Every theme formats its amounts through MoneyUtils or NumberUtils.
 */
package com.sankuai.erp.waiter.service.actions.pay;

import android.content.Context;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;

import java.util.List;

public class PayNumberInputConfigs {

    /**
     * 实收变化事件监听器
     */
    public interface AmountChangeListener {
        /**
         * CashPayConfig calls this with the currently typed amount and with itself, just before it
         * refreshes the content text.
         */
        void onAmountChanged(long needAmount, CashPayConfig config);
    }


    /**
     * 实收金额输入配置
     */
    public static class CashPayConfig extends PayNumberInputLayout.Theme {
        /**
         * The context supplies the title strings for configure and for both title builders, so it
         * must be non-null before either runs.
         */
        private Context context;
        private boolean useFirstTitle;
        /**
         * The constructor always overwrites this default with its own argument.
         */
        private boolean showOddment = true;
        /**
         * Only the absolute value is displayed: -50 and 50 produce the same text, and zero hides
         * the oddment part.
         */
        private long oddment;
        private List<String> payMethods;
        /**
         * This is the reference amount for the over/under split in buildTitleFor and for the
         * initial remainder in buildTitle.
         */
        private long totalAmount;
        /**
         * This value is only displayed, after the pre-title; it takes no part in any comparison.
         */
        private long needAmount;
        private long paidAmount;
        private AmountChangeListener listener;
        protected boolean selectable;
        /**
         * This stays true unless setConfirmable or a subclass changes it, because the constructor
         * leaves it alone.
         */
        protected boolean confirmable = true;

        public CashPayConfig(Context context, long totalAmount,
                             long needAmount, long paidAmount, List<String> payMethods,
                             boolean useFirstTitle, boolean showOddment) {
            this.context = context;
            this.totalAmount = totalAmount;
            this.needAmount = needAmount;
            this.paidAmount = paidAmount;
            this.payMethods = payMethods;
            this.useFirstTitle = useFirstTitle;
            this.showOddment = showOddment;
            this.selectable = true;
        }

        public void setConfirmable(boolean confirmable) {
            this.confirmable = confirmable;
        }

        /**
         * Values from this and the other int setters are widened to long; larger amounts can only
         * come through the constructor.
         */
        public void setOddment(int oddment) {
            this.oddment = oddment;
        }

        public void setListener(AmountChangeListener listener) {
            this.listener = listener;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setNeedAmount(int needAmount) {
            this.needAmount = needAmount;
        }

        public void setPaidAmount(int paidAmount) {
            this.paidAmount = paidAmount;
        }

        @Override
        public void configure(PayNumberInputLayout.Builder builder) {
            // The total is shown as the pre-value, formatted with NumberUtils rather than
            // MoneyUtils.
            String defString = NumberUtils.formatAmount(totalAmount);

            // inputText and amount both start from paidAmount, so the keypad opens already holding
            // the paid value. The pre-title resource is picked by the same flag that buildTitle
            // uses.
            builder.showHeader(false)
                    .showPreTitle(true)
                    .preTitle(useFirstTitle ? R.string.na_pay_theme_real_cash_pre_title : R.string.na_pay_theme_real_cash_pre_title1)
                    .preValue(defString)
                    .inputText(NumberUtils.formatAmount(paidAmount))
                    .showResultTitle(true)
                    .resultTitle(R.string.na_pay_theme_real_cash_result_title)
                    .showBackButton(false)
                    .showKeypad(true)
                    .postTitle(R.string.na_pay_theme_real_cash_post_title_less)
                    .amount(paidAmount)
                    .options(payMethods)
                    .hint(context.getString(R.string.na_pay_theme_real_cash_result_title))
                    .confirmable(confirmable)
                    .contentText(buildTitle());
        }


        @Override
        public void onInputChanged(long amount, PayNumberInputLayout layout) {
            // The listener is optional; when it is null the content text is still refreshed.
            if (listener != null) {
                listener.onAmountChanged(amount, this);
            }
            layout.setContentTextView(buildTitleFor(amount));
        }

        /**
         * This builds the initial content text from stored state only. For example, with need
         * 7000, total 10000 and paid 3000, it shows 7000 after the pre-title and then the "less"
         * wording with 10000 - 3000 = 7000.
         */
        private String buildTitle() {
            String targetString = MoneyUtils.formatCents(needAmount, true);
            StringBuilder sb = new StringBuilder();
            if (useFirstTitle) {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title));
            } else {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title1));
            }
            sb.append("");
            sb.append(targetString);
            sb.append("");

            sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_less));
            sb.append("");
            sb.append(MoneyUtils.formatCents(totalAmount - paidAmount, true));
            // The oddment part is added only when the flag allows it and the oddment is nonzero.
            // The same block is repeated in buildTitleFor.
            if (showOddment && oddment != 0) {
                sb.append("");
                sb.append(context.getString(R.string.na_pay_theme_auto_oddment));
                if (oddment < 0) {
                    sb.append("");
                    sb.append(MoneyUtils.formatCents(-oddment, true));
                } else {
                    sb.append("");
                    sb.append(MoneyUtils.formatCents(oddment, true));
                }
                sb.append("");
            }
            return sb.toString();
        }

        /**
         * This is the same layout as buildTitle, except that the difference comes from the typed
         * amount instead of paidAmount.
         */
        private String buildTitleFor(long amount) {
            String targetString = MoneyUtils.formatCents(needAmount, true);
            StringBuilder sb = new StringBuilder();
            if (useFirstTitle) {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title));
            } else {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_pre_title1));
            }
            sb.append("");
            sb.append(targetString);
            sb.append("");
            // An amount equal to the total takes this branch and shows zero. For example, total
            // 10000 and typed 12000 shows the "more" wording with 2000, while typed 8000 falls to
            // the "less" branch with 2000.
            if (amount >= totalAmount) {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_more));
                sb.append("");
                sb.append(MoneyUtils.formatCents(amount - totalAmount, true));
            } else {

                sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_less));
                sb.append("");
                sb.append(MoneyUtils.formatCents(totalAmount - amount, true));
            }
            if (showOddment && oddment != 0) {
                sb.append("");
                sb.append(context.getString(R.string.na_pay_theme_auto_oddment));
                if (oddment < 0) {
                    sb.append("");
                    sb.append(MoneyUtils.formatCents(-oddment, true));
                } else {
                    sb.append("");
                    sb.append(MoneyUtils.formatCents(oddment, true));
                }
                sb.append("");
            }
            return sb.toString();
        }

        @Override
        public boolean acceptInput(boolean overflow, boolean eraseEvent, boolean isValid, long money) {
            // Erase events and invalid input are rejected. Overflow and the money value are
            // ignored, so overflowing input is still accepted here.
            return !eraseEvent && isValid;
        }
    }


    // 特殊情况下使用金额的规则
    public static class SpecialCashPayConfig extends CashPayConfig {

        /**
         * This text replaces the hint that the parent configure sets.
         */
        private String note;

        public SpecialCashPayConfig(Context context, long totalAmount,
                                    long needAmount, long paidAmount, List<String> payMethods,
                                    boolean useFirstTitle, String note) {
            // Because showOddment is passed as false, the oddment part never appears in this
            // variant's text.
            super(context, totalAmount, needAmount, paidAmount, payMethods, useFirstTitle, false);
            this.note = note;
            this.selectable = false;
            // This is set before configure runs, so the parent's configure passes false to the
            // builder and confirmation is turned off.
            this.confirmable = false;
        }

        @Override
        public void configure(PayNumberInputLayout.Builder builder) {
            // The parent must run first, so that hint(note) overrides the hint it set; in the
            // reverse order the note would be lost.
            super.configure(builder);
            builder.hint(note);
        }

        @Override
        public boolean acceptInput(boolean overflow, boolean eraseEvent, boolean isValid, long money) {
            // This is stricter than the parent check because overflowing input is also refused.
            return !overflow && !eraseEvent && isValid;
        }
    }

    /**
     * 实收会员金额输入配置
     */
    public static class RealMemberPayConfig extends PayNumberInputLayout.Theme {

        private Context context;
        private long memberThreshold;
        /**
         * This is both the keypad's starting amount and the value subtracted in the initial hint
         * text.
         */
        private long receivedAmount;


        public RealMemberPayConfig(Context context, long memberThreshold, long receivedAmount) {
            this.context = context;
            this.memberThreshold = memberThreshold;
            this.receivedAmount = receivedAmount;
        }

        public void setMemberThreshold(int memberThreshold) {
            this.memberThreshold = memberThreshold;
        }

        public void setReceivedAmount(int receivedAmount) {
            this.receivedAmount = receivedAmount;
        }

        /**
         * This class does not override acceptInput, so keystrokes are judged by the inherited
         * Theme rule. Confirmation is always disabled.
         */
        @Override
        public void configure(PayNumberInputLayout.Builder builder) {
            String defString = NumberUtils.formatAmount(memberThreshold);
            String contentText = buildHintText();
            builder.showHeader(false)
                    .showPreTitle(true)
                    .inputText(NumberUtils.formatAmount(receivedAmount))
                    .showResultTitle(true)
                    .resultTitle(R.string.na_pay_theme_real_member)
                    .showBackButton(false)
                    .showKeypad(true)
                    .amount(receivedAmount)
                    .hint(context.getString(R.string.na_pay_theme_real_member))
                    .confirmable(false)
                    .contentText(contentText);
        }

        @Override
        public void onInputChanged(long amount, PayNumberInputLayout layout) {
            String text = buildHintTextFor(amount);
            layout.setContentTextView(text);
        }

        /**
         * For example, with threshold 5000 and received 2000, the text shows 5000 as the needed
         * amount and then the "less" wording with 3000.
         */
        private String buildHintText() {
            String targetString = MoneyUtils.formatCents(memberThreshold, true);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.na_pay_theme_real_member_need));
            sb.append("");
            sb.append(targetString);
            sb.append("");
            sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_less));
            sb.append("");
            sb.append(MoneyUtils.formatCents(memberThreshold - receivedAmount, true));
            return sb.toString();
        }

        private String buildHintTextFor(long amount) {
            String targetString = MoneyUtils.formatCents(memberThreshold, true);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getString(R.string.na_pay_theme_real_member_need));
            sb.append("");
            sb.append(targetString);
            sb.append("");
            // The split is the same as in CashPayConfig: typed 6000 against threshold 5000 shows
            // "more" with 1000, and an amount equal to the threshold shows "more" with zero.
            if (amount >= memberThreshold) {
                sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_more));
                sb.append("");
                sb.append(MoneyUtils.formatCents(amount - memberThreshold, true));
            } else {

                sb.append(context.getString(R.string.na_pay_theme_real_cash_post_title_less));
                sb.append("");
                sb.append(MoneyUtils.formatCents(memberThreshold - amount, true));
            }
            return sb.toString();
        }
    }


    /**
     * 减免金额输入配置
     */
    public static class ReductionPayConfig extends PayNumberInputLayout.Theme {
        /**
         * This is the upper cap on an accepted reduction, applied in acceptInput alongside
         * maxPayable.
         */
        private static final int MAX_REDUCTION_AMOUNT = 9999900;
        private String label;
        private long maxPayable;
        private long reductionAmount;

        public ReductionPayConfig(String label, long maxPayable, long reductionAmount) {
            this.maxPayable = maxPayable;
            // A closing parenthesis is appended to the label; string concatenation turns a null
            // label into the text null).
            this.label = "" + label + ")";
            this.reductionAmount = reductionAmount;
        }

        @Override
        public void configure(PayNumberInputLayout.Builder builder) {
            // The content text starts as the prefix followed by formatPrice(0); the remainder
            // based on maxPayable appears only after the first onInputChanged.
            builder.showHeader(false)
                    .showPreTitle(false)
                    .showResultTitle(true)
                    .resultLabel(label)
                    .showBackButton(true)
                    .backText(R.string.na_pay_theme_reduce_back)
                    .resultTitle(R.string.na_pay_theme_reduction_title)
                    .amount(reductionAmount)
                    .showPostTitle(true)
                    .postTitle(R.string.na_pay_theme_reduction_post_title)
                    .confirmable(false)
                    .contentText("减免后应收：" + NumberUtils.formatPrice(0));
        }

        @Override
        public void onInputChanged(long amount, PayNumberInputLayout layout) {
            // The remainder is maxPayable minus the typed amount. For example, 10000 - 1500 gives
            // 8500, formatted with NumberUtils.formatAmount.
            layout.setContentTextView("减免后应收：" + NumberUtils.formatAmount(maxPayable - amount));
        }

        @Override
        public boolean acceptInput(boolean overflow, boolean eraseEvent, boolean isValid, long money) {
            // The inherited rule must pass first, then the amount must not exceed maxPayable or
            // the fixed cap. Because of the maxPayable check, the remainder shown for accepted
            // input is never negative when maxPayable is at least zero.
            return super.acceptInput(overflow, eraseEvent, isValid, money)
                    && money <= maxPayable
                    && money <= MAX_REDUCTION_AMOUNT;
        }
    }
}
