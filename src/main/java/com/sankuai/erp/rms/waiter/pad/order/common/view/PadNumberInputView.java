/*
 * A numeric keypad view that turns key taps into calls on a NumberInputListener. When built, it
 * inflates its layout and registers itself as the click handler of every direct child of the
 * keyboard and keyboard_commands groups. The commit key is recognised by its view id; every other
 * key is recognised by its tag string, which handleKeyInput maps to one listener call. The dot and
 * double-zero keys can be switched on or off by callers. Until a listener is set, every tap is
 * ignored.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.PayNumberInputViewBinding;

public class PadNumberInputView extends FrameLayout implements View.OnClickListener {
    private static final String CLEAR_TAG = "clear";
    private static final String DOUBLE_ZERO_TAG = "00";
    private static final String ZERO_TAG = "0";

    private PayNumberInputViewBinding binding;
    /**
     * Receives all key events; it may be null, in which case taps do nothing.
     */
    private NumberInputListener listener;

    public PadNumberInputView(Context context) {
        super(context);
        initView(context);
    }

    public PadNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PadNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.nw_pad_number_input_view, this, true);

        // Only direct children get the click handler, so a key nested inside another ViewGroup
        // here would never reach onClick.
        ViewGroup keyboardGroup = (ViewGroup) binding.payNumberInputPanel.findViewById(R.id.keyboard);
        for (int i = 0; i < keyboardGroup.getChildCount(); i++) {
            keyboardGroup.getChildAt(i).setOnClickListener(this);
        }

        ViewGroup keyboardCommandsGroup = (ViewGroup) binding.payNumberInputPanel.findViewById(R.id.keyboard_commands);
        for (int i = 0; i < keyboardCommandsGroup.getChildCount(); i++) {
            keyboardCommandsGroup.getChildAt(i).setOnClickListener(this);
        }
    }

    public void setOnNumberInputListener(NumberInputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Commit is checked by id before any tag is read, so the commit key needs no tag. Other
        // keys without a tag are ignored.
        if (v.getId() == R.id.commit) {
            if (listener != null) {
                listener.onCommit();
            }
        } else {
            Object tag = v.getTag();
            if (tag != null) {
                handleKeyInput(tag.toString());
            }
        }
    }

    public void setCommitEnabled(boolean enable) {
        setViewEnabled(R.id.commit, enable);
    }

    private void setViewEnabled(int viewId, boolean enable) {
        View view = binding.payNumberInputPanel.findViewById(viewId);
        if (view != null) {
            view.setEnabled(enable);
        }
    }

    private void setViewVisible(int viewId, boolean visible) {
        View view = binding.payNumberInputPanel.findViewById(viewId);
        if (view != null) {
            // INVISIBLE rather than GONE keeps the key's space, so the keypad grid does not shift.
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 设置小数点可输入与否
     */
    public void setDotEnable(boolean enable) {
        final TextView dotPlaceholder = (TextView) binding.payNumberInputPanel.findViewById(R.id.dot_placeholder);
        if (dotPlaceholder != null) {
            // Clearing the text and disabling the view together blanks the key and stops it from
            // delivering clicks.
            dotPlaceholder.setText(enable ? "." : "");
            dotPlaceholder.setEnabled(enable);
        }
    }

    /**
     * 设置双0按钮的可输入与否
     */
    public void setDoubleZeroEnable(boolean enable) {
        final TextView doubleZero = (TextView) binding.payNumberInputPanel.findViewById(R.id.keyboard_double_zero);
        if (doubleZero != null) {
            doubleZero.setText(enable ? DOUBLE_ZERO_TAG : "");
            doubleZero.setEnabled(enable);
        }

    }


    /**
     * Dispatches on the tag. "clear" is matched as a whole string; every other tag is judged only
     * by its first character, and tags starting with anything else are dropped.
     */
    private void handleKeyInput(String tag) {
        if (listener == null) {
            return;
        }

        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (CLEAR_TAG.equals(tag)) {
            listener.onClear();
            return;
        }

        char c = tag.charAt(0);
        // The whole tag is passed on, not just the first character. For example, a tag of "00"
        // starts with '0', so the listener gets onNumberInput("00") once.
        if (c >= '0' && c <= '9') {
            listener.onNumberInput(tag);
        } else if (c == 'B') {
            listener.onBackspace();
        } else if (c == '.') {
            listener.onDot();
        } else if (c == 'D') {
            listener.onNumberInput(ZERO_TAG);
            listener.onNumberInput(ZERO_TAG);
        }
    }


    public interface NumberInputListener {
        void onNumberInput(String number);

        void onClear();

        void onDot();

        void onBackspace();

        void onCommit();
    }
}
