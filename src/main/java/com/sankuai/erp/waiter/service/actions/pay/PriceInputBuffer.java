/*
 * Holds the text of a money amount typed on a keypad, limits its format, and mirrors each accepted
 * change into a PayNumberInputLayout. handleKeyCode maps key codes to inputChar,
 * appendDecimalPoint, backspace, clearInput or updateCents. Accepted edits end in updateLayout,
 * which sends the text, the value in cents from getCents and three commit conditions to the
 * layout. The flags hasDecimal and decimalCount track the point and the fraction digits in buffer,
 * and are reset or recomputed where the buffer is rewritten. With setClearOnInput(true), the first
 * key after resetFirstInput decides whether a pre-filled amount is replaced or kept for editing.
 */
package com.sankuai.erp.waiter.service.actions.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;

public class PriceInputBuffer {
    public static ChangeQuickRedirect quickRedirect;
    private StringBuilder buffer;
    private int maxDecimalDigits;
    /**
     * Caps the text at 7 characters until a point is typed; after that, getMaxDigits switches to
     * maxLength.
     */
    private int maxIntegerDigits;
    private boolean hasDecimal;
    private int maxLength;
    /**
     * Set by setClearOnInput; together with awaitingFirstInput it lets the first digit replace a
     * pre-filled amount.
     */
    private boolean clearOnInput;
    private boolean awaitingFirstInput;
    /**
     * Number of digits after the point, kept at most maxDecimalDigits when digits are entered
     * through tryAppend.
     */
    private int decimalCount;
    /**
     * Inclusive upper bound in cents, checked by withinMax; Long.MAX_VALUE admits any long amount.
     */
    private long maxValue;

