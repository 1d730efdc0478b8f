/*
 * Binds a login form layout to five variables: four MutableLiveData values (button enable flag,
 * phone, password and username text) and a LoginType. The setters and LiveData change callbacks
 * only set bits in dirtyFlags and ask for a rebind. executeBindings later takes those bits and
 * pushes just the matching values into the views. Text flows both ways: the three inverse
 * listeners copy typed text back into the same LiveData objects the views are filled from.
 * LoginType decides which of the password or SMS code containers is shown.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.epassport.base.ui.InputClearText;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.entry.login.component.LoginType;
import com.sankuai.erp.waiter.ng.entry.login.widget.ExtendCountdownButton;
import com.sankuai.erp.waiter.ng.entry.login.widget.ExtendPrettyPasswordInputText;
import com.sankuai.erp.waiter.ng.entry.login.widget.ExtendPrettyUserNameInputText;

/**
 * 登录组件Binding
 */
public class LoginComponentBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found only by id rather than by a
     * binding tag; slots 7 to 10 follow slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // containerPhone and the three icons hold no bound expression, so they are located by id
        // and their tags are left alone in the constructor.
        sViewsWithIds.put(R.id.container_phone, 7);
        sViewsWithIds.put(R.id.iv_phone, 8);
        sViewsWithIds.put(R.id.iv_password, 9);
        sViewsWithIds.put(R.id.iv_verify_code, 10);
    }

    @NonNull
    public final ExtendCountdownButton countdownButton;
    @NonNull
    public final ConstraintLayout containerPassword;
    @NonNull
    public final ConstraintLayout containerPhone;
    @NonNull
    public final ConstraintLayout containerSmsCode;
    @NonNull
    public final ImageView ivPassword;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivVerifyCode;
    /**
     * Root of the layout, slot 0; it stays private and is reached through getRoot() of the base
     * class.
     */
    @NonNull
    private final ConstraintLayout containerRoot;
    @NonNull
    public final ExtendPrettyPasswordInputText inputPassword;
    @NonNull
    public final InputClearText inputPhone;
    @NonNull
    public final ExtendPrettyUserNameInputText inputUsername;
    /**
     * Two-way path for the password field: on each text change it reads the field's current string
     * and writes it into passwordText.
     */
    private android.databinding.InverseBindingListener passwordTextInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
// passwordText != null
            MutableLiveData<String> passwordTextJava = passwordText;
            boolean passwordTextPassword = false;

            // When no passwordText LiveData has been set, typed text is dropped rather than
            // stored.
            passwordTextPassword = (passwordTextJava) != (null);
            if (passwordTextPassword) {

                passwordTextJava.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Same as the password listener, but copies inputPhone text into phoneText, only when
     * phoneText is non-null.
     */
    private android.databinding.InverseBindingListener phoneTextInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
// phoneText != null
            MutableLiveData<String> phoneTextJava = phoneText;
            boolean phoneTextPassword = false;

            phoneTextPassword = (phoneTextJava) != (null);
            if (phoneTextPassword) {

                phoneTextJava.setValue(callbackArg_0);
            }
        }
    };
    /**
     * Copies inputUsername text into usernameText; a null usernameText means the text is not kept.
     */
    private android.databinding.InverseBindingListener usernameTextInverseListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputUsername);
