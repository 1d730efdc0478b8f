/*
 * Shows a dialog with a QR code for the fixed INTRO_URL and a close button. onCreate sets the
 * layout and calls loadQrCode. loadQrCode wires the close button through GuideCloseListener and
 * builds an Rx chain in which QrBitmapMapper turns the URL into a bitmap and QrImageConsumer puts
 * it into the ImageView. The subscription is handed to disposables, and dismiss calls
 * disposables.clear() before closing.
 */
package com.sankuai.ng.account.waiter.pad.login.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sankuai.erp.component.qrcode.QrCodeGenerator;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GuideDialog extends BaseDialog {
    private static final String TAG = "GuideDialog";
    private static final String INTRO_URL = "https://pos.example/web/fe.rms-app/pad/intro.html";

    private CompositeDisposable disposables = new CompositeDisposable();

    public GuideDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_dialog_guide);
        loadQrCode();
    }

    /**
     * Package-visible so GuideCloseListener can reach it.
     */
    final void onCloseClicked(View view) {
        dismiss();
    }

    private void loadQrCode() {
        findViewById(R.id.pad_guide_close).setOnClickListener(new GuideCloseListener(this));
        final ImageView showQrCode = findViewById(R.id.pad_guide_qr_code);    // 展示二维码的控件

        // The mapping runs on the scheduler given to subscribeOn, and observeOn moves delivery to
        // the main thread before the consumer touches the ImageView.
        Disposable disposable = Observable.just(INTRO_URL)
                .subscribeOn(Schedulers.io())
                .map(QrBitmapMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrImageConsumer(showQrCode), new Consumer<Throwable>() {
                    // A failed encode gives a null bitmap, which the chain reports as an error: it
                    // is logged and the view cleared.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.f(TAG, throwable);
                        showQrBitmap(showQrCode, null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Builds a square bitmap whose side is the dp_250 dimension in pixels; if that resolves to 500
     * px, the bitmap is 500 by 500. Any exception is logged and swallowed, and null is returned.
     */
    static Bitmap generateQrBitmap(String url) throws Exception {
        Bitmap qrBitmap = null;
        try {
            int size = ResourceUtils.getDimensionPixelSize(R.dimen.dp_250);
            qrBitmap = QrCodeGenerator.getInstance().encode(url, size, size);
        } catch (Exception exception) {
            // 该方法不应该抛出异常，一旦异常，因该记录下来
            Logger2.f(TAG, exception);
        }
        return qrBitmap;
    }

    static void showQrBitmap(ImageView showQrCode, Bitmap bitmap) throws Exception {
        showQrCode.setImageBitmap(bitmap);
    }

    @Override
    protected void onStart() {
        // Runs on every start and sizes the window to wrap its content.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // An exception from disposables.clear() or from super.dismiss is logged instead of reaching
        // the caller.
        try {
            if (disposables != null) {
                disposables.clear();
            }
            super.dismiss();
        } catch (Exception ex) {
            Logger2.f(TAG, ex);
        }
    }
}
