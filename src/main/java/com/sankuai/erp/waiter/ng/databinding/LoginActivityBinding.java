/*
 * Binds the login screen layout to a LoginViewModel: it finds the screen's views once, watches six
 * observed fields (five LiveData values of the view model and the included agreement binding), and
 * copies their values into text, text colour, enabled state and visibility. setViewModel,
 * invalidateAll and the onChange handlers only OR bits into dirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose bits are set.
 * The included agreement layout has its own binding, which is invalidated, given the lifecycle
 * owner and executed together with this one. A tap on actionText reaches _internalCallbackOnClick,
 * which calls the view model's switchLoginType.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
 * Implements OnClickListener.Listener so that the one click callback built in the constructor,
 * with source id 1, is delivered to _internalCallbackOnClick.
 */
public class LoginActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Static hook passed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Records that the view at index 1 (contentLayout) includes the agreement layout, whose
     * binding goes in slot 7; filled in the static block.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps resource ids to slots 8 to 11 of the array from mapBindings, for views that have ids
     * but take no bound values.
     */
    @Nullable
    private static SparseIntArray viewIdMap;
    @NonNull
    public TextView loginButton;
    @NonNull
    public DishShadowLayout submitContainer;
    @NonNull
    public ScrollView contentCard;
    @NonNull
    public LinearLayout contentLayout;
    /**
     * Child binding of the included agreement layout; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public LoginAgreementBinding2 agreementLayout;
    /**
     * Shows the view model's loginTypeName and is the only view given a click handler.
     */
    @NonNull
    private TextView actionText;
    @NonNull
    public TextView tvAppName;
    @NonNull
    public TextView tvSubtitle;
    /**
     * Displays the view model's cashierInfo text.
     */
    @NonNull
    public TextView tvError;
    @NonNull
    public FrameLayout viewContainer;
    @NonNull
    public ConstraintLayout rootLayout;
    /**
     * Its visibility follows the view model's deviceValid value.
     */
    @NonNull
    public TextView tvWarning;
    /**
     * Bit set of pending work: 1 loginTypeName, 2 loginResult, 4 poiName, 8 cashierInfo, 16
     * agreement binding, 32 deviceValid, 64 new view model, 128 full invalidation. Guarded by
     * synchronized(this) because changes can be reported off the binding pass.
     */
    private long dirtyFlags;
    @Nullable
    private LoginViewModel viewModel;
    /**
     * Created once in the constructor and attached to actionText only on a full invalidation.
     */
    @Nullable
    private View.OnClickListener clickListener;


    public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the count of observed local fields, matching ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, view, 6);
        // When PatchProxy reports a replacement for this method, the call goes to accessDispatch
        // and the body below is skipped; the same check opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "3d8e1638241c2324f1baf16f75493005", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "3d8e1638241c2324f1baf16f75493005", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Marks everything dirty; invalidateAll at the end then replaces this with the single
        // full-invalidation bit 128.
        this.dirtyFlags = -1L;
        // Fills 12 slots: indices 0 to 7 come from binding tags and the include record, 8 to 11
        // from viewIdMap.
        Object[] views = mapBindings(bindingComponent, view, 12, includes, viewIdMap);
        this.loginButton = (TextView) views[4];
        // Clears the binding tag mapBindings used to locate the view; only views found by tag are
        // cleared, those found by id in slots 8 to 11 are left alone.
        this.loginButton.setTag(null);
        this.submitContainer = (DishShadowLayout) views[11];
        this.contentCard = (ScrollView) views[8];
        this.contentLayout = (LinearLayout) views[1];
        this.contentLayout.setTag(null);
        this.agreementLayout = (LoginAgreementBinding2) views[7];
        // Registers the agreement binding as a child of this one.
        setContainedBinding(this.agreementLayout);
        this.actionText = (TextView) views[3];
        this.actionText.setTag(null);
        this.tvAppName = (TextView) views[9];
        this.tvSubtitle = (TextView) views[2];
        this.tvSubtitle.setTag(null);
        this.tvError = (TextView) views[6];
        this.tvError.setTag(null);
        this.viewContainer = (FrameLayout) views[10];
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.tvWarning = (TextView) views[5];
        this.tvWarning.setTag(null);
        // Tags the root view with this binding so the library can find it from the view.
        setRootTag(view);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it since this is
        // the only callback.
        this.clickListener = new OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    static {
        // Same PatchProxy check as in the constructor, with a null target because the block is
        // static.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fa84c08d7dbe6a2ad70b52451b7e6a14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fa84c08d7dbe6a2ad70b52451b7e6a14", new Class[0], Void.TYPE);
        } else {
            includes = new ViewDataBinding.IncludedLayouts(12);
            // Includes are keyed by the parent slot (1); the arrays give the layout name, the
            // child slot (7) and its layout resource.
            includes.setIncludes(1, new String[]{"nw_include_login_agreement"}, new int[]{7}, new int[]{R.layout.nw_include_login_agreement});
            viewIdMap = new SparseIntArray();
            viewIdMap.put(R.id.content_card, 8);
            viewIdMap.put(R.id.tvAppName, 9);
            viewIdMap.put(R.id.view_container, 10);
            viewIdMap.put(R.id.container_submit, 11);
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e2fd92a01f7e365430e9e50a2ff2d02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e2fd92a01f7e365430e9e50a2ff2d02", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing: bit 128 is part of every mask in executeBindings (193,
            // 194, 196, 200, 224 and 239), so any finer bits it replaces would add nothing.
            this.dirtyFlags = 128L;
        }
        // Invalidates the child too, so both layouts rebind on the next pass.
        this.agreementLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce8a8a2e115117917ae34cc290e1f7f9", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce8a8a2e115117917ae34cc290e1f7f9", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // A pending pass exists when any bit of this binding is set or when the child has work
            // of its own.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.agreementLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), value}, this, changeQuickRedirect, false, "885f03587ec3acc140f6df562646ba75", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), value}, this, changeQuickRedirect, false, "885f03587ec3acc140f6df562646ba75", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // 22 is the only variable id this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (22 == variableId) {
            setViewModel((LoginViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        if (PatchProxy.isSupport(new Object[]{viewModel}, this, changeQuickRedirect, false, "332d84eb496c4e77dec28163ffc4219a", 4611686018427387904L, new Class[]{LoginViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewModel}, this, changeQuickRedirect, false, "332d84eb496c4e77dec28163ffc4219a", new Class[]{LoginViewModel.class}, Void.TYPE);
            return;
        }
        // Stored before the flag is raised, so the next executeBindings reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 belongs to all five value masks, so a new model makes every LiveData slot
            // re-register and reread its value.
            this.dirtyFlags |= 64;
        }
        // Notifies observers of this binding itself that property 22 changed, before scheduling
        // the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, "708c9a7d2bc3c274c85c0686be326d34", 4611686018427387904L, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, "708c9a7d2bc3c274c85c0686be326d34", new Class[]{LifecycleOwner.class}, Void.TYPE);
            return;
        }
        // LiveData registrations in executeBindings observe through this owner; the child is given
        // the same owner so its LiveData updates too.
        super.setLifecycleOwner(lifecycleOwner);
        this.agreementLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "99556c1a0705673f2e5b28f245d19a94", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "99556c1a0705673f2e5b28f245d19a94", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // localFieldId is the slot given to updateLiveDataRegistration (0, 1, 2, 3 and 5) or slot
        // 4 for the child binding; an unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelActionText((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelAgreed((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelError((MutableLiveData) object, fieldId);
            case 4:
                return onChangeAgreementLayout((LoginAgreementBinding2) object, fieldId);
            case 5:
                return onChangeViewModelWarningVisible((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler treats only a fieldId of 0 (the second argument) as a change; it ORs
     * its bit into dirtyFlags and returns true so a rebind is requested. Here the bit is 1, for
     * loginTypeName.
     */
    private boolean onChangeViewModelActionText(LiveData<String> liveData, int localFieldId) {
        if (PatchProxy.isSupport(new Object[]{liveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "fbfcf15c5eb97d001fb67abc6cc033a3", 4611686018427387904L, new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{liveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "fbfcf15c5eb97d001fb67abc6cc033a3", new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Bit 2, for loginResult.
     */
    private boolean onChangeViewModelAgreed(MutableLiveData<Boolean> mutableLiveData, int localFieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "1f2f7bc27478f3b7f84fedbf5b3ffaa4", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "1f2f7bc27478f3b7f84fedbf5b3ffaa4", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * Bit 4, for poiName.
     */
    private boolean onChangeViewModelSubtitle(LiveData<String> liveData, int localFieldId) {
        if (PatchProxy.isSupport(new Object[]{liveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "dc46ac4e0eae67c310456b6fdb45ca2e", 4611686018427387904L, new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{liveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "dc46ac4e0eae67c310456b6fdb45ca2e", new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Bit 8, for cashierInfo.
     */
    private boolean onChangeViewModelError(MutableLiveData<String> mutableLiveData, int localFieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "1327db05575f3357d1e6f90bf314da18", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "1327db05575f3357d1e6f90bf314da18", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Bit 16; no value mask in executeBindings contains 16, so this bit alone updates none of this
     * layout's own views.
     */
    private boolean onChangeAgreementLayout(LoginAgreementBinding2 loginAgreementBinding2, int localFieldId) {
        if (PatchProxy.isSupport(new Object[]{loginAgreementBinding2, new Integer(localFieldId)}, this, changeQuickRedirect, false, "00b72de0475ae4f89039d7d8a0e1dcaf", 4611686018427387904L, new Class[]{LoginAgreementBinding2.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{loginAgreementBinding2, new Integer(localFieldId)}, this, changeQuickRedirect, false, "00b72de0475ae4f89039d7d8a0e1dcaf", new Class[]{LoginAgreementBinding2.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Bit 32, for deviceValid.
     */
    private boolean onChangeViewModelWarningVisible(LiveData<Boolean> liveData, int localFieldId) {
        if (PatchProxy.isSupport(new Object[]{liveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "99a7137484fb08268e6de30b4c4b4137", 4611686018427387904L, new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{liveData, new Integer(localFieldId)}, this, changeQuickRedirect, false, "99a7137484fb08268e6de30b4c4b4137", new Class[]{LiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (localFieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        // Declared up front so each branch below can give them a default before the view updates
        // read them.
        int tvWarningVisibility;
        boolean agreedValueUnboxed;
        int loginButtonColor;
        String poiNameValue;
        String cashierInfoValue;
        String actionTextValue;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4974423912f6a0a1409c35638e0b68b8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4974423912f6a0a1409c35638e0b68b8", new Class[0], Void.TYPE);
            return;
        }
        // Take a snapshot of the pending flags and clear them before binding
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every branch in this pass uses the same model even if
        // setViewModel runs meanwhile.
        LoginViewModel viewModel2 = this.viewModel;
        // 239 covers bits 1, 2, 4, 8, 32, 64 and 128; a pass where only bit 16 is set skips every
        // value lookup and leaves all values at their defaults.
        if ((239 & dirtyFlags) != 0) {
            // 193 is 128 + 64 + 1: a full invalidation, a new model or a loginTypeName change. For
            // example, flags of 1 give 1 & 193 = 1, so this branch runs, while flags of 4 give 0
            // and it is skipped.
            if ((193 & dirtyFlags) != 0) {
                LiveData<String> viewModelActionText = viewModel2 != null ? viewModel2.loginTypeName : null;
                // Points slot 0 at the current model's LiveData, replacing any earlier one; with a
                // null model the slot observes nothing and the text becomes null.
                updateLiveDataRegistration(0, viewModelActionText);
                if (viewModelActionText != null) {
                    actionTextValue = viewModelActionText.getValue();
                } else {
                    actionTextValue = null;
                }
            } else {
                actionTextValue = null;
            }
            if ((dirtyFlags & 194) != 0) {
                MutableLiveData<Boolean> viewModelAgreed = viewModel2 != null ? viewModel2.loginResult : null;
                updateLiveDataRegistration(1, viewModelAgreed);
                // safeUnbox turns a null model, null LiveData or null value into false.
                agreedValueUnboxed = ViewDataBinding.safeUnbox(viewModelAgreed != null ? viewModelAgreed.getValue() : null);
                if ((dirtyFlags & 194) != 0) {
                    if (agreedValueUnboxed) {
                        // Records which branch of the loginResult value was taken, true as 512 and
                        // false as 256, in the local copy of the flags.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // loginResult true gives the NcContentColor resource, false gives NcWhite; the
                // button is enabled only in the true case.
                loginButtonColor = agreedValueUnboxed ? getColorFromResource(this.loginButton, R.color.NcContentColor) : getColorFromResource(this.loginButton, R.color.NcWhite);
            } else {
                loginButtonColor = 0;
                agreedValueUnboxed = false;
            }
            if ((196 & dirtyFlags) != 0) {
                LiveData<String> viewModelSubtitle = viewModel2 != null ? viewModel2.poiName : null;
                // Slot 2 tracks poiName, which fills tvSubtitle.
                updateLiveDataRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    poiNameValue = viewModelSubtitle.getValue();
                } else {
                    poiNameValue = null;
                }
            } else {
                poiNameValue = null;
            }
            if ((dirtyFlags & 200) != 0) {
                MutableLiveData<String> viewModelError = viewModel2 != null ? viewModel2.cashierInfo : null;
                // Slot 3 tracks cashierInfo, which fills tvError.
                updateLiveDataRegistration(3, viewModelError);
                if (viewModelError != null) {
                    cashierInfoValue = viewModelError.getValue();
                } else {
                    cashierInfoValue = null;
                }
            } else {
                cashierInfoValue = null;
            }
            if ((224 & dirtyFlags) != 0) {
                LiveData<Boolean> viewModelWarningVisible = viewModel2 != null ? viewModel2.deviceValid : null;
                // Slot 5 tracks deviceValid; a null model or null value unboxes to false.
                updateLiveDataRegistration(5, viewModelWarningVisible);
                boolean viewModelWarningVisibleValueUnboxed = ViewDataBinding.safeUnbox(viewModelWarningVisible != null ? viewModelWarningVisible.getValue() : null);
                if ((dirtyFlags & 224) != 0) {
                    if (viewModelWarningVisibleValueUnboxed) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: tvWarning is shown when deviceValid is
                // true and removed from the layout when it is false or null.
                tvWarningVisibility = viewModelWarningVisibleValueUnboxed ? 0 : 8;
            } else {
                tvWarningVisibility = 0;
            }
        } else {
            // Defaults when no value mask matched; none of them reach a view, because every setter
            // below is guarded by a mask that is also zero in this case.
            tvWarningVisibility = 0;
            actionTextValue = null;
            loginButtonColor = 0;
            cashierInfoValue = null;
            poiNameValue = null;
            agreedValueUnboxed = false;
        }
        // Enabled state and colour are applied together so they always come from the same
        // loginResult value.
        if ((dirtyFlags & 194) != 0) {
            this.loginButton.setEnabled(agreedValueUnboxed);
            this.loginButton.setTextColor(loginButtonColor);
        }
        // Only a full invalidation attaches the click listener, since clickListener never changes
        // after construction.
        if ((dirtyFlags & 128) != 0) {
            DataBindingAdapter.onClick(this.actionText, this.clickListener);
        }
        // Each text setter uses the same mask as the lookup that produced its value, so a view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.actionText, actionTextValue);
        }
        if ((196 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, poiNameValue);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.tvError, cashierInfoValue);
        }
        // Mask 224 is 128 + 64 + 32: a full invalidation, a new model or a deviceValid change.
        if ((dirtyFlags & 224) != 0) {
            this.tvWarning.setVisibility(tvWarningVisibility);
        }
        // Runs the child binding's pending work in the same pass, after this layout's views are
        // updated.
        executeBindingsOn(this.agreementLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Without a bound model the tap does nothing; with one it calls switchLoginType. sourceId
        // and the clicked view are not read.
        boolean z = true;
        LoginViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            z = false;
        }
        if (z) {
            viewModel2.switchLoginType();
        }
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "965bbb83448d96151a69f725e1ef2e31", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LoginActivityBinding.class)) {
            return (LoginActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "965bbb83448d96151a69f725e1ef2e31", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LoginActivityBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "ea5a981094e75499b76ae569e14a70a5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LoginActivityBinding.class)) {
            return (LoginActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "ea5a981094e75499b76ae569e14a70a5", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, LoginActivityBinding.class);
        }
        return (LoginActivityBinding) DataBindingUtil.inflate(inflater, R.layout.nw_ng_activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "7cdbe3e203e64bce4679ebcec3bf5c8e", 4611686018427387904L, new Class[]{LayoutInflater.class}, LoginActivityBinding.class)) {
            return (LoginActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "7cdbe3e203e64bce4679ebcec3bf5c8e", new Class[]{LayoutInflater.class}, LoginActivityBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "1a568a9f746f612d4994047ebb3250c6", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginActivityBinding.class)) {
            return (LoginActivityBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "1a568a9f746f612d4994047ebb3250c6", new Class[]{LayoutInflater.class, DataBindingComponent.class}, LoginActivityBinding.class);
        }
        return bind(inflater.inflate(R.layout.nw_ng_activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "0310acc881436173f552741e61e0dfb0", 4611686018427387904L, new Class[]{View.class}, LoginActivityBinding.class)) {
            return (LoginActivityBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "0310acc881436173f552741e61e0dfb0", new Class[]{View.class}, LoginActivityBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0b05d90104257db4a0bb90a54e1b6b11", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, LoginActivityBinding.class)) {
            return (LoginActivityBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "0b05d90104257db4a0bb90a54e1b6b11", new Class[]{View.class, DataBindingComponent.class}, LoginActivityBinding.class);
        } else if ("layout/nw_ng_activity_login_0".equals(view.getTag())) {
            return new LoginActivityBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
