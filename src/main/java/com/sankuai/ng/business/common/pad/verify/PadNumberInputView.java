/*
 * A numeric keypad view that turns clicks on its key children into calls on a single
 * OnNumberInputListener. initKeyboard inflates the layout and registers this view as the click
 * handler on every child of the keyboard and keyboard_commands groups. onClick sends the commit
 * key straight to onCommit and routes other keys by their view tag through dispatchKey, where the
 * first character of the tag picks the callback. The setters let the host enable commit and blank
 * the dot and double-zero keys.
 */
package com.sankuai.ng.business.common.pad.verify;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

public class PadNumberInputView extends FrameLayout implements View.OnClickListener {
    private static final String ZERO_TAG = "0";
    private static final String DOUBLE_ZERO_TAG = "00";
    private static final String CLEAR_TAG = "clear";

    private View rootView;

    /**
     * Receives all key events; while it is null, clicks have no effect.
     */
    private OnNumberInputListener listener;

    public PadNumberInputView(Context context) {
        super(context);
        initKeyboard(context);
    }

    public PadNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyboard(context);
    }

    public PadNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboard(context);
    }

    private void initKeyboard(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.nw_pad_number_input_view, this);
        ViewGroup keyboard = (ViewGroup) rootView.findViewById(R.id.keyboard);

        // Only direct children get the listener, so a key must sit directly under one of the two
        // groups and carry a tag to have any effect.
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            keyboard.getChildAt(i).setOnClickListener(this);
        }

        ViewGroup keyboardCommands = (ViewGroup) rootView.findViewById(R.id.keyboard_commands);
        for (int i = 0; i < keyboardCommands.getChildCount(); i++) {
            keyboardCommands.getChildAt(i).setOnClickListener(this);
        }
    }

    public void setOnNumberInputListener(OnNumberInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The commit key is matched by id rather than by tag, so it reaches onCommit even if it
        // carries no tag.
        if (v.getId() == R.id.commit) {
            if (listener != null) {
                listener.onCommit();
            }
            return;
        }

        Object tag = v.getTag();
        if (tag != null) {
            dispatchKey(tag.toString());
        }
    }

    public void setCommitEnabled(boolean enable) {
        setViewEnabled(R.id.commit, enable);
    }

    private void setViewEnabled(int id, boolean enable) {
        // Looks the view up on each call; an id absent from the layout is ignored, so these
        // setters do nothing on layouts without that key.
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setEnabled(enable);
        }
    }

    private void setViewVisible(int id, boolean visible) {
        View view = rootView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    public void setDotEnable(boolean enable) {
        TextView dot = (TextView) rootView.findViewById(R.id.dot_placeholder);
        if (dot != null) {
            // Disabling also clears the label so the key shows blank while keeping its place in
            // the grid.
            dot.setText(enable ? "." : "");
            dot.setEnabled(enable);
        }
    }

    public void setDoubleZeroEnable(boolean enable) {
        TextView dot = (TextView) rootView.findViewById(R.id.keyboard_double_zero);
        if (dot != null) {
            dot.setText(enable ? "00" : "");
            dot.setEnabled(enable);
        }
    }

    private void dispatchKey(String tag) {
        if (listener == null || TextUtils.isEmpty(tag)) {
            return;
        }

        if (CLEAR_TAG.equals(tag)) {
            listener.onClear();
            return;
        }

        // Only the first character is inspected: a digit tag is passed whole, so a tag "7" yields
        // onDigitInput("7"); a tag starting with any other character falls through with no call.
        char c = tag.charAt(0);
        if (c >= '0' && c <= '9') { // 默认Tag是数字
            listener.onDigitInput(tag);
        } else if (c == 'B') { // 标记退格键
            listener.onBackspace();
        } else if (c == '.') { // 标记小数点
            listener.onDot();
        } else if (c == 'D') { // 输入两次0
            // The double-zero key is sent as two single-digit inputs, so listeners only ever
            // handle one digit per call.
            listener.onDigitInput(ZERO_TAG);
            listener.onDigitInput(ZERO_TAG);
        }
    }

    public interface OnNumberInputListener {
        void onDigitInput(String digit);

        void onClear();

        void onBackspace();

        void onDot();

        void onCommit();
    }
}
