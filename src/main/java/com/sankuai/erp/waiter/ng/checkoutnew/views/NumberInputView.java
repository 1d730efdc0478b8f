/*
 * Collects a number typed across three side-by-side edit fields of up to four digits each. Focus
 * moves forward when a field fills and back when delete is pressed in an empty field. currentIndex
 * marks the field that appendDigits and deleteDigit edit, and setFocusIndex is the place that
 * moves it, clamping to the valid range and putting the cursor at the field's end. One shared
 * TextWatcher re-runs the fill check after every text change, and a focus listener per field
 * updates currentIndex when a field gains focus by other means. The fields are bound in
 * onFinishInflate, so the public editing methods need inflation to have finished; getInput joins
 * the three fields in order.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.actions.views.WaiterEditText;

public class NumberInputView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Per-field digit limit, shared by every instance and set to 4 in the static block.
     */
    private static int maxDigits;
    private WaiterEditText[] inputs;
    /**
     * Index into inputs of the field that receives edits, kept within 0 to inputs.length - 1 by
     * setFocusIndex.
     */
    private int currentIndex;
    private TextWatcher textWatcher;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3083d36b570550f69581212d5d5a351d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3083d36b570550f69581212d5d5a351d", new Class[0], Void.TYPE);
        } else {
            maxDigits = 4;
        }
    }

    /**
     * These static helpers give the anonymous watcher and ItemFocusListener access to this view's
     * private state and methods.
     */
    static WaiterEditText[] getInputs(NumberInputView numberInputView) {
        return numberInputView.inputs;
    }

    static int getCurrentIndex(NumberInputView numberInputView) {
        return numberInputView.currentIndex;
    }

    static void advanceIfFullOf(NumberInputView numberInputView) {
        numberInputView.advanceIfFull();
    }

    static void moveFocusTo(NumberInputView numberInputView, int index) {
        numberInputView.setFocusIndex(index);
    }

    public NumberInputView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "9dcc0a327399235b420c8d6bbadc52cc", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "9dcc0a327399235b420c8d6bbadc52cc", new Class[]{Context.class}, Void.TYPE);
            return;
        }

    }

    public NumberInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "c2b631289c12b450693403c36c7c22e3", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "c2b631289c12b450693403c36c7c22e3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // The array size must match the three ids number_input_item_0 to number_input_item_2 that
        // onFinishInflate looks up.
        inputs = new WaiterEditText[3];
        currentIndex = 0;
        textWatcher = new TextWatcher() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, patchRedirect, false, "a07d6b2ec713ed0a02b76fc0f65b31fc", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, patchRedirect, false, "a07d6b2ec713ed0a02b76fc0f65b31fc", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Runs for every field's change, including the setText calls in appendDigits,
                // deleteDigit and clear. After a possible advance, it puts the cursor at the end
                // of whichever field is now current.
                NumberInputView.advanceIfFullOf(NumberInputView.this);

                Editable edit = NumberInputView.getInputs(NumberInputView.this)[NumberInputView.getCurrentIndex(NumberInputView.this)].getText();
                if (edit != null) {
                    Selection.setSelection(edit, edit.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.nw_layout_number_input, this);
    }


    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "45cf9d70a40d815d493afcb7b9b4e796", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "45cf9d70a40d815d493afcb7b9b4e796", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        // The loop count of 3 matches the array, and each number_input_item_i id must exist in the
        // inflated layout for the listeners to be attached.
        for (int i = 0; i < 3; i++) {
            // 拼接id，对应xml布局中的id
            int res = getResources().getIdentifier("number_input_item_" + i, "id", getContext().getPackageName());

            inputs[i] = (WaiterEditText) findViewById(res);
            inputs[i].addTextChangedListener(textWatcher);
            inputs[i].setOnFocusChangeListener(new ItemFocusListener(i));
        }

        // Starting at field 0 also requests focus there and puts its cursor at the end.
        setFocusIndex(0);
    }

    private void setFocusIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, patchRedirect, false, "c8d0ab521446885401d878f039509467", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, patchRedirect, false, "c8d0ab521446885401d878f039509467", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Clamp example with three fields: -1 becomes 0 and 5 becomes 2. deleteDigit relies on
        // this when it steps back from field 0.
        if (index < 0) {
            index = 0;
        }
        currentIndex = index > inputs.length - 1 ? inputs.length - 1 : index;
        WaiterEditText editText = inputs[currentIndex];
        editText.requestFocus();
        Selection.setSelection(editText.getText(), editText.getText().length());
    }

    private void advanceIfFull() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "42f9866077f1bea49cceea04cf149294", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "42f9866077f1bea49cceea04cf149294", new Class[0], Void.TYPE);
            return;
        }
        // Example: the fourth digit in field 0 moves focus to field 1, while a full last field
        // stays current because there is no field after it.
        if (inputs[currentIndex].getText().length() >= maxDigits && currentIndex < inputs.length - 1) {
            setFocusIndex(currentIndex + 1);
        }
    }

    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c8200c77d46c06ae1a3eb64cfdd37650", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c8200c77d46c06ae1a3eb64cfdd37650", new Class[0], Void.TYPE);
            return;
        }
        // setText(null) fires the watcher, whose fill check finds empty text and does nothing;
        // focus then returns to field 0.
        for (WaiterEditText editText : inputs) {
            editText.setText(null);
        }
        setFocusIndex(0);
    }

    public void appendDigits(String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, patchRedirect, false, "12b125ff819433b8c35654dfd5b32924", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{string}, this, patchRedirect, false, "12b125ff819433b8c35654dfd5b32924", new Class[]{String.class}, Void.TYPE);
            return;
        }
        WaiterEditText currentEditText = inputs[currentIndex];

        // Only fields before the last are blocked when full, so the last field accepts further
        // digits.
        if (currentIndex < inputs.length - 1 && currentEditText.getText().length() >= maxDigits) {
            return;
        }

        // Inserts the string at the cursor: "12" with the cursor at 1 and string "5" becomes
        // "152", with the cursor moved to 2.
        int position = currentEditText.getSelectionEnd();
        String original = currentEditText.getText().toString();
        String newStr = original.substring(0, position) + string + original.substring(position);
        // setText fires the watcher, which may already move focus to the next field. The local
        // currentEditText keeps the cursor update below on the field just edited, and the
        // following advanceIfFull checks whichever field is current by then.
        currentEditText.setText(newStr);

        Selection.setSelection(currentEditText.getText(), position + 1);
        advanceIfFull();
    }

    public void deleteDigit() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fd9776daec1b5c51ffcc55fb2126f9c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fd9776daec1b5c51ffcc55fb2126f9c7", new Class[0], Void.TYPE);
            return;
        }
        WaiterEditText currentEditText = inputs[currentIndex];

        // In an empty field the key steps back to the previous field without deleting anything
        // there; in field 0 the clamp keeps focus on field 0.
        if (TextUtils.isEmpty(currentEditText.getText().toString())) {
            setFocusIndex(currentIndex - 1);
        } else {
            int position = currentEditText.getSelectionEnd();
            String original = currentEditText.getText().toString();
            // Removes the character before the cursor: "123" with the cursor at 3 becomes "12"
            // with the cursor at 2. With the cursor at 0 both substrings split at 0, so the text
            // is unchanged.
            int deletePosition = position - 1 >= 0 ? position - 1 : 0;
            String newStr = original.substring(0, deletePosition) + original
                    .substring(position);
            currentEditText.setText(newStr);

            Selection.setSelection(currentEditText.getText(), deletePosition);
        }
    }

    public String getInput() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f5ed598a3119b7a31aed805b65c2efbf", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f5ed598a3119b7a31aed805b65c2efbf", new Class[0], String.class);
        }
        // Joins the fields in order, so "1234", "5678" and "9" give "123456789"; empty fields add
        // nothing.
        StringBuilder sb = new StringBuilder();
        for (WaiterEditText editText : inputs) {
            sb.append(editText.getText());
        }
        return sb.toString();
    }

    /**
     * Keeps currentIndex in step when a field gains focus, for example by a tap, so the next
     * appendDigits or deleteDigit edits that field.
     */
    private class ItemFocusListener implements OnFocusChangeListener {
        public static ChangeQuickRedirect patchRedirect;
        private int index;

        ItemFocusListener(int index) {
            if (PatchProxy.isSupport(new Object[]{NumberInputView.this, index}, this, patchRedirect, false, "265a40277a4dc7c7a16aa8b175eee951", 4611686018427387904L, new Class[]{NumberInputView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NumberInputView.this, index}, this, patchRedirect, false, "265a40277a4dc7c7a16aa8b175eee951", new Class[]{NumberInputView.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.index = index;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "28c6025f1cb2ef46ffcb9feb49a3e1be", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "28c6025f1cb2ef46ffcb9feb49a3e1be", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            if (hasFocus) {
                NumberInputView.moveFocusTo(NumberInputView.this, index);
            }
        }
    }
}
