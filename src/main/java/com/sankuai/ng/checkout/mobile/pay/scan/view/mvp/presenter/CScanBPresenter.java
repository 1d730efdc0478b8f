/*
 * C 扫 B 的 presenter：按当前订单、桌台与金额向本地服务取本单的收款码链接（/api/v1/orders/qrcode/url，老一代扫码页
 * 同一个 LsNgApiService 请求，本地服务向云端取动态码），画成二维码交给界面的 onLoadPayQrCode；本地服务拒绝时把它的
 * 说明、取不到答复时把取码失败的提示交给 onLoadPayError。手机 CScanBActivity 与 pad PadCScanBDialogFragment 共用。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.presenter;

import com.sankuai.erp.component.vision.code.zxing.BarcodeBitmaps;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.ng.checkout.mobile.BasePresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract.CScanBContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * Keeps at most one QR request at a time, in mQrSubscription.
 */
public class CScanBPresenter extends BasePresenter<CScanBContract.IView> implements CScanBContract.IPresenter {

    private static final String TAG = "CScanBPresenter";

    private Subscription mQrSubscription;

    @Override
    public void loadPayQrCode(final String tableId, final long amount, final int size) {
        Logger2.info(TAG, "[C扫B]取收款码 tableId=" + tableId + ", amount=" + amount);
        final CreateQrCodeReq req = new CreateQrCodeReq();
        // The order id comes from the current deal, not from the caller; tableId and amount are
        // copied as given.
        req.setOrderId(DealOperations.getInstance().getOrderId());
        req.setAmount(amount);
        req.setTableNum(tableId);
        req.setQrType(25);
        // Cancels the previous request before starting a new one, so a slow earlier answer cannot
        // overwrite a newer QR code.
        release();
        // With no answer within 15 seconds the chain fails with a TimeoutException, which is not
        // an ApiException, so the view gets the generic string. QR drawing in map runs before
        // observeOn, off the main thread; only the subscribe callbacks run on the main thread.
        mQrSubscription = WaiterNetworkManager.getRoutedService(LsNgApiService.class).createOrderQrCodeUrl(req)
                .compose(RxErrorTransformer.<ApiResponse<String>>defaultResponseTransformer())
                .timeout(15L, TimeUnit.SECONDS)
                .map(resp -> BarcodeBitmaps.createQrCode(resp.getData(), size))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bitmap -> getView().onLoadPayQrCode(bitmap), this::onLoadError);
    }

    /**
     * Every failure, including one from drawing the QR code, ends here; only an ApiException keeps
     * its own message.
     */
    private void onLoadError(Throwable throwable) {
        Logger2.info(TAG, "[C扫B]取收款码失败 " + throwable);
        getView().onLoadPayError(throwable instanceof ApiException ? ((ApiException) throwable).getErrorMsg()
                : ResourceUtils.getString(R.string.nw_checkout_c_scan_b_error));
    }

    /**
     * Marks the table id as required for this screen.
     */
    @Override
    public boolean isTableIdOptional() {
        return false;
    }

    @Override
    public void reloadLsOrder(String orderId) {
        setRemark(orderId);
    }

    /**
     * Nothing to do on resume or pause; the QR request is cancelled only by release, destroy or a
     * new load.
     */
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
        // The field is not cleared, so a later call unsubscribes the same subscription again,
        // which RxJava 1 allows.
        if (mQrSubscription != null) {
            mQrSubscription.unsubscribe();
        }
    }
}
