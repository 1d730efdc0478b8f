/*
 * 手动输入主收银 IP 的输入区（旧一代输入 IP 页）：一个 IP 输入框和“连接”按钮。输入是否成一个完整的 IP
 * 变化时告诉回调（可否连接）；输完一个完整 IP 时告诉回调输入结束；点“连接”或键盘上的完成，把完整的 IP
 * 交给回调；软键盘弹出或收起使输入区上下移动时，把移动前后输入区底部的纵坐标交给回调。
 */
package com.sankuai.erp.waiter.service.actions.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;

public class IpInputLayout extends LinearLayout {

    /**
     * Events go to the single listener from setOnInputIpCallback; until one is set they are
     * dropped, although the button state still updates.
     */
    public interface OnInputIpCallback {

        void onCanConnectStatusChange(boolean canConnect);

        void onInputOver();

        void onCommit(String ip);

        void onKeyBoardMove(float startY, float endY);
    }

    private final EditText ipInput;
    private final View connectButton;
    private OnInputIpCallback callback;
    /**
     * Starts false to match the disabled button, so callbacks fire only on transitions.
     */
    private boolean canConnect;
    /**
     * Window y of the layout's bottom on the previous layout pass; -1 means no pass yet, so the
     * first pass only records a value.
     */
    private float lastBottom = -1;

    public IpInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.account_ip_address_view, this, true);
        ipInput = findViewById(R.id.et_ip_address);
        connectButton = findViewById(R.id.btn_ip_confirm);
        connectButton.setEnabled(false);
        connectButton.setOnClickListener(v -> commit());
        // Returning true for DONE stops the editor's default handling, so the keyboard stays open
        // even when commit ignores incomplete text.
        ipInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commit();
                return true;
            }
            return false;
        });
        ipInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed as in commit. Typing the last digit of a full four-part address flips
                // valid to true and fires onCanConnectStatusChange(true) and then onInputOver.
                // Further edits that keep it valid fire nothing, and an edit that breaks the
                // pattern fires only onCanConnectStatusChange(false).
                boolean valid = isCompleteIp(s.toString().trim());
                if (valid == canConnect) {
                    return;
                }
                canConnect = valid;
                connectButton.setEnabled(valid);
                if (callback != null) {
                    callback.onCanConnectStatusChange(valid);
                    if (valid) {
                        callback.onInputOver();
                    }
                }
            }
        });
        // Runs after every layout pass; when the bottom edge has moved, for example because the
        // window resized for the soft keyboard, it reports the previous y as startY and the new y
        // as endY.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                getLocationInWindow(location);
                float bottom = location[1] + getHeight();
                if (lastBottom >= 0 && bottom != lastBottom && callback != null) {
                    callback.onKeyBoardMove(lastBottom, bottom);
                }
                lastBottom = bottom;
            }
        });
    }

    public void setOnInputIpCallback(OnInputIpCallback callback) {
        this.callback = callback;
    }

    /**
     * Focus is requested first so the input method attaches to this field; SHOW_IMPLICIT marks the
     * request as not made directly by the user, so the system may ignore it.
     */
    public void showKeyboard() {
        ipInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(ipInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * @return 键盘原先开着、这次被收起时为 true
     */
    public boolean hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean hidden = imm != null && imm.hideSoftInputFromWindow(ipInput.getWindowToken(), 0);
        // Focus is cleared after hiding, which is why showKeyboard requests it again.
        ipInput.clearFocus();
        return hidden;
    }

    private void commit() {
        // Validated again because the DONE key can be pressed with an incomplete address; text
        // that is invalid, or has no listener to receive it, is dropped without notice.
        String ip = ipInput.getText().toString().trim();
        if (callback != null && isCompleteIp(ip)) {
            callback.onCommit(ip);
        }
    }

    /**
     * Patterns.IP_ADDRESS matches only full dotted IPv4 text, so three parts with a trailing dot
     * do not match.
     */
    private static boolean isCompleteIp(String ip) {
        return Patterns.IP_ADDRESS.matcher(ip).matches();
    }
}
