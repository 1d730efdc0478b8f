/*
 * Custom keypad view for entering a money amount: it inflates the keyboard layout, routes every
 * key press through one click listener to a PriceInputController, and shows the resulting text and
 * commit state. The controller edits the text and calls back into this view
 * (setResultPriceTextView, updatePrice, setCommitViewEnable, submit, cancel), and this view
 * notifies its PayNumberInputCallback and the optional Listener in Params. The Builder passed to
 * the constructor is itself the Params object the view keeps, so the builder and the view share
 * that state. The constructor order matters: views must exist before params are applied, and the
 * commit view must be found before the first price is set.
 */
package com.sankuai.ng.checkout.mobile.pay.cash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.common.widget.mobile.view.PriceArrayFlowLayout;

import java.util.List;

@SuppressLint({"ViewConstructor"})
public class PayNumberInputLayout extends LinearLayout {

    private ViewGroup keyboard;
    private ViewGroup keyboardCommands;
    private TextView resultPriceView;
    private ImageButton doubleDeleteButton;
    // This is the same object as the Builder used to build the view, not a copy.
    private PayNumberInputLayout.Params params = null;
    private PayNumberInputLayout.KeyClickListener keyListener = new PayNumberInputLayout.KeyClickListener();
    // Holds the typed text and decimal state; every edit comes back through refresh into this
    // view.
    private PriceInputController inputState = new PriceInputController();
    private PayNumberInputCallback callback = null;
    // Long.MIN_VALUE never matches a real price, so the first updatePrice call always notifies.
    private long lastPrice = -9223372036854775808L;
    private String lastText = null;
    private LinearLayout payRoundPanel;
    private TextView commitView;
    private TextView contentView;
    private TextView titleView;
    private PriceArrayFlowLayout guessPriceView = null;

    private View upperPanel;

    // setParams needs the views from initViews, and setPrice triggers refresh, which uses the
    // commit view found in bindListeners and params.listener from setParams, so these calls cannot
    // be reordered.
    public PayNumberInputLayout(PayNumberInputLayout.Builder builder) {
        super(builder.context);
        this.initViews(this.getContext());
        this.setParams(builder);
        this.bindListeners(builder);
        this.inputState.setPrice(this, builder.initPrice);
        this.setGuessPriceArray(builder.guessPrices);
    }

    // Reapplies the stored params and restores the initial price. It also re-arms first-input
    // mode, so with decimals enabled the next digit replaces the shown amount rather than
    // appending to it.
    public void reset() {
        if (this.params != null) {
            this.setParams(params);
            inputState.resetFirstInput();
            this.inputState.setPrice(this, params.initPrice);
            this.setGuessPriceArray(this.params.guessPrices);
        }
    }

    public final void enableDecimalInput() {
        this.inputState.setDecimalEnabled(true);
    }

    public final void disableDecimalInput() {
        this.inputState.setDecimalEnabled(false);
    }

    // Replaces the quick-pick amounts; tapping one sets the text through the controller's setText.
    public final void setGuessPriceArray(List<String> array) {
        guessPriceView.setArray(array);
    }


    // All keys share one listener, which dispatches on each view's tag, so adding a key only needs
    // a tagged child in the layout.
    private void bindListeners(PayNumberInputLayout.Builder builder) {
        int childCount;
        View child;

        childCount = this.keyboard.getChildCount();

        for (int i = childCount - 1; i >= 0; --i) {
            child = this.keyboard.getChildAt(i);
            child.setOnClickListener(this.keyListener);
        }

        childCount = this.keyboardCommands.getChildCount();

        for (int i = childCount - 1; i >= 0; --i) {
            child = this.keyboardCommands.getChildAt(i);
            child.setOnClickListener(this.keyListener);
            // The commit key is found by id while it is being wired, which is why commitView is
            // only set after bindListeners runs.
            if (child.getId() == R.id.commit) {
                this.commitView = (TextView) child;
            }
        }

        CharSequence commitText = builder.commitText;
        if (!TextUtils.isEmpty(builder.commitHint)) {

        }

        // An empty commitText keeps the label from the layout.
        if (!TextUtils.isEmpty(commitText)) {
            this.commitView.setText(commitText);
        }

        this.doubleDeleteButton.setOnClickListener(this.keyListener);
    }


