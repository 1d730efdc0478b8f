/*
 * A dialog fragment that asks for a short-account auth code and reports the result through
 * AuthListener. Back and outside touch cannot close it, so it ends only by entering a full code or
 * pressing cancel. The listener must be set before either can happen, because both are forwarded
 * without a null check. The soft keyboard is forced visible whenever the dialog starts.
 */
package com.sankuai.ng.account.waiter.connect;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.widget.AuthCodeInputLayout;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

import java.util.Objects;

public class ShortAccountAuthDialog extends BaseDialogFragment {
    private AuthCodeInputLayout authCodeInputLayout;
    private View cancelView;
    private AuthListener authListener;
    private String tag = "ShortAccountAuthDialog";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.account_short_account_auth_dialog, container, false);
    }

    /**
     * Back and outside taps are both disabled, so the user must choose between entering a code and
     * pressing cancel.
     */
    @Override
    public boolean isCloseable() {
        return false;
    }

    @Override
    public boolean isBackgroundDismissible() {
        return false;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        authCodeInputLayout = (AuthCodeInputLayout) view.findViewById(R.id.auth_input_layout);
        cancelView = view.findViewById(R.id.auth_cancel);
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog mDialog = getDialog();
        // getDialog returns null when the fragment is used without a dialog, and then there is no
        // window to configure. requireNonNull throws if a dialog exists but has no window.
        if (mDialog == null) {
            return;
        }
        Objects.requireNonNull(mDialog.getWindow()).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        );
    }

    /**
     * Requires setAuthListener to have been called before the user completes input or taps cancel,
     * because authListener is called directly here.
     */
    private void initListeners() {
        authCodeInputLayout.setOnVCodeCompleteListener(new AuthCodeInputLayout.OnVCodeCompleteListener() {
            @Override
            public void onComplete(String content) {

                // Fires each time the input layout reports a complete code. The code is passed
                // through as entered, without checks here.
                authListener.onAuthCodeComplete(content);
            }

            @Override
            public void onInputChange(String content) {

            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first and the dialog is dismissed after, so cancel handling
                // runs while the dialog is still attached.
                authListener.onCancel();
                dismissAllowingStateLoss();
            }
        });
    }

    public void setNumberKeyboard() {
        // Only valid after onViewCreated, because authCodeInputLayout is assigned there.
        authCodeInputLayout.setNumber(true);
    }

    /**
     * True makes the field focusable in touch mode, takes focus and shows the soft input. False
     * only removes focusability and does not hide the keyboard. A null argument fails when it is
     * unboxed.
     */
    public void setInputFocus(Boolean isFocus) {
        EditText editText = authCodeInputLayout.editText;
        if (isFocus) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
            KeyboardUtils.showSoftInput(getContext());
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
    }

    public EditText getEditText() {
        return authCodeInputLayout.getEditText();
    }

    @Override
    protected int getDialogWidth() {
        // The width comes from the dp_315 dimension resource, in pixels.
        return ResourceUtils.getDimenPx(R.dimen.dp_315);
    }

    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    public interface AuthListener {
        public void onAuthCodeComplete(String authCode);

        public void onCancel();
    }
}
