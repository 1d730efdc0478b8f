/*
 * B 扫 C 的 presenter：拿扫到的顾客付款码按金额发起在线支付——先向云端取支付流水，在本地服务记一笔支付中的付款
 * （/api/v1/order/pay/online/pre），再带付款码支付，支付 SDK 的答复交给本地服务（/api/v1/order/pay/online），
 * 两个本地服务请求走老一代扫码页同一个 LsNgApiService；支付中显示等待屏。支付成功关掉扫码界面并回到界面 onSuccess，
 * 答复失败时以 SDK 的错误码与原因报 ScanPayException，其余异常（结果未知等）原样交给界面 onError。
 * 手机 BScanCActivity 与 pad PadBScanCDialogFragment 共用。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter;

import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanPayEntity;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanPayException;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.BScanCContract;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Reaches the view only through getScanView, so every callback becomes a no-op once the view is
 * gone or is not an IView.
 */
public class BScanCPresenter extends BasePresenter implements BScanCContract.IPresenter {

    private static final String TAG = "BScanCPresenter";

    /**
     * The four steps run strictly in order, each starting only after the previous one emits: trade
     * number, pre-pay record, payment with the customer code, then reporting the SDK answer to the
     * local service. An error at any step skips the rest and goes to onPayError.
     */
    @Override
    public void pay(final Order order, final String code, final long amount, final int payType) {
        final BScanCContract.IView view = getScanView();
        if (view == null) {
            return;
        }
        Logger2.info(TAG, "[B扫C]发起支付 orderId=" + (order == null ? null : order.getOrderId())
                + ", amount=" + amount + ", payType=" + payType);
        // Shown before the chain starts; both onPayResult and onPayError dismiss it.
        view.showPayingDialog(null);
        // One-slot holder so the lambdas can carry the pre-pay response from step two to step
        // four; it is already set when step four reads it, because the steps run one after
        // another.
        final OnlinePayResp[] paying = new OnlinePayResp[1];
        Disposable disposable = OnlinePayRequests.fetchTradeNo(order, amount, new ScanPayEntity())
                .flatMap(entity -> toLs(WaiterNetworkManager.getRoutedService(LsNgApiService.class).preOnlinePay(
                        com.sankuai.ng.checkout.mobile.util.OnlinePayRequests.buildScanOnlinePayTO(amount,
                                entity.getTradeNo(), order, payType)))
                        .map(resp -> {
                            paying[0] = resp;
                            return entity;
                        }))
                .flatMap(entity -> OnlinePayRequests.payOnline(order.getOrderId(), code, entity, amount))
                .flatMap(entity -> toLs(WaiterNetworkManager.getRoutedService(LsNgApiService.class).payOnline(
                        com.sankuai.ng.checkout.mobile.util.OnlinePayRequests.buildOnlinePayResultTO(order,
                                entity.getPayResult(), paying[0])))
                        .map(resp -> entity))
                .subscribe(this::onPayResult, this::onPayError);
        addDisposable(disposable);
    }

    /** 本地服务的请求：答复的数据，或本地服务的错误 */
    private static Observable<OnlinePayResp> toLs(rx.Observable<RestThriftResponse<OnlinePayResp>> request) {
        // Wraps the RxJava 1 request in an RxJava 2 Observable that emits one item and then
        // completes.
        return Observable.create(emitter -> {
            rx.Subscription subscription = request
                    .compose(RxErrorTransformer.<RestThriftResponse<OnlinePayResp>>defaultResponseTransformer())
                    .subscribe(resp -> {
                        // RxJava 2 rejects a null item, so a response without data becomes a
                        // NullPointerException error and ends in onPayError.
                        emitter.onNext(resp.getData());
                        emitter.onComplete();
                    }, emitter::onError);
            // Disposing the RxJava 2 stream unsubscribes the RxJava 1 request, so cancelling the
            // chain also cancels the local-service call in flight.
            emitter.setCancellable(subscription::unsubscribe);
        });
    }

    /**
     * Dismisses the paying dialog first, then picks exactly one outcome from the mapped status.
     */
    private void onPayResult(ScanPayEntity entity) {
        BScanCContract.IView view = getScanView();
        if (view == null) {
            return;
        }
        view.dismissPayingDialog();
        OnlinePaySdkParam result = entity.getPayResult();
        // A missing pay result maps to UNPAID, which falls through to the unknown-result branch.
        OrderPayStatusEnum status = result == null ? OrderPayStatusEnum.UNPAID
                : com.sankuai.ng.checkout.mobile.util.OnlinePayRequests.toOrderPayStatus(result.getStatus());
        Logger2.info(TAG, "[B扫C]支付答复 tradeNo=" + entity.getTradeNo() + ", status=" + status + ", resp=" + result);
        if (status == OrderPayStatusEnum.PAID) {
            view.close();
            view.onSuccess();
        } else if (status == OrderPayStatusEnum.PAY_FAIL) {
            // result cannot be null here, because a null result maps to UNPAID; hasBeenHandle
            // false leaves the reason for the view to show.
            view.onError(new ScanPayException(result.getErrorCode(), result.getFailReason(), false));
        } else {
            // 支付中或状态不明：交由界面按结果未知处理（可去查询）
            view.onError(new PayUnknownResultException("未能获取支付结果", entity.getTradeNo(), entity.getOrder()));
        }
    }

    /**
     * Errors from any of the four steps land here and reach the view unchanged, after the dialog
     * is dismissed.
     */
    private void onPayError(Throwable throwable) {
        BScanCContract.IView view = getScanView();
        if (view == null) {
            return;
        }
        Logger2.info(TAG, "[B扫C]支付异常 " + throwable);
        view.dismissPayingDialog();
        view.onError(throwable);
    }

    private BScanCContract.IView getScanView() {
        Object view = getView();
        // Yields null both for a detached view and for one that does not implement IView, and the
        // callers treat both alike.
        return view instanceof BScanCContract.IView ? (BScanCContract.IView) view : null;
    }
}