    public final void setResultPriceTextView(CharSequence text) {
        this.resultPriceView.setText(text);
    }

    public final void setTitleTextView(CharSequence text) {
        this.titleView.setText(text);
    }

    public final void setContentTextView(CharSequence text) {
        this.contentView.setText(text);
    }

    public final void setPayRoundVisible(boolean visible) {
        this.payRoundPanel.setVisibility(visible ? VISIBLE : GONE);
    }

    // Orientation 1 is LinearLayout.VERTICAL. Every view lookup happens here, so the other methods
    // assume these fields are not null.
    private void initViews(Context context) {
        this.setOrientation(1);
        inflate(context, R.layout.ck_mobile_inputnumber_layout, this);
        upperPanel = this.findViewById(R.id.upper_panel);
        titleView = (TextView)this.findViewById(R.id.tv_title);
        contentView = (TextView)this.findViewById(R.id.tv_content);
        resultPriceView = (TextView)this.findViewById(R.id.tv_result_price);
        payRoundPanel = (LinearLayout)this.findViewById(R.id.ll_pay_round);
        keyboard = (ViewGroup)this.findViewById(R.id.keyboard);
        keyboardCommands = (ViewGroup)this.findViewById(R.id.keyboard_commands);
        doubleDeleteButton = (ImageButton)this.findViewById(R.id.keyboard_double_delete);
        guessPriceView = (PriceArrayFlowLayout)this.findViewById(R.id.price_guess);
        guessPriceView.setBackground(new com.sankuai.ng.checkout.mobile.view.BorderBackgroundDrawable(-1, this.getContext().getResources().getColor(R.color.nw_ck_e8e8e8)));
        guessPriceView.setOnQuickNumClickListener(new PriceArrayFlowLayout.OnQuickNumClickListener() {
            @Override
            public void onClick(String num) {
                CheckoutStatistics.getInstance().reportBid("b_eco_p6mhezqf_mc");
                // A quick-pick amount replaces the whole text, including any decimal part, rather
                // than going through key handling.
                inputState.setText(num, PayNumberInputLayout.this);
            }
        });
    }

    // Only changes params.initPrice, which is read again in reset; the amount on screen stays as
    // it is.
    public void setInitPrice(long initPrice) {
        if (params != null) {
            params.initPrice = initPrice;
        }
    }

    public void setMaxPrice(long maxPrice) {
        this.inputState.setMaxPrice(maxPrice);
    }

    // Null title or content hides that view, because resId 0 means there is no fallback text.
    public final void setParams(Params params) {
        this.params = params;
        this.setViewVisible(this.upperPanel, this.params.upperPanelVisible);
        this.setViewVisible(this.resultPriceView, this.params.inputVisible);
        this.setTextOrDefault(this.titleView, params.titleText, 0);
        this.setTextOrDefault(this.contentView, params.contentText, 0);
        if (this.params.decimalInputEnabled) {
            this.enableDecimalInput();
        } else {
            this.disableDecimalInput();
        }
        this.setPayRoundVisible(params.payRoundVisible);
    }

