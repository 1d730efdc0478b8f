/*
 * Drives member identity verification for one membership card, by password or by SMS code. Setting
 * cardInfo fires an observer that works out three things: whether SMS is possible, whether the
 * card has a password, and the default verify type. sendTarget, countdownText and
 * countdownFinished are LiveData mapped from cardInfo and countdown. submit() routes to the
 * password or SMS check, which call MemberPayRepository and report loading, message and success
 * events to a VerifyCallback through notifyBehavior. A successful sendSms() starts a 60-tick
 * countdown held in countdownDisposable, which is cancelled on restart or when the ViewModel is
 * cleared; the static helpers repeat the mappings and messages, each behind a PatchProxy dispatch
 * check.
 */
package com.sankuai.erp.waiter.ng.member.vm;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseBehaviorMemberViewModel;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CheckPasswordResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.RepResultBaseResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CardInfoDTO;
import com.sankuai.erp.waiter.ng.member.manager.CardKeyRegistry;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.MemberFormatUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.ng.common.utils.ContextHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 会员核身的ViewModel
 */
public class MemberVerifyViewModel extends BaseBehaviorMemberViewModel<MemberVerifyViewModel.VerifyCallback> {

    /**
     * Passed to every PatchProxy.isSupport call in the static helpers; when isSupport returns
     * true, the call goes to accessDispatch instead of the body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Values held in verifyType; setVerifyType rejects anything other than these two, and submit
     * dispatches on them.
     */
    public static final int VERIFY_TYPE_PASSWORD = 1;  // 校验密码
    public static final int VERIFY_TYPE_SMS = 2;       // 短信验证码
    private static final String TAG = MemberVerifyViewModel.class.getSimpleName();

    /**
     * Number of interval ticks startCountdown takes; ticks 0 to 59 are shown as 59 down to 0.
     */
    private static final int COUNTDOWN_SECONDS = 60;   // 倒计时秒数
    /**
     * Sentinel held in countdown while no countdown runs; it lies outside the 0 to 59 range of
     * real ticks, so countdownText and countdownFinished can tell idle from counting.
     */
    private static final long COUNTDOWN_IDLE = 1000;    // 空闲

    /**
     * Subscription of the running countdown, replaced in onSubscribe and disposed by
     * cancelCountdown; null until the first successful SMS send.
     */
    private Disposable countdownDisposable;

    /**
     * 密码是否可见
     */
    public MutableLiveData<Boolean> passwordVisible;

    /**
     * 1密码 2短信
     */
    public MutableLiveData<Integer> verifyType;

    /**
     * 密码
     */
    public MutableLiveData<String> password;

    /**
     * 卡信息
     */
    public MutableLiveData<CardInfoDTO> cardInfo;

    /**
     * 短信验证码
     */
    public MutableLiveData<String> smsCode;

    /**
     * 短信发送的目标
     */
    public LiveData<String> sendTarget;

    /**
     * 短信是否可以发送
     */
    public MutableLiveData<Boolean> smsSendable;

    /**
     * 卡是否设置了密码
     */
    public MutableLiveData<Boolean> hasPassword;

    /**
     * 倒计时秒数
     */
    private MutableLiveData<Long> countdown;

    /**
     * 倒计时显示文案
     */
    public LiveData<String> countdownText;

    /**
     * 倒计时是否已结束
     */
    public LiveData<Boolean> countdownFinished;

