/*
 * Builds the amount pad entirely in code from a Builder. The theme's configure runs in build and
 * may overwrite the caller's settings, and the private constructor then lays out the text lines,
 * the quick-amount flow and the keypad. The constructor loads the first amount into
 * PriceInputBuffer and sets the confirm key's enabled state. During input the buffer calls
 * updateAmount, setCommitViewEnable, clearAmount and commitAmount on this layout, and these pass
 * changes on to the Theme and AmountInputCallback.
 */
package com.sankuai.erp.waiter.service.actions.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.List;

/**
 * The older pay amount pad (PayNumberInputPopupWindowFragment): a header with title and subtitle, the
 * pre-title line (label and value), the result line (title, label and the typed amount, or the hint while
 * empty), the post-title, the content text, the quick amounts and a keypad. Keys go through
 * PriceInputBuffer ('0'-'9', '.', 'D' for 00, 'B' backspace, 'H' back, 'O' confirm), which reports every
 * change back here. A Theme fills the Builder, hears each amount change and decides whether the confirm
 * key takes the current amount.
 */
public class PayNumberInputLayout extends LinearLayout {

    /**
     * The amount pad's content and rules for one kind of input (cash, member, reduction, ...).
     */
    public abstract static class Theme {
        public abstract void configure(Builder builder);

        public void onInputChanged(long amount, PayNumberInputLayout layout) {
        }

        /**
         * Whether the confirm key takes the amount: overflow = above the maximum, eraseEvent = the change
         * was a backspace, isValid = not zero and not ending in '.'.
         */
        public boolean acceptInput(boolean overflow, boolean eraseEvent, boolean isValid, long money) {
            // The default ignores eraseEvent and money, and rejects amounts above the maximum or
            // invalid text.
            return !overflow && isValid;
        }
    }

    public static class Builder {
        private final Context context;
        private Theme theme;
        private String title;
        private String subtitle;
        /**
         * Header and keypad default to shown; every optional line defaults to hidden until its
         * show flag is set.
         */
        private boolean showHeader = true;
        private boolean showPreTitle;
        private int preTitle;
        private String preValue;
        private String inputText;
        private boolean showResultTitle;
        private int resultTitle;
        private String resultLabel;
        private boolean showBackButton;
        private int backText;
        private boolean showKeypad = true;
        private boolean showPostTitle;
        private int postTitle;
        private long amount;
        private List<String> options;
        private String hint;
        /**
         * Defaults to true; false keeps the confirm key disabled until an input change turns it on
         * through setCommitViewEnable.
         */
        private boolean confirmable = true;
        private String contentText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTheme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder showHeader(boolean show) {
            this.showHeader = show;
            return this;
        }

        public Builder showPreTitle(boolean show) {
            this.showPreTitle = show;
            return this;
        }

        public Builder preTitle(int resId) {
            this.preTitle = resId;
            return this;
        }

        public Builder preValue(String value) {
            this.preValue = value;
            return this;
        }

        public Builder inputText(String text) {
            this.inputText = text;
            return this;
        }

        public Builder showResultTitle(boolean show) {
            this.showResultTitle = show;
            return this;
        }

        public Builder resultTitle(int resId) {
            this.resultTitle = resId;
            return this;
        }

        public Builder resultLabel(String label) {
            this.resultLabel = label;
            return this;
        }

        public Builder showBackButton(boolean show) {
            this.showBackButton = show;
            return this;
        }

        public Builder backText(int resId) {
            this.backText = resId;
            return this;
        }

        public Builder showKeypad(boolean show) {
            this.showKeypad = show;
            return this;
        }

        public Builder showPostTitle(boolean show) {
            this.showPostTitle = show;
            return this;
        }

        public Builder postTitle(int resId) {
            this.postTitle = resId;
            return this;
        }

