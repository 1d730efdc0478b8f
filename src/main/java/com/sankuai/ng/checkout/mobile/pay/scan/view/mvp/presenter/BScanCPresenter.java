/*
 * B 扫 C 的 presenter：拿扫到的顾客付款码按金额发起在线支付——先向云端取支付流水，再带付款码支付；
 * 支付中显示等待屏。支付 SDK 答复成功回到界面 onSuccess，答复失败时以 SDK 的错误码与原因报 ScanPayException，
 * 其余异常（结果未知等）原样交给界面 onError。手机 BScanCActivity 与 pad PadBScanCDialogFragment 共用。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter;

import com.sankuai.erp.ng.paysdk.param.OnlinePaySdkParam;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlinePayRequests;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanPayEntity;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanPayException;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.BScanCContract;
import com.sankuai.ng.checkout.service.common.exception.pay.PayUnknownResultException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import io.reactivex.disposables.Disposable;

public class BScanCPresenter extends BasePresenter implements BScanCContract.IPresenter {

    private static final String TAG = "BScanCPresenter";

    @Override
    public void pay(final Order order, final String code, final long amount, final int payType) {
        final BScanCContract.IView view = getScanView();
        if (view == null) {
            return;
        }
        Logger2.info(TAG, "[B扫C]发起支付 orderId=" + (order == null ? null : order.getOrderId())
                + ", amount=" + amount + ", payType=" + payType);
        view.showPayingDialog(null);
        Disposable disposable = OnlinePayRequests.fetchTradeNo(order, amount, new ScanPayEntity())
                .flatMap(entity -> OnlinePayRequests.payOnline(order.getOrderId(), code, entity, amount))
                .subscribe(this::onPayResult, this::onPayError);
        addDisposable(disposable);
    }

    private void onPayResult(ScanPayEntity entity) {
        BScanCContract.IView view = getScanView();
        if (view == null) {
            return;
        }
        view.dismissPayingDialog();
        OnlinePaySdkParam result = entity.getPayResult();
        OrderPayStatusEnum status = result == null ? OrderPayStatusEnum.UNPAID
                : com.sankuai.ng.checkout.mobile.util.OnlinePayRequests.toOrderPayStatus(result.getStatus());
        Logger2.info(TAG, "[B扫C]支付答复 tradeNo=" + entity.getTradeNo() + ", status=" + status + ", resp=" + result);
        if (status == OrderPayStatusEnum.PAID) {
            view.onSuccess();
        } else if (status == OrderPayStatusEnum.PAY_FAIL) {
            view.onError(new ScanPayException(result.getErrorCode(), result.getFailReason(), false));
        } else {
            // 支付中或状态不明：交由界面按结果未知处理（可去查询）
            view.onError(new PayUnknownResultException("未能获取支付结果", entity.getTradeNo(), entity.getOrder()));
        }
    }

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
        return view instanceof BScanCContract.IView ? (BScanCContract.IView) view : null;
    }
}
