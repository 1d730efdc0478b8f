/*
 * An EditText that sits between hardware (HID) key input and the input method. Before the IME sees
 * a key, dispatchKeyEventPreIme lets a global interceptor take it, then drops HID-supported keys
 * or hands them to the HID SDK, depending on two flags. When an EnterActionListener is set, ENTER
 * is reported once: a hardware ENTER fires the listener after a short delay from onKeyPreIme, and
 * onKeyDown swallows the key down. onEditorAction fires only when no such call is pending, and
 * newlines the IME commits are stripped. The editorActionPending flag ties these paths together.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.sankuai.erp.hid.KeyEventSdk;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.device.HIDContextHelper;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.ng.common.hid.android.HidGlobalKeyEventInterceptor;
import com.sankuai.ng.common.log.Logger2;

public class DeviceInputEditText extends AppCompatEditText {

    public static final String TAG = "DeviceInputEditText";

    public static final String NEWLINE = "\n";

    /**
     * Milliseconds between an ENTER key up and the listener call made from onKeyPreIme.
     */
    public static final long DEFAULT_TRIGGER_ENTER_DELAY_MILLIS = 50L;

    /**
     * When true, HID-supported hardware keys are consumed in dispatchKeyEventPreIme and never
     * reach the IME or the view; this check comes before dispatchHidEventToHidSdk.
     */
    private boolean forbiddenDeviceInput;
    private boolean dispatchHidEventToHidSdk;
    private OnKeyPreImeListener onKeyPreImeListener;

    private ImeActionHelper.EnterActionListener enterActionListener;
    /**
     * Main-thread handler used only for the delayed ENTER callback; all its pending posts are
     * cleared on each ENTER up and on detach.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private long triggerEnterDelayMillis = DEFAULT_TRIGGER_ENTER_DELAY_MILLIS;
    /**
     * Set by an ENTER down or up in onKeyPreIme and cleared when the delayed call runs or
     * onEditorAction finishes; while set, onEditorAction skips the listener so one ENTER is not
     * reported twice.
     */
    private boolean editorActionPending = false;

    public DeviceInputEditText(Context context) {
        super(context);
    }

    public DeviceInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeviceInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setForbiddenDeviceInput(boolean forbiddenDeviceInput) {
        this.forbiddenDeviceInput = forbiddenDeviceInput;
    }

    /**
     * 设置是否将HID设备输入的KeyEvent交给HID SDK处理
     *
     * @param dispatchHidEventToHidSdk true: HID SDK支持的KeyEvent交给HID SDK处理
     */
    public void setDispatchHidEventToHidSdk(boolean dispatchHidEventToHidSdk) {
        this.dispatchHidEventToHidSdk = dispatchHidEventToHidSdk;
    }

    public boolean isDispatchHidEventToHidSdk() {
        return dispatchHidEventToHidSdk;
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // true means the key is consumed; it is returned when the global interceptor or either HID
        // branch takes the key.
        boolean result = true;

        UnifiedKeyEvent unifiedKeyEvent = HIDContextHelper.convertKeyEvent(event);
        boolean interceptByGlobal = HidGlobalKeyEventInterceptor.getInstance().dispatchGlobalKeyEvent(unifiedKeyEvent);
        // 被全局按键拦截时不再分发
        if (!interceptByGlobal) {
            if (forbiddenDeviceInput) {
                // 屏蔽硬件输入
                if (KeyEventSdk.isHIDSupportHardwareInput(unifiedKeyEvent)) {
                    return result;
                }
            } else if (dispatchHidEventToHidSdk) {
                try {
                    if (KeyEventSdk.isHIDSupportHardwareInput(unifiedKeyEvent)) {
                        Logger2.info(TAG, "DeviceInputEditText-\u62e6\u622a\uff0c\u901a\u8fc7handleKeyEvent\u8fdb\u884c\u5904\u7406");
                        KeyEventSdk.handleKeyEvent(unifiedKeyEvent);
                        return result;
                    }
                } catch (HIDException e) {
                    Logger2.logException(TAG, e);
                }
            }
            Logger2.info(TAG, "DeviceInputEditText-\u6ca1\u6709\u8fdb\u884c\u62e6\u622a\uff0c\u5206\u53d1\u5230\u8f93\u5165\u6cd5");
            result = super.dispatchKeyEventPreIme(event);
        }

        return result;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean result = true;
        if (onKeyPreImeListener != null && onKeyPreImeListener.handleKeyPreIme(keyCode, event)) {
            // 如果拦截则直接返回
            return result;
        }

        // Handles only ENTER keys while a listener is set: DOWN and UP mark an action as pending,
        // and any other action such as ACTION_MULTIPLE clears the mark.
        if (enterActionListener != null && ImeActionHelper.isEnterKey(event)) {
            int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                editorActionPending = true;
            } else if (action == KeyEvent.ACTION_UP) {
                // Removing every earlier post means rapid repeated ENTERs fire the listener once,
                // for the last key up.
                handler.removeCallbacksAndMessages(null);
                editorActionPending = true;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.info(TAG, "onKeyPreIme trigger EnterActionListener");
                        // The listener gets IME_NULL as the action code together with the ENTER
                        // key-up event.
                        enterActionListener.onEnterAction(EditorInfo.IME_NULL, event);
                        editorActionPending = false;
                    }
                }, triggerEnterDelayMillis);
            } else {
                editorActionPending = false;
            }
        }

        // After ENTER is noted, the key still goes on to the normal pre-IME handling.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setTriggerEnterDelayMillis(long triggerEnterDelayMillis) {
        this.triggerEnterDelayMillis = triggerEnterDelayMillis;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending delayed ENTER so the listener is not called after the view has left its
        // window.
        handler.removeCallbacksAndMessages(null);
        editorActionPending = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (enterActionListener != null && ImeActionHelper.isEnterKeyDown(event)) {
            // 拦截ENTER键，从而不触发{@link onEditorAction}
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        // 已由onKeyPreIme处理的ENTER键不再重复触发回调
        if (!editorActionPending && enterActionListener != null && ImeActionHelper.hasImeAction(this, actionCode)) {
            Logger2.info(TAG, "onEditorAction trigger EnterActionListener");
            enterActionListener.onEnterAction(actionCode, null);
        }

        // Cleared every time, so the next editor action is handled again.
        editorActionPending = false;
    }

    public OnKeyPreImeListener getOnKeyPreImeListener() {
        return onKeyPreImeListener;
    }

    public void setOnKeyPreImeListener(DeviceInputEditText.OnKeyPreImeListener onKeyPreImeListener) {
        this.onKeyPreImeListener = onKeyPreImeListener;
    }

    /**
     * 设置ENTER键操作回调监听
     *
     * @param enterActionListener
     */
    public void setEnterActionListener(ImeActionHelper.EnterActionListener enterActionListener) {
        setEnterActionListener(EditorInfo.IME_ACTION_DONE, enterActionListener);
    }

    /**
     * 设置ENTER键操作回调监听
     *
     * @param imeOptions         展现给用户的按键，比如IME_ACTION_SEND表示发送按键
     * @param enterActionListener
     */
    public void setEnterActionListener(int imeOptions, ImeActionHelper.EnterActionListener enterActionListener) {
        // imeOptions sets the action key the IME shows; onCreateInputConnection copies it into
        // EditorInfo while a listener is set.
        setImeOptions(imeOptions);

        this.enterActionListener = enterActionListener;
    }

    public ImeActionHelper.EnterActionListener getEnterActionListener() {
        return enterActionListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        if (inputConnection == null) {
            return null;
        }

        if (enterActionListener != null){
            // 确保每次创建输入连接时都根据enterActionListener重新设置一次
            outAttrs.imeOptions = getImeOptions();
        }

        // 设置了enterActionListener时去掉提交文本中的换行符，避免执行新行操作
        InputConnectionWrapper inputConnectionWrapper = new InputConnectionWrapper(inputConnection, true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // For example, committing "12\n" becomes "12"; text without a newline, or any text
                // while no listener is set, passes unchanged.
                if (!TextUtils.isEmpty(text)) {
                    String str = text.toString();
                    if (enterActionListener != null && str.contains(NEWLINE)) {
                        return super.commitText(str.replace(NEWLINE, ""), newCursorPosition);
                    }
                }

                return super.commitText(text, newCursorPosition);
            }
        };

        return inputConnectionWrapper;
    }

    // fix android 6.0崩溃
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        // Only on API 23 and only for ACTION_UP, a NullPointerException from the superclass is
        // logged and the event is reported as handled (true).
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && event.getActionMasked() == MotionEvent.ACTION_UP) {
            try {
                result = super.onTouchEvent(event);
            } catch (NullPointerException exception) {
                Logger2.error(TAG, "onTouchEvent exception", exception);
            }
        } else {
            result = super.onTouchEvent(event);
        }

        return result;
    }

    /**
     * 输入法处理按键前的监听
     */
    public interface OnKeyPreImeListener {
        /**
         * 处理硬件键盘按键
         *
         * @return 若返回true，则忽略后续处理，否则还会触发View的onKeyPreIme
         */
        boolean handleKeyPreIme(int keyCode, KeyEvent event);
    }
}
