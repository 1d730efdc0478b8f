/*
 * 软键盘工具：弹出、按窗口令牌/视图/界面收起软键盘，以及触点落在输入框外时收起。
 */
package com.sankuai.ng.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Gives null for a null context, and every caller checks for null first, so each public method
     * quietly does nothing without a context.
     */
    private static InputMethodManager imm(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showSoftInput(Context context) {
        InputMethodManager imm = imm(context);
        if (imm == null) {
            return;
        }
        // Only an Activity can report a focused view; any other context, no focused view, or a
        // view whose window lacks focus takes the toggle branch.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null && focus.hasWindowFocus()) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        } else {
            // Toggles the keyboard for the window instead of showing it for one view, so the
            // result depends on whether it is already showing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first so the view the keyboard is shown for holds focus;
        // SHOW_IMPLICIT lets the system decline the request.
        view.requestFocus();
        InputMethodManager imm = imm(view.getContext());
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = imm(context);
        // A null window token skips the call; a view not yet attached to a window reports a null
        // token.
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * Same as hideKeyboard(Context, IBinder).
     */
    public static void hideSoftInputByToken(Context context, IBinder windowToken) {
        hideKeyboard(context, windowToken);
    }

    public static void hideKeyboard(Window window) {
        if (window != null) {
            // Uses the decor view's token, so the keyboard is hidden for the whole window
            // whichever view holds focus.
            hideKeyboard(window.getContext(), window.getDecorView().getWindowToken());
        }
    }

    /**
     * 收起当前界面的软键盘（不是界面时什么也不做）
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideActivitySoftInput((Activity) context);
        }
    }

    /**
     * Same as hideKeyboard(Context), so a non-Activity context does nothing.
     */
    public static void hideSoftInput(Context context) {
        hideKeyboard(context);
    }

    public static void hideSoftInput(Context context, View view) {
        if (view != null) {
            hideKeyboard(context, view.getWindowToken());
        }
    }

    public static void hideActivitySoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Prefers the focused view's token and falls back to the decor view's token when nothing
        // in the activity has focus.
        hideKeyboard(activity, focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken());
    }

    /**
     * 按下点落在输入框之外时收起软键盘
     */
    public static void hideSoftInputOnOutsideTouch(View view, MotionEvent event) {
        if (view == null || event == null) {
            return;
        }
        // Compares the raw touch point with the view's visible rectangle: a point at (500, 300)
        // outside a rectangle from (0, 0) to (400, 80) hides the keyboard. The event's action is
        // not checked, so every event passed in is tested, not just presses.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
            hideKeyboard(view.getContext(), view.getWindowToken());
        }
    }
}
