/*
 * Binds the nw_member_login_view layout: it finds twenty-two views and stores them in fields,
 * holds one MemberLoginView variable, and routes four click targets to it. The constructor maps
 * the views, creates four numbered OnClickListener callbacks and calls invalidateAll.
 * executeBindings then attaches those callbacks to the login hint, login image, login action and
 * login prompt views. A tap returns through _internalCallbackOnClick with the callback's number,
 * which calls openMemberLogin or openMemberInfo on the current memberLoginView if one is set.
 * mDirtyFlags, guarded by synchronized(this), carries bit 0x1 for a variable change and bit 0x2
 * for a full rebind.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.databinding.adapter.DataBindingAdapter;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;

/**
 * Implementing the generated Listener interface lets each numbered OnClickListener send its click
 * back into _internalCallbackOnClick on this binding.
 */
public class MemberLoginViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * When PatchProxy.isSupport reports a redirect through this field, a method runs
     * PatchProxy.accessDispatch and returns that result in place of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the R.id of each view found by id to its slot in the mapBindings array; the static
     * block fills slots 5 through 21.
     */
    @Nullable
    private static SparseIntArray sViewsWithIds;
    public LinearLayout llCardInfo;
    public LinearLayout llCardInfoSimple;
    public LinearLayout llCardInfoMore;
    public LinearLayout llCardInfoMoreSimple;

    public ImageView imgRightArrow;
    public LinearLayout llLoginPrompt;
    public LinearLayout llLoginAction;
    public LinearLayout llNotLogin;
    /**
     * Slot 0, the root view of the layout.
     */
    @NonNull
    private CardView cardView;
    /**
     * Slot 1; taps reach callback 1, which opens member login.
     */
    @NonNull
    private TextView tvLoginHint;
    /**
     * Slot 2; taps reach callback 2, which also opens member login.
     */
    @NonNull
    private ImageView imgLogin;

    public TextView tvCardGrade;
    public TextView tvCardGradeSimple;
    public TextView tvCardType;
    public TextView tvCardTypeSimple;
    public TextView tvLabel;
    public TextView tvName;
    public TextView tvNameSimple;
    public TextView tvSeeDetail;
    public TextView tvSeeDetailSimple;
    public ImageView viewPoint;
    public ImageView viewPointSimple;
    /**
     * Written only by setMemberLoginView, either directly or through setVariable with id 3. Each
     * click callback reads this field at click time, so while it is null a tap does nothing.
     */
    @Nullable
    private MemberLoginView memberLoginView;
    /**
     * Bit 0x1 marks a changed memberLoginView and bit 0x2 a full rebind; executeBindings acts only
     * on bit 0x2.
     */
    private long mDirtyFlags;
    /**
     * The numbering follows the source ids, not the order of these fields: 1 is the login hint, 2
     * the login image, 3 the login action and 4 the login prompt.
     */
    @Nullable
    private View.OnClickListener mClickCallback2;
    @Nullable
    private View.OnClickListener mClickCallback4;
    @Nullable
    private View.OnClickListener mClickCallback3;
    @Nullable
    private View.OnClickListener mClickCallback1;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a16d1eb07095021b1d84f633d3c33bb4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a16d1eb07095021b1d84f633d3c33bb4", new Class[0], Void.TYPE);
        } else {
            sIncludes = null;
            // Slots 0 through 4 are missing from this map, so those five views are found by their
            // binding tags; the constructor clears those tags afterwards.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.ll_not_login, 5);
            sViewsWithIds.put(R.id.tv_name_simple, 6);
            sViewsWithIds.put(R.id.card_info_ll_simple, 7);
            sViewsWithIds.put(R.id.tv_card_type_simple, 8);
            sViewsWithIds.put(R.id.view_point_simple, 9);
            sViewsWithIds.put(R.id.tv_card_grade_simple, 10);
            sViewsWithIds.put(R.id.card_info_more_simple, 11);
            sViewsWithIds.put(R.id.tv_see_detail_simple, 12);
            sViewsWithIds.put(R.id.tv_name, 13);
            sViewsWithIds.put(R.id.card_info_ll, 14);
            sViewsWithIds.put(R.id.tv_card_type, 15);
            sViewsWithIds.put(R.id.view_point, 16);
            sViewsWithIds.put(R.id.tv_card_grade, 17);
            sViewsWithIds.put(R.id.card_info_more, 18);
            sViewsWithIds.put(R.id.tv_see_detail, 19);
            sViewsWithIds.put(R.id.img_right_arrow, 20);
            sViewsWithIds.put(R.id.tv_label, 21);
        }
    }

    public MemberLoginViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);

        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "0f3d1c3b45696cc723c4dbc25047df9d", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "0f3d1c3b45696cc723c4dbc25047df9d", new Class[]{DataBindingComponent.class, View.class}, Void.TYPE);
            return;
        }

        this.mDirtyFlags = -1L;
        // 22 is the slot count, one more than the highest slot, 21. For example, the view with
        // R.id.tv_label is put in bindings[21] and becomes tvLabel.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.llCardInfo = (LinearLayout) bindings[14];
        this.llCardInfoSimple = (LinearLayout) bindings[7];
        this.llCardInfoMore = (LinearLayout) bindings[18];
        this.llCardInfoMoreSimple = (LinearLayout) bindings[11];
        this.imgRightArrow = (ImageView) bindings[20];
        this.llLoginPrompt = (LinearLayout) bindings[4];
        // Only the tag-located views in slots 0 to 4 get setTag(null), which clears the tag the
        // layout used to find them.
        this.llLoginPrompt.setTag(null);
        this.llLoginAction = (LinearLayout) bindings[3];
        this.llLoginAction.setTag(null);
        this.llNotLogin = (LinearLayout) bindings[5];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvLoginHint = (TextView) bindings[1];
        this.tvLoginHint.setTag(null);
        this.imgLogin = (ImageView) bindings[2];
        this.imgLogin.setTag(null);
        this.tvCardGrade = (TextView) bindings[17];
        this.tvCardGradeSimple = (TextView) bindings[10];
        this.tvCardType = (TextView) bindings[15];
        this.tvCardTypeSimple = (TextView) bindings[8];
        this.tvLabel = (TextView) bindings[21];
        this.tvName = (TextView) bindings[13];
        this.tvNameSimple = (TextView) bindings[6];
        this.tvSeeDetail = (TextView) bindings[19];
        this.tvSeeDetailSimple = (TextView) bindings[12];
        this.viewPoint = (ImageView) bindings[16];
        this.viewPointSimple = (ImageView) bindings[9];
        this.setRootTag(root);
        // listeners
        this.mClickCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mClickCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.mClickCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mClickCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db08f0c52aee71bd10201fa5cd8e0d55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db08f0c52aee71bd10201fa5cd8e0d55", new Class[0], Void.TYPE);
            return;
        }

        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setMemberLoginView is replaced;
            // executeBindings tests only 0x2, so the click setup still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea85cbc155ab82782e5783f79ab5a133", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea85cbc155ab82782e5783f79ab5a133", new Class[0], Boolean.TYPE);

        }

        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (PatchProxy.isSupport(new Object[]{variableId, variable}, this, changeQuickRedirect, false, "ed17089b924bdba0e13201c9ba6942e3", 4611686018427387904L, new Class[]{int.class, Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{variableId, variable}, this, changeQuickRedirect, false, "ed17089b924bdba0e13201c9ba6942e3", new Class[]{int.class, Object.class}, boolean.class);

        }

        boolean variableSet = true;
        // Id 3 is the only accepted variable. For example, setVariable(3, view) stores the view
        // and returns true, while setVariable(7, x) stores nothing and returns false. With id 3, a
        // value that is not a MemberLoginView fails the cast with ClassCastException.
        switch (variableId) {
            // variable id of memberLoginView
            case 3: {
                setMemberLoginView((MemberLoginView) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setMemberLoginView(@Nullable final MemberLoginView memberLoginView) {
        if (PatchProxy.isSupport(new Object[]{memberLoginView}, this, changeQuickRedirect, false, "66a637b35afcd4da7cc663d9f8d1887c", 4611686018427387904L, new Class[]{MemberLoginView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberLoginView}, this, changeQuickRedirect, false, "66a637b35afcd4da7cc663d9f8d1887c", new Class[]{MemberLoginView.class}, Void.TYPE);
            return;
        }

        // The field is written before the flag is set, so the rebind sees the new value; the
        // callbacks need no rewiring because they read the field when tapped.
        this.memberLoginView = memberLoginView;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id that setVariable accepts, so observers of this binding
        // learn that the variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MemberLoginView getMemberLoginView() {
        return memberLoginView;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac7b8a75bcbaae3c9f79d2180937c4c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac7b8a75bcbaae3c9f79d2180937c4c3", new Class[0], Void.TYPE);
            return;
        }

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a change made during this pass
            // sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        final MemberLoginView memberLoginView = this.memberLoginView;
        // Only the full-rebind bit attaches listeners; a plain setMemberLoginView (bit 0x1) leaves
        // them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // This pairing decides what each tap calls. For example, a tap on llLoginPrompt fires
            // callback 4 and so calls openMemberInfo.
            DataBindingAdapter.onClick(this.llLoginPrompt, this.mClickCallback4);
            DataBindingAdapter.onClick(this.llLoginAction, this.mClickCallback3);
            DataBindingAdapter.onClick(this.tvLoginHint, this.mClickCallback1);
            DataBindingAdapter.onClick(this.imgLogin, this.mClickCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // sourceId is the number given when the callback was built: ids 1 and 2 open member login,
        // ids 3 and 4 open member info, and any other id does nothing.
        switch (sourceId) {
            case 1: {
                // memberLoginView != null
                boolean memberLoginViewJavaLangObjectNull = false;
                // memberLoginView
                final MemberLoginView memberLoginView = this.memberLoginView;


                // The field is read once into a local, so the null check and the call use the same
                // object even if setMemberLoginView runs meanwhile.
                memberLoginViewJavaLangObjectNull = (memberLoginView) != (null);
                if (memberLoginViewJavaLangObjectNull) {

                    memberLoginView.openMemberLogin();
                }
                break;
            }
            case 2: {
                // memberLoginView != null
                boolean memberLoginViewJavaLangObjectNull = false;
                // memberLoginView
                final MemberLoginView memberLoginView = this.memberLoginView;


                // Source 2 is imgLogin, the second path to member login.
                memberLoginViewJavaLangObjectNull = (memberLoginView) != (null);
                if (memberLoginViewJavaLangObjectNull) {

                    memberLoginView.openMemberLogin();
                }
                break;
            }
            case 3: {
                // memberLoginView != null
                boolean memberLoginViewJavaLangObjectNull = false;
                // memberLoginView
                final MemberLoginView memberLoginView = this.memberLoginView;


                // Source 3 is llLoginAction; if no memberLoginView is set, the tap is ignored.
                memberLoginViewJavaLangObjectNull = (memberLoginView) != (null);
                if (memberLoginViewJavaLangObjectNull) {

                    memberLoginView.openMemberInfo();
                }
                break;
            }
            case 4: {
                // memberLoginView != null
                boolean memberLoginViewJavaLangObjectNull = false;
                // memberLoginView
                final MemberLoginView memberLoginView = this.memberLoginView;


                // Source 4 is llLoginPrompt, the second path to member info.
                memberLoginViewJavaLangObjectNull = (memberLoginView) != (null);
                if (memberLoginViewJavaLangObjectNull) {

                    memberLoginView.openMemberInfo();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field; the superclass was given 0 observed local fields, so no
        // field change is tracked.
        return false;
    }

    @NonNull
    public static MemberLoginViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The boolean reaches the redirect as a Byte, 1 for true and 0 for false, because the
        // argument array holds objects.
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3acb79517b2b5019108ea295a18a7117", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MemberLoginViewBinding.class)) {
            return (MemberLoginViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3acb79517b2b5019108ea295a18a7117", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, MemberLoginViewBinding.class);
        }

        // Supplies the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLoginViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "41246ddfb2f8235c08c8ea4821aa228b", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, MemberLoginViewBinding.class)) {
            return (MemberLoginViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0), bindingComponent}, null, changeQuickRedirect, true, "41246ddfb2f8235c08c8ea4821aa228b", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class, DataBindingComponent.class}, MemberLoginViewBinding.class);
        }

        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding typed as this class.
        return DataBindingUtil.<MemberLoginViewBinding>inflate(inflater, R.layout.nw_member_login_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MemberLoginViewBinding inflate(@NonNull final LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "29ba8e4986a890719f89be1aaa4e480e", 4611686018427387904L, new Class[]{LayoutInflater.class}, MemberLoginViewBinding.class)) {
            return (MemberLoginViewBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "29ba8e4986a890719f89be1aaa4e480e", new Class[]{LayoutInflater.class}, MemberLoginViewBinding.class);
        }

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLoginViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "5be113d497d07fa99e6329b703a7b99a", 4611686018427387904L, new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberLoginViewBinding.class)) {
            return (MemberLoginViewBinding) PatchProxy.accessDispatch(new Object[]{inflater, bindingComponent}, null, changeQuickRedirect, true, "5be113d497d07fa99e6329b703a7b99a", new Class[]{LayoutInflater.class, DataBindingComponent.class}, MemberLoginViewBinding.class);
        }

        // Inflates with no parent, so no container layout params are applied, then passes the root
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.nw_member_login_view, null, false), bindingComponent);
    }

    @NonNull
    public static MemberLoginViewBinding bind(@NonNull final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "2cc79f096e7b500b4e4650ab1c3c6a2e", 4611686018427387904L, new Class[]{View.class}, MemberLoginViewBinding.class)) {
            return (MemberLoginViewBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "2cc79f096e7b500b4e4650ab1c3c6a2e", new Class[]{View.class}, MemberLoginViewBinding.class);
        }

        // Supplies the default component; the tag check happens in the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MemberLoginViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (PatchProxy.isSupport(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "e1224c89a425ef24f00943cc778cc0c7", 4611686018427387904L, new Class[]{View.class, DataBindingComponent.class}, MemberLoginViewBinding.class)) {
            return (MemberLoginViewBinding) PatchProxy.accessDispatch(new Object[]{view, bindingComponent}, null, changeQuickRedirect, true, "e1224c89a425ef24f00943cc778cc0c7", new Class[]{View.class, DataBindingComponent.class}, MemberLoginViewBinding.class);
        }

        // Only a root tagged exactly "layout/nw_member_login_view_0" passes. A null tag fails
        // equals on the literal, so an untagged view raises a RuntimeException that names the tag
        // found.
        if (!"layout/nw_member_login_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new MemberLoginViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): memberLoginView
        flag 1 (0x2L): null
    flag mapping end*/
}