    public MemberVerifyViewModel() {
        passwordVisible = new MutableLiveData<>();
        verifyType = new MutableLiveData<>();
        password = new MutableLiveData<>();
        cardInfo = new MutableLiveData<>();
        smsCode = new MutableLiveData<>();
        // Recomputed on each cardInfo change; a null card yields an empty string, otherwise the
        // card's mobile number, masked by MemberFormatUtils, is put into the nw_send_target
        // string.
        sendTarget = Transformations.map(cardInfo, (cardInfoDTO) -> {
            if (cardInfoDTO == null) {
                return "";
            }
            return ContextHolder.getContext().getString(R.string.nw_send_target, MemberFormatUtils.maskPhone(cardInfoDTO.mobile));
        });
        smsSendable = new MutableLiveData<>();
        hasPassword = new MutableLiveData<>();
        countdown = new MutableLiveData<>();
        // Shows the nw_send_smscode label while idle and otherwise the remaining seconds with an
        // "s" suffix, e.g. 42 becomes "42s".
        countdownText = Transformations.map(countdown, (seconds) -> {
            if (seconds == COUNTDOWN_IDLE) {
                return ContextHolder.getContext().getString(R.string.nw_send_smscode);
            }
            return seconds.toString() + "s";
        });
        // True only while countdown holds the idle sentinel, so it turns false from the first tick
        // until onComplete resets it.
        countdownFinished = Transformations.map(countdown, (seconds) -> {
            return seconds == COUNTDOWN_IDLE;
        });

        // Set synchronously so that togglePasswordVisibility finds a Boolean to unbox straight
        // after construction.
        passwordVisible.setValue(false);
        // Runs on each cardInfo update; it reads cardInfo's current value rather than the
        // delivered one, and ignores null. SMS is offered only if the card has a mobile number and
        // CardKeyRegistry is enabled; a card with a password defaults to password verification,
        // otherwise to SMS.
        cardInfo.observeForever((dto) -> {
            if (cardInfo.getValue() == null) {
                return;
            }

            smsSendable.postValue(!TextUtils.isEmpty(cardInfo.getValue().mobile) && CardKeyRegistry.getInstance().isEnabled());
            hasPassword.postValue(cardInfo.getValue().hasPassword);
            verifyType.postValue(cardInfo.getValue().hasPassword ? VERIFY_TYPE_PASSWORD : VERIFY_TYPE_SMS);
        });

        // Posted, not set, so observers receive the idle state later on the main thread; until
        // then countdown has no value and the two countdown maps have not emitted.
        countdown.postValue(COUNTDOWN_IDLE);
    }

    /**
     * 选择校验方式
     *
     * Step 1: 选择校验方式
     */
    public void setVerifyType(int type) {
        // Ignores unknown types, so verifyType only receives 1 or 2 from here.
        if (type != VERIFY_TYPE_SMS && type != VERIFY_TYPE_PASSWORD) {
            return;
        }
        verifyType.postValue(type);
    }

    /**
     * 点击提交
     *
     * Step 2.1: 根据不同的校验方式，分别校验短信接口和密码
     */
    public void submit() {
        // verifyType stays null until a post from the cardInfo observer or setVerifyType is
        // delivered, so an early submit does nothing.
        if (verifyType.getValue() == null) {
            return;
        }

        if (verifyType.getValue() == VERIFY_TYPE_PASSWORD) {
            // 密码校验
            checkPassword();
        } else if (verifyType.getValue() == VERIFY_TYPE_SMS) {
            // 短信验证
            checkSmsCode();
        }
    }

    /**
     * Step 2.2: 短信验证
     */
    private void checkSmsCode() {
        // Checks the card before the code, so with neither available the user sees the card error.
        if (cardInfo.getValue() == null) {
            notifyBehavior((cb) -> cb.showMessage("卡信息获取失败"));
            return;
        }

        if (TextUtils.isEmpty(smsCode.getValue())) {
            notifyBehavior((cb) -> cb.showMessage("短信验证码不能为空！"));
            return;
        }

        MemberLogger.logInfo(TAG, "[method = doSMSCheck] mobile:" + cardInfo.getValue().mobile);
        notifyBehavior((cb) -> cb.showLoading());
        // doAfterTerminate hides the loading after both success and error; a stream error shows a
        // plain "校验失败", while a server-side failure reaches onSmsCheckResult.
        MemberPayRepository.getInstance().checkVerificationCode(cardInfo.getValue().mobile, smsCode.getValue())
                .doAfterTerminate(() -> notifyBehavior((cb) -> cb.hideLoading()))
                .subscribe(this::onSmsCheckResult, (throwable) -> notifyBehavior((cb) -> cb.showMessage("校验失败")));
    }

    /**
     * Step 2.3 短信验证结果
     */
    public final void onSmsCheckResult(RepResultBaseResp status) {
        // A failure response appends the server's status message to the text, unlike the password
        // result.
        if (status.status.isSuccess()) {
            notifyBehavior((cb) -> cb.onSuccess());
        } else {
            notifyBehavior((cb) -> cb.showMessage("校验失败：" + status.status.msg));
        }
    }

