/*
 * Drives a CustomKeyboardView as an on-screen keyboard that types into one bound EditText at a
 * time, and replays mapped hardware keys through the same path. Soft key taps and hardware keys
 * both end in keyActionListener.onKey. When the shared KeyCompatRobot is enabled, onKey hands the
 * work to it. Otherwise onKey edits the EditText itself, by dispatching a KeyEvent when
 * hardKeyEnabled is set or by writing into its Editable at the cursor. cycleShift changes
 * shiftState together with the keyboard's key labels, codes and shift icon, and the view is given
 * the keyboard again to redraw. A field becomes the target through bindEditText, which is called
 * from the touch and focus listeners that bindEditTexts or bindSecureEditTexts install.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.keyboard.KeyCompatRobot;
import com.sankuai.ng.common.log.LogUtils;
import com.sankuai.ng.common.service.ServiceManager;
import com.sankuai.ng.common.utils.PlatformUtils;
import com.sankuai.ng.common.widget.KeyBoardHelper;
import com.sankuai.ng.commonutils.ObjectUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * @description: 软键盘
 */
public class CustomKeyboardHelper {
    private static final int MARGIN = 10;
    /**
     * Looked up once when the class loads and shared by every instance. It may be null; in that
     * case onKey handles no keys at all, while mapHardKeyCode still works.
     */
    private static KeyCompatRobot keyCompatRobot = ServiceManager.getService(KeyCompatRobot.class);

    private Keyboard keyboard;
    private int shiftState = 0; // 0-upshift, 1-shift, 2-caplocked

    private Context context;
    /**
     * Target of all typed input. bindEditText replaces it, so onKey always writes to whichever
     * field was bound last.
     */
    public EditText currentEditText;

    private CustomKeyboardView keyboardView;

    private OnEnterListener enterListener;
    private OnHideListener hideListener;
    private OnBackspaceListener backspaceListener;

    /**
     * When true, keys that toKeyEvent can translate are sent to the EditText as KeyEvents instead
     * of being written into its text directly; it defaults to false.
     */
    private boolean hardKeyEnabled;

