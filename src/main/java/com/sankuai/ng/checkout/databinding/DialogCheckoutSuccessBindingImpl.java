/*
 * Binds a CheckoutSuccessDialogFragment to the success dialog. The fragment's four
 * ObservableField<String> values, changeAmount, receivedAmount, discount and payAmount, are
 * watched as local fields 0 to 3 and copied into the title, confirm, amount and detail text views.
 * setFragment or a field change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the lock and updates only the views whose bits are set.
 * Clicks on the confirm and title views come back through _internalCallbackOnItemClick, which
 * forwards them to the fragment's onConfirm or onCancel.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ng.checkout.BindingVariables;
import com.sankuai.ng.checkout.generated.callback.IndexedClickListener;
import com.sankuai.ng.checkout.pad.pay.CheckoutSuccessDialogFragment;

public class DialogCheckoutSuccessBindingImpl extends DialogCheckoutSuccessBinding implements IndexedClickListener.IndexedClickCallback {
    @NonNull
    private final LinearLayout contentLayoutView;
    /**
     * Attached to confirmText; its index 1 selects onConfirm in _internalCallbackOnItemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Attached to titleText; its index 2 selects onCancel.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view is found by its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bits 0-3: observable fields, bit 4: fragment variable, bit 5: initial bind
    private long mDirtyFlags = -1L;

    public DialogCheckoutSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root content layout at 0, then detail, amount, the inner layout, confirm
        // and title text at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogCheckoutSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count because four observable fields are tracked; the views
        // are handed over by position in the base constructor's order.
        super(bindingComponent, root, 4, (TextView)bindings[4], (TextView)bindings[5], (LinearLayout)bindings[0], (TextView)bindings[2], (TextView)bindings[1]);
        // Clearing each tag removes the marker used for the lookup.
        this.confirmText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.contentLayoutView = (LinearLayout)bindings[3];
        this.contentLayoutView.setTag((Object)null);
        this.amountText.setTag((Object)null);
        this.detailText.setTag((Object)null);
        this.setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 5, which every mask in executeBindings includes, so the first pass
            // refreshes all views and attaches the click listeners; for example 32 & 49 is 32, not
            // zero.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the fragment variable is known; any other id leaves the binding unchanged and
        // returns false.
        if (BindingVariables.fragment == variableId) {
            this.setFragment((CheckoutSuccessDialogFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFragment(@Nullable CheckoutSuccessDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 4 is part of masks 49, 50, 52 and 56, so a new fragment re-reads all four fields
            // and re-registers the listeners on them.
            this.mDirtyFlags |= 16L;
        }

        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        this.notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // changeAmount, 1 receivedAmount, 2 discount and 3 payAmount.
        switch(localFieldId) {
            case 0:
                return this.onPrimaryTextChanged((ObservableField)object, fieldId);
            case 1:
                return this.onSecondaryTextChanged((ObservableField)object, fieldId);
            case 2:
                return this.onAmountTextChanged((ObservableField)object, fieldId);
            case 3:
                return this.onDetailTextChanged((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPrimaryTextChanged(ObservableField<String> observableField, int fieldId) {
        // Only a whole-value change, reported as _all, dirties the field; returning true tells the
        // base class a rebind is needed.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSecondaryTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onAmountTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onDetailTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int amountTextVisibility = 0;
        int detailTextVisibility = 0;
        ObservableField changeAmountObservableField = null;
        ObservableField receivedAmountObservableField = null;
        ObservableField discountObservableField = null;
        ObservableField payAmountObservableField = null;
        String changeAmountText = null;
        String receivedAmountText = null;
        String discountText = null;
        String payAmountText = null;
        boolean discountTextIsEmpty = false;
        boolean payAmountTextIsEmpty = false;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // new bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CheckoutSuccessDialogFragment fragmentJavaLangObjectNull = this.fragment;
        // Each mask is one field bit plus bits 4 and 5: 49 is 1+16+32 for changeAmount, 50 is for
        // receivedAmount, 52 for discount and 56 for payAmount, and 63 covers all six bits.
        if ((63L & dirtyFlags) != 0L) {
            if ((49L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    changeAmountObservableField = fragmentJavaLangObjectNull.changeAmount;
                }

                // Registering even a null field drops the listener on any previously bound field,
                // so an old fragment's changes stop reaching this binding.
                this.updateRegistration(0, changeAmountObservableField);
                if (changeAmountObservableField != null) {
                    changeAmountText = (String)changeAmountObservableField.get();
                }
            }

            if ((50L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    receivedAmountObservableField = fragmentJavaLangObjectNull.receivedAmount;
                } else {
                    receivedAmountObservableField = null;
                }

                this.updateRegistration(1, receivedAmountObservableField);
                if (receivedAmountObservableField != null) {
                    receivedAmountText = (String)receivedAmountObservableField.get();
                }
            }

            if ((52L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    discountObservableField = fragmentJavaLangObjectNull.discount;
                } else {
                    discountObservableField = null;
                }

                this.updateRegistration(2, discountObservableField);
                if (discountObservableField != null) {
                    discountText = (String)discountObservableField.get();
                } else {
                    discountText = null;
                }

                // TextUtils.isEmpty treats both null and "" as empty, so a missing fragment or a
                // missing discount also counts as empty.
                discountTextIsEmpty = TextUtils.isEmpty(discountText);
                if ((52L & dirtyFlags) != 0L) {
                    if (discountTextIsEmpty) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE. For example, a discount of "5.00" leaves
                // amountText visible, while an empty discount removes it from the layout.
                if (discountTextIsEmpty) {
                    amountTextVisibility = 8;
                } else {
                    amountTextVisibility = 0;
                }
            }

            if ((56L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    payAmountObservableField = fragmentJavaLangObjectNull.payAmount;
                } else {
                    payAmountObservableField = null;
                }

                this.updateRegistration(3, payAmountObservableField);
                if (payAmountObservableField != null) {
                    payAmountText = (String)payAmountObservableField.get();
                } else {
                    payAmountText = null;
                }

                // Same rule for payAmount: when it is empty or absent, detailText becomes GONE.
                payAmountTextIsEmpty = TextUtils.isEmpty(payAmountText);
                if ((56L & dirtyFlags) != 0L) {
                    if (payAmountTextIsEmpty) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if (payAmountTextIsEmpty) {
                    detailTextVisibility = 8;
                } else {
                    detailTextVisibility = 0;
                }
            }
        }

        // Listeners are attached only on the initial pass, bit 5. Later fragment changes need no
        // re-attach because the callbacks read this.fragment at click time.
        if ((32L & dirtyFlags) != 0L) {
            this.confirmText.setOnClickListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback2);
        }

        if ((50L & dirtyFlags) != 0L) {
            // confirmText shows receivedAmount, while titleText below shows changeAmount.
            TextViewBindingAdapter.setText(this.confirmText, receivedAmountText);
        }

        if ((49L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, changeAmountText);
        }

        // Text and visibility come from the same discount value, so they are applied together.
        if ((52L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, discountText);
            this.amountText.setVisibility(amountTextVisibility);
        }

        if ((56L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, payAmountText);
            this.detailText.setVisibility(detailTextVisibility);
        }

    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId, View callbackArg_0) {
        CheckoutSuccessDialogFragment fragmentJavaLangObjectNull = null;
        boolean fragmentJavaLangObjectNull1 = false;
        CheckoutSuccessDialogFragment fragment;
        switch(sourceId) {
            case 1:
                fragment = this.fragment;
                fragmentJavaLangObjectNull1 = fragment != fragmentJavaLangObjectNull;
                if (fragmentJavaLangObjectNull1) {
                    fragment.onConfirm();
                }
                // The break keeps case 1 from falling through into onCancel.
                break;
            case 2:
                fragment = this.fragment;
                fragmentJavaLangObjectNull1 = fragment != fragmentJavaLangObjectNull;
                if (fragmentJavaLangObjectNull1) {
                    fragment.onCancel();
                }
        }

    }
}
