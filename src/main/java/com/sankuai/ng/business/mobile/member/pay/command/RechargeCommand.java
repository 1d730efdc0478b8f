/*
 * Runs a member recharge through a pre-order step and pushes the outcome into one PublishSubject
 * that is handed back to the caller. createSubject starts the pre-charge request, and every later
 * branch writes into that same subject. A missing or failed response, or an API error, opens a
 * confirm dialog through ConfirmService. Confirming starts the pre-charge again, and cancelling
 * emits a CANCEL_CODE result and completes. Two server codes are handled before the success check,
 * and a successful pre-charge goes to the subclass's processPreCharge, which must emit into the
 * subject and complete it.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.pay.api.bean.CLoudPayStatus;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeVO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.ChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.PreChargeResp;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.business.mobile.member.pay.service.MemberRechargeService;
import com.sankuai.ng.business.mobile.member.pay.service.MemberRechargeServiceImpl;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.member.MemberResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Description:  预支付命令模型
 */
public abstract class RechargeCommand extends PayCommand<MemberResult<String>> {

    /**
     * Result code emitted whenever the user declines a confirm dialog, so callers can tell a
     * cancel apart from a failed payment.
     */
    public static final int CANCEL_CODE = 1000; // 自定义一个ERROR CODE值，用于取消预下单的场景

    protected static final String PAY_FAILED_MSG = "支付失败";
    protected static final String PAY_FAILED_HINT = "支付失败，如用户已扣款，系统将在3个工作日内为用户自动退款，金额自动返回用户支付账户中，如有疑问可联系工作人员";

    //两个关键参数
    protected RechargeVO rechargeVO;
    protected PaymentConfig payConfig;
    protected ConfirmService confirmService;
    protected MemberChargeRuleVO.Gift gift;
    protected MemberStaffVO staffVO;

    /**
     * The field is read each time subscribePreCharge runs, so every retry goes through the same
     * service instance.
     */
    protected MemberRechargeService preChargeService = new MemberRechargeServiceImpl();


    protected RechargeCommand(RechargeVO rechargeVO, PaymentConfig payConfig,MemberChargeRuleVO.Gift gift,
                              MemberStaffVO staffVO, ConfirmService confirmService) {
        this.rechargeVO = rechargeVO;
        this.payConfig = payConfig;
        this.confirmService = confirmService;

        this.gift = gift;
        this.staffVO = staffVO;
    }


    @Override
    protected Observable<MemberResult<String>> createObservable() {
        return createSubject();
    }

    /**
     * A new subject is made for each execute, and the pre-charge starts on it at once; that
     * subject is the only channel for the whole recharge, retries included.
     */
    protected PublishSubject<MemberResult<String>> createSubject() {
        PublishSubject<MemberResult<String>> subject = PublishSubject.create();
        subscribePreCharge(subject);
        return subject;
    }


