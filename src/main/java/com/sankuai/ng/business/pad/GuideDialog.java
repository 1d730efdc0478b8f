/*
 * Dialog that shows a QR code for the pad introduction page and is opened from the user center
 * guide item. onCreate sets the layout, then starts an RxJava chain that maps the fixed URL to a
 * bitmap through QrCodeGenerator. The result is delivered on the Android main thread and set on
 * the image view. The subscription is added to a composite that dismiss handles before closing the
 * dialog.
 */
package com.sankuai.ng.business.pad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GuideDialog extends BaseDialog {

    private static final String PAD_INTRO_URL = "https://pos.example/web/fe.rms-app/pad/intro.html";

    private CompositeDisposable disposables = new CompositeDisposable();

    public GuideDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_dialog_guide);
        // The layout has to be set first, because initQrCode looks up the close button and the QR
        // image view inside it.
        initQrCode();
    }

    void onCloseClicked(View view) {
        dismiss();
    }

    private void initQrCode() {
        findViewById(R.id.pad_guide_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onCloseClicked, so closing also runs this class's dismiss override.
                GuideDialog.this.onCloseClicked(view);
            }
        });
        ImageView qrImage = findViewById(R.id.pad_guide_qr_code);
        Disposable disposable = Observable.just(PAD_INTRO_URL)
                .subscribeOn(Schedulers.io())
                .map(QrCodeGenerator.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        setQrImage(qrImage, bitmap);
                    }
                }, new Consumer<Throwable>() {
                    // A failed encode gives a null bitmap, which the chain reports as an error: it
                    // is logged and the view cleared.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.logThrowable(throwable);
                        setQrImage(qrImage, null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Any failure is logged and null is returned; the dp_250 dimension is used for both width and
     * height.
     */
    static Bitmap createQrBitmap(String url) throws Exception {
        Bitmap bitmap = null;
        try {
            int size = ResourceUtils.getDimensionPixelSize(R.dimen.dp_250);
            bitmap = com.sankuai.erp.component.qrcode.QrCodeGenerator.getInstance().encode(url, size, size);
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        return bitmap;
    }

    /**
     * Called on the main thread from the subscriber; a null bitmap clears the view.
     */
    static void setQrImage(ImageView qrView, Bitmap bitmap) throws Exception {
        qrView.setImageBitmap(bitmap);
    }

    @Override
    protected void onStart() {
        // Sizes the window to its content each time the dialog starts.
        Window w = getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from handling the subscriptions or from the dismiss itself are logged instead
        // of reaching the caller.
        try {
            if (disposables != null) {
                disposables.clear();
            }
            super.dismiss();
        } catch (Exception e) {
            Logger2.error(e.toString());
        }
    }
}
