/*
 * Shows a member-card verification dialog for an order, or skips it and reports success at once.
 * It skips when the order/card pair was verified before, when the card has no password and either
 * has no mobile number or CardKeyRegistry is not enabled, or when a given benefit view model
 * reports no benefit. A fragment-scoped MemberVerifyViewModel does the checking: the dialog hands
 * it the card and observes its listener stream and password-visibility flag. It answers through
 * viewModelListener with toasts and the loading indicator; on success it records the pair in
 * CardKeyRegistry, calls VerifiedListener and dismisses. Instances come from newInstance, which
 * sets the fields that show and onSuccess read.
 */
package com.sankuai.erp.waiter.ng.member.dialog;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.databinding.MemberVerifyDialogBinding;
import com.sankuai.erp.waiter.ng.member.activity.benefit.MemberBenefitViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CardInfoDTO;
import com.sankuai.erp.waiter.ng.member.manager.CardKeyRegistry;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.member.vm.MemberVerifyViewModel;
import com.sankuai.erp.waiter.ng.member.vm.base.ListenerList;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

public class MemberVerifyDialog extends WaiterBaseDialogFragment {
    /**
     * Every method here passes this to PatchProxy.isSupport first; when that reports a redirect,
     * accessDispatch runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Log tag for the MemberLogger calls in show; it is left null when the static initializer is
     * redirected.
     */
    public static final String TAG;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "661500c2cd67852c51c8b6f38e2dde6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "661500c2cd67852c51c8b6f38e2dde6e", new Class[0], Void.TYPE);
            TAG = null;
        } else {
            TAG = MemberVerifyDialog.class.getSimpleName();
        }
    }

    /**
     * Created in onCreateView and scoped to this fragment, so it is null until the view exists;
     * the throttled listener built in bindListeners calls submit on it.
     */
    public MemberVerifyViewModel viewModel;
    /**
     * Inflated in onCreateView; bindListeners reads btnLeft and btnRight from it, and
     * onPasswordVisibilityChanged reads etSecondInput.
     */
    private MemberVerifyDialogBinding binding;
    /**
     * Set through setDismissListener and run on a btnLeft click just before the dialog dismisses;
     * dismiss sets it back to null.
     */
    private ThrottledClickListener positiveListener;
    /**
     * Run on a btnRight click. bindListeners replaces whatever setNegativeListener stored with a
     * listener that submits the view model, and dismiss sets it back to null.
     */
    private ThrottledClickListener negativeListener;
    private VerifiedListener verifiedListener;
    /**
     * Optional. When present and hasBenefit() returns false, show reports success without
     * displaying.
     */
    private MemberBenefitViewModel benefitViewModel;
    /**
     * Together with cardInfo.id, forms the key that show checks and onSuccess records in
     * CardKeyRegistry.
     */
    private String orderId;
    /**
     * Bindable texts. cancelText and confirmText get defaults in onCreateView only while still
     * null; title gets no default here.
     */
    public ObservableField<String> title;
    public ObservableField<String> cancelText;
    public ObservableField<String> confirmText;
    /**
     * Card being verified. show returns with a toast when it is null, so the dialog is not
     * displayed for a missing card.
     */
    private CardInfoDTO cardInfo;
    /**
     * Callback the view model receives through registerStateListener; it turns verification
     * results into toasts, the loading indicator and, on success, the verified flow.
     */
    private MemberVerifyViewModel.VerifyCallback viewModelListener;

    public MemberVerifyDialog() {
        // If the constructor is redirected, it returns before the observable fields and this
        // callback are created.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e90e1bd77647a4f656c73a97e244ea18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e90e1bd77647a4f656c73a97e244ea18", new Class[0], Void.TYPE);
            return;
        }
        title = new ObservableField<>();
        cancelText = new ObservableField<>();
        confirmText = new ObservableField<>();
        cardInfo = null;
        viewModelListener = new MemberVerifyViewModel.VerifyCallback() {
            @Override
            public void showMessage(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, "2945a20b0525424c69701a4589764d90", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false, "2945a20b0525424c69701a4589764d90", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                ToastUtils.show(message);
            }

            @Override
            public void showLoading() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9a955a1f49f46890b015c4800b7cdb89", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9a955a1f49f46890b015c4800b7cdb89", new Class[0], Void.TYPE);
                    return;
                }
                MemberVerifyDialog.this.showLoading();
            }

            @Override
            public void hideLoading() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5ae7b83d63994ef44c78e1d4fe3b4f23", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5ae7b83d63994ef44c78e1d4fe3b4f23", new Class[0], Void.TYPE);
                    return;
                }
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b1336272f68523dd9cee918c6179592f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b1336272f68523dd9cee918c6179592f", new Class[0], Void.TYPE);
                    return;
                }
                ToastUtils.show("校验成功");
                // Order matters here. The listener is told first, then the pair is stored so that
                // a later show for the same order and card calls onVerified without displaying.
                // Finally the dialog closes; dismissAllowingStateLoss lets this happen even after
                // the host has saved its state.
                if (verifiedListener != null) {
                    verifiedListener.onVerified();
                }
                CardKeyRegistry.getInstance().addKey(orderId, cardInfo.id);
                dismissAllowingStateLoss();
            }
        };
    }

    /**
     * Form without a benefit view model; passing null means show skips the hasBenefit check.
     */
    public static MemberVerifyDialog newInstance(CardInfoDTO cart, String orderId, VerifiedListener verifiedListener) {
        if (PatchProxy.isSupport(new Object[]{cart, orderId, verifiedListener}, null, quickRedirect, true, "bdc16e7ed8c6ca3d854aaa49f279fe47", 4611686018427387904L, new Class[]{CardInfoDTO.class, String.class, VerifiedListener.class}, MemberVerifyDialog.class)) {
            return (MemberVerifyDialog) PatchProxy.accessDispatch(new Object[]{cart, orderId, verifiedListener}, null, quickRedirect, true, "bdc16e7ed8c6ca3d854aaa49f279fe47", new Class[]{CardInfoDTO.class, String.class, VerifiedListener.class}, MemberVerifyDialog.class);
        }
        return newInstance(cart, orderId, null, verifiedListener);
    }

    /**
     * Fills the fields through setters on a fresh instance; benefitViewModel and verifiedListener
     * may be null, and both null cases are checked where they are used.
     */
    public static MemberVerifyDialog newInstance(CardInfoDTO cardInfo, String orderId, MemberBenefitViewModel benefitViewModel, VerifiedListener verifiedListener) {
        if (PatchProxy.isSupport(new Object[]{cardInfo, orderId, benefitViewModel, verifiedListener}, null, quickRedirect, true, "64b97b4b993b51e2243da487df70d18f", 4611686018427387904L, new Class[]{CardInfoDTO.class, String.class, MemberBenefitViewModel.class, VerifiedListener.class}, MemberVerifyDialog.class)) {
            return (MemberVerifyDialog) PatchProxy.accessDispatch(new Object[]{cardInfo, orderId, benefitViewModel, verifiedListener}, null, quickRedirect, true, "64b97b4b993b51e2243da487df70d18f", new Class[]{CardInfoDTO.class, String.class, MemberBenefitViewModel.class, VerifiedListener.class}, MemberVerifyDialog.class);
        }
        MemberVerifyDialog dialog = new MemberVerifyDialog();
        dialog.setCardInfo(cardInfo);
        dialog.setOrderId(orderId);
        dialog.setVerifiedListener(verifiedListener);
        dialog.setBenefitViewModel(benefitViewModel);
        return dialog;
    }

    private void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private void setVerifiedListener(VerifiedListener verifiedListener) {
        this.verifiedListener = verifiedListener;
    }

    private void setCardInfo(CardInfoDTO cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Public, unlike the other setters, so a benefit view model can be attached after newInstance;
     * show reads it, so it must be set before show is called.
     */
    public void setBenefitViewModel(MemberBenefitViewModel benefitViewModel) {
        this.benefitViewModel = benefitViewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "020915421675f532d54865b87947a675", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "020915421675f532d54865b87947a675", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // The button texts fall back to the defaults on view creation. Any setCancelText or
        // setConfirmText call made before this point is kept.
        if (cancelText.get() == null) {
            cancelText.set(ResourceUtils.getString(R.string.nw_cancel));
        }
        if (confirmText.get() == null) {
            confirmText.set(ResourceUtils.getString(R.string.nw_confirm));
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_dialog_member_verify, container, false);
        // NewInstanceFactory builds MemberVerifyViewModel with its no-argument constructor, and
        // passing this as the store ties the model's life to this fragment.
        viewModel = ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory()).get(MemberVerifyViewModel.class);
        // The view model gets the card only through this LiveData.
        viewModel.cardInfo.setValue(cardInfo);
        if (binding != null) {
            binding.setViewModel(viewModel);
            // A lifecycle owner lets LiveData values used by the layout update the views while the
            // fragment is active.
            binding.setLifecycleOwner(this);
        }
        // Each value emitted by stateListeners goes to ViewModelStateBridge, which calls
        // registerStateListener so the emitted listener receives viewModelListener.
        viewModel.stateListeners.observe(this, new ViewModelStateBridge(this));
        // Each passwordVisible value reaches onPasswordVisibilityChanged, which masks or unmasks
        // the second input.
        viewModel.passwordVisible.observe(this, new PasswordVisibilityObserver(this));
        // Must run after binding is set, since it reads the buttons from it.
        bindListeners();
        return binding.getRoot();
    }

    /**
     * Hands the listener emitted by the view model this dialog's VerifyCallback through accept;
     * ViewModelStateBridge calls this for each emission.
     */
    public final void registerStateListener(ListenerList.Listener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, quickRedirect, false, "7a15d377d7264efc39a19143735a0972", 4611686018427387904L, new Class[]{ListenerList.Listener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, quickRedirect, false, "7a15d377d7264efc39a19143735a0972", new Class[]{ListenerList.Listener.class}, Void.TYPE);
            return;
        }
        listener.accept(viewModelListener);
    }

    /**
     * A true value shows etSecondInput as plain text and false masks it. In both branches the
     * caret goes to the index equal to the text length, for example 6 for a six-character entry.
     */
    public final void onPasswordVisibilityChanged(Boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, quickRedirect, false, "5280070532476c9b991432479672c556", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible}, this, quickRedirect, false, "5280070532476c9b991432479672c556", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        if (visible) {
            binding.etSecondInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.etSecondInput.setSelection(binding.etSecondInput.getText().toString().length());
        } else {
            binding.etSecondInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.etSecondInput.setSelection(binding.etSecondInput.getText().toString().length());
        }
    }

    /**
     * Wires the two buttons through the small forwarding listener classes, then sets the action
     * behind btnRight.
     */
    private void bindListeners() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "71c7ef5fd42256f1e737c1c49d2c93da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "71c7ef5fd42256f1e737c1c49d2c93da", new Class[0], Void.TYPE);
            return;
        }
        // btnLeft goes to onPositiveClick and btnRight to onNegativeClick, despite the listener
        // names.
        binding.btnLeft.setOnClickListener(new PositiveClickListener(this));
        binding.btnRight.setOnClickListener(new NegativeClickListener(this));
        // Runs in onCreateView, so it overrides any listener given to setNegativeListener before
        // the view was created; a btnRight click ends in viewModel.submit() through this throttled
        // listener.
        negativeListener = new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "b104b3b0bf2fdc0a6bc789d5e265b591", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "b104b3b0bf2fdc0a6bc789d5e265b591", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                viewModel.submit();
            }
        };

    }

    /**
     * Decides whether verification is needed before displaying anything. A null card shows a toast
     * and returns without calling the listener. Each of the three shortcut checks below calls
     * onVerified and returns, and only when none applies is the dialog shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, quickRedirect, false, "5dea3cd3cc6606a1b807fae928ae330c", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, quickRedirect, false, "5dea3cd3cc6606a1b807fae928ae330c", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        if (cardInfo == null) {
            ToastUtils.show(R.string.nw_member_verify_empty);
            return;
        }
        MemberLogger.logInfo(TAG, "[method = show] orderId:" + orderId);
        MemberLogger.logInfo(TAG, "[method = show] cardInfo.id:" + cardInfo.id);
        // Pairs are added by onSuccess, so a card verified once for an order is not asked again
        // for that order.
        if (CardKeyRegistry.getInstance().containsKey(orderId, cardInfo.id)) {
            MemberLogger.logInfo(TAG, "[method = show] 卡号，订单号的组合校验过直接返回成功");
            if (verifiedListener != null) {
                verifiedListener.onVerified();
            }
            return;
        }
        // Example: hasPassword false and mobile empty skips to success; hasPassword false with a
        // mobile number and the registry enabled falls through; hasPassword true falls through
        // whatever the mobile is.
        if (!cardInfo.hasPassword && (TextUtils.isEmpty(cardInfo.mobile) || !CardKeyRegistry.getInstance().isEnabled())) {
            MemberLogger.logInfo(TAG, "[method = show] 卡上没密码，门店又不支持短信校验，直接返回成功");
            if (verifiedListener != null) {
                verifiedListener.onVerified();
            }
            return;
        }
        // A null benefit view model never triggers this shortcut.
        if (benefitViewModel != null && !benefitViewModel.hasBenefit()) {
            if (verifiedListener != null) {
                verifiedListener.onVerified();
            }
            return;
        }
        super.show(manager, tag);
    }

    /**
     * Clears both listeners after the base dismiss, so later onPositiveClick or onNegativeClick
     * calls on this instance run neither of them.
     */
    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "88ceac8a4695d5c4af4f6bd2a0803726", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "88ceac8a4695d5c4af4f6bd2a0803726", new Class[0], Void.TYPE);
            return;
        }
        super.dismiss();
        positiveListener = null;
        negativeListener = null;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2e03633e036e03c7fac1b48f84e94588", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2e03633e036e03c7fac1b48f84e94588", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then there is
        // nothing to configure.
        if (dialog == null) {
            return;
        }
        // Taps outside the window do not close the dialog; this call leaves the back key's
        // behavior alone.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, quickRedirect, false, "eba4e6780555d79c4eb5c0eb10adf636", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, quickRedirect, false, "eba4e6780555d79c4eb5c0eb10adf636", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.title.set(title);
    }

    public void setTitle(int titleId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(titleId)}, this, quickRedirect, false, "a33418e6e47bcb59259c66d839de4624", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(titleId)}, this, quickRedirect, false, "a33418e6e47bcb59259c66d839de4624", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fragment.getString needs the fragment attached to a context; the same holds for
        // setCancelText(int) and setConfirmText(int).
        setTitle(getString(titleId));
    }

    public void setCancelText(String cancelText) {
        if (PatchProxy.isSupport(new Object[]{cancelText}, this, quickRedirect, false, "c6a982ff872956b98f6837424f4f1e77", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cancelText}, this, quickRedirect, false, "c6a982ff872956b98f6837424f4f1e77", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.cancelText.set(cancelText);
    }

    public void setCancelText(int cancelTextId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(cancelTextId)}, this, quickRedirect, false, "bf602460177ef322cd1c597f119a0836", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(cancelTextId)}, this, quickRedirect, false, "bf602460177ef322cd1c597f119a0836", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setCancelText(getString(cancelTextId));
    }

    public void setConfirmText(String confirmText) {
        if (PatchProxy.isSupport(new Object[]{confirmText}, this, quickRedirect, false, "85dbae83fd2b9f4bfef6dc9ddd915177", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirmText}, this, quickRedirect, false, "85dbae83fd2b9f4bfef6dc9ddd915177", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.confirmText.set(confirmText);
    }

    public void setConfirmText(int confirmTextId) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(confirmTextId)}, this, quickRedirect, false, "dc9d8731ef51290934c0163dceb25911", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(confirmTextId)}, this, quickRedirect, false, "dc9d8731ef51290934c0163dceb25911", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setConfirmText(getString(confirmTextId));
    }

    /**
     * Despite its name, this stores the btnLeft action in positiveListener; onPositiveClick runs
     * it and then dismisses.
     */
    public void setDismissListener(ThrottledClickListener listener) {
        this.positiveListener = listener;
    }

    public void setNegativeListener(ThrottledClickListener listener) {
        this.negativeListener = listener;
    }

    /**
     * Dismisses after the optional listener, so a btnLeft click closes the dialog even when no
     * listener was set.
     */
    public void onPositiveClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "e245bfd4ad5bc68799eff80745c8cea0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "e245bfd4ad5bc68799eff80745c8cea0", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (positiveListener != null) {
            positiveListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Does not dismiss; the dialog stays open, and in this class only onSuccess closes it after a
     * submit.
     */
    public void onNegativeClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "7e977b63e6788adbe708e0c595fb4812", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "7e977b63e6788adbe708e0c595fb4812", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (negativeListener != null) {
            negativeListener.onClick(view);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8567919408bc6354ffe02b727a7218e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8567919408bc6354ffe02b727a7218e0", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    /**
     * Told that the card may be used for the order, either straight from one of show's shortcuts
     * or from onSuccess after a successful check.
     */
    public interface VerifiedListener {
        void onVerified();
    }
}
