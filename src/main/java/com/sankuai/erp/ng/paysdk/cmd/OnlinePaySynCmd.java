/*
 * Runs an online payment and blocks the caller until its outcome is known, then returns the same
 * param object, updated in place. execute marks the param as paying, maps it to a PayBean,
 * subscribes to the pay call and waits on lock. handlePayResult or onError writes the status,
 * trade data and failure details into param, then calls onPayEnd to wake the waiting thread.
 * Results that are neither failed nor paid, and API errors, are handed to the parent command's
 * execute with the same param.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.OnlinePayStatusEnum;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.PayBean;
import com.sankuai.erp.ng.paysdk.param.PayResultBean;
import com.sankuai.erp.ng.paysdk.util.PaySdkParamMapper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;

import io.reactivex.disposables.Disposable;

/**
 * desc:线上支付命令
 *      同步请求线上支付接口并等待返回结果。<p>
 *      支付状态未明确或接口异常时，交由父类继续处理。
 */
public class OnlinePaySynCmd extends PayCmd {
    public static final String TAG = "PaySdk_OnlinePaySynCmd";
    /**
     * 请求锁 完成等待
     */
    public byte[] lock = new byte[0];
    /**
     * 请求是否已结束
     */
    private volatile boolean payEnd;

    public OnlinePaySynCmd(PayCmd nextCmd) {
        super(nextCmd);
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam param) {
        // Only the paid and failed branches below overwrite this status, so an unresolved or null
        // result keeps PAYING unless the parent's execute changes it.
        param.setStatus(ReturnBackEnum.PAYING.getType());
        payEnd = false;
        PayBean requestParams = PaySdkParamMapper.toPayBean(param);
        // The observer callbacks are the only place param is filled in, and every path through
        // them ends in onPayEnd, which releases the wait below.
        ApiClient.create(PaySdkService.class).pay(requestParams).compose(ApiTransformers.apiTransformer()).retryWhen(new RetryWithDelay2(2)).subscribe(new ApiObserver<PayResultBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(PayResultBean result) {
                handlePayResult(result);
            }

            public void handlePayResult(PayResultBean payResultBean) {
                //同步结果返回
                Logger2.e(TAG, "OnlinePaySynCmd onNext");
                if(payResultBean != null) {
                    int payStatus = payResultBean.getPayStatus();
                    int merchantSource = payResultBean.getMerchantSource();
                    int payType = payResultBean.getPayType();
                    // The trade number, scene name and pay type are copied for every non-null
                    // result, whatever its status.
                    param.setpTradeno(payResultBean.getpTradeno());
                    param.setPaySceneName(payResultBean.getPaySceneName());
                    param.setPayTypeId(payType);
                    // Invalid and failed statuses both map to FAILED, with the server's state
                    // message as the reason. Merchant source is recorded only for failed or paid
                    // outcomes.
                    if (payStatus == OnlinePayStatusEnum.INVALIDPAY.getPayStatus() || payStatus == OnlinePayStatusEnum.FAILED.getPayStatus()) {
                        param.setStatus(ReturnBackEnum.FAILED.getType());
                        param.setMerchantSource(merchantSource);
                        param.setFailReason(payResultBean.getStateMessage());
                    }else if(payStatus == OnlinePayStatusEnum.PAID.getPayStatus()){
                        param.setStatus(ReturnBackEnum.SUCCESS.getType());
                        param.setMerchantSource(merchantSource);
                    }
                    else {
                        //支付状态未明确，交由父类处理
                        OnlinePaySynCmd.super.execute(param);
                    }
                }else{
                    // A null body is recorded as an API-null error with payError set. The status
                    // stays PAYING and the parent is not called.
                    param.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                    param.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                    param.setPayError(true);
                }
                onPayEnd();
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.e(TAG, "OnlinePaySynCmd onError");
                //接口异常处理
                param.setPayError(true);
                // The parent's execute sees payError already true and runs before onPayEnd, so the
                // caller stays blocked until it returns.
                OnlinePaySynCmd.super.execute(param);
                onPayEnd();
            }
        });

        synchronized (lock) {
            //等待异步请求返回
            Logger2.e(TAG, "OnlinePaySynCmd synchronized");
            try {
                // wait releases lock while blocked. On interrupt, the stack trace is printed and
                // param is returned as it stands.
                while (!payEnd) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return param;
    }

    private void onPayEnd(){
        Logger2.e(TAG, "OnlinePaySynCmd onPayEnd");
        synchronized(lock){
            payEnd = true;
            lock.notify();
        }
    }
}
