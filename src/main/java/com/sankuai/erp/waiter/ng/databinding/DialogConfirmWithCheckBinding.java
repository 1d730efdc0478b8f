/*
 * Binds a confirm dialog layout to a ConfirmWithCheckDialog model and pushes the model's
 * observable title, content, message, button texts, title visibility and left alignment into the
 * views. The static inflate and bind methods create the binding. The constructor maps the layout's
 * views into fields, and setViewModel stores the model and marks it dirty. Each model field is
 * registered in its own slot, so a change reported through onFieldChange sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views whose bits are set. Each method except getViewModel first
 * offers the call to a PatchProxy redirect and skips its own body when the redirect takes it.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmWithCheckDialog;

public class DialogConfirmWithCheckBinding extends ViewDataBinding {
    /**
     * Redirect slot passed to PatchProxy.isSupport at the top of the methods; when isSupport
     * reports true, the method's arguments go to accessDispatch and the method's own body does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public LinearLayout checkBoxBar;
    @NonNull
    public AppCompatCheckBox checkBox;
    @NonNull
    public TextView checkBoxText;
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public TextView titleText;
    @NonNull
    public TextView contentText;
    @NonNull
    public TextView leftButton;
    @NonNull
    public TextView rightButton;
    @NonNull
    public TextView messageText;
    @NonNull
    private LinearLayout buttonBar;
    /**
     * Bits: 1 content, 2 title, 4 title visibility, 8 right button text, 16 left alignment, 32
     * left button text, 64 message, 128 view model replaced, 256 full invalidate. Every mask in
     * executeBindings includes 128 and 256, so a new model or invalidateAll refreshes every view.
     */
    private long mDirtyFlags;
    @Nullable
    private ConfirmWithCheckDialog mViewModel;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5490d6bdb652508d13666e128b0a9634", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5490d6bdb652508d13666e128b0a9634", new Class[0], Void.TYPE);
        } else {
            // Indexes 7 to 9 follow slots 0 to 6, which the tagged views take, so mapBindings must
            // be given at least 10 slots, as the constructor does.
            sViewsWithIds.put(R.id.check_box_bar, 7);
            sViewsWithIds.put(R.id.dialog_checkbox, 8);
            sViewsWithIds.put(R.id.dialog_checkbox_txt, 9);
        }
    }

    public DialogConfirmWithCheckBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // 7 is the number of observable slots, matching the localFieldId cases 0 to 6 in
        // onFieldChange and the slot numbers passed to updateRegistration in executeBindings.
        super(component, view, 7);
        // If the redirect takes the constructor, it returns before any view field is assigned, so
        // those fields stay null.
        if (PatchProxy.isSupport(new Object[]{component, view}, this, changeQuickRedirect, false, "b2c7893e8eba758cbe3b66351a826082", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{component, view}, this, changeQuickRedirect, false, "b2c7893e8eba758cbe3b66351a826082", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // This value is short-lived: invalidateAll at the end replaces it with 256.
        this.mDirtyFlags = -1L;
        // Walks the inflated hierarchy once and fills a 10-slot array: slots 0 to 6 come from the
        // views' binding tags, and 7 to 9 come from sViewsWithIds.
        Object[] mapBindings = mapBindings(component, view, 10, sIncludes, sViewsWithIds);
        // The check box row views have no binding expressions, so they are only looked up and
        // their tags stay as they are.
        this.checkBoxBar = (LinearLayout) mapBindings[7];
        this.checkBox = (AppCompatCheckBox) mapBindings[8];
        this.checkBoxText = (TextView) mapBindings[9];
        this.rootLayout = (LinearLayout) mapBindings[0];
        // Views reached through binding tags have that tag cleared once they are found.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) mapBindings[5];
        this.titleText.setTag(null);
        this.contentText = (TextView) mapBindings[6];
        this.contentText.setTag(null);
        // The button bar is private and not read again here; only its tag is cleared.
        this.buttonBar = (LinearLayout) mapBindings[4];
        this.buttonBar.setTag(null);
        this.leftButton = (TextView) mapBindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (TextView) mapBindings[2];
        this.rightButton.setTag(null);
        this.messageText = (TextView) mapBindings[1];
        this.messageText.setTag(null);
        // Marks the root view as belonging to this binding, so it can be found from the view
        // later.
        setRootTag(view);
        // Sets mDirtyFlags to 256 and requests a rebind, so the first executeBindings refreshes
        // every view even before a model is set.
        invalidateAll();
    }

    /**
     * Slot 4 (leftAligned). A fieldId of 0 marks bit 16 and returns true, which tells the library
     * to rebind; any other property id is ignored.
     */
    private boolean onGravityChanged(ObservableField<Boolean> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "e9b655bb6c98047096423033a586d72e", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "e9b655bb6c98047096423033a586d72e", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        // Listeners may arrive off the UI thread, so the bit is set under the same lock that
        // executeBindings uses to read and clear the flags.
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 6 (message); marks bit 64 only for fieldId 0.
     */
    private boolean onTextFiveChanged(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "bc860f76461809d286c9be817e3c7615", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "bc860f76461809d286c9be817e3c7615", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 5 (leftButtonText); marks bit 32 only for fieldId 0.
     */
    private boolean onTextFourChanged(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "e061d33ea6f8f4c1a0bf87630e251acd", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "e061d33ea6f8f4c1a0bf87630e251acd", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 0 (content); marks bit 1 only for fieldId 0.
     */
    private boolean onTextOneChanged(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "3f59d1dffa77a9201a62ed27568715d6", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "3f59d1dffa77a9201a62ed27568715d6", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 3 (rightButtonText); marks bit 8 only for fieldId 0.
     */
    private boolean onTextThreeChanged(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "7fefc0fb3fefca589b02622e400295d3", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "7fefc0fb3fefca589b02622e400295d3", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 1 (title); marks bit 2 only for fieldId 0.
     */
    private boolean onTextTwoChanged(ObservableField<String> observableField, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "5c303e102c18cf0c6e37ddb2123a9a62", 4611686018427387904L, new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{observableField, new Integer(fieldId)}, this, changeQuickRedirect, false, "5c303e102c18cf0c6e37ddb2123a9a62", new Class[]{ObservableField.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 (titleVisibility, a LiveData rather than an ObservableField); marks bit 4 only for
     * fieldId 0.
     */
    private boolean onVisibilityChanged(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "9b2125e4ffe772e7da3e5b0258d03c92", 4611686018427387904L, new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mutableLiveData, new Integer(fieldId)}, this, changeQuickRedirect, false, "9b2125e4ffe772e7da3e5b0258d03c92", new Class[]{MutableLiveData.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Uses the default DataBindingComponent and no parent.
     */
    @NonNull
    public static DialogConfirmWithCheckBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "2c8bd81f069ba5a27bebac2a498154dd", 4611686018427387904L, new Class[]{LayoutInflater.class}, DialogConfirmWithCheckBinding.class)) {
            return (DialogConfirmWithCheckBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "2c8bd81f069ba5a27bebac2a498154dd", new Class[]{LayoutInflater.class}, DialogConfirmWithCheckBinding.class);
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmWithCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent component) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, component}, null, changeQuickRedirect, true, "4d8da4966a3bde68d807b5151ee08683", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogConfirmWithCheckBinding.class)) {
            return (DialogConfirmWithCheckBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, component}, null, changeQuickRedirect, true, "4d8da4966a3bde68d807b5151ee08683", new Class[]{LayoutInflater.class, DataBindingComponent.class}, DialogConfirmWithCheckBinding.class);
        }
        // Inflates without a parent and without attaching, then goes through bind, so the root tag
        // check in bind applies here too.
        return bind(layoutInflater.inflate(R.layout.nw_dialog_confirm_with_check, null, false), component);
    }

    @NonNull
    public static DialogConfirmWithCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "76817feb1af20c61b69317d7b1a2ac92", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogConfirmWithCheckBinding.class)) {
            return (DialogConfirmWithCheckBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "76817feb1af20c61b69317d7b1a2ac92", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogConfirmWithCheckBinding.class);
        }
        // Forwards to the four-argument overload with the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmWithCheckBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable DataBindingComponent component) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), component}, null, changeQuickRedirect, true, "c548cc4abaa62870b89fbaa9bf7672e4", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogConfirmWithCheckBinding.class)) {
            return (DialogConfirmWithCheckBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0), component}, null, changeQuickRedirect, true, "c548cc4abaa62870b89fbaa9bf7672e4", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, DialogConfirmWithCheckBinding.class);
        }
        // DataBindingUtil resolves the layout to this binding class; the cast holds as long as the
        // layout's root tag names this layout.
        return (DialogConfirmWithCheckBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_dialog_confirm_with_check, viewGroup, attachToParent, component);
    }

    @NonNull
    public static DialogConfirmWithCheckBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "4ee39226fa94bee95e9d451bd3de7d74", 4611686018427387904L, new Class[]{View.class}, DialogConfirmWithCheckBinding.class)) {
            return (DialogConfirmWithCheckBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "4ee39226fa94bee95e9d451bd3de7d74", new Class[]{View.class}, DialogConfirmWithCheckBinding.class);
        }
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConfirmWithCheckBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (PatchProxy.isSupport(new Object[]{view, component}, null, changeQuickRedirect, true, "705e434ca85b595dadfce4be59e94262", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, DialogConfirmWithCheckBinding.class)) {
            return (DialogConfirmWithCheckBinding) PatchProxy.accessDispatch(new Object[]{view, component}, null, changeQuickRedirect, true, "705e434ca85b595dadfce4be59e94262", new Class[]{View.class, DataBindingComponent.class}, DialogConfirmWithCheckBinding.class);
        } else if ("layout/nw_dialog_confirm_with_check_0".equals(view.getTag())) {
            // The tag check guards against binding a view inflated from another layout to this
            // class.
            return new DialogConfirmWithCheckBinding(component, view);
        } else {
            // Any other tag fails, including a missing one; a null tag yields a message ending in
            // "null".
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    /**
     * Refreshes the views from the model. Example: only the title changes, so the flags are 2. The
     * outer mask 511 matches, 386 matches, so the title is re-read and set. The content mask 385
     * does not match, so content stays null and contentText is not touched, because its setter
     * uses the same mask.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        int gravity;
        String content;
        int titleVisibility;
        int rightButtonVisibility;
        String rightButtonText;
        String title;
        String leftButtonText;
        String message;
        int messageVisibility;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efcc018ac139b17ac78877fdc37d198c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efcc018ac139b17ac78877fdc37d198c", new Class[0], Void.TYPE);
            return;
        }
        // Copy and clear under the lock, so a change reported while the views are updating sets
        // fresh bits and starts another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs at the same time.
        ConfirmWithCheckDialog confirmWithCheckDialog = this.mViewModel;
        // 511 covers all nine bits; if none is set, every view setter below is skipped too.
        if ((511 & dirtyFlags) != 0) {
            // 385 is content (1) plus model (128) plus invalidate (256). The other masks follow
            // the same pattern with their own bit.
            if ((385 & dirtyFlags) != 0) {
                ObservableField<String> contentField;
                if (confirmWithCheckDialog != null) {
                    contentField = confirmWithCheckDialog.content;
                } else {
                    contentField = null;
                }
                // Moves slot 0's listener to the current model's field; with a null field, the
                // slot is left with no source.
                updateRegistration(0, contentField);
                if (contentField != null) {
                    content = contentField.get();
                } else {
                    content = null;
                }
            } else {
                content = null;
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableField<String> titleField;
                if (confirmWithCheckDialog != null) {
                    titleField = confirmWithCheckDialog.title;
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 388) != 0) {
                MutableLiveData<Integer> titleVisibilityData;
                if (confirmWithCheckDialog != null) {
                    titleVisibilityData = confirmWithCheckDialog.titleVisibility;
                } else {
                    titleVisibilityData = null;
                }
                // LiveData goes through a separate registration. The data binding library observes
                // it only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(2, titleVisibilityData);
                // The title is only shown when the value is exactly 1
                boolean showTitle = ViewDataBinding.safeUnbox(titleVisibilityData != null ? titleVisibilityData.getValue() : null) == 1;
                // This repeats the enclosing mask, so it always holds here. The extra bits it sets
                // are not read by any setter below.
                if ((dirtyFlags & 388) != 0) {
                    if (showTitle) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (showTitle) {
                    titleVisibility = 0;
                } else {
                    titleVisibility = 8;
                }
            } else {
                // This default is never applied: the titleText visibility setter uses the same
                // mask 388.
                titleVisibility = 0;
            }
            if ((392 & dirtyFlags) != 0) {
                ObservableField<String> rightButtonTextField;
                if (confirmWithCheckDialog != null) {
                    rightButtonTextField = confirmWithCheckDialog.rightButtonText;
                } else {
                    rightButtonTextField = null;
                }
                updateRegistration(3, rightButtonTextField);
                if (rightButtonTextField != null) {
                    rightButtonText = rightButtonTextField.get();
                } else {
                    rightButtonText = null;
                }
                // A null text and an empty text both count as empty, so either one hides the right
                // button (8 is GONE, 0 is VISIBLE).
                boolean isEmpty = TextUtils.isEmpty(rightButtonText);
                if ((dirtyFlags & 392) != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (isEmpty) {
                    rightButtonVisibility = 8;
                } else {
                    rightButtonVisibility = 0;
                }
            } else {
                rightButtonText = null;
                rightButtonVisibility = 0;
            }
            if ((400 & dirtyFlags) != 0) {
                ObservableField<Boolean> leftAlignedField;
                if (confirmWithCheckDialog != null) {
                    leftAlignedField = confirmWithCheckDialog.leftAligned;
                } else {
                    leftAlignedField = null;
                }
                updateRegistration(4, leftAlignedField);
                // safeUnbox turns a missing or null Boolean into false, so the views fall back to
                // centred text.
                boolean leftAligned = ViewDataBinding.safeUnbox(leftAlignedField != null ? leftAlignedField.get() : null);
                if ((dirtyFlags & 400) != 0) {
                    if (leftAligned) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // 3 is Gravity.LEFT, 17 is Gravity.CENTER
                if (leftAligned) {
                    gravity = 3;
                } else {
                    gravity = 17;
                }
            } else {
                // This default is never applied: setGravity runs only under mask 400.
                gravity = 0;
            }
            if ((416 & dirtyFlags) != 0) {
                ObservableField<String> leftButtonTextField;
                if (confirmWithCheckDialog != null) {
                    leftButtonTextField = confirmWithCheckDialog.leftButtonText;
                } else {
                    leftButtonTextField = null;
                }
                updateRegistration(5, leftButtonTextField);
                if (leftButtonTextField != null) {
                    leftButtonText = leftButtonTextField.get();
                } else {
                    leftButtonText = null;
                }
            } else {
                leftButtonText = null;
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableField<String> messageField;
                if (confirmWithCheckDialog != null) {
                    messageField = confirmWithCheckDialog.message;
                } else {
                    messageField = null;
                }
                updateRegistration(6, messageField);
                if (messageField != null) {
                    message = messageField.get();
                } else {
                    message = null;
                }
                // A null or empty message hides messageText entirely rather than showing a blank
                // line.
                boolean isMessageEmpty = TextUtils.isEmpty(message);
                if ((dirtyFlags & 448) != 0) {
                    if (isMessageEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (isMessageEmpty) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                message = null;
                messageVisibility = 0;
            }
        } else {
            // None of these defaults reaches a view: each setter below needs one of the bits whose
            // absence led here.
            gravity = 0;
            content = null;
            titleVisibility = 0;
            rightButtonVisibility = 0;
            rightButtonText = null;
            title = null;
            leftButtonText = null;
            message = null;
            messageVisibility = 0;
        }
        // Each setter is guarded by its own field's mask, so a single changed field updates only
        // its views.
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 388) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
        }
        if ((dirtyFlags & 400) != 0) {
            // One alignment flag drives both the left button and the message text.
            this.leftButton.setGravity(gravity);
            this.messageText.setGravity(gravity);
        }
        if ((dirtyFlags & 416) != 0) {
            TextViewBindingAdapter.setText(this.leftButton, leftButtonText);
        }
        if ((dirtyFlags & 392) != 0) {
            TextViewBindingAdapter.setText(this.rightButton, rightButtonText);
            // Text and visibility come from the same read, so the button is shown exactly when it
            // has text.
            this.rightButton.setVisibility(rightButtonVisibility);
        }
        if ((dirtyFlags & 448) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setVisibility(messageVisibility);
        }
    }

    /**
     * Assigns 256 instead of OR-ing it in. Pending bits are dropped, but nothing is lost, because
     * 256 is part of every mask and so forces every view to refresh.
     */
    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07d87d830dc43d6aa7d18498c7109f6f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07d87d830dc43d6aa7d18498c7109f6f", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * True while any bit is still pending, including right after construction or setViewModel and
     * before executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cef17ef4371058980ac7ef0eeb3d202d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cef17ef4371058980ac7ef0eeb3d202d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns the model last passed to setViewModel or setVariable, or null.
     */
    @Nullable
    public ConfirmWithCheckDialog getViewModel() {
        return this.mViewModel;
    }

    /**
     * The data binding library calls this when a registered observable changes. localFieldId is
     * the slot number used in executeBindings, which selects the matching handler and bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "0f3873fc79243c893e8487e6a5c2caff", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, "0f3873fc79243c893e8487e6a5c2caff", new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        switch (localFieldId) {
            case 0:
                return onTextOneChanged((ObservableField) object, fieldId);
            case 1:
                return onTextTwoChanged((ObservableField) object, fieldId);
            case 2:
                return onVisibilityChanged((MutableLiveData) object, fieldId);
            case 3:
                return onTextThreeChanged((ObservableField) object, fieldId);
            case 4:
                return onGravityChanged((ObservableField) object, fieldId);
            case 5:
                return onTextFourChanged((ObservableField) object, fieldId);
            case 6:
                return onTextFiveChanged((ObservableField) object, fieldId);
            // An unknown slot reports no change, so no rebind is requested.
            default:
                return false;
        }
    }

    /**
     * Variable id 3 is the only id this binding accepts; any other id returns false so the caller
     * knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "7b978a8b5ec309222bf7ec0889fce9fa", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, "7b978a8b5ec309222bf7ec0889fce9fa", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (3 != variableId) {
            return false;
        } else {
            // The cast fails with a ClassCastException if a non-null object of another type is
            // passed for id 3.
            setViewModel((ConfirmWithCheckDialog) variable);
            return handled;
        }
    }

    public void setViewModel(@Nullable ConfirmWithCheckDialog confirmWithCheckDialog) {
        if (PatchProxy.isSupport(new Object[]{confirmWithCheckDialog}, this, changeQuickRedirect, false, "b42c9589d950a817acb523b55f555198", 4611686018427387904L, new Class[]{ConfirmWithCheckDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirmWithCheckDialog}, this, changeQuickRedirect, false, "b42c9589d950a817acb523b55f555198", new Class[]{ConfirmWithCheckDialog.class}, Void.TYPE);
            return;
        }
        // The reference is stored before the dirty bit is set, so the rebind that follows sees the
        // new model.
        this.mViewModel = confirmWithCheckDialog;
        synchronized (this) {
            // Bit 128 is in every mask, so executeBindings re-registers all seven slots against
            // the new model and refreshes every view.
            this.mDirtyFlags |= 128;
        }
        // Reports variable 3 as changed, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it now; hasPendingBindings stays true until
        // it runs.
        super.requestRebind();
    }
}
