/*
 * Keeps the typed amount as text and turns it into cents for a PayNumberInputLayout. Key codes
 * from onKeyCode, setPrice and setText change the text, and every change ends in refresh. refresh
 * pushes the text, the cent value and the commit-enable flags back to the layout. Input is limited
 * to 7 characters without a dot, 10 with one, and two decimal digits. When decimals are enabled,
 * the first key after a reset can clear a preset amount.
 */
package com.sankuai.ng.checkout.mobile.pay.cash;

import com.sankuai.ng.commonutils.NumberUtils;

public class PriceInputController {
    private final int normalMaxLength = 7;
    private boolean hasDecimal = false;
    private final int maxDecimalDigits = 2;
    private final int decimalMaxLength = 10;
    private StringBuilder text = new StringBuilder();
    private int decimalDigits = 0;
    /**
     * When true, first-input mode in resetIfNeeded is active.
     */
    private boolean decimalEnabled = false;
    /**
     * Set again by resetFirstInput and consumed by the first key that calls resetIfNeeded.
     */
    private boolean firstInput = true;
    /**
     * In cents; only compared in isWithinMax, so a larger value can still be typed but commit is
     * disabled.
     */
    private long maxPrice = 9223372036854775807L;

    public void clear(PayNumberInputLayout input) {
        this.setPrice(input, 0L);
    }

    /**
     * Example: 1250 cents gives yuan 12 and jiao 50, which builds "12." then '5'; the second digit
     * 0 is skipped, giving "12.5". 1205 gives "12.05". Zero remainder gives "12" with no dot.
     */
    public void setPrice(PayNumberInputLayout input, long cent) {
        this.clearText();
        long yuan = cent / 100L;
        long jiao = cent % 100L;
        long fen;
        if (jiao == 0L) {
            this.text.append(yuan);
            this.hasDecimal = false;
        } else {
            this.text.append(yuan);
            this.appendDecimalPoint(input);
            fen = jiao / 10L;
            this.appendDigit((char)((int)('0' + fen)), input);
            fen = jiao % 10L;
            if (fen != 0L) {
                this.appendDigit((char)((int)('0' + fen)), input);
            }
        }

        this.refresh(input);
    }

    public void setDecimalEnabled(boolean decimalEnabled) {
        this.decimalEnabled = decimalEnabled;
    }

    public void resetFirstInput() {
        firstInput = true;
    }