    public PriceInputBuffer() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c286720784d9599d25f20b0928b9abe5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c286720784d9599d25f20b0928b9abe5", new Class[0], Void.TYPE);
            return;
        }
        this.buffer = new StringBuilder();
        this.maxIntegerDigits = 7;
        this.hasDecimal = false;
        this.maxDecimalDigits = 2;
        // integer digits + decimal point + decimal digits
        this.maxLength = this.maxIntegerDigits + this.maxDecimalDigits + 1;
        this.decimalCount = 0;
        this.clearOnInput = false;
        this.awaitingFirstInput = true;
        this.maxValue = Long.MAX_VALUE;
    }

    public void resetDisplay(PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{inputLayout}, this, quickRedirect, false, "73dd9527c1142eb4ee36aa6d9cbdf2c5", 4611686018427387904L, new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputLayout}, this, quickRedirect, false, "73dd9527c1142eb4ee36aa6d9cbdf2c5", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else {
            // Shows zero by way of displayCents, which writes "0" because both parts of zero cents
            // are 0.
            displayCents(inputLayout, 0L);
        }
    }

    public void displayCents(PayNumberInputLayout inputLayout, long cents) {
        if (PatchProxy.isSupport(new Object[]{inputLayout, new Long(cents)}, this, quickRedirect, false, "c262b9402b2c476f3e0ff039f1d654a9", 4611686018427387904L, new Class[]{PayNumberInputLayout.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputLayout, new Long(cents)}, this, quickRedirect, false, "c262b9402b2c476f3e0ff039f1d654a9", new Class[]{PayNumberInputLayout.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Rebuilds the text from cents. For 1250, yuan is 12 and jiao is 50, so the text gets
        // "12", the point and '5', and fen, being 0, is dropped, giving "12.5". Likewise 1205
        // gives "12.05" and 1200 gives "12".
        clearBuffer();
        long yuan = cents / 100;
        long jiao = cents % 100;
        if (jiao == 0) {
            // The integer part is appended directly, outside tryAppend's digit limits.
            this.buffer.append(yuan);
            this.hasDecimal = false;
        } else {
            this.buffer.append(yuan);
            appendDecimalPoint(inputLayout);
            // Adding 48 turns a digit 0 to 9 into its character '0' to '9'; going through
            // inputChar keeps decimalCount in step.
            inputChar((char) ((jiao / 10) + 48), inputLayout);
            long fen = jiao % 10;
            if (fen != 0) {
                inputChar((char) (fen + 48), inputLayout);
            }
        }
        updateLayout(inputLayout);
    }

    public void setClearOnInput(boolean clearOnInput) {
        this.clearOnInput = clearOnInput;
    }

    /**
     * Re-arms clearIfFirst so that the next key is again treated as the first one.
     */
    public void resetFirstInput() {
        this.awaitingFirstInput = true;
    }

    private void clearBuffer() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "973cdb27877f088fda32030b1aee8900", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "973cdb27877f088fda32030b1aee8900", new Class[0], Void.TYPE);
            return;
        }
        // Leaves the buffer empty and both decimal flags cleared; each caller here then appends
        // the new text.
        this.buffer.delete(0, this.buffer.length());
        this.hasDecimal = false;
        this.decimalCount = 0;
    }

    /**
     * maxValue is compared with getCents, so it is in cents: 10000 lets "100" through and blocks
     * "100.01".
     */
    public void setMaxValue(long maxValue) {
        if (PatchProxy.isSupport(new Object[]{new Long(maxValue)}, this, quickRedirect, false, "6f2c2deb4f03465fc3a7dcb0408c824c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(maxValue)}, this, quickRedirect, false, "6f2c2deb4f03465fc3a7dcb0408c824c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.maxValue = maxValue;
        }
    }

    public void setDisplayText(String value, PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{value, inputLayout}, this, quickRedirect, false, "831b189d5157a71bd511b9b97eed1b52", 4611686018427387904L, new Class[]{String.class, PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value, inputLayout}, this, quickRedirect, false, "831b189d5157a71bd511b9b97eed1b52", new Class[]{String.class, PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        // Takes the text as given, bypassing tryAppend, then derives the decimal state from the
        // last point: "8.25" has it at index 1, so decimalCount = 4 - 1 - 1 = 2.
        clearBuffer();
        this.buffer.append(value);
        int pos = value.lastIndexOf(46);
        // A point at index 0 is not counted, so only text with a character before the point sets
        // hasDecimal.
        if (pos > 0) {
            this.hasDecimal = true;
            this.decimalCount = (value.length() - pos) - 1;
        }
        updateLayout(inputLayout);
    }

    /**
     * Key codes are character codes; the branches are separate ifs but test distinct codes, so one
     * key runs at most one branch.
     */
    public void handleKeyCode(int keyCode, PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), inputLayout}, this, quickRedirect, false, "45f1d8be51f8cc6cd196d4bc4475689c", 4611686018427387904L, new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), inputLayout}, this, quickRedirect, false, "45f1d8be51f8cc6cd196d4bc4475689c", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        // '0'..'9'
        if ((keyCode >= 48) && (keyCode <= 57)) {
            // Digits pass true so that the first digit after resetFirstInput replaces a pre-filled
            // amount: with "35" shown, '8' gives "8".
            clearIfFirst(true);
            inputChar((char) keyCode, inputLayout);
        }
        // 'B' / 'b': backspace
        if (keyCode == 66 || keyCode == 98) {
            // Backspace and the point pass false: they use up the first-input state but leave the
            // text to be edited rather than cleared, so with "35" shown, '.' gives "35.".
            clearIfFirst(false);
            backspace(inputLayout);
        }
        // '.'
        if (keyCode == 46) {
            // The return comes before clearIfFirst, so a rejected second point leaves the
            // first-input state unchanged.
            if (this.hasDecimal) {
                return;
            }
            clearIfFirst(false);
            appendDecimalPoint(inputLayout);
        }
        // 'H' / 'h'
        if (keyCode == 72 || keyCode == 104) {
            // The layout's clearAmount does the clearing; the buffer is not touched here.
            clearInput(inputLayout);
        }
        // 'O' / 'o'
        if (keyCode == 79 || keyCode == 111) {
            updateCents(inputLayout);
        }
        // 'D' / 'd': double zero
        if (keyCode == 68 || keyCode == 100) {
            clearIfFirst(true);
            // Each zero is checked on its own: "12.3" becomes "12.30" because the second zero
            // would exceed two decimals, and "0" stays "0" because inputChar drops zeros on a zero
            // value.
            inputChar('0', inputLayout);
            inputChar('0', inputLayout);
        }
    }

    /**
     * Returns whether ch was appended. Without a point, digits stop at 7 characters; a second
     * point is refused; after a point, the text stops at 10 characters with at most 2 fraction
     * digits. For example, "1234567" refuses '8' but takes '.', then '8' and '9' give
     * "1234567.89", and further digits are refused.
     */
    private boolean tryAppend(char ch) {
        if (PatchProxy.isSupport(new Object[]{new Character(ch)}, this, quickRedirect, false, "b5eaab2def70e2c33b29889640498219", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(ch)}, this, quickRedirect, false, "b5eaab2def70e2c33b29889640498219", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (!this.hasDecimal && (ch != '.') && this.buffer.length() >= getMaxDigits()) {
            return false;
        }
        if (this.hasDecimal && ch == '.') {
            return false;
        }
        if (ch == '.') {
            // hasDecimal is set before the length check, so getMaxDigits below already applies the
            // wider limit to the point itself.
            this.hasDecimal = true;
        }
        if (this.buffer.length() >= getMaxDigits()) {
            return false;
        }
        if (this.hasDecimal && ch != '.') {
            if (this.decimalCount >= this.maxDecimalDigits) {
                return false;
            }
            this.decimalCount++;
        }
        this.buffer.append(ch);
        return true;
    }

    public void appendDecimalPoint(PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{inputLayout}, this, quickRedirect, false, "9e1000eac79180f90b61df96447e1bef", 4611686018427387904L, new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputLayout}, this, quickRedirect, false, "9e1000eac79180f90b61df96447e1bef", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else {
            // The point goes through tryAppend directly rather than inputChar, so "0" becomes "0."
            // instead of losing its zero.
            if (tryAppend('.')) {
                updateLayout(inputLayout);
            }
        }
    }

    private boolean isZeroValue() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "92f0e8e0417ebeebefadbbd28a546bbe", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "92f0e8e0417ebeebefadbbd28a546bbe", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A trailing point counts as non-zero, so "0." is kept and the next digit appends after
        // it.
        if (endsWithChar('.')) {
            return false;
        }
        // Otherwise zero means the text is exactly "0" or its parseDouble result is 0.0.
        return (this.buffer.length() == 1 && this.buffer.charAt(0) == '0') || NumberUtils.parseDouble(this.buffer.toString(), -1.0d) == 0.0d;
    }

    private boolean endsWithChar(char ch) {
        if (PatchProxy.isSupport(new Object[]{new Character(ch)}, this, quickRedirect, false, "115ad6d1e81c814061c0bea1009a841a", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(ch)}, this, quickRedirect, false, "115ad6d1e81c814061c0bea1009a841a", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (this.buffer.length() > 0) {
            return this.buffer.charAt(this.buffer.length() - 1) == ch;
        }
        return false;
    }

    public void inputChar(char ch, PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{new Character(ch), inputLayout}, this, quickRedirect, false, "990c14f82e58f2fe7765bbf8ccb42b84", 4611686018427387904L, new Class[]{Character.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Character(ch), inputLayout}, this, quickRedirect, false, "990c14f82e58f2fe7765bbf8ccb42b84", new Class[]{Character.TYPE, PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        // On a zero value without a point, a '0' is dropped so "00" cannot form, and any other
        // character first clears the text, so "0" followed by '5' gives "5", not "05".
        if (!this.hasDecimal && isZeroValue()) {
            if (ch == '0') {
                return;
            }
            this.buffer.delete(0, this.buffer.length());
        }
        // Rejected characters are dropped silently; the layout is refreshed only on success.
        if (tryAppend(ch)) {
            updateLayout(inputLayout);
        }
    }

    public void backspace(PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{inputLayout}, this, quickRedirect, false, "b1909b54f38b1c9e4fba040fd9a095cd", 4611686018427387904L, new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputLayout}, this, quickRedirect, false, "b1909b54f38b1c9e4fba040fd9a095cd", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        // A zero value without a point has nothing to delete, so "0" stays "0".
        if ((!this.hasDecimal) && isZeroValue()) {
            return;
        }
        // With a point, a positive decimalCount means a fraction digit is being removed; at 0 the
        // last character is the point itself, so hasDecimal is cleared: "12.5" goes to "12." and
        // then to "12".
        if (this.hasDecimal) {
            if (this.decimalCount > 0) {
                this.decimalCount--;
            } else {
                this.hasDecimal = false;
            }
        }
        this.buffer.deleteCharAt(this.buffer.length() - 1);
        // Deleting the last character leaves "0" rather than an empty buffer, so "7" becomes "0".
        if (this.buffer.length() == 0) {
            this.buffer.append("0");
        }
        updateLayout(inputLayout);
    }

    private void updateLayout(PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{inputLayout}, this, quickRedirect, false, "df71d951a67a4452182e7846dd3bde1f", 4611686018427387904L, new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputLayout}, this, quickRedirect, false, "df71d951a67a4452182e7846dd3bde1f", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
            return;
        }
        String displayText = this.buffer.toString();
        inputLayout.setResultPriceTextView(displayText);
        inputLayout.updateAmount(getCents(), displayText);
        // Sends separately the same three conditions canCommit combines: zero value, trailing
        // point, and within maxValue.
        inputLayout.setCommitViewEnable(isZeroValue(), endsWithChar('.'), withinMax());
    }

    private boolean canCommit() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "81a8d9be44a06a08b82dadce5adb8599", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "81a8d9be44a06a08b82dadce5adb8599", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // "12." and "0" fail this check, while "12.5" passes when maxValue is at least 1250.
        if (isZeroValue() || endsWithChar('.') || !withinMax()) {
            return false;
        }
        return true;
    }

    private boolean withinMax() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "61ff78fffb7eac1270c80de200bb1680", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "61ff78fffb7eac1270c80de200bb1680", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return getCents() <= this.maxValue;
    }

    public void clearInput(PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{inputLayout}, this, quickRedirect, false, "4571daf9c0a9101af7a84d765d2e2062", 4611686018427387904L, new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputLayout}, this, quickRedirect, false, "4571daf9c0a9101af7a84d765d2e2062", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else {
            inputLayout.clearAmount();
        }
    }

    public void updateCents(PayNumberInputLayout inputLayout) {
        if (PatchProxy.isSupport(new Object[]{inputLayout}, this, quickRedirect, false, "7f26daa85c232a4cc7d55975f703a4bc", 4611686018427387904L, new Class[]{PayNumberInputLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{inputLayout}, this, quickRedirect, false, "7f26daa85c232a4cc7d55975f703a4bc", new Class[]{PayNumberInputLayout.class}, Void.TYPE);
        } else {
            inputLayout.commitAmount(getCents());
        }
    }

    /**
     * Raw text, which may end in a point, such as "12.".
     */
    public final String getText() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "28cfccb41cc748ffca3a925b28d56c75", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "28cfccb41cc748ffca3a925b28d56c75", new Class[0], String.class);
        } else {
            return this.buffer.toString();
        }
    }

    public final long getCents() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "34374e48833aa2dd82826de98ddd23ef", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "34374e48833aa2dd82826de98ddd23ef", new Class[0], Long.TYPE)).longValue();
        }
        // Zero text gives 0; text without a point is a whole number, so "12" gives 12 × 100 =
        // 1200.
        if (isZeroValue()) {
            return 0L;
        }
        if (!this.hasDecimal) {
            return NumberUtils.parseLong(this.buffer.toString()) * 100;
        }
        // With a point, the digits are split around it and the fraction is padded to two digits:
        // "12.5" gives 12 and "50", so 1250; "12." gives 1200 and "12.05" gives 1205.
        StringBuilder yuanSb = new StringBuilder();
        StringBuilder jfzSb = new StringBuilder();
        boolean isJiaoFen = false;
        for (int i = 0; i < this.buffer.length(); i++) {
            char cha = this.buffer.charAt(i);
            if (cha == '.') {
                isJiaoFen = true;
            } else if (!isJiaoFen) {
                yuanSb.append(cha);
            } else {
                jfzSb.append(cha);
            }
        }
        while (jfzSb.length() < 2) {
            jfzSb.append("0");
        }
        return (NumberUtils.parseLong(yuanSb.toString()) * 100) + NumberUtils.parseLong(jfzSb.toString());
    }

    private int getMaxDigits() {
        return this.hasDecimal ? this.maxLength : this.maxIntegerDigits;
    }

    private void clearIfFirst(boolean shouldClear) {
        if (PatchProxy.isSupport(new Object[]{new Byte(shouldClear ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "7176e68dcd8f8721655136be45b3e59f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(shouldClear ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "7176e68dcd8f8721655136be45b3e59f", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (this.clearOnInput && this.awaitingFirstInput) {
            this.awaitingFirstInput = false;
            if (shouldClear) {
                clearBuffer();
            }
        }
    }
}
