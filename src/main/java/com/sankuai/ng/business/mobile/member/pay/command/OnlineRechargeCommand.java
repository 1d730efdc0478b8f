/*
 * Runs a member recharge that needs an auth code from an outside ResultSource. createObservable
 * waits for a successful result from that source, stores its data as authCode, then runs the
 * inherited createSubject flow and forwards its first result. processPreCharge charges with the
 * auth code. The response either finishes the result subject, or, when payStatus is 0 or 1, starts
 * polling the charge status. Polling runs once a second until a final status, the retry count or
 * the time limit ends it.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.sankuai.ng.business.mobile.member.base.MemberObserver;
import com.sankuai.ng.business.mobile.member.pay.api.bean.CLoudPayStatus;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.RechargeVO;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.ChargeResp;
import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.PreChargeResp;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.member.MemberResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class OnlineRechargeCommand extends RechargeCommand {
    /**
     * Delay in seconds between two status queries. It is the unit passed to delay in retryPoll.
     */
    private static final int POLL_INTERVAL = 1;
    /**
     * Starting retry count. pollPayStatus begins with 63, and each retry lowers it by one. The
     * queries run with counts 63 down to 0, which is 64 queries. A retry that would start from
     * count 0 emits the failure instead.
     */
    private static final int MAX_POLL_COUNT = 63;
    /**
     * 64,000 ms counted from startTime. Slow responses can reach this limit before the count runs
     * out, since each round waits 1 second plus the query time.
     */
    private static final int TIMEOUT_MILLIS = 64 * 1000;
    /**
     * Filled from the ResultSource's data just before createSubject is subscribed. It stays null
     * if no successful result ever arrives.
     */
    private String authCode;
    private ResultSource resultSource;
    /**
     * Set once, when the charge first reports an in-progress status. retryPoll measures the time
     * limit from this value.
     */
    private long startTime;

    public OnlineRechargeCommand(RechargeVO rechargeVO, PaymentConfig payConfig,
                                 MemberChargeRuleVO.Gift gift,
                                 MemberStaffVO staffInfo,
                                 ConfirmService confirmService) {
        super(rechargeVO, payConfig, gift, staffInfo, confirmService);
    }

    public OnlineRechargeCommand setResultSource(ResultSource resultSource) {
        this.resultSource = resultSource;
        return this;
    }

    @Override
    protected Observable<MemberResult<String>> createObservable() {
        // The returned subject emits at most one result and then completes. A PublishSubject does
        // not replay, so callers must subscribe before that result arrives.
        final PublishSubject<MemberResult<String>> subject = PublishSubject.create();
        // Without a ResultSource nothing is subscribed, and the returned subject never emits or
        // completes.
        if (resultSource != null) {
            resultSource.getResult().subscribe(new Consumer<MemberResult<String>>() {
                @Override
                public void accept(MemberResult<String> result) throws Exception {
                    // Results that are null or not successful are ignored. No charge starts, and
                    // the subject stays open.
                    if (result != null && result.isSuccess()) {
                        authCode = result.getData();
                        // Errors from createSubject are swallowed by the empty onError, so in that
                        // case the returned subject never terminates.
                        createSubject().subscribe(new Observer<MemberResult<String>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(MemberResult<String> t) {
                                emit(t);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            // The first value is forwarded and the subject is then completed. Any
                            // later values are dropped, because the subject has already completed.
                            private void emit(MemberResult<String> result) {
                                subject.onNext(result);
                                subject.onComplete();
                            }
                        });
                    }
                }
            });
        }
        return subject;
    }

    @Override
    public String getDescription() {
        return "Online Recharge Command";
    }

    @Override
    protected void processPreCharge(final PreChargeResp preChargeResp, final PublishSubject<MemberResult<String>> resultPublishSubject) {
        preChargeService.createOnlineCharge(preChargeResp.orderNo, rechargeVO, authCode, gift, staffVO)
                .subscribe(new MemberObserver<ChargeResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void handleResult(ChargeResp resp) {
                        // Codes recognised by handleChargeResultCode are left to it. Only
                        // unhandled codes are sorted below into success, in progress, or failure.
                        if (!handleChargeResultCode(preChargeResp, resp.status.code, resultPublishSubject)) {
                            // Counts as success only when the status object reports success and
                            // payStatus is 2.
                            if (isPaySuccess(resp)) {
                                MemberResult result = new MemberResult();
                                result.markSuccess();
                                resultPublishSubject.onNext(result);
                                resultPublishSubject.onComplete();
                                return;
                            }
                            // payStatus 0 or 1 starts polling. The time limit is measured from
                            // this moment, and the poll starts with the full MAX_POLL_COUNT.
                            if (isPaying(resp)) {
                                startTime = TimeManager.getInstance().currentTimeMillis();
                                pollPayStatus(preChargeResp.orderNo, rechargeVO.cardId,
                                        true, MAX_POLL_COUNT, resultPublishSubject);
                                return;
                            }

                            // Any other status ends the subject with code 502, using the
                            // response's payStateMsg as its data.
                            MemberResult result = new MemberResult();
                            result.setCode(502);
                            result.setData(resp.payStateMsg);
                            resultPublishSubject.onNext(result);
                            resultPublishSubject.onComplete();
                        }
                    }

                    @Override
                    public void showErrorToast(ApiException e) {
                        // Unhandled API errors also end with code 502, using the API's own error
                        // message.
                        if (!handleChargeResultCode(preChargeResp, e.getErrorCode(), resultPublishSubject)) {
                            MemberResult result = new MemberResult();
                            result.setCode(502);
                            result.setData(e.getErrorMsg());
                            resultPublishSubject.onNext(result);
                            resultPublishSubject.onComplete();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Makes one status query. A final status finishes the subject; anything else, including a
     * failed request, hands tryCount to retryPoll unchanged.
     */
    private void pollPayStatus(final long orderNo, final long cardId, final boolean queryFlag, int tryCount, final PublishSubject<MemberResult<String>> resultPublishSubject) {
        preChargeService.queryCharge(String.valueOf(orderNo), cardId, queryFlag)
                .subscribe(new MemberObserver<ChargeResp>() {

                    @Override
                    public void handleResult(ChargeResp resp) {
                        // payStatus 2 is the only status that completes the subject with success.
                        if (resp != null && resp.payStatus == 2) {
                            MemberResult memberResult = new MemberResult();
                            memberResult.markSuccess();
                            resultPublishSubject.onNext(memberResult);
                            resultPublishSubject.onComplete();
                        } else if (resp != null
                                && (resp.payStatus == 3 || resp.payStatus == 5
                                || resp.payStatus == 6 || resp.payStatus == 10)) {
                            // For payStatus 3, 5, 6 or 10, a failure result is emitted and
                            // polling stops.
                            if (confirmService != null) {
                                String errMsg;
                                // An empty payStateMsg is replaced by the message CLoudPayStatus
                                // gives for that payStatus.
                                if (StringUtils2.isEmpty((CharSequence) resp.payStateMsg)) {
                                    errMsg = CLoudPayStatus.getPayRespMsg(resp.payStatus);
                                } else {
                                    errMsg = resp.payStateMsg;
                                }

                                MemberResult result = new MemberResult();
                                result.setCode(502);
                                result.setData(errMsg);
                                resultPublishSubject.onNext(result);
                                resultPublishSubject.onComplete();
                            } else {
                                emitFailure(resultPublishSubject,
                                        StringUtils2.isEmpty((CharSequence) resp.payStateMsg)
                                                ? CLoudPayStatus.getPayRespMsg(resp.payStatus)
                                                : resp.payStateMsg);
                            }
                        } else {
                            // A null response or any other status, for example 0 or 1 again, leads
                            // to another query unless the count or the time limit has run out.
                            retryPoll(orderNo, cardId, queryFlag, tryCount, resultPublishSubject);
                        }
                    }

                    @Override
                    public void showErrorToast(ApiException e) {
                        // A failed status request is retried the same way as an in-progress
                        // status, so network errors use up the same count and time limit.
                        retryPoll(orderNo, cardId, queryFlag, tryCount, resultPublishSubject);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Emits code 502 with msg, or with a default failure text when msg is empty, and then
     * completes the subject.
     */
    private void emitFailure(PublishSubject<MemberResult<String>> resultPublishSubject, String msg) {
        MemberResult result = new MemberResult();
        result.setCode(502);
        result.setData(StringUtils2.isEmpty(msg) ? "支付失败" : msg);
        resultPublishSubject.onNext(result);
        resultPublishSubject.onComplete();
    }

    private void retryPoll(final long orderNo, final long cardId,
                           final boolean queryFlag,
                           int tryCount,
                           final PublishSubject<MemberResult<String>> resultPublishSubject) {
        // Polling stops at whichever limit comes first. For example, if startTime is 10,000, any
        // retry after 74,000 fails even while tryCount is still positive.
        if (tryCount <= 0 || TimeManager.getInstance().currentTimeMillis() > startTime + TIMEOUT_MILLIS) {
            emitFailure(resultPublishSubject, "支付失败，如用户已扣款，系统将在3个工作日内为用户自动退款，金额自动返回用户支付账户中，如有疑问可联系工作人员");
            return;
        }
        // The current count goes through a one-second delay. The next poll receives count minus
        // one, so 63 becomes 62, and so on.
        Observable.just(tryCount).delay(POLL_INTERVAL, TimeUnit.SECONDS).subscribe(new Consumer() {
            public void accept(Object o) throws Exception {
                int count = (Integer) o;
                pollPayStatus(orderNo, cardId, queryFlag, count - 1, resultPublishSubject);
            }
        });
    }

    private boolean isPaySuccess(ChargeResp resp) {
        return resp != null && resp.status != null && resp.status.isSuccess() && resp.payStatus == 2;
    }

    /**
     * Both 0 and 1 are treated as in progress and start polling. Other statuses never start a poll
     * from processPreCharge.
     */
    private boolean isPaying(ChargeResp resp) {
        return resp != null && (resp.payStatus == 1 || resp.payStatus == 0);
    }

    /**
     * Supplies the auth code step. createObservable acts only on a result that is successful,
     * taking its data as the auth code.
     */
    public interface ResultSource {
        Observable<MemberResult<String>> getResult();
    }
}
