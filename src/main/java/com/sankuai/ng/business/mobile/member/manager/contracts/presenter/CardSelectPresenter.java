package com.sankuai.ng.business.mobile.member.manager.contracts.presenter;

import com.sankuai.ng.business.mobile.member.base.BasePresenter;
import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.base.utils.MemberSmsConfig;
import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.manager.contracts.CardSelectContract;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerService;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;

import io.reactivex.disposables.Disposable;

/**
 * Handles card selection. searchCards looks up cards by number and shows the list. onCardClicked
 * runs ordered checks that either select the card at once, reject it with a message, or pass it to
 * the member component's verifyMember before selecting. Every subscription goes through
 * addDisposable, and results reach the screen only through getView.
 */
public class CardSelectPresenter extends BasePresenter<CardSelectContract.CardSelectView> implements CardSelectContract.CardSelectPresenterOps {

    private MemberManagerService service;

    public CardSelectPresenter() {
        // Each presenter builds its own service instance.
        service = new MemberManagerServiceImpl();
    }

    @Override
    public void searchCards(long memberCardNo) {
        showLoadingDialog();
        // Requests page 1 with up to 200 entries in a single call, so matches beyond the first 200
        // never reach the list.
        service.searchCardsByCardNo(memberCardNo, 1, 200)
                .doAfterTerminate(() -> hideLoadingDialog())
                .subscribe(new MemberObserver<SimpleSearchCardResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to BasePresenter's disposable tracking.
                        addDisposable(d);
                    }


                    @Override
                    public void handleResult(SimpleSearchCardResp resp) {
                        // resp.list is passed on unchanged, including when it is empty.
                        getView().showCards(resp.list);
                    }
                });
    }

    @Override
    public void onCardClicked(SimpleCardDTO cardDTO, long birthDayMemberId) {

        // A null card gets a log entry and a toast, and nothing is selected.
        if (cardDTO == null) {
            Logger2.log("BasePresenter", "[method = onCardClicked] 会员信息为空！！");
            ToastUtils.show("会员信息出错，请稍后重试！");
            return;
        }

        CardInfoDTO cardInfoDTO = cardDTO.getCardInfo();

        // With an id of 88 and a clicked card whose id is 88, the user gets a toast and nothing
        // changes. With -1 the check is skipped for every card.
        if (birthDayMemberId != -1L && cardInfoDTO != null && cardInfoDTO.getId() == birthDayMemberId) {
            showToast2("相同会员卡，无需切换");
            return;
        }

        // 判断会员卡是否可用
        if (cardInfoDTO != null && !MemberCheckUtils.isCardStatusAvailable(cardInfoDTO.getStatus())) {
            // An unavailable card stops here with no view call from this method.
            return;
        }

        // When identity verification is switched off, every card that passed the checks above is
        // selected immediately.
        if (!MemberSmsConfig.isIdentityVerifyEnabled()) {
            getView().showSelectedCard(cardDTO);
            return;
        }

        // Member types accepted by isSupportedStatus are selected without any further
        // verification.
        final boolean supportedStatus = MemberCheckUtils.isSupportedStatus(cardDTO.memberType);
        if (supportedStatus) {
            getView().showSelectedCard(cardDTO);
            return;
        }

        // This check runs before the login-deduct check, so a card that matches both is selected,
        // not rejected.
        if (MemberSmsConfig.needsMobileVerify(cardDTO.getCardInfo())) {
            getView().showSelectedCard(cardDTO);
            return;
        }

        // Such cards are refused with a dialog and never reach verifyMember.
        if (MemberSmsConfig.needsLoginDeductVerify(cardDTO.getCardInfo())) {
            // 弹窗提示
            getView().showMessage("会员验证失败", "商户设置会员验证仅支持【动态码验证】，" + MemberCheckUtils.getAppName() + "暂不支持，请前往pos端进行操作");
            return;
        }

        // 由会员组件校验，通过后选中
        ServiceLocator.getService(IMemberManagerComponent.class).verifyMember(cardDTO.getCardInfo(), "", false, false)
                .subscribe(new MemberObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void handleResult(Boolean isOk) {
                        // Only a true result selects the card. False leaves the selection
                        // unchanged, and a null Boolean would throw when unboxed.
                        if (isOk) {
                            getView().showSelectedCard(cardDTO);

                        }
                    }
                });
    }

}
