/*
 * Binds the member scan layout to a MemberScanActivity: it looks up the root layout, camera toggle
 * text, toolbar and scan view, and sends clicks on the toggle text to the activity. Instances come
 * from the static inflate and bind factories, which end in the constructor once the root view's
 * tag is confirmed. A long dirtyFlags bit set, guarded by the instance lock, records pending work:
 * invalidateAll sets bit 2, setActivity sets bit 1, and executeBindings takes and clears the whole
 * set, wiring the click listener only when bit 2 was present. Most methods first offer the call to
 * PatchProxy and skip their own body when it takes the dispatch.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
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
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.activity.scan.MemberScanActivity;

/**
 * Implements OnClickListener.Listener so the OnClickListener built in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class MemberScanActivityBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Static, so one value is passed to every PatchProxy check made by the instances and by the
     * static factories.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static SparseIntArray sViewsWithIds;
    @NonNull
    public TextView cameraToggleText;
    @NonNull
    public ZXingView scanView;
    @Nullable
    public View toolbar;
    @NonNull
    private LinearLayout rootLayout;
    @Nullable
    private MemberScanActivity activity;
    @Nullable
    private View.OnClickListener clickCallback;
    /**
     * Bit 1 means the activity changed and bit 2 means a full rebind was requested; zero means
     * nothing is pending. It is read and written under the instance lock.
     */
    private long dirtyFlags;

    static {
        // If PatchProxy takes the dispatch, the id table is not built here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f6cdbb0627e1e9ed54523125276b627a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f6cdbb0627e1e9ed54523125276b627a", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            // These slot numbers must match the indexes the constructor reads: toolbar from slot 2
            // and scan view from slot 3.
            sViewsWithIds.put(R.id.view_toolbar, 2);
            sViewsWithIds.put(R.id.view_scan, 3);
        }
    }

    public MemberScanActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // When PatchProxy takes the dispatch, none of the fields below are assigned.
        if (PatchProxy.isSupport(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "4f61a71608d41e72e842777c2a7ae519", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, view}, this, changeQuickRedirect, false, "4f61a71608d41e72e842777c2a7ae519", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }
        // All bits are set so the binding counts as dirty from the start; invalidateAll at the end
        // narrows this to bit 2.
        this.dirtyFlags = -1;
        // Four slots: 0 is the root and 1 is the toggle text, both found without ids, while 2 and
        // 3 come from sViewsWithIds.
        Object[] mapBindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) mapBindings[0];
        // Tags were only needed to locate these views, so they are cleared once the views are held
        // in fields.
        this.rootLayout.setTag(null);
        this.cameraToggleText = (TextView) mapBindings[1];
        this.cameraToggleText.setTag(null);
        this.scanView = (ZXingView) mapBindings[3];
        this.toolbar = (View) mapBindings[2];
        // Links the root view to this binding so later lookups on that view return this instance.
        setRootTag(view);
        // One listener with source id 1 is made here and reused on every rebind, so the toggle
        // text always receives the same object.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21fb76b6f35be5c1e38f493c9c57b851", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21fb76b6f35be5c1e38f493c9c57b851", new Class[0], Void.TYPE);
            return;
        }
        synchronized (this) {
            // Plain assignment, not OR, so a pending bit 1 is dropped; nothing is lost, because
            // executeBindings acts only on bit 2.
            this.dirtyFlags = 2;
        }
        // Schedules executeBindings rather than running it now, so several changes can be merged
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f0d5987118102ed8f47d847deb744a0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f0d5987118102ed8f47d847deb744a0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        synchronized (this) {
            // True while any bit is set; it turns false only after executeBindings clears the
            // flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (PatchProxy.isSupport(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "554286d0807ab025cb0bdf5d52768108", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId), obj}, this, changeQuickRedirect, false, "554286d0807ab025cb0bdf5d52768108", new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        } else if (3 != variableId) {
            return false;
        } else {
            setActivity((MemberScanActivity) obj);
            return true;
        }
    }

    public void setActivity(@Nullable MemberScanActivity memberScanActivity) {
        if (PatchProxy.isSupport(new Object[]{memberScanActivity}, this, changeQuickRedirect, false, "4c4552a28cfe16ea5c2a8fd6604049f3", 4611686018427387904L, new Class[]{MemberScanActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberScanActivity}, this, changeQuickRedirect, false, "4c4552a28cfe16ea5c2a8fd6604049f3", new Class[]{MemberScanActivity.class}, Void.TYPE);
            return;
        }
        // The field is written outside the lock; only the flag update below is synchronized.
        this.activity = memberScanActivity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id 3 that setVariable accepts, so observers of that id are told the
        // activity changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MemberScanActivity getActivity() {
        return this.activity;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8640bc4328494a3e19090cd4993d23e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8640bc4328494a3e19090cd4993d23e", new Class[0], Void.TYPE);
            return;
        }
        long j;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a change that arrives after this
            // point sets fresh bits and triggers another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberScanActivity memberScanActivity = this.activity;
        // Example: after construction j is 2, so the listener is attached once. A later
        // setActivity sets only bit 1, which skips this step; that works because the click
        // callback reads the activity field at click time.
        if ((j & 2) != 0) {
            DataBindingAdapter.onClick(this.cameraToggleText, this.clickCallback);
        }
    }

    // Click on the toggle text switches the camera on or off
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is read when the click happens, so the current activity is used, and a click
        // while it is null does nothing.
        MemberScanActivity memberScanActivity = this.activity;
        if ((memberScanActivity != null ? 1 : 0) != 0) {
            memberScanActivity.openCloseCamera();
        }
    }

    @NonNull
    public static MemberScanActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The boolean argument is boxed as a Byte of 1 or 0 for PatchProxy, which takes an Object
        // array.
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "d666bb8797b92b2263b25e2be03463e3", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberScanActivityBinding.class)) {
            return (MemberScanActivityBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "d666bb8797b92b2263b25e2be03463e3", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MemberScanActivityBinding.class);
        }
        // Delegates to the four-argument overload using the default component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberScanActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "30190eaff9fd95c5cd37d140d2678c3d", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberScanActivityBinding.class)) {
            return (MemberScanActivityBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, new Byte(attachToRoot ? (byte) 1 : 0), bindingComponent}, null, changeQuickRedirect, true, "30190eaff9fd95c5cd37d140d2678c3d", new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE, DataBindingComponent.class}, MemberScanActivityBinding.class);
        }
        // The parent and attach flag go to DataBindingUtil, which inflates the layout and builds
        // the binding for it.
        return (MemberScanActivityBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nw_activity_member_scan, viewGroup, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberScanActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "e402a171a159547b1a7a1119a7e69798", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberScanActivityBinding.class)) {
            return (MemberScanActivityBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater}, null, changeQuickRedirect, true, "e402a171a159547b1a7a1119a7e69798", new Class[]{LayoutInflater.class}, MemberScanActivityBinding.class);
        }
        // Delegates to the overload that takes a component, using the default one.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberScanActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "ce36594ed45d15a29eb0d60f542a1fcb", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberScanActivityBinding.class)) {
            return (MemberScanActivityBinding) PatchProxy.accessDispatch(new Object[]{layoutInflater, bindingComponent}, null, changeQuickRedirect, true, "ce36594ed45d15a29eb0d60f542a1fcb", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberScanActivityBinding.class);
        }
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies.
        return bind(layoutInflater.inflate(R.layout.nw_activity_member_scan, null, false), bindingComponent);
    }

    @NonNull
    public static MemberScanActivityBinding bind(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "f119affc5a5b1084b8232323f18e495c", 4611686018427387904L, new Class[]{View.class}, MemberScanActivityBinding.class)) {
            return (MemberScanActivityBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "f119affc5a5b1084b8232323f18e495c", new Class[]{View.class}, MemberScanActivityBinding.class);
        }
        // Delegates to the two-argument bind using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberScanActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "c429a5c25b0fd154c0f2a64a1634f33b", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberScanActivityBinding.class)) {
            return (MemberScanActivityBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "c429a5c25b0fd154c0f2a64a1634f33b", new Class[]{View.class, DataBindingComponent.class}, MemberScanActivityBinding.class);
        } else if ("layout/nw_activity_member_scan_0".equals(view.getTag())) {
            return new MemberScanActivityBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered no observed fields with the superclass
        // (it passed 0).
        return false;
    }
}
