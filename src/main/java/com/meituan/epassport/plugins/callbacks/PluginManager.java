/*
 * Keeps one shared registry of plugin callbacks, each in its own AtomicReference so a value
 * written on one thread is seen by the others. Getters fill an empty slot lazily with
 * compareAndSet, using a default instance of the slot's class, or a DefaultCallback for the
 * abstract BaseCallback, so an empty slot yields a default object rather than null. The result,
 * sign-up, validate, activity and register setters keep only the first registration and log any
 * later one until the matching clear call empties the slot. The base setter and the remaining
 * setters overwrite the slot on every call, and of those only the base slot has a clear method.
 */
package com.meituan.epassport.plugins.callbacks;

import com.meituan.epassport.utils.LogUtils2;
import com.meituan.epassport.utils.ResourceUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.concurrent.atomic.AtomicReference;

public final class PluginManager {

    /**
     * Log tag used whenever a first-wins setter rejects a second registration.
     */
    private final String tag = "EpassportPlugins";
    /**
     * Holds the abstract BaseCallback; its getter falls back to a DefaultCallback.
     */
    private final AtomicReference<BaseCallback> baseCallback = new AtomicReference<>();

    /**
     * This slot, the next three and registerCallback accept only a first registration; see
     * setResultCallback.
     */
    private final AtomicReference<ResultCallback> resultCallback = new AtomicReference<>();
    private final AtomicReference<SignUpCallback> signUpCallback = new AtomicReference<>();
    private final AtomicReference<ValidateCallback> validateCallback = new AtomicReference<>();
    private final AtomicReference<ActivityCallback> activityCallback = new AtomicReference<>();

    private final AtomicReference<RegisterCallback> registerCallback = new AtomicReference<>();
    /**
     * These slots are not final, and their setters overwrite the held value rather than reject a
     * second one.
     */
    private AtomicReference<LoginCallback> loginCallback = new AtomicReference<>();
    private AtomicReference<UserCallback> userCallback = new AtomicReference<>();
    private AtomicReference<SubAccountCallback> subAccountCallback = new AtomicReference<>();
    private AtomicReference<ErrorHandlerCallback> errorHandlerCallback = new AtomicReference<>();
    private AtomicReference<SmsCallback> smsCallback = new AtomicReference<>();
    private AtomicReference<ErrorCallback> throwableCallback = new AtomicReference<>();
    private AtomicReference<AccountLinkCallback> accountLinkCallback = new AtomicReference<>();
    private AtomicReference<BindPhoneCallback> bindPhoneCallback = new AtomicReference<>();

    public PluginManager() {
    }

    /**
     * Created once during class initialization, which the JVM runs a single time, so getInstance
     * needs no lock.
     */
    private static final PluginManager instance = new PluginManager();

    public static PluginManager getInstance() {return instance;}

    public void setBaseCallback(BaseCallback baseCallback) {
        this.baseCallback.set(baseCallback);
    }

    /**
     * Empties the slot; the next getBaseCallback call then installs a new DefaultCallback.
     */
    public void clearBaseCallback() {
        baseCallback.set(null);
    }

    /**
     * Lazy default: compareAndSet(null, ...) succeeds only while the slot is still empty. When two
     * threads race, one DefaultCallback wins, the other is discarded, and both return the winner
     * through the final get.
     */
    public BaseCallback getBaseCallback() {
        if (baseCallback.get() == null) {
            baseCallback.compareAndSet(null, new DefaultCallback());
        }
        return baseCallback.get();
    }

    public void setResultCallback(ResultCallback resultCallback) {
        // compareAndSet succeeds only on an empty slot, so the first registration wins. A later
        // call, even one passing the same object, changes nothing and only logs the current
        // holder. Call clearResultCallback before registering a replacement.
        if (!this.resultCallback.compareAndSet(null, resultCallback)) {
            LogUtils2.log(tag, ResourceUtils.getString(R.string.epassport_register_repeatedly) + this.resultCallback.get());
        }
    }

    /**
     * Needed before setResultCallback can install a different callback; until one is set, the
     * getter supplies a no-op ResultCallback.
     */
    public void clearResultCallback() {
        this.resultCallback.set(null);
    }

    public ResultCallback getResultCallback() {
        // Same race-tolerant lazy default as getBaseCallback, here with a ResultCallback whose
        // hooks do nothing.
        if (resultCallback.get() == null) {
            resultCallback.compareAndSet(null, new ResultCallback());
        }
        return resultCallback.get();
    }

    /**
     * First registration wins, as in setResultCallback; use clearSignUpCallback to replace it.
     */
    public void setSignUpCallback(SignUpCallback signUpCallback) {
        if (!this.signUpCallback.compareAndSet(null, signUpCallback)) {
            LogUtils2.log(tag, ResourceUtils.getString(R.string.epassport_register_repeatedly) + this.signUpCallback.get());
        }
    }

    public void clearSignUpCallback() {
        this.signUpCallback.set(null);
    }

    public SignUpCallback getSignUpCallback() {
        if (signUpCallback.get() == null) {
            // The default SignUpCallback is not silent: on success it shows a toast and finishes
            // the activity.
            signUpCallback.compareAndSet(null, new SignUpCallback());
        }
        return signUpCallback.get();
    }

