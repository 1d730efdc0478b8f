/*
 * Binds the nw_dlg_table_welcome layout to six nullable variables (three texts and three click
 * listeners) and pushes them into a title TextView, a confirm TextView and two included
 * welcome-button bindings. Each setter stores its value, sets one bit in dirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits, copies only the changed values
 * into the views, then flushes the two child bindings. Instances come from the static inflate and
 * bind factories, which end in the constructor; the constructor maps the view tree and marks
 * everything dirty. Most methods first ask PatchProxy whether a replacement is registered on
 * changeQuickRedirect and, if so, return its dispatched result instead of running their own body.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * ViewDataBinding does the scheduling: requestRebind queues a pass that ends in executeBindings
 * below.
 */
public class TableWelcomeBinding extends ViewDataBinding {
    /**
     * Shared by all instances and static methods; each PatchProxy.isSupport call below receives it
     * along with a method-specific key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Describes the two included button layouts; the static block fills it and the constructor's
     * mapBindings call reads it.
     */
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bound variable with dirty bit 1; executeBindings hands it to secondButton as its click
     * listener.
     */
    @Nullable
    private View.OnClickListener firstClickListener;
    /**
     * Bound variable with dirty bit 2; executeBindings sets it on confirmView.
     */
    @Nullable
    private View.OnClickListener clickListener;
    /**
     * Bound variable with dirty bit 4; executeBindings passes it to secondButton.setText.
     */
    @Nullable
    private String firstText;
    /**
     * Bound variable with dirty bit 8; executeBindings writes it into titleView.
     */
    @Nullable
    private String titleText;
    /**
     * Bound variable with dirty bit 16; executeBindings hands it to firstButton as its click
     * listener.
     */
    @Nullable
    private View.OnClickListener secondClickListener;
    /**
     * Bound variable with dirty bit 32; executeBindings passes it to firstButton.setText.
     */
    @Nullable
    private String secondText;
    /**
     * Binding slot 0; nothing is bound to it beyond clearing its tag.
     */
    @NonNull
    private LinearLayout rootLayout;
    /**
     * Binding slot 1; receives titleText.
     */
    @NonNull
    public TextView titleView;
    /**
     * Binding slot 2; receives clickListener.
     */
    @NonNull
    public TextView confirmView;
    /**
     * Bits 1 through 32 each mark one variable as changed, and 64 marks a full rebind. Setters,
     * invalidateAll and executeBindings touch it under synchronized(this).
     */
    private long dirtyFlags;
    /**
     * Binding slot 3, an included child; its own pending state counts in hasPendingBindings.
     */
    @Nullable
    private WelcomeButtonDialogBinding firstButton;
    /**
     * Binding slot 4, an included child handled the same way as firstButton.
     */
    @Nullable
    private WelcomeButtonDialogBinding secondButton;
    /**
     * Null, so mapBindings looks up no extra views by id; only tagged views and the two includes
     * are bound.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;

    static {
        // Static initialization also goes through PatchProxy; when it dispatches, sIncludes and
        // sViewsWithIds are not assigned here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "93d156b46a1a331565196ba4cc289d0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "93d156b46a1a331565196ba4cc289d0f", new Class[0], Void.TYPE);
        } else {
            // Five slots: root 0, title 1, confirm 2 and the includes 3 and 4. The count must
            // match the 5 passed to mapBindings in the constructor.
            sIncludes = new ViewDataBinding.IncludedLayouts(5);
            // Two welcome buttons are included at binding indexes 3 and 4.
            sIncludes.setIncludes(0, new String[]{"nw_dlg_welcome_button", "nw_dlg_welcome_button"}, new int[]{3, 4}, new int[]{R.layout.nw_dlg_welcome_button, R.layout.nw_dlg_welcome_button});
            sViewsWithIds = null;
        }
    }

    /**
     * Reached from bind(View, DataBindingComponent) once the root tag has been checked.
     */
    public TableWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "8b0db52687888ce7440bc9befa42220f", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "8b0db52687888ce7440bc9befa42220f", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // All bits set; invalidateAll at the end of the constructor replaces this with 64.
        this.dirtyFlags = -1;
        // Walks the tree once and returns one entry per slot; the include slots come back as
        // WelcomeButtonDialogBinding instances.
        Object[] bindings = mapBindings(bindingComponent, root, 5, TableWelcomeBinding.sIncludes, TableWelcomeBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the data-binding tag the layout used to locate this view, so the tag is free
        // after mapping.
        this.rootLayout.setTag(null);
        this.firstButton = (WelcomeButtonDialogBinding) bindings[3];
        // Registers the included binding as a child of this one, so rebind requests from the child
        // go through this binding.
        this.setContainedBinding(this.firstButton);
        this.secondButton = (WelcomeButtonDialogBinding) bindings[4];
        this.setContainedBinding(this.secondButton);
        this.confirmView = (TextView) bindings[2];
        this.confirmView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view find this instance later.
        this.setRootTag(root);
        // Forces a first full pass, so every view receives its initial value even if no setter is
        // ever called.
        this.invalidateAll();
    }

