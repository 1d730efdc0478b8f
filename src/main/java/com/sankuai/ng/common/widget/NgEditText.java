/*
 * A DeviceInputEditText whose system soft keyboard is turned off and replaced by a custom one,
 * chosen from XML attributes and the device type. On a pad, a touch released inside the view opens
 * a lazily built NgKeyboardDialog. Confirming it writes the text back, restores the cursor and
 * fires the EnterActionListener. On a phone, when KeyBoardHelper input is valid and
 * showSoftKeyboard is on, a KeyBoard is bound to this view. Input suggestions are always off.
 */
package com.sankuai.ng.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.DeviceUtils;

/**
 * 自定义EditText：在平板上点击时弹出自定义键盘对话框，在手机上绑定自定义键盘。
 */

public class NgEditText extends DeviceInputEditText {
    protected static final String EDIT_TEXT_TAG = "NgEditText";
    /**
     * 输入框标题
     */
    private String markText;
    /**
     * 按钮名称
     */
    private String confirmText;
    /**
     * 禁止硬件键盘输入
     */
    private boolean forbiddenDeviceKey;
    /**
     * 显示软键盘
     */
    private boolean showSoftKeyboard;
    /**
     * android中是否显示软件键盘。默认显示
     */
    private boolean showSoftKeyboardInAndroid;

    private NgKeyboardDialog keyboardDialog;

    private KeyBoardHelper.KeyBoard keyBoard;

    public NgEditText(Context context) {
        this(context, null);
    }

    public NgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before setupInputBehavior, because that method branches on them; the
        // one-argument constructor reaches here with null attrs.
        initAttributes(context, attrs);
        setupInputBehavior();
    }

    public NgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        setupInputBehavior();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The index comments give the positions the getters below use, so reordering this array
        // means changing those indices too.
        int[] attrsArray = new int[]{
                R.attr.confirmText, // 0
                R.attr.forbiddenDeviceKey, // 1
                R.attr.markText, // 2
                R.attr.showSoftKeyboard, // 3
                R.attr.showSoftKeyboardInAndroid, // 4
        };

        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
        markText = typedArray.getString(2);
        confirmText = typedArray.getString(0);
        // forbiddenDeviceKey and both keyboard flags default to true when the attribute is absent;
        // markText and confirmText may be null.
        forbiddenDeviceKey = typedArray.getBoolean(1, true);
        showSoftKeyboard = typedArray.getBoolean(3, true);
        showSoftKeyboardInAndroid = typedArray.getBoolean(4, true);
        typedArray.recycle();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupInputBehavior() {
        setFocusableInTouchMode(true);
        // 禁用系统键盘
        setShowSoftInputOnFocus(false);
        // The pad branch wins; the phone branch needs a non-pad device that is a phone, valid
        // KeyBoardHelper input and showSoftKeyboard, otherwise no custom keyboard is attached.
        if (DeviceUtils.isPad()) {
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Logger2.info(EDIT_TEXT_TAG, "receive onTouch-->" + event.getAction());
                    // The dialog opens on ACTION_UP only when showSoftKeyboardInAndroid is true.
                    if (event.getAction() == MotionEvent.ACTION_UP && isTouchInside(event)) {
                        if (getContext() != null && showSoftKeyboardInAndroid) {
                            Logger2.info(EDIT_TEXT_TAG, "step1 prepare to show NgKeyboardDialog");
                            getKeyboardDialog().show();
                        }
                    }

                    // Returning false lets EditText's own touch handling run as well.
                    return false;
                }
            });
            // Hardware input blocking is applied only on pads.
            setForbiddenDeviceInput(forbiddenDeviceKey);
        } else if (DeviceUtils.isPhone() && KeyBoardHelper.getInstance().isInputValid() && showSoftKeyboard) {
            //界面出现键盘
            keyBoard = KeyBoardHelper.getInstance().createKeyBoard(getContext(), this, this);
            if (keyBoard != null) {
                keyBoard.setOnDismissListener(new KeyBoardHelper.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        keyBoard.dismiss();
                    }
                });
            }
        }
    }

    private boolean isTouchInside(MotionEvent event) {
        // Compares x and y with zero and with the measured width and height, so a release past any
        // edge does not open the dialog.
        return event != null && event.getX() >= 0 && event.getY() >= 0
                && event.getX() < getMeasuredWidth() && event.getY() < getMeasuredHeight();
    }

    private NgKeyboardDialog getKeyboardDialog() {
        // Built once and reused, so the title, message and forbidden flag are the values held at
        // the first show.
        if (keyboardDialog == null) {
            keyboardDialog = NgKeyboardDialog.newBuilder()
                    .setInputView(this)
                    .setTitle(markText)
                    .setForbiddenDeviceInput(forbiddenDeviceKey)
                    .setMessage(confirmText)
                    .setListener(new NgKeyboardDialog.OnInputConfirmListener() {
                        @Override
                        public void onConfirm(CharSequence content, int cursorPosition) {
                            setText(content);
                            // 保留原始光标
                            int textLength = getText().length();
                            // An out-of-range cursor, for example 10 on a 4-character text, falls
                            // back to the end, or to 0 if the text is empty; a valid position is
                            // kept.
                            if (cursorPosition < 0 || cursorPosition > textLength) {
                                setSelection(TextUtils.isEmpty(getText()) ? 0 : textLength);
                            } else {
                                setSelection(cursorPosition);
                            }
                            if (getEnterActionListener() != null) {
                                // Confirming counts as an ENTER: the listener gets
                                // getImeActionId() and no KeyEvent.
                                getEnterActionListener().onEnterAction(getImeActionId(), null);
                            }
                        }
                    }).build(getContext());
        }

        return keyboardDialog;
    }

    /**
     * 用于禁止联想词汇输入
     */
    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }
}
