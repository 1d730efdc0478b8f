/*
 * Implements InputProcessor by editing an EditText's text at its current selection. insert first
 * builds the text as it would become, lets subclasses veto it through isInsertRejected, then
 * replaces the selection, calls afterInsert and collapses the cursor. deleteBackward and clearText
 * edit the same Editable. setText writes around the field's input filters.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * InputProcessor通用实现
 */
public abstract class BaseCursorInputProcessor implements InputProcessor {
    public static final String TAG = "BaseCursorInputProcessor";
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];

    protected EditText editText;

    public BaseCursorInputProcessor(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void insert(String str) {
        long startTime = TimeManager.getInstance().currentTimeMillis();
        Logger2.verbose(TAG, "[method = insert] start=" + startTime);
        // Empty input changes nothing.
        if (!StringUtils2.isEmpty(str)) {
            Editable originText;
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // The selection ends can come in either order; swapping them keeps start <= end for
            // replace.
            if (end < start) {
                int temp = end;
                end = start;
                start = temp;
            }

            originText = editText.getText();

            // Built on a copy, so subclasses can judge the result before the field changes.
            CharSequence result = new SpannableStringBuilder(originText).replace(start, end, str);

            boolean reject = isInsertRejected(str, result);
            if (!reject) {
                // Edits the field's own Editable, so its input filters apply to this replace.
                editText.getText().replace(start, end, str, 0, str.length());
                afterInsert(str, editText.getText());
                // Collapses any remaining selection to its larger end.
                moveCursorToSelectionEnd();
            }
        }
        Logger2.verbose(TAG, "[method = insert] total costTime" + (TimeManager.getInstance().currentTimeMillis() - startTime));
    }

    protected boolean isInsertRejected(CharSequence str, CharSequence result) {
        return false;
    }

    protected void afterInsert(CharSequence str, CharSequence result) {

    }

    @Override
    public void deleteBackward() {
        int start;
        int end;

        Editable originText = editText.getText();

        start = editText.getSelectionStart();
        end = editText.getSelectionEnd();

        if (end < start) {
            int temp = end;
            end = start;
            start = temp;
        }

        // A selection is deleted whole; with a bare caret, one character before it is deleted, and
        // nothing happens at position 0.
        if (end > start) {
            originText.delete(start, end);
        } else {
            if (start > 0) {
                originText.delete(start - 1, end);
            }
        }
        moveCursorToSelectionEnd();// 移动光标
    }

    @Override
    public void clearText() {
        editText.getText().clear();
    }

    protected void moveCursorToSelectionEnd() {
        // 设置光标在最后
        editText.setSelection(Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
    }

    @Override
    public void setText(CharSequence text) {
        InputFilter[] filters = editText.getFilters();
        // Filters are removed during setText so the value is written as given, then restored, with
        // the caret placed at the end.
        editText.setFilters(NO_FILTERS);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        editText.setFilters(filters);
    }

}
