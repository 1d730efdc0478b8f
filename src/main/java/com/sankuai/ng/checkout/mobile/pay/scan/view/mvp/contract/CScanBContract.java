/*
 * C 扫 B（顾客扫码付）的契约：展示收款二维码的界面（手机 CScanBActivity、pad PadCScanBDialogFragment）与其 presenter。
 * presenter 按桌台与金额取收款码，结果回到 onLoadPayQrCode / onLoadPayError；支付结果回到 onPayResult。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract;

import android.graphics.Bitmap;
import android.view.View;

import com.sankuai.ng.checkout.mobile.contract.OrderContract;

public interface CScanBContract {

    interface IView extends OrderContract.OrderView {

        /**
         * Delivered on the main thread with the bitmap built at the size passed to loadPayQrCode.
         */
        void onLoadPayQrCode(Bitmap qrCodeBitmap);

        /**
         * Gets the local service's own message for an ApiException, else a fixed resource string.
         */
        void onLoadPayError(String errorMessage);

        void onNetworkAvailableChange(boolean isAvailable);

        void onPayResult(boolean isSuccess);

        void forceConfirm(String title, String content, String prompt, View.OnClickListener confirm,
                          View.OnClickListener cancel);
    }

    interface IPresenter extends OrderContract.OrderPresenter<IView> {

        /**
         * A new call cancels any request still in flight, so only the latest QR code reaches the
         * view.
         */
        void loadPayQrCode(String tableId, long amount, int size);

        boolean isTableIdOptional();

        void reloadLsOrder(String orderId);

        void resume();

        void pause();

        void destroy();

        /**
         * Cancels the pending QR request; destroy calls it too.
         */
        void release();
    }
}