    private void clearText() {
        this.text.delete(0, this.text.length());
        this.hasDecimal = false;
        this.decimalDigits = 0;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    protected void setText(String text, PayNumberInputLayout input) {
        this.clearText();
        this.text.append(text);
        // 46 is '.'. Requiring index > 0 means a string that starts with the dot is not marked as
        // having a decimal part.
        int index = text.lastIndexOf(46);
        if (index > 0) {
            this.hasDecimal = true;
            this.decimalDigits = text.length() - index - 1;
        }

        this.refresh(input);
    }

    /**
     * Codes are characters: '0' to '9' are digits, B or b deletes, '.' is the dot, H or h cancels,
     * O or o submits, D or d appends two zeros. A second dot is ignored before first-input mode is
     * consumed.
     */
    public void onKeyCode(int keyCode, PayNumberInputLayout input) {
        if (keyCode >= 48 && keyCode <= 57) {
            this.resetIfNeeded(true);
            this.appendDigit((char)keyCode, input);
        }

        if (keyCode == 66 || keyCode == 98) {
            this.resetIfNeeded(false);
            this.deleteLast(input);
        }

        if (keyCode == 46) {
            if (this.hasDecimal) {
                return;
            }

            this.resetIfNeeded(false);
            this.appendDecimalPoint(input);
        }

        if (keyCode == 72 || keyCode == 104) {
            this.onCancel(input);
        }

        if (keyCode == 79 || keyCode == 111) {
            this.onSubmit(input);
        }

        if (keyCode == 68 || keyCode == 100) {
            this.resetIfNeeded(true);
            this.appendDigit('0', input);
            this.appendDigit('0', input);
        }

    }

    /**
     * Example: "1234567" refuses '8' at 7 characters but accepts '.', after which up to
     * "1234567.89" (10 characters) fits. A third decimal digit is refused.
     */
    private boolean appendChar(char c) {
        boolean success = false;
        if (!this.hasDecimal && c != '.' && this.text.length() >= this.maxLength()) {
            return success;
        } else if (this.hasDecimal && c == '.') {
            return success;
        } else {
            if (c == '.') {
                this.hasDecimal = true;
            }

            if (this.text.length() < this.maxLength()) {
                if (this.hasDecimal && c != '.') {
                    if (this.decimalDigits >= 2) {
                        return success;
                    }

                    ++this.decimalDigits;
                }

                this.text.append(c);
                success = true;
            }

            return success;
        }
    }

    protected void appendDecimalPoint(PayNumberInputLayout input) {
        if (this.appendChar('.')) {
            this.refresh(input);
        }

    }

    /**
     * True for "0", "00" or "0.0", but false for "0.", so a trailing dot counts as non-zero. Text
     * that parseDouble cannot read yields -1.0, which is not zero.
     */
    private boolean isZero() {
        return !this.endsWith('.') && (this.text.length() == 1 && this.text.charAt(0) == '0' || NumberUtils.parseDouble(this.text.toString(), -1.0D) == 0.0D);
    }

    private boolean endsWith(char c) {
        return this.text.length() > 0 && this.text.charAt(this.text.length() - 1) == c;
    }

    /**
     * A leading zero is replaced rather than extended when there is no dot: "0" plus '5' gives
     * "5", and "0" plus '0' stays "0".
     */
    protected void appendDigit(char c, PayNumberInputLayout input) {
        if (!this.hasDecimal && this.isZero()) {
            if (c == '0') {
                return;
            }

            this.text.delete(0, this.text.length());
        }

        if (this.appendChar(c)) {
            this.refresh(input);
        }

    }

    /**
     * A plain "0" cannot be deleted further. Deleting the dot (decimalDigits 0) clears hasDecimal,
     * and emptying the text leaves "0".
     */
    protected void deleteLast(PayNumberInputLayout input) {
        if (this.hasDecimal || !this.isZero()) {
            if (this.hasDecimal) {
                if (this.decimalDigits > 0) {
                    --this.decimalDigits;
                } else {
                    this.hasDecimal = false;
                }
            }

            this.text.deleteCharAt(this.text.length() - 1);
            if (this.text.length() == 0) {
                this.text.append("0");
            }

            this.refresh(input);
        }
    }

    /**
     * The layout gets the price update before the commit flags, so setCommitViewEnable sees the
     * new lastPrice.
     */
    private void refresh(PayNumberInputLayout input) {
        String text = this.text.toString();
        input.setResultPriceTextView(text);
        input.updatePrice(this.getValueCents(), text);
        boolean enabled = this.isZero();
        boolean endWithDot = this.endsWith('.');
        boolean isWithinMax = this.isWithinMax();
        input.setCommitViewEnable(enabled, endWithDot, isWithinMax);
    }

    private boolean canSubmit() {
        boolean enabled = this.isZero();
        boolean endWithDot = this.endsWith('.');
        boolean isWithinMax = this.isWithinMax();
        return !enabled && !endWithDot && isWithinMax;
    }

    private boolean isWithinMax() {
        return this.getValueCents() <= this.maxPrice;
    }

    protected void onCancel(PayNumberInputLayout input) {
        input.cancel();
    }

    protected void onSubmit(PayNumberInputLayout input) {
        input.submit(this.getValueCents());
    }

    public final String getText() {
        return this.text.toString();
    }

    /**
     * Example: "12.5" splits into yuan "12" and fen "5", padded to "50", giving 1250. "12." pads
     * an empty fen to "00", giving 1200.
     */
    public final long getValueCents() {
        if (this.isZero()) {
            return 0L;
        } else if (!this.hasDecimal) {
            return NumberUtils.parseLong(this.text.toString()) * 100L;
        } else {
            boolean hasDot = false;
            StringBuilder yuan = new StringBuilder();
            StringBuilder fen = new StringBuilder();

            for(int i = 0; i < this.text.length(); ++i) {
                char c = this.text.charAt(i);
                if (c == '.') {
                    hasDot = true;
                } else if (!hasDot) {
                    yuan.append(c);
                } else {
                    fen.append(c);
                }
            }

            while(fen.length() < 2) {
                fen.append("0");
            }

            return NumberUtils.parseLong(yuan.toString()) * 100L + NumberUtils.parseLong(fen.toString());
        }
    }

    private int maxLength() {
        return this.hasDecimal ? 10 : 7;
    }

    /**
     * Only in decimal mode and only once per reset. A digit clears the preset text, while delete
     * and dot keep editing it.
     */
    private void resetIfNeeded(boolean bClear) {
        if (this.decimalEnabled && this.firstInput) {
            this.firstInput = false;
            if (bClear) {
                this.clearText();
            }
        }

    }
}
