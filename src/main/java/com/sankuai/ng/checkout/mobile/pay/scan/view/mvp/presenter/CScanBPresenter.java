/*
 * C 扫 B 的 presenter：按桌台与金额向在线支付 SDK 取本单的支付信息（pay-base-info），取不到时把原因交给界面的
 * onLoadPayError；SDK 的答复里没有收款码内容时界面显示取码失败。手机 CScanBActivity 与 pad PadCScanBDialogFragment 共用。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter;

import com.sankuai.erp.ng.paysdk.OnlinePaySdkManager;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoReq;
import com.sankuai.erp.ng.paysdk.param.GetPayBaseInfoResp;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.CScanBContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CScanBPresenter extends BasePresenter<CScanBContract.IView> implements CScanBContract.IPresenter {

    private static final String TAG = "CScanBPresenter";

    private Disposable mQrDisposable;

    @Override
    public void loadPayQrCode(final String tableId, final long amount, int size) {
        Logger2.info(TAG, "[C扫B]取收款码 tableId=" + tableId + ", amount=" + amount);
        final GetPayBaseInfoReq req = new GetPayBaseInfoReq();
        req.outOrderId = DealOperations.getInstance().getOrderId();
        req.totalFee = (int) amount;
        release();
        mQrDisposable = Observable.fromCallable(() -> OnlinePaySdkManager.getInstance().prePay(req))
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::onPayBaseInfo, throwable -> getView().onLoadPayError(throwable.getMessage()));
    }

    private void onPayBaseInfo(GetPayBaseInfoResp resp) {
        if (resp.exception != null) {
            getView().onLoadPayError(resp.exception.getMessage());
        } else {
            getView().onLoadPayQrCode(null);
        }
    }

    @Override
    public boolean isTableIdOptional() {
        return false;
    }

    @Override
    public void reloadLsOrder(String orderId) {
        setRemark(orderId);
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        release();
    }

    @Override
    public void release() {
        if (mQrDisposable != null) {
            mQrDisposable.dispose();
        }
    }
}
