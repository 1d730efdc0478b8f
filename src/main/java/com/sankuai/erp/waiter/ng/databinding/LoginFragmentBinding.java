/*
 * Binds the login screen layout to a LoginViewModel. It maps the inflated view tree to fields,
 * observes five LiveData fields of the view model, and pushes their values into the views during a
 * rebind pass. Setters and change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads that mask once, re-reads only the LiveData whose bits are set, and
 * updates only the views those bits cover. A click on mboundView3 goes back to the view model's
 * switchLoginType, and an included agreement binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.DishShadowLayout;
import com.sankuai.erp.waiter.ng.entry.login.LoginViewModel;

/**
 * There is one instance per inflated layout. The public view fields are set once in the
 * constructor from the mapped bindings array and do not change afterwards, while viewModel can be
 * replaced at any time through setViewModel or setVariable. The class implements the click
 * Listener so that mCallback4 can call back into _internalCallbackOnClick. Every method except
 * _internalCallbackOnClick and getViewModel, and the constructor and static block too, first asks
 * PatchProxy through patchRedirect whether a replacement should run instead of its own body.
 */
public class LoginFragmentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * When isSupport reports a redirect for a method, the call goes to accessDispatch instead and
     * the method's own body is skipped. Each method passes its own arguments, receiver and return
     * type for that lookup.
     */
    public static ChangeQuickRedirect patchRedirect;
/**
 * Describes the single included layout. It sits inside the view at index 1, formLayout, and its
 * root takes index 7 of the 12-slot bindings array.
 */
@Nullable
private static ViewDataBinding.IncludedLayouts sIncludes;
/**
 * Maps the four views found by resource id rather than by binding tag to bindings indices 8 to 11.
 * Indices 0 to 7 come from tagged views and the include.
 */
@Nullable
private static SparseIntArray sViewsWithIds;
// variables
@Nullable
private LoginViewModel viewModel;
/**
 * Pending work as a bit mask, set by the setters and change callbacks and read and cleared by
 * executeBindings. Every access holds this instance's lock, so a bit set while a pass is running
 * is not wiped out by the pass's clear.
 */
private long dirtyFlags;
// views
@NonNull
public TextView loginButton;
@NonNull
public DishShadowLayout shadowLayout;
@NonNull
public ScrollView contentScroll;
@NonNull
public LinearLayout formLayout;
@Nullable
public LoginAgreementBinding agreementBinding;
/**
 * Mapped only by its binding tag at index 3 and kept private. It shows the username value and
 * carries the click that switches login type.
 */
@NonNull
private TextView mboundView3;
@NonNull
public TextView appNameText;
@NonNull
public TextView hintText;
@NonNull
public TextView titleText;
@NonNull
public FrameLayout viewContainer;
@NonNull
public ConstraintLayout rootContainer;
@NonNull
public TextView footerText;
// listeners
@Nullable
private View.OnClickListener mCallback4;

    static {
        // Builds the include and id tables once, when the class loads, unless a redirect replaces
        // this setup.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1fe029c693432a47e2530d1943547147", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1fe029c693432a47e2530d1943547147", new Class[0], void.class);
        } else {
            // Sized 12 to match the total bindings slots passed to mapBindings in the constructor.
            sIncludes = new ViewDataBinding.IncludedLayouts(12);
            sIncludes.setIncludes(1,
                    new String[]{"nw_pad_include_login_agreement"},
                    new int[]{7},
                    new int[]{R.layout.nw_pad_include_login_agreement});
            // Index 8 is contentScroll, 9 appNameText, 10 viewContainer and 11 shadowLayout, as
            // read back in the constructor.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.content_card, 8);
            sViewsWithIds.put(R.id.tvAppName, 9);
            sViewsWithIds.put(R.id.view_container, 10);
            sViewsWithIds.put(R.id.container_submit, 11);
        }
    }
/**
 * Expects root to be the root of the login layout carrying the expected tag; both bind overloads
 * check that tag before calling here.
 */
public LoginFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of local observable ids, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, patchRedirect, false, "61c1ec4a63ca9036de958dec73139c2a", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, patchRedirect, false, "61c1ec4a63ca9036de958dec73139c2a", new Class[]{DataBindingComponent.class, View.class}, void.class);
            return;
        }
        // Marks everything dirty before the views exist. invalidateAll at the end replaces this
        // with the single 0x80 bit.
        this.dirtyFlags = -1L;
        // Returns a 12-slot array in which each view sits at its tag index or, for the views in
        // sViewsWithIds, at the mapped index. Index 7 holds the included agreement binding rather
        // than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.loginButton = (TextView) bindings[4];
        // Views found through binding tags (indices 0 to 6) have their tag cleared once mapped.
        // The id-mapped views at indices 8 to 11 keep theirs.
        this.loginButton.setTag(null);
        this.shadowLayout = (DishShadowLayout) bindings[11];
        this.contentScroll = (ScrollView) bindings[8];
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.agreementBinding = (LoginAgreementBinding) bindings[7];
        // Links the included binding to this one as its container. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings then also reach it.
        setContainedBinding(this.agreementBinding);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.appNameText = (TextView) bindings[9];
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.viewContainer = (FrameLayout) bindings[10];
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.footerText = (TextView) bindings[5];
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the click listener and fills every view
        // from the current view model, or with null and default values when none is set yet.
        invalidateAll();
    }

    /**
     * Overwrites the mask rather than ORing into it, setting only the 0x80 bit. Every view mask in
     * executeBindings includes that bit, so the next pass refreshes all views and reattaches the
     * click listener. The included binding is invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ab1edba1969c07da18ffc26fa63a58cf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ab1edba1969c07da18ffc26fa63a58cf", new Class[0], void.class);
            return;
        }
        synchronized(this) {
                this.dirtyFlags = 0x80L;
        }
        agreementBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any of this binding's bits are set or the included binding has its
     * own. The lock only guards the read of dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0869127cefd4b451823a58822997cedb", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0869127cefd4b451823a58822997cedb", new Class[0], boolean.class);
        }
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (agreementBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 22, the view model. Any other id returns false and changes nothing.
     * For id 22, a value that is not a LoginViewModel fails the cast with ClassCastException
     * before anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "8b7f7c3be30b33e035d2a5570fcce642", 4611686018427387904L, new Class[]{int.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, patchRedirect, false, "8b7f7c3be30b33e035d2a5570fcce642", new Class[]{int.class, Object.class}, boolean.class);
        }
        boolean variableSet = true;
        // 22: id of the viewModel variable
        if (22 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x40, which every view mask includes, so the next pass
     * re-reads all five LiveData of the new model and observes them. With null, all three texts
     * become null, the button is disabled with white text, and the footer is hidden.
     */
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, patchRedirect, false, "86fa37057a9231cb81e40960eb4c1243", 4611686018427387904L, new Class[]{LoginViewModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, patchRedirect, false, "86fa37057a9231cb81e40960eb4c1243", new Class[]{LoginViewModel.class}, void.class);
            return;
        }
        this.viewModel = viewModel;
        synchronized(this) {
                this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Forwards the owner to the included binding as well, so both bindings observe their LiveData
     * with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, patchRedirect, false, "2e7441cf283db38769a3aab772487883", 4611686018427387904L, new Class[]{LifecycleOwner.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, patchRedirect, false, "2e7441cf283db38769a3aab772487883", new Class[]{LifecycleOwner.class}, void.class);
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        agreementBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. localFieldId is the id used at registration: 0, 1,
     * 2, 3 and 5 are the LiveData registered in executeBindings, and 4 is the included binding.
     * Each handler sets its bit and returns true only when fieldId is 0. Ids outside 0 to 5 return
     * false and mark nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "9120f20274286232fa5fb9eff4cfe406", 4611686018427387904L, new Class[]{int.class, Object.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, "9120f20274286232fa5fb9eff4cfe406", new Class[]{int.class, Object.class, int.class}, boolean.class);
        }
        switch (localFieldId) {
            case 0 :
                return onChangeUsernameLiveData((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeEnabledLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeHintLiveData((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeTitleLiveData((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeAgreementBinding((LoginAgreementBinding) object, fieldId);
            case 5 :
                return onChangeVisibleLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 only falls inside mask 0xc1, so just the mboundView3 text is redone.
     */
    private boolean onChangeUsernameLiveData(LiveData<String> usernameLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{usernameLiveData, new Integer(fieldId)}, this, patchRedirect, false, "7d5df33bf7194fe184783a15130e435e", 4611686018427387904L, new Class[]{LiveData.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{usernameLiveData, new Integer(fieldId)}, this, patchRedirect, false, "7d5df33bf7194fe184783a15130e435e", new Class[]{LiveData.class, int.class}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only falls inside mask 0xc2, so just the login button's enabled state and text color
     * are redone.
     */
    private boolean onChangeEnabledLiveData(MutableLiveData<Boolean> enabledLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{enabledLiveData, new Integer(fieldId)}, this, patchRedirect, false, "ca57c00f5741f07c2efb549a8d79d475", 4611686018427387904L, new Class[]{MutableLiveData.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{enabledLiveData, new Integer(fieldId)}, this, patchRedirect, false, "ca57c00f5741f07c2efb549a8d79d475", new Class[]{MutableLiveData.class, int.class}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only falls inside mask 0xc4, so just hintText is redone.
     */
    private boolean onChangeHintLiveData(LiveData<String> hintLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{hintLiveData, new Integer(fieldId)}, this, patchRedirect, false, "8f5f00506ed88a7244ea81a5f8ba6564", 4611686018427387904L, new Class[]{LiveData.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{hintLiveData, new Integer(fieldId)}, this, patchRedirect, false, "8f5f00506ed88a7244ea81a5f8ba6564", new Class[]{LiveData.class, int.class}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 only falls inside mask 0xc8, so just titleText is redone.
     */
    private boolean onChangeTitleLiveData(MutableLiveData<String> titleLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{titleLiveData, new Integer(fieldId)}, this, patchRedirect, false, "76390ed2f1cd11c1d15ad2effbbc63bb", 4611686018427387904L, new Class[]{MutableLiveData.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{titleLiveData, new Integer(fieldId)}, this, patchRedirect, false, "76390ed2f1cd11c1d15ad2effbbc63bb", new Class[]{MutableLiveData.class, int.class}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 lies outside the 0xef guard in executeBindings. A change here skips all value
     * reads, and the pass only executes the included binding.
     */
    private boolean onChangeAgreementBinding(LoginAgreementBinding AgreementBinding, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{AgreementBinding, new Integer(fieldId)}, this, patchRedirect, false, "550de68a1a1190a4d5dd3d6a92132e7c", 4611686018427387904L, new Class[]{LoginAgreementBinding.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{AgreementBinding, new Integer(fieldId)}, this, patchRedirect, false, "550de68a1a1190a4d5dd3d6a92132e7c", new Class[]{LoginAgreementBinding.class, int.class}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only falls inside mask 0xe0, so just the footer visibility is redone.
     */
    private boolean onChangeVisibleLiveData(LiveData<Boolean> visibleLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{visibleLiveData, new Integer(fieldId)}, this, patchRedirect, false, "2a6f5f7a14b51d4caad897606fb18843", 4611686018427387904L, new Class[]{LiveData.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{visibleLiveData, new Integer(fieldId)}, this, patchRedirect, false, "2a6f5f7a14b51d4caad897606fb18843", new Class[]{LiveData.class, int.class}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2410954af9bb2e79e35c1bf8ae72609", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2410954af9bb2e79e35c1bf8ae72609", new Class[0], void.class);
            return;
        }
        // Snapshots and clears the mask in one locked step. Bits that callbacks set after this
        // point survive and trigger another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once, so a setViewModel call made during the pass cannot swap the model
        // halfway through.
        LoginViewModel viewModel = this.viewModel;
        int footerTextVisibility;
        String viewModelUsernameValue;
        int loginButtonTextColor;
        String viewModelTitleValue;
        String viewModelHintValue;
        boolean viewModelLoginEnabledValue;
        // 0xef is every bit except 0x10. For example, a username change leaves only 0x1, which
        // passes this guard and 0xc1 but fails 0xc2, 0xc4, 0xc8 and 0xe0. Only the username is
        // read and only the mboundView3 text is set; the zero and null defaults filled in for the
        // other values never reach a view.
        if ((dirtyFlags & 0xefL) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<String> viewModelUsername;
                    // The username shown on mboundView3 comes from the model's loginTypeName.
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.loginTypeName;
                    } else {
                        viewModelUsername = null;
                    }
                    // Observes this LiveData under local id 0, which onFieldChange routes to the
                    // username handler. This runs on every pass that covers the view, so id 0
                    // follows whichever model is current.
                    updateLiveDataRegistration(0, viewModelUsername);
                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameValue = viewModelUsername.getValue();
                    } else {
                        viewModelUsernameValue = null;
                    }
                } else {
                    viewModelUsernameValue = null;
                }
                // Nonzero for a change to this LiveData, a new model (0x40) or a full invalidation
                // (0x80).
                long loginEnabledDirty = dirtyFlags & 0xc2L;
                if (loginEnabledDirty != 0) {
                    MutableLiveData<Boolean> viewModelLoginEnabled;
                    // The enabled state comes from the model's loginResult.
                    if (viewModel != null) {
                        // read viewModel.loginEnabled
                        viewModelLoginEnabled = viewModel.loginResult;
                    } else {
                        viewModelLoginEnabled = null;
                    }
                    // Local id 1 routes later changes of this LiveData to onChangeEnabledLiveData.
                    updateLiveDataRegistration(1, viewModelLoginEnabled);
                    // safeUnbox turns a null LiveData or a null value into false, so a missing
                    // model or unset value leaves the button disabled.
                    viewModelLoginEnabledValue = ViewDataBinding.safeUnbox(viewModelLoginEnabled != null ? viewModelLoginEnabled.getValue() : null);
                    if (loginEnabledDirty != 0) {
                        dirtyFlags = viewModelLoginEnabledValue ? dirtyFlags | 0x200L : dirtyFlags | 0x100L;
                    }
                    // enabled ? @color/NcContentColor : @color/NcWhite
                    loginButtonTextColor = viewModelLoginEnabledValue ? getColorFromResource(loginButton, R.color.NcContentColor) : getColorFromResource(loginButton, R.color.NcWhite);
                } else {
                    // These defaults are not applied: on this path dirtyFlags & 0xc2 is zero, and
                    // the same test guards the button update below, so the button keeps its
                    // current state.
                    loginButtonTextColor = 0;
                    viewModelLoginEnabledValue = false;
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<String> viewModelHint;
                    // The hint text comes from the model's poiName.
                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.poiName;
                    } else {
                        viewModelHint = null;
                    }
                    // Local id 2 routes later changes of this LiveData to onChangeHintLiveData.
                    updateLiveDataRegistration(2, viewModelHint);
                    if (viewModelHint != null) {
                        // read viewModel.hint.getValue()
                        viewModelHintValue = viewModelHint.getValue();
                    } else {
                        viewModelHintValue = null;
                    }
                } else {
                    viewModelHintValue = null;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    MutableLiveData<String> viewModelTitle;
                    // The title text comes from the model's cashierInfo.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.cashierInfo;
                    } else {
                        viewModelTitle = null;
                    }
                    // Local id 3 routes later changes of this LiveData to onChangeTitleLiveData.
                    updateLiveDataRegistration(3, viewModelTitle);
                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    } else {
                        viewModelTitleValue = null;
                    }
                } else {
                    viewModelTitleValue = null;
                }
                // Nonzero for a footer change (0x20), a new model (0x40) or a full invalidation
                // (0x80).
                long footerVisibleDirty = dirtyFlags & 0xe0L;
                if (footerVisibleDirty != 0) {
                    LiveData<Boolean> viewModelFooterVisible;
                    // Footer visibility comes from the model's deviceValid.
                    if (viewModel != null) {
                        // read viewModel.footerVisible
                        viewModelFooterVisible = viewModel.deviceValid;
                    } else {
                        viewModelFooterVisible = null;
                    }
                    // Uses local id 5. Id 4 belongs to the included agreement binding in
                    // onFieldChange.
                    updateLiveDataRegistration(5, viewModelFooterVisible);
                    // A null LiveData or null value unboxes to false, which hides the footer with
                    // View.GONE.
                    boolean viewModelFooterVisibleValue = ViewDataBinding.safeUnbox(viewModelFooterVisible != null ? viewModelFooterVisible.getValue() : null);
                    if (footerVisibleDirty != 0) {
                        dirtyFlags = viewModelFooterVisibleValue ? dirtyFlags | 0x800L : dirtyFlags | 0x400L;
                    }
                    // footerVisible ? View.VISIBLE : View.GONE
                    footerTextVisibility = viewModelFooterVisibleValue ? View.VISIBLE : View.GONE;
                } else {
                    // 0 equals View.VISIBLE, but the default is never applied, because the 0xe0
                    // test below fails on this path.
                    footerTextVisibility = 0;
                }
        } else {
            // Reached only when the mask holds just 0x10 or no bits at all. None of the view
            // updates below fire then.
            footerTextVisibility = 0;
            viewModelUsernameValue = null;
            loginButtonTextColor = 0;
            viewModelTitleValue = null;
            viewModelHintValue = null;
            viewModelLoginEnabledValue = false;
        }
        // Enabled state and text color always change together, both from the same loginResult
        // read.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.loginButton.setEnabled(viewModelLoginEnabledValue);
            this.loginButton.setTextColor(loginButtonTextColor);
        }
        // Attaches the click listener only on a full invalidation, that is on the first pass and
        // after each invalidateAll, since mCallback4 itself never changes.
        if ((dirtyFlags & 0x80L) != 0) {
            DataBindingAdapter.onClick(this.mboundView3, mCallback4);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Sets mboundView3 to the loginTypeName value, or to null when the model or its value
            // is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsernameValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHintValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.footerText.setVisibility(footerTextVisibility);
        }
        // Runs the included binding's pending work at the end of every pass, including passes
        // triggered only by bit 0x10.
        executeBindingsOn(agreementBinding);
    }

    /**
     * sourceId is not checked, since mCallback4 is the only callback and carries id 1. The model
     * is read once into a local, and a click with no model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LoginViewModel viewModel = this.viewModel;
        // localize variables for thread safety
        // viewModel
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.switchLoginType();
        }
    }
    /**
     * Same as the four-argument overload, using the default DataBindingComponent.
     */
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "459a6edf375e768cd46b6d17fb6f77ea", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LoginFragmentBinding.class)) {
            return (LoginFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, "459a6edf375e768cd46b6d17fb6f77ea", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LoginFragmentBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "8de3369eceaa7c2fae1a791ced85c1ac", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, LoginFragmentBinding.class)) {
            return (LoginFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, patchRedirect, true, "8de3369eceaa7c2fae1a791ced85c1ac", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, LoginFragmentBinding.class);
        }
        // DataBindingUtil inflates nw_pad_login_fragment and returns its binding, adding the view
        // to root only when attachToRoot is true.
        return (LoginFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.nw_pad_login_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the two-argument overload below, using the default DataBindingComponent.
     */
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, patchRedirect, true, "c5cc1bb8337e8234aab51b68aea43f03", 4611686018427387904L, new Class[]{LayoutInflater.class}, LoginFragmentBinding.class)) {
            return (LoginFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, patchRedirect, true, "c5cc1bb8337e8234aab51b68aea43f03", new Class[]{LayoutInflater.class}, LoginFragmentBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "c9597dbc594ebe5f2df45c9160fad3c1", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginFragmentBinding.class)) {
            return (LoginFragmentBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, patchRedirect, true, "c9597dbc594ebe5f2df45c9160fad3c1", new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginFragmentBinding.class);
        }
        // Inflates without a parent, so the new view is not attached anywhere, then binds it
        // through the tag-checking bind overload.
        return bind(inflater.inflate(R.layout.nw_pad_login_fragment, null, false), bindingComponent);
    }
    /**
     * Same as the two-argument bind, using the default DataBindingComponent.
     */
    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, patchRedirect, true, "7275e39b6072244ad743fec7d296b767", 4611686018427387904L, new Class[]{View.class}, LoginFragmentBinding.class)) {
            return (LoginFragmentBinding) PatchProxy.accessDispatch(new Object[]{view}, null, patchRedirect, true, "7275e39b6072244ad743fec7d296b767", new Class[]{View.class}, LoginFragmentBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, patchRedirect, true, "61d6b5c21581f57b4b82cc7eb2185031", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, LoginFragmentBinding.class)) {
            return (LoginFragmentBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, patchRedirect, true, "61d6b5c21581f57b4b82cc7eb2185031", new Class[]{View.class, DataBindingComponent.class}, LoginFragmentBinding.class);
        }
        // Only the root of this layout's inflated view carries this tag. Any other tag, null
        // included, throws a RuntimeException that quotes the tag found.
        if (!"layout/nw_pad_login_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the tree and schedules the first full pass, so views fill in on the
        // next rebind rather than on return.
        return new LoginFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.username
        flag 1 (0x2L): viewModel.loginEnabled
        flag 2 (0x4L): viewModel.hint
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): agreementBinding
        flag 5 (0x20L): viewModel.footerVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): loginEnabled == false
        flag 9 (0x200L): loginEnabled == true
        flag 10 (0x400L): footerVisible == false
        flag 11 (0x800L): footerVisible == true
    flag mapping end*/
}
