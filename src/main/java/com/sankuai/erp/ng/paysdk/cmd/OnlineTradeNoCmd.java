/*
 * Requests a single trade number from the pay service and returns it synchronously. execute maps
 * the input to a request bean and subscribes. It then waits on lock until a callback fills a new
 * result object and notifies. A non-zero trade number means SUCCESS. A null response, a zero trade
 * number or an API error give FAILED with an error code and reason. The override never forwards to
 * next.
 */
package com.sankuai.erp.ng.paysdk.cmd;

import com.sankuai.erp.ng.paysdk.contants.ApiStatus;
import com.sankuai.erp.ng.paysdk.contants.ReturnBackEnum;
import com.sankuai.erp.ng.paysdk.param.GetTradeNoBean;
import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.ng.paysdk.param.TradeNoBean;
import com.sankuai.erp.ng.paysdk.util.PaySdkParamMapper;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.erp.ng.paysdk.intf.PaySdkService;

import io.reactivex.disposables.Disposable;

public class OnlineTradeNoCmd extends PayCmd {

  public byte[] lock;

  private volatile boolean notified;

  public OnlineTradeNoCmd(OnlineTradeNoCmd next) {
    super(next);
    lock = new byte[0];
  }

  @Override
  public OnlinePaySdkParam execute(OnlinePaySdkParam onlinePaySdkParam) {
    GetTradeNoBean getTradeNoBean = PaySdkParamMapper.toGetTradeNoBean(onlinePaySdkParam);
    // A separate object carries the result so the caller's parameter is left untouched; it is
    // final so the observer can fill it.
    final OnlinePaySdkParam onlinePaySdkParam1 = new OnlinePaySdkParam();
    notified = false;
    ApiClient.create(PaySdkService.class)
        .getTradeNo(getTradeNoBean).compose(ApiTransformers.transform()).subscribe(new ApiObserver<TradeNoBean>() {

          @Override
          public void onSubscribe(Disposable disposable) {

          }

          @Override
          public void onNext(TradeNoBean response) {
            handleResult(response);
          }

          @Override
          public void onApiError(ApiException e) {
            onlinePaySdkParam1.setStatus(ReturnBackEnum.FAILED.getType());
            onlinePaySdkParam1.setFailReason(e.getErrorMsg());
            onlinePaySdkParam1.setErrorCode(e.getErrorCode());
            notifyLock();
          }

          private void handleResult(TradeNoBean response) {
            if (response == null) {
              onlinePaySdkParam1.setStatus(ReturnBackEnum.FAILED.getType());
              onlinePaySdkParam1.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
              onlinePaySdkParam1.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
              notifyLock();
              return;
            }

            long tradeNo = response.getTradeno();
            // Zero counts as no trade number: a response with tradeno 0 yields FAILED with the
            // null-API code and reason instead of SUCCESS.
            if (tradeNo != 0) {
              onlinePaySdkParam1.setStatus(ReturnBackEnum.SUCCESS.getType());
              onlinePaySdkParam1.setTradeNo(tradeNo);
            } else {
              onlinePaySdkParam1.setStatus(ReturnBackEnum.FAILED.getType());
              onlinePaySdkParam1.setErrorCode(ApiStatus.ERROR_API_NULL.getCode());
              onlinePaySdkParam1.setFailReason(ApiStatus.ERROR_API_NULL.getMsg());
            }
            notifyLock();
          }

        });

    // Blocks the caller until notifyLock runs. An interrupt ends the wait silently, and the result
    // object is returned with whatever fields the callbacks had set.
    synchronized (lock) {
      try {
        while (!notified) {
          lock.wait();
        }
      } catch (InterruptedException e) {
      }
    }
    return onlinePaySdkParam1;
  }

  /**
   * Holds the monitor while notifying, as Object.notify requires, and wakes a thread waiting in
   * execute.
   */
  private void notifyLock() {
    synchronized (lock) {
      notified = true;
      lock.notify();
    }
  }


}
