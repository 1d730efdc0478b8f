/*
 * Routes input from an on-screen keyboard and from a physical keyboard into one EditText at a
 * time. Physical keys arrive through HardKeyBoardHelper and are mapped by mapKeyCode to the soft
 * keyboard's codes. They are then replayed through the same press, key and release calls the
 * on-screen keyboard makes, so both paths share one editing routine. A three-state shift cycle,
 * kept in shiftState, rewrites the letter keys' labels and codes in place on the Keyboard.
 * bindEditTexts and attachTo choose which field receives text and keep the system input method
 * from opening.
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
import com.sankuai.ng.commonutils.ObjectUtils2;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * 软键盘和硬键盘输入的控制类
 */

public class KeyboardController {

    private CustomKeyboardView keyboardView;
    private Keyboard keyboard;
    /**
     * Target of every edit; attachTo replaces it whenever a bound field is touched or gains focus.
     */
    public EditText editText;
    private Context context;

    /**
     * Shift cycle position: 0 is lowercase, 1 is uppercase for the next character only, and 2
     * stays uppercase until shift is pressed again.
     */
    private int shiftState = 0;
    private DismissListener dismissListener;

    /**
     * 硬件键盘的输入处理
     */
    private HardKeyBoardHelper.HardKeyListener hardKeyListener = new HardKeyBoardHelper.HardKeyListener() {
        @Override
        public void onHardKey(HardKey hardKey) {
            // Drops keys getHardKey could not map (null), and keys that arrive while ObjectUtils2
            // reports the field empty or the field is not shown.
            if (hardKey == null || ObjectUtils2.isEmpty(editText)) {
                return;
            }
            if (!editText.isShown()) {
                return;
            }
            // Caps lock jumps to state 2 from 0 or 1, and back to 0 from 2. From 0 it passes
            // through 1 first so the letters get uppercased; changeShift(2) alone from 0 would
            // only swap the icon and leave the labels lowercase.
            if (hardKey.getKeyCode() == KeyEvent.KEYCODE_CAPS_LOCK) {
                if (shiftState == 0 || shiftState == 1) {
                    if (shiftState == 0) {
                        changeShift(1);
                    }
                    changeShift(2);
                } else if (shiftState == 2) {
                    changeShift(0);
                }
            } else {
                int code = mapKeyCode(hardKey.getKeyCode());
                // Java precedence groups the three field checks together. Shift is therefore
                // always forwarded, and other keys only while the field neither has focus nor is
                // focusable in touch mode.
                if (editText != null && !editText.hasFocus() && !editText.isFocusableInTouchMode() || code == Keyboard.KEYCODE_SHIFT) {
                    Log.d(getClass().getName(), "onkeydown " + hardKey.getKeyValue());
                    // Integer.MIN_VALUE marks a key mapKeyCode does not know, and such keys are
                    // skipped. Press, key and release are replayed in that order so the preview
                    // shown by onPress is hidden again by onRelease.
                    if (code != Integer.MIN_VALUE) {
                        keyActionListener.onPress(code);
                        keyActionListener.onKey(code, null);
                        keyActionListener.onRelease(code);
                    }
                }
            }
        }
    };

