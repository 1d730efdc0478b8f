/*
 * Requests a refund number and returns it synchronously in a new OnlinePaySdkParam instead of the
 * input. execute maps the input to a GetRefundNoBean, subscribes to getRefundNo and waits on lock.
 * handleRefundNo or onError fills result and calls onRefundDone to notify the waiter. Only status,
 * refund trade number, error code and failure reason are ever set on result, and no field of the
 * input param is changed.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;
import com.sankuai.erp.ng.paysdk.param.GetRefundNoBean;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.RefundNoBean;
import com.sankuai.erp.ng.paysdk.util.PaySdkParamMapper;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;

import io.reactivex.disposables.Disposable;

/**
 * desc:支付退款
 *      调用退款接口，获取退单号
 */
public class OnlineRefundCmd extends PayCmd {

    /**
     * Only another OnlineRefundCmd is accepted as the next command; it is passed to the parent
     * unchanged.
     */
    public OnlineRefundCmd(OnlineRefundCmd nextCmd){
        super(nextCmd);
    }

    /**
     * 请求锁 完成等待
     */
    public byte[] lock = new byte[0];

    private boolean refundDone;

    private void onRefundDone() {
        synchronized (lock) {
            refundDone = true;
            lock.notify();
        }
    }

    @Override
    public OnlinePaySdkParam execute(OnlinePaySdkParam param) {
        GetRefundNoBean refundNoBean = PaySdkParamMapper.toGetRefundNoBean(param);
        // result is final so the anonymous observer can write into it. The caller receives this
        // object, not param.
        final OnlinePaySdkParam result = new OnlinePaySdkParam();
        synchronized (lock) {
            refundDone = false;
        }
        //获取退单号
        ApiClient.create(PaySdkService.class).getRefundNo(refundNoBean).compose(ApiTransformers.apiTransformer()).subscribe(new ApiObserver<RefundNoBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(RefundNoBean refundNoBean) {
                handleRefundNo(refundNoBean);
            }

            public void handleRefundNo(RefundNoBean refundNoBean){
                if(refundNoBean == null) {
                    result.setStatus(ReturnBackEnum.FAILED.getType());
                    result.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                    result.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                    onRefundDone();
                    return;
                }
                long refundNo = refundNoBean.getRefundTradeno();
                // A refund trade number of 0 is treated like a missing body: FAILED with the
                // API-null code and message. Example: getRefundTradeno() returning 12345 gives
                // SUCCESS with refund trade number 12345.
                if (refundNo != 0) {
                    result.setStatus(ReturnBackEnum.SUCCESS.getType());
                    result.setRefundTradeNo(refundNo);
                } else {
                    result.setStatus(ReturnBackEnum.FAILED.getType());
                    result.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
                    result.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
                }
                onRefundDone();
            }

            @Override
            public void onApiError(ApiException e) {
                result.setStatus(ReturnBackEnum.FAILED.getType());
                // The reason and code come from the ApiException itself, unlike both null cases,
                // which use ApiStatus.ERROR_API_NULL.
                result.setFailReason(e.getErrorMsg());
                result.setErrorCode(e.getErrorCode());
                onRefundDone();
            }
        });

        synchronized (lock) {
            //等待异步请求返回
            try {
                // On interrupt the interrupt flag is restored and result is returned with FAILED
                // status.
                while (!refundDone) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                result.setStatus(ReturnBackEnum.FAILED.getType());
            }
        }

        return result;
    }
}
