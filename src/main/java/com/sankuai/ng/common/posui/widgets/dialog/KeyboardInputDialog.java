/*
 * A dialog whose EditText is filled from an on-screen NormalKeyboard instead of the system
 * keyboard. It edits one text buffer and applies rules for leading zeros, a single decimal point,
 * decimal places, a maximum length and an optional currency prefix. A KeyboardInputDialogBuilder
 * is passed through create, which stores it. onCreate then inflates the layout, copies the
 * builder's settings in bindBuilder and wires clicks in bindListeners. Each key press goes through
 * handleKey, which deletes, clears or confirms, finishes, or passes a character key to
 * inputNumber. After each change the buffer is copied into the EditText, and listeners receive the
 * full buffer, prefix included.
 */
package com.sankuai.ng.common.posui.widgets.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.posui.widgets.view.NormalKeyboard;

/**
 * 数字键盘输入弹窗。
 * <p>
 * 模式1：点击清除键清空已输入内容。
 * 模式2：点击确认键回调当前输入内容。
 *
 * 组件参数选项：输入模式
 * 组件参数选项：是否允许输入小数
 * 组件参数选项：是否展示数字拼接（00）
 * 组件参数选项：小数位数（默认2位）
 * 组件参数选项：最大编辑长度
 * 组件参数选项：传入值头部是否拼接货币符号（￥）
 * 组件参数选项：初始文本值
 * 组件参数选项：清除按钮文本
 * 组件参数选项：确定按钮文本
 * 组件参数选项：左上角返回按钮
 * 组件参数选项：右上角关闭按钮
 * 组件参数选项：标题
 * 组件展示选项：可取消
 * 组件展示选项：点击外部取消
 * 组件展示选项：位置对齐参数
 *
 */
public class KeyboardInputDialog extends AppCompatDialog {

    /**
     * Chooses what key 13 does: MODE_CLEAR resets the buffer and MODE_CONFIRM calls onConfirm. Any
     * other value makes key 13 do nothing.
     */
    public static final int MODE_CLEAR = 1;
    public static final int MODE_CONFIRM = 2;

    private static final String TAG = "NormalKeyboardInputDialog";
    private static final String DOT = ".";
    private static final String ZERO = "0";
    private static final String DOUBLE_ZERO = "00";

    /**
     * Prefix placed at the start of the buffer when withYuanSymbol is set; deleting and clearing
     * never remove it.
     */
    private static final String YUAN_PREFIX = "\uffe5";
    /**
     * Prefixed forms of "0" and "00", used to detect a buffer that holds nothing but zeros.
     */
    private static final String YUAN_ZERO = YUAN_PREFIX + ZERO;
    private static final String YUAN_DOUBLE_ZERO = YUAN_PREFIX + ZERO + ZERO;

    private int mode;
    private int maxLength;
    private boolean withYuanSymbol;
    private int decimalDigits;
    private String lastText;
    /**
     * The one editable buffer mirrored into inputView. It is created in bindBuilder and begins
     * with the prefix when one is used, so the prefix counts toward maxLength.
     */
    private StringBuilder inputBuilder;
    private KeyboardInputDialogBuilder builder;
    private KeyboardInputListener inputListener;
    private KeyboardDialogListener dialogListener;

    private Context context;

    private ImageView backButton;
    private TextView titleView;
    private ImageView closeButton;
    private EditText inputView;
    private NormalKeyboard keyboard;


    /**
     * builder.context must be set with setContext beforehand; findActivity rejects a null or
     * Application context with IllegalArgumentException.
     */
    public static KeyboardInputDialog create(KeyboardInputDialogBuilder builder){
        KeyboardInputDialog dialog = new KeyboardInputDialog(builder.context);
        dialog.setBuilder(builder);
        return dialog;
    }

    public KeyboardInputDialog(@NonNull Context context) {
        this(context, R.style.NormalKeyboardInputDialog);
    }