    /**
     * 软件键盘的事件处理
     */
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // The underscore is dropped when the view blocks it, as KeyboardPopupWindow sets up.
            if (editText == null || (keyboardView.underscoreBlocked && primaryCode == '_')) {
                return;
            }
            Editable editable = editText.getText();
            // Both deletion and insertion act at this cursor position.
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DONE) {
                //完成按钮
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                //删除
                if (editable != null && editable.length() > 0) {
                    // Removes the single character before the cursor, so a cursor at 0 deletes
                    // nothing. A selection is not removed as a whole; only the character before
                    // its start goes.
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                //Shift
                changeShift(-1);
                // The preceding changeShift(-1) is outside setShiftState's range, so the state
                // advances one step: 0 to 1, 1 to 2, 2 to 0. Setting the same keyboard again makes
                // the view pick up the changed labels and icons.
                keyboardView.setKeyboard(keyboard);
            } else {
                //普通字符
                if (shiftState == 1) {
                    // Shift is one-shot here: a typed character in state 1 returns the keyboard to
                    // lowercase.
                    changeShift(0);
                }
                // The inserted text comes from keyboardView.getCurrentCode(), not from
                // primaryCode.
                editable.insert(start, Character.toString((char) keyboardView.getCurrentCode()));
            }
        }

        @Override
        public void onPress(int primaryCode) {
            // Shows the preview for every key except a blocked underscore, matching the check in
            // onKey.
            if (!keyboardView.underscoreBlocked || primaryCode != '_') {
                keyboardView.showPreview(primaryCode);
            }
        }

        @Override
        public void onRelease(int primaryCode) {
            keyboardView.hidePreview(primaryCode);
        }

        // Text entry and the swipe callbacks are ignored.
        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public KeyboardController(CustomKeyboardView keyboardView, Context context, EditText editText) {
        this.editText = editText;
        this.context = context;
        // Each controller builds its own Keyboard from posui_keyboard, and changeShift edits these
        // key objects in place.
        this.keyboard = new Keyboard(this.context, R.xml.posui_keyboard);
        this.keyboardView = keyboardView;
        this.keyboardView.setContext(this.context);
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setEnabled(true);
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(keyActionListener);
        // Registers in MODE_RAW for physical keys. hardKeyListener reads the current editText on
        // each call, so it follows attachTo.
        HardKeyBoardHelper.getInstance().register(HardKeyBoardHelper.MODE_RAW, hardKeyListener);
    }

    /**
     * 将{@link KeyEvent}的{@link KeyEvent#getKeyCode()}转换为{@link Keyboard.Key#codes}中的值
     * @param keyCode 硬件按键的keyCode
     * @return 最终的{@link Keyboard.Key#codes}值
     */
    public static int mapKeyCode(int keyCode) {
        int code;
        // Letters map as KEYCODE_A (29) + 68 = 97, 'a', and KEYCODE_Z (54) gives 122, 'z', so
        // hardware letters always produce lowercase codes.
        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            code = keyCode + 68;
        } else if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            code = Keyboard.KEYCODE_SHIFT;
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            code = Keyboard.KEYCODE_DELETE;
        } else if (keyCode <= KeyEvent.KEYCODE_9 && keyCode >= KeyEvent.KEYCODE_0) {
            // Top-row digits map as KEYCODE_0 (7) + 41 = 48, '0'.
            code = keyCode + 41;
        } else if (keyCode <= KeyEvent.KEYCODE_NUMPAD_9 && keyCode >= KeyEvent.KEYCODE_NUMPAD_0) {
            // Numpad digits map as KEYCODE_NUMPAD_0 (144) - 96 = 48, '0', so both digit rows give
            // the same codes.
            code = keyCode - 96;
        } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
            code = Keyboard.KEYCODE_DONE;
        } else {
            // This sentinel marks unmapped keys, which onHardKey skips.
            code = Integer.MIN_VALUE;
        }
        return code;
    }

    /**
     * 切换键盘shift状态
     * @param shiftCode 目标状态，超出0~2时从当前状态切换到下一个状态
     */
    private void changeShift(int shiftCode) {
        // setShiftState first places the state one before the target, then the switch advances one
        // step. For example, changeShift(0) gives (0+2)%3 = 2, and case 2 lowercases the letters
        // and sets 0. An out-of-range code such as -1 leaves the state unchanged, so the switch
        // advances from the current state.
        setShiftState(shiftCode);
        List<Keyboard.Key> keys = keyboard.getKeys();
        switch (shiftState) {
            case 0:
                shiftState = 1;
                for (Keyboard.Key key : keys) {
                    if (key.label != null && isLetter(key.label.toString())) {
                        key.label = key.label.toString().toUpperCase(Locale.ENGLISH);
                        // ASCII lowercase and uppercase letters differ by 32, e.g. 'a' 97 becomes
                        // 'A' 65; case 2 adds the 32 back.
                        key.codes[0] = key.codes[0] - 32;
                    }
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        key.icon = context.getResources().getDrawable(R.drawable.posui_keyboard_shift_short);
                    }
                }
                break;
            case 1:
                // Going from 1 to 2 only swaps the shift icon, because the letters are already
                // uppercase.
                shiftState = 2;
                for (Keyboard.Key key : keys) {
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        key.icon = context.getResources().getDrawable(R.drawable.posui_keyboard_shift_long);
                    }
                }
                break;
            case 2:
                shiftState = 0;
                for (Keyboard.Key key : keys) {
                    if (key.label != null && isLetter(key.label.toString())) {
                        key.label = key.label.toString().toLowerCase(Locale.ENGLISH);
                        key.codes[0] = key.codes[0] + 32;
                    }
                    if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                        key.icon = context.getResources().getDrawable(R.drawable.posui_keyboard_shift_normal);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将状态设为目标状态的前一个，随后的切换会落到目标状态
     */
    public void setShiftState(int shiftCode) {
        // Targets outside 0 to 2 are ignored. For example, target 1 stores 0 and target 0 stores
        // 2.
        if (shiftCode > -1 && shiftCode < 3) {
            shiftState = (shiftCode + 2) % 3;
        }
    }

    private boolean isLetter(String str) {
        String wordStr = "abcdefghijklmnopqrstuvwxyz";
        // A label counts as a letter when its lowercase form occurs in the alphabet string, so "q"
        // and "Q" both match.
        return wordStr.contains(str.toLowerCase(Locale.ENGLISH));
    }

    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the view's layout space, and a view that is already GONE stays GONE.
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将自定义keyboard切换到另一个editText
     *
     * @param editText 输入框
     */
    public void attachTo(EditText editText) {
        if (editText == null) return;
        this.editText = editText;
        // Suppresses the system input method for the new field before showing the custom keyboard.
        hideSystemKeyboard(context.getApplicationContext(), this.editText);
        showKeyboard();
    }

    /**
     * 调用之后，点击editText都会弹出自定义keyboard
     *
     * @param editTexts 输入框列表
     * @see #attachTo
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindEditTexts(final EditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            final EditText ed = editTexts[i];
            // The check is exact equality, so a number field with extra flags, e.g. decimal, is
            // also switched. setInputType replaces the whole type.
            if (ed.getInputType() != InputType.TYPE_CLASS_NUMBER) {
                ed.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            ed.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets the touch continue to the field's own handling, such as
                    // focus and cursor placement.
                    attachTo(ed);
                    return false;
                }
            });
            ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        attachTo(ed);
                    }
                }
            });
        }
    }

    /**
     * 隐藏软件盘（可以禁止弹出小键盘）
     */
    public static void hideSystemKeyboard(Context context, EditText editText) {
        // On API 11 and later, setShowSoftInputOnFocus(false) is called by reflection so focusing
        // the field does not open the system keyboard. Any failure is only printed, and the hide
        // call below still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Older versions fall back to TYPE_NULL, which replaces the field's input type.
            editText.setInputType(InputType.TYPE_NULL);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Also closes an input method already open for the field's window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 处理"完成"事件
     */
    public void setDismissListener(DismissListener dismissListener) {
        // Only the DONE branch of onKey calls this listener; while it is null, DONE does nothing.
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
