/*
 * Turns numeric keypad presses into an edited number string. handleKey writes the result straight
 * into a TextView, and keyToText returns the new string without touching any view. Both paths
 * apply the same rules: text shorter than maxLength may grow, a second dot is refused, at most
 * decimalPlaces digits may follow the dot, and in leading-zero mode a lone "0" is replaced by the
 * next digit. Mode, maxLength and decimalPlaces are instance state read on every key, so changing
 * them through the setters affects the next key. Only the TextView path runs candidate text
 * through an InputValidator.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.widget.TextView;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;

import java.text.MessageFormat;

/**
 * 数字键盘输入处理器
 * <p>
 * 用于处理数字键盘的按键输入逻辑，包括：
 * - 数字输入
 * - 小数点输入
 * - 删除功能
 * - 输入模式切换（普通模式/前导零模式）
 * - 长度限制和校验
 * <p>
 * 使用方式：
 * KeyboardInputHandler handler = new KeyboardInputHandler(7, 2);
 * handler.handleKey(textView, "1");
 *
 */
public class KeyboardInputHandler {

    /**
     * 普通模式：直接显示输入内容
     */
    public static final int MODE_PLAIN = 0;

    /**
     * 前导零模式：内容为"0"时输入数字会替换"0"，重置时显示"0"
     */
    public static final int MODE_LEADING_ZERO = 1;

    // 默认最大输入长度
    private static final int DEFAULT_MAX_LENGTH = 7;
    // 默认小数位数
    private static final int DEFAULT_DECIMAL_PLACES = 2;
    /**
     * Used by the shorter handleKey overloads; it accepts every candidate, so only the length, dot
     * and decimal rules limit input.
     */
    private static InputValidator ACCEPT_ALL_VALIDATOR = text -> true;

    private int maxLength = DEFAULT_MAX_LENGTH;
    private int decimalPlaces = DEFAULT_DECIMAL_PLACES;
    /**
     * Every constructor assigns these three fields again, so these initial values never survive
     * construction.
     */
    private int inputMode = MODE_LEADING_ZERO; // 前导零模式


    /**
     * 创建键盘输入处理器
     *
     * @param maxLength 最大输入长度
     * @param decimalPlaces 小数位数
     */
    public KeyboardInputHandler(int maxLength, int decimalPlaces) {
        this.maxLength = maxLength;
        this.decimalPlaces = decimalPlaces;
        // The two-argument constructor always starts in leading-zero mode.
        this.inputMode = MODE_LEADING_ZERO;
    }

    /**
     * 创建键盘输入处理器
     *
     * @param maxLength 最大输入长度
     * @param decimalPlaces 小数位数
     * @param inputMode 输入模式（MODE_PLAIN 或 MODE_LEADING_ZERO）
     */
    public KeyboardInputHandler(int maxLength, int decimalPlaces, int inputMode) {
        this.maxLength = maxLength;
        this.decimalPlaces = decimalPlaces;
        this.inputMode = inputMode;
    }

    /**
     * 创建键盘输入处理器（默认参数）
     */
    public KeyboardInputHandler() {
        // With the defaults 7 and 2, "1234.56" fills the length limit and also the decimal limit.
        this(DEFAULT_MAX_LENGTH, DEFAULT_DECIMAL_PLACES, MODE_LEADING_ZERO);
    }

    /**
     * 处理按键输入
     *
     * @param target  目标TextView
     * @param keyCode 按键代码（数字、小数点或"delete"）
     * @return true表示按键已处理，false表示未处理
     */
    public boolean handleKey(TextView target, String keyCode) {
        return handleKey(target, keyCode, ACCEPT_ALL_VALIDATOR);
    }

    /**
     * 处理按键输入（支持自定义校验逻辑）
     *
     * @param target    目标TextView
     * @param keyCode   按键代码（数字、小数点或"delete"）
     * @param validator 输入校验器
     * @return true表示按键已处理，false表示未处理
     */
    public boolean handleKey(TextView target, String keyCode, InputValidator validator) {
        // An empty default means the finally block in the four-argument overload leaves an emptied
        // view empty instead of refilling it.
        return handleKey(target, keyCode, validator, "");
    }

    /**
     * Dispatches on the key string; unknown keys fall to default and return false. A null keyCode
     * makes the switch throw, which the catch logs, so false is returned. The finally block runs
     * in every case and puts defaultText into an empty view. For example, deleting the last
     * character of "5" with defaultText "0" shows "0".
     */
    public boolean handleKey(TextView target, String keyCode, InputValidator validator, String defaultText) {
        boolean handled = false;
        try {
            switch (keyCode) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                case "6":
                case "7":
                case "8":
                case "9":
                    // Digits 1 to 9 pass the key string itself; "0" and "." reach the same
                    // appendKey path below.
                    handled = appendKey(target, keyCode, validator);
                    break;
                case "0":
                    handled = appendKey(target, "0", validator);
                    break;
                case ".":
                    handled = appendKey(target, ".", validator);
                    break;
                case "delete":
                    // Deletion never consults the validator.
                    handled = deleteLastChar(target);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // After an exception, handled keeps its false value, so the caller sees the key as
            // unhandled.
            Logger2.logException("发生了异常", e);
        } finally {
            // This check also runs after an exception or an ignored key, so an empty view always
            // ends up showing defaultText.
            if (target.getText() == null || target.getText().toString() == null || CollectionUtils3.isEmpty(target.getText().toString())) {
                target.setText(defaultText);
            }
        }
        return handled;
    }

