/*
 * Charges a member recharge after the pre-charge step, using only the pre-charge order number with
 * no auth code. The charge response is handled in one place. Results that handleChargeResultCode
 * recognises by code are left to that method. A successful status completes the result subject
 * with success. Any other outcome goes to confirmThenCharge with a message, either from
 * getPayMessage or from the API error.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeVO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.ChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.PreChargeResp;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.member.MemberResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class OfflineRechargeCommand extends RechargeCommand {

    public OfflineRechargeCommand(RechargeVO rechargeVO, PaymentConfig payConfig,
                                  MemberChargeRuleVO.Gift gift,
                                  MemberStaffVO staffInfo,
                                  ConfirmService confirmService) {
        super(rechargeVO, payConfig, gift, staffInfo, confirmService);
    }

    @Override
    public String getDescription() {
        return "Offline Recharge Command";
    }

    @Override
    protected void processPreCharge(final PreChargeResp preChargeResp, final PublishSubject<MemberResult<String>> resultPublishSubject) {
        // The subscription is not kept, because onSubscribe ignores the Disposable, so this
        // request cannot be cancelled from here. All outcomes are reported only through
        // resultPublishSubject.
        preChargeService.createOfflineCharge(preChargeResp.orderNo, rechargeVO, gift, staffVO)
                .subscribe(new MemberObserver<ChargeResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void handleResult(ChargeResp resp) {
                        // handleChargeResultCode is only called when both the response and its
                        // status exist. Returning true means it handled the code, and nothing more
                        // happens here. A null response or null status goes straight into the
                        // block.
                        if (resp == null || resp.status == null
                                || !handleChargeResultCode(preChargeResp, resp.status.code, resultPublishSubject)) {
                            // Success emits one value and then completes the subject, and the
                            // return skips the confirm step. A null response or status can never
                            // reach this branch.
                            if (resp != null && resp.status != null && resp.status.isSuccess()) {
                                MemberResult result = new MemberResult();
                                result.markSuccess();
                                resultPublishSubject.onNext(result);
                                resultPublishSubject.onComplete();
                                return;
                            }
                            Logger2.info("pre pay exception:" + resp);
                            String msg = getPayMessage(resp);
                            // Every other non-success outcome, including a null response, ends
                            // here. The false flag is passed on to confirmThenCharge unchanged.
                            confirmThenCharge(preChargeResp, msg, false, resultPublishSubject);
                        }
                    }

                    @Override
                    public void showErrorToast(ApiException e) {
                        // API errors are first offered to handleChargeResultCode by error code.
                        // Only when it returns false is the API's error message used for
                        // confirmThenCharge.
                        if (!handleChargeResultCode(preChargeResp, e.getErrorCode(), resultPublishSubject)) {
                            confirmThenCharge(preChargeResp, e.getErrorMsg(), false, resultPublishSubject);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
