/*
 * Hosts a CustomKeyboardHelper in a dialog window that opens over the app without taking focus, so
 * typing keeps going into the given EditTexts. The constructor builds the window, creates the
 * helper bound to the first field, and installs back-key and touch handlers on every field. Enter
 * and cancel dismiss the dialog unless the KeyBoardHelper listener setters replace that. On
 * Windows the dialog floats at a position shared through KeyboardRefManager and can be dragged by
 * its tv_drag handle. There, touches outside it close it, except touches on the bound fields; on
 * other platforms it sits at the bottom of the screen.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.base.BaseDialog;
import com.sankuai.ng.common.utils.PlatformUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.widget.KeyBoardHelper;

public class KeyboardDialog extends BaseDialog implements KeyBoardHelper.KeyBoard {
    /**
     * Buffers reused by dispatchTouchEvent, so checking outside touches allocates nothing.
     */
    private final int[] locationOnScreen = new int[2];
    private final Rect hitRect = new Rect();
    private final EditText[] editTexts;
    private final CustomKeyboardView keyboardView;
    private final CustomKeyboardHelper keyboardHelper;

    /**
     * editTexts must hold at least one field, because the first one becomes the initial target.
     * showOnTouch shows the dialog on any touch of a field. checkInput shows it only while
     * KeyBoardHelper reports valid input.
     */
    public KeyboardDialog(@NonNull final Context context, boolean showOnTouch,
            final boolean checkInput, final EditText... editTexts) {
        super(context);
        this.editTexts = editTexts;

        int keyboardLayoutId = R.layout.posui_keyboard_layout;
        if (!PlatformUtils.isAndroid()) {
            keyboardLayoutId = R.layout.posui_keyboard_layout_win;
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        // FLAG_NOT_FOCUSABLE keeps input focus in the app window, so the EditText cursor stays
        // active. FLAG_NOT_TOUCH_MODAL lets touches outside the keyboard reach the window behind
        // it.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // On Windows the window is placed from the top-left at the last dragged x and the shared
        // y, which starts at half the real screen height. FLAG_WATCH_OUTSIDE_TOUCH delivers the
        // ACTION_OUTSIDE events used by dispatchTouchEvent and onTouchEvent.
        if (PlatformUtils.isWindows()) {
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            window.getAttributes().x = KeyboardRefManager.getInstance().getLastX();
            window.getAttributes().y = KeyboardRefManager.getInstance().initMaxY(getScreenHeight());
            window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        } else {
            window.setGravity(Gravity.BOTTOM);
        }

        setContentView(keyboardLayoutId);
        keyboardView = findViewById(R.id.custom_keyboard_view);
        keyboardHelper = new CustomKeyboardHelper(keyboardView, context, editTexts[0]);
        // The loop below replaces the touch listeners installed here. Fields therefore still bind
        // through the helper on focus, but no longer on touch.
        keyboardHelper.bindEditTexts(editTexts);

        // By default enter and cancel dismiss the dialog; setOnDismissListener and
        // setOnConfirmListener replace this.
        keyboardHelper.setEnterListener(new CustomKeyboardHelper.OnEnterListener() {
            @Override
            public void onEnter() {
                dismiss();
            }
        });
        keyboardHelper.setHideListener(new CustomKeyboardHelper.OnHideListener() {
            @Override
            public void onHide() {
                dismiss();
            }
        });

        for (final EditText editText : editTexts) {
            editText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Back closes a showing dialog and is consumed; otherwise the key goes on to
                    // the field.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On Windows only the finger-up event can open the dialog, so a single tap
                    // shows it once.
                    if (PlatformUtils.isWindows()) {
                        if (event.getAction() != MotionEvent.ACTION_UP) {
                            return false;
                        }
                    }
                    // Because && binds tighter than ||, the dialog shows if showOnTouch is set, or
                    // if checkInput is set and the input is valid. Returning false keeps the
                    // field's normal touch handling.
                    if (showOnTouch || KeyBoardHelper.getInstance().isInputValid() && checkInput) {
                        KeyboardDialog.this.show();
                    }
                    return false;
                }
            });
        }

        if (PlatformUtils.isWindows()) {
            View viewTransparent = findViewById(R.id.v_transparent);
            viewTransparent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Waits for the first layout that has a real width, then unregisters, so the
                    // hit rect is stored on the root view's tag only once.
                    if (viewTransparent.getWidth() <= 0)
                        return;
                    viewTransparent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Rect rect = new Rect();
                    viewTransparent.getHitRect(rect);
                    viewTransparent.getRootView().setTag(rect);
                }
            });
            // 监听拖拽部分的触摸，移动键盘窗口
            findViewById(R.id.tv_drag).setOnTouchListener(new View.OnTouchListener() {
                private float downX;
                private float downY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Each offset is measured from the previous event, and the base is reset every
                    // time, so each move drags by the increment only. Example: a down at 500
                    // followed by moves to 510 and 525 gives offsets of 10 and 15.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            downX = event.getRawX();
                            downY = event.getRawY();
                            break;
                        }
                        case MotionEvent.ACTION_MOVE: {
                            int offsetX = (int) (event.getRawX() - downX);
                            int offsetY = (int) (event.getRawY() - downY);
                            downX = event.getRawX();
                            downY = event.getRawY();
                            dragBy(offsetX, offsetY);
                            break;
                        }
                        default:
                            break;
                    }
                    // Consumes the whole gesture, so the handle does not pass its touches on.
                    return true;
                }
            });
            // Registered so KeyboardRefManager can dismiss it through dismissOthers; only Windows
            // dialogs are registered.
            KeyboardRefManager.getInstance().register(this);
        }
    }

    /**
     * Copies the shared position into the window attributes. show calls this before super.show, so
     * the window opens where the last dialog was dragged.
     */
    public void updatePosition(Window window) {
        if (window == null) {
            return;
        }
        window.getAttributes().x = KeyboardRefManager.getInstance().getLastX();
        window.getAttributes().y = KeyboardRefManager.getInstance().initMaxY(getScreenHeight());
    }

    @SuppressLint("InflateParams")
    public static KeyboardDialog createSoftInputKeyboard(final Context context, View anchor, final EditText... editTexts) {
        // showOnTouch is set, so any touch on a field opens the dialog.
        return new KeyboardDialog(context, true, false, editTexts);
    }

    @SuppressLint("InflateParams")
    public static KeyboardDialog createPlainKeyboard(final Context context, View anchor, final EditText... editTexts) {
        // Neither flag is set, so touches never open the dialog and the caller must show it.
        return new KeyboardDialog(context, false, false, editTexts);
    }

    @SuppressLint("InflateParams")
    public static KeyboardDialog createTouchKeyboard(final Context context, View anchor, final EditText... editTexts) {
        // checkInput is set, so a touch opens the dialog only while KeyBoardHelper.isInputValid is
        // true.
        return new KeyboardDialog(context, false, true, editTexts);
    }

    public CustomKeyboardView getKeyboardView() {
        return keyboardView;
    }

    public CustomKeyboardHelper getKeyboardHelper() {
        return keyboardHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PlatformUtils.isWindows()) {
            int screenWidth = ScreenUtils.getScreenWidth();
            getWindow().setLayout((int) (screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public boolean isDefaultBehaviorEnabled() {
        return false;
    }

    @Deprecated
    public void showAtView(View view) {
        show();
    }

    @Override
    public void show() {
        if (PlatformUtils.isWindows()) {
            updatePosition(getWindow());
        }
        super.show();
    }


    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // An outside touch that lands on a bound field is consumed here, so onTouchEvent does not
        // dismiss the dialog. getHitRect is in parent coordinates, so the rect is moved to the
        // field's screen position. Example: a 200×40 field at screen (100, 300) gives the rect
        // (100, 300, 300, 340), and a touch at (150, 320) is kept.
        if (PlatformUtils.isWindows() && ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            for (EditText editText : editTexts) {
                editText.getLocationOnScreen(locationOnScreen);
                editText.getHitRect(hitRect);
                hitRect.offsetTo(locationOnScreen[0], locationOnScreen[1]);
                if (hitRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Every other outside touch on Windows closes the keyboard.
        if (PlatformUtils.isWindows() && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 拖拽移动
     *
     * @param offsetX
     * @param offsetY
     */
    private void dragBy(int offsetX, int offsetY) {
        // x is clamped between (drag view width - screen width) and 0, and y between 0 and (screen
        // height - drag view height). Example: on a 1920×1080 screen with a 1536×40 drag view, x
        // -100 with offset -400 gives max(-500, -384) = -384, and y 1000 with offset 100 gives
        // min(1100, 1040) = 1040.
        if (keyboardView != null) {
            int height = 0;
            int width = 0;
            View viewDrag = findViewById(R.id.tv_drag);
            height = viewDrag.getHeight();
            width = viewDrag.getWidth();

            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            int x = layoutParams.x;
            int y = layoutParams.y;
            int minX = Math.min(Math.max(x + offsetX, width - getScreenWidth()), 0); // 左滑和右滑，两个维度的点值
            int maxY = getScreenHeight() - height; // 上滑和下滑，单一维度的点值
            int minY = Math.min(Math.max(y + offsetY, 0), maxY);
            // Stored before being applied, so later dialogs and updatePosition open at the same
            // spot.
            KeyboardRefManager.getInstance().setPosition(minX, minY);
            layoutParams.x = minX;
            layoutParams.y = minY;
            getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * getRealMetrics measures the whole display, including the system bars.
     */
    private int getScreenHeight() { //计算当前屏幕的高度
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getRealMetrics(dm);
        return dm.heightPixels;
    }

    private int getScreenWidth() { //计算当前屏幕的宽度
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getRealMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void setOnDismissListener(final KeyBoardHelper.OnDismissListener listener) {
        if (getKeyboardHelper() != null) {
            getKeyboardHelper().setEnterCallback(listener);
        }
    }

    @Override
    public void setOnConfirmListener(final KeyBoardHelper.OnConfirmListener listener) {
        if (getKeyboardHelper() != null) {
            getKeyboardHelper().setHideCallback(listener);
        }
    }

    @Override
    public void setOnCancelListener(final KeyBoardHelper.OnCancelListener listener) {
        if (getKeyboardHelper() != null) {
            getKeyboardHelper().setBackspaceCallback(listener);
        }
    }
}