    /**
     * 将按键转换为文本（不直接操作TextView）
     *
     * @param currentText 当前文本
     * @param keyCode     按键代码
     * @return 处理后的新文本
     */
    public String keyToText(String currentText, int keyCode) {
        // Uses int codes instead of strings: 10 resets, 11 deletes, 12 adds a dot, and any other
        // value is appended through String.valueOf. Only 0 to 9 therefore add a single digit. A
        // rejected key returns currentText unchanged, so a caller can't tell a refused key from a
        // no-op.
        String newText;

        switch (keyCode) {
            case 10: // 重置
                // A reset gives "0" in leading-zero mode and "" otherwise.
                newText = inputMode == MODE_LEADING_ZERO ? "0" : "";
                break;
            case 11: // 删除
                // Deleting from one-character text gives "" even in leading-zero mode, so "5"
                // becomes "", not "0".
                newText = removeLastChar(currentText);
                break;
            case 12: // 小数点
                newText = appendText(currentText, ".");
                break;
            default: // 数字
                newText = appendText(currentText, String.valueOf(keyCode));
                break;
        }

        return newText;
    }

    /**
     * 添加按键内容（根据输入模式选择不同的处理策略）
     */
    private boolean appendKey(TextView target, String key, InputValidator validator) {
        // Any mode value other than MODE_LEADING_ZERO, including unknown ones, is handled as
        // plain.
        if (inputMode == MODE_LEADING_ZERO) {
            return appendWithLeadingZero(target, key, validator);
        } else {
            return appendPlain(target, key, validator);
        }
    }

    /**
     * 普通模式：直接追加内容
     */
    private boolean appendPlain(TextView target, String key, InputValidator validator) {
        // The result means "key consumed", not "text changed". Once the length check passes, the
        // method returns true even when the decimal limit or the validator blocks the write.
        String currentText = target.getText().toString();

        // 检查是否超过最大长度
        if (currentText.length() < maxLength) {
            if (currentText.contains(".")) { // 如果已经有小数点
                if (key.equals(".")) {
                    return false; // 小数点只能输入一次
                }
                // 检查小数位数
                int dotIndex = currentText.indexOf(".");
                // The number of digits after the dot is length-1-dotIndex, so appending is allowed
                // while it is below decimalPlaces. With 2 places, "12.3" gives 2+2=4 > 3, so it
                // becomes "12.34". Then 4 > 4 fails, and further digits are dropped.
                if (dotIndex + decimalPlaces > currentText.length() - 1) {
                    String newText = MessageFormat.format("{0}{1}", currentText, key);
                    // A validator rejection leaves the view unchanged but still falls through to
                    // return true.
                    if (validator.validate(newText)) {
                        target.setText(newText);
                    }
                }
            } else {
                // 没有小数点，可以继续输入
                String newText = MessageFormat.format("{0}{1}", currentText, key);
                if (validator.validate(newText)) {
                    target.setText(newText);
                }
            }
            return true;
        }
        // Only reached when the text already has maxLength or more characters.
        return false;
    }

    /**
     * 前导零模式：处理前导零逻辑
     */
    private boolean appendWithLeadingZero(TextView target, String key, InputValidator validator) {
        String currentText = target.getText().toString();

        // 检查是否超过最大长度
        if (currentText.length() < maxLength) {
            // This branch writes "0." or the replacing digit without calling the validator.
            if (currentText.equals("0")) {
                // 当前文本为0，根据输入内容处理
                if (key.equals("0")) {
                    // "0" followed by "0" is refused outright and reported as unhandled, unlike a
                    // validator rejection.
                    return false; // 0后面跟0没意义
                } else if (key.equals(".")) {
                    // 0后面跟小数点，追加
                    target.setText(MessageFormat.format("{0}{1}", currentText, key));
                } else {
                    // 0后面跟其他数字，替换0
                    target.setText(key);
                }
            } else if (currentText.contains(".")) {
                // 已有小数点
                if (key.equals(".")) {
                    return false; // 小数点只能输入一次
                }
                // 检查小数位数
                int dotIndex = currentText.indexOf(".");
                // This uses the same decimal-count rule as appendPlain: with 2 places, "0.5" grows
                // to "0.55" and then stops.
                if (dotIndex + decimalPlaces > currentText.length() - 1) {
                    String newText = MessageFormat.format("{0}{1}", currentText, key);
                    if (validator.validate(newText)) {
                        target.setText(newText);
                    }
                }
            } else {
                // 没有小数点，可以继续输入
                String newText = MessageFormat.format("{0}{1}", currentText, key);
                if (validator.validate(newText)) {
                    target.setText(newText);
                }
            }
            // As in plain mode, this returns true even when nothing was written because of the
            // decimal limit or the validator.
            return true;
        }
        return false;
    }

