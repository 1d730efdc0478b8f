/*
 * Edits a digit string shown in groups of four separated by single spaces, driven by keypad calls
 * rather than typing. insertText and deleteBackward both splice at the cursor, regroup the whole
 * text through formatWithSpaces, then place the cursor again. getInput gives callers the digits
 * with the spaces removed. A text watcher resizes the font after every change, including changes
 * made by these methods and by clear.
 */
package com.sankuai.ng.checkout.mobile.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.erp.waiter.service.actions.views.WaiterEditText;

/**
 * 数字键盘输入视图
 *
 */
public class NumberInputView extends WaiterEditText {
    /**
     * 四个数字为一组
     */
    private static final int GROUP_SIZE = 4;

    private static final String SEPARATOR = " ";

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts at the larger size; updateTextSize then switches between this size and the
        // smaller one as the text changes.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.sp_35));

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 暂不处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 暂不处理
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTextSize();
            }
        });
    }

    /**
     * 清空内容，并将光标置于起始位置
     */
    public void clear() {
        this.setText("");

        // 光标复位
        this.setSelection(0);
    }

    /**
     * 剔除空格之后的输入内容
     */
    public String getInput() {
        return this.getText().toString().replace(SEPARATOR, "");
    }

    /**
     * 从{@code currentIndex}开始插入数字
     */
    public void insertText(String digit) {
        int currentIndex = this.getSelectionEnd();
        String chars = this.getText().toString();
        // The splice uses the cursor position in the spaced text, before regrouping.
        String newText = chars.substring(0, currentIndex) + digit + chars.substring(currentIndex);

        newText = formatWithSpaces(newText);
        this.setText(newText);
        // In "1234 5678" with the cursor at 4, inserting "9" gives "1234 9567 8". Since the new
        // digit starts a group, the cursor moves past the digit and the new space to 6. With the
        // cursor at 2 in "1234", the text becomes "1293 4" and the cursor moves to 3. A cursor at
        // the end follows the new text's end.
        if (currentIndex == chars.length()) {
            currentIndex = newText.length();
        } else {
            int digitCount = currentIndex - currentIndex / (GROUP_SIZE + SEPARATOR.length()) + digit.length();
            currentIndex = digitCount + (digitCount - 1) / GROUP_SIZE;
        }
        // Clamped so that setSelection never gets an index past the end of the text.
        this.setSelection((currentIndex > newText.length()) ? newText.length() : currentIndex);
    }

    /**
     * 删除光标前的一个字符
     */
    public void deleteBackward() {
        int oldCursorIndex = this.getSelectionEnd();
        String chars = this.getText().toString();
        // At position 0 nothing is removed, because the two substrings together cover the whole
        // text.
        int newCursorIndex = (oldCursorIndex - 1) > 0 ? (oldCursorIndex - 1) : 0;

        // Removing a space alone is undone by regrouping: in "1234 5" with the cursor at 5, the
        // result is again "1234 5" and the cursor only steps back to 4.
        String newText = chars.substring(0, newCursorIndex) + chars.substring(oldCursorIndex);
        newText = formatWithSpaces(newText);
        this.setText(newText);
        this.setSelection((newCursorIndex > newText.length()) ? newText.length() : newCursorIndex);
    }

    /**
     * 去除空格后，每四个字符插入一个空格
     */
    private String formatWithSpaces(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        String newInput = input.replace(SEPARATOR, "");
        if (TextUtils.isEmpty(newInput)) {
            return "";
        }

        int length = newInput.length();

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < length; i++) {
            builder.append(newInput.charAt(i));
            // No separator follows the last character, so "12345678" becomes "1234 5678" and
            // "123456789" becomes "1234 5678 9".
            if ((i + 1) % NumberInputView.GROUP_SIZE == 0 && (i != length - 1)) {
                builder.append(NumberInputView.SEPARATOR);
            }
        }
        return builder.toString();
    }

    /**
     * 当内容长度大于12时，减小文字的大小
     */
    private void updateTextSize() {
        // The 12-digit threshold counts digits only, because getInput drops the spaces.
        if (getInput().length() > 12) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.sp_30));
        } else {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.sp_35));
        }
    }
}
