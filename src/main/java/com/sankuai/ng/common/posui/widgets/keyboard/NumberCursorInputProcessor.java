/*
 * Restricts an EditText to numeric input and checks every insertion against a Config before
 * passing it to the base cursor insert. Hardware key-downs of digits or '.' are routed through
 * insert, and an input filter drops any typed or pasted chunk containing another character. insert
 * checks, in order, emptiness, current length, format, decimal permission, leading-zero
 * replacement, resulting length, decimal places and maximum value. It stops at the first failure
 * and reports that reason to onInputFailed, which subclasses override. Config is immutable and
 * built through Builder2.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.support.annotation.IntDef;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.sankuai.erp.hid.device.HIDContextHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 数字键输入处理<br/>
 * 自动处理整数、浮点数<br/>
 * 可设置最大长度、是否支持小数点、最大数字<br/>
 * 支持输入0、0的特殊处理<br/>
 */
public class NumberCursorInputProcessor extends BaseCursorInputProcessor {
    public static final String TAG14 = "NumberCursorInputProcessor";
    public static final char DECIMAL_POINT = '.';
    private static final String ZERO = "0";
    private static final String DOUBLE_ZERO = "00";
    private static final String ZERO_POINT = "0.";
    /**
     * The same EditText the base class keeps in editText.
     */
    private EditText editText3;
    private Config config;

    /**
     * 输入失败原因 空输入
     */
    public static final int REASON_EMPTY_INPUT = 1;
    /**
     * 输入失败原因 输入达到最大长度
     */
    public static final int REASON_MAX_LENGTH = 2;
    /**
     * 输入失败原因 非法数字
     */
    public static final int REASON_INVALID_FORMAT = 3;
    /**
     * 输入失败原因 不支持带小数点
     */
    public static final int REASON_DECIMAL_NOT_ALLOWED = 4;
    /**
     * 输入失败原因 超过最大支持小数位数
     */
    public static final int REASON_DECIMAL_PLACES_EXCEEDED = 5;
    /**
     * 输入失败原因 超过最大数字限制
     */
    public static final int REASON_OVER_MAX_VALUE = 6;

