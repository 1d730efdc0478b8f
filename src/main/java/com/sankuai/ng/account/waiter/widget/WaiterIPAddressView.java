/*
 * 输入本地服务（主收银）IP 的控件：一个 IP 输入框和“连接”按钮。点按钮（或键盘上的完成）把输入的 IP 交给监听；
 * 软键盘弹出或收起使输入区上下移动时，把移动前后输入区底部的纵坐标交给监听，页面据此上移；点页面空白处收起键盘。
 */
package com.sankuai.ng.account.waiter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;

public class WaiterIPAddressView extends LinearLayout {

    public interface IpAddressListener {

        void onIpConfirm(String ip);

        void onKeyboardMove(float startY, float endY);
    }

    private final EditText ipInput;
    private IpAddressListener listener;
    /**
     * -1 means no layout pass has run yet, so the first pass only records a position.
     */
    private float lastBottom = -1;

    /**
     * This is the only constructor, and it takes the AttributeSet that XML inflation supplies.
     */
    public WaiterIPAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Because attachToRoot is true, the inflated children are added directly into this
        // vertical LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.account_ip_address_view, this, true);
        ipInput = findViewById(R.id.et_ip_address);
        findViewById(R.id.btn_ip_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Returning true consumes Done; any other action returns false and gets the default
        // handling.
        ipInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirm();
                return true;
            }
            return false;
        });
        // The anonymous listener is never removed, so it stays registered for the view's lifetime.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];
                getLocationInWindow(location);
                // Example: a view at window y 900 with height 200 has a bottom of 1100. If the
                // keyboard pushes it to y 500, the next pass reports onKeyboardMove(1100, 700).
                // Any layout shift that moves the view is reported the same way.
                float bottom = location[1] + getHeight();
                if (lastBottom >= 0 && bottom != lastBottom && listener != null) {
                    listener.onKeyboardMove(lastBottom, bottom);
                }
                // Updated even when there is no listener, so a listener set later compares against
                // the latest position.
                lastBottom = bottom;
            }
        });
    }

    public void setIpViewListener(IpAddressListener listener) {
        this.listener = listener;
    }

    /**
     * 点页面上输入区以外的地方收起键盘
     */
    public void setTouchedRootLayout(ViewGroup root) {
        // Replaces any touch listener already set on the root.
        root.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press acts; returning false lets the root still handle the
                // touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setKeyBoardDismiss();
                }
                return false;
            }
        });
    }

    public void setKeyBoardDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(ipInput.getWindowToken(), 0);
        }
        // Focus is cleared as well, so the input no longer holds the cursor.
        ipInput.clearFocus();
    }

    private void confirm() {
        if (listener != null) {
            // Surrounding spaces are trimmed, so blank input arrives as an empty string; the IP
            // format is not checked here.
            listener.onIpConfirm(ipInput.getText().toString().trim());
        }
    }
}
