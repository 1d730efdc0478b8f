/*
 * Checks each string a custom keypad inserts into an EditText and passes it on to the base
 * processor's insert only if the text that would result is a number within the configured length,
 * decimal places and maximum. The constructor consumes key events and installs an input filter
 * that drops any text holding a character other than a digit or a point. insert runs its checks in
 * a fixed order and reports the first one that fails through onFailure, which subclasses override
 * to react.
 */
package com.sankuai.ng.checkout.mobile.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.keyboard.BaseCursorInputProcessor;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 *  只允许输入合法数字的光标输入处理类
 */
public class ManualCursorInputProcessor extends BaseCursorInputProcessor {
    public static final String TAG11 = "ManualCursorInputProcessor";
    public static final char DECIMAL_POINT = '.';
    /**
     * Failure codes passed to onFailure, one per check in insert; FAIL_INVALID_CHAR is reused by
     * several checks.
     */
    public static final int FAIL_EMPTY_INPUT = 1;
    public static final int FAIL_MAX_LENGTH = 2;
    public static final int FAIL_INVALID_CHAR = 3;
    public static final int FAIL_DECIMAL_NOT_ALLOWED = 4;
    public static final int FAIL_DECIMAL_PLACES = 5;
    public static final int FAIL_OVER_MAX_VALUE = 6;
    private static final String ZERO = "0";
    private static final String DOUBLE_ZERO = "00";
    /**
     * "0."; a point inserted at position 0 is replaced by this.
     */
    private static final String ZERO_DECIMAL = ZERO + DECIMAL_POINT;
    public static final String DECIMAL_POINT_TEXT = String.valueOf(DECIMAL_POINT);
    /**
     * The point is escaped because an unescaped '.' in a regex matches any character.
     */
    public static final Pattern DECIMAL_SPLIT_PATTERN = Pattern.compile("\\" + DECIMAL_POINT);
    /**
     * Read by the input filter; filled once in the static block below.
     */
    public static final Set<Character> ALLOWED_CHARS = new HashSet<>();