    /**
     * Step 2.2 密码校验
     */
    private void checkPassword() {
        // The password is checked before the card, the reverse of checkSmsCode's order, so an
        // empty password is reported even when card info is missing.
        if (TextUtils.isEmpty(password.getValue())) {
            notifyBehavior((cb) -> cb.showMessage("密码不能为空"));
            return;
        }

        if (cardInfo.getValue() == null) {
            notifyBehavior((cb) -> cb.showMessage("卡信息获取失败"));
            return;
        }
        notifyBehavior((cb) -> cb.showLoading());
        MemberLogger.logInfo(TAG, "[method = doPWDCheck] cardId:" + cardInfo.getValue().id);
        // Same loading and error handling as the SMS check; the card id and the entered password
        // are sent.
        MemberPayRepository.getInstance().checkPassword(cardInfo.getValue().id, password.getValue())
                .doAfterTerminate(() -> notifyBehavior((cb) -> cb.hideLoading()))
                .subscribe(this::onPasswordCheckResult, (throwable) -> notifyBehavior((cb) -> cb.showMessage("校验失败")));
    }

    /**
     * Step 2.3 密码校验结果
     */
    public final void onPasswordCheckResult(CheckPasswordResp status) {
        if (status.status.isSuccess()) {
            notifyBehavior((cb) -> cb.onSuccess());
        } else {
            // Unlike the SMS result, the server's message is not shown.
            notifyBehavior((cb) -> cb.showMessage("校验失败"));
        }
    }

    /**
     * 切换密码的可见性
     */
    public void togglePasswordVisibility() {
        // Unboxes the current value, which starts as the constructor's initial false.
        boolean visible = passwordVisible.getValue();
        passwordVisible.setValue(!visible);
    }

    /**
     * 发送短信
     */
    public void sendSms() {
        if (cardInfo.getValue() == null) {
            notifyBehavior((cb) -> cb.showMessage("卡信息获取失败"));
            return;
        }
        notifyBehavior((cb) -> cb.showLoading());
        // The real mobile number comes from cardInfo; sendTarget holds only a masked form for
        // display.
        MemberPayRepository.getInstance().sendVerificationCode(cardInfo.getValue().mobile)
                .doAfterTerminate(() -> notifyBehavior((cb) -> cb.hideLoading()))
                .subscribe(this::onSmsSendResult, (throwable) -> notifyBehavior((cb) -> cb.showMessage("短信发送失败")));
    }

    /**
     * 短信发送结果
     *
     * @param status 结果
     */
    public final void onSmsSendResult(RepResultBaseResp status) {
        // Only a successful send starts the countdown; a failed send leaves countdown as it was.
        if (status.status.isSuccess()) {
            // 启动倒计时
            startCountdown();
        } else {
            notifyBehavior((cb) -> cb.showMessage("短信发送失败"));
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Emits ticks 0, 1, 2 and so on, one second apart and starting immediately, takes 60 of
        // them and delivers them on the main thread. Example: tick 0 posts 59, tick 59 posts 0,
        // then onComplete posts the idle sentinel.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .take(COUNTDOWN_SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposes any earlier countdown, so a second send restarts from 59
                        // instead of running two timers that post to the same LiveData.
                        if (countdownDisposable != null) {
                            if (!countdownDisposable.isDisposed()) {
                                countdownDisposable.dispose();
                            }
                        }
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long second) {
                        // Converts the ascending tick into remaining seconds, 60 minus tick minus
                        // 1; tick 10 gives 49.
                        long seconds = COUNTDOWN_SECONDS - second - 1;
                        countdown.postValue(seconds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only cancels, so countdown keeps its last posted value.
                        cancelCountdown();
                    }

                    @Override
                    public void onComplete() {
                        // Resets to the idle sentinel so that the send label and countdownFinished
                        // return.
                        cancelCountdown();
                        countdown.postValue(COUNTDOWN_IDLE);
                    }
                });
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Null before any countdown has started; the isDisposed check avoids disposing twice.
        if (countdownDisposable != null) {
            if (!countdownDisposable.isDisposed()) {
                countdownDisposable.dispose();
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the interval when the ViewModel is discarded, so it no longer posts to countdown.
        cancelCountdown();
    }


    /**
     * 核身回调
     */
    public interface VerifyCallback {
        /**
         * 验证通过
         */
        void onSuccess();

        /**
         * @param msg 展示的消息
         */
        void showMessage(String msg);

        /**
         * 显示Loading
         */
        void showLoading();

        /**
         * 隐藏Loading
         */
        void hideLoading();
    }

    /**
     * Same mapping as the sendTarget transformation, as a static function; SendTargetMapper
     * delegates here.
     */
    public static final String getSendTarget(CardInfoDTO cardInfoDTO) {
        if (PatchProxy.isSupport(new Object[]{cardInfoDTO}, null, changeQuickRedirect, true, "4e3cc42c07903d878aa61c68d5f5ce5c", 4611686018427387904L, new Class[]{CardInfoDTO.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cardInfoDTO}, null, changeQuickRedirect, true, "4e3cc42c07903d878aa61c68d5f5ce5c", new Class[]{CardInfoDTO.class}, String.class);
        }
        if (cardInfoDTO == null) {
            return "";
        }
        return ContextHolder.getContext().getString(R.string.nw_send_target, MemberFormatUtils.maskPhone(cardInfoDTO.mobile));
    }

    /**
     * Static form of the countdownText mapping: the idle sentinel gives the nw_send_smscode label,
     * and any other value gives its number plus "s".
     */
    public static final String formatCountdown(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, null, changeQuickRedirect, true, "03bd404815eaa2881a070de6f9d208ff", 4611686018427387904L, new Class[]{Long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, true, "03bd404815eaa2881a070de6f9d208ff", new Class[]{Long.class}, String.class);
        }
        if (l == COUNTDOWN_IDLE) {
            return ContextHolder.getContext().getString(R.string.nw_send_smscode);
        }
        return l.toString() + "s";
    }