    @IntDef({REASON_EMPTY_INPUT, REASON_MAX_LENGTH, REASON_INVALID_FORMAT, REASON_DECIMAL_NOT_ALLOWED, REASON_DECIMAL_PLACES_EXCEEDED, REASON_OVER_MAX_VALUE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FailReason {
    }

    public static final String DECIMAL_POINT_STRING = String.valueOf(DECIMAL_POINT);
    public static final Pattern DOT_PATTERN = Pattern.compile("\\.");
    /**
     * Digits and the decimal point: the only characters the key listener forwards and the filter
     * lets through.
     */
    public static final Set<Character> VALID_CHARS = new HashSet<>();

    static {
        VALID_CHARS.add('0');
        VALID_CHARS.add('1');
        VALID_CHARS.add('2');
        VALID_CHARS.add('3');
        VALID_CHARS.add('4');
        VALID_CHARS.add('5');
        VALID_CHARS.add('6');
        VALID_CHARS.add('7');
        VALID_CHARS.add('8');
        VALID_CHARS.add('9');
        VALID_CHARS.add(DECIMAL_POINT);
    }

    public NumberCursorInputProcessor(EditText editText, Config config) {
        super(editText);
        this.editText3 = editText;
        this.config = config;
        this.editText3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events of valid characters are consumed. Returning false for
                // everything else lets the EditText handle keys such as delete itself.
                char keyChar = HIDContextHelper.convertKeyEvent(event).getKeyChar();
                boolean isNumber = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (VALID_CHARS.contains(keyChar)) {
                        insert(String.valueOf(keyChar));
                        isNumber = true;
                    }
                }
                return isNumber;
            }
        });
        this.editText3.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string drops the whole incoming chunk if any one character is
                // invalid; returning null accepts it unchanged. Text written through setText skips
                // this filter.
                for (int i = start; i < end; i++) {
                    if (!VALID_CHARS.contains(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        }});

    }

    public static NumberCursorInputProcessor create(EditText editText, Config config) {
        return new NumberCursorInputProcessor(editText, config);
    }


    /**
     * Accepts digits with at most one dot and rejects empty text and a lone dot: "12" and "1."
     * pass, while "1.2.3", "a" and "." fail.
     */
    private static boolean isValidNumber(CharSequence text) {
        if (CollectionUtils3.isEmpty(text)) {
            return false;
        }
        char[] chars = text.toString().toCharArray();
        int dotCount = 0;
        for (char aChar : chars) {
            if (aChar == DECIMAL_POINT) {
                if (dotCount < 1) {
                    dotCount++;
                } else {
                    return false;
                }
            } else if (!Character.isDigit(aChar)) {
                return false;
            }
        }
        //只有一个小数点
        if (chars.length == 1 && dotCount == 1) {
            return false;
        }
        return true;
    }

    @Override
    public void insert(String s) {
        long startTime = TimeManager.getInstance().currentTimeMillis();
        Logger2.verbose(TAG14, "[method = insert] start=" + startTime);
        // 空输入
        if (CollectionUtils3.isEmpty(s)) {
            reportFailure(REASON_EMPTY_INPUT);
            Logger2.verbose(TAG14,"[method = insert] case 1 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
            return;
        }

        Editable originText = editText3.getText();
        String oldText = originText.toString();
        // 检测最大字数
        if (oldText.length() >= config.maxLength) {
            // The length before insertion is checked here, so any insert into a field already at
            // maxLength fails.
            Logger2.info(TAG14, "[method = filter] over max length, can not input");
            reportFailure(REASON_MAX_LENGTH);
            Logger2.verbose(TAG14,"[method = insert] case 2 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
            return;
        }
        // hasDot is true only when the input is exactly one '.', which isValidNumber on its own
        // rejects; this lets a lone dot through to the decimal checks.
        boolean hasDot = StringUtils2.equals(s, DECIMAL_POINT_STRING);
        // 检验输入数字是否合法 | 小数点
        if (!isValidNumber(s) && !hasDot) {
            // 输入数字非法
            reportFailure(REASON_INVALID_FORMAT);
            Logger2.verbose(TAG14,"[method = insert] case 3 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
            return;
        }
        // 本次输入包含小数点，然后检测是否支持小数点
        if (hasDot && !config.allowDecimal) {
            reportFailure(REASON_DECIMAL_NOT_ALLOWED);
            Logger2.verbose(TAG14,"[method = insert] case 4 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
            return;
        }

        // Normalized so that start is the lower end, even for a selection made backwards.
        int start = editText3.getSelectionStart();
        int end = editText3.getSelectionEnd();
        if (end < start) {
            int temp = end;
            end = start;
            start = temp;
        }


        boolean clearOrigin = false;
        if (config.replaceLeadingZero) {// 检测0开头
            boolean originHasLeadingZero = StringUtils2.equals(oldText, ZERO) ||
                    StringUtils2.equals(oldText, DOUBLE_ZERO);
            boolean inputHasLeadingZero = StringUtils2.equals(s, ZERO) ||
                    StringUtils2.equals(s, DOUBLE_ZERO);
            // 原始内容为0或00，且输入为0或00或光标在末尾时，清空重来
            if (originHasLeadingZero && (inputHasLeadingZero || end == originText.length())) {
                // Example: with text "0" and the cursor at the end, typing "5" clears the field
                // and gives "5" instead of "05", and typing "." there gives "0." through the rule
                // below. With the cursor before the zero, typing "5" gives "50".
                clearOrigin = true;
                oldText = "";
                start = 0;
                end = 0;
            }
        }

        // 在开头输入小数点时补0
        if (start == 0 && hasDot) {
            // A dot at position 0 becomes "0.", so "." typed before "5" gives "0.5". This replaced
            // s is also what super.insert writes.
            s = ZERO_POINT;
        }

        // Preview of the resulting text, used only for validation; the field itself is not changed
        // yet.
        String newText = new SpannableStringBuilder(oldText).replace(start, end, s).toString();
        if (newText.length() > config.maxLength) {
            reportFailure(REASON_MAX_LENGTH);
            return;
        }

        // 检验小数点限制
        if (newText.contains(DECIMAL_POINT_STRING)) {
            // TextUtils.split keeps empty trailing parts, so "12." gives ["12", ""] and passes the
            // decimal-place check.
            String[] split = TextUtils.split(newText, DOT_PATTERN);
            // 1.2.3
            if (split.length > 2) {
                reportFailure(REASON_INVALID_FORMAT);
                Logger2.verbose(TAG14,"[method = insert] case 5 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
                return;
            }
            if (split.length == 2) {
                // Example with maxDecimalPlaces 2: "1.23" plus "4" at the end gives the fraction
                // "234", which has three places and is rejected.
                if (split[1].length() > config.maxDecimalPlaces) {
                    reportFailure(REASON_DECIMAL_PLACES_EXCEEDED);
                    Logger2.verbose(TAG14,"[method = insert] case 6 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
                    return;
                }
            }
        }
        // 检验输入数字是否过大
        try {
            double inputFullValue = Double.parseDouble(newText);
            // Double.compare returns 1 only when the value is greater, so a value equal to
            // maxValue is accepted. With max 100, "100" passes and "100.5" fails.
            if (Double.compare(inputFullValue, config.maxValue) >= 1) {
                reportFailure(REASON_OVER_MAX_VALUE);
                Logger2.verbose(TAG14,"[method = insert] case 7 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
                return;
            }
        } catch (Exception e) {
            // Any text that parseDouble cannot read counts as an invalid format.
            reportFailure(REASON_INVALID_FORMAT);
            Logger2.verbose(TAG14,"[method = insert] case 8 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
            return;
        }
        Logger2.verbose(TAG14,"[method = insert] case 9 and costTime" + (TimeManager.getInstance().currentTimeMillis()-startTime));
        // The base insert reads the selection again, which is at 0 if the leading zero was cleared
        // just below, and then makes the actual replacement.
        if (clearOrigin) {
            originText.clear();
        }
        super.insert(s);
    }

    private void reportFailure(int reason) {
        onInputFailed(reason);
    }

    /**
     * Empty hook called with the first failing reason; override it to give feedback. Nothing has
     * been inserted when it runs.
     */
    protected void onInputFailed(@FailReason int reason) {

    }

    /**
     * Immutable limits that insert reads directly; create it through Builder2.
     */
    public static final class Config {
        /**
         * 最大输入长度
         */
        final int maxLength;
        /**
         * 是否允许输入小数
         */
        final boolean allowDecimal;
        /**
         * 最大输入数字
         */
        final double maxValue;
        /**
         * 是否自动替换0
         */
        final boolean replaceLeadingZero;
        /**
         * 小数最大位数<br/>
         * 当且仅当allowDecimal为true时生效
         */
        final int maxDecimalPlaces;

        private Config(Builder2 builder2) {
            this.maxLength = builder2.maxLength;
            this.allowDecimal = builder2.allowDecimal;
            this.maxValue = builder2.maxValue;
            this.replaceLeadingZero = builder2.replaceLeadingZero;
            this.maxDecimalPlaces = builder2.maxDecimalPlaces;
        }

        public static final class Builder2 {
            /**
             * Defaults: no practical length or value limit, decimals allowed with two places, and
             * leading zeros replaced.
             */
            private int maxLength = Integer.MAX_VALUE;
            private boolean allowDecimal = true;
            private double maxValue = Double.MAX_VALUE;
            private boolean replaceLeadingZero = true;
            private int maxDecimalPlaces = 2;// 两位小数

            public Builder2() {
            }

            public NumberCursorInputProcessor.Config.Builder2 maxLength(int length) {
                this.maxLength = length;
                return this;
            }

            public NumberCursorInputProcessor.Config.Builder2 allowDecimal(boolean allow) {
                this.allowDecimal = allow;
                return this;
            }

            public NumberCursorInputProcessor.Config.Builder2 maxValue(double maxValue) {
                this.maxValue = maxValue;
                return this;
            }

            public NumberCursorInputProcessor.Config.Builder2 replaceLeadingZero(boolean replace) {
                this.replaceLeadingZero = replace;
                return this;
            }

            public NumberCursorInputProcessor.Config.Builder2 maxDecimalPlaces(int maxDecimalPlaces) {
                this.maxDecimalPlaces = maxDecimalPlaces;
                return this;
            }

            public NumberCursorInputProcessor.Config build() {
                return new NumberCursorInputProcessor.Config(this);
            }
        }
    }
}
