/*
 * Password form of the login component: it adds a password LiveData next to the shared username,
 * reports password edits to the host, and turns both values into a PasswordLoginStrategy.
 * Validation requires both fields to be non-empty, and clearing here resets only the password,
 * leaving the username to the base class.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.entry.login.strategy.PasswordLoginStrategy;

/**
 * 密码登录。
 */

public class PasswordFragment extends BaseLoginFragment {

    /**
     * As in the base class, each method first lets PatchProxy redirect the call through
     * accessDispatch and then skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "PasswordFragment";

    /**
     * Per-instance password text, kept outside the shared view model; created in the constructor
     * so it exists before onCreate observes it.
     */
    private MutableLiveData<String> passwordInput;

    public PasswordFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71a2a02f42015a443f5693c7c559b6d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71a2a02f42015a443f5693c7c559b6d4", new Class[0], Void.TYPE);
            return;
        }
        passwordInput = new MutableLiveData<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b64ae0a2eb7ab08e2c0922fd698f9fba", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b64ae0a2eb7ab08e2c0922fd698f9fba", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The observer uses this fragment as lifecycle owner, so it stops receiving updates when
        // the fragment is destroyed; PasswordFragmentObserver is given this fragment.
        passwordInput.observe(this, new PasswordFragmentObserver(this));
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public final void onPasswordChanged(String password) {
        if (PatchProxy.isSupport(new Object[]{password}, this, changeQuickRedirect, false, "ae77f47fcf44a1e0785991fc844e53cc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{password}, this, changeQuickRedirect, false, "ae77f47fcf44a1e0785991fc844e53cc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Password edits trigger the same host notification as username edits.
        notifyInputChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "cbf48338bfc8f9a87981da8253cad25a", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "cbf48338bfc8f9a87981da8253cad25a", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The base call first binds the login type and shared username; the password LiveData is
        // then bound on the same binding.
        binding.setPasswordText(passwordInput);
        binding.inputPassword.setChecked(true);
    }

    @NonNull
    @Override
    public LoginStrategy createStrategy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2cefc917329bf0e0ef119bf68c43e47", 4611686018427387904L, new Class[0], LoginStrategy.class)) {
            return (LoginStrategy) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2cefc917329bf0e0ef119bf68c43e47", new Class[0], LoginStrategy.class);
        }
        // Reads both values at call time; either can be null if that field was never set, and
        // isInputValid reports whether both are present.
        return new PasswordLoginStrategy(sharedViewModel.sharedInput.getValue(), passwordInput.getValue());
    }

    @Override
    public boolean isInputValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "935ad735357b175ecd8e9b0789c6d5bd", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "935ad735357b175ecd8e9b0789c6d5bd", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // TextUtils.isEmpty treats null and "" alike: username "abc" with password "" gives false,
        // while "abc" with "123" gives true.
        return !TextUtils.isEmpty(sharedViewModel.sharedInput.getValue())
                && !TextUtils.isEmpty(passwordInput.getValue());
    }

    @Override
    public void clearInputs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f37091f89f7c91b365fa42d17137a23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f37091f89f7c91b365fa42d17137a23", new Class[0], Void.TYPE);
            return;
        }
        // Setting "" rather than null keeps the value non-null while isInputValid still reports it
        // as empty.
        passwordInput.setValue("");
    }

    @Override
    public LoginType getLoginType() {
        // Matches the PASSWORD case in BaseLoginFragment.create and is bound into the layout in
        // onViewCreated.
        return LoginType.PASSWORD;
    }
}
