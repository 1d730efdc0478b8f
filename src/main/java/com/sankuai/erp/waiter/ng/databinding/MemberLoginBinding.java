/*
 * Binds the member login screen's layout to a LoginViewModel and a MemberLoginActivity. The static
 * inflate and bind methods create the binding. The constructor maps six views and schedules a full
 * rebind, and executeBindings later copies the view model's searchKeyword LiveData into the input
 * field and attaches a text watcher and two click handlers. Edits in the field flow back into
 * searchKeyword through an inverse binding listener. Clicks on the clear image and the search text
 * arrive in _internalCallbackOnClick, which calls toScan or search on the activity. A single
 * dirtyFlags bit mask, guarded by synchronizing on this, records which inputs changed between
 * rebinds.
 */
package com.sankuai.erp.waiter.ng.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.sankuai.erp.waiter.ng.member.activity.login.LoginViewModel;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.view.MemberToolbar;

@SuppressWarnings({"unchecked", "deprecation"})
public class MemberLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  // Redirect hook used by the class. Before running its body, each method with a
  // PatchProxy.isSupport check consults this field, and when the call is supported,
  // PatchProxy.accessDispatch runs in place of the body.
  public static ChangeQuickRedirect changeQuickRedirect;
  
  // Stays null because the layout has no included layouts for mapBindings to resolve.
  @Nullable
  private static ViewDataBinding.IncludedLayouts sIncludes;
  
  // Maps view ids to slots in the bindings array for views found by id rather than by binding tag.
  // The static block puts the toolbar at slot 4 and the member list at slot 5.
  @Nullable
  private static SparseIntArray sViewsWithIds;
  
  @NonNull
  public EditText inputEditText;
  
  @NonNull
  public ImageView clearImage;
  
  // Slot 0 of the bindings array; it is kept only so its binding tag can be cleared.
  @NonNull
  private LinearLayout rootLayout;
  
  @NonNull
  public RecyclerView memberListView;
  
  @NonNull
  public TextView searchTextView;
  
  @NonNull
  public MemberToolbar toolbar;
  
  // Both listeners route clicks into _internalCallbackOnClick, with source ids 1 and 2. They are
  // created once in the constructor and attached when bit 0x8 is processed.
  @Nullable
  private android.view.View.OnClickListener imageClickListener;
  
  @Nullable
  private android.view.View.OnClickListener textViewClickListener;
  
  // Supplies searchKeyword. It is replaced through setLoginViewModel, which sets bit 0x2.
  @Nullable
  private LoginViewModel loginViewModel;
  
  // Read only at click time, not in executeBindings, so replacing it (bit 0x4) updates no view.
  @Nullable
  private MemberLoginActivity memberLoginActivity;
  // Given to the text watcher so that user edits are pushed into searchKeyword.
  private InverseBindingListener inputEditTextandroidTextAttrChanged;
  // Bits: 0x1 means the searchKeyword value changed, 0x2 means the view model was replaced, 0x4
  // means the activity was replaced, and 0x8 means full invalidation. executeBindings reads and
  // clears the mask, and outside the constructor every access synchronizes on this.
  private long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (PatchProxy.isSupport(new Object[]{new Integer(variableId),variable}, this, changeQuickRedirect, false, "b6950380a38a3a67be1b3009e546e812", 4611686018427387904L, new Class[]{int.class,java.lang.Object.class}, boolean.class)) {
        return ((boolean) PatchProxy.accessDispatch(new Object[]{new Integer(variableId),variable}, this, changeQuickRedirect, false, "b6950380a38a3a67be1b3009e546e812", new Class[]{int.class,java.lang.Object.class}, boolean.class));
    }
    switch(variableId)
    {
            case 22 :
        {
          {
            setLoginViewModel((LoginViewModel) variable);
          }
          break;
        }
            case 3 :
        {
          {
            setMemberLoginActivity((MemberLoginActivity) variable);
          }
          break;
        }
        default :
        {
            return false;
        }
    }
    return true;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    if (PatchProxy.isSupport(new Object[]{new Integer(localFieldId),observable,new Integer(fieldId)}, this, changeQuickRedirect, false, "fa9189cf6d8eaae88c3ce39beb2dd7c2", 4611686018427387904L, new Class[]{int.class,Object.class,int.class}, boolean.class)) {
        return ((boolean) PatchProxy.accessDispatch(new Object[]{new Integer(localFieldId),observable,new Integer(fieldId)}, this, changeQuickRedirect, false, "fa9189cf6d8eaae88c3ce39beb2dd7c2", new Class[]{int.class,Object.class,int.class}, boolean.class));
    }
    switch (localFieldId)
    {
        case 0 :
            return onChangeLoginViewModelKeyword((MutableLiveData<String>) observable, fieldId);
    }
    return false;
  }


  // Only stores the reference and marks bit 0x2. The LiveData observer is switched to the new view
  // model's keyword during the next executeBindings, not here.
  public void setLoginViewModel(@Nullable LoginViewModel loginViewModel) {
      if (PatchProxy.isSupport(new Object[]{loginViewModel}, this, changeQuickRedirect, false, "685ce03925d0094d45e7458a8ed583c4", 4611686018427387904L, new Class[]{LoginViewModel.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{loginViewModel}, this, changeQuickRedirect, false, "685ce03925d0094d45e7458a8ed583c4", new Class[]{LoginViewModel.class}, void.class);
          return;
      }
      this.loginViewModel = loginViewModel;
    // The bit is set under the lock before requestRebind, so the scheduled executeBindings is
    // guaranteed to see it.
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
      notifyPropertyChanged(22);
      super.requestRebind();
  }
  @Nullable
  public LoginViewModel getLoginViewModel() {
      return loginViewModel;
  }
  // Same pattern as setLoginViewModel with bit 0x4. Since executeBindings has no step for 0x4
  // alone, the new activity takes effect at the next click.
  public void setMemberLoginActivity(@Nullable MemberLoginActivity memberLoginActivity) {
      if (PatchProxy.isSupport(new Object[]{memberLoginActivity}, this, changeQuickRedirect, false, "0be96c276728fb1ab1b469b258bbaf46", 4611686018427387904L, new Class[]{MemberLoginActivity.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{memberLoginActivity}, this, changeQuickRedirect, false, "0be96c276728fb1ab1b469b258bbaf46", new Class[]{MemberLoginActivity.class}, void.class);
          return;
      }
      this.memberLoginActivity = memberLoginActivity;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
      notifyPropertyChanged(3);
      super.requestRebind();
  }
  @Nullable
  public MemberLoginActivity getMemberLoginActivity() {
      return memberLoginActivity;
  }
  @Override
  public void executeBindings() {
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8180ea9e06297f0815041bcf26f4cd1e", 4611686018427387904L, new Class[]{}, void.class)) {
        PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8180ea9e06297f0815041bcf26f4cd1e", new Class[]{}, void.class);
        return;
    }
    // Snapshot and clear the flags under the lock. A change that arrives while views are being
    // updated then sets fresh bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        LoginViewModel loginViewModel = this.loginViewModel;
        String loginViewModelKeywordValue = null;
        MutableLiveData<String> loginViewModelKeyword = null;
        MemberLoginActivity memberLoginActivity = this.memberLoginActivity;

        // 0xb is 0x1 | 0x2 | 0x8, so the keyword is re-read when its value changed, the view model
        // was replaced, or on full invalidation. For example, after setLoginViewModel alone
        // dirtyFlags is 0x2, and 0x2 & 0xb = 0x2, so this runs. After setMemberLoginActivity alone
        // it is 0x4, and 0x4 & 0xb = 0, so it is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
                if (loginViewModel != null) {
                    // read loginViewModel.keyword
                    loginViewModelKeyword = loginViewModel.searchKeyword;
                }
                // Runs even when the view model is null, so slot 0 always observes the current
                // keyword LiveData, and a null argument drops the previous registration.
                updateLiveDataRegistration(0, loginViewModelKeyword);

                if (loginViewModelKeyword != null) {
                    // read loginViewModel.keyword.getValue()
                    loginViewModelKeywordValue = loginViewModelKeyword.getValue();
                }
        }
        // With no view model, no keyword LiveData, or no value yet, the field is given null text.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, loginViewModelKeywordValue);
        }
        // Only invalidateAll sets bit 0x8. The watcher and click handlers are therefore attached
        // after construction or another invalidateAll, not on every keyword change.
        if ((dirtyFlags & 0x8L) != 0) {
            // The inverse listener is the only non-null callback. Typed text is written to
            // searchKeyword, which sets bit 0x1 through onFieldChange and brings the value back
            // through the setText call above.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputEditTextandroidTextAttrChanged);

            DataBindingAdapter.onClick(this.clearImage, this.imageClickListener);
            DataBindingAdapter.onClick(this.searchTextView, textViewClickListener);
        }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
  switch(sourceId)
  {
    case 1: {
      MemberLoginActivity memberLoginActivity = this.memberLoginActivity;
      // is memberLoginActivity != null
      boolean memberLoginActivityJavaLangObjectNull = false;
      memberLoginActivityJavaLangObjectNull = (memberLoginActivity) != (null);
      if (memberLoginActivityJavaLangObjectNull) {
        memberLoginActivity.toScan();
      }
      break;
    }
    case 2: {
      MemberLoginActivity memberLoginActivity = this.memberLoginActivity;
      // is memberLoginActivity != null
      boolean memberLoginActivityJavaLangObjectNull = false;
      memberLoginActivityJavaLangObjectNull = (memberLoginActivity) != (null);
      if (memberLoginActivityJavaLangObjectNull) {
        memberLoginActivity.search();
      }
      break;
    }
  }
}
  @NonNull
  public static MemberLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      if (PatchProxy.isSupport(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "60f807f0ae4652a6e4f8d674417893c3", 4611686018427387904L, new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class)) {
          return ((com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding) PatchProxy.accessDispatch(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "60f807f0ae4652a6e4f8d674417893c3", new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class));
      }
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
      if (PatchProxy.isSupport(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0),component}, null, changeQuickRedirect, true, "fba969fe029ccca7b958f0f74b86523c", 4611686018427387904L, new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class,DataBindingComponent.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class)) {
          return ((com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding) PatchProxy.accessDispatch(new Object[]{inflater,root,new Byte(attachToRoot ? (byte) 1 : (byte) 0),component}, null, changeQuickRedirect, true, "fba969fe029ccca7b958f0f74b86523c", new Class[]{android.view.LayoutInflater.class,android.view.ViewGroup.class,boolean.class,DataBindingComponent.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class));
      }
      // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true.
      // The cast fails if the layout resource yields a different binding class.
      return (MemberLoginBinding) DataBindingUtil.inflate(inflater, R.layout.nw_activity_member_login, root, attachToRoot, component);
  }
  @NonNull
  public static MemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
      if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, true, "92610a8d7029b5e1725d080eb5a5bffb", 4611686018427387904L, new Class[]{android.view.LayoutInflater.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class)) {
          return ((com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, true, "92610a8d7029b5e1725d080eb5a5bffb", new Class[]{android.view.LayoutInflater.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class));
      }
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
      if (PatchProxy.isSupport(new Object[]{inflater,component}, null, changeQuickRedirect, true, "65c428cc900e8c1b1b7e990fd72f495e", 4611686018427387904L, new Class[]{android.view.LayoutInflater.class,DataBindingComponent.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class)) {
          return ((com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding) PatchProxy.accessDispatch(new Object[]{inflater,component}, null, changeQuickRedirect, true, "65c428cc900e8c1b1b7e990fd72f495e", new Class[]{android.view.LayoutInflater.class,DataBindingComponent.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class));
      }
      // Inflates with no parent and no attaching, then passes the view to bind, which checks its
      // tag.
      return bind(inflater.inflate(R.layout.nw_activity_member_login, null, false), component);
  }
  @NonNull
  public static MemberLoginBinding bind(@NonNull View view) {
      if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "e22ac88ef9d7b3fb16bd064df2411f55", 4611686018427387904L, new Class[]{android.view.View.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class)) {
          return ((com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding) PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "e22ac88ef9d7b3fb16bd064df2411f55", new Class[]{android.view.View.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class));
      }
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MemberLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
      if (PatchProxy.isSupport(new Object[]{view,component}, null, changeQuickRedirect, true, "bdb1e1ab8508a108f08b100f8fd522f5", 4611686018427387904L, new Class[]{android.view.View.class,DataBindingComponent.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class)) {
          return ((com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding) PatchProxy.accessDispatch(new Object[]{view,component}, null, changeQuickRedirect, true, "bdb1e1ab8508a108f08b100f8fd522f5", new Class[]{android.view.View.class,DataBindingComponent.class}, com.sankuai.erp.waiter.ng.databinding.MemberLoginBinding.class));
      }
    // The root must carry this layout's tag. Any other view throws here instead of being bound to
    // the wrong children.
    if (!"layout/nw_activity_member_login_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
      return new MemberLoginBinding(component, view);
  }


    @Override
    public boolean hasPendingBindings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51a2b3826f3d7c939a9a050bc89aed7c", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51a2b3826f3d7c939a9a050bc89aed7c", new Class[0], boolean.class);
        }
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2e254dc6be7503a7fdb604b6a26b935", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2e254dc6be7503a7fdb604b6a26b935", new Class[0], void.class);
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped. Nothing is lost, because
            // 0x8 is inside 0xb and so also re-reads the keyword and re-attaches the listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    public MemberLoginBinding(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
            // The 1 reserves one observable slot, used for the searchKeyword LiveData at local
            // field id 0.
            super(bindingComponent, root, 1);
        if (PatchProxy.isSupport(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "1a8a5d3059ea9e110265426045d42ced", 4611686018427387904L, new Class[]{DataBindingComponent.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bindingComponent, root}, this, changeQuickRedirect, false, "1a8a5d3059ea9e110265426045d42ced", new Class[]{DataBindingComponent.class, View.class}, void.class);
            return;
        }
            // Inverse binding: writes the edited text back into loginViewModel.keyword
            inputEditTextandroidTextAttrChanged = new InverseBindingListener() {
                @Override
                public void onChange() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "222c7d303a3e7f397c6b1de61eb51f3f", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "222c7d303a3e7f397c6b1de61eb51f3f", new Class[0], void.class);
                        return;
                    }
                    // The view model and its keyword are read when the event fires. An edit made
                    // while either is null is not stored anywhere.
                    String inputEditTextText = TextViewBindingAdapter.getTextString(inputEditText);
                    LoginViewModel dataLoginViewModel = loginViewModel;
                    if (dataLoginViewModel != null) {
                        MutableLiveData<String> dataLoginViewModelKeyword = dataLoginViewModel.searchKeyword;
                        if (dataLoginViewModelKeyword != null) {
                            dataLoginViewModelKeyword.setValue(inputEditTextText);
                        }
                    }
                }
            };
            // Marks every bit dirty while the views are mapped. invalidateAll at the end of the
            // constructor replaces this with 0x8.
            this.dirtyFlags = -1L;
            // Collects six views: tagged views fill slots 0 to 3, and sViewsWithIds supplies slots
            // 4 and 5 by id.
            final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
            this.inputEditText = (EditText) bindings[1];
            // Clears the binding tag once the view has been captured. memberListView and toolbar,
            // which are found by id, are left untouched.
            this.inputEditText.setTag(null);
            this.clearImage = (ImageView) bindings[2];
            this.clearImage.setTag(null);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.memberListView = (RecyclerView) bindings[5];
            this.searchTextView = (TextView) bindings[3];
            this.searchTextView.setTag(null);
            this.toolbar = (MemberToolbar) bindings[4];
            // Attaches this binding to the root view so it can be looked up from that view later.
            setRootTag(root);
            // listeners
            imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
            textViewClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings with only bit 0x8 set.
        invalidateAll();
    }
    static {
        // When PatchProxy handles the static initializer, the else branch does not run and both
        // static fields keep their defaults.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "001651e32c6c112f287b0021124a46c9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "001651e32c6c112f287b0021124a46c9", new Class[0], void.class);
        } else {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.view_toolbar, 4);
            sViewsWithIds.put(R.id.rv_member_list, 5);
        }
    }

    // A fieldId of 0 means the LiveData value itself changed. Only then is bit 0x1 set and true
    // returned to request a rebind; any other field id returns false.
    private boolean onChangeLoginViewModelKeyword(MutableLiveData<String> LoginViewModelKeyword, int fieldId) {
        if (PatchProxy.isSupport(new Object[]{LoginViewModelKeyword, new Integer(fieldId)}, this, changeQuickRedirect, false, "c31a34e0e08e08759885b8f49948791d", 4611686018427387904L, new Class[]{MutableLiveData.class, int.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{LoginViewModelKeyword, new Integer(fieldId)}, this, changeQuickRedirect, false, "c31a34e0e08e08759885b8f49948791d", new Class[]{MutableLiveData.class, int.class}, boolean.class);
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
