/*
 * Passes hardware key releases to registered listeners, filtering each event by the input type the
 * listener was registered with. A single shared instance holds the listeners through weak
 * references, so registering does not keep a listener alive, and collected listeners are skipped.
 * Key events must be fed in through dispatchKeyEvent, and only ACTION_UP events go further.
 * notifyListener then decides, per type, whether to pass function keys, digits, digits or dot, or
 * every key.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 硬件键盘输入
 */
public class HardKeyBoardHelper {

    private static final HardKeyBoardHelper INSTANCE = new HardKeyBoardHelper();
    private static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    private static final char[] DIGITS_AND_DOT = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.'};
    private static final String[] FUNCTION_KEY_NAMES = {"F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12", "DEL", "ENTER"};
    /**
     * Created on the first addListener; cleared references are never removed, only skipped during
     * dispatch.
     */
    private List<WeakReference<HardKeyListener>> listeners;

    public static final int TYPE_FUNCTION_AND_NUMBER = 0;
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_NUMBER_DOT = 2;
    public static final int TYPE_FUNCTION  = 3;
    public static final int TYPE_RAW = 4;


    @IntDef({TYPE_FUNCTION_AND_NUMBER, TYPE_NUMBER, TYPE_NUMBER_DOT, TYPE_FUNCTION, TYPE_RAW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputType {
    }

    private HardKeyBoardHelper() {

    }

    public static HardKeyBoardHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Overwrites the listener's inputType. Registering the same listener twice keeps the later
     * type and adds a second reference, so the listener is notified twice per event.
     */
    public void addListener(@InputType int inputType, HardKeyListener listener) {

        if(listeners == null) {
            listeners = new LinkedList<>();
        }

        if (listener != null) {
            listener.inputType = inputType;
            listeners.add(new WeakReference<>(listener));
        }
    }

    public void addListener(HardKeyListener listener) {
        addListener(TYPE_FUNCTION_AND_NUMBER, listener);
    }

    public void dispatchKeyEvent(KeyEvent event) {
        if (event != null && event.getAction() == KeyEvent.ACTION_UP && listeners != null && !listeners.isEmpty()) {
            // Iterates over a copy, so listeners added during a callback do not disturb the loop.
            List<WeakReference<HardKeyListener>> listeners = new ArrayList<>(this.listeners);
            Iterator<WeakReference<HardKeyListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<HardKeyListener> listenerWeakReference = iterator.next();
                HardKeyListener listener = listenerWeakReference.get();
                if (listener != null) {
                    notifyListener(listener, event);
                }
            }
        }
    }


    private void notifyListener(HardKeyListener listener, KeyEvent event) {

        if (listener != null && event != null) {
            switch (listener.inputType) {
                // The combined type runs both handlers on the same event, and the dot is also
                // accepted among the numbers.
                case TYPE_FUNCTION_AND_NUMBER:
                    handleFunctionKey(listener, event);
                    handleNumberKey(DIGITS_AND_DOT, listener, event);
                    break;
                case TYPE_NUMBER:
                    handleNumberKey(DIGITS, listener, event);
                    break;
                case TYPE_NUMBER_DOT:
                    handleNumberKey(DIGITS_AND_DOT, listener, event);
                    break;
                case TYPE_FUNCTION:
                    handleFunctionKey(listener, event);
                    break;
                case TYPE_RAW:
                    // Raw listeners get HardKey.getHardKey's result as it is, without the null
                    // check the other handlers apply.
                    listener.onKey(HardKey.getHardKey(event));
                    break;
            }

        }

    }

    private void handleFunctionKey(HardKeyListener listener, KeyEvent event) {
        HardKey hardKey = HardKey.getHardKey(event);
        if(hardKey != null) {

            // The names are distinct, so a key matches at most one of them and the listener is
            // called at most once per event here.
            for(String functionKeyName : FUNCTION_KEY_NAMES) {
                if (TextUtils.equals(functionKeyName, hardKey.getKeyValue())) {
                    listener.onKey(hardKey);
                }
            }
        }
    }

    private void handleNumberKey(char[] validChars, HardKeyListener listener, KeyEvent event) {
        // getMatch returns the character from validChars that this event can produce, or 0 when
        // there is none, so non-numeric keys are dropped. The HardKey's value is then replaced by
        // the matched character.
        char matchChar = event.getMatch(validChars);
        if(matchChar != 0) {
            char keyValue;
            keyValue = (char) matchChar;

            HardKey hardKey = HardKey.getHardKey(event);
            if (hardKey != null) {
                hardKey.setKeyValue(keyValue);
                listener.onKey(hardKey);
            }
        }
    }

    public static abstract class HardKeyListener {

        @InputType
        private int inputType;
        /**
         * Receives the filtered keys; inputType is set only through addListener.
         */
        public abstract void onKey(HardKey hardKey);
    }
}