    /**
     * Each retry calls this again with the same subject, so the caller sees one stream however
     * many pre-charge attempts run. The method returns the subject it was given.
     */
    protected PublishSubject<MemberResult<String>> subscribePreCharge(PublishSubject<MemberResult<String>> subject){
        preChargeService.preCharge(rechargeVO, payConfig).subscribe(new MemberObserver<PreChargeResp>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void handleResult(PreChargeResp result) {
                // A null response or a missing status is treated like a failed status: the user is
                // asked to retry, with the flag passed to the dialog set to false.
                if(result == null || result.status == null ){
                    //无任何返回，提示用户确认后重新预下单
                    Logger2.log("pre pay exception:"+result);
                    confirmThenPay("充值失败，请重试",false,subject);
                    return ;
                }
                int code = result.status.code;

                // The two special codes are checked before isSuccess; when one is handled, a
                // terminal result or a dialog is already under way, so nothing else may touch the
                // subject.
                if(handleChargeResultCode(result,code,subject)){
                    return;
                }
                if(!result.status.isSuccess()){
                    //未能正常返回，提示用户确认后重新预下单
                    Logger2.log("pre pay exception:"+result);
                    confirmThenPay("充值失败，请重试",false,subject);
                }else{
                    processPreCharge(result,subject);
                }
            }


            @Override
            public void showErrorToast(ApiException e) {
                // API errors get the same special-code check using the exception's error code; any
                // other error shows its own message in the retry dialog.
                if(handleErrorCode(e.getErrorCode(),subject)){
                    return;
                }
                //其他异常，提示用户确认后重新预下单
                confirmThenPay(e.getErrorMsg(),false,subject);
            }

            @Override
            public void onComplete() {
            }
        });
        return subject;
    }

    /*
    * 提示用户确认，确认后重新发起预下单
    *
    * */
    protected void confirmThenPay(String title,boolean selectedConfirm,PublishSubject<MemberResult<String>> subject){
        // True starts the pre-charge again on the same subject; false or null ends the subject
        // with a CANCEL_CODE result, so every decline ends the stream.
        confirmService.confirm(title,selectedConfirm).subscribe(new MemberObserver<Boolean>() {
            @Override
            public void handleResult(Boolean result) {
                if(result != null && result){
                    subscribePreCharge(subject);
                }else{
                    //用户选择取消
                    MemberResult<String> resultStatus = new MemberResult<String>();
                    resultStatus.setCode(CANCEL_CODE);
                    resultStatus.setMessage("用户取消");
                    subject.onNext(resultStatus);
                    subject.onComplete();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * 支付前提醒
     *
     * @param result
     */
    protected void confirmThenCharge(PreChargeResp result,String title, boolean status, PublishSubject<MemberResult<String>> subject) {
        // Unlike confirmThenPay, confirming here goes on with the pre-charge response already
        // received, through processPreCharge, instead of asking for a new one; declining emits
        // CANCEL_CODE and completes. The dialog is only shown when confirmService is non-null.
        if (confirmService != null) {
            confirmService.confirm(title, status)
                    .subscribe(new MemberObserver<Boolean>() {
                        @Override
                        public void handleResult(Boolean aBoolean) {
                            if(aBoolean == null || !aBoolean){
                                //告知用户特定异常，并取消支付
                                MemberResult<String> resultStatus = new MemberResult<String>();
                                resultStatus.setCode(CANCEL_CODE);
                                resultStatus.setMessage("用户取消");
                                subject.onNext(resultStatus);
                                subject.onComplete();
                            }else{
                                processPreCharge(result,subject);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    });
        }
    }


    /**
     * 子类实现具体的业务处理流程,需要自行转化为CResult，回调给外部
     */
    protected abstract void processPreCharge(PreChargeResp result,PublishSubject<MemberResult<String>> subject);


    /**
     * 处理编码，如果以及处理了，则返回true
     *
     * @param code
     * @param subject
     */
    protected boolean handleChargeResultCode(PreChargeResp resp,int code,PublishSubject<MemberResult<String>> subject){
        // Same code table as handleErrorCode, but a confirmed warning goes on with the given
        // response. Example: code 1003049 emits a result with code 502 and completes; 1003048
        // opens a warning dialog with its flag true; any other code returns false and leaves the
        // subject untouched.
        boolean handled = true;

        if(code == 1003049){
            MemberResult<String> resultStatus = new MemberResult<String>();
            resultStatus.setCode(502);
            resultStatus.setMessage("此卡开卡门店充值授信额度已满，充值已被限制。");
            subject.onNext(resultStatus);
            subject.onComplete();
            //额度已满
        }else if(code == 1003048){
            // 授信额度达到预警值
            confirmThenCharge(resp,"此卡开卡门店授信额度已达预警值，请提醒开卡门店关注。",true,subject);
        }else{
            handled = false;
        }
        return handled;
    }


    /**
     * 处理编码，如果以及处理了，则返回true
     *
     * @param code
     * @param subject
     */
    protected boolean handleErrorCode(int code,PublishSubject<MemberResult<String>> subject){
        // Returns true when the code was handled. 1003049 ends the subject with a code-502 result;
        // 1003048 shows a warning whose confirmation starts a new pre-charge; other codes return
        // false so the caller carries on with its own checks.
        boolean handled = true;

        if(code == 1003049){
            MemberResult<String> resultStatus = new MemberResult<String>();
            resultStatus.setCode(502);
            resultStatus.setMessage("此卡开卡门店充值授信额度已满，充值已被限制。");
            subject.onNext(resultStatus);
            subject.onComplete();
            //额度已满
        }else if(code == 1003048){
            // 授信额度达到预警值
            confirmThenPay("此卡开卡门店授信额度已达预警值，请提醒开卡门店关注。",true,subject);
        }else{
            handled = false;
        }
        return handled;
    }


    /**
     * 生成支付返回结果
     *
     * @param payRespVO
     * @return
     */
    protected String getPayMessage(ChargeResp payRespVO) {
        // Uses the server's payStateMsg first; when it is empty, it falls back to the text
        // CLoudPayStatus maps from payStatus. A null response gives a generic retry message.
        if (payRespVO != null) {
            return StringUtils.isEmpty(payRespVO.payStateMsg) ? CLoudPayStatus
                    .getPayRespMsg(payRespVO.payStatus) : payRespVO.payStateMsg;
        } else {
            return "支付异常请重试";
        }
    }


    /**
     * 提醒用户确认
     */
    public interface ConfirmService {
        /**
         * Callers treat an emitted true as a confirm and false or null as a cancel; the boolean
         * argument is passed through unchanged from each caller.
         */
        Observable<Boolean> confirm(String text, boolean status);
    }
}