    /**
     * The title feature is turned off here, before onCreate sets the content view. The owner
     * activity is set only when one can be found by unwrapping the context.
     */
    public KeyboardInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity activity = findActivity(context);
        if(activity != null) {
            setOwnerActivity(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views are looked up before bindBuilder writes to them, and bindListeners
        // runs after bindBuilder because it displays the inputBuilder that bindBuilder creates.
        setContentView(R.layout.posui_normal_keyboard_input_dialog);
        backButton = (ImageView) findViewById(R.id.posui_iv_input_back);
        titleView = (TextView) findViewById(R.id.posui_tv_input_title);
        closeButton = (ImageView) findViewById(R.id.posui_iv_input_close);
        inputView = (EditText) findViewById(R.id.posui_et_input);
        keyboard = (NormalKeyboard) findViewById(R.id.posui_normal_keyboard);
        bindBuilder();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null && window.getAttributes() != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A builder gravity of 0 means unset and falls back to CENTER. The gravity is set
            // after super.show, once the window exists.
            layoutParams.gravity = (builder.gravity != 0) ? builder.gravity : Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
    }

    private void bindBuilder(){
        if (builder != null) {
            mode = builder.mode;
            withYuanSymbol = builder.withYuanSymbol;
            maxLength = builder.maxLength;
            // Zero or negative values fall back to two decimal places.
            decimalDigits = builder.decimalDigits>0?builder.decimalDigits:2;
            inputListener = builder.inputListener;
            dialogListener = builder.dialogListener;
            // The initial text is appended after the prefix as given; it is not checked against
            // the zero, decimal or length rules.
            inputBuilder = new StringBuilder(withYuanSymbol ? YUAN_PREFIX : "");
            if(!TextUtils.isEmpty(builder.initialText)) {
                setInputText(inputBuilder.append(builder.initialText));
            }
            setCancelable(builder.cancelable);
            setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
            backButton.setVisibility(builder.showBackButton?View.VISIBLE:View.GONE);
            closeButton.setVisibility(builder.showCloseButton?View.VISIBLE:View.GONE);
            titleView.setText(builder.title);
            keyboard.setConfirmText(builder.confirmText);
            keyboard.setClearText(builder.clearText);
            keyboard.setDotVisibility(builder.dotVisible?View.VISIBLE:View.GONE);
            keyboard.setDoubleZeroVisibility(builder.doubleZeroVisible?View.VISIBLE:View.GONE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
            // Only the title's left margin depends on the back button: xn20 when the button shows,
            // xn30 when it is hidden. The top margin is xn30 in both cases.
            if(builder.showBackButton){
                lp.setMargins((int) context.getResources().getDimension(R.dimen.xn20),(int)context.getResources().getDimension(R.dimen.xn30),0,0);
            }else {
                lp.setMargins((int)context.getResources().getDimension(R.dimen.xn30),(int)context.getResources().getDimension(R.dimen.xn30),0,0);
            }
            titleView.setLayoutParams(lp);
        }
    }

    private void bindListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a dialogListener is set, the listener decides whether to close the dialog;
                // without one, the dialog dismisses itself.
                if(dialogListener != null){
                    AppLog.debug(TAG, "[method = onClick] onBackClick");
                    dialogListener.onBackClick(KeyboardInputDialog.this);
                }else {
                    dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogListener != null){
                    AppLog.debug(TAG, "[method = onClick] onCloseClick");
                    dialogListener.onCloseClick(KeyboardInputDialog.this);
                }else {
                    dismiss();
                }
            }
        });
        keyboard.setOnKeyClickListener(new NormalKeyboard.OnKeyClickListener() {
            @Override
            public void onKeyClick(int keyCode) {
                handleKey(keyCode);
            }
        });
        // Input type 0 keeps the system soft keyboard from opening, so text only arrives through
        // the on-screen keyboard. Focus is requested so the field still shows as active.
        setInputText(inputBuilder);
        inputView.requestFocus();
        inputView.setInputType(0);
    }

    private void handleKey(int keyCode){
        AppLog.debug(TAG, "[method = onProcessKeyboard] params: keyCode = " + keyCode);
        // Key codes 12, 13 and 14 are control keys. Every other code is treated as a character
        // key, and its text comes from keyboard.getKeyText.
        if (keyCode == 12) {
            // 删除键
            deleteLast();
        } else if (keyCode == 14){
            // 完成键
            if (inputListener != null) {
                // Finishing reports the buffer, prefix included, but does not dismiss the dialog.
                inputListener.onFinish(KeyboardInputDialog.this, inputBuilder.toString());
            }
        } else if (keyCode == 13){
            // 清除/确认键
            if(mode == MODE_CLEAR) {
                // Clearing resets the buffer to the prefix alone, not to empty text.
                inputBuilder = new StringBuilder(withYuanSymbol ? YUAN_PREFIX : "");
                inputView.setText(inputBuilder);
            } else {
                if(inputListener != null && mode == MODE_CONFIRM){
                    inputListener.onConfirm(KeyboardInputDialog.this,inputBuilder.toString());
                }
            }
        } else {
            inputNumber(keyCode);
        }
    }

    private void deleteLast(){
        // Stops at an empty buffer or a buffer holding only the prefix. A prefixed "5" becomes the
        // bare prefix, and a further delete does nothing.
        if (!TextUtils.isEmpty(inputBuilder.toString()) && !YUAN_PREFIX.equals(inputBuilder.toString())) {
            setInputText(inputBuilder.deleteCharAt(inputBuilder.length() - 1));
        }
    }

    private void inputNumber(int keyCode){
        String oldToString = inputBuilder.toString();
        String keyText = keyboard.getKeyText(keyCode);
        // The length check uses the buffer before the key is added, prefix included, and is
        // skipped only while the buffer is empty.
        if (!TextUtils.isEmpty(oldToString) && oldToString.length() >= maxLength) {
            AppLog.warn(TAG, "[method = onProcessNum] over max length, can not input");
        } else {
            if (inputListener != null) {
                // The listener is told about every key that passes the length check, before the
                // rules below decide whether it is used. It therefore also sees keys that end up
                // dropped, such as a second dot or a digit past the decimal limit.
                inputListener.onNumberInput(KeyboardInputDialog.this, keyText);
            }
            // When both the dot and 00 keys are hidden, keys are appended as they are, with none
            // of the zero or decimal rules.
            if ((!builder.dotVisible && !builder.doubleZeroVisible)) {
                setInputText(inputBuilder.append(keyText));
            } else if (TextUtils.equals(oldToString, withYuanSymbol ? YUAN_ZERO : ZERO)
                    || TextUtils.equals(oldToString, withYuanSymbol ? YUAN_DOUBLE_ZERO : DOUBLE_ZERO)) {
                // This case applies when the buffer, after any prefix, is exactly "0" or "00".
                // More 0 or 00 keys are ignored. A dot gives "0.", and from "00" one zero is
                // deleted first so the result is still "0.". Any other digit replaces the zeros,
                // so "0" followed by 7 gives "7".
                if (!TextUtils.equals(keyText, ZERO) && !TextUtils.equals(keyText, DOUBLE_ZERO)) {
                    if (TextUtils.equals(keyText, DOT)) {
                        if (TextUtils.equals(oldToString, withYuanSymbol ? YUAN_ZERO : ZERO)) {
                            setInputText(inputBuilder.append(keyText));
                        } else {  //当前展示00
                            deleteLast();
                            setInputText(inputBuilder.append(keyText));
                        }
                    } else {
                        // 先清除原始0
                        inputBuilder = new StringBuilder(withYuanSymbol ? YUAN_PREFIX : "");
                        setInputText(inputBuilder.append(keyText));
                    }
                }
            } else {
                // Once the buffer contains a dot, further dots are ignored.
                if (oldToString.contains(DOT)) {
                    if (!TextUtils.equals(keyText, DOT)) {
                        // Appends only while fewer than decimalDigits digits follow the dot. With
                        // 2 digits, "12.3" has the dot at 2 and length 4: 2 + 2 > 3, so "12.34" is
                        // allowed. Then 2 + 2 > 4 fails and further digits are dropped. A 00 key
                        // adds only as many zeros as still fit. The prefix shifts index and length
                        // alike.
                        if (oldToString.indexOf(DOT) + decimalDigits > oldToString.length() - 1) {
                            // Number of decimal places still free. With 2 digits, "12.3" gives 2 +
                            // 2 - 3 = 1, so a 00 key appends just "0" and the buffer becomes
                            // "12.30".
                            int remaining = oldToString.indexOf(DOT) + decimalDigits - (oldToString.length() - 1);
                            setInputText(inputBuilder.append(keyText, 0, Math.min(keyText.length(), remaining)));
                        }
                    }
                } else {
                    // Before a dot is entered, only the length check limits integer digits. "1"
                    // followed by 00 becomes "100".
                    setInputText(inputBuilder.append(keyText));
                }
            }
        }
    }

    /**
     * Replaces the whole EditText text with the buffer's contents; a null builder is ignored.
     */
    private void setInputText(StringBuilder stringBuilder){
        if(stringBuilder != null) {
            inputView.setText(stringBuilder.toString());
        }
    }

    /**
     * Must be called before onCreate runs, because bindBuilder reads this field.
     */
    private void setBuilder(KeyboardInputDialogBuilder builder) {
        this.builder = builder;
    }

    /**
     * Collects the dialog's settings. The defaults are: MODE_CLEAR, dot and 00 keys shown, close
     * button shown, back button hidden, not cancelable, maxLength 0, decimalDigits 0 (later
     * treated as 2) and gravity 0 (later treated as CENTER). The dialog keeps a reference to this
     * builder and reads dotVisible and doubleZeroVisible again on each key press, so changing them
     * after build affects a dialog already built.
     */
    public static class KeyboardInputDialogBuilder {
        private Context context;
        private int mode = MODE_CLEAR;
        private int decimalDigits;
        private boolean withYuanSymbol;
        private String title;
        private KeyboardInputListener inputListener;
        private int maxLength;
        private String confirmText;
        private String clearText;
        private String initialText = "";
        private boolean dotVisible = true;
        private boolean doubleZeroVisible = true;
        private boolean showBackButton = false;
        private boolean showCloseButton = true;
        private KeyboardDialogListener dialogListener;
        private boolean cancelable;
        private boolean cancelOnTouchOutside;
        private int gravity;

        public KeyboardInputDialogBuilder() {

        }

        public KeyboardInputDialogBuilder setMode(int mode){
            this.mode = mode;
            return this;
        }

        /**
         * Required: create passes this context to the dialog constructor, which rejects a null or
         * Application context.
         */
        public KeyboardInputDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Values of 0 or less are replaced by 2 when the dialog binds the builder.
         */
        public KeyboardInputDialogBuilder setDecimalDigits(int decimalDigits) {
            this.decimalDigits = decimalDigits;
            return this;
        }

        public KeyboardInputDialogBuilder setYuanSymbol(boolean withYuanSymbol) {
            this.withYuanSymbol = withYuanSymbol;
            return this;
        }

        public KeyboardInputDialogBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * Counts the prefix too. With the default of 0, only the first key into an empty,
         * unprefixed buffer gets past the length check.
         */
        public KeyboardInputDialogBuilder setMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public KeyboardInputDialogBuilder setClearText(String clearText){
            this.clearText = clearText;
            return this;
        }

        public KeyboardInputDialogBuilder setConfirmText(String confirmText){
            this.confirmText = confirmText;
            return this;
        }

        public KeyboardInputDialogBuilder setInitialText(String initialText){
            this.initialText = initialText;
            return this;
        }

        public KeyboardInputDialogBuilder setDotVisible(boolean dotVisible){
            this.dotVisible = dotVisible;
            return this;
        }

        public KeyboardInputDialogBuilder setDoubleZeroVisible(boolean doubleZeroVisible){
            this.doubleZeroVisible = doubleZeroVisible;
            return this;
        }


        public KeyboardInputDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public KeyboardInputDialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        /**
         * Takes Gravity constants for the dialog window; 0 means centered.
         */
        public KeyboardInputDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public KeyboardInputDialogBuilder setShowBackButton(boolean showBackButton){
            this.showBackButton = showBackButton;
            return this;
        }

        public KeyboardInputDialogBuilder setShowCloseButton(boolean showCloseButton){
            this.showCloseButton = showCloseButton;
            return this;
        }

        public KeyboardInputDialogBuilder setInputListener(KeyboardInputListener listener){
            this.inputListener = listener;
            return this;
        }

        public KeyboardInputDialogBuilder setDialogListener(KeyboardDialogListener listener){
            this.dialogListener = listener;
            return this;
        }

        /**
         * Creates a new dialog on each call and does not show it.
         */
        public KeyboardInputDialog build(){
            return KeyboardInputDialog.create(this);
        }
    }

    /**
     * Every text argument is the full buffer, prefix included. onNumberInput receives the raw key
     * text before the input rules are applied.
     */
    public interface KeyboardInputListener {
        /**
         * 输入数字
         */
        void onNumberInput(Dialog dialog, String n);

        /**
         * 确认
         */
        void onConfirm(Dialog dialog, String text);

        /**
         * 完成
         */
        void onFinish(Dialog dialog, String text);
    }

    /**
     * Once this listener is set, the back and close buttons no longer dismiss the dialog, so the
     * implementation must call dismiss itself if the dialog should close.
     */
    public interface KeyboardDialogListener {
        /**
         * 点击返回按钮
         */
        void onBackClick(Dialog dialog);

        /**
         * 点击关闭按钮
         */
        void onCloseClick(Dialog dialog);
    }

    /**
     * Follows ContextWrapper base contexts recursively until it finds an Activity. It returns null
     * when the chain ends without one, and throws for a null or Application context.
     */
    private Activity findActivity(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot show a dialog on a null Context");
        } else if (context instanceof Application) {
            throw new IllegalArgumentException("You cannot show a dialog on a Application Context");
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return context instanceof ContextWrapper ? this.findActivity(((ContextWrapper) context).getBaseContext()) : null;
        }
    }
}