    /**
     * Marks this binding and both children as entirely stale and schedules a pass.
     */
    @Override
    @SuppressWarnings(value = "all")
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eda098c82235782a61eb9de36cb8dc75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eda098c82235782a61eb9de36cb8dc75", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Assigning 64 replaces any pending per-variable bits. Every mask in executeBindings
            // includes 64, so the next pass reassigns each view.
            this.dirtyFlags = 64;
        }
        // The children are invalidated as well, so their own views refresh in the same pass.
        this.firstButton.invalidateAll();
        this.secondButton.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns false only when this binding's flags are zero and neither child reports pending
     * work.
     */
    @Override
    @SuppressWarnings(value = "all")
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7a6166670db9d2cb920be3c6fd706b5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7a6166670db9d2cb920be3c6fd706b5", new Class[0], Boolean.TYPE);
        }
        synchronized (this) {
            // Read under the lock, so a bit set by a setter on another thread is seen.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (!this.firstButton.hasPendingBindings()) {
            if (!this.secondButton.hasPendingBindings()) {
                return false;
            }

            return true;
        }

        return true;
    }

    /**
     * Routes a variable id to its setter and returns true; any other id returns false and leaves
     * state unchanged. Example: setVariable(18, "Hi") calls setTitleText and returns true, while
     * setVariable(99, x) returns false. A value of the wrong type throws ClassCastException from
     * the cast; null passes straight through.
     */
    @Override
    @SuppressWarnings(value = "all")
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Starts as true; only the final else clears it.
        boolean handled = true;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(variableId), value}, this, changeQuickRedirect, false, "32802a0acdc8dbb7301deb18c003cf60", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(variableId), value}, this, changeQuickRedirect, false, "32802a0acdc8dbb7301deb18c003cf60", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (7 == variableId) {
            this.setFirstClickListener(((View.OnClickListener) value));
        } else if (14 == variableId) {
            this.setClickListener(((View.OnClickListener) value));
        } else if (8 == variableId) {
            this.setFirstText(((String) value));
        } else if (18 == variableId) {
            this.setTitleText(((String) value));
        } else if (11 == variableId) {
            this.setSecondClickListener(((View.OnClickListener) value));
        } else if (12 == variableId) {
            this.setSecondText(((String) value));
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Same shape as the other five setters: store the value, OR in its bit, notify, then request a
     * rebind. Repeated calls before the pass runs coalesce, and the last value wins.
     */
    @SuppressWarnings(value = "all")
    public void setFirstClickListener(@Nullable View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "a4ad2bc6030cf58ea1fd4c786ee707c6", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "a4ad2bc6030cf58ea1fd4c786ee707c6", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.firstClickListener = listener;
        synchronized (this) {
            // Bit 1 is picked up by mask 65 in executeBindings.
            this.dirtyFlags |= 1;
        }
        // Notifies registered property callbacks with the same id that setVariable maps to this
        // setter.
        this.notifyPropertyChanged(7);
        // Called after the lock is released, so scheduling never happens while holding this
        // binding's monitor.
        super.requestRebind();
    }

    /**
     * Returns the stored value, which can be newer than what the views show until the next
     * executeBindings.
     */
    @Nullable
    public View.OnClickListener getFirstClickListener() {
        return this.firstClickListener;
    }

    /**
     * Bit 2; the listener ends up on confirmView.
     */
    @SuppressWarnings(value = "all")
    public void setClickListener(@Nullable View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "8f6c291fc5ce2b5e02fbd225710dde98", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "8f6c291fc5ce2b5e02fbd225710dde98", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * Bit 4; the text ends up in secondButton.
     */
    @SuppressWarnings(value = "all")
    public void setFirstText(@Nullable String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "b9b433b6bc87c6bec2af7fb268f906b9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "b9b433b6bc87c6bec2af7fb268f906b9", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.firstText = text;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getFirstText() {
        return this.firstText;
    }

    /**
     * Bit 8; the text ends up in titleView.
     */
    @SuppressWarnings(value = "all")
    public void setTitleText(@Nullable String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "10f2fbc046a32fc89bacae536307087d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "10f2fbc046a32fc89bacae536307087d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.titleText = text;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public String getTitleText() {
        return this.titleText;
    }

    /**
     * Bit 16; executeBindings tests it with flags & 80 and hands the listener to firstButton.
     */
    @SuppressWarnings(value = "all")
    public void setSecondClickListener(@Nullable View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ace3db13e3875af7f2fb4952928429f2", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ace3db13e3875af7f2fb4952928429f2", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.secondClickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getSecondClickListener() {
        return this.secondClickListener;
    }

    /**
     * Bit 32; the text ends up in firstButton.
     */
    @SuppressWarnings(value = "all")
    public void setSecondText(@Nullable String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "336bdaeb0e980c614dfd75b72912d0b5", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "336bdaeb0e980c614dfd75b72912d0b5", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.secondText = text;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public String getSecondText() {
        return this.secondText;
    }

    /**
     * Propagates the owner to both children, so they follow the same lifecycle as this binding.
     */
    @Override
    @SuppressWarnings(value = "all")
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (PatchProxy.isSupport(new Object[]{owner}, this, changeQuickRedirect, false, "cbf463f671bf520a6b43a8613db20305", 4611686018427387904L, new Class[]{LifecycleOwner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner}, this, changeQuickRedirect, false, "cbf463f671bf520a6b43a8613db20305", new Class[]{LifecycleOwner.class}, Void.TYPE);
            return;
        }
        super.setLifecycleOwner(owner);
        this.firstButton.setLifecycleOwner(owner);
        this.secondButton.setLifecycleOwner(owner);
    }

    @Override
    @SuppressWarnings(value = "all")
    public void executeBindings() {
        // Holds the snapshot of dirtyFlags that decides which views this pass touches.
        long flags;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "904fb43027b463114f3992f7205bf20a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "904fb43027b463114f3992f7205bf20a", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Snapshot and clear together under the lock. A setter running after this sets a fresh
            // bit that the next pass handles, instead of having it wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Fields are read after the lock, so a value changed between the snapshot and here is
        // applied now and again on the next pass.
        View.OnClickListener firstClick = this.firstClickListener;
        View.OnClickListener click = this.clickListener;
        String firstTextValue = this.firstText;
        String titleTextValue = this.titleText;
        View.OnClickListener secondClick = this.secondClickListener;
        String secondTextValue = this.secondText;
        // Bit 0x40 marks a full rebind; each mask also holds one variable's own bit.
        long firstClickDirty = flags & 65;
        // Example: after only setTitleText, flags is 8. 8 & 72 = 8, so the title updates, while 8
        // & 65, 8 & 66, 8 & 68, 8 & 96 and 8 & 80 are all 0, so nothing else is touched. After
        // invalidateAll, flags is 64 and every mask is nonzero.
        long clickDirty = flags & 66;
        long firstTextDirty = flags & 68;
        long titleTextDirty = flags & 72;
        long secondTextDirty = flags & 96;
        // 80 is 64 | 16, the secondClickListener bit, tested inline without a local.
        if ((flags & 80) != 0) {
            // firstButton receives secondClickListener and secondText, and secondButton receives
            // firstClickListener and firstText.
            this.firstButton.setClickListener(secondClick);
        }

        if (secondTextDirty != 0) {
            this.firstButton.setText(secondTextValue);
        }

        if (firstClickDirty != 0) {
            this.secondButton.setClickListener(firstClick);
        }

        if (firstTextDirty != 0) {
            this.secondButton.setText(firstTextValue);
        }

        if (clickDirty != 0) {
            // A null clickListener is passed through, removing any previous handler on
            // confirmView.
            this.confirmView.setOnClickListener(click);
        }

        if (titleTextDirty != 0) {
            // The adapter compares the new text with the current one and skips the update when
            // they match.
            TextViewBindingAdapter.setText(this.titleView, titleTextValue);
        }

        // The children are flushed last, so values just pushed into them reach their views in this
        // same pass.
        executeBindingsOn(this.firstButton);
        executeBindingsOn(this.secondButton);
    }

    @Override
    @SuppressWarnings(value = "all")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 in the constructor), so there is nothing to
        // react to.
        return false;
    }

    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static TableWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "206252dab11ad4978afacc1ab93a3fd5", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TableWelcomeBinding.class)) {
            return (TableWelcomeBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "206252dab11ad4978afacc1ab93a3fd5", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TableWelcomeBinding.class);
        }

        return TableWelcomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "e9f0f43f3beeffb4c910956785accd3c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, TableWelcomeBinding.class)) {
            return (TableWelcomeBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "e9f0f43f3beeffb4c910956785accd3c", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, TableWelcomeBinding.class);
        }

        // DataBindingUtil.inflate builds the view tree and returns its binding, which this factory
        // casts to this class.
        return (TableWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.nw_dlg_table_welcome, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default DataBindingComponent.
     */
    @NonNull
    public static TableWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "8a1f4f5cc7f00bd7f7d265906257c9c7", 4611686018427387904L, new Class[]{LayoutInflater.class}, TableWelcomeBinding.class)) {
            return (TableWelcomeBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "8a1f4f5cc7f00bd7f7d265906257c9c7", new Class[]{LayoutInflater.class}, TableWelcomeBinding.class);
        }

        return TableWelcomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "db6a70a8daa90888f44becccee34f1ca", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, TableWelcomeBinding.class)) {
            return (TableWelcomeBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "db6a70a8daa90888f44becccee34f1ca", new Class[]{LayoutInflater.class, DataBindingComponent.class}, TableWelcomeBinding.class);
        }

        // Inflates with no parent and no attach, then goes through bind, so the root tag check
        // still applies.
        return TableWelcomeBinding.bind(inflater.inflate(R.layout.nw_dlg_table_welcome, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default DataBindingComponent.
     */
    @NonNull
    public static TableWelcomeBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "5ff82b4aadf4f0c6234f744e1fb8c832", 4611686018427387904L, new Class[]{View.class}, TableWelcomeBinding.class)) {
            return (TableWelcomeBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "5ff82b4aadf4f0c6234f744e1fb8c832", new Class[]{View.class}, TableWelcomeBinding.class);
        }

        return TableWelcomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "41fff8379877281f507faea11c551550", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, TableWelcomeBinding.class)) {
            return (TableWelcomeBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "41fff8379877281f507faea11c551550", new Class[]{View.class, DataBindingComponent.class}, TableWelcomeBinding.class);
        }

        // Only the root of this layout carries this tag. Any other view, or one with no tag,
        // throws here before a binding is built.
        if (!"layout/nw_dlg_table_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        // Creates a new instance on each call; the constructor requests the first full bind.
        return new TableWelcomeBinding(bindingComponent, view);
    }
}
