/*
 * 授权码输入框：输入变化时回调当前内容，输满 6 位时回调完整的授权码；可切换为数字键盘
 */
package com.sankuai.ng.account.waiter.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class AuthCodeInputLayout extends FrameLayout {

    private static final int CODE_LENGTH = 6;

    /**
     * The same field is also returned by getEditText, so callers can reach it either way.
     */
    public final EditText editText;
    private OnVCodeCompleteListener listener;

    public AuthCodeInputLayout(Context context) {
        this(context, null);
    }

    public AuthCodeInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // The filter cuts typed or pasted text at 6 characters. The length therefore never goes
        // past 6, and the equality test below is enough to detect a full code.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text entered while no listener is set is not replayed when a listener is set
                // later.
                if (listener == null) {
                    return;
                }
                String content = s.toString();
                // Runs on every edit, deletions included, so it can report an empty string.
                listener.onInputChange(content);
                // Fires each time the length becomes 6. Deleting one digit and typing it again
                // reports the code a second time, and so does setting a 6-character text in code.
                if (content.length() == CODE_LENGTH) {
                    listener.onComplete(content);
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnVCodeCompleteListener(OnVCodeCompleteListener listener) {
        this.listener = listener;
    }

    public void setNumber(boolean number) {
        // setInputType replaces the whole input type, so any other input flags set earlier are
        // dropped.
        editText.setInputType(number ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    public EditText getEditText() {
        return editText;
    }

    public interface OnVCodeCompleteListener {
        void onComplete(String content);

        void onInputChange(String content);
    }
}
