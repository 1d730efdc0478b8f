/*
 * Keypad buffer for a price typed one character at a time. It holds text that begins as "0" and is
 * converted to cents on demand. appendChar allows a single dot and at most two decimals, and drops
 * leading zeros. It caps length at maxLength digits, or maxLengthWithDot once a dot is present.
 * backspace undoes the same counters. dotEntered and decimalDigits describe the text and have to
 * stay in step with it.
 */
package com.sankuai.ng.checkout.pad.pay;

import android.text.TextUtils;

import com.sankuai.ng.commonutils.NumberUtils;

public class PriceInputBuffer {

    /**
     * Maximum length of the text while no dot has been entered.
     */
    private int maxLength = 7;

    private boolean dotEntered = false;

    private int maxDecimalDigits = 2;

    // computed from the field defaults, before the constructor changes maxLength
    private int maxLengthWithDot = maxLength + maxDecimalDigits + 1;

    /**
     * Count of digits after the dot; stays 0 while no dot has been entered.
     */
    private int decimalDigits = 0;

    private StringBuilder text = new StringBuilder();

    public PriceInputBuffer(int maxLength) {
        this.maxLength = maxLength;
        // The initial "0" counts as zero, so the first non-zero digit replaces it.
        text.append("0");
    }

    public PriceInputBuffer() {
        this(7);
    }

    public void setValue(String value){
        // Rejects empty text and any value whose parse result equals the -1.0 fallback. Only the
        // text is replaced; dotEntered and decimalDigits keep their previous values.
        if (!TextUtils.isEmpty(value) && NumberUtils.parseDouble(value, -1.0) != -1.0){
            text.delete(0, text.length());
            text.append(value);
        }
    }

    public void clear() {
        text.delete(0, text.length());
        dotEntered = false;
        decimalDigits = 0;
        text.append("0");
    }


    public void appendText(String s) {
        if (!TextUtils.isEmpty(s)) {
            appendChars(s.toCharArray());
        }
    }

    public void appendEmpty() {
        appendChars(new char[]{});
    }

    public void backspace() {
        // A plain zero buffer ignores backspace. With a dot, removing a decimal lowers
        // decimalDigits, and removing the bare dot clears dotEntered. Example: "12.5" goes to
        // "12.", then "12", then "1", then "0", because an empty buffer is refilled with "0".
        if (dotEntered || !isZero()) {
            if (dotEntered) {
                if (decimalDigits > 0) {
                    decimalDigits --;
                } else {
                    dotEntered = false;
                }
            }
            text.deleteCharAt(text.length() - 1);
            if (text.length() == 0) {
                text.append("0");
            }

        }
    }


    private void appendChars(char... ch) {
        for (char c : ch) {
            appendChar(c);
        }
    }

    /**
     * Returns whether ch was appended; appendChars ignores the result. Before a dot: a zero buffer
     * rejects '0', keeps "0" when a dot arrives, and is cleared for any other digit; digits beyond
     * maxLength are rejected. Example with the defaults: "1234567" rejects '8' but takes '.', then
     * up to two decimals, ending at "1234567.89" (10 characters).
     */
    private boolean appendChar(char ch) {
        boolean valid = false;
        if (!dotEntered) {
            if (isZero()) {
                if (ch == '0') {
                    return valid;
                } else if (ch != '.') {
                    text.delete(0, text.length());
                }
            }
            if (ch != '.') {
                if (text.length() >= currentMaxLength()) {
                    return valid;
                }
            }
        }
        // A second dot is dropped.
        if (dotEntered && ch == '.') {
            //ignore
        } else {
            if (ch == '.') {
                dotEntered = true;
            }
            // The dot flag is set before this check, so the dot itself counts against
            // maxLengthWithDot.
            if (text.length() < currentMaxLength()) {

                if (dotEntered && ch != '.') {
                    if (decimalDigits >= maxDecimalDigits) {
                        return valid;
                    } else {
                        decimalDigits ++;
                    }
                }
                text.append(ch);
                valid = true;
            }
        }
        return valid;
    }

    private int currentMaxLength() {
        return dotEntered ? maxLengthWithDot : maxLength;
    }

    private boolean isZero() {
        // Zero means "0" or any text that parses to 0.0, such as "0.00". Text ending in a dot,
        // such as "0.", is not zero.
        return !endsWith('.') && ((text.length() == 1 && text.charAt(0) == '0') || NumberUtils.parseDouble(text.toString(), -1.0) == 0.0);
    }

    private boolean endsWith(char ch) {
        return text.length() > 0 && text.charAt(text.length() - 1) == ch;
    }

    public final String getText() {
        return text.toString();
    }

    /**
     * Without a dot, the integer text is multiplied by 100. With a dot, the text is split at the
     * dot and the decimals are padded to two digits. Examples: "12.5" gives 12*100 + 50 = 1250,
     * and "12." gives 1200.
     */
    public final long toCents() {
        long cents;
        if (this.isZero()) {
            cents = 0L;
        } else if (!this.dotEntered) {
            long number = NumberUtils.parseLong(text.toString());
            cents = number * 100L;
        } else {
            StringBuilder intPart = new StringBuilder();
            StringBuilder decimalPart = new StringBuilder();
            boolean idot = false;

            for(int i = 0; i < this.text.length(); ++i) {
                char ch = this.text.charAt(i);
                if (ch == '.') {
                    idot = true;
                } else if (!idot) {
                    intPart.append(ch);
                } else {
                    decimalPart.append(ch);
                }
            }

            while(decimalPart.length() < 2) {
                decimalPart.append("0");
            }

            long number = NumberUtils.parseLong(intPart.toString());
            cents = number * 100L;

            long decimalNumber = NumberUtils.parseLong(decimalPart.toString());
            cents += decimalNumber;
        }
        return cents;
    }

    /**
     * Static helper that does not use any buffer. Text that cannot be parsed as a float gives 0,
     * and the long cast truncates the scaled value toward zero rather than rounding it.
     */
    public static long parseCents(String priceText) {
        long cents;
        if (TextUtils.isEmpty(priceText)) {
            cents = 0L;
        } else {
            float price = 0.0F;

            try {
                price = Float.parseFloat(priceText);
            } catch (Exception ignored) {
                //ignore
            }
            cents = (long) (price * 100.0);
        }
        return cents;
    }

}