    /**
     * First registration wins; a later call is only logged until clearValidateCallback runs.
     */
    public void setValidateCallback(ValidateCallback validateCallback) {
        if (!this.validateCallback.compareAndSet(null, validateCallback)) {
            LogUtils2.log(tag, ResourceUtils.getString(R.string.epassport_register_repeatedly) + this.validateCallback.get());
        }
    }

    public void clearValidateCallback() {
        this.validateCallback.set(null);
    }

    public ValidateCallback getValidateCallback() {
        if (validateCallback.get() == null) {
            // The default ValidateCallback shows a toast for each validation result.
            validateCallback.compareAndSet(null, new ValidateCallback());
        }
        return validateCallback.get();
    }

    /**
     * First registration wins; clearActivityCallback must run before a replacement can be set.
     */
    public void setActivityCallback(ActivityCallback activityCallback) {
        if (!this.activityCallback.compareAndSet(null, activityCallback)) {
            LogUtils2.log(tag, ResourceUtils.getString(R.string.epassport_register_repeatedly) + this.activityCallback);
        }
    }

    public void clearActivityCallback() {
        this.activityCallback.set(null);
    }

    public ActivityCallback getActivityCallback() {
        if (activityCallback.get() == null) {
            activityCallback.compareAndSet(null, new ActivityCallback());
        }
        return activityCallback.get();
    }

    /**
     * First registration wins; clearRegisterCallback must run before a replacement can be set.
     */
    public void setRegisterCallback(RegisterCallback registerCallback) {
        if (!this.registerCallback.compareAndSet(null, registerCallback)) {
            LogUtils2.log(tag, ResourceUtils.getString(R.string.epassport_register_repeatedly) + this.registerCallback);
        }
    }

    public void clearRegisterCallback() {
        this.registerCallback.set(null);
    }

    public RegisterCallback getRegisterCallback() {
        if (registerCallback.get() == null) {
            // The default RegisterCallback shows a toast on registration success and on failure.
            registerCallback.compareAndSet(null, new RegisterCallback());
        }
        return registerCallback.get();
    }

    /**
     * Unlike the first-wins setters, this overwrites any current callback. Passing null empties
     * the slot, so the getter reinstalls a default LoginCallback on its next call.
     */
    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback.set(loginCallback);
    }

    public LoginCallback getLoginCallback() {
        if (loginCallback.get() == null) {
            loginCallback.compareAndSet(null, new LoginCallback());
        }
        return loginCallback.get();
    }

    public void setUserCallback(UserCallback userCallback) {
        this.userCallback.set(userCallback);
    }

    public UserCallback getUserCallback() {
        if (userCallback.get() == null) {
            userCallback.compareAndSet(null, new UserCallback());
        }
        return userCallback.get();
    }

    public void setSubAccountCallback(SubAccountCallback subAccountCallback) {
        this.subAccountCallback.set(subAccountCallback);
    }

    public SubAccountCallback getSubAccountCallback() {
        if (subAccountCallback.get() == null) {
            subAccountCallback.compareAndSet(null, new SubAccountCallback());
        }
        return subAccountCallback.get();
    }

    public void setErrorHandlerCallback(ErrorHandlerCallback errorHandlerCallback) {
        this.errorHandlerCallback.set(errorHandlerCallback);
    }

    public ErrorHandlerCallback getErrorHandlerCallback() {
        if (errorHandlerCallback.get() == null) {
            errorHandlerCallback.compareAndSet(null, new ErrorHandlerCallback());
        }
        return errorHandlerCallback.get();
    }

    public void setSmsCallback(SmsCallback smsCallback) {
        this.smsCallback.set(smsCallback);
    }

    public SmsCallback getSmsCallback() {
        if (smsCallback.get() == null) {
            smsCallback.compareAndSet(null, new SmsCallback());
        }
        return smsCallback.get();
    }

    /**
     * Fills the slot that getThrowableCallback reads; the slot holds an ErrorCallback.
     */
    public void setThrowableCallback(ErrorCallback throwableCallback) {
        this.throwableCallback.set(throwableCallback);
    }

    public ErrorCallback getThrowableCallback() {
        if (throwableCallback.get() == null) {
            throwableCallback.compareAndSet(null, new ErrorCallback());
        }
        return throwableCallback.get();
    }

    public void setAccountLinkCallback(AccountLinkCallback accountLinkCallback) {
        this.accountLinkCallback.set(accountLinkCallback);
    }

    public AccountLinkCallback getAccountLinkCallback() {
        if (accountLinkCallback.get() == null) {
            accountLinkCallback.compareAndSet(null, new AccountLinkCallback());
        }
        return accountLinkCallback.get();
    }

    public void setBindPhoneCallback(BindPhoneCallback bindPhoneCallback){
        this.bindPhoneCallback.set(bindPhoneCallback);
    }

    public BindPhoneCallback getBindPhoneCallback(){
        if (bindPhoneCallback.get() == null){
            bindPhoneCallback.compareAndSet(null, new BindPhoneCallback());
        }
        return bindPhoneCallback.get();
    }
}
