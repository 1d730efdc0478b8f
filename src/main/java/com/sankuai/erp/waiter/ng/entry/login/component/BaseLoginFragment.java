/*
 * Shared base for login input fragments: a factory picks the concrete fragment by login type, and
 * each subclass supplies its own inputs, validation and login strategy. All fragments under one
 * activity share a ComponentSharedViewModel, so the username held in its sharedInput survives
 * switching between login types. Lifecycle order matters: onAttach captures the host as
 * LoginInputListener, onCreate fetches the shared model, onCreateView inflates the binding and
 * onViewCreated binds the login type and username into it. Input changes are forwarded to the host
 * through notifyInputChanged.
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.LoginComponentBinding;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;

public abstract class BaseLoginFragment extends Fragment {

    /**
     * Each method first asks PatchProxy whether this redirect handles the call; if it does, the
     * call goes through accessDispatch and the rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and read from onViewCreated, which the fragment lifecycle calls
     * afterwards.
     */
    protected LoginComponentBinding binding;
    /**
     * Activity-scoped, so every login fragment of the same activity receives the same instance;
     * set in onCreate.
     */
    protected ComponentSharedViewModel sharedViewModel;

    public BaseLoginFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5d0bd608556303aa367ed46a837487a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5d0bd608556303aa367ed46a837487a", new Class[0], Void.TYPE);
            return;
        }
        // Starts with no host listener until onAttach finds one.
        listener = null;
    }

    /**
     * 使用此方法来创建子类。
     *
     * @param loginType 登录方式
     * @return 用户对应的Fragment
     */
    public static BaseLoginFragment create(LoginType loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, null, changeQuickRedirect, true, "6fcd2f658493f50a8b6f4bd8753304a7", 4611686018427387904L, new Class[]{LoginType.class}, BaseLoginFragment.class)) {
            return (BaseLoginFragment) PatchProxy.accessDispatch(new Object[]{loginType}, null, changeQuickRedirect, true, "6fcd2f658493f50a8b6f4bd8753304a7", new Class[]{LoginType.class}, BaseLoginFragment.class);
        }
        // Each enum value maps to one subclass; a null loginType makes the enum switch throw
        // NullPointerException, and any other value throws IllegalArgumentException.
        switch (loginType) {
            case SMS_CODE:
                return new SmsVerifyFragment();
            case PASSWORD:
                return new PasswordFragment();
            default:
                throw new IllegalArgumentException("unknown login type of: " + loginType);
        }
    }

    /**
     * 创建一个用于构建对应验证方式的策略实例。
     *
     * @return 验证方式
     */
    @NonNull
    public abstract LoginStrategy createStrategy();

    /**
     * 输入框是否符合要求。
     *
     * @return {@code true}为符合要求
     */
    public abstract boolean isInputValid();

    public abstract void clearInputs();

    public abstract LoginType getLoginType();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2ccf74637746de585103ced3546940f6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2ccf74637746de585103ced3546940f6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        final FragmentActivity activity = getActivity();
        // Without an activity there is no scope for the shared model, so setup stops here and
        // sharedViewModel stays null.
        if (activity == null) {
            return;
        }
        // ViewModelProviders.of(activity) returns the instance kept by the activity, creating it
        // on first request, which is what lets sibling fragments see one sharedInput.
        sharedViewModel = ViewModelProviders.of(activity).get(ComponentSharedViewModel.class);

        // 同步用户名信息，这个与Fragment的生命周期无关。
        sharedViewModel.sharedInput.observe(getActivity(), new BaseFragmentObserver(this));
    }

    /**
     * 用户名输入框内容变化的回调。
     * <p>
     * see {@link BaseFragmentObserver}
     *
     * @param text 用户名的内容
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public final void onTextChanged(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "50ba199f20f5a242339d0dcdc0daeafb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "50ba199f20f5a242339d0dcdc0daeafb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Username edits are reported the same way as other input changes: only to the host
        // listener, if one was attached.
        notifyInputChanged();
    }

    public void clearInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ee83d4400d0779ee77a9fe7ca916c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ee83d4400d0779ee77a9fe7ca916c0", new Class[0], Void.TYPE);
            return;
        }
        // Empties the shared username first, which every fragment bound to sharedInput sees, then
        // lets the subclass clear its own fields; sharedViewModel must already be set by onCreate.
        sharedViewModel.sharedInput.setValue("");
        clearInputs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6fd04dfb50e1a71b8e0df649a7691220", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6fd04dfb50e1a71b8e0df649a7691220", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_layout_login_component, container, false);
        // Using the activity as lifecycle owner lets the layout's LiveData bindings update while
        // the activity is active.
        binding.setLifecycleOwner(getActivity());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5d74e29ddaa286bd10fc6f0429bc01e7", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "5d74e29ddaa286bd10fc6f0429bc01e7", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Needs sharedViewModel from onCreate; binding the shared LiveData makes the username
        // field show the same text in every login fragment.
        binding.setLoginType(getLoginType());
        binding.setUsernameText(sharedViewModel.sharedInput);
    }

    protected LoginInputListener listener;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4746b41d7895b2e8ebe03df3e07c0e94", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4746b41d7895b2e8ebe03df3e07c0e94", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        super.onAttach(context);
        // Hosts that do not implement LoginInputListener leave listener null, and input-change
        // notifications are then dropped.
        if (context instanceof LoginInputListener) {
            listener = ((LoginInputListener) context);
        }
    }

    /**
     * 通知输入有变化。
     */
    public void notifyInputChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b30e23e0a46f16f3e31988dccb94b207", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b30e23e0a46f16f3e31988dccb94b207", new Class[0], Void.TYPE);
            return;
        }
        // Null check covers hosts that never registered as listener.
        if (listener != null) {
            listener.onInputTextChanged();
        }
    }

    /**
     * Contract the hosting activity implements to hear of input changes and to receive a
     * LoginStrategy when an SMS code should be sent.
     */
    public interface LoginInputListener {
        void onInputTextChanged();

        void onSendSmsCode(LoginStrategy loginStrategy);
    }
}