    /**
     * 添加文本内容（不直接操作TextView，根据输入模式选择不同的处理策略）
     */
    private String appendText(String currentText, String key) {
        if (inputMode == MODE_LEADING_ZERO) {
            return appendLeadingZeroText(currentText, key);
        } else {
            return appendPlainText(currentText, key);
        }
    }

    /**
     * 普通模式：直接追加文本
     */
    private String appendPlainText(String currentText, String key) {
        // This starts from currentText so that every refused case (length full, second dot,
        // decimals full) returns the input unchanged.
        String newText = currentText;

        // 检查是否超过最大长度
        if (currentText.length() < maxLength) {
            if (currentText.contains(".")) {
                if (!key.equals(".")) {
                    int dotIndex = currentText.indexOf(".");
                    // This is the same test as in appendPlain: for "3.1" with 2 places, 1+2=3 > 2,
                    // so the key is appended.
                    if (dotIndex + decimalPlaces > currentText.length() - 1) {
                        newText = MessageFormat.format("{0}{1}", currentText, key);
                    }
                }
            } else {
                newText = MessageFormat.format("{0}{1}", currentText, key);
            }
        }

        return newText;
    }

    /**
     * 前导零模式：处理前导零逻辑（不直接操作TextView）
     */
    private String appendLeadingZeroText(String currentText, String key) {
        String newText = currentText;

        // 检查是否超过最大长度
        if (currentText.length() < maxLength) {
            // On "0", a digit replaces it ("0" to "7"), a dot appends ("0."), and another "0"
            // leaves it as is.
            if (currentText.equals("0")) {
                // 当前文本为0，根据输入内容处理
                if (key.equals("0")) {
                    // 0后面跟0没意义，保持不变
                } else if (key.equals(".")) {
                    // 0后面跟小数点，追加
                    newText = MessageFormat.format("{0}{1}", currentText, key);
                } else {
                    // 0后面跟其他数字，替换0
                    newText = key;
                }
            } else if (currentText.contains(".")) {
                // 已有小数点
                if (!key.equals(".")) {
                    // 检查小数位数
                    int dotIndex = currentText.indexOf(".");
                    if (dotIndex + decimalPlaces > currentText.length() - 1) {
                        newText = MessageFormat.format("{0}{1}", currentText, key);
                    }
                }
                // 小数点已存在时输入小数点无效
            } else {
                // 没有小数点，可以继续输入
                newText = MessageFormat.format("{0}{1}", currentText, key);
            }
        }

        return newText;
    }

    /**
     * 移除最后一个字符（不直接操作TextView）
     */
    private String removeLastChar(String content) {
        // Text of zero or one character becomes "", and longer text loses its last character, for
        // example "12.3" becomes "12.".
        if (!StringUtils2.isEmpty(content) && content.length() != 1) {
            return content.substring(0, content.length() - 1);
        }
        return "";
    }

    /**
     * 删除最后一个字符
     */
    private boolean deleteLastChar(TextView target) {
        String currentText = target.getText().toString();
        // Clearing one-character text leaves the view empty; handleKey's finally block then
        // applies its defaultText. This always returns true, even on empty text.
        if (currentText.length() == 0 || currentText.length() == 1) {
            target.setText("");
            return true;
        }
        target.setText(currentText.substring(0, currentText.length() - 1));
        return true;
    }

    /**
     * 设置最大输入长度
     *
     * @param maxLength 最大长度
     */
    public void setMaxLength(int maxLength) {
        // This takes effect on the next key. Text already longer than the new limit is not
        // trimmed; it only refuses further appends.
        this.maxLength = maxLength;
    }

    /**
     * 设置输入模式
     *
     * @param inputMode 输入模式（MODE_PLAIN 或 MODE_LEADING_ZERO）
     */
    public void setInputMode(int inputMode) {
        // This switches the strategy used by both appendKey and appendText from the next key on;
        // the current text is left as it is.
        this.inputMode = inputMode;
    }

    /**
     * 获取当前输入模式
     *
     * @return 当前输入模式
     */
    public int getInputMode() {
        return inputMode;
    }

    /**
     * 获取最大输入长度
     *
     * @return 最大长度
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * 输入校验器接口
     */
    public interface InputValidator {
        /**
         * 校验输入内容
         *
         * @param newText 新的文本内容
         * @return true表示校验通过，false表示校验失败
         */
        boolean validate(String newText);
    }
}