    static {
        ALLOWED_CHARS.add('0');
        ALLOWED_CHARS.add('1');
        ALLOWED_CHARS.add('2');
        ALLOWED_CHARS.add('3');
        ALLOWED_CHARS.add('4');
        ALLOWED_CHARS.add('5');
        ALLOWED_CHARS.add('6');
        ALLOWED_CHARS.add('7');
        ALLOWED_CHARS.add('8');
        ALLOWED_CHARS.add('9');
        ALLOWED_CHARS.add(DECIMAL_POINT);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FailReason {
    }

    private EditText editText2;
    private Options options;


    public ManualCursorInputProcessor(EditText editText, Options options) {
        super(editText);
        this.editText2 = editText;
        this.options = options;

        // Returning true consumes every key event, so hardware keys, delete included, never change
        // the field through the default handling.
        this.editText2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return true;
            }
        });
        // setFilters replaces any filters the EditText already had. The filter returns an empty
        // string, dropping the whole chunk, as soon as one character is outside ALLOWED_CHARS, and
        // returns null to keep the chunk unchanged; e.g. pasting "12a" inserts nothing.
        this.editText2.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence result = null;
                while (start < end) {
                    if (!ALLOWED_CHARS.contains(source.charAt(start))) {
                        result = "";
                        break;
                    }
                    start++;
                }
                return result;
            }
        }});

    }

    /**
     * 根据输入框生成一个ManualCursorInputProcessor
     * @param editText  Editable TextView
     * @param options Options
     * @return  ManualCursorInputProcessor
     */
    public static ManualCursorInputProcessor create(EditText editText,Options options) {
        return new ManualCursorInputProcessor(editText,options);
    }


   /**
    * Accepts digits with at most one point but not a lone point: "12.5" is true, while "1.2.3",
    * "." and "" are false. Character.isDigit also accepts non-ASCII digits.
    */
   private static boolean isValidNumber(CharSequence cs) {
        if (CollectionUtils3.isEmpty(cs)) {
            return false;
        }

        int decimalCount = 0;
        char[] chars = cs.toString().toCharArray();
        for (char aChar : chars) {
            if (aChar == DECIMAL_POINT) {
                decimalCount++;
                if (decimalCount >= 2) {
                    return false;
                }
            } else if (!Character.isDigit(aChar)) {
                return false;
            }
        }
        return !(chars.length == 1 && decimalCount == 1);
    }

    @Override
    public void insert(String s) {
        long start = TimeManager.getInstance().currentTimeMillis();
        Logger2.f(TAG11,"[method = insert] start=" + start);
        if (CollectionUtils3.isEmpty(s)) {
            reportFailure(FAIL_EMPTY_INPUT);
            Logger2.f(TAG11,"[method = insert] case 1 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
            return;
        }
        Editable editable = editText2.getText();
        String old = editable.toString();
        // The limit is tested here on the existing text, and again below on the would-be text.
        if (old.length() >= options.maxLength) {
            Logger2.d(TAG11,"[method = filter] over max length, can not input");
            reportFailure(FAIL_MAX_LENGTH);
            Logger2.f(TAG11,"[method = insert] case 2 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
            return;
        }
        // A lone point fails isValidNumber, so it is let through here on its own and then checked
        // against allowDecimal.
        boolean checkIsDecimal = StringUtils2.equals(s, DECIMAL_POINT_TEXT);
        if (!isValidNumber(s) && !checkIsDecimal) {
            reportFailure(FAIL_INVALID_CHAR);
            Logger2.f(TAG11,"[method = insert] case 3 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
            return;
        }
        if (checkIsDecimal && !options.allowDecimal) {
            reportFailure(FAIL_DECIMAL_NOT_ALLOWED);
            Logger2.f(TAG11,"[method = insert] case 4 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
            return;
        }

        int selectionStart = editText2.getSelectionStart();
        int selectionEnd = editText2.getSelectionEnd();
        int dstart;
        int dend;
        // A selection made backwards has end before start; ordering the two gives a valid range
        // for replace.
        if (selectionEnd < selectionStart) {
            dstart = selectionEnd;
            dend = selectionStart;
        } else {
            dstart = selectionStart;
            dend = selectionEnd;
        }

        // 删除无效的前导0
        boolean clearOld = false;
        if (options.clearLeadingZero) {
            // Text of "0" or "00" is cleared when another zero is typed or the caret is at the
            // end, so "0" followed by "5" gives "5", and "0" followed by "." gives "0." once the
            // rule below applies.
            boolean aZero = StringUtils2.equals(old, ZERO) || StringUtils2.equals(old, DOUBLE_ZERO);
            boolean bZero = StringUtils2.equals(s, ZERO) || StringUtils2.equals(s, DOUBLE_ZERO);
            if (aZero && (bZero || dend == editable.length())) {
                dend = 0;
                dstart = 0;
                clearOld = true;
                old = "";
            }
        }

        // Because s itself is rewritten, super.insert receives both characters, e.g. "." on empty
        // text inserts "0.".
        if (dstart == 0 && checkIsDecimal) {
            s = ZERO_DECIMAL;
        }

        // The would-be text is built only for validation; the editable changes later, in
        // super.insert.
        String newContent = new SpannableStringBuilder(old).replace(dstart, dend, s).toString();
        if (newContent.length() > options.maxLength) {
            reportFailure(FAIL_MAX_LENGTH);
            Logger2.f(TAG11,"[method = insert] case 2 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
            return;
        }
        if (newContent.contains(DECIMAL_POINT_TEXT)) {
            // TextUtils.split keeps a trailing empty piece, so "12." gives two parts with an empty
            // fraction and passes; with two places allowed, "1.23" followed by "4" gives a
            // three-digit fraction and FAIL_DECIMAL_PLACES.
            String[] split = TextUtils.split(newContent, DECIMAL_SPLIT_PATTERN);
            if (split.length > 2) {
                reportFailure(FAIL_INVALID_CHAR);
                Logger2.f(TAG11,"[method = insert] case 5 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
                return;
            } else if (split.length == 2 && split[1].length() > options.maxDecimalPlaces) {
                reportFailure(FAIL_DECIMAL_PLACES);
                Logger2.f(TAG11,"[method = insert] case 6 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
                return;
            }
        }

        try {
            double newValue = Double.parseDouble(newContent);
            // Double.compare yields 1 only when newValue exceeds maxValue, so a value equal to the
            // maximum is accepted: with maxValue 100, "100" passes and "100.5" fails.
            if (Double.compare(newValue, options.maxValue) >= 1) {
                reportFailure(FAIL_OVER_MAX_VALUE);
                Logger2.f(TAG11,"[method = insert] case 7 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
                return;
            }
        } catch (Exception e) {
            reportFailure(FAIL_INVALID_CHAR);
            Logger2.f(TAG11,"[method = insert] case 8 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
            return;
        }
        Logger2.f(TAG11,"[method = insert] case 9 and costTime" + (TimeManager.getInstance().currentTimeMillis() - start));
        // This is the only path that changes the text, and it inserts s as possibly rewritten
        // above, after a leading zero is cleared.
        if (clearOld) {
            editable.clear();
        }
        super.insert(s);
    }

    private void reportFailure(int failReason) {
        this.onFailure(failReason);
    }

    /**
     * Empty hook; subclasses override it to react to a failure code.
     */
    protected void onFailure(int failReason) {
    }

    /**
     * Limits that insert reads; instances are created only through Builder2.build.
     */
    public static final class Options {

            final int maxLength;

            final boolean allowDecimal;

            /**
             * Inclusive upper bound on the parsed value.
             */
            final double maxValue;

            final boolean clearLeadingZero;

            /**
             * Maximum digits after the point; with 0 a trailing point still passes, e.g. "5.".
             */
            final int maxDecimalPlaces;

        private Options(Builder2 builder) {
            this.maxLength = builder.maxLength;
            this.allowDecimal = builder.allowDecimal;
            this.maxValue = builder.maxValue;
            this.clearLeadingZero = builder.clearLeadingZero;
            this.maxDecimalPlaces = builder.maxDecimalPlaces;
        }


            /**
             * Defaults: length and value capped only at Integer.MAX_VALUE and Double.MAX_VALUE,
             * decimals allowed, leading zeros cleared, and two decimal places.
             */
            public static final class Builder2 {

                private int maxLength = Integer.MAX_VALUE;

                private boolean allowDecimal = true;
                private double maxValue = Double.MAX_VALUE;
                private boolean clearLeadingZero = true;
                private int maxDecimalPlaces = 2;

                public Builder2 setMaxLength(int maxLength) {
                    this.maxLength = maxLength;
                    return this;
                }

                public Builder2 setAllowDecimal(boolean allowDecimal) {
                    this.allowDecimal = allowDecimal;
                    return this;
                }

                public Builder2 setMaxValue(double maxValue) {
                    this.maxValue = maxValue;
                    return this;
                }

                public Builder2 setClearLeadingZero(boolean clearLeadingZero) {
                    this.clearLeadingZero = clearLeadingZero;
                    return this;
                }

                public Builder2 setMaxDecimalPlaces(int maxDecimalPlaces) {
                    this.maxDecimalPlaces = maxDecimalPlaces;
                    return this;
                }

                public Options build() {
                    return new Options(this);
                }
            }
        }
}