// usernameText != null
            MutableLiveData<String> usernameTextJava = usernameText;
            boolean usernameTextPassword = false;

            usernameTextPassword = (usernameTextJava) != (null);
            if (usernameTextPassword) {

                usernameTextJava.setValue(callbackArg_0);
            }
        }
    };
    //set pressEnable
    @Nullable
    private MutableLiveData<Boolean> pressEnable;
    /**
     * Plain value, not LiveData, so nothing observes it; its views change only through
     * setLoginType followed by a rebind.
     */
    @Nullable
    private LoginType loginType;
    //set phoneText
    @Nullable
    private MutableLiveData<String> phoneText;
    //set passwordText
    @Nullable
    private MutableLiveData<String> passwordText;
    //set usernameText
    @Nullable
    private MutableLiveData<String> usernameText;
    /**
     * Bit set of pending work: 0x1 pressEnable, 0x2 phoneText, 0x4 passwordText, 0x8 usernameText,
     * 0x10 loginType, 0x20 full rebind. The start value is replaced in the constructor by
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Builds the binding from an inflated root whose tag has already been checked by bind.
     */
    public LoginComponentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed local fields, matching ids 0 to 3 used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and fills an 11 slot array; tagged views and the id-mapped
        // views from sViewsWithIds land in fixed slots used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.countdownButton = (ExtendCountdownButton) bindings[6];
        this.countdownButton.setTag(null);
        this.containerPassword = (ConstraintLayout) bindings[2];
        this.containerPassword.setTag(null);
        this.containerPhone = (ConstraintLayout) bindings[7];
        this.containerSmsCode = (ConstraintLayout) bindings[4];
        this.containerSmsCode.setTag(null);
        this.ivPassword = (ImageView) bindings[9];
        this.ivPhone = (ImageView) bindings[8];
        this.ivVerifyCode = (ImageView) bindings[10];
        this.containerRoot = (ConstraintLayout) bindings[0];
        this.containerRoot.setTag(null);
        this.inputPassword = (ExtendPrettyPasswordInputText) bindings[3];
        this.inputPassword.setTag(null);
        this.inputPhone = (InputClearText) bindings[5];
        this.inputPhone.setTag(null);
        this.inputUsername = (ExtendPrettyUserNameInputText) bindings[1];
        this.inputUsername.setTag(null);
        // setTag(null) on each bound view clears the layout tags used for lookup; the root then
        // gets this binding as its tag.
        setRootTag(root);
        // Sets the full rebind bit so the first executeBindings writes every value and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every check in executeBindings includes bit 0x20, so this single bit makes each view
            // update run.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a set or change has not been applied to the views yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter; each id here matches the id that setter passes to
     * notifyPropertyChanged. Unknown ids return false so the caller knows this binding does not
     * hold that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setPressEnable((MutableLiveData<Boolean>) variable);
        } else if (19 == variableId) {
            setLoginType((LoginType) variable);
        } else if (1 == variableId) {
            setPhoneText((MutableLiveData<String>) variable);
        } else if (10 == variableId) {
            setPasswordText((MutableLiveData<String>) variable);
        } else if (4 == variableId) {
            setUsernameText((MutableLiveData<String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the observed LiveData in local field 0, stores it, marks bit 0x1 and schedules a
     * rebind.
     */
    public void setPressEnable(@Nullable MutableLiveData<Boolean> pressEnable) {
        // Unregisters the old LiveData and observes the new one; passing null just drops the
        // observation.
        updateLiveDataRegistration(0, pressEnable);
        this.pressEnable = pressEnable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        //请求绑定
        super.requestRebind();
    }

    @Nullable
    public MutableLiveData<Boolean> getPressEnable() {
        return pressEnable;
    }

    /**
     * No registration step here, since loginType is not observable; bit 0x10 makes the next pass
     * recompute both container visibilities.
     */
    public void setLoginType(@Nullable LoginType loginType) {
        this.loginType = loginType;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        //请求绑定
        super.requestRebind();
    }

    @Nullable
    public LoginType getLoginType() {
        return loginType;
    }

    /**
     * Observes phoneText as local field 1 and marks bit 0x2, which later pushes its value into
     * inputPhone.
     */
    public void setPhoneText(@Nullable MutableLiveData<String> phoneText) {
        updateLiveDataRegistration(1, phoneText);
        this.phoneText = phoneText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        //请求绑定
        super.requestRebind();
    }

    @Nullable
    public MutableLiveData<String> getPhoneText() {
        return phoneText;
    }

    /**
     * Observes passwordText as local field 2 and marks bit 0x4 for inputPassword.
     */
    public void setPasswordText(@Nullable MutableLiveData<String> passwordText) {
        updateLiveDataRegistration(2, passwordText);
        this.passwordText = passwordText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        //请求绑定
        super.requestRebind();
    }

    @Nullable
    public MutableLiveData<String> getPasswordText() {
        return passwordText;
    }

    /**
     * Observes usernameText as local field 3 and marks bit 0x8 for inputUsername.
     */
    public void setUsernameText(@Nullable MutableLiveData<String> usernameText) {
        updateLiveDataRegistration(3, usernameText);
        this.usernameText = usernameText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        //请求绑定
        super.requestRebind();
    }

    @Nullable
    public MutableLiveData<String> getUsernameText() {
        return usernameText;
    }

    /**
     * Called when an observed LiveData emits; the local field id picks which value changed, and
     * returning true asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePressEnable((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangePhoneText((MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangePasswordText((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeUsernameText((MutableLiveData<String>) object, fieldId);
            }
        }
        // Ids outside 0 to 3 are not observed by this binding, so no rebind follows.
        return false;
    }

    /**
     * Only field id 0 marks the pressEnable bit; any other id returns false and leaves the views
     * untouched.
     */
    private boolean onChangePressEnable(MutableLiveData<Boolean> pressEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for phoneText, setting bit 0x2.
     */
    private boolean onChangePhoneText(MutableLiveData<String> phoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for passwordText, setting bit 0x4.
     */
    private boolean onChangePasswordText(MutableLiveData<String> passwordText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for usernameText, setting bit 0x8.
     */
    private boolean onChangeUsernameText(MutableLiveData<String> usernameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes: each value is read only if its bit or the full bit 0x20 is set,
     * then written to its view under the same test. Example: after only setPhoneText, bits are
     * 0x2; 0x2 & 0x22 is non-zero, so inputPhone gets new text, while 0x2 & 0x20 is zero, so
     * watchers are not attached again.
     */
    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving while views are updated
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean pressEnableJava = false;
        int loginTypePasswordVisibilityInt8Visible = 0;
        MutableLiveData<Boolean> pressEnable = this.pressEnable;
        LoginType loginType = this.loginType;
        android.arch.lifecycle.MutableLiveData<java.lang.String> passwordText = this.passwordText;
        android.arch.lifecycle.MutableLiveData<java.lang.String> usernameText = this.usernameText;
        int loginTypePasswordLoginTypeSMS_CODEViewGONEViewVISIBLE = 0;
        MutableLiveData<String> phoneText = this.phoneText;
        boolean loginTypePassword = false;
        boolean loginTypeSMS_CODE = false;
        Boolean pressEnableJava1 = null;
        boolean usernameTextPassword1 = false;
        java.lang.String usernameTextPassword2 = null;
        java.lang.String passwordTextPassword1 = null;
        boolean pressEnableJavaJavaBoolean = false;
        boolean passwordTextPassword = false;
        boolean phoneTextPassword1 = false;
        java.lang.String phoneTextPassword = null;
        // Bit 0x1 or 0x20 means the enable flag must be read again.
        pressEnableJavaJavaBoolean = (dirtyFlags & 0x21L) != 0;
        if (pressEnableJavaJavaBoolean) {

            // A null LiveData or a null value both unbox to false, which disables the countdown
            // button press.
            if (pressEnable != null) {
                //read pressEnable.getValue()
                pressEnableJava1 = pressEnable.getValue();
            }
            //Boolean unbox
            pressEnableJava = ViewDataBinding.safeUnbox(pressEnableJava1);
        }
        // Bit 0x10 or 0x20 recomputes which input group is shown.
        if ((dirtyFlags & 0x30L) != 0) {
            // loginType == LoginType.PASSWORD
            loginTypePassword = loginType == LoginType.PASSWORD;
            loginTypeSMS_CODE = loginType == LoginType.SMS_CODE;
            if ((dirtyFlags & 0x30L) != 0) {
                if (loginTypePassword) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (loginTypeSMS_CODE) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // PASSWORD shows only the password group, SMS_CODE shows only the SMS code group, and
            // any other or null type hides both.
            loginTypePasswordVisibilityInt8Visible = ((loginTypePassword) ? (View.VISIBLE) : (View.GONE));

            loginTypePasswordLoginTypeSMS_CODEViewGONEViewVISIBLE = ((loginTypeSMS_CODE) ? (View.VISIBLE) : (View.GONE));
        }
        // Reading getValue inside the bit check keeps the text null when phoneText is null, which
        // setText then shows as empty.
        if ((dirtyFlags & 0x22L) != 0) {
// phoneText != null
// read phoneText.getValue()
            phoneTextPassword1 = (phoneText) != (null);
            if (phoneTextPassword1) {
                phoneTextPassword = phoneText.getValue();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
// usernameText != null
// read usernameText.getValue()
            usernameTextPassword1 = (usernameText) != (null);
            if (usernameTextPassword1) {
                usernameTextPassword2 = usernameText.getValue();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
// passwordText != null
// read passwordText.getValue()
            passwordTextPassword = (passwordText) != (null);
            if (passwordTextPassword) {
                passwordTextPassword1 = passwordText.getValue();
            }
        }
        // Writes the boolean through the button's own setPressEnable method.
        if ((dirtyFlags & 0x21L) != 0) {
            //赋值
            this.countdownButton.setPressEnable(pressEnableJava);
        }
        // Both containers are set together, so switching the type hides one group as the other
        // appears.
        if ((dirtyFlags & 0x30L) != 0) {
            //赋值
            this.containerPassword.setVisibility(loginTypePasswordVisibilityInt8Visible);
            this.containerSmsCode.setVisibility(loginTypePasswordLoginTypeSMS_CODEViewGONEViewVISIBLE);
        }
        // The adapter's setText leaves the field alone when the text is equal to what is shown, so
        // text copied back by the inverse listener does not restart the cycle.
        if ((dirtyFlags & 0x24L) != 0) {
            //赋值
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, passwordTextPassword1);
        }
        // Watchers are attached only on a full rebind, once after construction and again after any
        // invalidateAll call; only the after-change callback is used, driving the inverse
        // listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            //赋值
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    passwordTextInverseListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    phoneTextInverseListener);

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUsername, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    usernameTextInverseListener);
        }
        // Pushes phoneText into inputPhone when phoneText or the full bit is set.
        if ((dirtyFlags & 0x22L) != 0) {
            //赋值
            //android:text @android.type.String

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, phoneTextPassword);
        }
        // Pushes usernameText into inputUsername under bit 0x8 or 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
            //赋值
            //android:text @android.type.String

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputUsername, usernameTextPassword2);
        }
    }

    /**
     * Uses the application's default binding component.
     */
    @NonNull
    public static LoginComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached, then checks its tag and binds it.
        return bind(inflater.inflate(R.layout.nw_layout_login_component, null, false), bindingComponent);
    }

    @NonNull
    public static LoginComponentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was already inflated from nw_layout_login_component.
     */
    @NonNull
    public static LoginComponentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag did not come from this layout, so binding fails fast with the
        // tag in the message.
        if (!"layout/nw_layout_login_component_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginComponentBinding(bindingComponent, view);
    }

    /**
     * DataBindingUtil inflates and attaches as asked and returns the binding for this layout; the
     * cast relies on the layout mapping to this class.
     */
    @NonNull
    public static LoginComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LoginComponentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.nw_layout_login_component, root, attachToRoot, bindingComponent);
    }
}