        public Builder amount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder options(List<String> options) {
            this.options = options;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Whether the amount shown at first can be confirmed before anything is typed.
         */
        public Builder confirmable(boolean confirmable) {
            this.confirmable = confirmable;
            return this;
        }

        public Builder contentText(String text) {
            this.contentText = text;
            return this;
        }

        public PayNumberInputLayout build() {
            // configure runs after every setter call made before build, so the theme's values win
            // over the caller's.
            if (theme != null) {
                theme.configure(this);
            }
            return new PayNumberInputLayout(this);
        }
    }

    private final Theme theme;
    private final PriceInputBuffer buffer = new PriceInputBuffer();
    private final TextView resultView;
    private final TextView contentView;
    private final TextView confirmView;
    private final String hint;
    private AmountInputCallback callback;
    private long amount;
    private String amountText = "";
    private boolean eraseEvent;
    private boolean confirmEnabled;

    private PayNumberInputLayout(Builder builder) {
        super(builder.context);
        Context context = builder.context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        theme = builder.theme;
        hint = builder.hint;
        if (builder.showHeader) {
            addLine(builder.title, 16);
            addLine(builder.subtitle, 12);
        }
        // Pre-title and result-title lines need both the show flag and a non-zero resource; a null
        // value or label is dropped and the title alone is shown.
        if (builder.showPreTitle && builder.preTitle != 0) {
            addLine(context.getString(builder.preTitle) + (builder.preValue == null ? "" : builder.preValue), 14);
        }
        if (builder.showResultTitle && builder.resultTitle != 0) {
            addLine(context.getString(builder.resultTitle) + (builder.resultLabel == null ? "" : builder.resultLabel), 14);
        }
        // The result line is created with empty text but stays visible, because addLine hides only
        // empty lines that are not 24sp.
        resultView = addLine("", 24);
        if (builder.showPostTitle && builder.postTitle != 0) {
            addLine(context.getString(builder.postTitle), 12);
        }
        contentView = addLine(builder.contentText, 12);
        PriceArrayFlowLayout optionsView = new PriceArrayFlowLayout(context, null);
        // A quick amount clears eraseEvent before going to the buffer, so a theme does not see it
        // as a backspace.
        optionsView.setOnQuickNumClickListener(number -> {
            eraseEvent = false;
            buffer.setDisplayText(number, this);
        });
        optionsView.setArray(builder.options);
        addView(optionsView);
        LinearLayout keypad = new LinearLayout(context);
        keypad.setOrientation(VERTICAL);
        keypad.setVisibility(builder.showKeypad ? VISIBLE : GONE);
        addView(keypad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String back = builder.showBackButton && builder.backText != 0 ? context.getString(builder.backText) : null;
        // rows holds the key labels and codes the characters sent to the buffer, cell for cell;
        // the "00" key sends 'D'.
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", "00"}};
        char[][] codes = {{'1', '2', '3'}, {'4', '5', '6'}, {'7', '8', '9'}, {'.', '0', 'D'}};
        TextView confirm = null;
        for (int i = 0; i < rows.length; i++) {
            LinearLayout row = new LinearLayout(context);
            keypad.addView(row);
            for (int j = 0; j < rows[i].length; j++) {
                addKey(row, rows[i][j], codes[i][j]);
            }
            // Rows 0 to 2 get a fourth key: delete, back and confirm. Row 3 keeps three keys,
            // which share the full width.
            if (i == 0) {
                addKey(row, context.getString(R.string.nw_pay_input_delete), 'B');
            } else if (i == 1) {
                // Without back text the key stays in place but is invisible, so row 1 keeps the
                // same four columns.
                addKey(row, back, 'H').setVisibility(back == null ? INVISIBLE : VISIBLE);
            } else if (i == 2) {
                confirm = addKey(row, context.getString(R.string.nw_pad_number_commit), 'O');
            }
        }
        confirmView = confirm;
        buffer.setClearOnInput(true);
        // The starting value is the typed text if given, otherwise the amount in cents when it is
        // positive, otherwise a reset display.
        if (!TextUtils.isEmpty(builder.inputText)) {
            buffer.setDisplayText(builder.inputText, this);
        } else if (builder.amount > 0) {
            buffer.displayCents(this, builder.amount);
        } else {
            buffer.resetDisplay(this);
        }
        // Combines the builder flag with whatever the initial display left in confirmEnabled.
        // Example: confirmable false forces the key off whatever the starting amount is.
        confirmEnabled = builder.confirmable && confirmEnabled;
        confirmView.setEnabled(confirmEnabled);
    }

    private TextView addLine(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        view.setText(text);
        // Example: empty text at 12sp is GONE, and empty text at 24sp (the result line) stays
        // VISIBLE.
        view.setVisibility(TextUtils.isEmpty(text) && sp != 24 ? GONE : VISIBLE);
        addView(view);
        return view;
    }

    private TextView addKey(LinearLayout row, String text, char code) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setTextSize(20);
        key.setGravity(Gravity.CENTER);
        // Sets a minimum height of 56dp, converted to pixels with the screen density.
        key.setMinHeight((int) (56 * getResources().getDisplayMetrics().density));
        key.setOnClickListener(v -> onKey(code));
        // Width 0 with weight 1 splits each row evenly among its keys.
        row.addView(key, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return key;
    }

    private void onKey(char code) {
        // Taps on a disabled confirm key are dropped here, so the buffer never sees them.
        if (code == 'O' && !confirmEnabled) {
            return;
        }
        // Recorded before the buffer runs, so setCommitViewEnable can pass it to Theme.acceptInput
        // for this same key.
        eraseEvent = code == 'B';
        buffer.handleKeyCode(code, this);
    }

    public void setCallback(AmountInputCallback callback) {
        this.callback = callback;
    }

    public void setMaxPrice(long maxPrice) {
        buffer.setMaxValue(maxPrice);
    }

    public void setInitPrice(long price) {
        // Displays the price and then calls resetFirstInput on the buffer, so the call order
        // matters.
        buffer.displayCents(this, price);
        buffer.resetFirstInput();
    }

    public void setContentTextView(CharSequence text) {
        contentView.setText(text);
        contentView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setResultPriceTextView(CharSequence text) {
        // Example: empty text with a hint set shows the hint; empty text without a hint shows the
        // empty text.
        resultView.setText(TextUtils.isEmpty(text) && hint != null ? hint : text);
    }

    public void updateAmount(long cents, String text) {
        amount = cents;
        // amountText is kept so commitAmount can send the last text along with the committed
        // cents.
        amountText = text;
        if (theme != null) {
            // The theme hears the change before the callback, so it can adjust this layout first.
            theme.onInputChanged(cents, this);
        }
        if (callback != null) {
            callback.onAmountChanged(cents, text);
        }
    }

    public void setCommitViewEnable(boolean zero, boolean endsWithDot, boolean withinMax) {
        // Example: "12." is not zero but ends with a dot, so valid is false and confirm is
        // disabled.
        boolean valid = !zero && !endsWithDot;
        // A theme decides with overflow as the inverse of withinMax; without a theme the text must
        // be valid and within the maximum.
        confirmEnabled = theme != null ? theme.acceptInput(!withinMax, eraseEvent, valid, amount) : valid && withinMax;
        // The null check covers calls made from inside the constructor, before confirmView is
        // assigned.
        if (confirmView != null) {
            confirmView.setEnabled(confirmEnabled);
        }
    }

    public void clearAmount() {
        if (callback != null) {
            callback.onClear();
        }
    }

    /**
     * Forwards the cents given by the caller together with the text stored by the last
     * updateAmount.
     */
    public void commitAmount(long cents) {
        if (callback != null) {
            callback.onAmountCommitted(cents, amountText);
        }
    }
}
