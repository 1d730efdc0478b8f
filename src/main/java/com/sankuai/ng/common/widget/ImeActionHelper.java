/*
 * Turns both a soft-keyboard editor action and a hardware Enter press into one EnterActionListener
 * callback. setEnterActionListener first sets the view's imeOptions. It then hands the work to
 * DeviceInputEditText's own method, or installs an editor-action listener and a key listener that
 * both call the listener. The isEnter* checks accept only Enter or numpad Enter with no modifier
 * keys. clearEnterActionListener removes the DeviceInputEditText listener, or the
 * editor-action and key listeners on other views.
 */
package com.sankuai.ng.common.widget;

import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class ImeActionHelper {

    /**
     * 判断是否是键盘的回车按下事件
     */

    public static boolean isEnterKeyDown(KeyEvent event) {
        // Only ACTION_DOWN counts, so one press fires the callback once rather than again when the
        // key is released.
        return event != null && isEnterKey(event) && event.getAction() == KeyEvent.ACTION_DOWN;
    }

    public static boolean isEnterKeyUp(KeyEvent event) {
        return event != null && isEnterKey(event) && event.getAction() == KeyEvent.ACTION_UP;
    }


    /**
     * 判断是否是键盘的回车键
     */
    public static boolean isEnterKey(KeyEvent event) {
        boolean result = false;
        if (event != null) {
            int keyCode = event.getKeyCode();
            //只有没有附件键的情况下才触发，这样避免了用户输入过程中，通过一些组合键触发
            result = event.hasNoModifiers() && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER);
        }
        return result;
    }

    /**
     * 判断 view 是否带有指定的 ime action
     */
    public static boolean hasImeAction(TextView view, int actionId) {
        // True when any bit of actionId is also set in the view's imeOptions; an actionId of 0
        // never matches.
        return view != null && (view.getImeOptions() & actionId) > 0;
    }

    public static void setEnterActionListener(final TextView view, int imeActionId, final EnterActionListener listener) {
        if (view != null && listener != null) {
            // This replaces any imeOptions the view already had, so hasImeAction below tests
            // against imeActionId.
            view.setImeOptions(imeActionId);
            if (view instanceof DeviceInputEditText) {
                ((DeviceInputEditText) view).setEnterActionListener(imeActionId, listener);
            } else {
                view.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean consume = true;
                        // The first branch handles the IME's own action button; the second handles
                        // a hardware Enter that the view reports as an editor action. Returning
                        // false otherwise leaves other actions to default handling.
                        if (hasImeAction(view, actionId)) {
                            listener.onEnterAction(actionId, event);
                        } else if (isEnterKeyDown(event)) {
                            listener.onEnterAction(actionId, event);
                        } else {
                            consume = false;
                        }
                        return consume;
                    }
                });
                view.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        boolean consume = false;
                        if (isEnterKeyDown(event)) {
                            // Key presses report actionId 0, so the callback can tell them apart
                            // from IME actions.
                            listener.onEnterAction(0, event);
                            consume = true;
                        }
                        return consume;
                    }
                });
            }
        }
    }

    public static void setEnterActionListener(TextView view, EnterActionListener listener) {
        // Uses IME_ACTION_DONE as the default action.
        setEnterActionListener(view, EditorInfo.IME_ACTION_DONE, listener);
    }


    public static void clearEnterActionListener(TextView view) {
        if (view != null) {
            if (view instanceof DeviceInputEditText) {
                ((DeviceInputEditText) view).setEnterActionListener(null);
            } else {
                view.setOnEditorActionListener(null);
                view.setOnKeyListener(null);
            }
        }
    }


    public interface EnterActionListener {
        void onEnterAction(int actionId, @Nullable KeyEvent event);
    }


}
