/*
 * 登录容器页的 Presenter：执行一次登录。先探测云端决定是否在线（SlaveCheckProcessor），在线时依次：
 * 登录中心（或短帐号）校验帐号 -> 取帐号信息 -> 校验/选择商户号（多个时由页面选）-> 记下商户号、帐号与 token
 * （及登录方式对应的帐号类型）-> 取门店信息并记下门店，带上本机设备 id；完成后由页面带着登录用户去连接本地服务。任何一步失败都以该步的提示告诉页面。
 */
package com.sankuai.ng.account.waiter.login.container;

import com.sankuai.ng.account.waiter.epassport.EPassportClient;
import com.sankuai.ng.account.waiter.init.AccountComponent;
import com.sankuai.ng.account.waiter.epassport.EPassportLoginService;
import com.sankuai.ng.account.waiter.login.LoginListener;
import com.sankuai.ng.account.waiter.login.processor.AccountInfoProcessor;
import com.sankuai.ng.account.waiter.login.processor.GetPoiInfoProcessor;
import com.sankuai.ng.account.waiter.login.processor.MerchantNoCheckProcessor;
import com.sankuai.ng.account.waiter.login.processor.OnlineLoginProcessor;
import com.sankuai.ng.account.waiter.login.processor.SlaveCheckProcessor;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.store.StoreManager;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.common.info.AccountTypeEnum;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * login disposes any earlier run, shows loading and chains flatMaps. The Pair from
 * SlaveCheckProcessor sets online; false becomes an OFFLINE_LOGIN_FAIL error. onlineLogin saves
 * merchant, account, name and token after MerchantNoCheckProcessor, and saves the poi after
 * GetPoiInfoProcessor. toAccountType maps any other method, including null, to ACCOUNT_PASSWORD.
 * Results are observed on the main thread. A throwable that is not already an AccountException is
 * wrapped as ACCOUNT_LOGIN_FAIL, and its getShowMessage is toasted. The LoginListener callbacks
 * hide or restore loading around merchant picking and force-bind prompts. detachView disposes the
 * chain and cancels any pending client login.
 */
public class LoginContainerPresenter extends BasePresenter<LoginContainerContract.View>
        implements LoginContainerContract.Presenter<LoginContainerContract.View>, LoginListener {

    private static final String TAG = "LoginContainerPresenter";

    private final EPassportClient ePassportClient = new EPassportLoginService(this);
    private Disposable loginDisposable;

    @Override
    public void login(final LoginReqTO loginReqTO) {
        Logger2.info(TAG, "login -> " + loginReqTO);
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        getView().showLoading();
        loginDisposable = Observable.just(loginReqTO)
                .flatMap(new SlaveCheckProcessor(TAG))
                .flatMap(new Function<Object, ObservableSource<UserTO>>() {
                    @Override
                    public ObservableSource<UserTO> apply(Object o) throws Exception {
                        Pair<Boolean, LoginReqTO> pair = (Pair<Boolean, LoginReqTO>) o;
                        loginReqTO.setOnline(pair.first);
                        // 离线登录未开放（AccountUtils.isOfflineLoginEnabled 为 false），SlaveCheckProcessor 只会给出在线或失败
                        if (!pair.first) {
                            return Observable.error(AccountExceptionFactory.create(null, ExceptionCodeEnum.OFFLINE_LOGIN_FAIL));
                        }
                        return onlineLogin(loginReqTO);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserTO>() {
                    @Override
                    public void accept(UserTO userTO) throws Exception {
                        Logger2.info(TAG, "登录成功 -> " + userTO);
                        getView().dismissLoading();
                        getView().toConnect(userTO, loginReqTO);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.info(TAG, "登录失败 -> ", throwable);
                        getView().dismissLoading();
                        AccountException exception = throwable instanceof AccountException ? (AccountException) throwable
                                : AccountExceptionFactory.create(throwable, ExceptionCodeEnum.ACCOUNT_LOGIN_FAIL);
                        getView().showToast(exception.getShowMessage());
                    }
                });
    }

    private Observable<UserTO> onlineLogin(final LoginReqTO loginReqTO) throws Exception {
        return Observable.just(loginReqTO)
                .flatMap(new OnlineLoginProcessor(TAG, ePassportClient))
                .flatMap(new AccountInfoProcessor(TAG, loginReqTO))
                .flatMap(new MerchantNoCheckProcessor(TAG, getView(), this))
                .map(new Function<Object, UserTO>() {
                    @Override
                    public UserTO apply(Object o) throws Exception {
                        UserTO userTO = (UserTO) o;
                        ShopInfoManager.getInstance().setMerchantNo(userTO.getMerchantNo())
                                .setAccountId(userTO.getAccountId())
                                .setUserName(userTO.getLogin())
                                .setLoginInfo(userTO.getToken())
                                .setAccountType(toAccountType(loginReqTO.getLoginMethod()))
                                .save();
                        return userTO;
                    }
                })
                .flatMap(new GetPoiInfoProcessor(TAG))
                .map(new Function<Object, UserTO>() {
                    @Override
                    public UserTO apply(Object o) throws Exception {
                        UserTO userTO = (UserTO) o;
                        ShopInfoManager.getInstance().setPoiId(userTO.getPoiId())
                                .setPoiName(userTO.getPoiName())
                                .save();
                        // 本机的设备 id（设备 SDK 给的），本地服务按它记登录设备、占配额点位
                        userTO.setDeviceId(StoreManager.getInstance().getDeviceId());
                        return userTO;
                    }
                });
    }

    /**
     * 登录方式对应的帐号类型（LoginMethod.convertLoginMethod 的反向）
     */
    private static AccountTypeEnum toAccountType(LoginMethod loginMethod) {
        if (loginMethod == LoginMethod.SHORT_ACCOUNT_PASSWORD) {
            return AccountTypeEnum.SHORT_ACCOUNT_PASSWORD;
        } else if (loginMethod == LoginMethod.PHONE_VERIFICATION_CODE) {
            return AccountTypeEnum.PHONE_VERIFICATION_CODE;
        }
        return AccountTypeEnum.ACCOUNT_PASSWORD;
    }

    /**
     * 读出当前门店与协议勾选等登录信息交给页面
     */
    public void refreshLoginInfo() {
        LoginInfoVO loginInfoVO = new LoginInfoVO();
        loginInfoVO.setMerchantNo(ShopInfoManager.getInstance().getMerchantNo());
        loginInfoVO.setPoiName(ShopInfoManager.getInstance().getPoiName());
        loginInfoVO.setProtocolAgreed(StoreManager.getInstance().isProtocolAgreed());
        getView().showAccountLogin(loginInfoVO);
    }

    /**
     * 解绑当前门店：清掉门店、登录历史与主收银信息，页面回到未绑定的帐号登录
     */
    public void unbind() {
        Logger2.info(TAG, "unbind");
        AccountComponent.getInstance().unBind();
        getView().unBindSuccess();
    }

    @Override
    public void detachView() {
        if (loginDisposable != null && !loginDisposable.isDisposed()) {
            loginDisposable.dispose();
        }
        ePassportClient.cancelPendingLogin();
        super.detachView();
    }

    @Override
    public void showLoading() {
        getView().showLoading();
    }

    @Override
    public void onLoginInterrupted() {
        getView().dismissLoading();
    }

    @Override
    public void onSelectPoiStart() {
        getView().dismissLoading();
    }

    @Override
    public void onSelectPoiEnd() {
        getView().showLoading();
    }

    @Override
    public void onForceBindShown() {
        getView().dismissLoading();
    }

    @Override
    public void onForceBindConfirmed() {
        getView().showLoading();
    }
}