    // Text wins over resId, and the view is hidden only when neither is set.
    private void setTextOrDefault(TextView view, CharSequence text, int resId) {
        if (text != null) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else if (resId != 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(resId);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    private void setViewVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    public final PayNumberInputLayout.Params getParams() {
        return this.params;
    }

    // Uses lastPrice, which refresh has just updated through updatePrice, so the listener sees the
    // current amount. The empty flag comes from the controller's isZero.
    public final void setCommitViewEnable(boolean empty, boolean endsWithDot, boolean withinMax) {
        this.commitView.setEnabled(this.isCommitEnabled(empty, endsWithDot, withinMax, this.lastPrice));
    }

    // With no listener, commit is always enabled, even for zero or a trailing dot.
    private boolean isCommitEnabled(boolean empty, boolean endsWithDot, boolean withinMax, long price) {
        return this.params.listener != null ? this.params.listener.isCommitEnabled(empty, endsWithDot, withinMax, price) : true;
    }

    public final void cancel() {
        if (this.callback != null) {
            this.callback.onCancel();
        }

    }

    public final void submit(long price) {
        if (this.callback != null) {
            this.callback.onPaySubmit2(price, this.inputState.getText());
        }

    }



    public PayNumberInputCallback getCallback() {
        return this.callback;
    }

    // Notifies only when the amount or the text changes. For example, "1" and "1." are both 100
    // cents but differ in text, so typing the dot still notifies. isSameText treats null and "" as
    // equal.
    public final void updatePrice(long price, String priceText) {
        if (this.lastPrice != price || !this.isSameText(this.lastText, priceText)) {
            this.lastPrice = price;
            this.lastText = priceText;
            if (this.callback != null) {
                this.callback.onPriceChange(price, this.lastText);
            }

            if (this.params.listener != null) {
                this.params.listener.onPriceChange(price, this);
            }

        }
    }

    public void setCallback(PayNumberInputCallback callback) {
        this.callback = callback;
    }

    // Always reports the touch as handled, so touches on the panel are not passed on to the
    // parent's touch handling.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    private boolean isSameText(CharSequence a, CharSequence b) {
        return TextUtils.isEmpty(a) ? TextUtils.isEmpty(b) : a.equals(b);
    }

    // The first character of a view's tag is the key code, for example tag "7" sends '7'. Views
    // with no tag or an empty tag are ignored.
    private class KeyClickListener implements View.OnClickListener {
        private KeyClickListener() {
        }

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            if (!TextUtils.isEmpty(tag)) {
                PayNumberInputLayout.this.inputState.onKeyCode(tag.charAt(0), PayNumberInputLayout.this);
            }

        }
    }

    // Extends Params so the builder itself becomes the layout's params; later setters on it, or
    // setInitPrice on the layout, change what reset applies.
    public static class Builder extends PayNumberInputLayout.Params {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * attach runs at once with this builder, so the listener can preset fields. Setters called
         * after setListener override what attach set.
         */
        public PayNumberInputLayout.Builder setListener(PayNumberInputLayout.Listener listener) {
            this.listener = listener;
            if (listener != null) {
                listener.attach(this);
            }

            return this;
        }

        @Deprecated
        public Builder setDeprecatedFlag(boolean deprecatedFlag) {
            this.deprecatedFlag = deprecatedFlag;
            return this;
        }

        public Builder setDecimalInputEnabled(boolean decimalInputEnabled) {
            this.decimalInputEnabled = decimalInputEnabled;
            return this;
        }

        public Builder setPayRoundVisible(boolean payRoundVisible) {
            this.payRoundVisible = payRoundVisible;
            return this;
        }

        public Builder setShowDecimalPoint(boolean showDecimalPoint) {
            this.showDecimalPoint = showDecimalPoint;
            return this;
        }

