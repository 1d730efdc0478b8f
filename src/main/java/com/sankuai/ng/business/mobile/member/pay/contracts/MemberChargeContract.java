/*
 * Declares the member recharge contract between a presenter and a view on the MemberContract base.
 * ChargePresenter holds the display calls for config, gift, card, rule and staff, and the input
 * state read back by others. ChargeView holds the user-event callbacks plus the asynchronous
 * balance lookup and code checks, which return Observables, so callers must subscribe to get an
 * answer.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts;

import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;

import io.reactivex.Observable;

import java.util.List;

/**
 * 会员充值
 */
public interface MemberChargeContract {

    interface ChargePresenter extends MemberContract.Presenter<ChargeView> {

        void showPayConfig(PaymentConfig config);

        void showGift(MemberChargeRuleVO.Gift gift);

        void showCardInfo(CompleteCardInfoDTO cardInfo);

        void showChargeRule(MemberChargeRuleVO rule);

        void showStaff(MemberStaffVO staff);

        /**
         * getChargeCount, isChargeValid, getSelectedGift and getStaffList let the other side read
         * the presenter's current input and lists without keeping its own copy.
         */
        int getChargeCount();

        void clearInput();

        boolean isChargeValid();

        MemberChargeRuleVO.Gift getSelectedGift();

        List<MemberStaffVO> getStaffList();

        void resetState();

    }

    interface ChargeView extends MemberContract.MemberView<ChargePresenter> {

        void onClose();

        void showCommissionStaff();

        /**
         * The balance comes wrapped in MemberResult, so a failure can arrive as a result code in a
         * normal emission rather than only as a stream error.
         */
        Observable<MemberResult<String>> fetchBalance(long cardId);

        void onCancel();

        void submitCharge(String amount, String remark);

        void onNextPressed();

        void onConfirm();

        void onCodeEntered(String memberCode);

        void onNumberEntered(String contactTel);

        void loadMemberById(long cardId);

        void onGiftsLoaded(List<PaymentConfig> paymentConfigList);

        void onRulesLoaded(List<MemberChargeRuleVO> rules);

        void onToggle(boolean testCode, boolean needVerify);

        void hideUpperLimitUsed();

        Observable<Boolean> verifyCode(String code);

        void onStaffSelected(MemberStaffVO selectedStaff);

        void onPhoneEntered(String phone);

        void onInputChanged(String inputCode);

        void onNameEntered(String memberName);

        void onSubmit();

        /**
         * Unlike verifyCode, this check takes a flag to also test that the member exists; both
         * answer through an Observable of Boolean.
         */
        Observable<Boolean> checkCode(String inputCode, boolean checkMemberExist);

        /**
         * The outcome arrives as a flag with a reason text alongside it.
         */
        void onPayResult(boolean success, String failedReason);
    }
}
