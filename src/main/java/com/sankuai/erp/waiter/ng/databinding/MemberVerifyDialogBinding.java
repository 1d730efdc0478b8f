/*
 * Binds the member verification dialog layout to a MemberVerifyViewModel. It looks up the dialog's
 * views, observes nine LiveData fields of the view model, and writes their values into visibility,
 * text colour, underline, text, enabled state and a toggle drawable. Each change is recorded as a
 * bit in mDirtyFlags: observed LiveData set bits through onFieldChange, setViewModel sets 0x200
 * and invalidateAll sets 0x400. executeBindings then takes and clears those bits and updates only
 * the views whose mask matches. Text typed into the two EditTexts flows back to smsCode and
 * password through InverseBindingListeners, and clicks on four views go by id through
 * _internalCallbackOnClick to view model methods.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.checkoutnew.views.UnderLineTextView;
import com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel;

/**
 * Implementing the OnClickListener.Listener interface lets each OnClickListener built in the
 * constructor with this and an integer id call back into _internalCallbackOnClick with that id.
 * Most methods here first call PatchProxy.isSupport. When it reports a redirect in
 * changeQuickRedirect, PatchProxy.accessDispatch runs instead and the body below is skipped.
 */
public class MemberVerifyDialogBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * This static hook is passed to every PatchProxy check in the outer class's own methods. Each
     * anonymous InverseBindingListener declares its own changeQuickRedirect, so a redirect set
     * here does not reach their onChange methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    static {
        // When not redirected, the static block records that no layouts are included. It also maps
        // three view ids to binding-array slots 12, 13 and 14, so mapBindings finds those views by
        // id. These three views get no setTag(null) in the constructor and no values in
        // executeBindings.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b24a0e2ff8deda00024758c15b21dc0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b24a0e2ff8deda00024758c15b21dc0a", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tv_confirm_title, 12);
            sViewsWithIds.put(R.id.btnLeft, 13);
            sViewsWithIds.put(R.id.btnRight, 14);
        }
    }
    @android.support.annotation.NonNull
    public android.widget.TextView btnLeft;
    @android.support.annotation.NonNull
    public android.widget.TextView btnRight;
    @android.support.annotation.NonNull
    public android.widget.LinearLayout layoutOption1;
    @android.support.annotation.NonNull
    public android.widget.LinearLayout layoutOption2;
    @android.support.annotation.NonNull
    public android.widget.LinearLayout layoutTop;
    /**
     * The private views below receive bound values or click listeners in executeBindings. Outside
     * code cannot reach them, except that getEtInputOf exposes etInput.
     */
    @android.support.annotation.NonNull
    private android.widget.LinearLayout layoutPasswordRow;
    @android.support.annotation.NonNull
    private android.widget.TextView tvMessage;
    @android.support.annotation.NonNull
    private android.widget.LinearLayout layoutInputContainer;
    @android.support.annotation.NonNull
    private android.widget.ImageView ivPasswordToggle;
    @android.support.annotation.NonNull
    private android.widget.EditText etInput;
    @android.support.annotation.NonNull
    private android.widget.TextView btnConfirm;
    @android.support.annotation.NonNull
    public android.widget.EditText etSecondInput;
    @android.support.annotation.NonNull
    public TextView tvConfirmTitle;
    @android.support.annotation.NonNull
    public com.sankuai.erp.waiter.ng.checkoutnew.views.UnderLineTextView optionText1;
    @android.support.annotation.NonNull
    public com.sankuai.erp.waiter.ng.checkoutnew.views.UnderLineTextView optionText2;
    /**
     * These two listeners carry edits from etInput and etSecondInput back into the view model.
     * They are attached as text watchers only when executeBindings runs with the 0x400 bit set.
     */
    private InverseBindingListener etInputTextListener;
    private InverseBindingListener etSecondInputTextListener;
    // variables
    @android.support.annotation.Nullable
    private com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel viewModel;
    // listeners
    @Nullable
    private View.OnClickListener mCallback140;
    /**
     * The four click listeners are created with ids that do not follow the numbers in their names.
     * mCallback140 is id 1 and goes on optionText1. mCallback141 is id 2 and goes on optionText2.
     * mCallback143 is id 3 and goes on ivPasswordToggle. mCallback142 is id 4 and goes on
     * btnConfirm.
     */
    @Nullable
    private View.OnClickListener mCallback142;
    @Nullable
    private View.OnClickListener mCallback141;
    @Nullable
    private View.OnClickListener mCallback143;
    // dirty flags
    private long mDirtyFlags;

    /**
     * These static accessors let the anonymous inverse listeners read the private viewModel and
     * etInput of the enclosing instance. They return the field as it is at call time, so a view
     * model swapped in later is picked up.
     */
    public static com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel getViewModelOf(MemberVerifyDialogBinding obj) {
        return obj.viewModel;
    }

    public static EditText getEtInputOf(MemberVerifyDialogBinding obj) {
        return obj.etInput;
    }

    /**
     * The 9 passed to super is the number of observed-field slots. It matches the onFieldChange
     * cases 0 to 8 and the slots used with updateLiveDataRegistration in executeBindings.
     */
    public MemberVerifyDialogBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 9);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "bcb9f9795c9c90d03ce0a21ab6f823ec", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "bcb9f9795c9c90d03ce0a21ab6f823ec", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
        } else {
            // This listener reads etInput's current text as a String and stores it into
            // viewModel.smsCode. If there is no view model, or its smsCode is null, the typed text
            // is not stored anywhere.
            this.etInputTextListener = new InverseBindingListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChange() {
                    // Inverse of viewModel.inputText.getValue()
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b9d04a977ceb80385f68adff219d109", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b9d04a977ceb80385f68adff219d109", new Class[0], Void.TYPE);
                        return;
                    }
                    //         is viewModel.inputText.setValue((java.lang.String) callbackArg_0)
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(getEtInputOf(MemberVerifyDialogBinding.this));
                    // viewModel
                    MemberVerifyViewModel viewModel1 = getViewModelOf(MemberVerifyDialogBinding.this);

                    // A null view model is normal before setViewModel is called, so the write-back
                    // is skipped instead of throwing.
                    if (viewModel1 != null) {
                        // viewModel.inputText
                        MutableLiveData<String> viewModelInputText = viewModel1.smsCode;

                        if (viewModelInputText != null) {
                            viewModelInputText.setValue(callbackArg_0);
                        }
                    }
                }
            };
            // This listener mirrors the one above for the second field: etSecondInput's text goes
            // into viewModel.password under the same null checks.
            this.etSecondInputTextListener = new InverseBindingListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChange() {
                    // Inverse of viewModel.password.getValue()
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47d45d4f14bea4c977b84bb123937e18", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47d45d4f14bea4c977b84bb123937e18", new Class[0], Void.TYPE);
                        return;
                    }
                    //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
                    String callbackArg_0 = TextViewBindingAdapter.getTextString(MemberVerifyDialogBinding.this.etSecondInput);
                    // viewModel
                    MemberVerifyViewModel viewModel1 = getViewModelOf(MemberVerifyDialogBinding.this);

                    if (viewModel1 != null) {
                        // viewModel.password
                        MutableLiveData<String> viewModelPassword = viewModel1.password;

                        if (viewModelPassword != null) {
                            viewModelPassword.setValue(callbackArg_0);
                        }
                    }
                }
            };
            // Setting -1 turns on every bit. invalidateAll at the end of the constructor then
            // overwrites this with 0x400. Bits 0x1 through 0x100 stand for observed slots 0 to 8,
            // 0x200 for a new view model, and 0x400 for a full rebind.
            this.mDirtyFlags = -1L;
            // mapBindings walks the root hierarchy and fills a 15-slot array, so indices must stay
            // in 0 to 14. Slots 12 to 14 come from sViewsWithIds, and the casts below depend on
            // each slot holding the matching view type.
            final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
            this.btnLeft = (android.widget.TextView) bindings[13];
            this.btnRight = (android.widget.TextView) bindings[14];
            this.layoutOption1 = (android.widget.LinearLayout) bindings[4];
            // Each view found through the binding lookup has its tag cleared after being captured.
            // The three views found by id (slots 12 to 14) are skipped here.
            this.layoutOption1.setTag(null);
            this.layoutOption2 = (android.widget.LinearLayout) bindings[7];
            this.layoutOption2.setTag(null);
            this.layoutTop = (android.widget.LinearLayout) bindings[0];
            this.layoutTop.setTag(null);
            this.layoutPasswordRow = (android.widget.LinearLayout) bindings[1];
            this.layoutPasswordRow.setTag(null);
            this.tvMessage = (android.widget.TextView) bindings[10];
            this.tvMessage.setTag(null);
            this.layoutInputContainer = (android.widget.LinearLayout) bindings[11];
            this.layoutInputContainer.setTag(null);
            this.ivPasswordToggle = (android.widget.ImageView) bindings[6];
            this.ivPasswordToggle.setTag(null);
            this.etInput = (android.widget.EditText) bindings[8];
            this.etInput.setTag(null);
            this.btnConfirm = (android.widget.TextView) bindings[9];
            this.btnConfirm.setTag(null);
            this.etSecondInput = (android.widget.EditText) bindings[5];
            this.etSecondInput.setTag(null);
            this.tvConfirmTitle = (TextView) bindings[12];
            this.optionText1 = (com.sankuai.erp.waiter.ng.checkoutnew.views.UnderLineTextView) bindings[2];
            this.optionText1.setTag(null);
            this.optionText2 = (com.sankuai.erp.waiter.ng.checkoutnew.views.UnderLineTextView) bindings[3];
            this.optionText2.setTag(null);
            // Tying the root view to this binding lets later lookups from the root return this
            // instance.
            setRootTag(root);
            // listeners
            mCallback140 = new android.databinding.generated.callback.OnClickListener(this, 1);
            mCallback142 = new android.databinding.generated.callback.OnClickListener(this, 4);
            mCallback141 = new android.databinding.generated.callback.OnClickListener(this, 2);
            mCallback143 = new android.databinding.generated.callback.OnClickListener(this, 3);
            // This call must come after all views and listeners are assigned, because it schedules
            // the first executeBindings, which uses every one of them.
            invalidateAll();
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fc5d8aab09d5dd82b03a1ca45f952cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fc5d8aab09d5dd82b03a1ca45f952cb", new Class[0], Void.TYPE);
            return;
        }
        // Assigning 0x400 replaces any pending bits instead of adding to it. Nothing is lost,
        // because every mask tested in executeBindings includes 0x400, so all views are refreshed
        // and all listeners attached.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next pass merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e17daea7fb47d6f9970480d8ab74075", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e17daea7fb47d6f9970480d8ab74075", new Class[0], boolean.class);
        }
        synchronized(this) {
            // Any set bit means executeBindings has work left, including the 0x400 full-rebind bit
            // from the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The boxed args array is used only for the isSupport check. The dispatch call builds its
        // own array from the same two values.
        final Object[] args = new Object[2];
        args[0] = new Integer(variableId);
        args[1] = variable;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6244721555e52196598ba1113f353e29", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "6244721555e52196598ba1113f353e29", new Class[]{Integer.TYPE, Object.class}, boolean.class);
        }
        boolean variableSet = true;
        // Only variable id 22 belongs to this binding, and it is routed to setViewModel. Any other
        // id leaves state unchanged and returns false. A variable of the wrong type under id 22
        // throws ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, changeQuickRedirect, false, "b02185be773e69a50b160275546752a0", 4611686018427387904L, new Class[]{com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, changeQuickRedirect, false, "b02185be773e69a50b160275546752a0", new Class[]{com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel.class}, void.class);
            return;
        }
        // The field is assigned before the flag is raised, so the pass triggered below reads the
        // new view model. A null argument is accepted and clears every bound value to its default.
        this.viewModel = viewModel;
        synchronized(this) {
            // The 0x200 bit is part of every 0x6xx mask in executeBindings. A new view model
            // therefore makes all nine LiveData be read again and re-registered on the new
            // instance.
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding are told that property 22 changed, and then a rebind is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "e6c03314723da125610613616af6c8ab", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "e6c03314723da125610613616af6c8ab", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, boolean.class);
        }
        // localFieldId is the slot given to updateLiveDataRegistration. The slots are 0
        // countdownFinished, 1 hasPassword, 2 smsCode, 3 smsSendable, 4 countdownText, 5 password,
        // 6 passwordVisible, 7 sendTarget and 8 verifyType. Any other slot returns false, and
        // nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onLiveBooleanChanged((android.arch.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onMutableBooleanChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onMutableStringChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onToggleVisibleChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLiveStringChanged((android.arch.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onMutableValueChanged((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onPasswordVisibleChanged((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onLiveMessageChanged((android.arch.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onTypeChanged((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler follows the same pattern. A fieldId of 0 means the LiveData value itself
     * changed, so slot n sets bit 1 << n and returns true to ask the base class for a rebind. Here
     * slot 0 sets 0x1, which matches the 0x601 mask that drives btnConfirm's enabled state.
     */
    private boolean onLiveBooleanChanged(android.arch.lifecycle.LiveData<java.lang.Boolean> LiveBoolean, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{LiveBoolean, new Integer(fieldId)}, this, changeQuickRedirect, false, "ead3ed9eb64b1e84b934d776d937d0d4", 4611686018427387904L, new Class[]{android.arch.lifecycle.LiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{LiveBoolean, new Integer(fieldId)}, this, changeQuickRedirect, false, "ead3ed9eb64b1e84b934d776d937d0d4", new Class[]{android.arch.lifecycle.LiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (hasPassword) sets 0x2, which the 0x602 mask picks up to decide whether optionText1
     * is visible.
     */
    private boolean onMutableBooleanChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> MutableBoolean, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{MutableBoolean, new Integer(fieldId)}, this, changeQuickRedirect, false, "e01df272c806226c5d4e3745a3472f98", 4611686018427387904L, new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{MutableBoolean, new Integer(fieldId)}, this, changeQuickRedirect, false, "e01df272c806226c5d4e3745a3472f98", new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (smsCode) sets 0x4, which the 0x604 mask uses to rewrite etInput's text.
     */
    private boolean onMutableStringChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> MutableString, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{MutableString, new Integer(fieldId)}, this, changeQuickRedirect, false, "4fad3ac5a9e4d23aed549d53c5178471", 4611686018427387904L, new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{MutableString, new Integer(fieldId)}, this, changeQuickRedirect, false, "4fad3ac5a9e4d23aed549d53c5178471", new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (smsSendable) sets 0x8, which the 0x608 mask uses for the visibility of both
     * layoutPasswordRow and optionText2.
     */
    private boolean onToggleVisibleChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ToggleVisible, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{ToggleVisible, new Integer(fieldId)}, this, changeQuickRedirect, false, "a823989da0c6f1f9720daa0dc797df18", 4611686018427387904L, new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{ToggleVisible, new Integer(fieldId)}, this, changeQuickRedirect, false, "a823989da0c6f1f9720daa0dc797df18", new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (countdownText) sets 0x10, which the 0x610 mask uses for btnConfirm's label.
     */
    private boolean onLiveStringChanged(android.arch.lifecycle.LiveData<java.lang.String> LiveString, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{LiveString, new Integer(fieldId)}, this, changeQuickRedirect, false, "aaf21a6edb1825794bccc3bbff16874d", 4611686018427387904L, new Class[]{android.arch.lifecycle.LiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{LiveString, new Integer(fieldId)}, this, changeQuickRedirect, false, "aaf21a6edb1825794bccc3bbff16874d", new Class[]{android.arch.lifecycle.LiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (password) sets 0x20, which the 0x620 mask uses to rewrite etSecondInput's text.
     */
    private boolean onMutableValueChanged(android.arch.lifecycle.MutableLiveData<java.lang.String> MutableValue, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{MutableValue, new Integer(fieldId)}, this, changeQuickRedirect, false, "2c14bdaa9f7e2ce942dead98e4a3c57d", 4611686018427387904L, new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{MutableValue, new Integer(fieldId)}, this, changeQuickRedirect, false, "2c14bdaa9f7e2ce942dead98e4a3c57d", new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (passwordVisible) sets 0x40, which the 0x640 mask uses to swap ivPasswordToggle's
     * drawable.
     */
    private boolean onPasswordVisibleChanged(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> PasswordVisible, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{PasswordVisible, new Integer(fieldId)}, this, changeQuickRedirect, false, "45382921b4513423da8f00a4c2121c77", 4611686018427387904L, new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{PasswordVisible, new Integer(fieldId)}, this, changeQuickRedirect, false, "45382921b4513423da8f00a4c2121c77", new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (sendTarget) sets 0x80, which the 0x680 mask uses for tvMessage's text.
     */
    private boolean onLiveMessageChanged(android.arch.lifecycle.LiveData<java.lang.String> LiveMessage, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{LiveMessage, new Integer(fieldId)}, this, changeQuickRedirect, false, "5f190c37bde9ba13fa01a7b212f222e1", 4611686018427387904L, new Class[]{android.arch.lifecycle.LiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{LiveMessage, new Integer(fieldId)}, this, changeQuickRedirect, false, "5f190c37bde9ba13fa01a7b212f222e1", new Class[]{android.arch.lifecycle.LiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (verifyType) sets 0x100, which the 0x700 mask uses for the option layouts, colours
     * and underlines.
     */
    private boolean onTypeChanged(android.arch.lifecycle.MutableLiveData<java.lang.Integer> Type, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{Type, new Integer(fieldId)}, this, changeQuickRedirect, false, "10951c3bf803cf40d1421b7ce8aae42c", 4611686018427387904L, new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Type, new Integer(fieldId)}, this, changeQuickRedirect, false, "10951c3bf803cf40d1421b7ce8aae42c", new Class[]{android.arch.lifecycle.MutableLiveData.class, Integer.TYPE}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfdb3ceedf2501f1ee51ae6a62fc8fd3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfdb3ceedf2501f1ee51ae6a62fc8fd3", new Class[0], void.class);
            return;
        }
        long dirtyFlags;
        // The flags are copied and cleared under the same lock the setters use. A LiveData change
        // that arrives during this pass therefore sets a fresh bit for the next pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel viewModel = this.viewModel;
        // viewModel.type.getValue() == 2 ? View.VISIBLE : View.GONE
        int layoutOption2Visibility;
        // viewModel.type.getValue() == 1 ? @color/NcAssistOrange : @color/nw_vip_gray_99
        int optionText1Color;
        // viewModel.type.getValue() == 1 ? View.VISIBLE : View.GONE
        int layoutOption1Visibility;
        // viewModel.type.getValue() == 1
        boolean viewModelTypeGetValue1;
        // viewModel.type.getValue() == 2 ? @color/NcAssistOrange : @color/nw_vip_gray_99
        int optionText2Color;
        // viewModel.type.getValue() == 2
        boolean viewModelTypeGetValue2;
        // viewModel.inputText.getValue()
        java.lang.String viewModelInputTextGetValue;
        // viewModel.passwordRowVisible.getValue() ? View.VISIBLE : View.GONE
        int passwordRowVisibility;
        // viewModel.confirmEnabled.getValue()
        boolean viewModelConfirmEnabledGetValue;
        // viewModel.passwordVisible.getValue() ? @drawable/nw_pwd_visible : @drawable/nw_pwd_invisible
        android.graphics.drawable.Drawable passwordToggleDrawable;
        // viewModel.message.getValue()
        java.lang.String viewModelMessageGetValue;
        // viewModel.password.getValue()
        java.lang.String viewModelPasswordGetValue;
        // viewModel.option1Visible.getValue() ? View.VISIBLE : View.GONE
        int optionText1Visibility;
        // viewModel.confirmText.getValue()
        java.lang.String viewModelConfirmTextGetValue;

        // 0x7ff covers all eleven tracked bits. When none is set, every local takes its default in
        // the final else branch and no view is touched below.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Each block's mask is its slot bit plus 0x200 and 0x400. For example, after
            // setViewModel alone dirtyFlags is 0x200, and 0x200 & 0x601 is non-zero, so this block
            // and every block after it runs.
            if ((dirtyFlags & 0x601L) != 0L) {
                android.arch.lifecycle.LiveData<java.lang.Boolean> viewModelConfirmEnabled;
                if (viewModel != null) {
                    viewModelConfirmEnabled = viewModel.countdownFinished;
                } else {
                    viewModelConfirmEnabled = null;
                }
                // This re-points slot 0's observer at the current countdownFinished LiveData, so
                // its later changes arrive in onLiveBooleanChanged.
                updateLiveDataRegistration(0, viewModelConfirmEnabled);
                // ViewDataBinding.safeUnbox turns a null Boolean into false. With no view model,
                // or no value yet, btnConfirm is therefore disabled.
                viewModelConfirmEnabledGetValue = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? viewModelConfirmEnabled.getValue() : null);
            } else {
                viewModelConfirmEnabledGetValue = false;
            }
            long option1VisibleFlags = dirtyFlags & 0x602L;
            if (option1VisibleFlags != 0L) {
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOption1Visible;
                if (viewModel != null) {
                    viewModelOption1Visible = viewModel.hasPassword;
                } else {
                    viewModelOption1Visible = null;
                }
                updateLiveDataRegistration(1, viewModelOption1Visible);
                boolean viewModelOption1VisibleGetValue = ViewDataBinding.safeUnbox(viewModelOption1Visible != null ? viewModelOption1Visible.getValue() : null);
                if (option1VisibleFlags != 0L) {
                    dirtyFlags = viewModelOption1VisibleGetValue ? dirtyFlags | 0x40000L : dirtyFlags | 0x20000L;
                }
                // A false hasPassword gives 8 (View.GONE) and a true one gives 0 (View.VISIBLE),
                // so optionText1 is hidden until hasPassword holds true.
                if (!viewModelOption1VisibleGetValue) {
                    optionText1Visibility = 8;
                } else {
                    optionText1Visibility = 0;
                }
            } else {
                // This default is never applied, because optionText1's visibility is written only
                // under the same 0x602 mask that was just found clear.
                optionText1Visibility = 0;
            }
            // Slot 2 observes smsCode, whose value becomes etInput's text. This is the same
            // LiveData that etInputTextListener writes to.
            if ((dirtyFlags & 0x604L) != 0L) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelInputText;
                if (viewModel != null) {
                    viewModelInputText = viewModel.smsCode;
                } else {
                    viewModelInputText = null;
                }
                updateLiveDataRegistration(2, viewModelInputText);
                if (viewModelInputText != null) {
                    viewModelInputTextGetValue = viewModelInputText.getValue();
                } else {
                    viewModelInputTextGetValue = null;
                }
            } else {
                viewModelInputTextGetValue = null;
            }
            // smsSendable drives passwordRowVisibility, and the apply phase uses that value for
            // both layoutPasswordRow and optionText2.
            long passwordRowVisibleFlags = dirtyFlags & 0x608L;
            if (passwordRowVisibleFlags != 0L) {
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordRowVisible;
                if (viewModel != null) {
                    viewModelPasswordRowVisible = viewModel.smsSendable;
                } else {
                    viewModelPasswordRowVisible = null;
                }
                updateLiveDataRegistration(3, viewModelPasswordRowVisible);
                boolean viewModelPasswordRowVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPasswordRowVisible != null ? viewModelPasswordRowVisible.getValue() : null);
                if (passwordRowVisibleFlags != 0L) {
                    dirtyFlags = viewModelPasswordRowVisibleGetValue ? dirtyFlags | 0x1000L : dirtyFlags | 0x800L;
                }
                // A true smsSendable gives 0 (View.VISIBLE) and a false or missing one gives 8
                // (View.GONE).
                passwordRowVisibility = viewModelPasswordRowVisibleGetValue ? 0 : 8;
            } else {
                passwordRowVisibility = 0;
            }
            // countdownText becomes btnConfirm's label. A null value or a null view model passes
            // null to setText.
            if ((dirtyFlags & 0x610L) != 0L) {
                android.arch.lifecycle.LiveData<java.lang.String> viewModelConfirmText;
                if (viewModel != null) {
                    viewModelConfirmText = viewModel.countdownText;
                } else {
                    viewModelConfirmText = null;
                }
                updateLiveDataRegistration(4, viewModelConfirmText);
                if (viewModelConfirmText != null) {
                    viewModelConfirmTextGetValue = viewModelConfirmText.getValue();
                } else {
                    viewModelConfirmTextGetValue = null;
                }
            } else {
                viewModelConfirmTextGetValue = null;
            }
            // password becomes etSecondInput's text. This is the same LiveData that
            // etSecondInputTextListener writes to.
            if ((dirtyFlags & 0x620L) != 0L) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelPassword;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(5, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                } else {
                    viewModelPasswordGetValue = null;
                }
            } else {
                viewModelPasswordGetValue = null;
            }
            // passwordVisible picks ivPasswordToggle's image: nw_pwd_visible when true, and
            // nw_pwd_invisible when false or missing.
            long passwordVisibleFlags = dirtyFlags & 0x640L;
            if (passwordVisibleFlags != 0L) {
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPasswordVisible;
                if (viewModel != null) {
                    viewModelPasswordVisible = viewModel.passwordVisible;
                } else {
                    viewModelPasswordVisible = null;
                }
                updateLiveDataRegistration(6, viewModelPasswordVisible);
                boolean viewModelPasswordVisibleGetValue = ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.getValue() : null);
                dirtyFlags = passwordVisibleFlags != 0L ? viewModelPasswordVisibleGetValue ? dirtyFlags | 0x1000000L : dirtyFlags | 0x800000L : dirtyFlags;
                ImageView toggleView;
                int toggleDrawableId;
                if (viewModelPasswordVisibleGetValue) {
                    toggleView = this.ivPasswordToggle;
                    toggleDrawableId = R.drawable.nw_pwd_visible;
                } else {
                    toggleView = this.ivPasswordToggle;
                    toggleDrawableId = R.drawable.nw_pwd_invisible;
                }
                // The drawable is resolved through the toggle view's own context, so the resource
                // must exist for that view's theme and configuration.
                passwordToggleDrawable = getDrawableFromResource(toggleView, toggleDrawableId);
            } else {
                passwordToggleDrawable = null;
            }
            // sendTarget becomes tvMessage's text.
            if ((dirtyFlags & 0x680L) != 0L) {
                android.arch.lifecycle.LiveData<java.lang.String> viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.sendTarget;
                } else {
                    viewModelMessage = null;
                }
                updateLiveDataRegistration(7, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                } else {
                    viewModelMessageGetValue = null;
                }
            } else {
                viewModelMessageGetValue = null;
            }
            // 0x700 is slot 8's bit 0x100 plus 0x200 and 0x400. The view-model type is read only
            // when one of these is set.
            long typeFlags = dirtyFlags & 0x700L;
            if (typeFlags != 0L) {
                android.arch.lifecycle.MutableLiveData<java.lang.Integer> viewModelType;
                if (viewModel != null) {
                    viewModelType = viewModel.verifyType;
                } else {
                    viewModelType = null;
                }
                updateLiveDataRegistration(8, viewModelType);
                // A null verifyType unboxes to 0, which matches neither 1 nor 2. Then both option
                // layouts are GONE, both texts are grey, and neither is underlined.
                int viewModelTypeGetValue = ViewDataBinding.safeUnbox(viewModelType != null ? viewModelType.getValue() : null);
                if (viewModelTypeGetValue == 1) {
                    viewModelTypeGetValue1 = true;
                } else {
                    viewModelTypeGetValue1 = false;
                }
                if (viewModelTypeGetValue == 2) {
                    viewModelTypeGetValue2 = true;
                } else {
                    viewModelTypeGetValue2 = false;
                }
                if (typeFlags != 0L) {
                    if (viewModelTypeGetValue1) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x4000000L | 0x10000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L | 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x700L) != 0L) {
                    dirtyFlags = viewModelTypeGetValue2 ? dirtyFlags | 0x4000L | 0x10000L | 0x400000L : dirtyFlags | 0x2000L | 0x8000L | 0x200000L;
                }
                // Worked example with verifyType 2: layoutOption1 is 8 (GONE) and layoutOption2 is
                // 0 (VISIBLE), optionText2 is NcAssistOrange and underlined, and optionText1 is
                // nw_vip_gray_99 with no underline.
                layoutOption1Visibility = viewModelTypeGetValue1 ? 0 : 8;
                // Colours are resolved through optionText1's context. The selected option gets
                // NcAssistOrange and the other option gets nw_vip_gray_99.
                optionText1Color = viewModelTypeGetValue1 ? getColorFromResource(this.optionText1, R.color.NcAssistOrange)
                        : getColorFromResource(this.optionText1, R.color.nw_vip_gray_99);
                layoutOption2Visibility = viewModelTypeGetValue2 ? 0 : 8;
                UnderLineTextView colorView;
                int colorId;
                if (viewModelTypeGetValue2) {
                    colorView = this.optionText2;
                    colorId = R.color.NcAssistOrange;
                } else {
                    colorView = this.optionText2;
                    colorId = R.color.nw_vip_gray_99;
                }
                optionText2Color = getColorFromResource(colorView, colorId);
            } else {
                // These defaults are never written out, because the apply phase checks the same
                // 0x700 mask that skipped this block.
                layoutOption2Visibility = 0;
                optionText1Color = 0;
                layoutOption1Visibility = 0;
                viewModelTypeGetValue2 = false;
                viewModelTypeGetValue1 = false;
                optionText2Color = 0;
            }
        } else {
            layoutOption2Visibility = 0;
            optionText1Color = 0;
            layoutOption1Visibility = 0;
            viewModelTypeGetValue1 = false;
            optionText2Color = 0;
            viewModelTypeGetValue2 = false;
            viewModelInputTextGetValue = null;
            passwordRowVisibility = 0;
            viewModelConfirmEnabledGetValue = false;
            passwordToggleDrawable = null;
            viewModelMessageGetValue = null;
            viewModelConfirmTextGetValue = null;
            viewModelPasswordGetValue = null;
            optionText1Visibility = 0;
        }
        // batch finished

        if ((dirtyFlags & 0x700L) != 0) {
            this.layoutOption1.setVisibility(layoutOption1Visibility);
            this.layoutOption2.setVisibility(layoutOption2Visibility);
            this.optionText1.setTextColor(optionText1Color);
            com.sankuai.erp.waiter.ng.checkoutnew.views.UnderLineTextView.setUnderline(this.optionText1, viewModelTypeGetValue1);
            this.optionText2.setTextColor(optionText2Color);
            com.sankuai.erp.waiter.ng.checkoutnew.views.UnderLineTextView.setUnderline(this.optionText2, viewModelTypeGetValue2);
        }
        // This step writes optionText2's visibility from smsSendable, while its colour and
        // underline come from verifyType in the step above.
        if ((dirtyFlags & 0x608L) != 0) {
            this.layoutPasswordRow.setVisibility(passwordRowVisibility);
            this.optionText2.setVisibility(passwordRowVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // tvMessage's text is set from sendTarget, and a null value is passed through to
            // setText.
            TextViewBindingAdapter.setText(this.tvMessage, viewModelMessageGetValue);
        }
        // This step runs only on the 0x400 full-rebind bit. Click listeners and text watchers are
        // therefore attached once per invalidateAll, not again on setViewModel, which the
        // listeners do not need because they read viewModel at event time.
        if ((dirtyFlags & 0x400L) != 0) {
            DataBindingAdapter.onClick(this.ivPasswordToggle, mCallback143);
            // The watcher has no before, during or after callbacks. Its only effect is to call
            // etInputTextListener after each change, which pushes the text into smsCode.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputTextListener);
            DataBindingAdapter.onClick(btnConfirm, mCallback142);
            TextViewBindingAdapter.setTextWatcher(this.etSecondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSecondInputTextListener);
            DataBindingAdapter.onClick(this.optionText1, mCallback140);
            DataBindingAdapter.onClick(this.optionText2, mCallback141);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPasswordToggle, passwordToggleDrawable);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // The value just written back by the inverse listener therefore does not trigger
            // another edit in a loop.
            TextViewBindingAdapter.setText(this.etInput, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // btnConfirm is enabled only when countdownFinished holds true.
            this.btnConfirm.setEnabled(viewModelConfirmEnabledGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // btnConfirm's label comes from countdownText, which is separate from its enabled
            // state above.
            TextViewBindingAdapter.setText(this.btnConfirm, viewModelConfirmTextGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.etSecondInput, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // optionText1's visibility comes from hasPassword. Its layoutOption1 container's
            // visibility comes from verifyType instead.
            this.optionText1.setVisibility(optionText1Visibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor. Each case reads
        // viewModel at click time, so a click before setViewModel, or after setting null, does
        // nothing. An unknown id falls through the switch without effect.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1 comes from optionText1 and selects verify type 1. The new value reaches
                    // the views only through verifyType's observer on slot 8.
                    viewModel.setVerifyType(1);
                }
                break;
            }
            case 2: {
                // viewModel
                com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 comes from optionText2 and selects verify type 2.
                    viewModel.setVerifyType(2);
                }
                break;
            }
            case 3: {
                // viewModel
                com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 3 comes from ivPasswordToggle. The resulting passwordVisible change swaps
                    // the icon through slot 6.
                    viewModel.togglePasswordVisibility();
                }
                break;
            }
            case 4: {
                // viewModel
                com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 4 comes from btnConfirm, whose enabled state and label are bound to
                    // countdownFinished and countdownText.
                    viewModel.sendSms();
                }
                break;
            }
        }
    }
    /**
     * This overload uses the default DataBindingComponent and passes the parent and attach flag on
     * unchanged.
     */
    @NonNull
    public static MemberVerifyDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ac7c6a6b61293f0e4a0a6078f25f3d77", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MemberVerifyDialogBinding.class)) {
            return (MemberVerifyDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ac7c6a6b61293f0e4a0a6078f25f3d77", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MemberVerifyDialogBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MemberVerifyDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "3bf53d48dfb8bd4332a2db1e22c86b45", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, MemberVerifyDialogBinding.class)) {
            return (MemberVerifyDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "3bf53d48dfb8bd4332a2db1e22c86b45", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, MemberVerifyDialogBinding.class);
        }
        // DataBindingUtil inflates nw_dialog_member_verify into the given parent and returns this
        // binding type for that layout. With a null parent the root is not attached.
        return (MemberVerifyDialogBinding)DataBindingUtil.inflate(inflater, com.sankuai.erp.rms.waiter.pad.R.layout.nw_dialog_member_verify, root, attachToRoot, bindingComponent);
    }
    /**
     * This overload inflates with no parent, so layout parameters from a container are not
     * applied.
     */
    @NonNull
    public static MemberVerifyDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "c1923fa50a2097371d76cd095b41a38b", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberVerifyDialogBinding.class)) {
            return (MemberVerifyDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "c1923fa50a2097371d76cd095b41a38b", new Class[]{LayoutInflater.class}, MemberVerifyDialogBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MemberVerifyDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "6a8d1247e7917b6bbba0e01126d71362", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberVerifyDialogBinding.class)) {
            return (MemberVerifyDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "6a8d1247e7917b6bbba0e01126d71362", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberVerifyDialogBinding.class);
        }
        // The layout is inflated detached, with a null parent and attachToRoot false, and then
        // passed through bind, which checks the root tag.
        return bind(inflater.inflate(com.sankuai.erp.rms.waiter.pad.R.layout.nw_dialog_member_verify, null, false), bindingComponent);
    }
    @NonNull
    public static MemberVerifyDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "c74b3076fd0cee9e20515aa50d57670d", 4611686018427387904L, new Class[]{View.class}, MemberVerifyDialogBinding.class)) {
            return (MemberVerifyDialogBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "c74b3076fd0cee9e20515aa50d57670d", new Class[]{View.class}, MemberVerifyDialogBinding.class);
        }
        // This binds an existing view with the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MemberVerifyDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "5536b59f33e2d0a8ec23d89b4147cf2a", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberVerifyDialogBinding.class)) {
            return (MemberVerifyDialogBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "5536b59f33e2d0a8ec23d89b4147cf2a", new Class[]{View.class, DataBindingComponent.class}, MemberVerifyDialogBinding.class);
        }
        // The root view must carry exactly the layout tag "layout/nw_dialog_member_verify_0". A
        // view from any other layout, or with no tag, throws a RuntimeException naming the tag
        // found.
        if (!"layout/nw_dialog_member_verify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A new binding is built each time. Its constructor maps the views and schedules the first
        // full rebind.
        return new MemberVerifyDialogBinding(bindingComponent, view);
    }
}