        public Builder setShowDoubleZero(boolean showDoubleZero) {
            this.showDoubleZero = showDoubleZero;
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        public Builder setAllowNegative(boolean allowNegative) {
            this.allowNegative = allowNegative;
            return this;
        }

        public Builder setShowOk(boolean showOk) {
            this.showOk = showOk;
            return this;
        }

        public Builder setShowCommit(boolean commit) {
            this.showCommit = commit;
            return this;
        }

        public Builder setUpperPanelVisible(boolean upperPanelVisible) {
            this.upperPanelVisible = upperPanelVisible;
            return this;
        }

        public PayNumberInputLayout build() {
            return new PayNumberInputLayout(this);
        }

        public Builder setInitPrice(long initPrice) {
            this.initPrice = initPrice;
            return this;
        }

        public Builder setGuessPrices(List<String> guessPrices) {
            this.guessPrices = guessPrices;
            return this;
        }

        public PayNumberInputLayout.Builder setCommitText(CharSequence commitText) {
            this.commitText = commitText;
            return this;
        }

        public Builder setCommitText(int resId) {
            this.commitText = this.context.getString(resId);
            return this;
        }

        public Builder setCommitHint(int resId) {
            this.commitHint = this.context.getString(resId);
            return this;
        }

        public PayNumberInputLayout.Builder setCommitHint(CharSequence commitHint) {
            this.commitHint = commitHint;
            return this;
        }

        public Builder setUpperText(CharSequence upperText) {
            this.upperText = upperText;
            return this;
        }

        public Builder setGuessText(CharSequence guessText) {
            this.guessText = guessText;
            return this;
        }

        public Builder setNoteText(CharSequence noteText) {
            this.noteText = noteText;
            return this;
        }

        public Builder setResultText(CharSequence resultText) {
            this.resultText = resultText;
            return this;
        }

        public Builder setResultHint(CharSequence resultHint) {
            this.resultHint = resultHint;
            return this;
        }

        public Builder setExtraText(CharSequence extraText) {
            this.extraText = extraText;
            return this;
        }

        public Builder setTitleText(CharSequence titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setResultResId(int resultResId) {
            this.resultResId = resultResId;
            return this;
        }

        public Builder setUpperResId(int upperResId) {
            this.upperResId = upperResId;
            return this;
        }

        public Builder setShowHeader(boolean showHeader) {
            this.showHeader = showHeader;
            return this;
        }

        public Builder setPreTitleVisible(boolean preTitleVisible) {
            this.preTitleVisible = preTitleVisible;
            return this;
        }

        public Builder setPostTitleVisible(boolean postTitleVisible) {
            this.postTitleVisible = postTitleVisible;
            return this;
        }

        public Builder setResultVisible(boolean resultVisible) {
            this.resultVisible = resultVisible;
            return this;
        }

        public Builder setHintVisible(boolean hintVisible) {
            this.hintVisible = hintVisible;
            return this;
        }

        public Builder setInputVisible(boolean inputVisible) {
            this.inputVisible = inputVisible;
            return this;
        }

        public Builder setAutoSelect(boolean autoSelect) {
            this.autoSelect = autoSelect;
            return this;
        }

        public Builder setBackText(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public PayNumberInputLayout.Builder setNoteResId(int noteResId) {
            this.noteResId = noteResId;
            return this;
        }

        public Builder setExtraResId(int extraResId) {
            this.extraResId = extraResId;
            return this;
        }
    }

    // Defaults used when a builder setter is not called: decimals enabled, upper and pay-round
    // panels shown, initial price 0.
    public static class Params {
        protected PayNumberInputLayout.Listener listener;
        protected CharSequence upperText;
        protected CharSequence guessText;
        protected CharSequence noteText;
        protected CharSequence resultText;
        protected CharSequence resultHint;
        protected CharSequence extraText;
        protected CharSequence titleText;
        protected CharSequence contentText;
        protected List<String> guessPrices;
        protected boolean deprecatedFlag = false;
        protected int upperResId;
        protected int noteResId;
        protected int resultResId;
        protected int extraResId;
        protected boolean upperPanelVisible = true;
        protected boolean showDoubleZero = true;
        protected boolean showDecimalPoint = true;
        protected boolean showDelete = true;
        protected boolean showCommit = true;
        protected boolean showOk = true;
        protected boolean allowNegative = false;
        protected CharSequence commitText;
        protected CharSequence commitHint;
        protected boolean decimalInputEnabled = true;
        protected boolean payRoundVisible = true;
        protected long initPrice = 0L;
        protected boolean showHeader = true;
        protected boolean preTitleVisible = true;
        protected boolean postTitleVisible = true;
        protected boolean resultVisible = true;
        protected boolean hintVisible = true;
        protected boolean inputVisible = true;
        protected boolean autoSelect = false;
        protected int backResId;

        public Params() {
        }
    }

    // Hook for amount changes and the commit rule. attach lets a subclass configure the builder it
    // is given.
    public abstract static class Listener {
        public void onPriceChange(long cent, PayNumberInputLayout layout) {
        }

        /**
         * Default rule: commit needs a non-zero amount, no trailing dot, and a value within the
         * max price.
         */
        protected boolean isCommitEnabled(boolean empty, boolean endsWithDot, boolean withinMax, long lastPriceCent) {
            return !empty && !endsWithDot && withinMax;
        }

        public abstract void attach(PayNumberInputLayout.Builder builder);
    }
}