    /**
     * Receives hardware keys from HardKeyBoardHelper and acts only while a field is bound and
     * shown on screen.
     */
    private HardKeyBoardHelper.HardKeyListener hardKeyListener = new HardKeyBoardHelper.HardKeyListener() {
        @Override
        public void onKey(final HardKey key) {
            if (key != null) {
                if (!ObjectUtils.isNull(currentEditText)) {
                    if (currentEditText.isShown()) {
                        if (key.getKeyCode() == KeyEvent.KEYCODE_CAPS_LOCK) {
                            // Caps lock bypasses the soft-key path. From lower case (state 0) it
                            // advances twice, and from one-shot upper case (state 1) once, to caps
                            // lock (state 2), as KeyboardController does; from caps lock, mode 0
                            // returns to lower case.
                            if (shiftState == 0 || shiftState == 1) {
                                if (shiftState == 0) {
                                    cycleShift(-1);
                                }
                                cycleShift(-1);
                            } else if (shiftState == 2) {
                                cycleShift(0);
                            }
                        } else {
                            int keyindex = mapHardKeyCode(key.getKeyCode());
                            // Hardware keys are replayed through the soft keyboard only when the
                            // field neither has focus nor is focusable in touch mode, or when the
                            // key maps to Keyboard.KEYCODE_SHIFT (-1). Because && binds tighter
                            // than ||, a shift key is replayed even while the field has focus.
                            if (currentEditText != null && !currentEditText.hasFocus() && !currentEditText.isFocusableInTouchMode() || keyindex == -1) {
                                Log.d(getClass().getName(), "onkeydown " + key.getKeyValue());
                                // Integer.MIN_VALUE marks a key with no mapping. A mapped key goes
                                // through press, key and release in that order, as a tap on the
                                // view would.
                                if (keyindex != Integer.MIN_VALUE) {
                                    keyActionListener.onPress(keyindex);
                                    keyActionListener.onKey(keyindex, null);
                                    keyActionListener.onRelease(keyindex);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
            // The underscore key (95) is not reported to the view when hideUnderscore is set,
            // matching the early return in onKey.
            if(!(keyboardView.hideUnderscore && primaryCode == 95)) {
                keyboardView.onKeyPressed(primaryCode);
            }
        }

        @Override
        public void onRelease(int primaryCode) {
            keyboardView.onKeyReleased(primaryCode);
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Input that arrives before any field is bound is logged and dropped.
            if (currentEditText == null) {
                LogUtils.error("CustomKeyboardHelper", "onKey时currentEditText为空");
                return;
            }
            Editable editable = currentEditText.getText();
            // The cursor position is read once, up front; the replacement, delete and insert
            // branches below all edit at this index.
            int start = currentEditText.getSelectionStart();
            // Without the robot, every key is ignored, including cancel, done, delete and shift,
            // because all the handling below sits in the else branch.
            if (keyCompatRobot == null) {
                LogUtils.info("IKeyCompatRobot 为空");
            } else {
                if (keyCompatRobot.isEnabled()) {
                    // A replacement string from the robot is inserted at the cursor and ends
                    // handling. Shift state and listeners are not touched for that key.
                    if (keyCompatRobot.hasReplacement(primaryCode)) {
                        if (editable != null) {
                            editable.insert(start, keyCompatRobot.getReplacement(primaryCode));
                        }

                        return;
                    }

                    // Either shifted state, one-shot (1) or caps lock (2), reports the key as
                    // shifted.
                    if (shiftState > 0) {
                        keyCompatRobot.onShiftedKeyPressed(primaryCode);
                    } else {
                        keyCompatRobot.onKeyPressed(primaryCode);
                    }
                }
                if (currentEditText != null) {
                    if (keyboardView.hideUnderscore && primaryCode == 95) { // 下划线不显示，进行隐藏处理
                        return;
                    }
                    // Cancel prefers the hide listener. Only when none is set does the helper hide
                    // the view itself, so a listener that wants the view hidden must hide it.
                    if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                        if (hideListener != null) {
                            hideListener.onHide();
                        } else {
                            hide();
                        }
                    } else if (primaryCode == Keyboard.KEYCODE_DONE) {
                        // Done is sent as a KeyEvent when possible, and the enter listener runs
                        // afterwards either way.
                        sendKeyToEditText(currentEditText, primaryCode);
                        if (enterListener != null) {
                            enterListener.onEnter();
                        }
                    } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                        boolean sent = sendKeyToEditText(currentEditText, primaryCode);
                        // When no KeyEvent was sent, the one character before the cursor is
                        // removed; at cursor 0 or in an empty field nothing is removed. Example:
                        // text "abc" with the cursor at 2 deletes index 1 and leaves "ac".
                        if (!sent) {
                            if (editable != null && editable.length() > 0) {
                                if (start > 0) {
                                    editable.delete(start - 1, start);
                                }
                            }
                        }
                        if (backspaceListener != null) {
                            backspaceListener.onBackspace();
                        }
                    } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                        // Passing -1 skips the reset in setShiftState, so shift advances 0→1→2→0:
                        // one-shot, then caps lock, then lower case. setKeyboard is called again
                        // so the changed labels and icons are redrawn.
                        cycleShift(-1);
                        keyboardView.setKeyboard(keyboard);
                    } else {
                        if (shiftState == 1) { // 单次大写状态下，输入键盘后要重置回到小写
                            cycleShift(0);
                        }
                        // One-shot upper case is cleared before the character is written. The
                        // character comes from the view's current code rather than primaryCode,
                        // and a negative current code writes nothing.
                        if (keyboardView.getCurrentCode() >= 0) {
                            // keyCompatRobot is non-null here. When it is enabled no text is
                            // inserted, so the onKeyPressed or onShiftedKeyPressed call above is
                            // the only handling.
                            if (!keyCompatRobot.isEnabled()) {
                                boolean sent = sendKeyToEditText(currentEditText, primaryCode);
                                if (!sent) {
                                    // Without a KeyEvent, the code is cast to a char and inserted
                                    // at the cursor; for example, 65 inserts "A".
                                    editable.insert(start, Character.toString((char) keyboardView.getCurrentCode()));
                                }
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onText(CharSequence text) {}

        @Override
        public void swipeLeft() {
            // A swipe in any direction only releases the current key and types nothing.
            keyboardView.releaseCurrentKey();
        }

        @Override
        public void swipeRight() {
            keyboardView.releaseCurrentKey();
        }

        @Override
        public void swipeDown() {
            keyboardView.releaseCurrentKey();
        }

        @Override
        public void swipeUp() {
            keyboardView.releaseCurrentKey();
        }
    };

    /**
     * editText becomes the first target without its soft input being disabled; that happens only
     * in bindEditText. The key layout comes from R.xml.posui_keyboard.
     */
    public CustomKeyboardHelper(CustomKeyboardView keyboardView, Context context, EditText editText) {
        this.currentEditText = editText;
        this.context = context;
        this.keyboard = new Keyboard(this.context, R.xml.posui_keyboard);
        this.keyboardView = keyboardView;
        this.keyboardView.setContext(this.context);
        this.keyboardView.setKeyboard(this.keyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(this.keyActionListener);
        HardKeyBoardHelper.getInstance().addListener(4, this.hardKeyListener);
    }

    /**
     * Dispatches only an ACTION_DOWN event. It returns false when hardKeyEnabled is off or
     * toKeyEvent has no mapping, which tells callers to edit the text themselves.
     */
    private boolean sendKeyToEditText(EditText editText, int keyValue) {
        if (hardKeyEnabled) {
            KeyEvent paramKeyEvent = toKeyEvent(keyValue);
            if (paramKeyEvent != null) {
                editText.dispatchKeyEvent(paramKeyEvent);
                return true;
            }
        }
        return false;
    }

    /**
     * Converts an Android hardware key code into the soft keyboard's code space, returning
     * Integer.MIN_VALUE for keys it does not map.
     */
    public static int mapHardKeyCode(int keyCode) {
        // KEYCODE_A (29) through KEYCODE_Z (54) map to lowercase character codes: 29 + 68 = 97,
        // which is 'a'.
        if (keyCode >= 29 && keyCode <= 54) {
            return keyCode + 68;
        } else if (keyCompatRobot != null && keyCompatRobot.isFnMode() && keyCode == KeyEvent.KEYCODE_SHIFT_LEFT
                || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            return Keyboard.KEYCODE_SHIFT;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            return Keyboard.KEYCODE_DELETE;
        } else if (keyCode <= KeyEvent.KEYCODE_9 && keyCode >= KeyEvent.KEYCODE_0) {
            // KEYCODE_0 (7) through KEYCODE_9 map to digit characters: 7 + 41 = 48, which is '0'.
            return keyCode + 41;
        } else if (keyCode <= KeyEvent.KEYCODE_NUMPAD_9 && keyCode >= KeyEvent.KEYCODE_NUMPAD_0) {
            return keyCode - 96;
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return Keyboard.KEYCODE_DONE;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Reverse mapping from character codes to Android key codes for sendKeyToEditText. It returns
     * null for anything not covered, such as punctuation.
     */
    public static KeyEvent toKeyEvent(int code) {
        int androidCode;
        // Examples: '0' (48) - 41 = 7, which is KEYCODE_0; 'A' (65) - 36 = 29, which is KEYCODE_A.
        if (code >= '0' && code <= '9') {
            androidCode = code - 41;
        } else if (code >= 'A' && code <= 'Z') {
            androidCode = code - 36;
        } else if (code >= 'a' && code <= 'z') {
            androidCode = code - 68;
        } else if (code == Keyboard.KEYCODE_DELETE) {
            androidCode = KeyEvent.KEYCODE_DEL;
        } else if (code == Keyboard.KEYCODE_DONE) {
            androidCode = KeyEvent.KEYCODE_ENTER;
        } else {
            return null;
        }

        // Only a down event is built; it carries no time, repeat count or matching ACTION_UP.
        return new KeyEvent(KeyEvent.ACTION_DOWN, androidCode);
    }

    /**
     * Applies one shift transition to the keyboard's keys. A mode from 0 to 2 first remaps
     * shiftState through setShiftState, and the switch then advances it one step, so mode 0 ends
     * in state 0, mode 1 in state 1 and mode 2 in state 2. A mode of -1 just advances from the
     * current state.
     */
    private void cycleShift(int mode) {
        setShiftState(mode); // set shiftState

        List<Keyboard.Key> keys = this.keyboard.getKeys();
        switch (shiftState) {
            case 0:
                shiftState = 1;
                for (Keyboard.Key key : keys) {
                    if (key.label != null && isLetter(key.label.toString())) {
                        key.label = key.label.toString().toUpperCase(Locale.ENGLISH);
                        if (keyCompatRobot != null) {
                            if (keyCompatRobot.isCaseConvertEnabled()) {
                                // With case conversion enabled, letter key codes move with their
                                // labels: 'a' (97) - 32 = 65, 'A', so the key reports the
                                // uppercase code.
                                key.codes[0] = key.codes[0] - ('a' - 'A');
                            }
                        }
                    }
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        key.icon = this.context.getResources().getDrawable(R.drawable.posui_keyboard_shift_short);
                    }
                }
                break;
            case 1:
                // Entering caps lock only swaps the shift icon; labels and codes stay upper case
                // from state 1.
                shiftState = 2;
                for (Keyboard.Key key : keys) {
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        key.icon = this.context.getResources().getDrawable(R.drawable.posui_keyboard_shift_long);
                    }
                }
                break;
            case 2:
                shiftState = 0;
                for (Keyboard.Key key : keys) {
                    if (key.label != null && isLetter(key.label.toString())) {
                        key.label = key.label.toString().toLowerCase(Locale.ENGLISH);
                        if (keyCompatRobot != null) {
                            if (keyCompatRobot.isCaseConvertEnabled()) {
                                // Reverses the code change made in state 0: 65 + 32 = 97.
                                key.codes[0] = key.codes[0] + ('a' - 'A');
                            }
                        }
                    }
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        key.icon = this.context.getResources().getDrawable(R.drawable.posui_keyboard_shift_normal);
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the raw state without touching labels, codes or icons, and ignores values outside 0..2
     * such as -1. The stored value is one step behind the requested one, because cycleShift
     * advances it straight after: 0 is stored as 2, 1 as 0 and 2 as 1.
     */
    public void setShiftState(int action) {
        if (action > -1 && action < 3) {
            shiftState = (action + 2) % 3;
        }
    }

    /**
     * Case-insensitive check of a label against the letters a to z. Lowercasing uses the English
     * locale, so the result does not depend on the device locale.
     */
    private boolean isLetter(String letter) {
        String letters = "abcdefghijklmnopqrstuvwxyz";
        return letters.contains(letter.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space; a view that is already
     * GONE is left as it is.
     */
    public void hide() {
        if (this.keyboardView.getVisibility() == View.VISIBLE) {
            this.keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Makes the view visible again from either GONE or INVISIBLE.
     */
    public void show() {
        final int visibility = this.keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            this.keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public void setHardKeyEnabled(boolean hardKeyEnabled) {
        this.hardKeyEnabled = hardKeyEnabled;
    }

    /**
     * Switches the target field. A null argument is ignored and leaves the previous field bound.
     * The system input method is suppressed for the new field before the view is shown.
     */
    public void bindEditText(EditText editText) {
        if (editText != null) {
            currentEditText = editText;
            disableSoftInput(context.getApplicationContext(), currentEditText);
            show();
        }
    }

    /**
     * Makes each field bind itself when touched or when it gains focus. With secureTextEntry,
     * fields whose input type is not exactly TYPE_CLASS_NUMBER are given
     * TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupEditTexts(boolean secureTextEntry, final EditText... editTexts) {
        for (int i = 0; i < editTexts.length; ++i) {
            final EditText editText = editTexts[i];
            if (editText.getInputType() != InputType.TYPE_CLASS_NUMBER) {
                if (secureTextEntry) {
                    editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
            editText.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    bindEditText(editText);
                    // Returning false lets the EditText still handle the touch itself, so focus
                    // and cursor placement work as usual.
                    return false;
                }
            });
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        bindEditText(editText);
                    }
                }
            });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindSecureEditTexts(final EditText... editTexts) {
        setupEditTexts(true, editTexts);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindEditTexts(final EditText... editTexts) {
        setupEditTexts(false, editTexts);
    }

    /**
     * Prevents the soft input keyboard to be opened when focused this {@link EditText}. This is
     * useful if your app use an external keyboard.
     *
     * @param context a valid context.
     * @param editText the {@link EditText} to be configured.
     */
    public static void disableSoftInput(Context context, EditText editText) {
        // setShowSoftInputOnFocus is called by reflection. Any failure is only printed, and the
        // method still goes on to hide an input method that is already open.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Method method = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }

        // Disable keyboard
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the field must be attached to a window for the hide to
        // take effect.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 设置回车时的监听器
     *
     * @param listener 回车监听器
     */
    public void setEnterListener(OnEnterListener listener) {
        this.enterListener = listener;
    }

    public void setHideListener(OnHideListener listener) {
        this.hideListener = listener;
    }

    public void setBackspaceListener(OnBackspaceListener listener) {
        this.backspaceListener = listener;
    }

    /**
     * 设置回车的回调
     *
     * @param listener listener
     */
    public void setEnterCallback(final KeyBoardHelper.OnDismissListener listener) {
        // Replaces any listener set by setEnterListener, including the one KeyboardDialog installs
        // to dismiss itself on enter. The robot is looked up again on each call instead of being
        // read from the static field. On Windows, when a robot exists, it is sent 10 before the
        // dismiss listener runs.
        this.enterListener = new OnEnterListener() {
            @Override
            public void onEnter() {
                KeyCompatRobot robot = ServiceManager.getService(KeyCompatRobot.class);
                if (PlatformUtils.isWindows() && robot != null) {
                    robot.onKeyPressed(10);
                }
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        };
    }

    /**
     * 设置隐藏的回调
     *
     * @param listener listener
     */
    public void setHideCallback(final KeyBoardHelper.OnConfirmListener listener) {
        // Replaces any hide listener. After this, the cancel key calls onConfirm and no longer
        // hides the view or dismisses a hosting KeyboardDialog.
        this.hideListener = new CustomKeyboardHelper.OnHideListener() {
            @Override
            public void onHide() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        };
    }

    public void setBackspaceCallback(final KeyBoardHelper.OnCancelListener listener) {
        // Replaces any backspace listener. onCancel runs after every delete key, whether or not a
        // character was removed.
        this.backspaceListener = new CustomKeyboardHelper.OnBackspaceListener() {
            @Override
            public void onBackspace() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
    }

    /**
     * Runs after the done key has been sent; see onKey.
     */
    public interface OnEnterListener {
        void onEnter();
    }

    public interface OnHideListener {
        void onHide();
    }

    public interface OnBackspaceListener {
        void onBackspace();
    }
}