    /**
     * Static form of countdownFinished: true only for the idle sentinel.
     */
    public static final Boolean isIdleCountdown(Long l) {
        if (PatchProxy.isSupport(new Object[]{l}, null, changeQuickRedirect, true, "3c4c5fcf6fff5ddbfea40c43bba485ad", 4611686018427387904L, new Class[]{Long.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{l}, null, changeQuickRedirect, true, "3c4c5fcf6fff5ddbfea40c43bba485ad", new Class[]{Long.class}, Boolean.class);
        }
        return l == COUNTDOWN_IDLE;
    }

    /**
     * This helper and the next two show the same card-load text that the instance methods show
     * when cardInfo is null.
     */
    public static final void onCardInfoError(VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "d8585d60388dd799197b09a7446c3869", 4611686018427387904L, new Class[]{VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "d8585d60388dd799197b09a7446c3869", new Class[]{VerifyCallback.class}, Void.TYPE);
        } else {
            verifyCallback.showMessage("卡信息获取失败");
        }
    }

    public static final void onCardQueryError(VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "e16ff2809bd9e7d8456ff41f23780a9e", 4611686018427387904L, new Class[]{VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "e16ff2809bd9e7d8456ff41f23780a9e", new Class[]{VerifyCallback.class}, Void.TYPE);
        } else {
            verifyCallback.showMessage("卡信息获取失败");
        }
    }

    public static final void onCardLoadFailure(VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "39c667a117228a63712bc461a21f70fb", 4611686018427387904L, new Class[]{VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "39c667a117228a63712bc461a21f70fb", new Class[]{VerifyCallback.class}, Void.TYPE);
        } else {
            verifyCallback.showMessage("卡信息获取失败");
        }
    }

    /**
     * Shows the generic failure text used by both checks' error handlers.
     */
    public static final void onVerifyFailed(VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "6a781fe251370e362f2c17f4a53090bd", 4611686018427387904L, new Class[]{VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "6a781fe251370e362f2c17f4a53090bd", new Class[]{VerifyCallback.class}, Void.TYPE);
        } else {
            verifyCallback.showMessage("校验失败");
        }
    }

    /**
     * Same text checkSmsCode shows when the code is empty.
     */
    public static final void onSmsCodeEmpty(VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "4bb3cb0e5e4879ef17750da14f406c31", 4611686018427387904L, new Class[]{VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "4bb3cb0e5e4879ef17750da14f406c31", new Class[]{VerifyCallback.class}, Void.TYPE);
        } else {
            verifyCallback.showMessage("短信验证码不能为空！");
        }
    }

    /**
     * Same text checkPassword shows when the password is empty.
     */
    public static final void onPasswordEmpty(VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "bcdbc93e98afdfd064430f86f554dce7", 4611686018427387904L, new Class[]{VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "bcdbc93e98afdfd064430f86f554dce7", new Class[]{VerifyCallback.class}, Void.TYPE);
        } else {
            verifyCallback.showMessage("密码不能为空");
        }
    }

    /**
     * Same text sendSms shows on a stream error or a failed response.
     */
    public static final void onSmsSendFailed(VerifyCallback verifyCallback) {
        if (PatchProxy.isSupport(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "84b6e3c066b1e325cb0a95d17aacae5f", 4611686018427387904L, new Class[]{VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{verifyCallback}, null, changeQuickRedirect, true, "84b6e3c066b1e325cb0a95d17aacae5f", new Class[]{VerifyCallback.class}, Void.TYPE);
        } else {
            verifyCallback.showMessage("短信发送失败");
        }
    }
}
