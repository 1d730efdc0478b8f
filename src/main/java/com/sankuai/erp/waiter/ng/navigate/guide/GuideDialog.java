/*
 * Shows a transparent guide dialog whose layout holds a close button and a QR code image for a
 * fixed intro link. onCreate sets the layout and then calls loadQrCode. loadQrCode wires the close
 * button to dismiss and runs an RxJava 2 chain: createQrBitmap encodes the link on the io
 * scheduler, and showQrBitmap shows the result on the main thread. The chain's Disposable is kept
 * in a CompositeDisposable that dismiss clears before closing. The static helpers are reached
 * through QrCodeGenerateFunction and QrCodeImageConsumer.
 */
package com.sankuai.erp.waiter.ng.navigate.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.component.qrcode.QrCodeGenerator;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.widget.dialog.TransparentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

/**
 * Pad 的引导界面；
 */
public class GuideDialog extends TransparentDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 展示的二维码链接；
     */
    private static final String INTRO_URL = "https://pos.example/web/fe.rms-app/pad/intro.html";

    /**
     * Holds the load chain's subscription so dismiss can cancel it. It stays null if a patch
     * replaced the constructor body, and dismiss checks for that.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public GuideDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1e258209e783e794c8c0994d934e1cfa", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1e258209e783e794c8c0994d934e1cfa", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.disposables = new io.reactivex.disposables.CompositeDisposable();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8efca9728ecf6c89647a8cb247727877", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8efca9728ecf6c89647a8cb247727877", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before loadQrCode, because that method looks views up by id and
        // would otherwise get null.
        setContentView(R.layout.nw_dialog_guide);
        loadQrCode();
    }

    /**
     * 加载二维码；
     */
    private void loadQrCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15300c051228d575b57e49a972c8fed6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15300c051228d575b57e49a972c8fed6", new Class[0], Void.TYPE);
        } else {
            View close = findViewById(R.id.pad_guide_close);
            close.setOnClickListener(new GuideDismissClickListener(this));
            ImageView imageView = (ImageView) findViewById(R.id.pad_guide_qr_code);
            // The map step runs on the io scheduler, which keeps encoding off the UI thread.
            // observeOn moves the result back to the main thread, where the ImageView may be
            // touched.
            disposables.add(Observable.just(INTRO_URL)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(QrCodeGenerateFunction.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QrCodeImageConsumer(imageView), new io.reactivex.functions.Consumer<Throwable>() {
                        // A failed encode gives a null bitmap, which the chain reports as an
                        // error: it is logged and the view cleared.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LoganLogger.log(throwable);
                            showQrBitmap(imageView, null);
                        }
                    }));
        }
    }

    /**
     * 关闭对话框；
     */
    public final void onCloseClick(View close) {
        if (PatchProxy.isSupport(new Object[]{close}, this, changeQuickRedirect, false, "170c5a1911d7ab47f21bc9d7281b252d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{close}, this, changeQuickRedirect, false, "170c5a1911d7ab47f21bc9d7281b252d", new Class[]{View.class}, Void.TYPE);
        } else {
            dismiss();
        }
    }

    /**
     * Encodes content into a square bitmap whose side is the dp_250 dimension converted to pixels.
     * Any exception from sizing or encoding is logged, and null is returned instead of the
     * exception being thrown.
     */
    public static final Bitmap createQrBitmap(String content) throws Exception {
        if (PatchProxy.isSupport(new Object[]{content}, null, changeQuickRedirect, true, "abf5f6b27adfb3c40080aa87874fd558", 4611686018427387904L, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{content}, null, changeQuickRedirect, true, "abf5f6b27adfb3c40080aa87874fd558", new Class[]{String.class}, Bitmap.class);
        } else {
            try {
                int size = UiUtils.getDimenPixelOffset(R.dimen.dp_250);
                return QrCodeGenerator.getInstance().encode(content, size, size);
            } catch (Exception e) {
                LoganLogger.log(e);
                return null;
            }
        }
    }

    /**
     * Sets the bitmap as given, so passing null clears any earlier image, which the error path
     * relies on. It must run on the main thread.
     */
    public static final void showQrBitmap(ImageView qrImageView, Bitmap bitmap) throws Exception {
        if (PatchProxy.isSupport(new Object[]{qrImageView, bitmap}, null, changeQuickRedirect, true, "878ae4289e37c1f8beee0a9ac4062c7b", 4611686018427387904L, new Class[]{ImageView.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{qrImageView, bitmap}, null, changeQuickRedirect, true, "878ae4289e37c1f8beee0a9ac4062c7b", new Class[]{ImageView.class, Bitmap.class}, Void.TYPE);
        } else {
            qrImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "220bfc010c66963246f97dad23d29311", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "220bfc010c66963246f97dad23d29311", new Class[0], Void.TYPE);
            return;
        }
        Window window = getWindow();
        // Without a window there is nothing to size, so the method ends early.
        if (window == null) {
            return;
        }
        // Sizes the dialog window to its content in both directions.
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0180b4e08a450d7de16b27d1d867357a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0180b4e08a450d7de16b27d1d867357a", new Class[0], Void.TYPE);
            return;
        }
        // Clearing first cancels an encode still in flight, so its consumer never touches the view
        // after dismissal. Unlike dispose, clear leaves the container usable for later adds.
        try {
            if (disposables != null) {
                disposables.clear();
            }
            super.dismiss();
        } catch (Exception e) {
            // Exceptions from clearing or from the base dismiss end here as logged text, so
            // dismiss does not pass them on to its caller.
            LoganLogger.e(e.toString());
        }
    }
}
