/*
 * Binds a PayCalculateDialogFragment to the pay dialog. Four fragment fields are watched as local
 * fields 0 to 3: the strings inputText, detailText and titleText, and the Boolean allowNegative.
 * The string values go to titleText, subtitleText and amountText, and allowNegative decides
 * whether priceArrayLayout is shown. setFragment and field changes set bits in mDirtyFlags and
 * request a rebind; executeBindings consumes the bits and updates only the affected views. A click
 * on iconImage reaches the fragment's cancelPay through _internalCallbackOnItemClick.
 */
package com.sankuai.ng.checkout.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.verify.PadNumberInputView;
import com.sankuai.ng.checkout.BindingVariables;
import com.sankuai.ng.checkout.generated.callback.IndexedClickListener;
import com.sankuai.ng.checkout.pad.pay.PadPriceArrayFlowLayout;
import com.sankuai.ng.checkout.pad.pay.cash.PayCalculateDialogFragment;

public class DialogPayBindingImpl extends DialogPayBinding implements IndexedClickListener.IndexedClickCallback {
    /**
     * Attached to iconImage on the initial pass; its index 1 is the only source this class uses.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view_number_input to slot 6, the only view located by id; the rest are located by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bits 0-3: observable fields, bit 4: fragment variable, bit 5: initial bind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_number_input, 6);
    }

    public DialogPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root button layout at 0; amount, icon, title and subtitle at 1 to 4;
        // the price array at 5; the number input at 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (ImageView)bindings[2], (LinearLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[1], (PadNumberInputView)bindings[6], (PadPriceArrayFlowLayout)bindings[5]);
        // numberInput is left out of the tag clearing because it was found by id, not by tag.
        this.iconImage.setTag((Object)null);
        this.buttonLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.amountText.setTag((Object)null);
        this.priceArrayLayout.setTag((Object)null);
        this.setRootTag(root);
        // Created before invalidateAll so the first executeBindings can attach it.
        this.mCallback = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 5 is set. Every mask below includes it, so the first pass reads all four
            // fields and attaches the click listener.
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
        // Only the fragment variable is accepted; any other id changes nothing and returns false.
        if (BindingVariables.fragment == variableId) {
            this.setFragment((PayCalculateDialogFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFragment(@Nullable PayCalculateDialogFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 4 sits in masks 49 to 56, so a new fragment re-reads and re-registers all four
            // fields.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls: 0 is inputText, 1 allowNegative, 2
        // detailText and 3 titleText.
        switch(localFieldId) {
            case 0:
                return this.onTextChanged((ObservableField)object, fieldId);
            case 1:
                return this.onFlagChanged((ObservableField)object, fieldId);
            case 2:
                return this.onAmountChanged((ObservableField)object, fieldId);
            case 3:
                return this.onSubtitleChanged((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTextChanged(ObservableField<String> observableField, int fieldId) {
        // Only whole-value changes, reported as _all, set the bit; returning true makes the base
        // class schedule a rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onFlagChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onAmountChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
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
        int priceArrayVisibility = 0;
        String inputTextValue = null;
        String detailTextValue = null;
        String titleTextValue = null;
        ObservableField inputTextObservableField = null;
        ObservableField allowNegativeObservableField = null;
        ObservableField detailTextObservableField = null;
        ObservableField titleTextObservableField = null;
        boolean allowNegativeValue = false;
        PayCalculateDialogFragment fragmentJavaLangObjectNull = null;
        synchronized(this) {
            // Reading and clearing under the lock means a change during this pass starts another
            // pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        fragmentJavaLangObjectNull = this.fragment;
        // Mask 49 is 1+16+32 for inputText, 50 is for allowNegative, 52 for detailText and 56 for
        // titleText; 63 covers all six bits.
        if ((63L & dirtyFlags) != 0L) {
            if ((49L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    inputTextObservableField = fragmentJavaLangObjectNull.inputText;
                }

                // Registering a null field when there is no fragment unhooks the field of any
                // previous fragment.
                this.updateRegistration(0, inputTextObservableField);
                if (inputTextObservableField != null) {
                    inputTextValue = (String)inputTextObservableField.get();
                }
            }

            if ((50L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    allowNegativeObservableField = fragmentJavaLangObjectNull.allowNegative;
                } else {
                    allowNegativeObservableField = null;
                }

                this.updateRegistration(1, allowNegativeObservableField);
                // safeUnbox turns a null Boolean into false. For example, allowNegative true gives
                // 0 (VISIBLE), while false, null or a missing fragment gives 8 (GONE).
                allowNegativeValue = ViewDataBinding.safeUnbox((Boolean)(allowNegativeObservableField != null ? allowNegativeObservableField.get() : null));
                if ((50L & dirtyFlags) != 0L) {
                    if (allowNegativeValue) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if (allowNegativeValue) {
                    priceArrayVisibility = 0;
                } else {
                    priceArrayVisibility = 8;
                }
            }

            if ((52L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    detailTextObservableField = fragmentJavaLangObjectNull.detailText;
                } else {
                    detailTextObservableField = null;
                }

                this.updateRegistration(2, detailTextObservableField);
                if (detailTextObservableField != null) {
                    detailTextValue = (String)detailTextObservableField.get();
                } else {
                    detailTextValue = null;
                }
            }

            if ((56L & dirtyFlags) != 0L) {
                if (fragmentJavaLangObjectNull != null) {
                    titleTextObservableField = fragmentJavaLangObjectNull.titleText;
                } else {
                    titleTextObservableField = null;
                }

                this.updateRegistration(3, titleTextObservableField);
                if (titleTextObservableField != null) {
                    titleTextValue = (String)titleTextObservableField.get();
                } else {
                    titleTextValue = null;
                }
            }
        }

        // The listener is attached only on the initial bind. The handler reads the fragment at
        // click time, so later setFragment calls need no re-attach.
        if ((32L & dirtyFlags) != 0L) {
            this.iconImage.setOnClickListener(this.mCallback);
        }

        if ((49L & dirtyFlags) != 0L) {
            // The titleText view shows the fragment's inputText, while the fragment's titleText
            // goes to amountText further down.
            TextViewBindingAdapter.setText(this.titleText, inputTextValue);
        }

        if ((52L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, detailTextValue);
        }

        if ((56L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, titleTextValue);
        }

        if ((50L & dirtyFlags) != 0L) {
            this.priceArrayLayout.setVisibility(priceArrayVisibility);
        }

    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one listener exists; a click with no fragment set
        // does nothing.
        PayCalculateDialogFragment fragment = this.fragment;
        int fragmentJavaLangObjectNull = fragment != null ? 1 : 0;
        if (fragmentJavaLangObjectNull != 0) {
            fragment.cancelPay();
        }

    }
}
