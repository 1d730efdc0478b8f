/*
 * Password field that can be pre-filled with a saved password shown hidden. setPassword sets the
 * text and marks it ready about 100 ms later. From then on, any edit runs resetPassword, which
 * empties the field and checks the visibility toggle. While the password is ready, setChecked
 * ignores every call. The check listener is held only weakly.
 */
package com.sankuai.ng.account.waiter.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.meituan.epassport.base.ui.PrettyPasswordInputText;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.StringUtils2;

import java.lang.ref.WeakReference;

public class AccountPasswordEditTextext extends PrettyPasswordInputText {
    /**
     * True only while a pre-filled password is in the field and has not been edited or cleared.
     */
    private boolean passwordReady = false;
    private TextWatcher textWatcher;
    private WeakReference<PasswordCheckListener> checkListener;

    public AccountPasswordEditTextext(Context context) {
        super(context);
    }

    public AccountPasswordEditTextext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccountPasswordEditTextext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPassword(String password) {
        setChecked(false);
        if (!StringUtils2.isEmpty(password)) {
            passwordReady = false;
            setText(password);
            // passwordReady turns true only after 100 ms, so no text change in that window
            // triggers resetPassword.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    passwordReady = true;
                }
            }, 100);
            // The watcher is added once and reused by later calls until detach, which removes
            // and drops it.
            if (textWatcher == null) {
                textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        resetPassword();
                    }
                };
                addTextChangedListener(textWatcher);
            }
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // While passwordReady is set, every call returns here and leaves the icon, the state and
        // the listener untouched.
        if (passwordReady) {
            return;
        }
        this.f = checked;
        // Checked shows the visible icon and unchecked the invisible one. The listener is called
        // on every accepted call, even when the value is unchanged.
        int id = this.f ? R.drawable.nw_ic_login_visible : R.drawable.nw_ic_login_invisible;
        setToggleDrawable(getResources().getDrawable(id));
        a(checked);
        if (checkListener != null) {
            PasswordCheckListener listener = checkListener.get();
            if (listener != null) {
                listener.onCheckedChanged(this.f);
            }
        }
    }

    @Override
    protected void c() {
        passwordReady = false;
        super.c();
    }

    /**
     * Only a WeakReference is kept, so the caller must hold its own reference for callbacks to
     * keep arriving.
     */
    public void setCheckListener(PasswordCheckListener listener) {
        checkListener = new WeakReference<>(listener);
    }

    /**
     * Runs from the watcher on the first edit after the ready mark. The flag is cleared first so
     * that setText("") re-enters as a no-op and setChecked(true) is not blocked; then the field is
     * emptied and the toggle is checked.
     */
    public void resetPassword() {
        if (passwordReady) {
            passwordReady = false;
            setText("");
            setChecked(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    public interface PasswordCheckListener {
        void onCheckedChanged(boolean isChecked);
    }
}
