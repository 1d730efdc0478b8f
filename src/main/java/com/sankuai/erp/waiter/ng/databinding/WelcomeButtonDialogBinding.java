/*
 * Binds the welcome-button dialog layout (R.layout.nw_dlg_welcome_button) to two bindable values,
 * a click listener and a text string, and applies both to the layout's TextView. Each setter
 * stores its value, ORs in its own dirty bit, notifies observers with a matching property id and
 * schedules a rebind. setVariable routes the generic ids 9 and 18 to those setters.
 * executeBindings later takes a snapshot of the bits, clears them under the lock, and writes only
 * the values whose own bit or the full-invalidate bit is set. Instances come from the inflate
 * overloads or from bind, which checks the root's layout tag.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.DishShadowLayout;

public class WelcomeButtonDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private DishShadowLayout mboundView0;
    @NonNull
    private TextView mboundView1;
    /**
     * Bit 1 means the listener changed, bit 2 means the text changed, and bit 4 means full
     * invalidation. A value of 0 means nothing is pending.
     */
    private long mDirtyFlags;

    @Nullable
    private View.OnClickListener mClickListener;

    @Nullable
    private String mText;

    static {
        // Nothing is set up statically; the block only offers class initialization to PatchProxy.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "55e3b77cbfa54e60fae49856ee52f21a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "55e3b77cbfa54e60fae49856ee52f21a", new Class[0], Void.TYPE);
        }
    }

    public WelcomeButtonDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "10f832248101bbaf945de763001301cc", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "10f832248101bbaf945de763001301cc", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // Set before mapBindings; invalidateAll narrows it to 4 at the end of the constructor.
        this.mDirtyFlags = -1;
        Object[] mapped = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (DishShadowLayout) mapped[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) mapped[1];
        // Both views' tags were consumed by mapBindings and are cleared so they hold no binding
        // markers.
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        // Schedules the first pass with bit 4, so the initial null listener and null text are both
        // written even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5d120c402487643e2520be7723001df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5d120c402487643e2520be7723001df", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone covers both values, because the masks 5 and 6
            // in executeBindings each include 4, so pending bits 1 and 2 need not be kept.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "919b94c7a773e1c14f60c84b1f769009", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "919b94c7a773e1c14f60c84b1f769009", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, "1feed444c749ad4c13f296111f261555", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), variable}, this, changeQuickRedirect, false, "1feed444c749ad4c13f296111f261555", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows nothing was stored. A value of the wrong type for id
        // 9 or 18 throws ClassCastException at the cast.
        if (9 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (18 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        if (PatchProxy.isSupport(new Object[]{ClickListener}, this, changeQuickRedirect, false, "cdc609c0308854d2c492bd80fdbe980d", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ClickListener}, this, changeQuickRedirect, false, "cdc609c0308854d2c492bd80fdbe980d", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The field is stored before its bit is set, so a pass that sees bit 1 also sees the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized (this) {
            // ORing keeps any pending text bit, so a listener change between passes does not drop
            // a queued text update.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings rather than running it. Several setter calls
        // before the pass runs collapse into one pass; for example, both setters give flags 3.
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setText(@Nullable String Text) {
        if (PatchProxy.isSupport(new Object[]{Text}, this, changeQuickRedirect, false, "e1c61b4004d3e7075da805c7fdbe90f4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Text}, this, changeQuickRedirect, false, "e1c61b4004d3e7075da805c7fdbe90f4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.mText = Text;
        synchronized (this) {
            // Bit 2 is tested by mask 6 in executeBindings, so only the text write runs for this
            // change.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public String getText() {
        return this.mText;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d142a0ef4305a8c09d8e48d5005d109", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d142a0ef4305a8c09d8e48d5005d109", new Class[0], Void.TYPE);
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // A setter that runs after this snapshot sets its bit again and requests another pass,
            // so its value is applied then, even if this pass has already read the old field.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        String text = this.mText;
        // Example: after setText alone the flags are 2; 2 & 5 = 0 skips the listener, and 2 & 6 =
        // 2 writes the text. After invalidateAll the flags are 4, and both branches run.
        if ((dirtyFlags & 5) != 0) {
            // The listener is passed on even when it is null.
            DataBindingAdapter.onClick(this.mboundView1, clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // unchanged values.
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }

    @NonNull
    public static WelcomeButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b5166fb9696949e9d2a6622ae2b5df0e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WelcomeButtonDialogBinding.class)) {
            return (WelcomeButtonDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b5166fb9696949e9d2a6622ae2b5df0e", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WelcomeButtonDialogBinding.class);
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "99037cbdba66770f3a51bbe5eea911e0", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, WelcomeButtonDialogBinding.class)) {
            return (WelcomeButtonDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "99037cbdba66770f3a51bbe5eea911e0", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, WelcomeButtonDialogBinding.class);
        }
        // The cast relies on DataBindingUtil having this class registered for the dialog layout.
        return (WelcomeButtonDialogBinding) DataBindingUtil.inflate(inflater, R.layout.nw_dlg_welcome_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WelcomeButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "56fe37529c70a854d056db7c2064c30c", 4611686018427387904L, new Class[]{LayoutInflater.class}, WelcomeButtonDialogBinding.class)) {
            return (WelcomeButtonDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "56fe37529c70a854d056db7c2064c30c", new Class[]{LayoutInflater.class}, WelcomeButtonDialogBinding.class);
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "4804d71a36868b194d7171ee5b35e3c9", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, WelcomeButtonDialogBinding.class)) {
            return (WelcomeButtonDialogBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "4804d71a36868b194d7171ee5b35e3c9", new Class[]{LayoutInflater.class, DataBindingComponent.class}, WelcomeButtonDialogBinding.class);
        }
        // Inflates without a parent and then goes through bind, so the layout tag is verified.
        return bind(inflater.inflate(R.layout.nw_dlg_welcome_button, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static WelcomeButtonDialogBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "bfba6fb6ed8d8cdbe1f98f63e4ad7baa", 4611686018427387904L, new Class[]{View.class}, WelcomeButtonDialogBinding.class)) {
            return (WelcomeButtonDialogBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "bfba6fb6ed8d8cdbe1f98f63e4ad7baa", new Class[]{View.class}, WelcomeButtonDialogBinding.class);
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeButtonDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "ce865e0521e38718f0c2b3d448422bf7", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, WelcomeButtonDialogBinding.class)) {
            return (WelcomeButtonDialogBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "ce865e0521e38718f0c2b3d448422bf7", new Class[]{View.class, DataBindingComponent.class}, WelcomeButtonDialogBinding.class);
        } else if ("layout/nw_dlg_welcome_button_0".equals(view.getTag())) {
            return new WelcomeButtonDialogBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind here.
        return false;
    }
}
