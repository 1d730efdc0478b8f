/*
 * Searches member cards by typed input, verifies the chosen card, and opens its detail view.
 * onCardCodeInput searches, lists the results and, when exactly one card comes back, selects it
 * automatically. onCardChosen handles a card picked from the list. Both paths end in
 * handleCardSelect, which runs getMemberVerifyObservable and, where a code has been entered, a
 * LoginCommand through verifyCard. The search text (keyword) and the entered code (memberCode) are
 * shared fields read later during verification, so onCardNoEntered has to be called before a
 * search or choice for the code to be used.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.base.utils.MemberSmsConfig;
import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.pay.command.LoginCommand;
import com.sankuai.ng.business.mobile.member.pay.contracts.CardSelectContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchPresenter extends BasePresenter<CardSelectContract.CardView2> implements CardSelectContract.CardPresenter {
    /**
     * Matches the literal prefix wctcode followed by exactly 18 characters. For example, wctcode
     * plus 18 characters (25 in all) matches, while wctcode plus 17 characters does not.
     */
    private static final String CARD_CODE_PATTERN = "^wctcode(.{18})$";
    /**
     * Created lazily on the first successful verification and reused, with setCard called on each
     * use.
     */
    private LoginCommand cardCommand;
    /**
     * The last search input, read later by isSameCardNo to decide whether the input was in the
     * dynamic-code form.
     */
    private String keyword = "";
    /**
     * Set only through onCardNoEntered. A null or empty value means no code was entered, which
     * hasMemberCode reports as false.
     */
    private String memberCode;//验证码

    @Override
    public void onCardCodeInput(String cardCode, int searchPageSize) {
        // The keyword is stored even when empty. An empty keyword later makes isCardCode return
        // false.
        keyword = cardCode;
        if (StringUtils2.isEmpty(cardCode)) {
            showToast2("搜索条件为空，请重新输入");

        } else {
            showLoadingDialog();
            ServiceLocator.getService(IMemberManagerComponent.class)
                    .searchCard(cardCode, 1, 200, 3, searchPageSize)
                    .doOnNext(new Consumer<SimpleSearchCardResp>() {
                        // This is a side effect only: it shows the list or a toast, and the
                        // response passes on to flatMap either way.
                        @Override
                        public void accept(SimpleSearchCardResp resp) throws Exception {
                            if (resp == null || CollectionUtils2.isEmpty(resp.list)) {
                                ToastUtils.showToast("未搜索到会员，请重新搜索");
                                return;
                            }
                            //展示卡列表
                            getView().showCardList(resp.list);
                        }
                    }).flatMap(new Function<SimpleSearchCardResp, ObservableSource<List<SimpleCardDTO>>>() {
                                  @Override
                                  public ObservableSource<List<SimpleCardDTO>> apply(SimpleSearchCardResp resp) throws Exception {
                                      // 集合为空时返回空集合
                                      if (resp == null || CollectionUtils2.isEmpty(resp.list)) {
                                          // An empty result becomes an empty list, so handleResult
                                          // selects nothing.
                                          return Observable.just(new ArrayList<>());
                                      }
                                      // 仅有一张卡且已输入验证码时，先执行验证逻辑
                                      if (resp.list.size() == 1) {
                                          SimpleCardDTO card = resp.list.get(0);
                                          // With a single card and an entered code, verification
                                          // and login run here before the result is handled. The
                                          // login value is discarded and the list is passed
                                          // through. A failed check ends the stream with an error,
                                          // so handleResult is never reached.
                                          if (hasMemberCode()) {
                                              return verifyCard(card).map(new Function<Integer, List<SimpleCardDTO>>() {

                                                  @Override
                                                  public List<SimpleCardDTO> apply(Integer integer) throws Exception {
                                                      return resp.list;
                                                  }
                                              });
                                          }
                                      }
                                      return Observable.just(resp.list);
                                  }
                              }
                    )
                    .doAfterTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            hideLoadingDialog();
                        }
                    })
                    .subscribe(new MemberObserver<List<SimpleCardDTO>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void handleResult(List<SimpleCardDTO> list) {
                            //处理结果
                            if (list.size() == 1) {
                                // Example: a search returns one card. If a code was entered,
                                // verifyCard has already run, so true is passed and
                                // handleCardSelect goes straight to notifySelected. Without a
                                // code, false is passed and the card goes through the verify-only
                                // branch.
                                handleCardSelect(list.get(0), hasMemberCode());
                            }
                        }
                    });
        }
    }

    /**
     * Passing false makes a card picked from the list go through verification instead of being
     * treated as already logged in.
     */
    @Override
    public void onCardChosen(SimpleCardDTO card) {
        handleCardSelect(card, false);
    }

    /**
     * Picks one of three paths. If the flag is set, the card was already verified, so it only
     * shows details. If a code is now present, it verifies, logs in and shows details. Otherwise
     * it runs the verification check without login and shows details only when that check passes.
     */
    private void handleCardSelect(SimpleCardDTO cardDTO, boolean hasMemberCode) {
        if (hasMemberCode) {
            notifySelected(cardDTO);
        } else {
            if (hasMemberCode()) {
                verifyThenSelect(cardDTO);
            } else {
                // This branch neither calls showLoading nor runs LoginCommand. notifySelected
                // still applies its card-status check after a true result.
                getMemberVerifyObservable(cardDTO, memberCode, false).subscribe(new MemberObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void handleResult(Boolean aBoolean) {
                        if (aBoolean) {
                            notifySelected(cardDTO);
                        }
                    }
                });
            }
        }
    }

    /**
     * Wraps verifyCard in showLoading and hideLoadingDialog, and on a successful login shows the
     * detail view directly, without the status check that notifySelected applies.
     */
    private void verifyThenSelect(final SimpleCardDTO card) {
        showLoadingDialog();
        verifyCard(card)
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoadingDialog();
                    }
                }).subscribe(new MemberObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void handleResult(Integer result) {
                // 校验并登录成功后展示会员卡详情页
                getView().showCardDetail(card);
            }
        });
    }

    /**
     * Chains verification with login. A true check runs the shared LoginCommand. A false check
     * becomes an ApiException error marked through setHandle(true), so subscribers never receive
     * an Integer for a rejected card.
     */
    private Observable<Integer> verifyCard(final SimpleCardDTO card) {
        return getMemberVerifyObservable(card, memberCode, false).flatMap(new Function<Boolean, ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> apply(@NonNull Boolean success) throws Exception {
                //判断会员校验是否通过
                if (success) {

                    if (cardCommand == null) {
                        cardCommand = new LoginCommand();
                    }

                    return cardCommand.setCard(card).execute();

                } else {
                    ApiException exception = new ApiException(new Throwable("会员校验异常"));
                    exception.setHandle(true);
                    return Observable.error(exception);
                }
            }
        });
    }

    /**
     * Shows the detail view only when the card, its card info and an available status are all
     * present. In every other case nothing happens and no message is shown.
     */
    private void notifySelected(SimpleCardDTO cardDTO) {
        if (cardDTO != null) {
            CardInfoDTO cardInfo = cardDTO.getCardInfo();
            if (cardInfo != null) {
                if (MemberCheckUtils.isCardStatusAvailable(cardInfo.getStatus())) {
                    getView().showCardDetail(cardDTO);
                }
            }
        }
    }

    @Override
    public void onCardNoEntered(final String memberCode) {
        this.memberCode = memberCode;
    }

    private boolean hasMemberCode() {
        return !StringUtils2.isEmpty(memberCode);
    }

    /**
     * Checks run in a fixed order, and the first match decides. A null card shows a toast and
     * yields false. An unavailable status yields false. If identity verification is off, the
     * result is true. If isSupportedStatus accepts the member type, or needsMobileVerify accepts
     * the card info, the result is true. Dynamic-code input is handled next, then the no-password
     * message, and finally verifyMember with the entered code.
     */
    private Observable<Boolean> getMemberVerifyObservable(final SimpleCardDTO cardDTO, final String memberCode, final boolean is3DESEncrypted) {
        if (cardDTO == null) {
            Logger2.i("BasePresenter", "[method = getMemberVerifyObservable] 会员信息为空！！");
            ToastUtils.showToast("会员信息出错，请稍后重试！");
            return Observable.just(false);
        }

        final CardInfoDTO cardInfo = cardDTO.getCardInfo();
        // A card whose card info is null passes this check and continues to the later steps.
        if (cardInfo != null && !MemberCheckUtils.isCardStatusAvailable(cardInfo.getStatus())) {
            Logger2.i("BasePresenter", "[method = getMemberVerifyObservable] 卡状态不对！！status=" + cardInfo.getStatus());
            return Observable.just(false);
        }

        if (!MemberSmsConfig.isIdentityVerifyEnabled()) {
            return Observable.just(true);
        }

        if (MemberCheckUtils.isSupportedStatus(cardDTO.memberType)) {
            Logger2.i("BasePresenter", "[method = getMemberVerifyObservable] 无卡会员不验证！！");
            return Observable.just(true);
        }
        if (MemberSmsConfig.needsMobileVerify(cardInfo)) {
            Logger2.i("BasePresenter", "[method = getMemberVerifyObservable] 无密码匿名卡不验证！！");
            return Observable.just(true);
        }
        // 输入内容符合动态码格式时
        if (isSameCardNo(keyword, cardInfo)) {
            if (MemberSmsConfig.isLoginDeductAssetsEnabled()) {
                return Observable.just(true);
            }
            return ServiceLocator.getService(IMemberManagerComponent.class)
                    .verifyMember(cardInfo, memberCode, false, is3DESEncrypted);
        }
        // 会员未设置密码时提示
        if (MemberSmsConfig.needsLoginDeductVerify(cardInfo)) {
            getView().showMessage("会员验证失败", "当前会员未设置密码，请引导顾客设置密码，或者点右上角使用【扫会员动态码】登录");
            return Observable.just(false);
        }
        return ServiceLocator.getService(IMemberManagerComponent.class)
                .verifyMember(cardInfo, memberCode, false, is3DESEncrypted);
    }

    private boolean isSameCardNo(String cardCode, CardInfoDTO cardInfoDTO) {
        return cardInfoDTO != null && isCardCode(cardCode, cardInfoDTO.getCardNo());
    }

    /**
     * Returns false for empty input or input equal to the card number, and otherwise tests the
     * trimmed input against the pattern. For example, " wctcode" plus 18 characters with a leading
     * space matches once trimmed, but the card-number comparison uses the untrimmed text.
     */
    private boolean isCardCode(String cardCode, String cardNo) {
        if (StringUtils2.isEmpty(cardCode) || cardCode.equals(cardNo)) {
            return false;
        }
        String input = cardCode.trim();
        return input.matches(CARD_CODE_PATTERN);
    }

}
