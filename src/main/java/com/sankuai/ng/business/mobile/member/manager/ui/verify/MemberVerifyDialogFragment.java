/*
 * Shows a member verification dialog that asks for an SMS code or a card password and reports the
 * outcome as one Boolean through an RxJava emitter. showVerifyDialog builds the fragment when the
 * observable is subscribed, passes in the card, the order and the asset flags through setters,
 * then calls show, which may resolve at once without displaying anything. Once the dialog is
 * visible, taps go to a MemberVerifyPresenter, which drives the view back through the VerifyView
 * callbacks: these swap input layouts, update the resend countdown and finish the flow. The
 * emitter is the shared result channel, and every exit path ends in notifyResult.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.verify;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.utils.MemberSmsConfig;
import com.sankuai.ng.business.mobile.member.common.ui.manager.CardInfoFormatter;
import com.sankuai.ng.business.mobile.member.manager.contracts.VerifyContract;
import com.sankuai.ng.business.mobile.member.manager.contracts.presenter.MemberVerifyPresenter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;
import com.sankuai.ng.common.widget.mobile.view.UnderLineTextView;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public class MemberVerifyDialogFragment extends BaseMvpDialogFragment<VerifyContract.VerifyPresenterOps> implements View.OnClickListener, VerifyContract.VerifyView {

    private static final String TAG = MemberVerifyDialogFragment.class.getSimpleName();

    /**
     * The card being verified. A null value makes show report false and makes initViews dismiss
     * the dialog.
     */
    private CardInfoDTO cardInfo;
    private ImageView clearButton;

    private UnderLineTextView smsTab;
    private UnderLineTextView pwdTab;
    private TextView sendCodeView;
    private CheckBox passwordVisibilityBox;
    private EditText pwdInput;
    /**
     * Gets one value followed by completion on each notifyResult call. It is null when the
     * fragment is not built through showVerifyDialog, and results are then dropped.
     */
    private Emitter<Boolean> resultEmitter;
    /**
     * When assetRequired is true and this is false, show reports success without verifying.
     */
    private boolean assetRequired;
    private boolean assetUsed;

    @Override
    public VerifyContract.VerifyPresenterOps createPresenter() {
        return newPresenter();
    }

    /**
     * Nothing is shown until subscription, and each subscription creates a new fragment. If the
     * top activity is not a FragmentActivity, the error is logged and the observable never emits
     * or completes.
     */
    public static Observable<Boolean> showVerifyDialog(final CardInfoDTO cardInfo,
                                                       final String orderId, final boolean assetRequired, final boolean assetUsed) {
        final Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                FragmentActivity fa = null;
                if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
                    fa = (FragmentActivity) ActivityUtils.getTopActivity();
                }
                if (fa == null) {
                    Logger2.error(TAG, "异常：fa == null");
                    return;
                }
                final MemberVerifyDialogFragment f = new MemberVerifyDialogFragment();
                f.setCardInfo(cardInfo);
                f.setOrderId(orderId);
                f.setAssetUsed(assetUsed);
                f.setAssetRequired(assetRequired);
                // The emitter must be set before show, because show can call notifyResult
                // immediately in its skip cases.
                f.setResultEmitter(emitter);
                f.show(fa.getSupportFragmentManager(), "MemberBenefitActivity");
            }
        });
        return observable;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the DialogFragment builds its dialog, for the frameless
        // style and theme to take effect.
        setStyle(STYLE_NO_FRAME, R.style.MobileDialog_Theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mobile_member_dialog_verify, container, true);
        // Keeps the window from resizing or panning when the soft keyboard opens. It is skipped
        // when there is no dialog or window yet.
        adjustSoftInputMode();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void adjustSoftInputMode() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * 是否有会员卡信息
     */
    private boolean hasCardInfo() {
        return cardInfo != null;
    }

    private void initViews(View view) {
        // Without card info the dialog closes before any lookup that would dereference cardInfo.
        // dismissAllowingStateLoss also works after the state is saved.
        if (!hasCardInfo()) {
            dismissAllowingStateLoss();
            return;
        }

        smsTab = view.findViewById(R.id.tv_type_sms);
        pwdTab = view.findViewById(R.id.tv_type_pwd);
        clearButton = view.findViewById(R.id.img_clear);
        clearButton.setOnClickListener(this);

        smsTab.setOnClickListener(this);
        pwdTab.setOnClickListener(this);

        passwordVisibilityBox = view.findViewById(R.id.cb_eyes);
        passwordVisibilityBox.setOnCheckedChangeListener((buttonView, isChecked) -> togglePasswordVisible(isChecked));

        pwdInput = view.findViewById(R.id.pwd_input);
        // Every text change re-evaluates the clear button. It is shown only when the
        // input has text and is itself visible, and it uses INVISIBLE so its layout space stays.
        RxTextView.afterTextChangeEvents(pwdInput).subscribe(new Consumer<TextViewAfterTextChangeEvent>() {
            @Override
            public void accept(TextViewAfterTextChangeEvent event) throws Exception {
                clearButton.setVisibility(TextUtils.isEmpty(pwdInput.getText()) || pwdInput.getVisibility() != View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        });
        sendCodeView = view.findViewById(R.id.tv_message_code);
        sendCodeView.setOnClickListener(this);

        view.findViewById(R.id.btnRight).setOnClickListener(this);
        view.findViewById(R.id.btnLeft).setOnClickListener(this);

        TextView tvCodeMobile = view.findViewById(R.id.tv_code_mobile);
        tvCodeMobile.setText(ResourceUtils.getString(R.string.mobile_member_send_target, CardInfoFormatter.formatMobile(cardInfo.getMobile())));

        // The SMS tab needs both a mobile number on the card and SMS settlement verification
        // enabled. The password tab needs only a card password.
        final boolean hasMobile = !TextUtils.isEmpty(cardInfo.getMobile()) && MemberSmsConfig.isSettlementVerifyEnabled();
        smsTab.setVisibility(hasMobile ? View.VISIBLE : View.GONE);
        pwdTab.setVisibility(cardInfo.isHasPassword() ? View.VISIBLE : View.GONE);
        // The switcher row appears only when both methods are available. The presenter then gets
        // the initial mode: 1 when the card has a password and 2 otherwise, the same codes
        // onTypeSelected uses.
        view.findViewById(R.id.ll_switch_title).setVisibility((smsTab.getVisibility() == View.VISIBLE && pwdTab.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);
        getPresenter().showCountdown(cardInfo.isHasPassword() ? 1 : 2);
    }

    public VerifyContract.VerifyPresenterOps newPresenter() {
        return new MemberVerifyPresenter();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Three cases finish without showing the dialog. Missing card info reports false with a
        // toast. Assets required but not used reports true. A card with no password and unusable
        // SMS (no mobile, or the setting off) also reports true. For example, a card with no
        // password and an empty mobile resolves true at once.
        if (cardInfo == null) {
            notifyResult(false);
            ToastUtils.show("会员卡信息获取失败");
            Logger2.error(TAG, "异常：会员卡信息获取失败");
            return;
        }
        Logger2.info(TAG, "[method = show] orderId:" + orderId);
        Logger2.info(TAG, "[method = show] cardInfo.id:" + cardInfo.getId());
        if (assetRequired && !assetUsed) {
            Logger2.info(TAG, "[method = show] 没有使用会员资产，不用验证");
            notifyResult(true);
            return;
        }

        if (!cardInfo.isHasPassword() && (TextUtils.isEmpty(cardInfo.getMobile()) || !MemberSmsConfig.isSettlementVerifyEnabled())) {
            Logger2.info(TAG, "[method = show] 卡上没密码，门店又不支持短信校验，直接返回成功");
            notifyResult(true);
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        notifyResult(false);
    }

    /**
     * Completing right after the value means a subscriber sees a single result. With no emitter
     * this does nothing.
     */
    private void notifyResult(boolean result) {
        if (resultEmitter != null) {
            resultEmitter.onNext(result);
            resultEmitter.onComplete();
        }
    }

    public void setCardInfo(CardInfoDTO cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAssetUsed(boolean assetUsed) {
        this.assetUsed = assetUsed;
    }

    public void setAssetRequired(boolean assetRequired) {
        this.assetRequired = assetRequired;
    }

    private void doVerify() {
        getPresenter().doVerify();
    }

    private void doDismiss() {
        dismissAllowingStateLoss();
    }

    /**
     * Read only by the log line in show within this class.
     */
    private String orderId;

    public void setResultEmitter(Emitter<Boolean> resultEmitter) {
        this.resultEmitter = resultEmitter;
    }

    /**
     * Checked shows plain text and unchecked masks it. The cursor is then put at the end of the
     * current text so typing continues after the last character.
     */
    private void togglePasswordVisible(boolean visible) {
        if (visible) {
            pwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        pwdInput.setSelection(pwdInput.getText().toString().length());
    }

    @Override
    public void onVerifySuccess() {
        // Ends the flow as passed by emitting true and then dismissing the dialog.
        notifyResult(true);
        doDismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setPhone(String phone) {
        ToastUtils.show(phone);
    }

    @Override
    public void setCardId(long remainTime) {
        if (remainTime == 1000) {
            sendCodeView.setEnabled(true);
            sendCodeView.setText(ResourceUtils.getString(R.string.mobile_member_send_smscode));
        } else {
            sendCodeView.setEnabled(false);
            sendCodeView.setText(remainTime + "s");
        }
    }

    @Override
    public void clearInput() {
        getView().findViewById(R.id.layout_input_pwd).setVisibility(View.GONE);
        getView().findViewById(R.id.layout_input_sms).setVisibility(View.VISIBLE);
        updateTabStyle(smsTab, true);
        updateTabStyle(pwdTab, false);
    }

    @Override
    public void hideLoading() {
        getView().findViewById(R.id.layout_input_pwd).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.layout_input_sms).setVisibility(View.GONE);
        updateTabStyle(smsTab, false);
        updateTabStyle(pwdTab, true);
    }

    private void updateTabStyle(UnderLineTextView tab, boolean select) {
        // The selected tab gets orange text and an underline, and the other gets gray text with no
        // underline.
        tab.setTextColor(select ? ResourceUtils.getColor(R.color.NcAssistOrange) : ResourceUtils.getColor(R.color.np_gray_99));
        tab.setShowUnderline(select);
    }

    @Override
    public String getPhone() {
        return cardInfo.getMobile();
    }

    @Override
    public String getCode() {
        TextView textView = getView().findViewById(R.id.pwd_input);
        return textView.getText().toString();
    }

    @Override
    public long getCardId() {
        return cardInfo.getId();
    }

    @Override
    public String getPassword() {
        TextView textView = getView().findViewById(R.id.et_code);
        return textView.getText().toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_message_code) {
            getPresenter().showError(cardInfo.getMobile());
        } else if (id == R.id.tv_type_sms || id == R.id.tv_type_pwd) {
            onTypeSelected(id);
        } else if (id == R.id.btnLeft) {
            notifyResult(false);
            doDismiss();
        } else if (id == R.id.btnRight) {
            doVerify();
        } else if (id == R.id.img_clear) {
            pwdInput.setText("");
        }
    }

    /**
     * Maps tab ids to the presenter's mode codes: the password tab is 1 and the SMS tab is 2.
     */
    private void onTypeSelected(@IdRes int typeId) {
        if (typeId == R.id.tv_type_pwd) {
            // 验证方式选择密码
            getPresenter().showCountdown(1);
        } else if (typeId == R.id.tv_type_sms) {
            // 验证方式选择短信
            getPresenter().showCountdown(2);
        }
    }
}
